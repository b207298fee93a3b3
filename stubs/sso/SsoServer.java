// Stand-in for the sign-in (SSO) server the app talks to through App.ssoHost, written from the app's
// callers (SSOActivity, InitActivity, TermsActivity, SampleRequestActivity, SettingFragment,
// WebViewerActivity and the SSO models). Not the real service: plain pages and an in-memory store.
package sso;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in stand-in.
 * <ul>
 * <li>GET {@code login?client_id=..&return_url=..&site_code=MYGF&state=..} (and {@code account/join?..}) without
 * {@code user_id}: an HTML form (user id, name, mobile) that submits to the same page with GET.</li>
 * <li>The same GET with {@code user_id=x} (optional {@code name}, {@code mobile}, {@code marketing=Y}, {@code push=Y}):
 * creates or updates the account, hands out a login key and answers 302 to
 * {@code <return_url>?state=..&id_token=<JWT>&access_token=..&refresh_token=..&expires_in=3600}.
 * The JWT is unsigned (alg none) with claims user_id, name, login_key.</li>
 * <li>GET {@code login?..&login_key=k} with a known key: 302 to return_url the same way (relative URLs stay on this host).</li>
 * <li>POST {@code /api/v1/auto/login/check} (site_code, login_key), {@code api/v1/MYGF/user-detail} (jsonEnc),
 * {@code api/v1/logout} (login_key).</li>
 * <li>Plain pages {@code terms/mygf/terms}, {@code terms/mygf/marketing}, {@code terms/brand}, {@code user/terms}.</li>
 * </ul>
 */
public class SsoServer {

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    /** user_id → account fields (user_id, name, mobile, marketing_agree, adinfo_receive). */
    private final Map<String, Map<String, String>> accounts = new HashMap<>();
    /** login_key → user_id. */
    private final Map<String, String> loginKeys = new HashMap<>();

    private SsoServer(HttpServer server) {
        this.server = server;
    }

