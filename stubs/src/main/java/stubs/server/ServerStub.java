// Stands in for the app's real server: a small HTTP server answering the app's Retrofit endpoints
// with the envelope the app reads, computed from what it holds in memory and what it was sent.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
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

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store = new Store();
    final Countries countries = new Countries(this);
    final AddressApi addresses = new AddressApi(this);
    /** Container pools, ports and consolidation products, with their test hooks. */
    public final ContainerApi containers = new ContainerApi(this);
    /** The "Me" side, with its test hooks. */
    public final MeApi me = new MeApi(this);
    /** Payments; tests report a payment service's trade paid through it. */
    public final PayApi pay = new PayApi(this);
    /** Handlers by "METHOD path". */
    private final Map<String, Handler> routes = new HashMap<>();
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
        new SendApi(this).register();
        new MessageApi(this).register();
        new OrderApi(this).register();
        new ScanApi(this).register();
        containers.register();
        addresses.register();
        me.register();
        pay.register();
        route("POST", "common/upload/img", this::uploadImage);
        route("GET", "static/upload/{name}", this::uploaded);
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

    /** The base URL the app should use, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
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

    /** True while token names a session. */
    public boolean isTokenValid(String token) {
        synchronized (store) {
            return store.sessions.containsKey(token);
        }
    }

    /** Adds a parcel order of user's (OrderDetailModel's fields as key/value pairs); the map is live. */
    public Map<String, Object> addParcelOrder(User user, Object... keysAndValues) {
        synchronized (store) {
            return store.newRecord(store.parcelOrders, user, "orderId", keysAndValues);
        }
    }

    /** Adds a container order of user's (OrderContainerDetailModel's fields); the map is live. */
    public Map<String, Object> addContainerOrder(User user, Object... keysAndValues) {
        synchronized (store) {
            return store.newRecord(store.containerOrders, user, "orderId", keysAndValues);
        }
    }

    /** Gives user a coupon (MyCouponModel's fields); the map is live. */
    public Map<String, Object> addCoupon(User user, Object... keysAndValues) {
        synchronized (store) {
            return store.newRecord(store.coupons, user, "id", keysAndValues);
        }
    }

    /** Adds an address to user's address book (AddressDetailModel's fields); the map is live. */
    public Map<String, Object> addAddress(User user, Object... keysAndValues) {
        synchronized (store) {
            return store.newRecord(store.addresses, user, "id", keysAndValues);
        }
    }

    /** Adds a banner ad, a business card or an information item (their models' fields) to the home content. */
    public void addAd(Object... keysAndValues) {
        synchronized (store) {
            store.ads.add(content(keysAndValues));
        }
    }

    public void addBusiness(Object... keysAndValues) {
        synchronized (store) {
            store.businesses.add(content(keysAndValues));
        }
    }

    /** The goods templates held now (default and users' own), a copy; the maps are live. */
    public List<Map<String, Object>> checkTemplates() {
        synchronized (store) {
            return new ArrayList<>(store.checkTemplates);
        }
    }

    /** How many business cards (services) there are. */
    public int businesses() {
        synchronized (store) {
            return store.businesses.size();
        }
    }

    public void addInformation(Object... keysAndValues) {
        synchronized (store) {
            store.information.add(content(keysAndValues));
        }
    }

    /** The orders, coupons and claims held now, each list a copy (the maps are live). */
    public List<Map<String, Object>> parcelOrders() {
        synchronized (store) {
            return new ArrayList<>(store.parcelOrders);
        }
    }

    public List<Map<String, Object>> containerOrders() {
        synchronized (store) {
            return new ArrayList<>(store.containerOrders);
        }
    }

    public List<Map<String, Object>> coupons() {
        synchronized (store) {
            return new ArrayList<>(store.coupons);
        }
    }

    public List<Map<String, Object>> claims() {
        synchronized (store) {
            return new ArrayList<>(store.claims);
        }
    }

    /**
     * A little home content for running the app by hand: 2 banner ads (type 1 opens linkUrl, any
     * other type the coupon list), 2 business cards, 25 information items (newest first).
     */
    private void seedDemoContent() {
        synchronized (store) {
            store.ads.add(content("pic", url() + "static/ad/1.png", "type", 1, "linkUrl", url() + "static/ad/1.html"));
            store.ads.add(content("pic", url() + "static/ad/2.png", "type", 2, "linkUrl", null));
            store.businesses.add(content("title", "Parcel delivery", "description", "Send parcels abroad",
                    "logo", url() + "static/business/1.png"));
            store.businesses.add(content("title", "Shared containers", "description", "Book space in a shared container",
                    "logo", url() + "static/business/2.png"));
            for (int i = 1; i <= 25; i++) {
                store.information.add(0, content("title", "Information " + i, "brief", "Brief of information " + i,
                        "img", url() + "static/information/" + i + ".png"));
            }
        }
    }

    /** A home content item: a new id, then the given key/value pairs. */
    private Map<String, Object> content(Object... keysAndValues) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", store.nextContentId());
        for (int i = 0; i < keysAndValues.length; i += 2) {
            item.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return item;
    }

    /**
     * A logged-in user's image (multipart "file"): the bytes of the part with a filename, between
     * the blank line after its headers and the next boundary, are kept and served at the answered
     * path; answers ImageListModel's path and type.
     */
    private Object uploadImage(Call call) {
        call.user();
        String body = new String(call.raw, StandardCharsets.ISO_8859_1);
        int start = body.indexOf("filename=") < 0 ? -1 : body.indexOf("\r\n\r\n", body.indexOf("filename="));
        int end = start < 0 ? -1 : body.indexOf("\r\n" + body.substring(0, body.indexOf("\r\n")), start + 4);
        if (end < 0) {
            throw ApiError.bad("Missing file");
        }
        String path = url() + "static/upload/" + store.nextContentId() + ".jpg";
        store.uploads.put(path, Arrays.copyOfRange(call.raw, start + 4, end));
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("path", path);
        image.put("type", "image");
        return image;
    }

    /** An uploaded image, served as it was sent. */
    private Object uploaded(Call call) {
        byte[] file = store.uploads.get(url() + "static/upload/" + call.str("name"));
        if (file == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No such file");
        }
        return file;
    }

    /** The file's bytes uploaded under path (an upload's answer), or null. */
    public byte[] upload(String path) {
        synchronized (store) {
            return store.uploads.get(path);
        }
    }

    /** The addresses held now (the list is a copy, the maps are live). */
    public List<Map<String, Object>> addresses() {
        synchronized (store) {
            return new ArrayList<>(store.addresses);
        }
    }

    /** Publishes an area of country's regions (post codes ", "-separated): the country's region file gets a new version. */
    public void addRegion(String country, String province, String city, String area, String postCodes) {
        synchronized (store) {
            addresses.addRegion(country, province, city, area, postCodes);
        }
    }

    // ---------------------------------------------------------------- serving

    /**
     * Registers handler for method and path, such as "GET" and "home/data"; a segment "{name}"
     * matches any one segment, which the handler reads as query parameter name.
     */
    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The handler registered for method and path, or null. */
    Handler handler(String method, String path) {
        return routes.get(method + " " + path);
    }

    /** The handler of a path with "{name}" segments that path matches, filling query; or null. */
    private Handler template(String method, String path, Map<String, String> query) {
        String[] segments = path.split("/");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] pattern = route.getKey().substring(method.length() + 1).split("/");
            if (!route.getKey().startsWith(method + " ") || pattern.length != segments.length) {
                continue;
            }
            Map<String, String> values = new HashMap<>();
            for (int i = 0; values != null && i < pattern.length; i++) {
                if (pattern[i].startsWith("{")) {
                    values.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else if (!pattern[i].equals(segments[i])) {
                    values = null;
                }
            }
            if (values != null) {
                query.putAll(values);
                return route.getValue();
            }
        }
        return null;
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
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Handler handler = routes.get(method + " " + path);
            if (handler == null) {
                handler = template(method, path, query);
            }
            if (handler == null) {
                System.err.println("Server stand-in: no endpoint for " + method + " " + path);
                send(exchange, 404, GSON.toJson(envelope(ApiError.NOT_FOUND, "No such endpoint: " + path, null)));
                return;
            }
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            String token = exchange.getRequestHeaders().getFirst("u-token");
            Map<String, Object> answer;
            synchronized (store) {
                answer = answer(handler, new Call(query,
                        parseBody(body, exchange.getRequestHeaders().getFirst("Content-Type")), raw,
                        token == null ? "" : token.trim(), store));
            }
            if (answer.get("data") instanceof byte[]) {
                // a file (a handler answered its bytes): sent as it is, typed by its name
                byte[] file = (byte[]) answer.get("data");
                String type = URLConnection.guessContentTypeFromName(path);
                if (type != null) {
                    exchange.getResponseHeaders().set("Content-Type", type);
                }
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
                return;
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

    private static Map<String, Object> answer(Handler handler, Call call) {
        try {
            Object result = handler.handle(call);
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
        if (type.contains("multipart/")) {
            return null;
        }
        if (type.contains("x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            parseQuery(body).forEach(form::addProperty);
            return form;
        }
        return JsonParser.parseString(body);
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
