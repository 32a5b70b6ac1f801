// Stands in for the app's backend, which cannot be had: a loopback HTTP server that keeps users,
// sign-ins, assets, questions, ad tickets, tasks and goods in memory and answers in the app's envelope.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The backend on 127.0.0.1. Every API answer is {"code":10000,"message":...,"result":...,
 * "serverTime":...}; a refusal carries one of the other codes below and a message. Requests are
 * JSON POST bodies; the caller is the user whose usn is in the "usn" header (or the body), and a
 * body "userId" must then be that user's id. Without a usn the body's userId of a logged-in user
 * is taken. Web pages (agreement, privacy, coupon, phone bill, recharge, download) are served
 * under /page/.
 */
public class AnswerServer {

    public static final int OK = 10000;
    public static final int UNKNOWN_USER = 20001;
    public static final int BAD_REQUEST = 20002;
    public static final int EMPTY_WECHAT_CODE = 20003;
    public static final int QUESTION_EXPIRED = 20004;
    public static final int UNKNOWN_REFERRAL_CODE = 30001;
    public static final int OWN_REFERRAL_CODE = 30002;
    public static final int ALREADY_BOUND = 30003;
    public static final int NOT_COMPENSABLE = 40001;
    public static final int ALREADY_SIGNED = 40002;
    public static final int NOT_ENOUGH_BALANCE = 50001;
    public static final int GOOD_DISABLED = 50002;
    public static final int UNKNOWN_GOOD = 50003;
    public static final int TOURIST_EXCHANGE = 50004;
    public static final int UNKNOWN_TICKET = 60001;
    public static final int TICKET_USED = 60002;
    public static final int UNKNOWN_SCENARIO = 60003;
    public static final int UNKNOWN_TASK = 70001;
    public static final int TASK_UNFINISHED = 70002;
    public static final int TASK_CLAIMED = 70003;
    public static final int NOTHING_TO_REVIVE = 80001;
    public static final int UNKNOWN_PATH = 40400;

    /**
     * Referral code of the user that exists from the start ("答题达人", id 1000000).
     */
    public static final String SEED_PROMOTION_CODE = "888888";

    // 余额记录类型
    static final String RECORD_NEWCOMER = "新人红包";
    static final String RECORD_SIGN = "签到奖励";
    static final String RECORD_MAKE_UP = "补签奖励";
    static final String RECORD_VIDEO = "视频奖励";
    static final String RECORD_TASK = "任务奖励";
    static final String RECORD_INVITE = "邀请奖励";
    static final String RECORD_EXCHANGE = "兑换";
    static final String ALL_TYPES = "全部";
    static final List<String> RECORD_TYPES = List.of(ALL_TYPES, RECORD_NEWCOMER, RECORD_SIGN, RECORD_MAKE_UP,
            RECORD_VIDEO, RECORD_TASK, RECORD_INVITE, RECORD_EXCHANGE);

    static final int NEWCOMER_BONUS = 30;
    static final int INVITE_REWARD = 50;
    /** Ingots for signing Monday to Sunday. */
    static final int[] SIGN_REWARDS = {10, 10, 15, 15, 20, 20, 30};
    static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** Reward of an ad ticket: points for the answer screen, ingots for the task screen. */
    static final int QUESTION_VIDEO_JF = 20;
    static final int TASK_VIDEO_YB = 10;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final String base;
    private final List<Question> questions;
    private final Map<String, Route> routes = new HashMap<>();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> byUsn = new HashMap<>();
    private final Map<String, Integer> byDevice = new HashMap<>();
    private final Map<String, Integer> byWechatCode = new HashMap<>();
    private final Map<String, Ticket> tickets = new HashMap<>();
    private final List<Task> taskDefs = new ArrayList<>();
    private final Map<String, Good> goods = new LinkedHashMap<>();
    /** Newest first: who earned or exchanged what, for the invite screen's ticker. */
    private final LinkedList<String> rotation = new LinkedList<>();
    private int nextUserId = 1000000;

