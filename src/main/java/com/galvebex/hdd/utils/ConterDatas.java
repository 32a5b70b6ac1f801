package com.galvebex.hdd.utils;

import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * App-wide settings: the backend addresses, ad and WeChat ids, the logged-in user, runtime flags,
 * and the JSON bodies of the backend requests.
 */
public class ConterDatas {

    /**
     * Backend address, read once from the "answer.server" system property.
     */
    private static final String SERVER = System.getProperty("answer.server", "https://app.example");

    // 用户
    public static final String GET_SHOW_INFO = SERVER + "/user/tourist-switch";
    public static final String GET_TOURIST_INFO = SERVER + "/user/tourist-login";
    public static final String WECHAT_LOGON = SERVER + "/user/wechat-login";
    public static final String GET_USER_INFO = SERVER + "/user/get-info";
    public static final String USER_INFO = SERVER + "/user/profile";
    public static final String BIND_REFERRER = SERVER + "/user/bind-referrer";
    public static final String EXIT_OFF = SERVER + "/user/exit";
    public static final String LOG_OFF = SERVER + "/user/cancel";

    // 签到
    public static final String GET_USER_SIGN = SERVER + "/sign/week";
    public static final String USER_SIGN_DO = SERVER + "/sign/today";
    public static final String USER_SUPPLEMENTARY_SIGNATURE = SERVER + "/sign/make-up";

    // 资产、收益
    public static final String GET_ASSET = SERVER + "/asset/get";
    public static final String USER_DESC_YB = SERVER + "/asset/records";
    public static final String USER_MY_INCOME = SERVER + "/invite/income";
    public static final String USER_INVITE_RECORD = SERVER + "/invite/records";

    // 答题
    public static final String GET_PROBLEM = SERVER + "/question/get";
    public static final String USER_QUESTION_ANSWERING = SERVER + "/question/answer";
    public static final String QUESTION_REBOOT = SERVER + "/question/reborn";

    // 广告、资源
    public static final String GET_RESOURCE_APPLY = SERVER + "/ad/apply";
    public static final String GET_RESOURCE_COMPLETE = SERVER + "/ad/complete";
    public static final String GET_RESOURCES = SERVER + "/resource/list";
    public static final String USER_HF = SERVER + "/resource/phone-bill";

    // 任务、商城
    public static final String USER_TASK_PAGE = SERVER + "/task/list";
    public static final String TASK_OVER = SERVER + "/task/claim";
    public static final String USER_YUAN_BAO_MALL = SERVER + "/mall/goods";
    public static final String USER_YUAN_BAO_EX = SERVER + "/mall/exchange";

    // 应用
    public static final String UP_APP = SERVER + "/app/version";
    public static final String USER_GAR = SERVER + "/app/agreement";
    public static final String USER_YSZC = SERVER + "/app/privacy";

    public static final String WECHAT_APP_ID = "wx_app_id";
    public static final String VIDEO_ADS_ID = "topon_video_placement";
    public static final String BANNER_ADS_ID = "topon_banner_placement";
    public static final String SCENARIO_ID = "topon_video_scenario";
    public static final String SJM_ADS_VIDEO_ID = "sjm_video_placement";
    public static final String SJM_ADS_BANNER_ID = "sjm_banner_placement";

    /**
     * The logged-in user's usn, sent as the "usn" header of every request, and the user's id, sent
     * in the request bodies. Both are set at login.
     */
    public static String USN = "";
    public static int USER_ID = 0;

    /**
     * Ticket of the last ad applied for; completing it after the video claims the reward.
     */
    public static String GET_RESOURCE_ID = "";

    /**
     * true: TopOn serves the videos and banners; false: the Sjm SDK does.
     */
    public static boolean isTopOnAds = true;

    /**
     * Background music switch; MainActivity plays only while it is on.
     */
    public static boolean isPlayMusic = true;

    /**
     * Set when an activity is created; the answer tab then shows the video cover again on resume.
     */
    public static boolean needLoadVideo = false;

    /**
     * Set by the sign-in screen; the answer tab then reloads the assets on resume.
     */
    public static boolean needChangeDatas = false;

    /**
     * Set by the invite screen's exchange button; MainActivity then switches to the exchange tab.
     */
    public static boolean EXCHANGE_CODE = false;

    /**
     * Unique id of one request, sent as the "requestID" header.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static JsonObject userBody() {
        JsonObject json = new JsonObject();
        json.addProperty("userId", USER_ID);
        return json;
    }

    public static String getUserIdJsonStr() {
        return userBody().toString();
    }

    public static String getShowTouristJsonStr() {
        JsonObject json = new JsonObject();
        json.addProperty("platform", "android");
        return json.toString();
    }

    /**
     * A null device id is sent as null, and the server then makes a new tourist.
     */
    public static String getTouristLoginJsonStr(String deviceId) {
        JsonObject json = new JsonObject();
        json.addProperty("deviceId", deviceId);
        return json.toString();
    }

    public static String getWeiXinCode(String code) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        return json.toString();
    }

    public static String getUserLoadIdJsonStr(int userId, String usn) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("usn", usn);
        return json.toString();
    }

    /**
     * Same body as getUserLoadIdJsonStr, also appended to the debug text of the test login screen.
     */
    public static String testGetUserLoadIdJsonStr(int userId, String usn, TextView log) {
        String json = getUserLoadIdJsonStr(userId, usn);
        log.append("请求用户信息 :" + json + "\n\n");
        return json;
    }

    public static String getBindRecommenderJsonStr(String promotionCode) {
        JsonObject json = userBody();
        json.addProperty("promotionCode", promotionCode);
        return json.toString();
    }

    /**
     * day is the yyyy-MM-dd date to make up.
     */
    public static String getSupplementarySignatureJsonStr(String day) {
        JsonObject json = userBody();
        json.addProperty("day", day);
        return json.toString();
    }

    /**
     * pageIndex starts at 1; type "全部" asks for every type.
     */
    public static String getUserDescJsonStr(int pageIndex, int pageSize, String type) {
        JsonObject json = userBody();
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        json.addProperty("type", type);
        return json.toString();
    }

    /**
     * scenario is where the video plays: "question" or "task".
     */
    public static String getAdsIdJsonStr(String scenario) {
        JsonObject json = userBody();
        json.addProperty("scenario", scenario);
        return json.toString();
    }

    public static String getAdsOverIdJsonStr() {
        JsonObject json = userBody();
        json.addProperty("resourceSn", GET_RESOURCE_ID);
        return json.toString();
    }

    public static String getUpApp(String version) {
        JsonObject json = new JsonObject();
        json.addProperty("platform", "android");
        json.addProperty("version", version);
        return json.toString();
    }

    public static String getProblemIdJsonStr(int questionId) {
        JsonObject json = userBody();
        json.addProperty("questionId", questionId);
        return json.toString();
    }

    public static String getQuestionAnsweringJsonStr(int questionId, String answer) {
        JsonObject json = userBody();
        json.addProperty("questionId", questionId);
        json.addProperty("answer", answer);
        return json.toString();
    }

    /**
     * reborn true keeps the streak broken by the last wrong answer.
     */
    public static String getUserRebootStr(boolean reborn) {
        JsonObject json = userBody();
        json.addProperty("reborn", reborn);
        return json.toString();
    }

    public static String getTaskIdJsonStr(int taskId) {
        JsonObject json = userBody();
        json.addProperty("taskId", taskId);
        return json.toString();
    }

    public static String getExIdJsonStr(String goodsId) {
        JsonObject json = userBody();
        json.addProperty("goodsId", goodsId);
        return json.toString();
    }
}
