// Replacement of the app's REST backend, written from RetrofitApi.kt and its callers (the real service is
// not available). Answers every endpoint the app declares with the envelope {code, msg{ko, en}, data{}},
// keeps what the app writes in memory and derives the cycle figures from it (see Cycle). Content comes
// from /backend/content.json on the class path.
package backend;

import com.cyriro.mygoodfeel.module.RetrofitBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * In-process backend: {@code BackendServer.start(port)} / {@code stop()}; {@code main} listens on 18080.
 * <p>
 * Requests: {@code GET /<Endpoint>/<segment>/…} as RetrofitApi declares them (segments are URL-decoded; every
 * InfoType is then Base64-url-decoded and resolved against UserNo and UserId), form POSTs
 * (ApiSetCycleDiaryData, ApiModifyComment, ApiRemoveComment) and JSON POSTs (ApiAddComment,
 * ApiSetRequestSampleInfo). Besides the API it serves {@code /images/*} (a small generated PNG) and
 * {@code /pages/*} (plain HTML, e.g. the content pages the app shows in a WebView).
 */
public class BackendServer {

    static final String ERROR_CODE = "9999";
    static final String NOT_FOUND_USER = "사용자 정보를 찾을 수 없습니다.";
    static final String[] SYMPTOMS = {"MenstrualPainYN", "FeverYN", "TroubleYN", "EdibleChangeYN", "ConstipationYN",
            "DiarrheaYN", "MusclePainYN", "ChestPainYN", "FatigueYN", "IndigestionYN", "EmotionUpDownYN"};
    static final String[] CONFIG_KEYS = {"ExpectedDateReminderYN", "BeforeCyclePushYN", "BeforeCyclePushDt",
            "BeforeCyclePushTime", "WeightPushYN", "WeightPushTime", "ShakeYN", "DrugModeYN", "DrugType",
            "DrugReminderYN", "DrugReminderTime"};
    private static final String DAY_NAMES = "월화수목금토일";
    private static final DateTimeFormatter LOOSE_DATE = DateTimeFormatter.ofPattern("uuuu-M-d");
    private static final DateTimeFormatter LOOSE_MONTH = DateTimeFormatter.ofPattern("uuuu-M");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One user and everything stored for them. */
    static final class UserRec {
        final Map<String, String> info = new LinkedHashMap<>();
        final Map<String, String> basic = new LinkedHashMap<>();
        final Map<String, String> config = new LinkedHashMap<>();
        final TreeMap<LocalDate, Map<String, String>> diary = new TreeMap<>();
        final Set<String> readPush = new HashSet<>();
        String deviceId = "";
    }

    /** Answered as an error envelope with this Korean message. */
    static final class ApiError extends RuntimeException {
        ApiError(String message) {
            super(message);
        }
    }

    /** One request: decoded path segments (0 = endpoint name), form fields and JSON body fields. */
    record Req(String[] seg, Map<String, String> form) {
        String at(int i) {
            if (i >= seg.length) {
                throw new ApiError("잘못된 요청입니다.");
            }
            return seg[i];
        }

        String field(String name) {
            String v = form.get(name);
            if (v == null) {
                throw new ApiError("잘못된 요청입니다.");
            }
            return v;
        }
    }

    private final HttpServer server;
    private final JsonObject content;
    private final int pageSize;
    private final Map<String, UserRec> users = new LinkedHashMap<>();
    private int nextUserNo = 1000001;
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, List<Map<String, String>>> comments = new HashMap<>();
    private int nextCommentNo = 1;
    private final Map<String, Set<String>> noticeReads = new HashMap<>();
    private final Map<String, Integer> eventReads = new HashMap<>();
    private final List<Map<String, String>> sampleRequests = new ArrayList<>();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private byte[] png;

    private BackendServer(HttpServer server, JsonObject content) {
        this.server = server;
        this.content = content;
        this.pageSize = Integer.parseInt(content.get("pageSize").getAsString());
        routes.put("ApiconnectionCheck", r -> Map.of());
        routes.put("ApiAppFirstLoginChk", this::firstLoginChk);
        routes.put("ApiGetAppUserInfo", r -> userView(user(r.at(1))));
        routes.put("ApiGetVersionInfo", this::versionInfo);
        routes.put("ApiSetAppTermAgree", this::setAppTermAgree);
        routes.put("ApiGetAppTermAgree", this::getAppTermAgree);
        routes.put("ApiSetMarketingPushInfo", r -> setMarketingPush(user(r.at(1)), r.at(2)));
        routes.put("ApiGetHomeInfo", this::homeInfo);
        routes.put("ApiGetMonthlyCycleDiaryData", this::monthlyCycleDiary);
        routes.put("ApiGetEasyCycleDiaryCheck", this::easyCycleDiaryCheck);
        routes.put("ApiSetEasyCycleDiaryData", this::setEasyCycleDiary);
        routes.put("ApiGetCycleDailyData", this::cycleDailyData);
        routes.put("ApiSetCycleDiaryData", this::setCycleDiary);
        routes.put("ApiGetUserBasicsInfo", r -> basicInfo(user(r.at(1))));
        routes.put("ApiSetUserBasicsInfo", this::setBasicInfo);
        routes.put("ApiGetAppStoreInfo", this::storeInfo);
        routes.put("ApiGetEventList", this::eventList);
        routes.put("ApiGetEventListPaging", this::eventListPaging);
        routes.put("ApiGetEventData", this::eventData);
        routes.put("ApiGetNoticeList", this::noticeList);
        routes.put("ApiGetNoticeDetail", this::noticeDetail);
        routes.put("ApiSetNoticeRead", this::setNoticeRead);
        routes.put("ApiGetPushDataList", this::pushList);
        routes.put("ApiSetPushDataRead", this::setPushRead);
        routes.put("ApiSetUserAppConfig", this::setUserAppConfig);
        routes.put("ApiSetUserAppConfigAll", this::setUserAppConfigAll);
        routes.put("ApiGetUserAppConfig", r -> settings(user(r.at(1))));
        routes.put("ApiGetContentList", this::contentList);
        routes.put("ApiGetContentInfo", this::contentInfo);
        routes.put("ApiGetContentDetail", this::contentDetail);
        routes.put("ApiSetContentLike", this::setContentLike);
        routes.put("ApiGetContentCommList", this::commentList);
        routes.put("ApiAddComment", this::addComment);
        routes.put("ApiModifyComment", this::modifyComment);
        routes.put("ApiRemoveComment", this::removeComment);
        routes.put("ApiGetSampleInfo", this::sampleInfo);
        routes.put("ApiSetRequestSampleInfo", this::requestSample);
        routes.put("ApiGetMyYearReport", this::yearReport);
        routes.put("ApiGetMyDailyReport", this::dailyReport);
        routes.put("ApiGetMyAvgWeight", this::avgWeight);
        routes.put("ApiGetMySymptoms", this::symptoms);
        routes.put("ApiGetFNBInfo", this::fnbInfo);
        routes.put("ApiGetUserChk", this::userChk);
    }

    public static BackendServer start(int port) throws IOException {
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/content.json")) {
            if (in == null) {
                throw new IOException("/backend/content.json is not on the class path");
            }
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject content = JsonParser.parseString(text.replace("{host}", "http://127.0.0.1:" + port + "/"))
                .getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer backend = new BackendServer(http, content);
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(18080);
        System.out.println("backend replacement on http://127.0.0.1:18080/");
    }

    // ---------------------------------------------------------------- transport

    private synchronized void handle(HttpExchange ex) throws IOException {
        String[] raw = ex.getRequestURI().getRawPath().replaceFirst("^/", "").split("/", -1);
        String[] seg = new String[raw.length];
        for (int i = 0; i < raw.length; i++) {
            seg[i] = URLDecoder.decode(raw[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        }
        if (seg[0].equals("images")) {
            send(ex, 200, "image/png", png());
            return;
        }
        if (seg[0].equals("pages")) {
            send(ex, 200, "text/html; charset=utf-8", page(seg).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Function<Req, Object> route = routes.get(seg[0]);
        if (route == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Object data = route.apply(new Req(seg, body(ex)));
            envelope.put("code", RetrofitBuilder.SUCCESS_CODE);
            envelope.put("msg", Map.of("ko", "성공", "en", "success"));
            envelope.put("data", data);
        } catch (ApiError e) {
            envelope.put("code", ERROR_CODE);
            envelope.put("msg", Map.of("ko", e.getMessage(), "en", "request failed"));
            envelope.put("data", Map.of());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** Form fields, or the top-level fields of a JSON body, as strings. */
    private static Map<String, String> body(HttpExchange ex) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                m.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            }
        } else if (!text.isEmpty()) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private byte[] png() throws IOException {
        if (png == null) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, 0xC7E4D6);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    /** {@code /pages/content/<ContentNo>} shows that content; other pages show their path. */
    private String page(String[] seg) {
        String title = String.join("/", seg);
        String text = "";
        if (seg.length > 2 && seg[1].equals("content")) {
            JsonObject c = find(array("contents"), "ContentNo", seg[2]);
            if (c != null) {
                title = s(c, "ContentTitle");
                text = s(c, "Body");
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }

    // ---------------------------------------------------------------- users

    /** URL-decoded InfoType → Base64-url-decoded value → user by UserNo or UserId (the raw value is tried too). */
    private UserRec user(String infoType) {
        UserRec rec = findUser(decode(infoType));
        if (rec == null) {
            rec = findUser(infoType);
        }
        if (rec == null) {
            throw new ApiError(NOT_FOUND_USER);
        }
        return rec;
    }

    private UserRec findUser(String id) {
        UserRec byNo = users.get(id);
        if (byNo != null) {
            return byNo;
        }
        for (UserRec rec : users.values()) {
            if (rec.info.get("UserId").equals(id)) {
                return rec;
            }
        }
        return null;
    }

    static String decode(String value) {
        try {
            return new String(Base64.getUrlDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    private Map<String, Object> userView(UserRec rec) {
        Map<String, Object> m = new LinkedHashMap<>(rec.info);
        m.put("ReadCnt", unreadPushCount(rec));
        return m;
    }

    private Object firstLoginChk(Req r) {
        String userId = decode(r.at(1));
        UserRec rec = findUser(userId);
        if (rec == null) {
            rec = new UserRec();
            String userNo = String.valueOf(nextUserNo++);
            rec.info.put("UserId", userId);
            rec.info.put("UserNo", userNo);
            rec.info.put("UserType", r.at(4));
            rec.info.put("UserStatus", "101");
            // A member (101) agreed to the service terms on the sign-in site; a non-member does it in the app.
            rec.info.put("AppTermAgreeYN", "101".equals(r.at(4)) ? "Y" : "N");
            rec.info.put("PersonalDataAgreeYN", "N");
            rec.info.put("BodyDataAgreeYN", "N");
            rec.info.put("MarketingAgreeYN", "N");
            rec.info.put("MarketingPushYN", "N");
            rec.info.put("MarketingPushDt", "");
            rec.info.put("IsPreDataYN", "N");
            rec.basic.put("Age", "0");
            rec.basic.put("LastEndMenstrualDay", "");
            rec.basic.put("AvgMenstrualPeriod", "0");
            rec.basic.put("AvgMenstrualRepeatCycle", "0");
            rec.config.put("ExpectedDateReminderYN", "Y");
            rec.config.put("BeforeCyclePushYN", "N");
            rec.config.put("BeforeCyclePushDt", "0");
            rec.config.put("BeforeCyclePushTime", "0900");
            rec.config.put("WeightPushYN", "N");
            rec.config.put("WeightPushTime", "0900");
            rec.config.put("ShakeYN", "N");
            rec.config.put("DrugModeYN", "N");
            rec.config.put("DrugType", "105");
            rec.config.put("DrugReminderYN", "N");
            rec.config.put("DrugReminderTime", "0900");
            users.put(userNo, rec);
        }
        rec.deviceId = r.at(2);
        return userView(rec);
    }

    private Object versionInfo(Req r) {
        JsonElement version = content.getAsJsonObject("version").get(r.at(1));
        if (version == null) {
            throw new ApiError("지원하지 않는 OS입니다.");
        }
        return version;
    }

    private Object setAppTermAgree(Req r) {
        UserRec rec = user(r.at(1));
        rec.info.put("AppTermAgreeYN", yn(r.at(2)));
        rec.info.put("PersonalDataAgreeYN", yn(r.at(3)));
        rec.info.put("BodyDataAgreeYN", yn(r.at(4)));
        rec.info.put("MarketingAgreeYN", yn(r.at(5)));
        return Map.of();
    }

    private Object getAppTermAgree(Req r) {
        UserRec rec = user(r.at(1));
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : new String[]{"AppTermAgreeYN", "PersonalDataAgreeYN", "BodyDataAgreeYN", "MarketingAgreeYN", "MarketingPushYN"}) {
            m.put(k, rec.info.get(k));
        }
        return m;
    }

    private Object setMarketingPush(UserRec rec, String value) {
        rec.info.put("MarketingPushYN", yn(value));
        rec.info.put("MarketingPushDt", LocalDateTime.now().format(DATE_TIME));
        return Map.of();
    }

    private Object userChk(Req r) {
        UserRec rec = findUser(decode(r.at(1)));
        return Map.of("UserChkYN", rec != null || findUser(r.at(1)) != null ? "Y" : "N");
    }

    private static String yn(String value) {
        return "Y".equals(value) ? "Y" : "N";
    }

    // ---------------------------------------------------------------- basic info and settings

    private Object basicInfo(UserRec rec) {
        return rec.basic;
    }

    private Object setBasicInfo(Req r) {
        UserRec rec = user(r.at(1));
        rec.basic.put("Age", r.at(2));
        rec.basic.put("LastEndMenstrualDay", r.at(3));
        rec.basic.put("AvgMenstrualPeriod", r.at(4));
        rec.basic.put("AvgMenstrualRepeatCycle", r.at(5));
        rec.info.put("IsPreDataYN", "Y");
        return Map.of();
    }

    private Object settings(UserRec rec) {
        Map<String, String> m = new LinkedHashMap<>(rec.config);
        m.put("MarketingAgreeYN", rec.info.get("MarketingAgreeYN"));
        m.put("MarketingPushYN", rec.info.get("MarketingPushYN"));
        m.put("MarketingPushDt", rec.info.get("MarketingPushDt"));
        m.put("CSEmailInfo", content.get("csEmail").getAsString());
        return m;
    }

    private Object setUserAppConfig(Req r) {
        UserRec rec = user(r.at(1));
        String key = r.at(2);
        if (key.equals("MarketingPushYN")) {
            return setMarketingPush(rec, r.at(3));
        }
        if (!rec.config.containsKey(key)) {
            throw new ApiError("알 수 없는 설정입니다.");
        }
        rec.config.put(key, r.at(3));
        return Map.of();
    }

    private Object setUserAppConfigAll(Req r) {
        UserRec rec = user(r.at(1));
        for (int i = 0; i < CONFIG_KEYS.length; i++) {
            rec.config.put(CONFIG_KEYS[i], r.at(i + 2));
        }
        return Map.of();
    }

    // ---------------------------------------------------------------- diary

    private Map<String, String> day(UserRec rec, LocalDate d) {
        return rec.diary.getOrDefault(d, Map.of());
    }

    private static String dayValue(Map<String, String> day, String key, String fallback) {
        String v = day.get(key);
        return v == null || v.isEmpty() ? fallback : v;
    }

    private Object setCycleDiary(Req r) {
        UserRec rec = user(r.field("InfoType"));
        LocalDate d = date(r.field("CycleinfoDt"));
        Map<String, String> day = new LinkedHashMap<>();
        for (String k : new String[]{"MenstrualCd", "SexYN", "DrugYN", "DrugNewYN", "Weight", "Memo"}) {
            day.put(k, r.form().getOrDefault(k, ""));
        }
        for (String k : SYMPTOMS) {
            day.put(k, yn(r.form().get(k)));
        }
        rec.diary.put(d, day);
        return Map.of();
    }

    private Object easyCycleDiaryCheck(Req r) {
        UserRec rec = user(r.at(1));
        LocalDate start = date(r.at(2));
        LocalDate end = date(r.at(3));
        if (end.isBefore(start)) {
            throw new ApiError("기간이 올바르지 않습니다.");
        }
        boolean recorded = rec.diary.subMap(start, true, end, true).values().stream()
                .anyMatch(day -> Cycle.isMenses(day.get("MenstrualCd")));
        return Map.of("SuccessYN", "Y", "DateChk", recorded ? "Y" : "N");
    }

    /** Marks start..end as menses days (MenstrualCd 102, medium), keeping the rest of each day. */
    private Object setEasyCycleDiary(Req r) {
        UserRec rec = user(r.at(1));
        LocalDate end = date(r.at(3));
        for (LocalDate d = date(r.at(2)); !d.isAfter(end); d = d.plusDays(1)) {
            rec.diary.computeIfAbsent(d, k -> new LinkedHashMap<>()).put("MenstrualCd", "102");
        }
        return Map.of();
    }

    private Cycle cycle(UserRec rec, boolean forCalendar) {
        return new Cycle(rec.diary, rec.basic, !forCalendar || !"N".equals(rec.config.get("ExpectedDateReminderYN")));
    }

    /** Status card of date d: IconCd, TargetDt, MainDesc, SubDesc, Noti from the statusTexts templates. */
    private Map<String, String> status(Cycle cycle, LocalDate d) {
        String kind;
        String dayNo = "";
        LocalDate next = cycle.nextStart(d);
        if (!cycle.hasData()) {
            kind = "none";
        } else if (cycle.periodOf(d) != null) {
            kind = "period";
            dayNo = String.valueOf(ChronoUnit.DAYS.between(cycle.periodOf(d)[0], d) + 1);
        } else if (cycle.dayStatus(d).equals(Cycle.PREDICTED)) {
            kind = "predicted";
        } else if (cycle.iconCd(d).equals("103")) {
            kind = "fertile";
        } else {
            kind = "normal";
        }
        JsonObject texts = content.getAsJsonObject("statusTexts").getAsJsonObject(kind);
        Map<String, String> m = new LinkedHashMap<>();
        m.put("IconCd", cycle.iconCd(d));
        m.put("TargetDt", d.toString());
        for (String k : new String[]{"MainDesc", "SubDesc", "Noti"}) {
            m.put(k, s(texts, k).replace("{day}", dayNo)
                    .replace("{dday}", next == null ? "" : String.valueOf(ChronoUnit.DAYS.between(d, next)))
                    .replace("{expect}", next == null ? "" : next.getMonthValue() + "월 " + next.getDayOfMonth() + "일"));
        }
        return m;
    }

    /** Number of pill days from the last pack start (DrugNewYN=Y) up to d, "0" when no pill on d. */
    private String drugCount(UserRec rec, LocalDate d) {
        if (!"Y".equals(day(rec, d).get("DrugYN"))) {
            return "0";
        }
        LocalDate from = packStart(rec, d);
        return String.valueOf(rec.diary.subMap(from == null ? rec.diary.firstKey() : from, true, d, true).values()
                .stream().filter(day -> "Y".equals(day.get("DrugYN"))).count());
    }

    private LocalDate packStart(UserRec rec, LocalDate d) {
        for (Map.Entry<LocalDate, Map<String, String>> e : rec.diary.headMap(d, true).descendingMap().entrySet()) {
            if ("Y".equals(e.getValue().get("DrugNewYN")) && "Y".equals(e.getValue().get("DrugYN"))) {
                return e.getKey();
            }
        }
        return null;
    }

    /**
     * Pill button state of d. 105 plain (pill mode off), 106 already taken; else by the pack (28 days from the
     * last pack start; active days by DrugType 101→21, 102→24, 103→28, 104→21 then placebo): 101 start a new pack
     * (none or the pack is over), 104 placebo day (type 104), 103 break day, 102 yesterday not taken, 105 otherwise.
     */
    private String drugInfo(UserRec rec, LocalDate d) {
        if (!"Y".equals(rec.config.get("DrugModeYN"))) {
            return "105";
        }
        if ("Y".equals(day(rec, d).get("DrugYN"))) {
            return "106";
        }
        LocalDate start = packStart(rec, d);
        long n = start == null ? 0 : ChronoUnit.DAYS.between(start, d) + 1;
        if (start == null || n > 28) {
            return "101";
        }
        String type = rec.config.get("DrugType");
        int active = switch (type) {
            case "102" -> 24;
            case "103" -> 28;
            default -> 21;
        };
        if (n > active) {
            return type.equals("104") ? "104" : "103";
        }
        return n > 1 && !"Y".equals(day(rec, d.minusDays(1)).get("DrugYN")) ? "102" : "105";
    }

    private Object cell(UserRec rec, Cycle cycle, LocalDate d) {
        Map<String, String> day = day(rec, d);
        Map<String, String> m = new LinkedHashMap<>();
        m.put("CycleInfoDt", d.toString());
        m.put("DayOfTheWeek", dayName(d));
        m.put("MonthNm", String.valueOf(d.getMonthValue()));
        m.put("MenstrualCd", dayValue(day, "MenstrualCd", "101"));
        m.put("DayStatus", cycle.dayStatus(d));
        m.put("SexYN", yn(day.get("SexYN")));
        m.put("DrugYN", yn(day.get("DrugYN")));
        m.put("DrugCnt", drugCount(rec, d));
        boolean symptom = false;
        for (String k : SYMPTOMS) {
            m.put(k, yn(day.get(k)));
            symptom |= "Y".equals(day.get(k));
        }
        m.put("SymptomYN", symptom ? "Y" : "N");
        m.put("MemoYN", dayValue(day, "Memo", "").isEmpty() ? "N" : "Y");
        return m;
    }

    /** The visible month grid: whole Sunday-first weeks around the month of TarGetDt. */
    private Object monthlyCycleDiary(Req r) {
        UserRec rec = user(r.at(1));
        LocalDate target = date(r.at(2));
        Cycle cycle = cycle(rec, true);
        LocalDate first = target.withDayOfMonth(1);
        LocalDate last = target.withDayOfMonth(target.lengthOfMonth());
        List<Object> cells = new ArrayList<>();
        for (LocalDate d = first.minusDays(first.getDayOfWeek().getValue() % 7);
             !d.isAfter(last.plusDays(6 - last.getDayOfWeek().getValue() % 7)); d = d.plusDays(1)) {
            cells.add(cell(rec, cycle, d));
        }
        Map<String, String> menstrual = new LinkedHashMap<>();
        Map.Entry<LocalDate, Map<String, String>> lastMenses = rec.diary.headMap(last, true).descendingMap().entrySet()
                .stream().filter(e -> Cycle.isMenses(e.getValue().get("MenstrualCd"))).findFirst().orElse(null);
        LocalDate[] lastPeriod = lastMenses == null ? null : cycle.periodOf(lastMenses.getKey());
        menstrual.put("LastMenstrualCd", lastMenses == null ? "101" : lastMenses.getValue().get("MenstrualCd"));
        menstrual.put("LastMenstrualCnt", lastPeriod == null ? "0"
                : String.valueOf(ChronoUnit.DAYS.between(lastPeriod[0], lastPeriod[1]) + 1));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("MenstrualStatus", menstrual);
        m.put("MonthlyCycleDiaryData", cells);
        m.put("Banner", array(content.getAsJsonObject("banners"), "calendar"));
        m.put("StatusData", status(cycle, target));
        return m;
    }

    /** CycleData of every day of d's month. */
    private List<Object> monthDays(Cycle cycle, LocalDate d) {
        List<Object> list = new ArrayList<>();
        for (LocalDate day = d.withDayOfMonth(1); day.getMonth() == d.getMonth(); day = day.plusDays(1)) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("CycleWeekDay", day.toString());
            m.put("CycleDay", String.valueOf(day.getDayOfMonth()));
            m.put("DayNm", dayName(day));
            m.put("TargetDayYN", day.equals(d) ? "Y" : "N");
            m.put("DayStatus", cycle.dayStatus(day));
            list.add(m);
        }
        return list;
    }

    private Object cycleDailyData(Req r) {
        UserRec rec = user(r.at(1));
        LocalDate target = date(r.at(2));
        Cycle cycle = cycle(rec, true);
        Map<String, String> day = day(rec, target);
        Map<String, String> daily = new LinkedHashMap<>(status(cycle, target));
        daily.put("MenstrualCd", dayValue(day, "MenstrualCd", "101"));
        daily.put("SexYN", yn(day.get("SexYN")));
        daily.put("DrugYN", yn(day.get("DrugYN")));
        for (String k : SYMPTOMS) {
            daily.put(k, yn(day.get(k)));
        }
        daily.put("Weight", dayValue(day, "Weight", "0"));
        daily.put("Memo", dayValue(day, "Memo", ""));
        String drugInfo = drugInfo(rec, target);
        daily.put("DrugInfo", drugInfo);
        JsonElement msg = content.getAsJsonObject("drugInfoMsg").get(drugInfo);
        daily.put("DrugInfoMsg", msg == null ? "" : msg.getAsString());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CycleWeeklyData", monthDays(cycle, target));
        m.put("CycleDailyData", daily);
        m.put("Banner", array(content.getAsJsonObject("banners"), "diary"));
        return m;
    }

    // ---------------------------------------------------------------- reports

    private static double weight(Map<String, String> day) {
        try {
            return Double.parseDouble(day.getOrDefault("Weight", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private TreeMap<LocalDate, Map<String, String>> monthDiary(UserRec rec, YearMonth month) {
        return new TreeMap<>(rec.diary.subMap(month.atDay(1), true, month.atEndOfMonth(), true));
    }

    private String symptomNames(Map<String, String> day) {
        JsonObject names = content.getAsJsonObject("symptomNames");
        return java.util.Arrays.stream(SYMPTOMS).filter(k -> "Y".equals(day.get(k)))
                .map(k -> names.get(k).getAsString()).collect(Collectors.joining(", "));
    }

    /** Mean of the weights recorded in the month ("%.1f"), null when none. */
    private String averageWeight(TreeMap<LocalDate, Map<String, String>> days) {
        double avg = days.values().stream().mapToDouble(BackendServer::weight).filter(w -> w > 0).average().orElse(0);
        return avg > 0 ? String.format("%.1f", avg) : null;
    }

    private Object dailyReport(Req r) {
        UserRec rec = user(r.at(1));
        LocalDate target = date(r.at(2));
        Cycle cycle = cycle(rec, false);
        TreeMap<LocalDate, Map<String, String>> month = monthDiary(rec, YearMonth.from(target));
        Map<String, Object> info = new LinkedHashMap<>(status(cycle, target));
        info.remove("TargetDt");
        LocalDate next = cycle.nextStart(target);
        LocalDate fertile = next == null ? null : next.minusDays(19);
        info.put("ExpectDay", next == null ? "" : next.toString());
        info.put("ExpectDDay", next == null ? "" : String.valueOf(ChronoUnit.DAYS.between(target, next)));
        info.put("FertilePeriodDay", fertile == null ? "" : fertile.toString());
        info.put("FertilePeriodDDay", fertile == null ? "" : String.valueOf(ChronoUnit.DAYS.between(target, fertile)));
        info.put("CycleHealthStatus", cycle.healthStatus());
        info.put("AvgMenstrualRepeatCycle", String.valueOf(cycle.cycleLength));
        info.put("AvgMenstrualPeriod", String.valueOf(cycle.periodLength));
        info.put("DrugYN", yn(day(rec, target).get("DrugYN")));
        info.put("AvgWeight", averageWeight(month));
        Set<String> symptoms = new LinkedHashSet<>();
        for (Map<String, String> day : month.values()) {
            for (String name : symptomNames(day).split(", ")) {
                if (!name.isEmpty()) {
                    symptoms.add(name);
                }
            }
        }
        info.put("SymptomsDatas", symptoms.isEmpty() ? null : new ArrayList<>(symptoms));
        info.put("DrugModeYN", yn(rec.config.get("DrugModeYN")));
        List<Object> periods = new ArrayList<>();
        List<LocalDate[]> all = cycle.periods;
        for (int i = Math.max(0, all.size() - 10); i < all.size(); i++) {
            LocalDate[] p = all.get(i);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("MonthData", YearMonth.from(p[0]).toString());
            m.put("MenstrualStartDt", p[0].toString());
            m.put("MenstrualRepeatCycle", String.valueOf(i + 1 < all.size()
                    ? ChronoUnit.DAYS.between(p[0], all.get(i + 1)[0]) : cycle.cycleLength));
            m.put("MenstrualPeriodCnt", String.valueOf(ChronoUnit.DAYS.between(p[0], p[1]) + 1));
            periods.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("MyCycleDailyInfo", info);
        m.put("CycleWeeklyData", monthDays(cycle, target));
        m.put("PeriodInfoData", periods);
        return m;
    }

    private Object yearReport(Req r) {
        UserRec rec = user(r.at(1));
        int year = Integer.parseInt(r.at(2).substring(0, 4));
        Cycle cycle = cycle(rec, false);
        List<Object> days = new ArrayList<>();
        for (LocalDate d = LocalDate.of(year, 1, 1); d.getYear() == year; d = d.plusDays(1)) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("CycleInfoDt", d.toString());
            m.put("DayOfTheWeek", dayName(d));
            m.put("MonthNm", String.valueOf(d.getMonthValue()));
            m.put("DayStatus", cycle.dayStatus(d));
            days.add(m);
        }
        return Map.of("MyYearCycleDailyData", days);
    }

    private Object avgWeight(Req r) {
        UserRec rec = user(r.at(1));
        YearMonth month = YearMonth.parse(r.at(2), LOOSE_MONTH);
        TreeMap<LocalDate, Map<String, String>> days = monthDiary(rec, month);
        String avg = averageWeight(days);
        List<Object> list = new ArrayList<>();
        days.forEach((d, day) -> {
            if (weight(day) > 0) {
                list.add(Map.of("WeightDay", d.toString(), "DayWeight", day.get("Weight")));
            }
        });
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("WeightData", avg == null ? null : Map.of("MonthData", month.toString(), "AvgWeight", avg));
        m.put("MonWeightData", list.isEmpty() ? null : list);
        return m;
    }

    private Object symptoms(Req r) {
        UserRec rec = user(r.at(1));
        YearMonth month = YearMonth.parse(r.at(2), LOOSE_MONTH);
        List<Object> list = new ArrayList<>();
        Set<String> all = new LinkedHashSet<>();
        monthDiary(rec, month).forEach((d, day) -> {
            String names = symptomNames(day);
            if (!names.isEmpty()) {
                list.add(Map.of("SymptomsDay", d.toString(), "DaySymptoms", names));
                all.addAll(List.of(names.split(", ")));
            }
        });
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("SymptomsData", all.isEmpty() ? null : Map.of("MonthData", month.toString(), "Symptoms", String.join(", ", all)));
        m.put("MonSymptomsData", list.isEmpty() ? null : list);
        return m;
    }

    private Object homeInfo(Req r) {
        UserRec rec = user(r.at(1));
        LocalDate target = date(r.at(3));
        List<Object> categories = new ArrayList<>();
        int count = Integer.parseInt(content.get("homeContentCount").getAsString());
        for (JsonElement c : array("contentCategories")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("CategoryCd", s(c.getAsJsonObject(), "CategoryCd"));
            m.put("CategoryNm", s(c.getAsJsonObject(), "CategoryNm"));
            m.put("ContentList", contents("101", s(c.getAsJsonObject(), "CategoryCd"), 0, count));
            categories.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("homeTopDatas", array(content.getAsJsonObject("banners"), "homeTop"));
        m.put("statusData", status(cycle(rec, false), target));
        m.put("Banner", array(content.getAsJsonObject("banners"), "home"));
        m.put("contentInfos", categories);
        return m;
    }

    private Object fnbInfo(Req r) {
        UserRec rec = user(r.at(1));
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, String> status = status(cycle(rec, false), date(r.at(3)));
        status.remove("Noti");
        m.put("statusData", status);
        m.put("Banner", array(content.getAsJsonObject("banners"), "menu"));
        return m;
    }

    // ---------------------------------------------------------------- contents

    /**
     * One page of a category's contents in OrderType order (101 newest first, 102 oldest first, 103 recommended:
     * BestYN first, then likes, then newest), rows after DisplayOrder {@code after}.
     */
    private List<Object> contents(String orderType, String categoryCd, int after, int size) {
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject c) -> s(c, "CreateDt"))
                .thenComparing(c -> Integer.parseInt(s(c, "ContentNo"))).reversed();
        Comparator<JsonObject> order = switch (orderType) {
            case "102" -> newest.reversed();
            case "103" -> Comparator.comparing((JsonObject c) -> !s(c, "BestYN").equals("Y"))
                    .thenComparing(c -> -likes(s(c, "ContentNo")).size()).thenComparing(newest);
            default -> newest;
        };
        List<JsonObject> sorted = objects(array("contents")).stream()
                .filter(c -> s(c, "CategoryCd").equals(categoryCd)).sorted(order).toList();
        List<Object> page = new ArrayList<>();
        for (int i = after; i < sorted.size() && i < after + size; i++) {
            JsonObject c = sorted.get(i);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("DisplayOrder", String.valueOf(i + 1));
            for (String k : new String[]{"ContentNo", "ContentTitle", "ThumbnailPath", "CommentYN"}) {
                m.put(k, s(c, k));
            }
            m.put("LikeCnt", String.valueOf(likes(s(c, "ContentNo")).size()));
            for (String k : new String[]{"CreateDt", "BestYN", "NewYN"}) {
                m.put(k, s(c, k));
            }
            page.add(m);
        }
        return page;
    }

    private Set<String> likes(String contentNo) {
        return likes.computeIfAbsent(contentNo, k -> new HashSet<>());
    }

    private Object contentInfo(Req r) {
        user(r.at(1));
        List<Object> categories = new ArrayList<>();
        for (JsonObject c : objects(array("contentCategories"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("CategoryCd", s(c, "CategoryCd"));
            m.put("CategoryNm", s(c, "CategoryNm"));
            m.put("ContentList", contents(r.at(2), s(c, "CategoryCd"), 0, pageSize));
            categories.add(m);
        }
        return Map.of("ContentInfo", categories);
    }

    private Object contentList(Req r) {
        user(r.at(1));
        JsonObject category = find(array("contentCategories"), "CategoryCd", r.at(3));
        if (category == null) {
            throw new ApiError("카테고리를 찾을 수 없습니다.");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CategoryCd", s(category, "CategoryCd"));
        m.put("CategoryNm", s(category, "CategoryNm"));
        m.put("ContentList", contents(r.at(2), r.at(3), paging(r.at(4)), pageSize));
        return Map.of("ContentInfo", List.of(m));
    }

    private JsonObject content(String contentNo) {
        JsonObject c = find(array("contents"), "ContentNo", contentNo);
        if (c == null) {
            throw new ApiError("콘텐츠를 찾을 수 없습니다.");
        }
        return c;
    }

    private List<Object> commentRows(String contentNo) {
        List<Map<String, String>> list = comments.getOrDefault(contentNo, List.of());
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> m = new LinkedHashMap<>(list.get(i));
            m.remove("UserNo");
            m.put("DisplayOrder", String.valueOf(i + 1));
            rows.add(m);
        }
        return rows;
    }

    private Object contentDetail(Req r) {
        UserRec rec = user(r.at(1));
        JsonObject c = content(r.at(2));
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"ContentNo", "ContentTitle", "ThumbnailPath", "CommentYN", "SharedCnt", "SharedImage", "CreateDt"}) {
            m.put(k, s(c, k));
        }
        m.put("ContentUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/pages/content/" + s(c, "ContentNo"));
        Set<String> liked = likes(s(c, "ContentNo"));
        m.put("LikeCnt", String.valueOf(liked.size()));
        m.put("LikeYN", liked.contains(rec.info.get("UserNo")) ? "Y" : "N");
        List<Object> rows = commentRows(s(c, "ContentNo"));
        m.put("CommCnt", String.valueOf(rows.size()));
        m.put("CommentList", rows);
        m.put("ContentComment", rows);
        return m;
    }

    /** Toggles the user's like; RegYN "Y" when now liked. */
    private Object setContentLike(Req r) {
        UserRec rec = user(r.at(1));
        Set<String> liked = likes(s(content(r.at(2)), "ContentNo"));
        String userNo = rec.info.get("UserNo");
        boolean now = !liked.remove(userNo) && liked.add(userNo);
        return Map.of("RegYN", now ? "Y" : "N", "LikeCnt", String.valueOf(liked.size()));
    }

    /** PagingNo "999" (the only value the app sends) = the whole list; otherwise a page after PagingNo. */
    private Object commentList(Req r) {
        user(r.at(1));
        List<Object> rows = commentRows(s(content(r.at(2)), "ContentNo"));
        int after = r.at(3).equals("999") ? 0 : paging(r.at(3));
        int to = r.at(3).equals("999") ? rows.size() : Math.min(rows.size(), after + pageSize);
        return Map.of("ContentComment", rows.subList(Math.min(after, to), to), "CommCnt", String.valueOf(rows.size()));
    }

    private Object addComment(Req r) {
        UserRec rec = user(r.field("InfoType"));
        JsonObject c = content(r.field("ContentNo"));
        if (!s(c, "CommentYN").equals("Y")) {
            throw new ApiError("댓글을 달 수 없는 콘텐츠입니다.");
        }
        if (r.field("CommentMsg").isBlank()) {
            throw new ApiError("댓글 내용을 입력해 주세요.");
        }
        Map<String, String> comment = new LinkedHashMap<>();
        comment.put("CommentNo", String.valueOf(nextCommentNo++));
        comment.put("UserId", rec.info.get("UserId"));
        comment.put("UserNo", rec.info.get("UserNo"));
        comment.put("CommCreateDt", LocalDateTime.now().format(DATE_TIME));
        comment.put("CommentMsg", r.field("CommentMsg"));
        comments.computeIfAbsent(s(c, "ContentNo"), k -> new ArrayList<>()).add(comment);
        return Map.of();
    }

    /** The comment with CommentNo, owned by the requesting user. */
    private Map<String, String> ownComment(Req r) {
        UserRec rec = user(r.field("InfoType"));
        for (List<Map<String, String>> list : comments.values()) {
            for (Map<String, String> comment : list) {
                if (comment.get("CommentNo").equals(r.field("CommentNo"))) {
                    if (!comment.get("UserNo").equals(rec.info.get("UserNo"))) {
                        throw new ApiError("본인이 작성한 댓글만 변경할 수 있습니다.");
                    }
                    return comment;
                }
            }
        }
        throw new ApiError("댓글을 찾을 수 없습니다.");
    }

    private Object modifyComment(Req r) {
        ownComment(r).put("CommentMsg", r.field("CommentMsg"));
        return Map.of();
    }

    private Object removeComment(Req r) {
        Map<String, String> comment = ownComment(r);
        comments.values().forEach(list -> list.remove(comment));
        return Map.of();
    }

    // ---------------------------------------------------------------- events, notices, pushes, store, samples

    /** Events of a category, newest start first, rows after DisplayOrder {@code after}. */
    private List<Object> events(String categoryCd, int after) {
        List<JsonObject> sorted = objects(array("events")).stream().filter(e -> s(e, "CategoryCd").equals(categoryCd))
                .sorted(Comparator.comparing((JsonObject e) -> s(e, "EventStartDt"))
                        .thenComparing(e -> Integer.parseInt(s(e, "EventNo"))).reversed()).toList();
        List<Object> page = new ArrayList<>();
        for (int i = after; i < sorted.size() && i < after + pageSize; i++) {
            JsonObject e = sorted.get(i).deepCopy();
            e.remove("CategoryCd");
            e.addProperty("DisplayOrder", String.valueOf(i + 1));
            page.add(e);
        }
        return page;
    }

    private Object eventList(Req r) {
        user(r.at(1));
        List<Object> categories = new ArrayList<>();
        for (JsonObject c : objects(array("eventCategories"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("CategoryCd", s(c, "CategoryCd"));
            m.put("CategoryNm", s(c, "CategoryNm"));
            m.put("EventInfo", events(s(c, "CategoryCd"), 0));
            categories.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Banner", array(content.getAsJsonObject("banners"), "event"));
        m.put("EventInfoAll", categories);
        return m;
    }

    private Object eventListPaging(Req r) {
        user(r.at(2));
        JsonObject category = find(array("eventCategories"), "CategoryCd", r.at(1));
        if (category == null) {
            throw new ApiError("카테고리를 찾을 수 없습니다.");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CategoryCd", s(category, "CategoryCd"));
        m.put("CategoryNm", s(category, "CategoryNm"));
        m.put("EventInfo", events(r.at(1), paging(r.at(3))));
        return m;
    }

    /** Event detail; each view counts into ReadCnt. */
    private Object eventData(Req r) {
        user(r.at(1));
        JsonObject e = find(array("events"), "EventNo", r.at(2));
        if (e == null) {
            throw new ApiError("이벤트를 찾을 수 없습니다.");
        }
        int reads = eventReads.merge(s(e, "EventNo"), 1, Integer::sum);
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : new String[]{"EventNo", "EventTitle", "EventType", "EventDetailPath", "MoveUrl"}) {
            m.put(k, s(e, k));
        }
        m.put("ReadCnt", String.valueOf(reads));
        return m;
    }

    /** Notices: pinned (MainYN=Y) first, then newest first. */
    private List<JsonObject> notices() {
        return objects(array("notices")).stream()
                .sorted(Comparator.comparing((JsonObject n) -> !s(n, "MainYN").equals("Y"))
                        .thenComparing(Comparator.comparing((JsonObject n) -> s(n, "CreateDt")).reversed())).toList();
    }

    private String noticeReadYN(UserRec rec, String boardNo) {
        return noticeReads.getOrDefault(boardNo, Set.of()).contains(rec.info.get("UserNo")) ? "Y" : "N";
    }

    private Object noticeList(Req r) {
        UserRec rec = user(r.at(1));
        List<JsonObject> sorted = notices();
        List<Object> page = new ArrayList<>();
        int after = paging(r.at(2));
        for (int i = after; i < sorted.size() && i < after + pageSize; i++) {
            JsonObject n = sorted.get(i);
            Map<String, String> m = new LinkedHashMap<>();
            for (String k : new String[]{"BoardNo", "BoardTitle", "MainYN"}) {
                m.put(k, s(n, k));
            }
            m.put("DisplayOrder", String.valueOf(i + 1));
            m.put("ReadYN", noticeReadYN(rec, s(n, "BoardNo")));
            m.put("CreateDt", s(n, "CreateDt"));
            page.add(m);
        }
        return Map.of("BoardInfo", page);
    }

    /** PreviousNo / NextNo are the neighbours in the list order ("0" = none). */
    private Object noticeDetail(Req r) {
        UserRec rec = user(r.at(2));
        List<JsonObject> sorted = notices();
        int i = 0;
        while (i < sorted.size() && !s(sorted.get(i), "BoardNo").equals(r.at(1))) {
            i++;
        }
        if (i == sorted.size()) {
            throw new ApiError("공지사항을 찾을 수 없습니다.");
        }
        JsonObject n = sorted.get(i);
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : new String[]{"BoardNo", "BoardTitle", "BoardImagePath", "BoardContent", "MainYN"}) {
            m.put(k, s(n, k));
        }
        m.put("ReadYN", noticeReadYN(rec, s(n, "BoardNo")));
        m.put("PreviousNo", i > 0 ? s(sorted.get(i - 1), "BoardNo") : "0");
        m.put("NextNo", i + 1 < sorted.size() ? s(sorted.get(i + 1), "BoardNo") : "0");
        m.put("CreateDt", s(n, "CreateDt"));
        m.put("ReadCnt", String.valueOf(noticeReads.getOrDefault(s(n, "BoardNo"), Set.of()).size()));
        return m;
    }

    private Object setNoticeRead(Req r) {
        UserRec rec = user(r.at(2));
        if (find(array("notices"), "BoardNo", r.at(1)) == null) {
            throw new ApiError("공지사항을 찾을 수 없습니다.");
        }
        noticeReads.computeIfAbsent(r.at(1), k -> new HashSet<>()).add(rec.info.get("UserNo"));
        return Map.of();
    }

    /** Push messages of everyone (no UserNo in the data) or of this user, newest first. */
    private List<JsonObject> pushes(UserRec rec) {
        return objects(array("pushMessages")).stream()
                .filter(p -> !p.has("UserNo") || s(p, "UserNo").equals(rec.info.get("UserNo")))
                .sorted(Comparator.comparing((JsonObject p) -> s(p, "MessageSendDt")).reversed()).toList();
    }

    private String unreadPushCount(UserRec rec) {
        return String.valueOf(pushes(rec).stream().filter(p -> !rec.readPush.contains(s(p, "MessageSeq"))).count());
    }

    private Object pushList(Req r) {
        UserRec rec = user(r.at(1));
        List<JsonObject> sorted = pushes(rec);
        List<Object> page = new ArrayList<>();
        int after = paging(r.at(2));
        for (int i = after; i < sorted.size() && i < after + pageSize; i++) {
            JsonObject p = sorted.get(i).deepCopy();
            p.remove("UserNo");
            p.addProperty("DisplayOrder", String.valueOf(i + 1));
            p.addProperty("ReadYN", rec.readPush.contains(s(p, "MessageSeq")) ? "Y" : "N");
            page.add(p);
        }
        return Map.of("PushInfo", page);
    }

    /** Marks the message read; ReadCnt = the user's unread count afterwards. */
    private Object setPushRead(Req r) {
        UserRec rec = user(r.at(1));
        if (pushes(rec).stream().noneMatch(p -> s(p, "MessageSeq").equals(r.at(2)))) {
            throw new ApiError("알림을 찾을 수 없습니다.");
        }
        rec.readPush.add(r.at(2));
        return Map.of("ReadCnt", unreadPushCount(rec));
    }

    private Object storeInfo(Req r) {
        user(r.at(1));
        List<Object> list = new ArrayList<>();
        List<JsonObject> goods = objects(array("store"));
        for (int i = 0; i < goods.size(); i++) {
            JsonObject g = goods.get(i).deepCopy();
            g.addProperty("DisplayOrder", String.valueOf(i + 1));
            list.add(g);
        }
        return Map.of("StoreInfo", list);
    }

    private Object sampleInfo(Req r) {
        UserRec rec = user(r.at(1));
        JsonObject group = content.getAsJsonObject("sampleGroup").deepCopy();
        JsonArray samples = group.getAsJsonArray("SampleList");
        for (int i = 0; i < samples.size(); i++) {
            samples.get(i).getAsJsonObject().addProperty("DisplayOrder", String.valueOf(i + 1));
        }
        boolean already = sampleRequests.stream().anyMatch(q -> q.get("UserNo").equals(rec.info.get("UserNo"))
                && q.get("SampleGroupNo").equals(s(group, "SampleGroupNo")));
        group.addProperty("IsAlReadyYN", already ? "Y" : "N");
        return group;
    }

    /** Body InfoType1..7, each Base64-url: group no, user id, name, mobile, zip code, address, goods ("|"). */
    private Object requestSample(Req r) {
        String groupNo = decode(r.field("InfoType1"));
        UserRec rec = user(r.field("InfoType2"));
        if (!s(content.getAsJsonObject("sampleGroup"), "SampleGroupNo").equals(groupNo)) {
            throw new ApiError("샘플 정보를 찾을 수 없습니다.");
        }
        if (sampleRequests.stream().anyMatch(q -> q.get("UserNo").equals(rec.info.get("UserNo"))
                && q.get("SampleGroupNo").equals(groupNo))) {
            throw new ApiError("이미 샘플을 신청하셨습니다.");
        }
        Map<String, String> request = new LinkedHashMap<>();
        request.put("SampleGroupNo", groupNo);
        request.put("UserNo", rec.info.get("UserNo"));
        String[] names = {"Name", "Mobile", "ZipCode", "Address", "Goods"};
        for (int i = 0; i < names.length; i++) {
            request.put(names[i], decode(r.form().getOrDefault("InfoType" + (i + 3), "")));
        }
        request.put("RequestDt", LocalDateTime.now().format(DATE_TIME));
        sampleRequests.add(request);
        return Map.of();
    }

    // ---------------------------------------------------------------- helpers

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text, LOOSE_DATE);
        } catch (RuntimeException e) {
            throw new ApiError("날짜 형식이 올바르지 않습니다.");
        }
    }

    private static int paging(String pagingNo) {
        try {
            return Math.max(0, Integer.parseInt(pagingNo));
        } catch (NumberFormatException e) {
            throw new ApiError("잘못된 페이지 번호입니다.");
        }
    }

    private static String dayName(LocalDate d) {
        return String.valueOf(DAY_NAMES.charAt(d.getDayOfWeek().getValue() - 1));
    }

    private JsonArray array(String name) {
        return content.getAsJsonArray(name);
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.getAsJsonArray(name);
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject o : objects(array)) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
