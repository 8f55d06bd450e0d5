/* Part of the shop server stand-in (see ShopServer): the shop's API server can't be had. */
package shopserver;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.ok;

import static shopserver.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The home page and the catalogue: adverts and the popup advert, the red envelope of new rebates,
 * notices, messages and their read state, the flash sale, group buys, set meals, activity floors,
 * categories, goods lists (filtered, sorted, paged), search keywords, goods details (recording
 * footprints), guess-you-like, the goods share, favourites on and off, adding to the cart and its
 * count, the recommender and the member upgrade packages.
 */
class CatalogApi {

    /** Rows per page: the app's lists stop loading more after a shorter page. */
    private static final int PAGE = 20;
    private final Store store;

    CatalogApi(ShopServer server) {
        store = server.store;
        // Home.
        server.route("api.Adv", "index", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject ad : store.data("adverts")) {
                if (s(ad, "position_id").equals(req.p("position_id"))) {
                    list.add(ad);
                }
            }
            return list;
        });
        server.route("api.Adv", "popup", req -> {
            return one("popup_list", store.config("popups").getAsJsonArray());
        });
        server.route("api.User", "checkLoginProfit", req -> {
            // The rebates credited since the last look come as one red envelope.
            JsonObject user = req.userOrNull();
            BigDecimal profit = BigDecimal.ZERO;
            if (user != null) {
                long seen = user.has("profit_log_id") ? user.get("profit_log_id").getAsLong() : 0;
                long last = seen;
                for (JsonObject log : store.where("account_log", "user_id", s(user, "user_id"))) {
                    long id = Long.parseLong(s(log, "log_id"));
                    last = Math.max(last, id);
                    if (id > seen && "rebate".equals(s(log, "type"))) {
                        profit = profit.add(new BigDecimal(s(log, "user_money")));
                    }
                }
                user.addProperty("profit_log_id", last);
            }
            boolean show = profit.signum() > 0;
            JsonObject answer = new JsonObject();
            answer.addProperty("state", show ? 1 : 0);
            answer.addProperty("url", show ? req.base + "/#/red_envelopes?money=" + profit.toPlainString() : "");
            return answer;
        });
        server.route("api.Index", "indexNew", req -> {
            int p = req.i("p", 1);
            JsonObject answer = new JsonObject();
            JsonArray series = new JsonArray();
            for (JsonObject meal : store.data("set_meals")) {
                JsonObject goods = goods(s(meal, "goods_id"));
                JsonObject row = pick(goods, "goods_id", "goods_name", "goods_remark", "original_img", "shop_price",
                        "exchange_price", "exchange_integral");
                row.add("item_id", meal.get("item_id"));
                series.add(row);
            }
            answer.add("series_goods", series);
            JsonArray groups = new JsonArray();
            for (JsonObject group : activeGroupBuys()) {
                JsonObject goods = goods(s(group, "goods_id"));
                JsonObject row = pick(goods, "goods_id", "goods_name", "original_img", "store_count");
                row.add("item_id", group.get("item_id"));
                row.add("goods_price", goods.get("shop_price"));
                row.add("exchange_price", group.get("price"));
                row.add("exchange_integral", group.get("exchange_integral"));
                row.addProperty("end_time", s(group, "end_time").substring(0, 10));
                row.addProperty("num_percent", percent(goods));
                groups.add(row);
            }
            answer.add("groupBuy_goods", groups);
            answer.add("new_goods", cards(page(flagged("is_new"), p, PAGE)));
            answer.add("recommend_goods", cards(page(flagged("is_recommend"), p, PAGE)));
            answer.add("hot_goods", cards(page(flagged("is_hot"), p, PAGE)));
            return answer;
        });
        server.route("api.Message", "announce", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject message : messages("2")) {
                list.add(pick(message, "title"));
            }
            return one("list", list);
        });
        server.route("api.Message", "messageNum", req -> {
            JsonObject user = req.userOrNull();
            int unread = 0;
            for (JsonObject message : store.table("messages")) {
                unread += user != null && !read(user, message) ? 1 : 0;
            }
            return one("message_num", new JsonPrimitive(unread));
        });
        server.route("api.Message", "messageList", req -> {
            JsonArray list = new JsonArray();
            if ("3".equals(req.p("type"))) {
                store.data("common_problems").forEach(list::add);
            } else {
                // A logged-in user has read the messages the list shows.
                JsonObject user = req.userOrNull();
                for (JsonObject message : page(messages(req.p("type")), req.i("p", 1), PAGE)) {
                    JsonObject row = pick(message, "title", "desc", "publish_time", "finish_time", "cover_pic");
                    row.addProperty("message_url", s(message, "message_url").isEmpty() ? "" : req.base + s(message, "message_url"));
                    list.add(row);
                    if (user != null && !read(user, message)) {
                        JsonObject reading = new JsonObject();
                        reading.add("user_id", user.get("user_id"));
                        reading.add("message_id", message.get("message_id"));
                        store.table("message_reads").add(reading);
                    }
                }
            }
            return one("list", list);
        });
        server.route("api.Activity", "cateActList", req -> {
            JsonArray floors = new JsonArray();
            for (JsonObject floor : store.data("floors")) {
                JsonObject row = pick(floor, "title", "slogan", "banner");
                List<JsonObject> goods = new ArrayList<JsonObject>();
                for (JsonElement id : floor.getAsJsonArray("goods_ids")) {
                    goods.add(goods(id.getAsString()));
                }
                row.add("goods", cards(onSale(goods)));
                floors.add(row);
            }
            return floors;
        });
        server.route("api.Goods", "getFlashSalesGoodsList", req -> {
            JsonObject sale = store.config("flash_sale").getAsJsonObject();
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonElement element : sale.getAsJsonArray("goods")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject goods = goods(s(item, "goods_id"));
                if (filter(Collections.singletonList(goods), req).isEmpty()) {
                    continue;
                }
                JsonObject row = card(goods);
                row.add("item_id", item.get("item_id"));
                row.add("exchange_price", item.get("price"));
                row.add("exchange_integral", item.get("exchange_integral"));
                row.addProperty("sold_out", goods.get("store_count").getAsInt() > 0 ? 0 : 1);
                rows.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("prom_title", sale.get("title"));
            answer.addProperty("end_time", flashSaleEnd());
            answer.addProperty("now_time", now());
            answer.add("goods_list", toArray(page(req.p("sort").isEmpty() ? rows : sort(rows, req), req.i("p", 1), PAGE)));
            return answer;
        });
        server.route("api.User", "getAgentUrl", req -> {
            JsonObject user = req.user();
            if (!s(user, "level").contains("3")) {
                throw fail("抱歉，SVIP会员才能进入");
            }
            return one("url", new JsonPrimitive(req.base + "/#/agent?user_id=" + s(user, "user_id")));
        });

        // Categories and goods lists.
        server.route("api.Goods", "all_category", req -> {
            return one("goods_category_tree", store.config("categories").getAsJsonArray());
        });
        server.route("api.Goods", "goodsListNew", req -> {
            List<JsonObject> goods = filter(onSale(store.table("goods")), req);
            if (!req.p("id").isEmpty()) {
                goods.removeIf(g -> !s(g, "cat_id").equals(req.p("id")));
            }
            return one("goods_list", cards(page(sort(goods, req), req.i("p", 1), PAGE)));
        });
        server.route("api.Goods", "getRecommendGoodsList", req -> {
            String promId = req.p("id").isEmpty() ? req.p("prom_id") : req.p("id");
            JsonObject prom = promId.isEmpty() ? null : store.need("promotions", "prom_id", promId, "活动不存在");
            List<JsonObject> goods = new ArrayList<JsonObject>();
            for (JsonObject g : onSale(store.table("goods"))) {
                if (prom == null ? !promotionsOf(g).isEmpty() : promotionsOf(g).contains(prom)) {
                    goods.add(g);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("prom_title", prom == null ? "" : s(prom, "title"));
            answer.add("goods_list", cards(page(sort(filter(goods, req), req), req.i("p", 1), PAGE)));
            return answer;
        });
        server.route("api.Goods", "getGroupBuyGoodsList", req -> {
            List<JsonObject> goods = new ArrayList<JsonObject>();
            for (JsonObject group : activeGroupBuys()) {
                goods.add(goods(s(group, "goods_id")));
            }
            JsonArray list = new JsonArray();
            for (JsonObject g : sort(filter(onSale(goods), req), req)) {
                JsonObject group = groupBuy(g);
                JsonObject row = pick(g, "goods_id", "goods_name", "goods_remark", "original_img", "shop_price");
                row.add("item_id", group.get("item_id"));
                row.add("exchange_price", group.get("price"));
                row.add("exchange_integral", group.get("exchange_integral"));
                JsonObject buy = pick(group, "start_time", "end_time");
                buy.addProperty("store_count", s(g, "store_count"));
                buy.addProperty("num_percent", percent(g));
                row.add("group_buy", buy);
                list.add(row);
            }
            return one("goods_list", list);
        });
        server.route("api.Goods", "getSeriesGoodsList", req -> {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject meal : store.data("set_meals")) {
                JsonObject row = card(goods(s(meal, "goods_id")));
                row.add("item_id", meal.get("item_id"));
                rows.add(row);
            }
            return one("goods_list", toArray(page(filter(rows, req), req.i("p", 1), PAGE)));
        });
        server.route("KeyWord", "getKeyWord", req -> {
            return store.config("hot_keywords").getAsJsonArray();
        });

        // Goods details.
        server.route("api.Goods", "goodsInfoNew", req -> {
            JsonObject goods = goods(req.need("goods_id", "商品不存在"));
            if (!"1".equals(s(goods, "is_on_sale"))) {
                throw fail("商品已下架");
            }
            JsonObject user = req.userOrNull();
            if (user != null) {
                footprint(user, goods);
            }
            JsonObject view = goods.deepCopy();
            view.addProperty("share_goods_image", s(goods, "original_img"));
            view.addProperty("qr_code", "/public/upload/qr/goods_" + s(goods, "goods_id") + ".png");
            JsonArray coupons = new JsonArray();
            for (JsonObject coupon : store.table("coupons")) {
                if (fits(coupon, goods) && s(coupon, "use_end_time").compareTo(today()) >= 0) {
                    JsonObject row = coupon.deepCopy();
                    row.addProperty("cat_name", catName(s(coupon, "cat_id")));
                    row.addProperty("goods_name", s(coupon, "goods_id").isEmpty() ? "" : s(goods(s(coupon, "goods_id")), "goods_name"));
                    row.addProperty("original_img", s(coupon, "goods_id").isEmpty() ? "" : s(goods(s(coupon, "goods_id")), "original_img"));
                    row.addProperty("is_received", user != null && received(user, coupon) ? "1" : "0");
                    coupons.add(row);
                }
            }
            view.add("coupon", coupons);
            JsonArray promotions = new JsonArray();
            for (JsonObject prom : promotionsOf(goods)) {
                JsonObject row = pick(prom, "type", "title");
                row.add("promotion", prom.get("prom_id"));
                promotions.add(row);
            }
            view.add("promotion", promotions);
            view.add("nature", nature(goods));
            JsonObject answer = new JsonObject();
            answer.addProperty("is_enshrine", user != null && collect(user, s(goods, "goods_id")) != null ? 1 : 0);
            answer.add("goods", view);
            return answer;
        });
        server.route("api.Goods", "look_see", req -> {
            // Other goods of the same category first, then the best sellers.
            String id = req.p("goods_id");
            String cat = store.find("goods", "goods_id", id) == null ? "" : s(goods(id), "cat_id");
            List<JsonObject> goods = onSale(store.table("goods"));
            goods.removeIf(g -> s(g, "goods_id").equals(id));
            goods.sort(Comparator.comparing((JsonObject g) -> !s(g, "cat_id").equals(cat))
                    .thenComparing(g -> -g.get("sales_sum").getAsInt()));
            JsonArray list = new JsonArray();
            for (JsonObject g : goods.subList(0, Math.min(6, goods.size()))) {
                list.add(pick(g, "goods_id", "goods_name", "shop_price", "original_img", "tabs", "tags"));
            }
            return list;
        });
        server.route("api.User", "ajax_goods_collect", req -> {
            JsonObject user = req.user();
            boolean on = "1".equals(req.p("status"));
            for (String id : req.need("goods_ids", "请选择商品").split(",")) {
                JsonObject goods = goods(id.trim());
                JsonObject collect = collect(user, s(goods, "goods_id"));
                if (on && collect == null) {
                    collect = new JsonObject();
                    collect.addProperty("collect_id", store.nextId());
                    collect.add("user_id", user.get("user_id"));
                    collect.add("goods_id", goods.get("goods_id"));
                    collect.addProperty("add_time", now());
                    store.table("collects").add(collect);
                } else if (!on && collect != null) {
                    store.table("collects").remove(collect);
                }
            }
            return ok(on ? "收藏成功" : "已取消收藏", null);
        });
        server.route("api.Cart", "ajaxAddCart", req -> {
            JsonObject user = req.user();
            JsonObject goods = goods(req.need("goods_id", "请选择商品"));
            if (!"1".equals(s(goods, "is_on_sale"))) {
                throw fail("商品已下架");
            }
            if (groupBuy(goods) != null) {
                throw fail("团购商品请直接购买");
            }
            String item = req.p("item_id");
            JsonObject specs = goods.getAsJsonObject("spec_price");
            if (specs.size() > 0 && !specs.has(item)) {
                throw fail("请选择商品规格");
            }
            item = specs.size() > 0 ? item : "";
            String type = "2".equals(req.p("type")) ? "2" : "1";
            int num = req.i("goods_num", 0);
            int least = Math.max(1, goods.get("buy_least").getAsInt());
            if (num < least) {
                throw fail("最小购买数量：" + least);
            }
            JsonObject line = null;
            int inCart = 0;
            for (JsonObject cart : store.where("cart", "user_id", s(user, "user_id"))) {
                if (s(cart, "goods_id").equals(s(goods, "goods_id"))) {
                    inCart += cart.get("goods_num").getAsInt();
                    if (s(cart, "item_id").equals(item) && s(cart, "type").equals(type)) {
                        line = cart;
                    }
                }
            }
            int stock = item.isEmpty() ? goods.get("store_count").getAsInt() : specs.getAsJsonObject(item).get("store_count").getAsInt();
            int limit = Integer.parseInt(s(goods, "buy_limit"));
            if (limit > 0 && inCart + num > limit) {
                throw fail("每人限购" + limit + "件");
            }
            if ((line == null ? 0 : line.get("goods_num").getAsInt()) + num > stock) {
                throw fail("库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("cart_id", store.nextId());
                line.add("user_id", user.get("user_id"));
                line.add("goods_id", goods.get("goods_id"));
                line.addProperty("item_id", item);
                line.addProperty("goods_num", 0);
                line.addProperty("type", type);
                line.addProperty("selected", 1);
                line.addProperty("add_time", now());
                store.table("cart").add(line);
            }
            line.addProperty("goods_num", line.get("goods_num").getAsInt() + num);
            return ok("加入购物车成功", cartNum(user));
        });
        server.route("api.Cart", "getCartNum", req -> {
            JsonObject user = req.userOrNull();
            return user == null ? 0 : cartNum(user);
        });
        server.route("api.User", "getInviteUser", req -> {
            JsonObject user = req.user();
            JsonObject inviter = store.find("users", "user_id", s(user, "invite_uid"));
            if (inviter == null) {
                throw new ShopServer.Fail(-11, "您还没有推荐人");
            }
            return one("nickname", inviter.get("nickname"));
        });

        // Member upgrade.
        server.route("api.Goods", "levelGoodsList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject goods : onSale(store.table("goods"))) {
                if (goods.has("upgrade_level")) {
                    list.add(pick(goods, "goods_id", "goods_name", "original_img", "exchange_price", "exchange_integral"));
                }
            }
            return list;
        });
        server.route("api.User", "checkUserLevelGoods", req -> {
            JsonObject user = req.user();
            JsonObject goods = goods(req.need("goods_id", "请选择礼包"));
            if (!goods.has("upgrade_level")) {
                throw fail("该商品不是升级礼包");
            }
            if (Integer.parseInt(s(user, "level")) >= Integer.parseInt(s(goods, "upgrade_level"))) {
                throw fail("您已是" + s(user, "level_name") + "，无需再升级");
            }
            return pick(goods, "goods_id", "upgrade_level");
        });
    }

    /** The goods share (linkShare type 2): the goods page with the sharer as the inviter. */
    static JsonObject goodsShare(Store store, Req req) {
        JsonObject user = req.user();
        JsonObject goods = store.need("goods", "goods_id", req.p("goods_id"), "商品不存在");
        JsonObject share = new JsonObject();
        share.addProperty("url", req.base + "/#/goods/goods_details?goods_id=" + s(goods, "goods_id") + "&invite=" + s(user, "user_id"));
        share.add("title", goods.get("goods_name"));
        share.add("content", goods.get("goods_remark"));
        share.addProperty("image", req.base + s(goods, "original_img"));
        return share;
    }

    // ----- helpers -----

    private static JsonObject one(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    private static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The flash sale runs each day until midnight. */
    private static long flashSaleEnd() {
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, 1);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        return end.getTimeInMillis() / 1000;
    }

    private JsonObject goods(String id) {
        return store.need("goods", "goods_id", id, "商品不存在");
    }

    private static List<JsonObject> onSale(List<JsonObject> goods) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject g : goods) {
            if ("1".equals(s(g, "is_on_sale"))) {
                list.add(g);
            }
        }
        return list;
    }

    private List<JsonObject> flagged(String flag) {
        List<JsonObject> list = onSale(store.table("goods"));
        list.removeIf(g -> g.get(flag).getAsInt() != 1);
        return list;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** A goods as the lists show it; item_id is its default spec item, or 0. */
    private static JsonObject card(JsonObject goods) {
        JsonObject row = pick(goods, "goods_id", "goods_name", "goods_remark", "original_img", "shop_price", "exchange_price",
                "exchange_integral", "sales_sum", "tabs", "tags");
        int item = 0;
        for (JsonElement spec : goods.getAsJsonArray("spec")) {
            for (JsonElement value : spec.getAsJsonObject().getAsJsonArray("type_value")) {
                if (item == 0 && "1".equals(s(value.getAsJsonObject(), "is_default"))) {
                    item = Integer.parseInt(s(value.getAsJsonObject(), "item_id"));
                }
            }
        }
        row.addProperty("item_id", item);
        return row;
    }

    private static JsonArray cards(List<JsonObject> goods) {
        JsonArray array = new JsonArray();
        for (JsonObject g : goods) {
            array.add(card(g));
        }
        return array;
    }

    /** Keeps the goods that the search words and the coupon (if any) allow. */
    private List<JsonObject> filter(List<JsonObject> goods, Req req) {
        List<JsonObject> list = new ArrayList<JsonObject>(goods);
        String search = req.p("search");
        if (!search.isEmpty()) {
            list.removeIf(g -> !(s(g, "goods_name") + s(g, "goods_remark")).contains(search));
        }
        if (!req.p("coupon_id").isEmpty()) {
            JsonObject coupon = store.need("coupons", "coupon_id", req.p("coupon_id"), "优惠券不存在");
            list.removeIf(g -> !fits(coupon, g));
        }
        return list;
    }

    /** Sorted by sales_sum, shop_price or goods_id ("asc" or else descending); by goods_id without a sort. */
    private static List<JsonObject> sort(List<JsonObject> goods, Req req) {
        String field = req.p("sort");
        Comparator<JsonObject> order = "sales_sum".equals(field) || "shop_price".equals(field)
                ? Comparator.comparing(g -> new BigDecimal(s(g, field)))
                : Comparator.comparing(g -> Integer.parseInt(s(g, "goods_id")));
        List<JsonObject> list = new ArrayList<JsonObject>(goods);
        list.sort(field.isEmpty() || "asc".equals(req.p("sort_asc")) ? order : order.reversed());
        return list;
    }

    private static boolean fits(JsonObject coupon, JsonObject goods) {
        switch (s(coupon, "use_type")) {
            case "0":
                return true;
            case "1":
                return s(coupon, "goods_id").equals(s(goods, "goods_id"));
            case "2":
                return s(coupon, "cat_id").equals(s(goods, "cat_id"));
            default:
                return false;
        }
    }

    private String catName(String catId) {
        for (JsonObject top : store.data("categories")) {
            for (JsonElement menu : top.getAsJsonArray("tmenu")) {
                for (JsonElement sub : menu.getAsJsonObject().getAsJsonArray("sub_menu")) {
                    if (s(sub.getAsJsonObject(), "id").equals(catId)) {
                        return s(sub.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return "";
    }

    private List<JsonObject> promotionsOf(JsonObject goods) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject prom : store.table("promotions")) {
            for (JsonElement id : prom.getAsJsonArray("goods_ids")) {
                if (id.getAsString().equals(s(goods, "goods_id"))) {
                    list.add(prom);
                }
            }
        }
        return list;
    }

    private List<JsonObject> activeGroupBuys() {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject group : store.data("group_buys")) {
            if (seconds(s(group, "start_time")) <= now() && now() < seconds(s(group, "end_time"))) {
                list.add(group);
            }
        }
        return list;
    }

    private JsonObject groupBuy(JsonObject goods) {
        for (JsonObject group : activeGroupBuys()) {
            if (s(group, "goods_id").equals(s(goods, "goods_id"))) {
                return group;
            }
        }
        return null;
    }

    /** Share of the goods sold so far, e.g. "0.35". */
    private static String percent(JsonObject goods) {
        int sold = goods.get("sales_sum").getAsInt();
        int total = sold + goods.get("store_count").getAsInt();
        return total == 0 ? "0" : new BigDecimal(sold).divide(new BigDecimal(total), 2, BigDecimal.ROUND_DOWN).toPlainString();
    }

    /** The running group buy or flash sale of the goods, or an empty array. */
    private JsonElement nature(JsonObject goods) {
        JsonObject nature = new JsonObject();
        JsonObject group = groupBuy(goods);
        if (group != null) {
            nature = pick(group, "price", "exchange_integral", "group_goods_num", "limit_num", "buy_limit");
            nature.addProperty("type", "group_buy");
            nature.addProperty("end_time", String.valueOf(seconds(s(group, "end_time"))));
        } else {
            for (JsonElement element : store.config("flash_sale").getAsJsonObject().getAsJsonArray("goods")) {
                JsonObject item = element.getAsJsonObject();
                if (s(item, "goods_id").equals(s(goods, "goods_id"))) {
                    nature = pick(item, "price", "exchange_integral", "buy_limit");
                    nature.addProperty("type", "flash_sale");
                    nature.addProperty("group_goods_num", "");
                    nature.addProperty("limit_num", "");
                    nature.addProperty("end_time", String.valueOf(flashSaleEnd()));
                }
            }
        }
        if (nature.size() == 0) {
            return new JsonArray();
        }
        nature.addProperty("now_time", String.valueOf(now()));
        return nature;
    }

    private List<JsonObject> messages(String type) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject message : store.table("messages")) {
            if (s(message, "type").equals(type)) {
                list.add(message);
            }
        }
        Collections.sort(list, Comparator.comparing((JsonObject m) -> s(m, "publish_time")).reversed());
        return list;
    }

    private boolean read(JsonObject user, JsonObject message) {
        for (JsonObject reading : store.where("message_reads", "user_id", s(user, "user_id"))) {
            if (s(reading, "message_id").equals(s(message, "message_id"))) {
                return true;
            }
        }
        return false;
    }

    private boolean received(JsonObject user, JsonObject coupon) {
        for (JsonObject mine : store.where("user_coupons", "user_id", s(user, "user_id"))) {
            if (s(mine, "coupon_id").equals(s(coupon, "coupon_id"))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject collect(JsonObject user, String goodsId) {
        for (JsonObject collect : store.where("collects", "user_id", s(user, "user_id"))) {
            if (s(collect, "goods_id").equals(goodsId)) {
                return collect;
            }
        }
        return null;
    }

    /** One footprint per goods and user: a new visit moves it to now. */
    private void footprint(JsonObject user, JsonObject goods) {
        for (JsonObject visit : store.where("footprints", "user_id", s(user, "user_id"))) {
            if (s(visit, "goods_id").equals(s(goods, "goods_id"))) {
                visit.addProperty("visit_time", now());
                return;
            }
        }
        JsonObject visit = new JsonObject();
        visit.addProperty("visit_id", store.nextId());
        visit.add("user_id", user.get("user_id"));
        visit.add("goods_id", goods.get("goods_id"));
        visit.addProperty("visit_time", now());
        store.table("footprints").add(visit);
    }

    private int cartNum(JsonObject user) {
        int num = 0;
        for (JsonObject cart : store.where("cart", "user_id", s(user, "user_id"))) {
            num += cart.get("goods_num").getAsInt();
        }
        return num;
    }
}
