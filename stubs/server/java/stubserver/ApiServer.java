/*
 * Stand-in for the app's API server (the host that the api_base_url setting names), for tests and
 * local runs only: a JDK HttpServer on localhost that answers the app's POST endpoints from the
 * JSON data files in stubs/server/data (orders and service requests posted to it are kept in memory
 * beside them, for as long as it runs) and serves the files in stubs/server/media under any path
 * that contains "/files/". Start it from a test with ApiServer.start(port) or by hand with
 *   java -cp <test classpath> stubserver.ApiServer [port] [stubs/server]
 */
package stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class ApiServer {
    /** The port of the api_base_url setting in src/main/res/values/settings.xml. */
    public static final int PORT = 18765;
    static final int PAGE_SIZE = 10;

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private final HttpServer http;
    private final Path data;
    private final Path media;
    /** The push tokens the app has sent, in order; a token's user id is "u" and its position. */
    private final List<String> tokens = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, List<Map<String, Object>>> stored = new HashMap<>();

    private ApiServer(int port, Path root) throws IOException {
        data = root.resolve("data");
        media = root.resolve("media");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public static ApiServer start(int port) throws IOException {
        return start(port, Paths.get("stubs/server"));
    }

    public static ApiServer start(int port, Path root) throws IOException {
        ApiServer server = new ApiServer(port, root);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The push tokens received so far. */
    public List<String> tokens() {
        return new ArrayList<>(tokens);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server"));
        System.out.println("API stand-in on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod())) {
                int files = path.lastIndexOf("/files/");
                Path file = files < 0 ? null : media.resolve(path.substring(files + 7)).normalize();
                if (path.equals("/")) {
                    send(exchange, 200, "text/plain", new byte[0]);
                } else if (file == null || !file.startsWith(media) || !Files.isRegularFile(file)) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, Files.probeContentType(file), Files.readAllBytes(file));
                }
                return;
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> request = text.isEmpty() ? Map.of() : map(JSON.fromJson(text));
            Object value;
            switch (path) {
                case "/getChannels":
                    value = read("channels.json");
                    break;
                case "/getXFeeds":
                    value = feeds(request);
                    break;
                case "/getBookmarks":
                    List<?> ids = (List<?>) request.getOrDefault("queueIds", List.of());
                    value = posts().stream().filter(p -> ids.contains(p.get("_id"))).collect(Collectors.toList());
                    break;
                case "/getPost":
                    value = posts().stream().filter(p -> p.get("_id").equals(request.get("queueId")))
                            .findFirst().orElse(null);
                    break;
                case "/app_update_notification":
                    tokens.add((String) request.get("token"));
                    reply(exchange, Map.of("userId", "u" + tokens.size()));
                    return;
                case "/app_get_product_categories":
                case "/app_get_products":
                    // the store's calls: {"data": [...]} from product_categories.json, products.json
                    reply(exchange, Map.of("data", read(path.substring("/app_get_".length()) + ".json")));
                    return;
                case "/getSettings":
                    reply(exchange, Map.of("data", read("settings.json")));
                    return;
                case "/getMyOrders":
                    reply(exchange, Map.of("data", newestFirst(stored("orders.json"))));
                    return;
                case "/getMyServices":
                    reply(exchange, Map.of("data", newestFirst(stored("services.json"))));
                    return;
                case "/placeOrder":
                    reply(exchange, Map.of("data", placeOrder(request)));
                    return;
                case "/requestService":
                    reply(exchange, Map.of("data", Map.of("serviceId", requestService(request))));
                    return;
                default:
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
            }
            Map<String, Object> wrapper = new LinkedHashMap<>();
            wrapper.put("value", value);
            send(exchange, 200, "application/json", JSON.toJson(Map.of("data", wrapper)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Stores a posted order with the request's fields, a new orderId and token, the time it was
     * placed, status "N" (placed), not delivered and not paid; answers the stored order.
     */
    private Map<String, Object> placeOrder(Map<String, Object> request) throws IOException {
        List<Map<String, Object>> orders = stored("orders.json");
        synchronized (orders) {
            Map<String, Object> order = new LinkedHashMap<>(request);
            order.put("orderId", String.valueOf(1001 + orders.size()));
            order.put("token", String.valueOf(11 + orders.size()));
            order.put("details", "");
            order.put("isDelivered", false);
            order.put("paymentMode", "N");
            order.put("transactionStatus", "");
            order.put("transactionId", "");
            order.put("datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.put("status", "N");
            orders.add(order);
            return order;
        }
    }

    /** Stores a posted service request with a new serviceId and status "N"; answers the id. */
    private String requestService(Map<String, Object> request) throws IOException {
        List<Map<String, Object>> services = stored("services.json");
        synchronized (services) {
            Map<String, Object> service = new LinkedHashMap<>(request);
            String serviceId = String.valueOf(2001 + services.size());
            service.put("serviceId", serviceId);
            service.put("status", "N");
            services.add(service);
            return serviceId;
        }
    }

    /** The orders or services of a data file, read once and then kept (with what is posted) in memory. */
    private synchronized List<Map<String, Object>> stored(String name) throws IOException {
        List<Map<String, Object>> list = stored.get(name);
        if (list == null) {
            list = new ArrayList<>();
            for (Object item : (List<?>) read(name)) list.add(map(item));
            stored.put(name, list);
        }
        return list;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        synchronized (list) {
            List<Map<String, Object>> copy = new ArrayList<>(list);
            Collections.reverse(copy);
            return copy;
        }
    }

    private static void reply(HttpExchange exchange, Object body) throws IOException {
        send(exchange, 200, "application/json", JSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A page of ten posts, newest first: queueId "0" (or none) asks for the first page, any other
     * id for the page after that post. A channelId list keeps the posts that share a channel.
     */
    private Map<String, Object> feeds(Map<String, Object> request) throws IOException {
        List<Map<String, Object>> posts = posts();
        String channelId = (String) request.get("channelId");
        if (channelId != null && !channelId.isEmpty()) {
            List<String> channels = Arrays.stream(channelId.split(",")).map(String::trim).collect(Collectors.toList());
            posts.removeIf(p -> Collections.disjoint(channels, (List<?>) p.getOrDefault("channelList", List.of())));
        }
        Object queueId = request.getOrDefault("queueId", "0");
        int from = 0;
        if (!"0".equals(queueId)) {
            from = posts.size();
            for (int i = 0; i < posts.size(); i++) {
                if (posts.get(i).get("_id").equals(queueId)) from = i + 1;
            }
        }
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("feeds", posts.subList(from, Math.min(from + PAGE_SIZE, posts.size())));
        value.put("userDetails", read("profile.json"));
        return value;
    }

    /** All posts, newest first (post_time is an ISO date, so text order is time order). */
    private List<Map<String, Object>> posts() throws IOException {
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Object post : (List<?>) read("posts.json")) posts.add(map(post));
        posts.sort((a, b) -> ((String) b.get("post_time")).compareTo((String) a.get("post_time")));
        return posts;
    }

    private Object read(String name) throws IOException {
        return whole(JSON.fromJson(Files.readString(data.resolve(name))));
    }

    /** Moshi reads every number as a double; whole ones go back out as whole numbers. */
    private static Object whole(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return ((Double) value).longValue();
        } else if (value instanceof List) {
            return ((List<?>) value).stream().map(ApiServer::whole).collect(Collectors.toList());
        } else if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            map(value).forEach((k, v) -> copy.put(k, whole(v)));
            return copy;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
