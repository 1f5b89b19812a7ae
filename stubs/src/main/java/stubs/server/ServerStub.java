// Stands in for the app's real server: a small HTTP server answering the app's Retrofit endpoints
// with the envelope the app reads, computed from what it holds in memory and what it was sent.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server stand-in. Every answer is HTTP 200 with {"respCode","respMsg","data"}; "200" is
 * success, "401" means the u-token names no logged-in user. Paths the stand-in does not serve get
 * HTTP 404.
 *
 * <pre>
 * ServerStub server = ServerStub.start(0);   // 0 = any free port
 * String base = server.url();                // "http://127.0.0.1:PORT/"
 * server.stop();
 * </pre>
 */
public class ServerStub {

    /** One endpoint: answers the data of the envelope, an {@link Answer}, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Call call);
    }

    /** Data with a message other than the default one. */
    public static class Answer {
        final String message;
        final Object data;

        Answer(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].startsWith("{") && segments[i].endsWith("}")) {
                    vars.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store = new Store();
    final Countries countries = new Countries(this);
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private boolean log;

    private ServerStub(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "server-stub");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        new AccountApi(this).register();
        countries.register();
        new HomeApi(this).register();
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 = any free port). */
    public static ServerStub start(int port) {
        try {
            ServerStub server = new ServerStub(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ServerStub server = start(port);
        server.log = true;
        server.seedDemoContent();
        System.out.println("Server stand-in listening on " + server.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app should use, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------- for tests

    /** The code the SMS gateway last sent to phone (null if none), as a gateway log would show it. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.SmsCode sms = null;
            for (Store.SmsCode sent : store.smsLog) {
                if (sent.phone.equals(phone)) {
                    sms = sent;
                }
            }
            return sms == null ? null : sms.code;
        }
    }

    /** Adds a personal account in China (+86); the returned user's fields may be changed. */
    public User addUser(String phone, String password) {
        synchronized (store) {
            if (store.usersByPhone.containsKey(phone)) {
                throw new IllegalStateException("Phone already registered: " + phone);
            }
            User user = store.addUser(phone);
            user.password = password;
            user.userType = User.PERSONAL;
            user.countryCode = "CN";
            user.countryNation = "86";
            user.nickName = AccountApi.defaultNickName(phone);
            return user;
        }
    }

    /** The account registered under phone, or null. */
    public User user(String phone) {
        synchronized (store) {
            return store.usersByPhone.get(phone);
        }
    }

    /** Makes WeChat answer the authorization code with the given WeChat user (good once). */
    public void addWeChatCode(String code, String wechatUserId) {
        synchronized (store) {
            store.weChatCodes.put(code, wechatUserId);
        }
    }

    /** After this, calls with token answer "401". */
    public void expireToken(String token) {
        synchronized (store) {
            store.sessions.remove(token);
        }
    }

    /** After this, calls with any token issued so far answer "401". */
    public void expireAllTokens() {
        synchronized (store) {
            store.sessions.clear();
        }
    }

    /** True while token names a session. */
    public boolean isTokenValid(String token) {
        synchronized (store) {
            return store.sessions.containsKey(token);
        }
    }

    /** Adds a home banner ad: type 1 opens linkUrl, any other type the coupon list. */
    public void addAd(String pic, int type, String linkUrl) {
        synchronized (store) {
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("id", store.nextContentId());
            ad.put("pic", pic);
            ad.put("type", type);
            ad.put("linkUrl", linkUrl);
            store.ads.add(ad);
        }
    }

    /** Adds a business card of the home screen. */
    public void addBusiness(String title, String description, String logo) {
        synchronized (store) {
            Map<String, Object> business = new LinkedHashMap<>();
            business.put("id", store.nextContentId());
            business.put("title", title);
            business.put("description", description);
            business.put("logo", logo);
            store.businesses.add(business);
        }
    }

    /** Adds an information item (newest first in the list). */
    public void addInformation(String title, String brief, String img) {
        synchronized (store) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", store.nextContentId());
            item.put("title", title);
            item.put("brief", brief);
            item.put("img", img);
            store.information.add(0, item);
        }
    }

    /** A little home content for running the app by hand: 2 ads, 2 business cards, 25 information items. */
    public void seedDemoContent() {
        addAd(url() + "static/ad/1.png", 1, url() + "static/ad/1.html");
        addAd(url() + "static/ad/2.png", 2, null);
        addBusiness("Parcel delivery", "Send parcels abroad", url() + "static/business/1.png");
        addBusiness("Shared containers", "Book space in a shared container", url() + "static/business/2.png");
        for (int i = 1; i <= 25; i++) {
            addInformation("Information " + i, "Brief of information " + i, url() + "static/information/" + i + ".png");
        }
    }

    // ---------------------------------------------------------------- serving

    /** Registers handler for method and a path pattern such as "order/detail/{orderId}". */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    static Answer ok(String message, Object data) {
        return new Answer(message, data);
    }

    /** One page of items as {"list":[...],"totalPage":N}; page counts from 1. */
    static Map<String, Object> page(List<?> items, int page, int pageSize) {
        int size = Math.max(pageSize, 1);
        int from = Math.max(page - 1, 0) * size;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", from >= items.size() ? new ArrayList<>()
                : new ArrayList<>(items.subList(from, Math.min(from + size, items.size()))));
        result.put("totalPage", (items.size() + size - 1) / size);
        return result;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            String[] segments = path.split("/");
            Route route = null;
            Map<String, String> vars = null;
            for (Route candidate : routes) {
                vars = candidate.match(method, segments);
                if (vars != null) {
                    route = candidate;
                    break;
                }
            }
            if (route == null) {
                System.err.println("Server stand-in: no endpoint for " + method + " " + path);
                send(exchange, 404, GSON.toJson(envelope(ApiError.NOT_FOUND, "No such endpoint: " + path, null)));
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String token = exchange.getRequestHeaders().getFirst("u-token");
            Map<String, Object> answer;
            synchronized (store) {
                answer = answer(route, new Call(method, path, vars, parseQuery(exchange.getRequestURI().getRawQuery()),
                        parseBody(body, exchange.getRequestHeaders().getFirst("Content-Type")),
                        token == null ? "" : token.trim(), store));
            }
            String json = GSON.toJson(answer);
            if (log) {
                System.out.println(method + " " + exchange.getRequestURI() + " -> " + json);
            }
            send(exchange, 200, json);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, GSON.toJson(envelope("500", String.valueOf(e), null)));
        }
    }

    private Map<String, Object> answer(Route route, Call call) {
        try {
            Object result = route.handler.handle(call);
            if (result instanceof Answer) {
                return envelope("200", ((Answer) result).message, ((Answer) result).data);
            }
            return envelope("200", "success", result);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    private static Map<String, Object> envelope(String code, String message, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("respCode", code);
        envelope.put("respMsg", message);
        envelope.put("data", data);
        return envelope;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static JsonElement parseBody(String body, String contentType) {
        if (body.isEmpty()) {
            return null;
        }
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.contains("x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            parseQuery(body).forEach(form::addProperty);
            return form;
        }
        if (type.contains("multipart")) {
            return null;
        }
        try {
            return JsonParser.parseString(body);
        } catch (JsonSyntaxException e) {
            throw new IllegalArgumentException("Body is not JSON: " + body, e);
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
