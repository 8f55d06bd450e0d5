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
import java.util.Date;
import java.util.List;

/**
 * The cart, the order form, orders (payment, status moves, logistics) and after-sale requests.
 * Points and the electronic-coin balance are spent for real with the payment password when an
 * order is made; WeChat and Alipay are a billing service whose stand-in never reports a payment,
 * so an order left to them stays unpaid. Tracking steps come from the order's own record: its
 * times and the parcel (courier, number, time, and the courier's later steps as "tracks" of time
 * and text, newest first) the shop's back office writes on each goods line.
 * Settings (shipping, payment methods, extra goods, return address and reasons) come from the
 * data file's "order_settings".
 */
class OrderApi {

    private static final String[] RETURN_TITLES = {"已取消服务", "审核未通过", "提交成功，等待商家审核", "审核通过",
            "买家已发货", "商家已收货", "换货完成", "退款成功"};
    private final Store store;

    OrderApi(ShopServer server) {
        store = server.store;
        // The cart.
        server.route("api.Cart", "indexNew", req -> {
            JsonArray valid = new JsonArray();
            JsonArray invalid = new JsonArray();
            for (JsonObject cart : mine("cart", req.user())) {
                JsonObject line = line(s(cart, "goods_id"), s(cart, "item_id"), s(cart, "type"), cart.get("goods_num").getAsInt());
                line.add("cart_id", cart.get("cart_id"));
                boolean buyable = "1".equals(s(line, "is_on_sale")) && line.get("store_count").getAsInt() > 0;
                (buyable ? valid : invalid).add(line);
            }
            JsonObject cartList = obj("type_value", "普通商品", "prom_title", "", "prom_title_data", new JsonArray(), "goods", valid);
            return obj("cart_num", valid.size(), "cart_list", cartList, "promList", new JsonArray(),
                    "invalid_list", invalid, "look_see", new JsonArray());
        });
        server.route("api.Cart", "calcCartPrice", req -> {
            JsonObject user = req.user();
            List<String> ids = split(req.p("cart_ids"));
            List<String> nums = split(req.p("cart_num"));
            BigDecimal fee = BigDecimal.ZERO;
            int points = 0;
            for (int i = 0; i < ids.size(); i++) {
                JsonObject cart = mineOne("cart", "cart_id", ids.get(i), user, "购物车商品不存在");
                int num = i < nums.size() ? Integer.parseInt(nums.get(i)) : cart.get("goods_num").getAsInt();
                JsonObject line = line(s(cart, "goods_id"), s(cart, "item_id"), s(cart, "type"), num);
                fee = fee.add(dec(line, "exchange_price").multiply(new BigDecimal(num)));
                points += line.get("exchange_integral").getAsInt() * num;
            }
            return obj("total_fee", money(fee), "use_integral", points, "discount_price", "0.00",
                    "can_integral", user.get("pay_points").getAsInt() >= points ? 1 : 0);
        });
        server.route("api.Cart", "changeNumNew", req -> {
            JsonObject cart = mineOne("cart", "cart_id", req.p("cart_id"), req.user(), "购物车商品不存在");
            int num = req.i("cart_num", 0);
            check(line(s(cart, "goods_id"), s(cart, "item_id"), s(cart, "type"), num));
            cart.addProperty("goods_num", num);
            return ok("修改成功", null);
        });
        server.route("api.Cart", "delete", req -> {
            JsonObject user = req.user();
            JsonElement ids = req.json == null ? null : req.json.getAsJsonObject().get("cart_ids");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw fail("请选择要删除的商品");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                store.table("cart").remove(mineOne("cart", "cart_id", id.getAsString(), user, "购物车商品不存在"));
            }
            return ok("删除成功", null);
        });
        server.route("api.Goods", "collect_goods_new", req -> {
            JsonObject user = req.user();
            List<String> goodsIds = split(req.p("goods_ids"));
            if (goodsIds.isEmpty()) {
                throw fail("请选择商品");
            }
            for (String goodsId : goodsIds) {
                store.need("goods", "goods_id", goodsId, "商品不存在");
                if (mineOne("collects", "goods_id", goodsId, user, null) == null) {
                    store.table("collects").add(obj("collect_id", store.nextId(), "user_id", s(user, "user_id"),
                            "goods_id", goodsId, "add_time", now()));
                }
                store.table("cart").removeIf(cart -> s(cart, "user_id").equals(s(user, "user_id"))
                        && s(cart, "goods_id").equals(goodsId));
            }
            return ok("已移入收藏", null);
        });

        // The order form and making the order.
        server.route("api.Order", "orderBeforeInfo", req -> form(req, req.user()).answer);
        server.route("api.Order", "orderBeforeInfo2", req -> form(req, req.user()).answer);
        server.route("api.Order", "createOrder", req -> createOrder(req));

