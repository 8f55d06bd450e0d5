/* Part of the shop server stand-in (see ShopServer): the shop's API server can't be had. */
package shopserver;

import static shopserver.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The app update check (the released versions of "app_versions"; the server hosts each release's
 * package, plain bytes it makes), and the hidden test tab's calls: the paged recommend list, the
 * banner (the home banner's adverts) and a test request that answers nothing.
 */
class MiscApi {

    private final Store store;

    MiscApi(ShopServer server) {
        store = server.store;
        server.route("api.System", "checkUpdate", req -> {
            JsonObject newest = null;
            for (JsonObject release : store.where("app_versions", "type", req.p("type"))) {
                store.files.put(release.get("app_url").getAsString(), apk(release));
                if (newest == null || compare(release.get("version").getAsString(), newest.get("version").getAsString()) > 0) {
                    newest = release;
                }
            }
            JsonObject answer = new JsonObject();
            if (newest == null || compare(newest.get("version").getAsString(), req.p("version")) <= 0) {
                answer.addProperty("state", 0);
                return answer;
            }
            answer.addProperty("state", 1);
            answer.addProperty("is_force", newest.get("is_force").getAsInt());
            answer.addProperty("app_url", req.base + newest.get("app_url").getAsString());
            return answer;
        });
        server.route("index", "recommend", req -> {
            int size = Math.max(1, req.i("pageNum", 10));
            int from = (Math.max(1, req.i("p", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            List<JsonObject> goods = store.where("goods", "is_recommend", "1");
            goods.retainAll(store.where("goods", "is_on_sale", "1"));
            for (int i = from; i < goods.size() && page.size() < size; i++) {
                JsonObject g = goods.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("goods_id", g.get("goods_id").getAsInt());
                item.addProperty("goods_name", s(g, "goods_name"));
                item.addProperty("goods_remark", s(g, "goods_remark"));
                item.addProperty("shop_price", s(g, "shop_price"));
                item.addProperty("market_price", s(g, "market_price"));
                item.addProperty("original_img", s(g, "original_img"));
                double pv = s(g, "integral_pv").isEmpty() ? 0 : g.get("integral_pv").getAsDouble();
                item.addProperty("pv", pv);
                item.addProperty("ispv_diplay", pv > 0 ? 1 : 0);
                page.add(item);
            }
            return page;
        });
        server.route("Index", "homePage", req -> {
            JsonArray banner = new JsonArray();
            store.where("adverts", "position_id", "1").forEach(banner::add);
            JsonObject answer = new JsonObject();
            answer.add("banner", banner);
            return answer;
        });
        server.route("index", "get_text", req -> null);
    }

    /** Compares dotted versions part by part as numbers ("1.0.10" is newer than "1.0.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The package of a release: plain bytes made from its version, 256 KB. */
    private static byte[] apk(JsonObject release) {
        byte[] stamp = ("app " + release.get("type").getAsString() + " " + release.get("version").getAsString() + "\n")
                .getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[256 * 1024];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = stamp[i % stamp.length];
        }
        return bytes;
    }
}
