/*
 * Stand-in for the app's backend server (net/ApiService; base URL in ApiNet, full URL in
 * ApiManager.getPrice2), written from the app's callers: an HTTP server on 127.0.0.1 with only
 * the endpoints the app calls, answering {code, msg, data} as ApiResponse reads it (200: success).
 * Switches, limits and VIP prices come from settings.json beside this file (class path resource
 * backend/settings.json, else the file named by -Dbackend.settings, else
 * stubs/backend/settings.json). File passwords are stored in memory under the file's MD5.
 * Sign-in and billing are stand-ins: a QQ openid or WeChat code signs in as a member (made at its
 * first sign-in, found later), never VIP; orders are created but never paid: only test code marks
 * one paid (the map "paid"), and only that makes its member VIP.
 * Run: java backend.BackendServer [port]  (0 or none: a free port); prints the bound base URL,
 * which the app takes as -Dunzip.api.base=<URL>. Tests: start(0) returns that URL; stop().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    /** ApiResponse.isSuccess means code 200. */
    static final int OK = 200, FAIL = 500;

    private static final Gson GSON = new Gson();
    private static final Map<String, Map<String, Object>> passwords = new ConcurrentHashMap<>();
    private static final Map<String, String> orders = new ConcurrentHashMap<>();
    /** Order number to the query's answer (v_t: VIP until, ms; m_id): no endpoint writes it. */
    private static final Map<String, Map<String, Object>> paid = new ConcurrentHashMap<>();
    /** "qq:" + openid or "wx:" + code to the member id made at its first sign-in. */
    private static final Map<String, String> members = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger();
    private static HttpServer server;
    private static JsonObject settings;

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Starts the server on 127.0.0.1 (port 0: a free one) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            settings = loadSettings();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", BackendServer::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static JsonObject loadSettings() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("settings.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get(System.getProperty("backend.settings", "stubs/backend/settings.json")));
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            Object answer = answer(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), p);
            byte[] out = answer == null ? new byte[0] : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private static Object answer(String request, Map<String, String> p) {
        switch (request) {
            case "GET /service/api/functionSwitch": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("aBoolean", settings.get("showDiscuss"));
                m.put("aBooleanAd", settings.get("showAdvert"));
                m.put("aBooleanAgreement", false);
                m.put("aBooleanForceUpdate", false);
                m.put("aBooleanView", false);
                m.put("aBooleanVip", settings.get("showVip"));
                m.put("appId", 1);
                m.put("forceUpdateDesc", false);
                m.put("functionName", p.getOrDefault("functionName", ""));
                m.put("packageName", p.getOrDefault("packageName", ""));
                m.put("versionNumber", p.getOrDefault("versionNumber", ""));
                return ok(m);
            }
            case "GET /service/api/iosFunctionSwitch": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", 1);
                m.put("packageName", p.getOrDefault("packageName", ""));
                m.put("functionName", "");
                m.put("versionNumber", 0);
                m.put("times", settings.get("times"));
                m.put("responseTimestamp", System.currentTimeMillis());
                m.put("videoTimes", settings.get("videoTimes"));
                m.put("giftTimes", settings.get("giftTimes"));
                return ok(m);
            }
            case "POST /fileMd5/add": {
                String md5 = p.get("fileMd5"), password = p.get("password");
                if (md5 == null || md5.isEmpty() || password == null || password.isEmpty()) {
                    return fail("fileMd5 and password are required");
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("fileMd5", md5);
                m.put("id", ids.incrementAndGet());
                m.put("password", password);
                passwords.put(md5, m);
                return ok("ok");
            }
            case "POST /fileMd5/query": {
                Map<String, Object> m = passwords.get(p.getOrDefault("fileMd5", ""));
                return m == null ? fail("no password for this file") : ok(m);
            }
            case "GET /unzip/initV3":
                return ok(settings.get("prices"));
            case "POST /unzip/getVipMember": {
                String memberId = p.getOrDefault("memberId", "");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("isVIP", false);
                m.put("memberId", memberId);
                m.put("mobile", "");
                m.put("v_t", 0);
                paid.forEach((no, order) -> {
                    if (memberId.equals(orders.get(no))) {
                        m.put("isVIP", true);
                        m.put("v_t", order.get("v_t"));
                    }
                });
                return ok(m);
            }
            case "POST /unzip/wx_login":
            case "POST /unzip/qq_login": {
                boolean qq = request.endsWith("qq_login");
                String id = p.get(qq ? "openid" : "code");
                if (id == null || id.isEmpty()) {
                    return fail(qq ? "openid is required" : "code is required");
                }
                Map<String, Object> wx = new LinkedHashMap<>();
                wx.put("openid", id);
                wx.put("nickname", p.get("nickname"));
                wx.put("headimgurl", p.get("figureurl_qq_1"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("wx", wx);
                m.put("openId", id);
                m.put("needWxLogin", false);
                m.put("v_t", 0);
                m.put("isVIP", false);
                m.put("memberId", members.computeIfAbsent((qq ? "qq:" : "wx:") + id, k -> "M" + ids.incrementAndGet()));
                return ok(m);
            }
            case "POST /unzip/ali_pay":
            case "POST /unzip/wechat_pay": {
                if (!hasPrice(p.get("priceId"))) {
                    return fail("no such price");
                }
                String no = "U" + System.currentTimeMillis() + ids.incrementAndGet();
                orders.put(no, p.getOrDefault("memberId", ""));
                Map<String, Object> m = new LinkedHashMap<>();
                if (request.endsWith("ali_pay")) {
                    m.put("order_info", "out_trade_no=" + no);
                } else {
                    Map<String, Object> info = new LinkedHashMap<>();
                    // The app's WeChat app id (BaseApplication); no real merchant or signature.
                    info.put("appid", "YOUR_WECHAT_APP_ID");
                    info.put("partnerid", "stand-in");
                    info.put("prepayid", no);
                    info.put("packageX", "Sign=WXPay");
                    info.put("noncestr", no);
                    info.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    info.put("sign", "stand-in");
                    m.put("order_info", info);
                }
                m.put("order_no", no);
                return ok(m);
            }
            case "POST /unzip/queryOrder": {
                String no = p.getOrDefault("orderNo", "");
                return paid.containsKey(no) ? ok(paid.get(no))
                        : fail(orders.containsKey(no) ? "order not paid" : "no such order");
            }
            default:
                return null;
        }
    }

    private static boolean hasPrice(String id) {
        for (JsonElement e : (JsonArray) settings.get("prices")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> ok(Object data) {
        return response(OK, "success", data);
    }

    private static Map<String, Object> fail(String msg) {
        return response(FAIL, msg, null);
    }

    private static Map<String, Object> response(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }
}
