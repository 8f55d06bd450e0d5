/* Part of the shop server stand-in (see ShopServer): the shop's API server can't be had. */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request of the app: its endpoint key ("api.user/userinfo"), its parameters (query, form
 * fields, multipart text parts), its JSON body, its uploaded files and the user of its token.
 */
public class Req {

    /** An uploaded file. */
    public static class Part {
        public final String name;
        public final String filename;
        public final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    public final String key;
    public final Map<String, String> params = new HashMap<String, String>();
    public final List<Part> files = new ArrayList<Part>();
    public JsonElement json;
    public final String token;
    /** The address the app reached this server at, e.g. http://127.0.0.1:8765. */
    public final String base;
    private final Store store;

    Req(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        String token = exchange.getRequestHeaders().getFirst("user-token");
        this.token = token == null ? "" : token;
        this.base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = ShopServer.readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && body.length > 0) {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("application/json")) {
                json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            }
        }
        String path = exchange.getRequestURI().getPath();
        String controller = params.remove("c");
        String action = params.remove("a");
        params.remove("m");
        int php = path.indexOf("index.php/");
        if (controller == null && php >= 0) {
            String[] parts = path.substring(php + 10).split("/");
            if (parts.length >= 3) {
                controller = parts[1];
                action = parts[2];
            }
        }
        key = controller == null || action == null ? null : (controller + "/" + action).toLowerCase();
    }

    private void parseQuery(String query) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String section : text.split("--" + boundary)) {
            int split = section.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = section.substring(0, split);
            String content = section.substring(split + 4, Math.max(split + 4, section.length() - 2));
            String name = headerValue(head, "name");
            String filename = headerValue(head, "filename");
            if (filename != null) {
                files.add(new Part(name, filename, content.getBytes(StandardCharsets.ISO_8859_1)));
            } else if (name != null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerValue(String head, String field) {
        int at = head.indexOf(" " + field + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + field + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + field.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    /** The parameter, or "" when it was not sent. */
    public String p(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    /** The parameter, refused with the message when it is empty. */
    public String need(String name, String msg) {
        String value = p(name);
        if (value.isEmpty()) {
            throw ShopServer.fail(msg);
        }
        return value;
    }

    /** The parameter as a number, or the default when it is empty or not a number. */
    public int i(String name, int def) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The user of the token, or null. */
    public JsonObject userOrNull() {
        return token.isEmpty() ? null : store.userByToken(token);
    }

    /** The user of the token; a request without a valid one is refused with "请先登录". */
    public JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) {
            throw new ShopServer.Fail(-1, "请先登录");
        }
        return user;
    }
}