    public static SsoServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        SsoServer sso = new SsoServer(http);
        http.createContext("/", sso::handle);
        http.start();
        return sso;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(18081);
        System.out.println("sign-in stand-in on http://127.0.0.1:18081/");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            switch (path) {
                case "/login", "/account/join" -> loginPage(ex, path, query);
                case "/api/v1/auto/login/check" -> autoLoginCheck(ex, form(ex));
                case "/api/v1/MYGF/user-detail" -> userDetail(ex, form(ex));
                case "/api/v1/logout" -> logout(ex, form(ex));
                case "/terms/mygf/terms" -> page(ex, "서비스 이용약관", "<p>서비스 이용약관 본문입니다.</p>");
                case "/terms/mygf/marketing" -> page(ex, "마케팅 정보 수신 동의", "<p>마케팅 정보 수신 동의 본문입니다.</p>");
                case "/terms/brand" -> page(ex, "개인정보 처리방침", "<p>개인정보 처리방침 본문입니다.</p>");
                case "/user/terms" -> page(ex, "약관 동의 관리",
                        "<p>마케팅 정보 수신 동의를 관리합니다.</p>"
                                + "<button onclick=\"window.elle &amp;&amp; elle.sendEventResult('0000')\">확인</button>");
                default -> send(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private void loginPage(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        String returnUrl = q.getOrDefault("return_url", "");
        String userId = q.get("login_key") != null ? loginKeys.get(q.get("login_key")) : null;
        String loginKey = q.get("login_key");
        if (userId == null && q.get("user_id") != null && !q.get("user_id").isEmpty()) {
            userId = q.get("user_id");
            Map<String, String> account = accounts.computeIfAbsent(userId, k -> new HashMap<>());
            account.put("user_id", userId);
            account.put("name", nonEmpty(q.get("name"), account.getOrDefault("name", userId)));
            account.put("mobile", nonEmpty(q.get("mobile"), account.getOrDefault("mobile", "")));
            account.put("marketing_agree", "Y".equals(q.get("marketing")) ? "Y" : account.getOrDefault("marketing_agree", "N"));
            account.put("adinfo_receive", "Y".equals(q.get("push")) ? "APPPUSH" : account.getOrDefault("adinfo_receive", ""));
            loginKey = UUID.randomUUID().toString();
            loginKeys.put(loginKey, userId);
        }
        if (userId == null) {
            String hidden = hidden("client_id", q) + hidden("return_url", q) + hidden("site_code", q) + hidden("state", q);
            page(ex, path.equals("/login") ? "로그인" : "회원가입",
                    "<form method=\"get\" action=\"" + path.substring(path.lastIndexOf('/') + 1) + "\">" + hidden
                            + "<p><label>아이디 <input name=\"user_id\"></label></p>"
                            + "<p><label>이름 <input name=\"name\"></label></p>"
                            + "<p><label>휴대폰 <input name=\"mobile\"></label></p>"
                            + "<p><button type=\"submit\">확인</button></p></form>");
            return;
        }
        if (returnUrl.startsWith("/")) {
            returnUrl = "http://" + ex.getRequestHeaders().getFirst("Host") + returnUrl;
        }
        String location = returnUrl + (returnUrl.contains("?") ? "&" : "?")
                + "state=" + enc(q.getOrDefault("state", ""))
                + "&id_token=" + enc(jwt(userId, loginKey))
                + "&access_token=" + enc(UUID.randomUUID().toString())
                + "&refresh_token=" + enc(UUID.randomUUID().toString())
                + "&expires_in=3600";
        ex.getResponseHeaders().set("Location", location);
        send(ex, 302, "text/plain", "");
    }

    private void autoLoginCheck(HttpExchange ex, Map<String, String> f) throws IOException {
        String userId = loginKeys.get(f.getOrDefault("login_key", ""));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("login", userId != null);
        r.put("autoLogin", userId != null ? "Y" : "N");
        r.put("message", userId != null ? "" : "로그인 정보가 없습니다.");
        r.put("id_token", userId != null ? jwt(userId, f.get("login_key")) : "");
        r.put("access_token", userId != null ? UUID.randomUUID().toString() : "");
        r.put("refresh_token", userId != null ? UUID.randomUUID().toString() : "");
        r.put("expires_in", userId != null ? "3600" : "");
        r.put("token_type", "Bearer");
        json(ex, r);
    }

    private void userDetail(HttpExchange ex, Map<String, String> f) throws IOException {
        Map<String, String> account = accounts.get(userIdFromJsonEnc(f.getOrDefault("jsonEnc", "")));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("rt_code", account != null ? "0000" : "9999");
        r.put("rt_msg", account != null ? "success" : "사용자 정보가 없습니다.");
        if (account != null) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("mobile", account.get("mobile"));
            d.put("name", account.get("name"));
            d.put("user_gender", "F");
            d.put("birth_dt", "");
            d.put("join_type", 1);
            d.put("user_id", account.get("user_id"));
            d.put("marketing_agree", account.get("marketing_agree"));
            d.put("adinfo_receive", account.get("adinfo_receive"));
            r.put("data", d);
        }
        json(ex, r);
    }

    private void logout(HttpExchange ex, Map<String, String> f) throws IOException {
        json(ex, Map.of("logout", loginKeys.remove(f.getOrDefault("login_key", "")) != null));
    }

    /**
     * The app pre-encodes jsonEnc (App.generateSsoUserDetailId). Accepted forms, after the form decoding: a JSON
     * object with user_id, the Base64-url of such a JSON or of the plain id, or the plain user id.
     */
    private String userIdFromJsonEnc(String value) {
        String v = value.trim();
        String fromJson = userIdFromJson(v);
        if (fromJson != null) {
            return fromJson;
        }
        try {
            String decoded = new String(Base64.getUrlDecoder().decode(v.replace(' ', '-').replace('+', '-').replace('/', '_')),
                    StandardCharsets.UTF_8);
            fromJson = userIdFromJson(decoded);
            if (fromJson != null) {
                return fromJson;
            }
            if (accounts.containsKey(decoded)) {
                return decoded;
            }
        } catch (IllegalArgumentException ignored) {
            // not Base64: the value itself is the id
        }
        return v;
    }

    private static String userIdFromJson(String text) {
        if (!text.startsWith("{")) {
            return null;
        }
        try {
            JsonElement id = JsonParser.parseString(text).getAsJsonObject().get("user_id");
            return id == null ? null : id.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String nonEmpty(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    private String jwt(String userId, String loginKey) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("user_id", userId);
        claims.put("name", accounts.get(userId).get("name"));
        claims.put("login_key", loginKey);
        claims.put("iat", System.currentTimeMillis() / 1000);
        claims.put("exp", System.currentTimeMillis() / 1000 + 3600);
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString("unsigned".getBytes(StandardCharsets.UTF_8));
    }

    private String hidden(String name, Map<String, String> q) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + html(q.getOrDefault(name, "")) + "\">";
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        return parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private void page(HttpExchange ex, String title, String body) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1>" + body + "</body></html>");
    }

    private void json(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }
}
