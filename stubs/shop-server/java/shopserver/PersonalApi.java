/* Part of the shop server stand-in (see ShopServer): the shop's API server can't be had. */
package shopserver;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.ok;

import static shopserver.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The personal centre: the mine tab's order counts and task notices, shipping addresses and the
 * region tree, favourites, footprints, coupons (mine and the coupon centre), the help centre and
 * feedback (and one article, as the golden card's agreement), tasks and their rewards, and the
 * golden card (SVIP) application.
 */
class PersonalApi {

    private static final String[] ORDER_STATES = {"WAITPAY", "WAITSEND", "WAITRECEIVE", "FINISH"};
    private final Store store;

    PersonalApi(ShopServer server) {
        store = server.store;
        // The mine tab.
        server.route("api.Order", "getOrderNum", req -> {
            String uid = uid(req);
            JsonObject counts = new JsonObject();
            for (String state : ORDER_STATES) {
                int n = 0;
                for (JsonObject order : store.where("orders", "user_id", uid)) {
                    n += state.equals(s(order, "status")) ? 1 : 0;
                }
                counts.addProperty(state, n);
            }
            int open = 0;
            for (JsonObject back : store.where("returns", "user_id", uid)) {
                open += Arrays.asList(-2, -1, 4, 5).contains(back.get("status").getAsInt()) ? 0 : 1;
            }
            counts.addProperty("RETURN", open);
            return counts;
        });
        server.route("api.User", "checkNote", req -> {
            JsonObject user = req.user();
            JsonArray notes = new JsonArray();
            for (JsonObject task : tasks()) {
                if (claimable(user, task) > 0) {
                    JsonObject title = new JsonObject();
                    title.addProperty("title", s(task, "task_title"));
                    JsonObject note = new JsonObject();
                    note.addProperty("is_note", 1);
                    note.addProperty("type", 1);
                    note.add("note_data", title);
                    notes.add(note);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", notes);
            return answer;
        });

        // Addresses and the region tree.
        server.route("api.User", "address_list_new", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject address : newestFirst(store.where("addresses", "user_id", uid(req)))) {
                if ("1".equals(s(address, "is_default"))) {
                    list.add(addressView(address));
                }
            }
            for (JsonObject address : newestFirst(store.where("addresses", "user_id", uid(req)))) {
                if (!"1".equals(s(address, "is_default"))) {
                    list.add(addressView(address));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            answer.add("out_range_list", new JsonArray());
            return answer;
        });
        server.route("api.User", "address_info", req -> addressView(address(req, req.p("address_id"))));
        server.route("api.User", "add_address", req -> {
            JsonObject user = req.user();
            JsonObject address = new JsonObject();
            address.addProperty("address_id", store.nextId());
            address.addProperty("user_id", user.get("user_id").getAsString());
            fillAddress(req, address);
            address.addProperty("is_default", store.where("addresses", "user_id", uid(req)).isEmpty() ? "1" : "0");
            store.table("addresses").add(address);
            return ok("添加成功", null);
        });
        server.route("api.User", "edit_address", req -> {
            fillAddress(req, address(req, req.p("id")));
            return ok("修改成功", null);
        });
        server.route("api.User", "set_default", req -> {
            JsonObject chosen = address(req, req.p("id"));
            for (JsonObject address : store.where("addresses", "user_id", uid(req))) {
                address.addProperty("is_default", address == chosen ? "1" : "0");
            }
            return ok("设置成功", null);
        });
        server.route("api.User", "del_address", req -> {
            store.table("addresses").remove(address(req, req.p("id")));
            return ok("删除成功", null);
        });
        server.route("api.Address", "getRegion", req -> {
            String parent = req.p("parent_id").isEmpty() ? "0" : req.p("parent_id");
            JsonArray regions = new JsonArray();
            for (JsonObject region : store.data("regions")) {
                if (parent.equals(s(region, "parent_id"))) {
                    regions.add(pick(region, "id", "name"));
                }
            }
            return regions;
        });

        // Favourites and footprints.
        server.route("api.User", "goods_collect", req -> {
            JsonArray lists = new JsonArray();
            for (JsonObject collect : newestFirst(store.where("collects", "user_id", uid(req)))) {
                JsonObject goods = goods(s(collect, "goods_id"));
                JsonObject row = pick(goods, "goods_id", "goods_name", "is_on_sale", "shop_price", "goods_remark", "original_img");
                row.add("collect_id", collect.get("collect_id"));
                row.addProperty("type", 0);
                row.addProperty("low_price", "");
                lists.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("lists", lists);
            return answer;
        });
        server.route("api.User", "collect_goods_cart", req -> {
            JsonObject collect = mine(req, "collects", "collect_id", req.p("id"), "收藏不存在");
            JsonObject goods = goods(s(collect, "goods_id"));
            if (!"1".equals(s(goods, "is_on_sale"))) {
                throw fail("商品已下架");
            }
            String item = "";
            for (JsonElement spec : goods.getAsJsonArray("spec")) {
                for (JsonElement value : spec.getAsJsonObject().getAsJsonArray("type_value")) {
                    item = "1".equals(s(value.getAsJsonObject(), "is_default")) ? s(value.getAsJsonObject(), "item_id") : item;
                }
            }
            int stock = item.isEmpty() ? goods.get("store_count").getAsInt()
                    : goods.getAsJsonObject("spec_price").getAsJsonObject(item).get("store_count").getAsInt();
            JsonObject line = null;
            int inCart = 0;
            for (JsonObject cart : store.where("cart", "user_id", uid(req))) {
                if (s(cart, "goods_id").equals(s(goods, "goods_id"))) {
                    inCart += cart.get("goods_num").getAsInt();
                    line = s(cart, "item_id").equals(item) && "2".equals(s(cart, "type")) ? cart : line;
                }
            }
            int add = line == null ? Math.max(1, goods.get("buy_least").getAsInt()) : 1;
            int limit = Integer.parseInt(s(goods, "buy_limit"));
            if (limit > 0 && inCart + add > limit) {
                throw fail("每人限购" + limit + "件");
            }
            int num = (line == null ? 0 : line.get("goods_num").getAsInt()) + add;
            if (num > stock) {
                throw fail("库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("cart_id", store.nextId());
                line.addProperty("user_id", uid(req));
                line.add("goods_id", goods.get("goods_id"));
                line.addProperty("item_id", item);
                line.addProperty("type", "2");
                line.addProperty("selected", 1);
                line.addProperty("add_time", now());
                store.table("cart").add(line);
            }
            line.addProperty("goods_num", num);
            store.table("collects").remove(collect);
            return ok("已加入购物车", null);
        });
        server.route("api.User", "visit_log_new", req -> {
            Map<String, JsonArray> days = new LinkedHashMap<String, JsonArray>();
            List<JsonObject> visits = store.where("footprints", "user_id", uid(req));
            Collections.sort(visits, (a, b) -> Long.compare(b.get("visit_time").getAsLong(), a.get("visit_time").getAsLong()));
            for (JsonObject visit : visits) {
                String day = day(visit.get("visit_time").getAsLong());
                if (!days.containsKey(day)) {
                    days.put(day, new JsonArray());
                }
                JsonObject row = pick(goods(s(visit, "goods_id")), "goods_id", "goods_name", "goods_remark", "original_img",
                        "exchange_price", "exchange_integral");
                row.add("visit_id", visit.get("visit_id"));
                days.get(day).add(row);
            }
            JsonArray log = new JsonArray();
            for (Map.Entry<String, JsonArray> day : days.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("date", day.getKey());
                group.add("data", day.getValue());
                log.add(group);
            }
            JsonObject answer = new JsonObject();
            answer.add("visit_log", log);
            return answer;
        });
        server.route("api.User", "del_visit_log", req -> {
            List<JsonObject> gone = new ArrayList<JsonObject>();
            for (String id : req.p("id").split(",")) {
                JsonObject visit = store.find("footprints", "visit_id", id.trim());
                if (visit != null && s(visit, "user_id").equals(uid(req))) {
                    gone.add(visit);
                }
            }
            if (gone.isEmpty()) {
                throw fail("请选择要删除的足迹");
            }
            store.table("footprints").removeAll(gone);
            return ok("删除成功", null);
        });

        // Coupons: mine, the coupon centre and receiving one.
        server.route("api.Coupon", "userCoupon", req -> {
            String type = req.p("type");
            JsonArray list = new JsonArray();
            for (JsonObject mine : newestFirst(store.where("user_coupons", "user_id", uid(req)))) {
                JsonObject coupon = store.need("coupons", "coupon_id", s(mine, "coupon_id"), "优惠券不存在");
                boolean used = mine.get("status").getAsInt() == 1;
                String tab = used ? "1" : expired(coupon) ? "2" : "0";
                if (tab.equals(type)) {
                    JsonObject row = pick(coupon, "coupon_id", "title", "desc", "use_start_time", "use_end_time", "goods_id");
                    row.addProperty("use_type", coupon.get("use_type").getAsInt());
                    row.addProperty("type_value", s(coupon, "type"));
                    row.add("cate_id", coupon.get("cat_id"));
                    row.addProperty("original_img", couponImage(coupon));
                    row.add("goods_list", new JsonArray());
                    list.add(row);
                }
            }
            return list;
        });
        server.route("api.Coupon", "couponList", req -> {
            JsonObject user = req.userOrNull();
            JsonArray list = new JsonArray();
            for (JsonObject coupon : store.table("coupons")) {
                if (expired(coupon)) {
                    continue;
                }
                int given = store.where("user_coupons", "coupon_id", s(coupon, "coupon_id")).size();
                int total = coupon.get("create_num").getAsInt();
                JsonObject row = pick(coupon, "coupon_id", "title", "desc");
                row.addProperty("use_type", coupon.get("use_type").getAsInt());
                row.addProperty("target", target(coupon));
                row.addProperty("original_img", couponImage(coupon));
                row.addProperty("create_num", total);
                row.addProperty("percent", given == 0 || total <= 0 ? "0"
                        : new BigDecimal(given).divide(new BigDecimal(total), 2, BigDecimal.ROUND_UP).stripTrailingZeros().toPlainString());
                row.addProperty("is_received", user != null && received(user, coupon) ? 1 : 0);
                list.add(row);
            }
            return list;
        });
        server.route("api.Coupon", "couponReceive", req -> {
            JsonObject user = req.user();
            JsonObject coupon = store.need("coupons", "coupon_id", req.p("coupon_id"), "优惠券不存在");
            if (expired(coupon)) {
                throw fail("优惠券已过期");
            }
            if (received(user, coupon)) {
                throw fail("您已领取过该优惠券");
            }
            if (store.where("user_coupons", "coupon_id", s(coupon, "coupon_id")).size() >= coupon.get("create_num").getAsInt()) {
                throw fail("优惠券已领完");
            }
            JsonObject mine = new JsonObject();
            mine.addProperty("id", store.nextId());
            mine.add("user_id", user.get("user_id"));
            mine.add("coupon_id", coupon.get("coupon_id"));
            mine.addProperty("status", 0);
            mine.addProperty("order_id", "");
            mine.addProperty("get_time", now());
            store.table("user_coupons").add(mine);
            return ok("领取成功", null);
        });

        // The help centre and feedback.
        server.route("api.Article", "articleCateList", req -> {
            JsonArray cates = new JsonArray();
            for (JsonObject cate : store.data("article_cates")) {
                cates.add(cate);
            }
            JsonObject group = new JsonObject();
            group.add("list", cates);
            JsonArray groups = new JsonArray();
            groups.add(group);
            return groups;
        });
        server.route("api.Article", "articleListNew", req -> {
            String cate = req.p("cate_id");
            String keyword = req.p("keyword");
            JsonArray list = new JsonArray();
            for (JsonObject article : store.data("articles")) {
                if ((cate.isEmpty() || cate.equals(s(article, "cate_id")))
                        && (s(article, "title") + s(article, "content")).contains(keyword)) {
                    JsonObject row = new JsonObject();
                    row.add("title", article.get("title"));
                    row.addProperty("article_url", req.base + "/article/" + s(article, "article_id") + ".html");
                    list.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        server.route("api.Article", "articleDetail", req -> {
            JsonObject article = store.need("articles", "article_id", req.p("article_id"), "文章不存在");
            JsonObject answer = pick(article, "article_id", "title");
            answer.add("app_content", article.get("content"));
            return answer;
        });
        server.route("api.Suggestion", "getCate", req -> store.data("suggestion_cates"));
        server.route("api.Suggestion", "add", req -> {
            JsonObject user = req.user();
            String phone = req.need("phone", "请填写手机号码");
            if (!phone.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            String content = req.need("content", "填写反馈内容");
            boolean known = false;
            for (JsonObject cate : store.data("suggestion_cates")) {
                known |= s(cate, "id").equals(req.p("cate_id"));
            }
            if (!known) {
                throw fail("请选择反馈类型");
            }
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("id", store.nextId());
            suggestion.add("user_id", user.get("user_id"));
            suggestion.addProperty("phone", phone);
            suggestion.addProperty("cate_id", req.p("cate_id"));
            suggestion.addProperty("content", content);
            suggestion.addProperty("add_time", now());
            store.table("suggestions").add(suggestion);
            return ok("提交成功，感谢您的反馈", null);
        });

        // Tasks and their rewards.
        server.route("api.User", "userTask", req -> {
            JsonObject user = req.user();
            JsonObject config = store.config("tasks").getAsJsonObject();
            JsonArray cates = new JsonArray();
            for (JsonElement element : config.getAsJsonArray("cate")) {
                JsonObject cate = element.getAsJsonObject();
                JsonArray list = new JsonArray();
                int finished = 0;
                for (JsonElement item : cate.getAsJsonArray("list")) {
                    JsonObject task = item.getAsJsonObject();
                    int set = task.get("reward_set").getAsInt();
                    int progress = progress(user, task);
                    JsonObject row = pick(task, "reward_id", "task_title", "task_icon", "task_reward", "reward_desc", "task_reward_type");
                    row.add("reward_cycle", task.get("reward_cycle"));
                    row.addProperty("reward_set", String.valueOf(set));
                    row.addProperty("user_reward_set", String.valueOf(Math.min(progress, set)));
                    row.addProperty("is_finished", times(user, task) > 0 ? 1 : 0);
                    row.addProperty("is_got", claims(user, task).isEmpty() ? 0 : 1);
                    row.addProperty("user_reward_times", String.valueOf(claimable(user, task)));
                    finished += times(user, task) > 0 ? 1 : 0;
                    list.add(row);
                }
                JsonObject row = pick(cate, "id", "title");
                row.addProperty("is_all_finished", finished == list.size() ? 1 : 0);
                row.add("list", list);
                cates.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("banner", config.get("banner"));
            answer.add("cate", cates);
            return answer;
        });
        server.route("api.User", "getReward", req -> {
            JsonObject user = req.user();
            JsonObject task = null;
            for (JsonObject candidate : tasks()) {
                task = s(candidate, "reward_id").equals(req.p("reward_id")) ? candidate : task;
            }
            if (task == null) {
                throw fail("任务不存在");
            }
            if (times(user, task) == 0) {
                throw fail("任务未完成");
            }
            if (claimable(user, task) == 0) {
                throw fail("奖励已领取");
            }
            String value = s(task, "reward_value");
            boolean points = "1".equals(s(task, "task_reward_type"));
            JsonObject log = new JsonObject();
            log.addProperty("log_id", store.nextId());
            log.add("user_id", user.get("user_id"));
            log.addProperty("user_money", "0.00");
            log.addProperty("pay_points", points ? Integer.parseInt(value) : 0);
            log.addProperty("user_electronic", points ? "0.00" : value);
            log.addProperty("desc", "任务奖励：" + s(task, "task_title"));
            log.addProperty("change_time", now());
            log.addProperty("type", "task");
            store.table("account_log").add(log);
            if (points) {
                AccountApi.addPoints(user, Integer.parseInt(value));
            } else {
                user.addProperty("user_electronic", new BigDecimal(s(user, "user_electronic")).add(new BigDecimal(value))
                        .setScale(2).toPlainString());
            }
            JsonObject reward = new JsonObject();
            reward.addProperty("id", store.nextId());
            reward.add("user_id", user.get("user_id"));
            reward.add("reward_id", task.get("reward_id"));
            reward.add("task_reward_type", task.get("task_reward_type"));
            reward.addProperty("value", value);
            reward.add("title", task.get("task_title"));
            reward.add("cate_name", task.get("cate_name"));
            reward.add("reward", task.get("task_reward"));
            reward.addProperty("create_time", now());
            store.table("task_rewards").add(reward);
            return ok("领取成功", null);
        });
        server.route("api.User", "userTaskReward", req -> {
            int integral = 0;
            int coupons = 0;
            BigDecimal electronic = BigDecimal.ZERO.setScale(2);
            JsonArray list = new JsonArray();
            for (JsonObject reward : newestFirst(store.where("task_rewards", "user_id", uid(req)))) {
                String type = s(reward, "task_reward_type");
                integral += "1".equals(type) ? Integer.parseInt(s(reward, "value")) : 0;
                electronic = "2".equals(type) ? electronic.add(new BigDecimal(s(reward, "value"))) : electronic;
                coupons += "3".equals(type) ? 1 : 0;
                list.add(pick(reward, "title", "cate_name", "reward", "create_time"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("integral", integral);
            answer.addProperty("electronic", electronic.toPlainString());
            answer.addProperty("coupon", coupons);
            answer.add("reward_list", list);
            return answer;
        });

        // The golden card (SVIP) application: GET reads its state, POST applies.
        server.route("api.Apply", "info", req -> {
            JsonObject user = req.user();
            JsonObject apply = null;
            for (JsonObject candidate : store.where("card_applies", "user_id", uid(req))) {
                apply = candidate;
            }
            boolean eligible = "2".equals(s(user, "level"));
            if (req.params.containsKey("true_name")) {
                if (apply != null) {
                    throw fail(apply.get("status").getAsInt() == 1 ? "您已拥有金卡" : "您的申请正在审核中");
                }
                if (!eligible) {
                    throw fail("未达到申请条件呢，加油呀！");
                }
                String name = req.need("true_name", "填写真实姓名");
                String idCard = req.p("id_card");
                if (!idCard.matches("\\d{17}[\\dXx]")) {
                    throw fail("请输入正确的身份证号");
                }
                String mobile = req.p("mobile");
                if (!mobile.matches("1\\d{10}")) {
                    throw fail("请输入正确的手机号");
                }
                apply = new JsonObject();
                apply.addProperty("apply_id", store.nextId());
                apply.add("user_id", user.get("user_id"));
                apply.addProperty("true_name", name);
                apply.addProperty("id_card", idCard);
                apply.addProperty("mobile", mobile);
                apply.addProperty("referee_user_id", req.p("referee_user_id"));
                apply.addProperty("status", 0);
                apply.addProperty("card_num", s(store.config("golden_card").getAsJsonObject(), "card_prefix")
                        + String.format("%06d", Integer.parseInt(s(apply, "apply_id"))));
                apply.addProperty("add_time", now());
                store.table("card_applies").add(apply);
                return ok("申请已提交，请等待审核", null);
            }
            JsonObject answer = pick(store.config("golden_card").getAsJsonObject(), "service_phone", "card_cover");
            answer.add("referee_user_id", user.get("invite_uid"));
            answer.addProperty("status", apply != null ? apply.get("status").getAsInt() : eligible ? 11 : -11);
            answer.addProperty("card_num", apply != null && apply.get("status").getAsInt() == 1 ? s(apply, "card_num") : "");
            return answer;
        });
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    private static String uid(Req req) {
        return req.user().get("user_id").getAsString();
    }

    /** The user's record of the table whose field holds the value, refused with msg otherwise. */
    private JsonObject mine(Req req, String table, String field, String value, String msg) {
        JsonObject record = store.find(table, field, value);
        if (record == null || !s(record, "user_id").equals(uid(req))) {
            throw fail(msg);
        }
        return record;
    }

    private JsonObject goods(String id) {
        return store.need("goods", "goods_id", id, "商品不存在");
    }

    private JsonObject address(Req req, String id) {
        return mine(req, "addresses", "address_id", id, "地址不存在");
    }

    /** An address as the app reads it: the stored fields and its label as tabs. */
    private JsonObject addressView(JsonObject address) {
        JsonObject view = address.deepCopy();
        view.remove("user_id");
        view.remove("tab_id");
        JsonArray tabs = new JsonArray();
        for (JsonObject tab : store.data("address_tabs")) {
            if (s(tab, "tab_id").equals(s(address, "tab_id"))) {
                JsonObject selected = tab.deepCopy();
                selected.addProperty("is_selected", 1);
                tabs.add(selected);
            }
        }
        view.add("tabs", tabs);
        return view;
    }

    /** Checks the address form and writes it into the record. */
    private void fillAddress(Req req, JsonObject address) {
        String consignee = req.need("consignee", "请填写收货人");
        String mobile = req.p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        JsonObject province = region(req.p("province"), "0");
        JsonObject city = region(req.p("city"), s(province, "id"));
        JsonObject district = region(req.p("district"), s(city, "id"));
        String street = req.need("address", "请填写详细地址");
        String tab = req.p("tabs");
        boolean known = tab.isEmpty();
        for (JsonObject candidate : store.data("address_tabs")) {
            known |= s(candidate, "tab_id").equals(tab);
        }
        if (!known) {
            throw fail("地址标签不存在");
        }
        address.addProperty("consignee", consignee);
        address.addProperty("mobile", mobile);
        address.add("province", province.get("id"));
        address.add("city", city.get("id"));
        address.add("district", district.get("id"));
        address.add("province_name", province.get("name"));
        address.add("city_name", city.get("name"));
        address.add("district_name", district.get("name"));
        address.addProperty("address", street);
        address.addProperty("tab_id", tab);
    }

    private JsonObject region(String id, String parent) {
        for (JsonObject region : store.data("regions")) {
            if (s(region, "id").equals(id) && s(region, "parent_id").equals(parent)) {
                return region;
            }
        }
        throw fail("请选择正确的省市区");
    }

    private static boolean expired(JsonObject coupon) {
        return s(coupon, "use_end_time").compareTo(day(now())) < 0;
    }

    private boolean received(JsonObject user, JsonObject coupon) {
        for (JsonObject mine : store.where("user_coupons", "user_id", s(user, "user_id"))) {
            if (s(mine, "coupon_id").equals(s(coupon, "coupon_id"))) {
                return true;
            }
        }
        return false;
    }

    /** What a coupon applies to, in words. */
    private String target(JsonObject coupon) {
        switch (s(coupon, "use_type")) {
            case "1":
                return "限" + s(goods(s(coupon, "goods_id")), "goods_name") + "使用";
            case "2":
                for (JsonObject top : store.data("categories")) {
                    for (JsonElement menu : top.getAsJsonArray("tmenu")) {
                        for (JsonElement sub : menu.getAsJsonObject().getAsJsonArray("sub_menu")) {
                            if (s(sub.getAsJsonObject(), "id").equals(s(coupon, "cat_id"))) {
                                return "限" + s(sub.getAsJsonObject(), "name") + "类商品使用";
                            }
                        }
                    }
                }
                return "限指定分类使用";
            default:
                return "全场通用";
        }
    }

    private String couponImage(JsonObject coupon) {
        return "1".equals(s(coupon, "use_type")) ? s(goods(s(coupon, "goods_id")), "original_img") : "";
    }

    /** The tasks of the data file, each with the name of its group as cate_name. */
    private List<JsonObject> tasks() {
        List<JsonObject> tasks = new ArrayList<JsonObject>();
        for (JsonElement cate : store.config("tasks").getAsJsonObject().getAsJsonArray("cate")) {
            for (JsonElement task : cate.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject copy = task.getAsJsonObject().deepCopy();
                copy.add("cate_name", cate.getAsJsonObject().get("title"));
                tasks.add(copy);
            }
        }
        return tasks;
    }

    /** How far the user is in what the task counts. */
    private int progress(JsonObject user, JsonObject task) {
        String measure = s(task, "measure");
        if ("sign_days".equals(measure)) {
            return user.getAsJsonArray("sign_days").size();
        }
        int n = 0;
        for (JsonObject record : store.where(measure, "user_id", s(user, "user_id"))) {
            n += !"orders".equals(measure) || "FINISH".equals(s(record, "status")) ? 1 : 0;
        }
        return n;
    }

    /** How many rewards the task has earned: once when done, or once per reward_set for a repeating one. */
    private int times(JsonObject user, JsonObject task) {
        int progress = progress(user, task);
        int set = task.get("reward_set").getAsInt();
        return task.get("reward_cycle").getAsInt() == 1 ? progress / set : progress >= set ? 1 : 0;
    }

    private List<JsonObject> claims(JsonObject user, JsonObject task) {
        List<JsonObject> claims = new ArrayList<JsonObject>();
        for (JsonObject reward : store.where("task_rewards", "user_id", s(user, "user_id"))) {
            if (s(reward, "reward_id").equals(s(task, "reward_id"))) {
                claims.add(reward);
            }
        }
        return claims;
    }

    private int claimable(JsonObject user, JsonObject task) {
        return Math.max(0, times(user, task) - claims(user, task).size());
    }
}