        // Payment.
        server.route("api.Order", "orderPayment", req -> {
            JsonObject order = mineOne("orders", "order_sn", req.p("order_sn"), req.user(), "订单不存在");
            if (!"WAITPAY".equals(s(order, "status"))) {
                throw fail("订单已支付或已取消");
            }
            return obj("order_id", s(order, "order_id"), "payment_list", settings().get("payment_list"));
        });
        server.route("api.Pay", "getCode", req -> {
            JsonObject order = mineOne("orders", "order_id", req.p("order_id"), req.user(), "订单不存在");
            if (!"WAITPAY".equals(s(order, "status"))) {
                throw fail("订单已支付或已取消");
            }
            String code = req.p("pay_code");
            if (!"weixinApp".equals(code) && !"alipayApp".equals(code)) {
                throw fail("请选择支付方式");
            }
            // The billing stand-in: a request to pay that nothing ever settles.
            order.addProperty("pay_code", code);
            String sn = s(order, "order_sn");
            return obj("sign_code", obj("payCode", "out_trade_no=" + sn + "&total_amount=" + s(order, "order_amount"),
                    "appid", "stand-in", "partnerid", "stand-in", "prepayid", "prepay_" + sn, "noncestr", sn,
                    "timestamp", String.valueOf(now()), "paySign", ""));
        });
        server.route("api.Order", "orderPayStatus", req -> {
            JsonObject order = mineOne("orders", "order_id", req.p("order_id"), req.user(), "订单不存在");
            boolean paid = order.get("pay_time").getAsLong() > 0;
            JsonObject answer = obj("pay_status", !paid ? 0 : "CANCEL".equals(s(order, "status")) ? 2 : 1,
                    "order_amount", s(order, "order_amount"),
                    "coupon", obj("have_coupon", 0, "coupon_name", "", "user_type_name", ""),
                    "action_after_pay", obj("update_jpush_tags", new JsonArray()));
            copy(order, answer, "consignee", "mobile", "province_name", "city_name", "district_name", "address");
            return answer;
        });

        // Orders.
        server.route("api.Order", "order_list_new", req -> {
            String type = req.p("type");
            String key = req.p("search_key");
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonObject order : newestFirst(mine("orders", req.user()))) {
                if (("ALL".equals(type) || type.equals(s(order, "status")))
                        && (key.isEmpty() || s(order, "order_sn").contains(key) || order.get("goods").toString().contains(key))) {
                    found.add(order);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject order : page(found, req.i("p", 1), 10)) {
                JsonObject info = obj("order_status_code", s(order, "status"), "delivery_type", deliveryType(order));
                copy(order, info, "order_id", "order_sn", "order_amount", "shipping_price", "give_integral");
                JsonArray goods = new JsonArray();
                for (JsonElement line : order.getAsJsonArray("goods")) {
                    goods.add(pick(line.getAsJsonObject(), "goods_name", "spec_key_name", "original_img", "exchange_price",
                            "exchange_integral", "goods_num"));
                }
                list.add(obj("type_value", "普通订单", "order_info", info, "order_goods", goods));
            }
            return list;
        });
        server.route("api.Order", "order_detail_new", req -> details(mineOne("orders", "order_id", req.p("order_id"), req.user(), "订单不存在")));
        server.route("api.Order", "cancel_order", req -> {
            JsonObject order = mineOne("orders", "order_id", req.p("id"), req.user(), "订单不存在");
            String status = s(order, "status");
            if (!"WAITPAY".equals(status) && !"WAITSEND".equals(status)) {
                throw fail("WAITRECEIVE".equals(status) ? "订单已发货，不能取消" : "该订单不能取消");
            }
            cancel(order, req.user());
            return ok("订单已取消", null);
        });
        server.route("api.Order", "order_confirm", req -> {
            JsonObject order = mineOne("orders", "order_id", req.p("id"), req.user(), "订单不存在");
            if (!"WAITRECEIVE".equals(s(order, "status"))) {
                throw fail("订单还未发货");
            }
            order.addProperty("status", "FINISH");
            order.addProperty("confirm_time", now());
            return ok("已确认收货", null);
        });
        server.route("api.Order", "del_order", req -> {
            JsonObject order = mineOne("orders", "order_id", req.p("id"), req.user(), "订单不存在");
            if (!"FINISH".equals(s(order, "status")) && !"CANCEL".equals(s(order, "status"))) {
                throw fail("该订单不能删除");
            }
            store.table("orders").remove(order);
            return ok("删除成功", null);
        });
        server.route("api.Order", "express", req -> express(req));

