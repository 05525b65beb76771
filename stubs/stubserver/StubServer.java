// Stand-in for the app's own API server (HTTP on loopback) and its WebSocket push server.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point: {@code StubServer s = StubServer.start(); s.applyToApp();} before the app starts,
 * {@code s.stop()} after. Every endpoint of the app's API interfaces is served at its ApiUrls prefix
 * and answered in the envelope {"code":0,"msg":"","data":...}; paths under "token/" need the
 * "token" header of a logged-in passenger (else code 10001). The JDK's HttpServer serves, because
 * MockWebServer extends a JUnit class that the main class path lacks.
 */
public final class StubServer {
    static final String P = "/api/v1/passenger/", T = P + "token/", O = T + "order/",
            C = "/api/v1/common/", V2 = "/api/v2/passenger/";

    /** One endpoint: gives the reply's data or throws Fail. */
    interface Api {
        Object call(Req q);
    }

    /** A reply whose code is not 0. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    public final Store store = new Store();
    final Trips trips;
    final PushServer push;
    private final Map<String, Api> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String baseUrl;

    /** The centre (lat, lng) of an open city given by name or ad code, for the map stand-ins; null for another city. */
    public static double[] cityCentre(String city) {
        for (Object[] c : Seed.CITIES) if (c[0].equals(city) || c[1].equals(city) || c[1].equals(city + "市")) return new double[]{(double) c[2], (double) c[3]};
        return null;
    }

    public static StubServer start() {
        return start(0, 0);
    }

    /** Port 0 takes a free port. */
    public static StubServer start(int httpPort, int socketPort) {
        try {
            return new StubServer(httpPort, socketPort);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer(int httpPort, int socketPort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        baseUrl = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort();
        Seed.load(store, baseUrl);
        trips = new Trips(this);
        push = new PushServer(this, new InetSocketAddress(loopback, socketPort));
        new Accounts(this);
        new Rides(this);
        new Carpools(this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        push.begin();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getSocketUrl() {
        return "ws://" + push.getAddress().getAddress().getHostAddress() + ":" + push.getPort();
    }

    /** Points the app at this server: the system properties that common.Application reads. */
    public StubServer applyToApp() {
        System.setProperty("passenger.api.url", getBaseUrl());
        System.setProperty("passenger.socket.url", getSocketUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        trips.stop();
        try {
            push.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The last SMS code sent to this mobile (what the passenger reads from the message). */
    public String identifyCode(String mobile) {
        JSONObject row = store.find("smsCode", "mobile", mobile);
        return row == null ? null : row.getString("code");
    }

    /** Back to the seed data and the default driver timing, as a newly started server. */
    public void reset() {
        synchronized (store) {
            store.clear();
            Seed.load(store, baseUrl);
        }
        setTiming(Long.getLong("stubserver.acceptDelay", 2000), Long.getLong("stubserver.stepDelay", 0));
    }

    /** Delays of the driver, in ms: taking a new order, and each later step (0: only by advance). */
    public void setTiming(long acceptMillis, long stepMillis) {
        trips.acceptDelay = acceptMillis;
        trips.stepDelay = stepMillis;
    }

    /** Moves the order one step on (taken, set out, arrived, started, finished); false at the end. */
    public boolean advance(String orderUuid) {
        return trips.advance(orderUuid);
    }

    /** The payment provider's notice: settles the open trade named by its uuid, its order or its recharge amount. */
    public boolean confirmPayment(String orderOrRechargeUuid) {
        synchronized (store) {
            return Accounts.settle(this, orderOrRechargeUuid);
        }
    }

    void on(String path, Api api) {
        routes.put(path, api);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = "application/json; charset=UTF-8";
        byte[] out;
        if (path.startsWith("/h5/")) {
            type = "text/html; charset=UTF-8";
            out = page(path.substring(4));
        } else if (path.equals("/yue/share_passenger")) {
            type = "text/html; charset=UTF-8";
            out = invitePage();
        } else if (path.startsWith("/files/")) {
            JSONObject file = store.get("file", path.substring(7));
            type = file == null ? type : file.getString("type");
            out = file == null ? null : file.getBytes("bytes");
        } else {
            out = JSON.toJSONBytes(answer(path, ex.getRequestHeaders().getFirst("token"),
                    ex.getRequestHeaders().getFirst("Content-Type"), body));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private JSONObject answer(String path, String token, String contentType, byte[] body) {
        JSONObject reply = new JSONObject(true);
        try {
            Api api = routes.get(path);
            if (api == null) throw new Fail(404, "接口不存在：" + path);
            Object data;
            synchronized (store) {
                Req q = new Req(this, token, contentType, body);
                if (path.contains("/token/")) q.me();
                data = api.call(q);
            }
            reply.put("code", 0);
            reply.put("msg", "成功");
            reply.put("data", data);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
            reply.put("data", f.data);
        }
        return reply;
    }

    /** The invite page: each button hands the invitation to the app's "share" bridge for one platform. */
    private byte[] invitePage() {
        String link = JSON.toJSONString(Store.o("linkTitle", "邀请好友", "linkContent", "注册即送新人立减券",
                "linkUrl", baseUrl + "/h5/activity", "linkImg", ""));
        StringBuilder more = new StringBuilder("<script>var link = '" + link + "';</script>");
        String[][] buttons = {{"wechat", "微信好友"}, {"friends", "朋友圈"}, {"qq", "QQ"}, {"spaceQ", "QQ空间"}};
        for (String[] b : buttons) more.append("<button onclick=\"share.").append(b[0]).append("(link)\">").append(b[1]).append("</button>");
        return html("邀请好友", "好友注册即送新人立减券。", more.toString());
    }

    /** An agreement, rule or help page named by its key. */
    private byte[] page(String key) {
        JSONObject p = store.find("page", "key", key);
        // The app's own page paths (/h5/common/about...) end in the page's key.
        if (p == null) p = store.find("page", "key", key.substring(key.lastIndexOf('/') + 1));
        return p == null ? null : html(p.getString("title"), p.getString("text"), "");
    }

    /** A plain page: the title, a paragraph and what follows it. */
    private static byte[] html(String title, String text, String more) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p>" + more + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
