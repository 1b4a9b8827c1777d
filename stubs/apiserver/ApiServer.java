package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's web API server, on 127.0.0.1 with the JDK's HttpServer, serving from a
 * data folder:
 * POST /api/settings/ lists the images in wallpapers/ with thumb, prev, full and max URLs, served
 * under /wallpapers/{size}/{name}; POST /api/config/ answers config/{packagename}.json (404 for an
 * unknown package); POST /api/check_order/ always refuses the purchase; GET
 * /api/update_check.json?type=T answers update/T.json; GET /files/{name} serves files/. In the
 * JSON files, {base} stands for this server's address.
 * Run: java apiserver.ApiServer [port] [data folder].
 */
public class ApiServer {
    public final HttpServer server;
    public final File data;

    public ApiServer(int port, File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            if (path.equals("/api/settings/")) {
                sendJson(exchange, 200, new Gson().toJson(wallpapers(base)));
            } else if (path.equals("/api/config/")) {
                String packageName = readBody(exchange).get("packagename").getAsString();
                sendFile(exchange, new File(data, "config/" + packageName + ".json"), base);
            } else if (path.equals("/api/check_order/")) {
                readBody(exchange);
                sendJson(exchange, 200, "false");
            } else if (path.equals("/api/update_check.json")) {
                String query = String.valueOf(exchange.getRequestURI().getQuery());
                String type = query.startsWith("type=") ? query.substring(5) : "";
                sendFile(exchange, new File(data, "update/" + type + ".json"), base);
            } else if (path.startsWith("/wallpapers/") && path.split("/").length == 4) {
                sendFile(exchange, new File(data, "wallpapers/" + path.split("/")[3]), null);
            } else if (path.startsWith("/files/")) {
                sendFile(exchange, new File(data, "files/" + path.substring(7)), null);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    public Map<String, List<Map<String, String>>> wallpapers(String base) {
        String[] names = new File(data, "wallpapers").list();
        Arrays.sort(names);
        List<Map<String, String>> list = new ArrayList<>();
        for (String name : names) {
            Map<String, String> wallpaper = new LinkedHashMap<>();
            for (String size : new String[]{"thumb", "prev", "full", "max"}) {
                wallpaper.put(size, base + "/wallpapers/" + size + "/" + name);
            }
            list.add(wallpaper);
        }
        Map<String, List<Map<String, String>>> response = new LinkedHashMap<>();
        response.put("wallpapers", list);
        return response;
    }

    public static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    /** Sends a file; with a base, a JSON file with {base} replaced. */
    public static void sendFile(HttpExchange exchange, File file, String base) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (base != null) {
            sendJson(exchange, 200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{base}", base));
        } else {
            send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
        }
    }

    public static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8000;
        File data = new File(args.length > 1 ? args[1] : "stubs/apiserver/data");
        System.out.println("API server stand-in at " + new ApiServer(port, data).url());
    }
}
