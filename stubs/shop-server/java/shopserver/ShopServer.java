/*
 * Stand-in for the shop's API server (the real one can't be had): a small working replacement that
 * answers the app's calls on this machine. Requests come as index.php?m=..&c=..&a=.. or as
 * /index.php/Home/<c>/<a>; each answer is the {status, msg, result} envelope that the app's
 * MAFMobileRequest reads. The user is known by the user-token header. Everything it answers comes
 * from its store (what earlier calls stored) and its data file, shop-data.json.
 * Start: java shopserver.ShopServer [port]   (default: the system property shop.server.port, else 8765)
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ShopServer {

    /** One endpoint: answers a request with its result, or throws Fail. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An answer other than the plain success envelope. */
    public static class Reply {
        final int status;
        final String msg;
        final Object result;

        public Reply(int status, String msg, Object result) {
            this.status = status;
            this.msg = msg;
            this.result = result;
        }
    }

    /** A refused request: status 0 (or the given status) with the message the app shows. */
    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    public static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    public static Reply ok(String msg, Object result) {
        return new Reply(1, msg, result);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static ShopServer running;

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<String, Handler>();
    private HttpServer http;

    ShopServer() throws IOException {
        store = new Store(Store.loadData());
        accounts = new AccountApi(this);
        new WalletApi(this);
        new PersonalApi(this);
        new MiscApi(this);
        new CatalogApi(this);
        new OrderApi(this);
    }

    private final AccountApi accounts;

    /** An account made as registration makes one, logged in: the user as the login answer gives it. */
    public synchronized JsonObject signUp(String phone, String password) {
        synchronized (store) {
            return accounts.signUp(phone, password);
        }
    }

    public void route(String controller, String action, Handler handler) {
        routes.put((controller + "/" + action).toLowerCase(), handler);
    }

    /** The server of this JVM on the port, started on the first call. */
    public static synchronized ShopServer start(int port) throws IOException {
        if (running == null) {
            ShopServer server = new ShopServer();
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.http.createContext("/", server::serve);
            server.http.setExecutor(Executors.newFixedThreadPool(4));
            server.http.start();
            running = server;
            System.out.println("shop server stand-in on http://127.0.0.1:" + port);
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("shop.server.port", 8765);
        start(port);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Req req = new Req(exchange, store);
            String path = exchange.getRequestURI().getPath();
            if (req.key == null) {
                byte[] file = store.files.get(path);
                if (file != null) {
                    send(exchange, 200, "application/octet-stream", file);
                } else if (path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
                    send(exchange, 200, "image/png", placeholder(path));
                } else {
                    send(exchange, 200, "text/html; charset=utf-8", page().getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            JsonObject envelope = new JsonObject();
            Handler handler = routes.get(req.key);
            try {
                if (handler == null) {
                    throw new Fail(0, "no such api: " + req.key);
                }
                Object answer;
                synchronized (store) {
                    answer = handler.handle(req);
                }
                Reply reply = answer instanceof Reply ? (Reply) answer : new Reply(1, "操作成功", answer);
                envelope.addProperty("status", reply.status);
                envelope.addProperty("msg", reply.msg);
                envelope.add("result", GSON.toJsonTree(reply.result));
            } catch (Fail f) {
                envelope.addProperty("status", f.status);
                envelope.addProperty("msg", f.getMessage());
                envelope.add("result", null);
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The web pages the app opens (articles, agreements): the data file's articles as one page. */
    private String page() {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        for (JsonObject article : store.data("articles")) {
            html.append("<h3>").append(article.get("title").getAsString()).append("</h3><p>")
                    .append(article.get("content").getAsString()).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    /** A plain one-colour picture for an image path, its colour taken from the path. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
