package com.daldetix.answer;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int answer_big_smill_anim = 2130772004;
        public static int answer_in_from_right = 2130772005;
        public static int answer_out_to_right = 2130772006;
        public static int answer_scale_animation = 2130772007;

        private anim() {
        }
    }

    public static final class attr {
        public static int arrowDrawable = 2130968653;
        public static int arrowTint = 2130968656;
        public static int backgroundSelector = 2130968679;
        public static int civ_border_color = 2130968836;
        public static int civ_border_overlay = 2130968837;
        public static int civ_border_width = 2130968838;
        public static int civ_fill_color = 2130968839;
        public static int dropDownListPaddingBottom = 2130969032;
        public static int entries = 2130969065;
        public static int hideArrow = 2130969187;
        public static int popupTextAlignment = 2130969771;
        public static int textTint = 2130970103;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131100275;
        public static int check_color = 2131100298;
        public static int light_gray = 2131100538;
        public static int main_f = 2131100877;
        public static int main_h = 2131100878;
        public static int main_nu_h = 2131100879;
        public static int main_t = 2131100880;
        public static int spinner_presessed = 2131101401;
        public static int white = 2131101452;

        private color() {
        }
    }

    public static final class dimen {
        public static int default_padding = 2131165460;
        public static int one_and_a_half_grid_unit = 2131166660;
        public static int three_grid_unit = 2131166681;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int agent_bg = 2131230956;
        public static int agent_center_bg = 2131230957;
        public static int agent_line = 2131230958;
        public static int agent_lins_2 = 2131230959;
        public static int already_redeemed_bg = 2131230964;
        public static int answer_bg = 2131230966;
        public static int answer_correctanswerstatistics_bg = 2131230967;
        public static int answer_danmu_bg = 2131230968;
        public static int answer_danmu_bg2 = 2131230969;
        public static int answer_gold = 2131230970;
        public static int answer_ingot = 2131230971;
        public static int answer_logon_select = 2131230972;
        public static int answer_money = 2131230973;
        public static int answer_problem_num_bg = 2131230974;
        public static int answer_reply_num_bg = 2131230975;
        public static int answer_top_gold_bg = 2131230976;
        public static int arrow = 2131231164;
        public static int back = 2131231169;
        public static int bay_window_bg = 2131231171;
        public static int bg_item_like_nor = 2131231444;
        public static int bind_input_bg = 2131231446;
        public static int bind_input_bg2 = 2131231447;
        public static int bing_button_bg = 2131231448;
        public static int bing_button_fail = 2131231449;
        public static int btn = 2131231453;
        public static int btn_bg = 2131231454;
        public static int btn_watch_bg = 2131231463;
        public static int close = 2131231480;
        public static int continuous_bg = 2131231527;
        public static int corp_bg = 2131231528;
        public static int coupon = 2131231529;
        public static int current_sign_in = 2131231531;
        public static int custom_square_button = 2131231539;
        public static int daily_task = 2131231541;
        public static int dialog_close = 2131231556;
        public static int dialog_close_info = 2131231557;
        public static int drop_down_shadow = 2131231584;
        public static int duihuan_bg = 2131231585;
        public static int ecchange_bg = 2131231586;
        public static int events1_bg = 2131231597;
        public static int events_bg = 2131231598;
        public static int events_bg_2 = 2131231599;
        public static int events_bg_bg = 2131231600;
        public static int exchange_bg = 2131231601;
        public static int exchange_bg1 = 2131231602;
        public static int exchange_home_bg = 2131231603;
        public static int exchange_item_topleft_bg = 2131231604;
        public static int exit_a = 2131231605;
        public static int exit_b = 2131231606;
        public static int fan = 2131231609;
        public static int finger = 2131231615;
        public static int frequency_bg = 2131231616;
        public static int home_bottom_bg = 2131231646;
        public static int home_invite = 2131231647;
        public static int i_copy = 2131231648;
        public static int ic_arrow_drop_down_black_24dp = 2131231650;
        public static int ic_launcher_background = 2131231656;
        public static int ic_launcher_foreground = 2131231657;
        public static int ic_tishi = 2131231670;
        public static int ic_y = 2131231672;
        public static int icon_1 = 2131231673;
        public static int icon_2 = 2131231674;
        public static int icon_3 = 2131231675;
        public static int icon_4 = 2131231676;
        public static int icon_correct = 2131231679;
        public static int icon_default = 2131231680;
        public static int icon_star_noselect = 2131231682;
        public static int icon_star_select = 2131231683;
        public static int icon_video = 2131231684;
        public static int icon_yk = 2131231685;
        public static int ingot = 2131231718;
        public static int ingot_bg = 2131231719;
        public static int ingot_big = 2131231720;
        public static int init_selected = 2131231721;
        public static int init_unselected = 2131231722;
        public static int invitation_income_title = 2131231726;
        public static int invitation_income_title_small = 2131231727;
        public static int invite = 2131231728;
        public static int invite_btn_bg = 2131231729;
        public static int invite_friends_bg = 2131231730;
        public static int item_record_bg = 2131231731;
        public static int log_in = 2131232182;
        public static int misanswer_bg = 2131232369;
        public static int mistake = 2131232370;
        public static int my_progressbar = 2131232408;
        public static int new_v_bg = 2131232461;
        public static int next_reminder = 2131232462;
        public static int no_siginin_item_bg = 2131232463;
        public static int not_signed_in_bg = 2131232465;
        public static int points = 2131233255;
        public static int points_bg = 2131233256;
        public static int points_icon = 2131233257;
        public static int pop_bg = 2131233258;
        public static int pop_red_bg = 2131233259;
        public static int record_bg = 2131233265;
        public static int records_bg = 2131233266;
        public static int red_envelope = 2131233267;
        public static int renewal_btn = 2131233268;
        public static int revive = 2131233269;
        public static int selected_bg = 2131233295;
        public static int selector = 2131233296;
        public static int share_abg = 2131233299;
        public static int share_bg = 2131233300;
        public static int share_button_bg = 2131233301;
        public static int share_gold_bg = 2131233302;
        public static int share_next = 2131233303;
        public static int share_title = 2131233304;
        public static int share_w_bg = 2131233305;
        public static int siginin_item_bg = 2131233326;
        public static int sign_in = 2131233327;
        public static int signed_in = 2131233328;
        public static int signed_in_bg = 2131233329;
        public static int signin_bg = 2131233330;
        public static int spinner_bg_default = 2131233365;
        public static int spinner_bg_selected = 2131233366;
        public static int spinner_drawable = 2131233367;
        public static int start_activity_bg = 2131233368;
        public static int start_bg = 2131233369;
        public static int start_bing_bg = 2131233370;
        public static int start_bing_bottom_bg = 2131233371;
        public static int start_button_bg = 2131233372;
        public static int start_name = 2131233373;
        public static int sweep = 2131233375;
        public static int switch_custom_thumb_off = 2131233376;
        public static int switch_custom_thumb_on = 2131233377;
        public static int switch_custom_thumb_selector = 2131233378;
        public static int switch_custom_track_off = 2131233379;
        public static int switch_custom_track_on = 2131233380;
        public static int switch_custom_track_selector = 2131233381;
        public static int tab_exchange_icon = 2131233387;
        public static int tab_home_center_icon = 2131233388;
        public static int tab_home_checked = 2131233389;
        public static int tab_quest_icon = 2131233390;
        public static int task_bg = 2131233393;
        public static int task_bnt_bg = 2131233394;
        public static int task_notice_bg = 2131233395;
        public static int title_bg = 2131233398;
        public static int top_view_bg = 2131233427;
        public static int v_new = 2131233462;
        public static int video_bg = 2131233463;
        public static int video_bg2 = 2131233464;

        private drawable() {
        }
    }

    public static final class id {
        public static int ProtocolText = 2131296266;
        public static int ads = 2131296401;
        public static int agent = 2131296402;
        public static int agentGold = 2131296403;
        public static int agentGoldNext = 2131296404;
        public static int agentList = 2131296405;
        public static int answer = 2131296413;
        public static int answerViews = 2131296414;
        public static int bg = 2131296833;
        public static int bind = 2131296842;
        public static int capture_flashlight = 2131296913;
        public static int capture_frame = 2131296914;
        public static int capture_preview_view = 2131296915;
        public static int capture_scan_photo = 2131296916;
        public static int capture_top_hint = 2131296917;
        public static int capture_viewfinder_view = 2131296918;
        public static int center = 2131296925;
        public static int clean = 2131296960;
        public static int close = 2131296972;
        public static int close_ = 2131296974;
        public static int content = 2131297022;
        public static int context = 2131297030;
        public static int continuousProblemNum = 2131297033;
        public static int copy = 2131297037;
        public static int correctAnswerStatistics = 2131297041;
        public static int day = 2131297062;
        public static int dayGold = 2131297063;
        public static int day_t = 2131297064;
        public static int dismss = 2131297133;
        public static int drawLotteryOrRaffle = 2131297170;
        public static int ecChange = 2131297178;
        public static int end = 2131297199;
        public static int erweima = 2131297223;
        public static int exchange = 2131297233;
        public static int exchangeNUm = 2131297234;
        public static int exit = 2131297235;
        public static int filingsInfo = 2131297249;
        public static int finish = 2131297254;
        public static int five = 2131297264;
        public static int fiveDay = 2131297265;
        public static int fiveGold = 2131297266;
        public static int fiveIcon = 2131297267;
        public static int fiveMask = 2131297268;
        public static int fiveMaskGold = 2131297269;
        public static int fiveMaskIcon = 2131297270;
        public static int fiveNormal = 2131297271;
        public static int fiveOver = 2131297272;
        public static int fiveSignin = 2131297273;
        public static int four = 2131297297;
        public static int fourDay = 2131297298;
        public static int fourGold = 2131297299;
        public static int fourIcon = 2131297300;
        public static int fourMask = 2131297301;
        public static int fourMaskGold = 2131297302;
        public static int fourMaskIcon = 2131297303;
        public static int fourNormal = 2131297304;
        public static int fourOver = 2131297305;
        public static int fourSignin = 2131297306;
        public static int friendGold = 2131297310;
        public static int friendList = 2131297311;
        public static int getGold = 2131297314;
        public static int getUserShare = 2131297315;
        public static int goShare = 2131297327;
        public static int gold = 2131297328;
        public static int goldList = 2131297329;
        public static int goldTime = 2131297330;
        public static int goldType = 2131297331;
        public static int gold_t = 2131297332;
        public static int hand_1 = 2131297353;
        public static int hand_2 = 2131297354;
        public static int haveGold = 2131297357;
        public static int homeMp = 2131297365;
        public static int iKnow = 2131297379;
        public static int icon = 2131297380;
        public static int icon_t = 2131297387;
        public static int imageVideo = 2131297415;
        public static int info = 2131297436;
        public static int input = 2131297471;
        public static int integral = 2131297474;
        public static int integralGold = 2131297475;
        public static int invite = 2131297477;
        public static int iv_user_icon = 2131297524;
        public static int layout_danmu = 2131298615;
        public static int leftContext = 2131298627;
        public static int ll_detalis = 2131298678;
        public static int load = 2131298719;
        public static int load1 = 2131298720;
        public static int login = 2131298725;
        public static int login_cb_father = 2131298726;
        public static int login_checkBox = 2131298727;
        public static int look = 2131298728;
        public static int lunbo = 2131298731;
        public static int mFriendGoldNext = 2131298734;
        public static int mStart = 2131298735;
        public static int m_p = 2131298736;
        public static int mask = 2131298746;
        public static int maskGold = 2131298747;
        public static int maskGold_t = 2131298748;
        public static int maskIcon = 2131298749;
        public static int maskIcon_t = 2131298750;
        public static int mask_t = 2131298755;
        public static int money = 2131298988;
        public static int music = 2131299037;
        public static int name = 2131299083;
        public static int needNum = 2131299113;
        public static int neirong = 2131299115;
        public static int newOkProblemNum = 2131299121;
        public static int normal = 2131299143;
        public static int normal_t = 2131299144;
        public static int notice = 2131299147;
        public static int nowGold = 2131299385;
        public static int num = 2131299387;
        public static int numGold = 2131299388;
        public static int one = 2131299393;
        public static int oneDay = 2131299394;
        public static int oneGold = 2131299395;
        public static int oneIcon = 2131299396;
        public static int oneMask = 2131299397;
        public static int oneMaskGold = 2131299398;
        public static int oneMaskIcon = 2131299399;
        public static int oneNormal = 2131299400;
        public static int oneOver = 2131299401;
        public static int oneSignin = 2131299402;
        public static int oneTask = 2131299403;
        public static int over = 2131299412;
        public static int over_t = 2131299413;
        public static int price = 2131299451;
        public static int problem = 2131299453;
        public static int problemNum = 2131299454;
        public static int progress2 = 2131299456;
        public static int progressBar = 2131299457;
        public static int qq = 2131299477;
        public static int rateContext = 2131299483;
        public static int reatContext = 2131299525;
        public static int recharge = 2131299526;
        public static int record = 2131299531;
        public static int recordList = 2131299532;
        public static int redEnvelopeIcon = 2131299535;
        public static int reply1 = 2131299546;
        public static int reply1_left_icon = 2131299547;
        public static int reply1_rate_icon = 2131299548;
        public static int reply2 = 2131299549;
        public static int reply2_left_icon = 2131299550;
        public static int reply2_rate_icon = 2131299551;
        public static int rl_chat = 2131299599;
        public static int rule = 2131299642;
        public static int scan = 2131299650;
        public static int share = 2131299730;
        public static int shoppingMall = 2131299754;
        public static int show = 2131299756;
        public static int signIn = 2131299820;
        public static int signList = 2131299821;
        public static int signin = 2131299822;
        public static int signin_t = 2131299823;
        public static int six = 2131299841;
        public static int sixDay = 2131299842;
        public static int sixGold = 2131299843;
        public static int sixIcon = 2131299844;
        public static int sixMask = 2131299845;
        public static int sixMaskGold = 2131299846;
        public static int sixMaskIcon = 2131299847;
        public static int sixNormal = 2131299848;
        public static int sixOver = 2131299849;
        public static int sixSignin = 2131299850;
        public static int sound = 2131299939;
        public static int speciesDialog = 2131299948;
        public static int start = 2131299969;
        public static int subContent = 2131299987;
        public static int subtitle = 2131299992;
        public static int suerIcon = 2131299994;
        public static int sunday = 2131300004;
        public static int sundayDay = 2131300005;
        public static int sundayGold = 2131300006;
        public static int sundayIcon = 2131300007;
        public static int sundayMask = 2131300008;
        public static int sundayMaskGold = 2131300009;
        public static int sundayMaskIcon = 2131300010;
        public static int sundayNormal = 2131300011;
        public static int sundayOver = 2131300012;
        public static int sundaySignin = 2131300013;
        public static int t1 = 2131300016;
        public static int t2 = 2131300017;
        public static int tabViews = 2131300019;
        public static int tag = 2131300021;
        public static int task = 2131300035;
        public static int taskList = 2131300036;
        public static int textView = 2131300048;
        public static int text_view_spinner = 2131300059;
        public static int three = 2131300071;
        public static int threeDay = 2131300072;
        public static int threeGold = 2131300073;
        public static int threeIcon = 2131300074;
        public static int threeMask = 2131300075;
        public static int threeMaskGold = 2131300076;
        public static int threeMaskIcon = 2131300077;
        public static int threeNormal = 2131300078;
        public static int threeOver = 2131300079;
        public static int threeSignin = 2131300080;
        public static int timeOutHint = 2131300083;
        public static int timeOutHint1 = 2131300084;
        public static int times = 2131300085;
        public static int times1 = 2131300086;
        public static int times2 = 2131300087;
        public static int title = 2131300092;
        public static int title2 = 2131300093;
        public static int topLeftView = 2131300192;
        public static int topRemind = 2131300194;
        public static int topText = 2131300195;
        public static int topTitle = 2131300196;
        public static int tourist = 2131300201;
        public static int tv_consent = 2131300329;
        public static int tv_content = 2131300330;
        public static int tv_hint = 2131300369;
        public static int tv_refuse = 2131300409;
        public static int tv_user_content = 2131300448;
        public static int tv_user_like = 2131300449;
        public static int tv_user_location = 2131300450;
        public static int two = 2131300459;
        public static int twoDay = 2131300460;
        public static int twoGold = 2131300461;
        public static int twoIcon = 2131300462;
        public static int twoMask = 2131300463;
        public static int twoMaskGold = 2131300464;
        public static int twoMaskIcon = 2131300465;
        public static int twoNormal = 2131300466;
        public static int twoOver = 2131300467;
        public static int twoSignin = 2131300468;
        public static int type = 2131300469;
        public static int types = 2131300470;
        public static int usedGold = 2131300477;
        public static int user = 2131300478;
        public static int userInfoBg = 2131300479;
        public static int userName = 2131300480;
        public static int user_agree = 2131300481;
        public static int video_bg = 2131300508;
        public static int view = 2131300514;
        public static int viewPager = 2131300515;
        public static int wb = 2131300544;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_agent = 2131492894;
        public static int activity_bind = 2131492895;
        public static int activity_go = 2131492896;
        public static int activity_init_bind = 2131492899;
        public static int activity_logon = 2131492901;
        public static int activity_logon_test = 2131492902;
        public static int activity_main = 2131492903;
        public static int activity_record = 2131492908;
        public static int activity_share = 2131492909;
        public static int activity_signin = 2131492910;
        public static int activity_start = 2131492913;
        public static int activity_test = 2131492914;
        public static int activity_user_info = 2131492915;
        public static int activity_web = 2131492917;
        public static int capture = 2131493106;
        public static int container_layout = 2131493115;
        public static int dialog_app_up = 2131493135;
        public static int dialog_bind_fail = 2131493136;
        public static int dialog_bind_okk = 2131493137;
        public static int dialog_exit = 2131493138;
        public static int dialog_gold_over = 2131493139;
        public static int dialog_new_red = 2131493140;
        public static int dialog_ok = 2131493141;
        public static int dialog_protocol = 2131493142;
        public static int dialog_species = 2131493143;
        public static int dialog_species_error = 2131493144;
        public static int dialog_top_view = 2131493145;
        public static int dialog_user_info = 2131493146;
        public static int dialog_view = 2131493147;
        public static int fragment_answer = 2131493158;
        public static int fragment_exchange = 2131493159;
        public static int fragment_task = 2131493160;
        public static int item_agent = 2131493168;
        public static int item_exchange = 2131493170;
        public static int item_record = 2131493171;
        public static int item_share_item = 2131493172;
        public static int item_signin = 2131493173;
        public static int item_task = 2131493175;
        public static int spinner_list_item = 2131493954;
        public static int test = 2131493956;
        public static int view_danmu = 2131493973;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623941;
        public static int ic_launcher_foreground = 2131623942;
        public static int ic_launcher_round = 2131623943;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int b_amazing = 2131755008;
        public static int b_correct = 2131755009;
        public static int b_default = 2131755010;
        public static int b_error = 2131755011;
        public static int b_two = 2131755012;
        public static int gold = 2131755014;
        public static int music = 2131755030;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131820726;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Answer = 2131886159;
        public static int FullScreenDialogTheme = 2131886397;
        public static int Theme_Answer = 2131886985;
        public static int dialog_loading = 2131887632;

        private style() {
        }
    }

    public static final class styleable {
        public static int CircleImageView_civ_border_color = 0;
        public static int CircleImageView_civ_border_overlay = 1;
        public static int CircleImageView_civ_border_width = 2;
        public static int CircleImageView_civ_fill_color = 3;
        public static int CircleImageView_edge_color = 4;
        public static int CircleImageView_edge_overlay = 5;
        public static int CircleImageView_edge_width = 6;
        public static int CircleImageView_fill_color = 7;
        public static int NiceSpinner_arrowDrawable = 0;
        public static int NiceSpinner_arrowTint = 1;
        public static int NiceSpinner_backgroundSelector = 2;
        public static int NiceSpinner_dropDownListPaddingBottom = 3;
        public static int NiceSpinner_entries = 4;
        public static int NiceSpinner_hideArrow = 5;
        public static int NiceSpinner_popupTextAlignment = 6;
        public static int NiceSpinner_textTint = 7;
        public static int[] CircleImageView = {2130968836, 2130968837, 2130968838, 2130968839, 2130969040, 2130969041, 2130969042, 2130969115};
        public static int[] NiceSpinner = {2130968653, 2130968656, 2130968679, 2130969032, 2130969065, 2130969187, 2130969771, 2130970103};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017153;
        public static int data_extraction_rules = 2132017156;
        public static int file_paths = 2132017157;
        public static int network_security_config = 2132017163;
        public static int sjm_file_path = 2132017167;

        private xml() {
        }
    }
}