    private Clock clock = Clock.systemDefaultZone();
    private String latestVersion = "1.0.0";
    private boolean touristOpen = true;

    private AnswerServer(HttpServer http) {
        this.http = http;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort();
        this.questions = loadQuestions();
        seed();
        registerRoutes();
        http.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes any free port.
     */
    public static AnswerServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            AnswerServer server = new AnswerServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The version that UP_APP announces; a client on another version is offered the update.
     */
    public synchronized void setLatestVersion(String version) {
        latestVersion = version;
    }

    /**
     * The clock that decides "today" for sign-ins, daily tasks and records.
     */
    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        AnswerServer server = start(port);
        System.out.println("Answer server at " + server.base);
    }

    // ---------------------------------------------------------------- data

    private static final class Question {
        int id;
        String content;
        List<String> options;
        String answer;
        int reward;
    }

    private static final class Record {
        final String type;
        final int num;
        final LocalDateTime time;

        Record(String type, int num, LocalDateTime time) {
            this.type = type;
            this.num = num;
            this.time = time;
        }
    }

    private static final class User {
        int id;
        String usn;
        String nickName;
        String headImage = "";
        boolean tourist;
        int promotionCode;
        LocalDate registered;
        boolean invited;
        Integer inviterId;
        LocalDateTime bindTime;
        final List<Integer> invitees = new ArrayList<>();
        int jf;
        int yb;
        final List<Record> records = new ArrayList<>();
        final Set<LocalDate> signed = new HashSet<>();
        /** Questions answered, right or wrong; the current one is the next in the bank. */
        int answered;
        int answeredRight;
        int streak;
        /** The streak broken by the last answer when it was wrong, until revival is decided. */
        Integer revivable;
        LocalDate statDay;
        int videosToday;
        int rightToday;
        final Set<String> claimed = new HashSet<>();
        final Map<String, Integer> exchanged = new HashMap<>();
    }

    private static final class Ticket {
        final String sn;
        final int userId;
        final String scenario;
        boolean used;

        Ticket(String sn, int userId, String scenario) {
            this.sn = sn;
            this.userId = userId;
            this.scenario = scenario;
        }
    }

    /** period: "once", "day" or "week"; a claim holds for that period. */
    private static final class Task {
        final int id;
        final String type;
        final String title;
        final String subtitle;
        final String content;
        final int total;
        final int reward;
        final String period;

