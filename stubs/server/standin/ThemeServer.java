// Stand-in for the theme server (not reachable here): it serves the theme lists by key, the keyboard
// download list and the wallpaper pages from stubs/server/catalogue.json, and the placeholder image
// the catalogue names. Started by the tests and by the README's start command.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ThemeServer {
    /** The port of the app's api_base_url. */
    public static final int PORT = 8089;
    public static final int PAGE_SIZE = 9;

    private static final Path DIR = Paths.get("stubs", "server");

    private final HttpServer server;
    private final JsonObject catalogue;
    private final byte[] placeholder;
    private final String base;

    private ThemeServer(int port) throws IOException {
        catalogue = new Gson().fromJson(Files.readString(DIR.resolve("catalogue.json")), JsonObject.class);
        placeholder = Files.readAllBytes(DIR.resolve("placeholder.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    public static ThemeServer start() throws IOException {
        return new ThemeServer(PORT);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("theme server on http://localhost:" + PORT + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        if (!"GET".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "text/plain", new byte[0]);
        } else if (path.startsWith("/images/")) {
            reply(exchange, 200, "image/png", placeholder);
        } else if (path.startsWith("/themes/")) {
            JsonElement themes = catalogue.getAsJsonObject("lists").get(path.substring("/themes/".length()));
            JsonObject data = new JsonObject();
            data.add("themes", themes);
            json(exchange, themes == null ? null : data);
        } else if (path.equals("/download_list")) {
            JsonObject data = new JsonObject();
            data.add("downloadList", catalogue.get("downloadList"));
            json(exchange, data);
        } else if (path.equals("/wallpapers")) {
            Integer offset = intParam(uri.getRawQuery(), "offset");
            json(exchange, offset == null || offset < 0 ? null : wallpaperPage(offset));
        } else {
            json(exchange, null);
        }
    }

    /** The page from offset: its wallpapers in one section, the next offset or -1, the title on the first page. */
    private JsonObject wallpaperPage(int offset) {
        JsonArray all = catalogue.getAsJsonArray("wallpapers");
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(offset + PAGE_SIZE, all.size()); i++) {
            items.add(all.get(i));
        }
        JsonObject section = new JsonObject();
        section.add("items", items);
        JsonArray sections = new JsonArray();
        sections.add(section);
        JsonObject page = new JsonObject();
        page.addProperty("offset", offset + PAGE_SIZE < all.size() ? offset + PAGE_SIZE : -1);
        if (offset == 0) page.add("title", catalogue.get("wallpaperTitle"));
        page.add("sections", sections);
        return page;
    }

    private static Integer intParam(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) {
                try {
                    return Integer.valueOf(kv[1]);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /** {"data": data}, or 404 for null; image paths become this server's URLs. */
    private void json(HttpExchange exchange, JsonObject data) throws IOException {
        if (data == null) {
            reply(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        String text = body.toString().replace("\"/images/", "\"" + base + "/images/");
        reply(exchange, 200, "application/json", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