        // After-sale requests.
        server.route("api.Order", "return_goods_new", req -> {
            JsonObject user = req.user();
            JsonObject[] found = orderLine(user, req.p("rec_id"));
            JsonObject order = found[0];
            JsonObject line = found[1];
            if (!canReturn(order, line)) {
                throw fail("该商品不能申请售后");
            }
            if (!req.params.containsKey("return_reason")) {
                JsonObject settings = settings();
                JsonObject answer = obj("return_reason", settings.get("return_reasons"), "return_price", money(lineFee(line)),
                        "order_goods", pick(line, "goods_name", "spec_key_name", "original_img"));
                copy(settings, answer, "return_contact", "return_mobile", "return_address");
                return answer;
            }
            int type = req.i("type", -1);
            if (type < 0 || type > 2) {
                throw fail("请选择售后类型");
            }
            if (req.p("return_reason").isEmpty()) {
                throw fail("请选择退货原因");
            }
            if (type == 0 && req.p("is_receive").isEmpty()) {
                throw fail("您是否收到货呢？");
            }
            if (type > 0 && "WAITSEND".equals(s(order, "status"))) {
                throw fail("订单未发货，请申请仅退款");
            }
            JsonArray voucher = new JsonArray();
            split(req.p("voucher")).forEach(voucher::add);
            JsonObject record = obj("return_id", store.nextId(), "user_id", s(user, "user_id"), "type", type, "status", 0,
                    "is_receive", req.p("is_receive"), "return_reason", req.p("return_reason"), "describe", req.p("describe"),
                    "voucher", voucher, "addtime", now(), "verify_time", 0, "refund_time", 0, "return_price", money(lineFee(line)),
                    "return_integral", String.valueOf(line.get("exchange_integral").getAsInt() * line.get("goods_num").getAsInt()),
                    "express_name", "", "express_sn", "");
            copy(order, record, "order_id", "order_sn");
            copy(line, record, "rec_id", "goods_num", "goods_name", "spec_key_name", "original_img");
            store.table("returns").add(record);
            return ok("申请已提交", obj("return_id", s(record, "return_id")));
        });
        server.route("api.Order", "return_goods_info_new", req -> {
            JsonObject user = req.user();
            JsonObject record = mineOne("returns", "return_id", req.p("return_id"), user, "售后单不存在");
            if (!req.params.containsKey("express_sn") && !req.params.containsKey("express_name")) {
                return afterSale(record);
            }
            if (record.get("type").getAsInt() == 0) {
                throw fail("仅退款无需寄回商品");
            }
            int status = record.get("status").getAsInt();
            if (status != 1) {
                throw fail(status == 0 ? "请等待商家审核通过后再寄回" : "当前状态不能填写物流");
            }
            if (req.p("express_name").isEmpty() || req.p("express_sn").isEmpty()) {
                throw fail("请填写快递公司和快递单号");
            }
            record.addProperty("express_name", req.p("express_name"));
            record.addProperty("express_sn", req.p("express_sn"));
            record.addProperty("status", 2);
            return ok("提交成功", obj("return_id", s(record, "return_id")));
        });
        server.route("api.Order", "return_goods_cancel", req -> {
            JsonObject record = mineOne("returns", "return_id", req.p("id"), req.user(), "售后单不存在");
            int status = record.get("status").getAsInt();
            if (status != 0 && status != 1) {
                throw fail("当前状态不能取消");
            }
            record.addProperty("status", -2);
            return ok("已取消申请", null);
        });
        server.route("api.Order", "return_goods_list_new", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject record : page(newestFirst(mine("returns", req.user())), req.i("p", 1), 10)) {
                JsonObject row = obj("return_type", record.get("type"), "return_status", record.get("status"));
                copy(record, row, "return_id", "order_id", "goods_name", "spec_key_name", "goods_num", "original_img");
                list.add(row);
            }
            return list;
        });
        server.route("api.Order", "del_refund_goods", req -> {
            JsonObject record = mineOne("returns", "return_id", req.p("id"), req.user(), "售后单不存在");
            if (Arrays.asList(-2, -1, 4, 5).indexOf(record.get("status").getAsInt()) < 0) {
                throw fail("售后处理中，不能删除");
            }
            store.table("returns").remove(record);
            return ok("删除成功", null);
        });
        server.route("Uploadify", "imageUpArr", req -> {
            JsonArray urls = new JsonArray();
            for (Req.Part part : req.files) {
                String url = "/public/upload/" + req.p("savepath") + "/" + store.nextId() + "_" + part.filename;
                store.files.put(url, part.bytes);
                urls.add(url);
            }
            if (urls.size() == 0) {
                throw fail("请选择图片");
            }
            return ok("上传成功", obj("url", urls));
        });
    }

    /** The priced order form of the request: its lines, coupon, exchange voucher, coin and totals. */
    private static class Form {
        final List<JsonObject> lines = new ArrayList<JsonObject>();
        final List<JsonObject> carts = new ArrayList<JsonObject>();
        JsonObject coupon;
        JsonObject exchange;
        JsonObject answer;
        int points;
        int main;
    }

    private Form form(Req req, JsonObject user) {
        Form form = new Form();
        List<String> cartIds = split(req.p("cart_ids"));
        if (!cartIds.isEmpty()) {
            for (String id : cartIds) {
                JsonObject cart = mineOne("cart", "cart_id", id, user, "购物车商品不存在");
                form.carts.add(cart);
                form.lines.add(check(line(s(cart, "goods_id"), s(cart, "item_id"), s(cart, "type"), cart.get("goods_num").getAsInt())));
            }
        } else if (!req.p("goods_id").isEmpty()) {
            String payType = req.p("pay_type").isEmpty() ? "1" : req.p("pay_type");
            form.lines.add(check(line(req.p("goods_id"), req.p("item_id"), payType, req.i("goods_num", 1))));
        } else {
            throw fail("请选择商品");
        }
        form.main = form.lines.size();
        BigDecimal fee = BigDecimal.ZERO;
        BigDecimal free = BigDecimal.ZERO;
        for (JsonObject line : form.lines) {
            fee = fee.add(lineFee(line));
            form.points += line.get("exchange_integral").getAsInt() * line.get("goods_num").getAsInt();
            free = free.max(dec(line, "freight_free"));
        }
        // Extra goods ticked on the form come in the JSON body.
        JsonObject settings = settings();
        JsonArray extras = new JsonArray();
        JsonElement ticked = req.json == null ? null : req.json.getAsJsonObject().get("extra_goods");
        for (JsonElement offer : settings.getAsJsonArray("extra_goods")) {
            String goodsId = s(offer.getAsJsonObject(), "goods_id");
            String payType = s(offer.getAsJsonObject(), "pay_type");
            JsonObject extra = line(goodsId, "", payType, 1);
            JsonObject view = pick(extra, "goods_id", "goods_name", "goods_remark", "original_img", "exchange_price",
                    "exchange_integral", "buy_limit", "store_count");
            view.addProperty("buy_limit", s(extra, "buy_limit"));
            view.addProperty("store_count", s(extra, "store_count"));
            view.addProperty("pay_type", payType);
            extras.add(view);
            for (JsonElement pick : ticked != null && ticked.isJsonArray() ? ticked.getAsJsonArray() : new JsonArray()) {
                JsonObject chosen = pick.getAsJsonObject();
                if (goodsId.equals(s(chosen, "goods_id")) && chosen.has("ischecked") && chosen.get("ischecked").getAsBoolean()) {
                    JsonObject line = check(line(goodsId, "", payType, Integer.parseInt(s(chosen, "goods_num"))));
                    form.lines.add(line);
                    fee = fee.add(lineFee(line));
                    form.points += line.get("exchange_integral").getAsInt() * line.get("goods_num").getAsInt();
                }
            }
        }
        // Coupons and exchange vouchers the user holds that this order can use.
        JsonArray coupons = new JsonArray();
        JsonArray vouchers = new JsonArray();
        JsonObject best = null;
        for (JsonObject held : mine("user_coupons", user)) {
            JsonObject coupon = store.find("coupons", "coupon_id", s(held, "coupon_id"));
            if (held.get("status").getAsInt() != 0 || coupon == null || !usable(coupon, form.lines)) {
                continue;
            }
            if ("5".equals(s(coupon, "use_type"))) {
                vouchers.add(obj("exchange_id", s(coupon, "coupon_id"), "name", s(coupon, "name"), "money", s(coupon, "money"),
                        "use_start_time", s(coupon, "use_start_time"), "use_end_time", s(coupon, "use_end_time"), "is_selected", 0));
            } else if (Arrays.asList("0", "1", "2").contains(s(coupon, "use_type"))) {
                JsonObject view = coupon.deepCopy();
                view.addProperty("is_received", 1);
                view.addProperty("is_selected", 0);
                coupons.add(view);
                best = best == null || dec(view, "money").compareTo(dec(best, "money")) > 0 ? view : best;
            }
        }
        String couponId = req.params.containsKey("coupon_id") ? req.p("coupon_id") : best == null ? "-1" : s(best, "coupon_id");
        form.coupon = chosen(coupons, "coupon_id", couponId, "该优惠券不可用");
        String exchangeId = req.params.containsKey("exchange_id") ? req.p("exchange_id")
                : vouchers.size() == 0 ? "-1" : s(vouchers.get(0).getAsJsonObject(), "exchange_id");
        form.exchange = chosen(vouchers, "exchange_id", exchangeId, "该兑换券不可用");
        JsonArray exchangeGoods = new JsonArray();
        if (form.exchange != null) {
            JsonObject voucher = store.find("coupons", "coupon_id", s(form.exchange, "exchange_id"));
            JsonObject goods = store.need("goods", "goods_id", s(voucher, "goods_id"), "兑换商品不存在");
            JsonObject given = pick(goods, "goods_id", "goods_name", "goods_remark", "original_img");
            given.addProperty("goods_num", voucher.has("goods_num") ? voucher.get("goods_num").getAsInt() : 1);
            exchangeGoods.add(given);
        }
        BigDecimal couponPrice = form.coupon == null ? BigDecimal.ZERO : dec(form.coupon, "money").min(fee);
        BigDecimal shipping = fee.compareTo(free) >= 0 ? BigDecimal.ZERO : dec(settings, "shipping_price");
        BigDecimal limit = fee.add(shipping).subtract(couponPrice);
        BigDecimal coin = req.p("user_electronic").isEmpty() ? BigDecimal.ZERO : new BigDecimal(req.p("user_electronic")).max(BigDecimal.ZERO);
        if (coin.compareTo(dec(user, "user_electronic")) > 0) {
            throw fail("电子币余额不足");
        }
        if (coin.compareTo(limit) > 0) {
            throw fail("超出电子币使用范围");
        }
        JsonArray goodsList = new JsonArray();
        for (JsonObject line : form.lines.subList(0, form.main)) {
            JsonObject view = pick(line, "goods_name", "spec_key_name", "goods_num", "exchange_price", "exchange_integral", "original_img");
            view.add("gift_goods", new JsonArray());
            goodsList.add(view);
        }
        JsonArray addresses = new JsonArray();
        for (JsonObject address : mine("addresses", user)) {
            JsonObject view = pick(address, "address_id", "consignee", "mobile", "province_name", "city_name", "district_name", "address");
            view.addProperty("is_default", Integer.parseInt(s(address, "is_default")));
            view.addProperty("out_range", 0);
            addresses.add(view);
        }
        form.answer = obj("exchange_list", vouchers, "coupon_list", coupons, "user_address", addresses,
                "order_goods", obj("goods_list", goodsList, "gift_list", new JsonArray()), "extra_goods", extras,
                "exchange_goods", exchangeGoods, "user_electronic", s(user, "user_electronic"), "electronic_limit", money(limit),
                "electronic_price", money(coin), "pay_points", String.valueOf(form.points),
                "spare_pay_points", String.valueOf(user.get("pay_points").getAsInt() - form.points),
                "order_amount", money(limit.subtract(coin)), "order_pv", "", "goods_fee", money(fee), "shipping_price", money(shipping),
                "coupon_price", money(couponPrice), "prom_price", "0.00", "prom_title_data", "", "give_integral", "0", "weight", "");
        return form;
    }

    private Object createOrder(Req req) {
        JsonObject user = req.user();
        Form form = form(req, user);
        if (user.get("has_pay_pwd").getAsInt() != 1) {
            throw fail("请先设置支付密码");
        }
        if (!req.p("pay_pwd").equals(s(user, "paypwd"))) {
            throw fail("支付密码错误");
        }
        JsonObject address = mineOne("addresses", "address_id", req.p("address_id"), user, "请选择收货地址");
        if (form.points > user.get("pay_points").getAsInt()) {
            throw fail("积分不足");
        }
        JsonObject answer = form.answer;
        long now = now();
        String id = store.nextId();
        JsonArray goods = new JsonArray();
        for (JsonObject line : form.lines) {
            JsonObject stored = pick(line, "goods_id", "item_id", "goods_name", "spec_key_name", "goods_num", "exchange_price",
                    "exchange_integral", "original_img");
            stored.addProperty("rec_id", store.nextId());
            goods.add(stored);
            stock(line, -line.get("goods_num").getAsInt());
        }
        JsonArray gifts = new JsonArray();
        if (form.exchange != null) {
            JsonObject given = answer.getAsJsonArray("exchange_goods").get(0).getAsJsonObject();
            gifts.add(obj("title", s(form.exchange, "name"), "goods_list", answer.get("exchange_goods")));
            stock(given, -given.get("goods_num").getAsInt());
        }
        BigDecimal coin = dec(answer, "electronic_price");
        boolean paid = dec(answer, "order_amount").signum() == 0;
        BigDecimal total = dec(answer, "goods_fee").add(dec(answer, "shipping_price"));
        JsonObject order = obj("order_id", id, "order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id,
                "user_id", s(user, "user_id"), "status", paid ? "WAITSEND" : "WAITPAY", "goods", goods, "gift_list", gifts,
                "goods_price", s(answer, "goods_fee"), "total_amount", money(total), "points", form.points, "electronic", money(coin),
                "pay_code", "", "add_time", now, "pay_time", paid ? now : 0, "shipping_time", 0, "confirm_time", 0,
                "user_coupon_ids", new JsonArray());
        copy(answer, order, "shipping_price", "coupon_price", "order_amount", "give_integral");
        copy(address, order, "consignee", "mobile", "province", "city", "district", "province_name", "city_name",
                "district_name", "address");
        for (JsonObject used : new JsonObject[]{form.coupon, form.exchange}) {
            if (used != null) {
                String couponId = used.has("coupon_id") ? s(used, "coupon_id") : s(used, "exchange_id");
                JsonObject held = null;
                for (JsonObject each : mine("user_coupons", user)) {
                    held = held == null && s(each, "coupon_id").equals(couponId) && each.get("status").getAsInt() == 0 ? each : held;
                }
                held.addProperty("status", 1);
                held.addProperty("order_id", id);
                order.getAsJsonArray("user_coupon_ids").add(s(held, "id"));
            }
        }
        account(user, -form.points, coin.negate(), "订单支付：" + s(order, "order_sn"));
        store.table("orders").add(order);
        store.table("cart").removeAll(form.carts);
        JsonObject created = obj("order_id", id, "payment_list", paid ? new JsonArray() : settings().get("payment_list"));
        return paid ? new ShopServer.Reply(11, "支付成功", created) : ok("下单成功", created);
    }

    /** Cancels an unshipped order: points and coin back, coupons back, stock back. */
    private void cancel(JsonObject order, JsonObject user) {
        account(user, order.get("points").getAsInt(), dec(order, "electronic"), "取消订单退回：" + s(order, "order_sn"));
        for (JsonElement id : order.getAsJsonArray("user_coupon_ids")) {
            JsonObject held = store.find("user_coupons", "id", id.getAsString());
            if (held != null) {
                held.addProperty("status", 0);
                held.addProperty("order_id", "");
            }
        }
        for (JsonElement line : order.getAsJsonArray("goods")) {
            stock(line.getAsJsonObject(), line.getAsJsonObject().get("goods_num").getAsInt());
        }
        for (JsonElement gift : order.getAsJsonArray("gift_list")) {
            for (JsonElement line : gift.getAsJsonObject().getAsJsonArray("goods_list")) {
                stock(line.getAsJsonObject(), line.getAsJsonObject().get("goods_num").getAsInt());
            }
        }
        order.addProperty("status", "CANCEL");
    }

    /** Moves the user's points and coin by the given amounts, with a record in account_log. */
    private void account(JsonObject user, int points, BigDecimal coin, String desc) {
        if (points != 0 || coin.signum() != 0) {
            WalletApi.move(store, user, BigDecimal.ZERO, points, coin, desc, "order");
        }
    }

    private JsonObject details(JsonObject order) {
        String status = s(order, "status");
        JsonArray goods = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("goods")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject view = pick(line, "rec_id", "goods_name", "spec_key_name", "goods_num", "exchange_price", "exchange_integral",
                    "original_img");
            view.addProperty("can_return", canReturn(order, line) ? 1 : 0);
            view.add("gift_goods", new JsonArray());
            goods.add(view);
        }
        long shipped = order.get("shipping_time").getAsLong();
        JsonObject delivery = pick(order, "consignee", "mobile", "province_name", "city_name", "district_name", "address");
        delivery.addProperty("auto_confirm_time", String.valueOf(shipped == 0 ? 0
                : shipped + settings().get("auto_confirm_days").getAsLong() * 86400));
        JsonObject view = obj("order_status_code", status, "order_status_desc", statusText(status),
                "delivery_type", deliveryType(order), "delivery", delivery, "goods", goods, "weight", "", "prom_price", "0.00",
                "electronic_price", s(order, "electronic"), "pay_points", String.valueOf(order.get("points").getAsInt()),
                "order_pv", "", "transaction_id", "");
        copy(order, view, "order_id", "order_sn", "gift_list", "pay_code", "goods_price", "shipping_price", "coupon_price",
                "total_amount", "order_amount", "give_integral");
        for (String time : new String[]{"add_time", "pay_time", "shipping_time", "confirm_time"}) {
            view.addProperty(time, String.valueOf(order.get(time).getAsLong()));
        }
        return view;
    }

    private static String statusText(String status) {
        switch (status) {
            case "WAITPAY":
                return "等待付款";
            case "WAITSEND":
                return "等待发货";
            case "WAITRECEIVE":
                return "商家已发货";
            case "FINISH":
                return "交易完成";
            default:
                return "订单已取消";
        }
    }

    /** The parcels of the order (one line per courier number), or of one goods line, with their steps. */
    private Object express(Req req) {
        JsonObject user = req.user();
        JsonObject order;
        List<JsonObject> parcels = new ArrayList<JsonObject>();
        if (!req.p("rec_id").isEmpty()) {
            JsonObject[] found = orderLine(user, req.p("rec_id"));
            order = found[0];
            if (!s(found[1], "invoice_no").isEmpty()) {
                parcels.add(found[1]);
            }
        } else {
            order = mineOne("orders", "order_id", req.p("order_id"), user, "订单不存在");
            parcels = parcels(order);
        }
        if (parcels.isEmpty()) {
            throw fail("暂无物流信息");
        }
        String status = "FINISH".equals(s(order, "status")) ? "3" : "0";
        JsonArray delivery = new JsonArray();
        for (JsonObject parcel : parcels) {
            JsonObject row = pick(parcel, "rec_id", "shipping_name", "invoice_no", "original_img");
            row.addProperty("status", status);
            row.add("express", steps(order, parcel).get(0));
            delivery.add(row);
        }
        JsonObject first = parcels.get(0);
        JsonObject answer = obj("order_sn", s(order, "order_sn"), "service_phone", s(settings(), "service_phone"),
                "province", s(order, "province_name"), "city", s(order, "city_name"), "district", s(order, "district_name"),
                "delivery_status", status, "express", steps(order, first), "delivery", delivery, "order_goods_num", parcels.size());
        copy(first, answer, "original_img", "shipping_name", "invoice_no");
        copy(order, answer, "address");
        return answer;
    }

    /** The tracking steps of a parcel, newest first, from the order's record. */
    private static JsonArray steps(JsonObject order, JsonObject parcel) {
        JsonArray steps = new JsonArray();
        long confirmed = order.get("confirm_time").getAsLong();
        if (confirmed > 0) {
            steps.add(step(confirmed, "您的包裹已签收，感谢您的购买"));
        }
        if (parcel.has("tracks")) {
            for (JsonElement track : parcel.getAsJsonArray("tracks")) {
                steps.add(step(track.getAsJsonObject().get("time").getAsLong(), s(track.getAsJsonObject(), "status")));
            }
        }
        steps.add(step(parcel.get("shipping_time").getAsLong(),
                s(parcel, "shipping_name") + "已揽收，运单号：" + s(parcel, "invoice_no")));
        steps.add(step(order.get("pay_time").getAsLong(), "订单已付款，等待商家发货"));
        steps.add(step(order.get("add_time").getAsLong(), "订单已提交"));
        return steps;
    }

    private static JsonObject step(long seconds, String text) {
        return obj("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000)), "status", text);
    }

    private static List<JsonObject> parcels(JsonObject order) {
        List<JsonObject> parcels = new ArrayList<JsonObject>();
        List<String> numbers = new ArrayList<String>();
        for (JsonElement element : order.getAsJsonArray("goods")) {
            JsonObject line = element.getAsJsonObject();
            if (!s(line, "invoice_no").isEmpty() && !numbers.contains(s(line, "invoice_no"))) {
                numbers.add(s(line, "invoice_no"));
                parcels.add(line);
            }
        }
        return parcels;
    }

    private static String deliveryType(JsonObject order) {
        return parcels(order).size() > 1 ? "2" : "1";
    }

    private JsonObject afterSale(JsonObject record) {
        int status = record.get("status").getAsInt();
        JsonObject order = store.find("orders", "order_id", s(record, "order_id"));
        String pay = order == null || s(order, "pay_code").isEmpty() ? "电子币账户"
                : "weixinApp".equals(s(order, "pay_code")) ? "微信" : "支付宝";
        JsonObject answer = obj("return_title", RETURN_TITLES[status + 2], "return_desc",
                status == 0 ? "商家将在48小时内处理您的申请" : "", "pay_name", pay, "return_electronic", "0.00",
                "order_goods", pick(record, "goods_name", "spec_key_name", "original_img"));
        copy(record, answer, "return_id", "type", "status", "verify_time", "addtime", "refund_time", "return_price",
                "return_integral", "return_reason", "goods_num", "order_sn", "voucher");
        copy(settings(), answer, "return_contact", "return_mobile", "return_address");
        return answer;
    }

    /** A paid line with no after-sale request in progress or done can ask for one. */
    private boolean canReturn(JsonObject order, JsonObject line) {
        if (!Arrays.asList("WAITSEND", "WAITRECEIVE", "FINISH").contains(s(order, "status"))) {
            return false;
        }
        for (JsonObject record : store.where("returns", "rec_id", s(line, "rec_id"))) {
            if (record.get("status").getAsInt() != -2) {
                return false;
            }
        }
        return true;
    }

    private JsonObject[] orderLine(JsonObject user, String recId) {
        for (JsonObject order : mine("orders", user)) {
            for (JsonElement line : order.getAsJsonArray("goods")) {
                if (s(line.getAsJsonObject(), "rec_id").equals(recId)) {
                    return new JsonObject[]{order, line.getAsJsonObject()};
                }
            }
        }
        throw fail("订单商品不存在");
    }

    /**
     * A goods line as the cart and the order show it: price and points by pay type ("1" cash and
     * points, "2" cash), stock, limits and spec name of the spec item.
     */
    private JsonObject line(String goodsId, String itemId, String payType, int num) {
        JsonObject goods = store.need("goods", "goods_id", goodsId, "商品不存在");
        JsonObject line = pick(goods, "goods_id", "goods_name", "goods_remark", "original_img", "buy_least", "is_on_sale",
                "freight_free", "store_count", "exchange_price", "exchange_integral");
        line.addProperty("buy_limit", Integer.parseInt(s(goods, "buy_limit")));
        line.addProperty("item_id", "");
        line.addProperty("spec_key_name", "");
        JsonElement specs = goods.get("spec_price");
        if (specs != null && specs.isJsonObject() && specs.getAsJsonObject().size() > 0) {
            JsonElement item = specs.getAsJsonObject().get(itemId);
            if (item == null) {
                throw fail("请选择商品规格");
            }
            copy(item.getAsJsonObject(), line, "store_count", "exchange_integral");
            line.add("exchange_price", item.getAsJsonObject().get("price"));
            line.addProperty("item_id", itemId);
            line.addProperty("spec_key_name", specName(goods, itemId));
        }
        if ("2".equals(payType)) {
            line.addProperty("exchange_price", money(dec(line, "exchange_price").add(dec(line, "exchange_integral"))));
            line.addProperty("exchange_integral", "0");
        }
        line.addProperty("goods_num", String.valueOf(num));
        line.addProperty("pay_type", payType);
        return line;
    }

    /** Refuses a quantity the shop would not sell. */
    private static JsonObject check(JsonObject line) {
        int num = line.get("goods_num").getAsInt();
        int limit = line.get("buy_limit").getAsInt();
        if (!"1".equals(s(line, "is_on_sale"))) {
            throw fail(s(line, "goods_name") + "已下架");
        }
        if (num < Math.max(1, line.get("buy_least").getAsInt())) {
            throw fail("最小购买数量：" + Math.max(1, line.get("buy_least").getAsInt()));
        }
        if (num > line.get("store_count").getAsInt()) {
            throw fail(s(line, "goods_name") + "库存不足");
        }
        if (limit > 0 && num > limit) {
            throw fail("每人限购" + limit + "件");
        }
        return line;
    }

    /** Changes the stock of the goods (and spec item) of a line by delta; sales move the other way. */
    private void stock(JsonObject line, int delta) {
        JsonObject goods = store.need("goods", "goods_id", s(line, "goods_id"), "商品不存在");
        goods.addProperty("store_count", goods.get("store_count").getAsInt() + delta);
        goods.addProperty("sales_sum", goods.get("sales_sum").getAsInt() - delta);
        if (!s(line, "item_id").isEmpty()) {
            JsonObject item = goods.getAsJsonObject("spec_price").getAsJsonObject(s(line, "item_id"));
            item.addProperty("store_count", item.get("store_count").getAsInt() + delta);
        }
    }

    private static String specName(JsonObject goods, String itemId) {
        for (JsonElement spec : goods.getAsJsonArray("spec")) {
            for (JsonElement value : spec.getAsJsonObject().getAsJsonArray("type_value")) {
                if (s(value.getAsJsonObject(), "item_id").equals(itemId)) {
                    return s(spec.getAsJsonObject(), "type") + ":" + s(value.getAsJsonObject(), "item");
                }
            }
        }
        return "";
    }

    /** Whether a held coupon applies to the lines: in its dates, on its goods or category, over its minimum. */
    private boolean usable(JsonObject coupon, List<JsonObject> lines) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (today.compareTo(s(coupon, "use_start_time")) < 0 || today.compareTo(s(coupon, "use_end_time")) > 0) {
            return false;
        }
        BigDecimal fee = BigDecimal.ZERO;
        boolean any = false;
        for (JsonObject line : lines) {
            String type = s(coupon, "use_type");
            JsonObject goods = store.find("goods", "goods_id", s(line, "goods_id"));
            if ("1".equals(type) && !s(coupon, "goods_id").equals(s(line, "goods_id"))
                    || "2".equals(type) && !s(coupon, "cat_id").equals(s(goods, "cat_id"))) {
                continue;
            }
            any = true;
            fee = fee.add(lineFee(line));
        }
        return any && fee.compareTo(dec(coupon, "condition")) >= 0;
    }

    /** The record of the list whose field holds the id; none for "-1" or ""; refused when missing. */
    private static JsonObject chosen(JsonArray list, String field, String id, String msg) {
        if (id.isEmpty() || "-1".equals(id)) {
            return null;
        }
        for (JsonElement element : list) {
            if (s(element.getAsJsonObject(), field).equals(id)) {
                element.getAsJsonObject().addProperty("is_selected", 1);
                return element.getAsJsonObject();
            }
        }
        throw fail(msg);
    }

    private JsonObject settings() {
        return store.config("order_settings").getAsJsonObject();
    }

    private List<JsonObject> mine(String table, JsonObject user) {
        return store.where(table, "user_id", s(user, "user_id"));
    }

    /** The user's record whose field holds the value; refused with msg (or null when msg is null). */
    private JsonObject mineOne(String table, String field, String value, JsonObject user, String msg) {
        for (JsonObject record : mine(table, user)) {
            if (s(record, field).equals(value)) {
                return record;
            }
        }
        if (msg == null) {
            return null;
        }
        throw fail(msg);
    }

    private static List<String> split(String joined) {
        List<String> parts = new ArrayList<String>();
        for (String part : joined.split(",")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    private static BigDecimal lineFee(JsonObject line) {
        return dec(line, "exchange_price").multiply(new BigDecimal(line.get("goods_num").getAsInt()));
    }

    /** A JSON object of key/value pairs. */
    private static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], ShopServer.GSON.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String field : fields) {
            if (from.has(field)) {
                to.add(field, from.get(field).deepCopy());
            }
        }
    }
}