        Task(int id, String type, String title, String subtitle, String content, int total, int reward, String period) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.subtitle = subtitle;
            this.content = content;
            this.total = total;
            this.reward = reward;
            this.period = period;
        }
    }

    private static final class Good {
        final String id;
        final String title;
        final int price;
        final int perUser;
        int stock;

        Good(String id, String title, int price, int perUser, int stock) {
            this.id = id;
            this.title = title;
            this.price = price;
            this.perUser = perUser;
            this.stock = stock;
        }
    }

    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Route {
        Object answer(JsonObject body, User user);
    }

    private static List<Question> loadQuestions() {
        InputStream in = AnswerServer.class.getResourceAsStream("/server/questions.json");
        if (in == null) {
            throw new IllegalStateException("/server/questions.json is not on the classpath");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, new TypeToken<List<Question>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void seed() {
        User user = newUser(false, "答题达人");
        user.promotionCode = Integer.parseInt(SEED_PROMOTION_CODE);
        user.invited = true;

        taskDefs.add(new Task(1, "friend", "邀请好友赚元宝", "每邀请1位好友奖励" + INVITE_REWARD + "元宝",
                "邀请3位好友再得100元宝", 3, 100, "once"));
        taskDefs.add(new Task(2, "video", "观看5次视频", "每日任务", "+50元宝", 5, 50, "day"));
        taskDefs.add(new Task(3, "answer", "答对10道题", "每日任务", "+50元宝", 10, 50, "day"));
        taskDefs.add(new Task(4, "sign", "本周签到3天", "每周任务", "+30元宝", 3, 30, "week"));

        addGood(new Good("1", "0.3元", 30, 1, 1000));
        addGood(new Good("2", "1元", 100, 3, 1000));
        addGood(new Good("3", "5元", 500, 5, 1000));
        addGood(new Good("4", "10元", 1000, 5, 0));
    }

    private void addGood(Good good) {
        goods.put(good.id, good);
    }

    // ---------------------------------------------------------------- http

    private void registerRoutes() {
        routes.put("/user/tourist-switch", (b, u) -> map("opened", touristOpen));
        routes.put("/user/tourist-login", (b, u) -> touristLogin(b));
        routes.put("/user/wechat-login", (b, u) -> wechatLogin(b));
        routes.put("/user/get-info", (b, u) -> userInfo(need(u)));
        routes.put("/user/profile", (b, u) -> userInfo(need(u)));
        routes.put("/user/bind-referrer", (b, u) -> bindReferrer(need(u), b));
        routes.put("/user/exit", (b, u) -> exit(need(u)));
        routes.put("/user/cancel", (b, u) -> cancel(need(u)));
        routes.put("/sign/week", (b, u) -> week(need(u)));
        routes.put("/sign/today", (b, u) -> signToday(need(u)));
        routes.put("/sign/make-up", (b, u) -> makeUp(need(u), b));
        routes.put("/asset/get", (b, u) -> map("jf", need(u).jf, "yb", u.yb));
        routes.put("/asset/records", (b, u) -> records(need(u), b));
        routes.put("/invite/income", (b, u) -> income(need(u)));
        routes.put("/invite/records", (b, u) -> inviteRecords(need(u)));
        routes.put("/question/get", (b, u) -> problem(need(u)));
        routes.put("/question/answer", (b, u) -> answer(need(u), b));
        routes.put("/question/reborn", (b, u) -> reborn(need(u), b));
        routes.put("/ad/apply", (b, u) -> applyTicket(need(u), b));
        routes.put("/ad/complete", (b, u) -> completeTicket(need(u), b));
        routes.put("/resource/list", (b, u) -> resources());
        routes.put("/resource/phone-bill", (b, u) -> map("jumpUrl", base + "/page/phone-bill"));
        routes.put("/task/list", (b, u) -> taskList(need(u)));
        routes.put("/task/claim", (b, u) -> claimTask(need(u), b));
        routes.put("/mall/goods", (b, u) -> mall(need(u)));
        routes.put("/mall/exchange", (b, u) -> exchange(need(u), b));
        routes.put("/app/version", (b, u) -> map("version", latestVersion, "versionDesc", "修复已知问题，提升答题体验",
                "downloadUrl", base + "/page/download", "force", false));
        routes.put("/app/agreement", (b, u) -> map("ua", base + "/page/agreement"));
        routes.put("/app/privacy", (b, u) -> map("pa", base + "/page/privacy"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/page/")) {
                page(exchange, path.substring("/page/".length()));
                return;
            }
            byte[] raw = exchange.getRequestBody().readAllBytes();
            Map<String, Object> envelope;
            int status = HttpURLConnection.HTTP_OK;
            Route route = routes.get(path);
            if (route == null) {
                status = HttpURLConnection.HTTP_NOT_FOUND;
                envelope = envelope(UNKNOWN_PATH, "接口不存在", null);
            } else {
                envelope = call(route, exchange, new String(raw, StandardCharsets.UTF_8));
            }
            send(exchange, status, "application/json; charset=utf-8", GSON.toJson(envelope));
        } finally {
            exchange.close();
        }
    }

    private synchronized Map<String, Object> call(Route route, HttpExchange exchange, String text) {
        try {
            JsonObject body = parse(text);
            User user = caller(exchange, body);
            return envelope(OK, "success", route.answer(body, user));
        } catch (Refusal refusal) {
            return envelope(refusal.code, refusal.getMessage(), null);
        }
    }

    private Map<String, Object> envelope(int code, String message, Object result) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("result", result);
        envelope.put("serverTime", clock.millis());
        return envelope;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject parse(String text) {
        if (text.isBlank()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // falls through to the refusal
        }
        throw new Refusal(BAD_REQUEST, "请求格式错误");
    }

    /**
     * The user named by the usn header (or the body's usn), checked against the body's userId;
     * without a usn, the logged-in user with the body's userId. null when there is none.
     */
    private User caller(HttpExchange exchange, JsonObject body) {
        String usn = exchange.getRequestHeaders().getFirst("usn");
        if (usn == null || usn.isBlank()) {
            usn = string(body, "usn");
        }
        Integer userId = optInt(body, "userId");
        if (usn != null && !usn.isBlank()) {
            User user = byUsn.get(usn);
            if (user != null && userId != null && userId != user.id) {
                return null;
            }
            return user;
        }
        if (userId == null) {
            return null;
        }
        User user = users.get(userId);
        return user != null && user.usn != null ? user : null;
    }

    private static User need(User user) {
        if (user == null) {
            throw new Refusal(UNKNOWN_USER, "用户不存在或未登录");
        }
        return user;
    }

    private static String string(JsonObject body, String key) {
        JsonElement element = body.get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (!element.isJsonPrimitive()) {
            throw new Refusal(BAD_REQUEST, "参数错误：" + key);
        }
        return element.getAsString();
    }

    private static Integer optInt(JsonObject body, String key) {
        String text = string(body, key);
        if (text == null || text.isBlank()) {
            return null;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(BAD_REQUEST, "参数错误：" + key);
        }
    }

    private static int intOf(JsonObject body, String key) {
        Integer value = optInt(body, key);
        if (value == null) {
            throw new Refusal(BAD_REQUEST, "缺少参数：" + key);
        }
        return value;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private LocalDate today() {
        return LocalDate.now(clock);
    }

    private LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    // ---------------------------------------------------------------- users

    private User newUser(boolean tourist, String nickName) {
        User user = new User();
        user.id = nextUserId++;
        user.tourist = tourist;
        user.nickName = nickName != null ? nickName : (tourist ? "游客" : "微信用户") + (user.id % 100000);
        user.promotionCode = 100000 + user.id % 1000000;
        user.registered = today();
        users.put(user.id, user);
        return user;
    }

    /** A user who signs up gets the newcomer red envelope. */
    private User register(boolean tourist) {
        User user = newUser(tourist, null);
        credit(user, RECORD_NEWCOMER, NEWCOMER_BONUS);
        return user;
    }

    /** Gives the user a usn if the user has none (after exit or at first login). */
    private Map<String, Object> login(User user) {
        if (user.usn == null) {
            String usn;
            do {
                usn = String.valueOf(1700000000000000000L + ThreadLocalRandom.current().nextLong(100000000000000000L));
            } while (byUsn.containsKey(usn));
            user.usn = usn;
            byUsn.put(usn, user);
        }
        return map("userId", user.id, "usn", user.usn);
    }

    private Object touristLogin(JsonObject body) {
        String deviceId = string(body, "deviceId");
        User user = null;
        if (deviceId != null && !deviceId.isBlank()) {
            Integer id = byDevice.get(deviceId);
            user = id != null ? users.get(id) : null;
        }
        if (user == null) {
            user = register(true);
            if (deviceId != null && !deviceId.isBlank()) {
                byDevice.put(deviceId, user.id);
            }
        }
        return login(user);
    }

    private Object wechatLogin(JsonObject body) {
        String code = string(body, "code");
        if (code == null || code.isBlank()) {
            throw new Refusal(EMPTY_WECHAT_CODE, "微信授权码为空");
        }
        Integer id = byWechatCode.get(code);
        User user = id != null ? users.get(id) : null;
        if (user == null) {
            user = register(false);
            byWechatCode.put(code, user.id);
        }
        return login(user);
    }

    private Object userInfo(User user) {
        return map("nickName", user.nickName, "headImage", user.headImage, "promotionCode", user.promotionCode,
                "qrCodeBase64", "",
                "newUser", user.registered.equals(today()), "invited", user.invited, "tourist", user.tourist);
    }

    private Object bindReferrer(User user, JsonObject body) {
        String code = string(body, "promotionCode");
        User inviter = null;
        if (code != null) {
            for (User other : users.values()) {
                if (String.valueOf(other.promotionCode).equals(code.trim())) {
                    inviter = other;
                }
            }
        }
        if (inviter == null) {
            throw new Refusal(UNKNOWN_REFERRAL_CODE, "邀请码不存在");
        }
        if (inviter == user) {
            throw new Refusal(OWN_REFERRAL_CODE, "不能绑定自己的邀请码");
        }
        if (user.invited) {
            throw new Refusal(ALREADY_BOUND, "已经绑定过邀请码");
        }
        user.invited = true;
        user.inviterId = inviter.id;
        user.bindTime = now();
        inviter.invitees.add(user.id);
        credit(inviter, RECORD_INVITE, INVITE_REWARD);
        news(inviter.nickName + " 邀请好友获得" + INVITE_REWARD + "元宝");
        return null;
    }

    /** Logs out: the usn stops working until the next login. */
    private Object exit(User user) {
        byUsn.remove(user.usn);
        user.usn = null;
        return null;
    }

    /** Cancels the account: the user, its logins and its referral code are gone. */
    private Object cancel(User user) {
        exit(user);
        users.remove(user.id);
        byDevice.values().removeIf(id -> id == user.id);
        byWechatCode.values().removeIf(id -> id == user.id);
        if (user.inviterId != null && users.containsKey(user.inviterId)) {
            users.get(user.inviterId).invitees.remove(Integer.valueOf(user.id));
        }
        return null;
    }

    // ---------------------------------------------------------------- assets

    private void credit(User user, String type, int num) {
        user.yb += num;
        user.records.add(new Record(type, num, now()));
    }

    private void news(String line) {
        rotation.addFirst(line);
        while (rotation.size() > 10) {
            rotation.removeLast();
        }
    }

    /** Records newest first, filtered by type ("全部" for all), pageIndex from 1. */
    private Object records(User user, JsonObject body) {
        Integer pageIndex = optInt(body, "pageIndex");
        Integer pageSize = optInt(body, "pageSize");
        String type = string(body, "type");
        int index = pageIndex == null || pageIndex < 1 ? 1 : pageIndex;
        int size = pageSize == null || pageSize < 1 ? 20 : pageSize;
        List<Record> matching = new ArrayList<>();
        int total = 0;
        int used = 0;
        for (int i = user.records.size() - 1; i >= 0; i--) {
            Record record = user.records.get(i);
            if (record.num > 0) {
                total += record.num;
            } else {
                used -= record.num;
            }
            if (type == null || type.equals(ALL_TYPES) || type.equals(record.type)) {
                matching.add(record);
            }
        }
        List<Object> page = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(matching.size(), index * size); i++) {
            Record record = matching.get(i);
            page.add(map("type", record.type, "num", record.num, "date", record.time.format(TIME)));
        }
        return map("recordList", page, "available", String.valueOf(user.yb), "total", String.valueOf(total),
                "used", String.valueOf(used), "incomeType", RECORD_TYPES);
    }

    private Object income(User user) {
        int total = 0;
        int todayIncome = 0;
        for (Record record : user.records) {
            if (record.type.equals(RECORD_INVITE)) {
                total += record.num;
                if (record.time.toLocalDate().equals(today())) {
                    todayIncome += record.num;
                }
            }
        }
        List<Object> friends = new ArrayList<>();
        for (int id : user.invitees) {
            User friend = users.get(id);
            friends.add(map("headImage", friend.headImage));
        }
        return map("available", user.yb, "totalIncome", total, "todayIncome", todayIncome,
                "friends", friends, "rotation", new ArrayList<>(rotation));
    }

    private Object inviteRecords(User user) {
        List<Object> list = new ArrayList<>();
        for (int id : user.invitees) {
            User friend = users.get(id);
            list.add(map("nickName", friend.nickName, "bindTime", friend.bindTime.format(TIME)));
        }
        return map("inviteRecordList", list);
    }

    // ---------------------------------------------------------------- sign-in

    private LocalDate monday() {
        return today().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    }

    private Object week(User user) {
        LocalDate today = today();
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday().plusDays(i);
            boolean signed = user.signed.contains(day);
            days.add(map("day", day.format(DAY), "dayOfWeek", WEEK_DAYS[i], "title", "+" + SIGN_REWARDS[i],
                    "signIn", signed, "disabled", day.isAfter(today),
                    "compensate", !signed && day.isBefore(today)));
        }
        return map("signInList", days);
    }

    private Object signToday(User user) {
        LocalDate today = today();
        if (!user.signed.add(today)) {
            throw new Refusal(ALREADY_SIGNED, "今天已经签到过了");
        }
        credit(user, RECORD_SIGN, SIGN_REWARDS[today.getDayOfWeek().getValue() - 1]);
        return null;
    }

    /** A day can be made up when it is earlier this week, before today, and not signed. */
    private Object makeUp(User user, JsonObject body) {
        LocalDate day;
        try {
            String text = string(body, "day");
            day = text == null ? null : LocalDate.parse(text.trim(), DAY);
        } catch (DateTimeParseException e) {
            day = null;
        }
        if (day == null || day.isBefore(monday()) || !day.isBefore(today()) || user.signed.contains(day)) {
            throw new Refusal(NOT_COMPENSABLE, "该日期不可补签");
        }
        user.signed.add(day);
        credit(user, RECORD_MAKE_UP, SIGN_REWARDS[day.getDayOfWeek().getValue() - 1]);
        return null;
    }

    // ---------------------------------------------------------------- questions

    /** Daily counters start again each day. */
    private void rollDay(User user) {
        if (!today().equals(user.statDay)) {
            user.statDay = today();
            user.videosToday = 0;
            user.rightToday = 0;
        }
    }

    private Question current(User user) {
        return questions.get(user.answered % questions.size());
    }

    private Object problem(User user) {
        Question question = current(user);
        return map("questionId", question.id, "questionNum", user.answered + 1, "content", question.content,
                "supportContent", GSON.toJson(question.options), "answer", question.answer,
                "rewardJfNum", question.reward, "continuousRightNum", user.streak,
                "answeredRightNum", user.answeredRight);
    }

    /**
     * Judges the answer to the user's current question; right adds its points to jf and the
     * streak, wrong breaks the streak (revivable once). Either way the next question comes up.
     */
    private Object answer(User user, JsonObject body) {
        Question question = current(user);
        if (intOf(body, "questionId") != question.id) {
            throw new Refusal(QUESTION_EXPIRED, "题目已更新，请重新作答");
        }
        String answer = string(body, "answer");
        boolean right = question.answer.equals(answer == null ? null : answer.trim());
        rollDay(user);
        user.answered++;
        if (right) {
            user.streak++;
            user.answeredRight++;
            user.rightToday++;
            user.jf += question.reward;
            user.revivable = null;
        } else {
            user.revivable = user.streak;
            user.streak = 0;
        }
        return map("right", right);
    }

    /** After a wrong answer: reborn true restores the broken streak, false gives it up. */
    private Object reborn(User user, JsonObject body) {
        if (user.revivable == null) {
            throw new Refusal(NOTHING_TO_REVIVE, "没有可以复活的答题");
        }
        String reborn = string(body, "reborn");
        if (Boolean.parseBoolean(reborn)) {
            user.streak = user.revivable;
        }
        user.revivable = null;
        return null;
    }

    // ---------------------------------------------------------------- ads and resources

    private Object applyTicket(User user, JsonObject body) {
        String scenario = string(body, "scenario");
        if (!"question".equals(scenario) && !"task".equals(scenario)) {
            throw new Refusal(UNKNOWN_SCENARIO, "未知的广告位");
        }
        Ticket ticket = new Ticket(UUID.randomUUID().toString().replace("-", ""), user.id, scenario);
        tickets.put(ticket.sn, ticket);
        return map("resourceSn", ticket.sn);
    }

    /** A ticket pays once: points on the answer screen, ingots on the task screen. */
    private Object completeTicket(User user, JsonObject body) {
        String sn = string(body, "resourceSn");
        Ticket ticket = sn == null ? null : tickets.get(sn);
        if (ticket == null || ticket.userId != user.id) {
            throw new Refusal(UNKNOWN_TICKET, "广告凭证不存在");
        }
        if (ticket.used) {
            throw new Refusal(TICKET_USED, "该广告奖励已领取");
        }
        ticket.used = true;
        rollDay(user);
        user.videosToday++;
        if (ticket.scenario.equals("question")) {
            user.jf += QUESTION_VIDEO_JF;
            return map("rewardType", "jf", "reward", QUESTION_VIDEO_JF, "rewardJfNum", QUESTION_VIDEO_JF);
        }
        credit(user, RECORD_VIDEO, TASK_VIDEO_YB);
        return map("rewardType", "yb", "reward", TASK_VIDEO_YB, "rewardJfNum", 0);
    }

    private Object resources() {
        List<Object> supports = new ArrayList<>();
        supports.add(map("type", "paomadeng", "jumpUrl", "",
                "content", "答对10题领50元宝,连续签到奖励翻倍,邀请好友每人得" + INVITE_REWARD + "元宝,0.3元即可兑换"));
        supports.add(map("type", "youhuiquan", "content", "领取优惠券", "jumpUrl", base + "/page/coupon"));
        supports.add(map("type", "huafeichongzhi", "content", "话费充值", "jumpUrl", base + "/page/phone-bill"));
        List<Object> positions = new ArrayList<>();
        positions.add(map("logo", "", "sourceSupportList", supports));
        return map("sourcePositionList", positions);
    }

    // ---------------------------------------------------------------- tasks

    private int progress(User user, Task task) {
        rollDay(user);
        int now;
        switch (task.type) {
            case "friend":
                now = user.invitees.size();
                break;
            case "video":
                now = user.videosToday;
                break;
            case "answer":
                now = user.rightToday;
                break;
            default:
                now = 0;
                for (LocalDate day : user.signed) {
                    if (!day.isBefore(monday()) && !day.isAfter(today())) {
                        now++;
                    }
                }
        }
        return Math.min(now, task.total);
    }

    private String claimKey(Task task) {
        switch (task.period) {
            case "day":
                return task.id + "@" + today();
            case "week":
                return task.id + "@" + monday();
            default:
                return String.valueOf(task.id);
        }
    }

    private Object taskList(User user) {
        List<Object> list = new ArrayList<>();
        for (Task task : taskDefs) {
            Map<String, Object> subContent = task.type.equals("friend")
                    ? map("text", "话费充值限时优惠", "jumpUrlDesc", "去充值", "jumpUrl", base + "/page/recharge")
                    : map("text", String.valueOf(task.reward), "jumpUrlDesc", "", "jumpUrl", "");
            list.add(map("taskId", task.id, "type", task.type, "title", task.title, "subtitle", task.subtitle,
                    "content", task.content, "subContent", subContent, "totalProgress", task.total,
                    "nowProgress", progress(user, task),
                    "disabled", user.claimed.contains(claimKey(task))));
        }
        return map("taskList", list);
    }

    private Object claimTask(User user, JsonObject body) {
        int taskId = intOf(body, "taskId");
        Task task = null;
        for (Task def : taskDefs) {
            if (def.id == taskId) {
                task = def;
            }
        }
        if (task == null) {
            throw new Refusal(UNKNOWN_TASK, "任务不存在");
        }
        if (user.claimed.contains(claimKey(task))) {
            throw new Refusal(TASK_CLAIMED, "任务奖励已领取");
        }
        if (progress(user, task) < task.total) {
            throw new Refusal(TASK_UNFINISHED, "任务还未完成");
        }
        user.claimed.add(claimKey(task));
        credit(user, RECORD_TASK, task.reward);
        return null;
    }

    // ---------------------------------------------------------------- mall

    private Object mall(User user) {
        List<Object> list = new ArrayList<>();
        for (Good good : goods.values()) {
            int left = Math.min(good.perUser - user.exchanged.getOrDefault(good.id, 0), good.stock);
            list.add(map("goodsId", good.id, "goodsTitle", good.title, "goodsDesc", good.price + "元宝",
                    "exchangeLimit", left > 0 ? "剩余" + left + "次" : "已兑完",
                    "disabled", left <= 0));
        }
        return map("yuanbao", String.valueOf(user.yb), "goodsList", list);
    }

    private Object exchange(User user, JsonObject body) {
        String goodsId = string(body, "goodsId");
        Good good = goodsId == null ? null : goods.get(goodsId);
        if (good == null) {
            throw new Refusal(UNKNOWN_GOOD, "商品不存在");
        }
        if (user.tourist) {
            throw new Refusal(TOURIST_EXCHANGE, "游客不能兑换，请先微信登录");
        }
        if (good.stock <= 0 || user.exchanged.getOrDefault(good.id, 0) >= good.perUser) {
            throw new Refusal(GOOD_DISABLED, "该商品不可以兑换了");
        }
        if (user.yb < good.price) {
            throw new Refusal(NOT_ENOUGH_BALANCE, "元宝余额不足");
        }
        good.stock--;
        user.exchanged.merge(good.id, 1, Integer::sum);
        user.yb -= good.price;
        user.records.add(new Record(RECORD_EXCHANGE, -good.price, now()));
        news(user.nickName + " 成功兑换" + good.title);
        return mall(user);
    }

    // ---------------------------------------------------------------- pages

    private static final Map<String, String[]> PAGES = Map.of(
            "agreement", new String[]{"用户协议", "欢迎使用答题服务。使用本应用即表示您同意遵守本协议：请文明答题，不得利用漏洞刷取奖励；元宝仅可在应用内兑换。"},
            "privacy", new String[]{"隐私政策", "我们仅收集提供服务所必需的信息（设备标识、微信授权信息），用于登录和发放奖励，不会向第三方出售您的个人信息。"},
            "coupon", new String[]{"优惠券", "每日更新的购物优惠券，领取后在下单时自动抵扣。"},
            "phone-bill", new String[]{"话费充值", "话费充值享限时优惠，充值后一般10分钟内到账。"},
            "recharge", new String[]{"充值", "充值话费限时优惠，邀请好友还能再得元宝。"},
            "download", new String[]{"下载新版本", "请前往应用商店下载最新版本。"});

    private void page(HttpExchange exchange, String name) throws IOException {
        String[] page = PAGES.get(name);
        if (page == null) {
            send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/html; charset=utf-8", "<html><body>404</body></html>");
            return;
        }
        send(exchange, HttpURLConnection.HTTP_OK, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>" + page[0] + "</title></head><body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>");
    }
}
