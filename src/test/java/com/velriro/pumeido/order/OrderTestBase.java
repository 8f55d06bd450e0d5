package com.velriro.pumeido.order;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velriro.pumeido.AppTestBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart, order and after-sale tests: a logged-in buyer with a payment password, records put in
 * the server's store as the back office would (cart lines, addresses, coupons, shipping), orders
 * made through the server's own order endpoint, and finding views by their text.
 */
abstract class OrderTestBase extends AppTestBase {

    protected static final String PAY_PASSWORD = "123456";
    /** A buyer logged in on the app, with a payment password, the points and the coin balance. */
    protected JsonObject buyer(int points, String coin) {
        me = signUp("13900139000");
        JsonObject user = user();
        user.addProperty("paypwd", PAY_PASSWORD);
        user.addProperty("has_pay_pwd", 1);
        user.addProperty("pay_points", points);
        user.addProperty("user_electronic", coin);
        me.setHas_pay_pwd(1);
        loginAs(me);
        return user;
    }

    /** A cart line of the goods: type "1" cash and points, "2" cash. */
    protected String cart(String goodsId, String itemId, int num, String type) {
        String id = server.store.nextId();
        put("cart", "cart_id", id, "goods_id", goodsId, "item_id", itemId, "goods_num", num, "type", type,
                "selected", 1, "add_time", 0);
        return id;
    }

    /** The buyer's default address. */
    protected String address() {
        String id = server.store.nextId();
        put("addresses", "address_id", id, "consignee", "张三", "mobile", "13912345678", "province", "1",
                "city", "2", "district", "3", "province_name", "广东省", "city_name", "广州市", "district_name", "天河区",
                "address", "体育西路1号", "is_default", "1");
        return id;
    }

    /** A coupon of the data file (or a fixture of the coupons table) held by the buyer. */
    protected JsonObject holdCoupon(String couponId) {
        return put("user_coupons", "id", server.store.nextId(), "coupon_id", couponId, "status", 0, "order_id", "",
                "get_time", 0);
    }

    /** An order made as the order form makes it, through the server's order endpoint. */
    protected JsonObject order(String goodsId, String itemId, int num, String coin) throws Exception {
        JsonObject answer = call("api.Order", "createOrder", "goods_id", goodsId, "item_id", itemId, "goods_num",
                String.valueOf(num), "pay_type", "1", "address_id", address(), "coupon_id", "-1", "exchange_id", "-1",
                "user_electronic", coin, "pay_pwd", PAY_PASSWORD);
        assertEquals(answer.toString(), 1, Math.min(1, answer.get("status").getAsInt()));
        return server.store.find("orders", "order_id", answer.getAsJsonObject("result").get("order_id").getAsString());
    }

    /** The shop's back office sends the lines of the order (all when none is named) in one parcel. */
    protected void ship(JsonObject order, String courier, String number, String... recIds) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement element : order.getAsJsonArray("goods")) {
            JsonObject line = element.getAsJsonObject();
            if (recIds.length == 0 || java.util.Arrays.asList(recIds).contains(line.get("rec_id").getAsString())) {
                line.addProperty("shipping_name", courier);
                line.addProperty("invoice_no", number);
                line.addProperty("shipping_time", now);
            }
        }
        order.addProperty("status", "WAITRECEIVE");
        order.addProperty("shipping_time", now);
    }

    protected JsonArray lines(JsonObject order) {
        return order.getAsJsonArray("goods");
    }

    /** The visible views under the root with the id, in layout order. */
    protected static <T extends View> List<T> all(View root, int id) {
        List<T> found = new ArrayList<T>();
        find(root, id, found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> void find(View view, int id, List<T> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add((T) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

}
