/*
 * Drives the order form, opened either from cart ids or as buy-now from goods details, and checks
 * both its shown sums and the order the shop stores on submit. Each opening waits in loaded until
 * the goods list has rows, before any sum is read. submit presses the settle button and types the
 * password into the popup; tests then wait for the form to finish and read the buyer's order with
 * onlyOrder. Coupons, vouchers, extra goods, coin and points each change the price, with worked
 * sums beside the assertions.
 */
package com.velriro.pumeido.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.CreateOrder;
import com.velriro.pumeido.ui.activity.personalcenter.AddressActivity;
import com.velriro.pumeido.ui.activity.user.ChangePaymentPasswordActivity;
import com.velriro.pumeido.ui.activity.shoppingcart.FillOrderActivity;
import com.velriro.pumeido.ui.activity.shoppingcart.PaymentMethodActivity;
import com.velriro.pumeido.ui.activity.shoppingcart.PaymentResultActivity;

import org.junit.Test;

/** The order form: address, goods, coupons, exchange vouchers, extra goods, coin, points, password. */
public class FillOrderTest extends OrderTestBase {

    private FillOrderActivity fromCart(String cartIds) throws Exception {
        Intent intent = new Intent(app(), FillOrderActivity.class);
        // PLACE_ORDER with cart ids is the mode the cart's buy button starts, as CartTest checks.
        intent.putExtra("JUMP_STATE", "PLACE_ORDER");
        intent.putExtra("cart_id", cartIds);
        return loaded(open(FillOrderActivity.class, intent));
    }

    /** As goods details opens it for "buy now". */
    private FillOrderActivity buyNow(String goodsId, String itemId, int num) throws Exception {
        Intent intent = new Intent(app(), FillOrderActivity.class);
        // PURCHASE mode takes a single goods, spec item and quantity instead of cart ids; the
        // quantity is passed as a string.
        intent.putExtra("JUMP_STATE", "PURCHASE");
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("item_id", itemId);
        intent.putExtra("pay_type", "1");
        intent.putExtra("goods_num", String.valueOf(num));
        return loaded(open(FillOrderActivity.class, intent));
    }

    private FillOrderActivity loaded(FillOrderActivity form) throws Exception {
        // The goods list is filled by the form's load answer; waiting on it keeps later text
        // checks from reading empty sums.
        await(() -> ((ViewGroup) form.findViewById(R.id.goodlist)).getChildCount() > 0);
        return form;
    }

    /** Submits the form and types the password into the popup it opens. */
    private void submit(FillOrderActivity form, String password) throws Exception {
        // With a valid form the settle button opens the password popup rather than sending the
        // order directly.
        click(form, R.id.settlement);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        EditText digits = null;
        ViewGroup box = popup.getContentView().findViewById(R.id.password);
        // The password box holds other views besides the input, so the loop keeps the EditText
        // found among its children.
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) {
                digits = (EditText) box.getChildAt(i);
            }
        }
        // Setting the full password is what sends the order, as tests wait for the form to close
        // right after.
        digits.setText(password);
    }

    private JsonObject onlyOrder() {
        // Returns the stored order of the buyer, or null when there is none; tests clear the
        // orders table when they need the next one.
        return server.store.find("orders", "user_id", me.getUser_id());
    }

    @Test
    public void makesAnUnpaidOrderFromTheCartLines() throws Exception {
        buyer(200, "0.00");
        address();
        // Cream at 149.00 and the cleanser spec 101 at 59.00, one each.
        String cream = cart("2", "", 1, "1");
        String cleanser = cart("1", "101", 1, "1");
        FillOrderActivity form = fromCart(cream + ", " + cleanser);
        assertEquals("张三   13912345678", text(form, R.id.tv_name_phone));
        assertEquals("体育西路1号", text(form, R.id.tv_address_place));
        assertEquals(2, ((ViewGroup) form.findViewById(R.id.goodlist)).getChildCount());
        // 149.00 + 59.00 = 208.00 with no freight; points are 50 + 30 = 80, leaving 200 − 80 =
        // 120.
        assertEquals("¥208.00", text(form, R.id.total));
        assertEquals("¥0.00", text(form, R.id.freight));
        assertEquals("80积分", text(form, R.id.integral_discount));
        assertEquals("剩余120积分", text(form, R.id.surplus_integral));
        assertEquals("¥208.00", text(form, R.id.price));
        // Submit is enabled because an address exists before the form opens; without one it stays
        // off.
        assertTrue(form.findViewById(R.id.settlement).isEnabled());

        shadowOf(app()).clearNextStartedActivities();
        submit(form, PAY_PASSWORD);
        await(form::isFinishing);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(PaymentMethodActivity.class.getName(), next.getComponent().getClassName());
        // The created order reaches the payment method screen as a serialized extra, with the
        // shop's payment list.
        CreateOrder created = (CreateOrder) next.getSerializableExtra("CREATEORDER");
        JsonObject order = onlyOrder();
        assertEquals(order.get("order_id").getAsString(), created.getOrder_id());
        assertEquals("weixinApp", created.getPayment_list().get(0).getCode());
        // Without coin the order is stored unpaid, yet the points are taken at once and logged as
        // −80.
        assertEquals("WAITPAY", order.get("status").getAsString());
        assertEquals("208.00", order.get("order_amount").getAsString());
        assertEquals(2, lines(order).size());
        assertEquals(120, user().get("pay_points").getAsInt());
        assertEquals(-80, server.store.find("account_log", "user_id", me.getUser_id()).get("pay_points").getAsInt());
        // Ordered cart lines are removed, and stock drops by one both for the goods and for the
        // spec.
        assertNull(server.store.find("cart", "user_id", me.getUser_id()));
        assertEquals(49, server.store.find("goods", "goods_id", "2").get("store_count").getAsInt());
        assertEquals(119, server.store.find("goods", "goods_id", "1").getAsJsonObject("spec_price")
                .getAsJsonObject("101").get("store_count").getAsInt());
    }

    @Test
    public void coinCoveringTheWholeOrderPaysItAndTheResultShowsPaid() throws Exception {
        buyer(100, "500.00");
        address();
        FillOrderActivity form = buyNow("2", "", 1);
        assertEquals("¥149.00", text(form, R.id.price));
        // A lone "." is not yet an amount: the form stays and the price is unchanged.
        type(form, R.id.electronic, ".");
        settle();
        assertFalse(form.isFinishing());
        assertEquals("¥149.00", text(form, R.id.price));
        // 149 coin covers the full price, so the amount to pay becomes 0.00.
        type(form, R.id.electronic, "149");
        await(() -> text(form, R.id.price).equals("¥0.00"));

        shadowOf(app()).clearNextStartedActivities();
        submit(form, PAY_PASSWORD);
        await(form::isFinishing);
        // With nothing left to pay the form goes straight to the result screen.
        PaymentResultActivity result = follow(PaymentResultActivity.class);
        await(() -> text(result, R.id.result).equals("已支付"));
        assertEquals("张三", text(result, R.id.name));
        assertEquals("139****5678", text(result, R.id.phone));
        assertEquals("实付：¥0.00", text(result, R.id.payfor));
        JsonObject order = onlyOrder();
        // The order is paid at once: WAITSEND, and coin 500.00 − 149.00 = 351.00 with a −149.00
        // log row.
        assertEquals("WAITSEND", order.get("status").getAsString());
        assertEquals("351.00", user().get("user_electronic").getAsString());
        assertEquals("-149.00", server.store.find("account_log", "user_id", me.getUser_id()).get("user_electronic").getAsString());
    }

    @Test
    public void theBestCouponIsTakenFirstAndAnotherCanBePicked() throws Exception {
        buyer(100, "0.00");
        address();
        // Three coupons are held, but the count reads two, so only two apply to this goods.
        holdCoupon("1");
        JsonObject creamCoupon = holdCoupon("2");
        holdCoupon("3");
        FillOrderActivity form = buyNow("2", "", 1);
        assertEquals("2张", text(form, R.id.coupon_number));
        // The 20.00 coupon is applied on opening: 149.00 − 20.00 = 129.00.
        assertEquals("¥20.00", text(form, R.id.item_coupon));
        assertEquals("¥129.00", text(form, R.id.price));
        // 完成 with no new pick keeps the coupon the sheet shows ticked.
        click(form, R.id.coupon_number);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.complete).performClick();
        settle();
        assertEquals("¥129.00", text(form, R.id.price));

        click(form, R.id.coupon_number);
        // The sheet must be measured and laid out before its rows exist to tick.
        PopupWindow sheet = shadowOf(app()).getLatestPopupWindow();
        View content = sheet.getContentView();
        content.measure(1080, 1920);
        content.layout(0, 0, 1080, 1920);
        ((CheckBox) all(content, R.id.cb_check).get(0)).setChecked(true);
        // The list redraws with the new tick before 完成 is pressed.
        content.measure(1080, 1920);
        content.layout(0, 0, 1080, 1920);
        content.findViewById(R.id.complete).performClick();
        // The first row's coupon is worth 10.00, so the price becomes 139.00.
        await(() -> text(form, R.id.price).equals("¥139.00"));
        assertEquals("¥10.00", text(form, R.id.item_coupon));

        submit(form, PAY_PASSWORD);
        await(form::isFinishing);
        JsonObject order = onlyOrder();
        assertEquals("10.00", order.get("coupon_price").getAsString());
        JsonObject used = server.store.find("user_coupons", "coupon_id", "1");
        // Only the picked coupon is marked used, with the new order's id; the cream coupon stays
        // at status 0.
        assertEquals(1, used.get("status").getAsInt());
        assertEquals(order.get("order_id").getAsString(), used.get("order_id").getAsString());
        assertEquals(0, creamCoupon.get("status").getAsInt());
    }

    @Test
    public void anExchangeVoucherAddsItsGoodsAndCanBeLeftUnused() throws Exception {
        buyer(100, "0.00");
        address();
        JsonObject voucher = new JsonObject();
        // Builds a voucher of use_type 5 naming goods 5 in goods_id, with a validity window in
        // use_start_time and use_end_time.
        for (String[] field : new String[][]{{"coupon_id", "90"}, {"name", "洁面慕斯兑换券"}, {"title", "兑换券"},
                {"desc", "兑换控油洁面慕斯一件"}, {"money", "79"}, {"condition", "100"}, {"use_type", "5"}, {"goods_id", "5"},
                {"cat_id", ""}, {"use_start_time", "2026-01-01"}, {"use_end_time", "2027-12-31"}}) {
            voucher.addProperty(field[0], field[1]);
        }
        voucher.addProperty("create_num", 10);
        // Added to the coupons table so holdCoupon can hand it to the buyer.
        server.store.table("coupons").add(voucher);
        holdCoupon("90");

        FillOrderActivity form = buyNow("2", "", 1);
        // The held voucher is counted and its goods shown in the exchange section on opening.
        assertEquals("1张", text(form, R.id.tv_exchange));
        View section = form.findViewById(R.id.ll_exchange_goods);
        assertEquals(View.VISIBLE, section.getVisibility());
        withText(section, "控油洁面慕斯");

        click(form, R.id.tv_exchange);
        // Done with no change keeps the voucher chosen and shows its name.
        popup().findViewById(R.id.complete).performClick();
        assertEquals("兑换劵： 洁面慕斯兑换券", text(form, R.id.exchange));
        settle();
        withText(form.findViewById(R.id.ll_exchange_goods), "控油洁面慕斯");
        click(form, R.id.tv_exchange);
        View sheet = popup();
        sheet.measure(1080, 1920);
        sheet.layout(0, 0, 1080, 1920);
        ((CheckBox) all(sheet, R.id.choice).get(0)).setChecked(false);
        // Unticking the only voucher and pressing done hides the exchange goods.
        sheet.findViewById(R.id.complete).performClick();
        await(() -> form.findViewById(R.id.exchange_goods).getVisibility() == View.GONE);
        submit(form, PAY_PASSWORD);
        await(form::isFinishing);
        // Submitted without the voucher, the order has an empty gift list.
        assertEquals(0, onlyOrder().getAsJsonArray("gift_list").size());
        // Cleared so onlyOrder finds the next order rather than this one.
        server.store.table("orders").clear();

        FillOrderActivity again = buyNow("2", "", 1);
        submit(again, PAY_PASSWORD);
        await(again::isFinishing);
        // Opened again, the form takes the voucher by default and the order carries it as a gift
        // with its goods.
        JsonObject gift = onlyOrder().getAsJsonArray("gift_list").get(0).getAsJsonObject();
        assertEquals("洁面慕斯兑换券", gift.get("title").getAsString());
        assertEquals("控油洁面慕斯", gift.getAsJsonArray("goods_list").get(0).getAsJsonObject().get("goods_name").getAsString());
        // The voucher is now used and goods 5 stock drops by one, to 39.
        assertEquals(1, server.store.find("user_coupons", "coupon_id", "90").get("status").getAsInt());
        assertEquals(39, server.store.find("goods", "goods_id", "5").get("store_count").getAsInt());
    }

    @Test
    public void extraGoodsTickedOnTheFormAreBoughtWithTheOrder() throws Exception {
        buyer(200, "0.00");
        address();
        FillOrderActivity form = buyNow("2", "", 1);
        View extra = form.findViewById(R.id.extra_goods);
        withText(extra, "控油洁面慕斯");
        withText(extra, "¥59.00");
        extra.findViewById(R.id.tv_cut).performClick();
        // The extra quantity starts at 1, so minus is refused; plus raises it to 2.
        assertEquals("数量必须大于0", toast());
        extra.findViewById(R.id.tv_add).performClick();
        ((CheckBox) extra.findViewById(R.id.iv_select)).setChecked(true);
        // 149.00 + 2 × 59.00 = 267.00; points 50 + 2 × 20 = 90.
        await(() -> text(form, R.id.price).equals("¥267.00"));
        assertEquals("90积分", text(form, R.id.integral_discount));

        submit(form, PAY_PASSWORD);
        await(form::isFinishing);
        JsonObject order = onlyOrder();
        assertEquals(2, lines(order).size());
        // The extra goods is stored as a second order line for goods 5 with its quantity.
        JsonObject bought = lines(order).get(1).getAsJsonObject();
        assertEquals("5", bought.get("goods_id").getAsString());
        assertEquals("2", bought.get("goods_num").getAsString());
        assertEquals("267.00", order.get("order_amount").getAsString());
    }

    @Test
    public void anAddressPickedOnTheAddressScreenIsTheOneShippedTo() throws Exception {
        buyer(100, "0.00");
        FillOrderActivity form = buyNow("2", "", 1);
        // With no address yet, the fill-address row shows and submit is off.
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_fill_address).getVisibility());
        assertFalse(form.findViewById(R.id.settlement).isEnabled());

        shadowOf(app()).clearNextStartedActivities();
        click(form, R.id.rl_fill_address);
        Intent pick = shadowOf(app()).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        // The address screen is asked, through the CLOSED extra, to return after a pick.
        assertEquals("CLOSED", pick.getStringExtra("CLOSED"));
        String id = address();
        Intent picked = new Intent().putExtra("ADDRESS_ID", id).putExtra("PROVINCE", "广东省").putExtra("CITY", "广州市")
                .putExtra("DISTRICT", "天河区").putExtra("ADDRESS", "体育西路1号").putExtra("NAME", "张三")
                .putExtra("PHONE", "13912345678").putExtra("ADDRESS_OUT_RANGE", 0);
        // Result code 666 carries the picked address fields back; the form shows them and enables
        // submit.
        shadowOf(form).receiveResult(pick, 666, picked);
        assertEquals("体育西路1号", text(form, R.id.tv_address_place));
        assertTrue(form.findViewById(R.id.settlement).isEnabled());
        // An undeliverable address picked next turns submit off until a deliverable one is picked.
        shadowOf(form).receiveResult(pick, 666, new Intent(picked).putExtra("ADDRESS_OUT_RANGE", 1));
        // ADDRESS_OUT_RANGE 1 disables submit; the next pick with 0 enables it again.
        assertFalse(form.findViewById(R.id.settlement).isEnabled());
        shadowOf(form).receiveResult(pick, 666, picked);

        submit(form, PAY_PASSWORD);
        await(form::isFinishing);
        // The stored order takes the address and district from the pick.
        assertEquals("体育西路1号", onlyOrder().get("address").getAsString());
        assertEquals("天河区", onlyOrder().get("district_name").getAsString());
    }

    @Test
    public void refusesAWrongPasswordTooFewPointsTooMuchCoinAndAsksToSetAPassword() throws Exception {
        JsonObject buyer = buyer(100, "20.00");
        address();
        FillOrderActivity form = buyNow("3", "", 2);
        // Two units of goods 3 at 98.00 each: 196.00.
        assertEquals("¥196.00", text(form, R.id.price));

        type(form, R.id.electronic, "30");
        // Coin above the 20.00 balance is refused; the field is reset to the balance and the price
        // becomes 196.00 − 20.00 = 176.00.
        assertEquals("电子币余额不足！", toast());
        assertEquals("20.0", text(form, R.id.electronic));
        await(() -> text(form, R.id.price).equals("¥176.00"));

        submit(form, "654321");
        // A wrong password is refused by the shop with its own toast.
        await(() -> "支付密码错误".equals(toast()));
        // Lowering the stored points to 59 makes the next submit fail for points; neither attempt
        // creates an order or spends coin.
        buyer.addProperty("pay_points", 59);
        submit(form, PAY_PASSWORD);
        await(() -> "积分不足".equals(toast()));
        assertNull(onlyOrder());
        assertEquals("20.00", user().get("user_electronic").getAsString());

        // A user with no payment password is stopped on the form and sent to set one.
        me.setHas_pay_pwd(0);
        // Logged in again so the form reads the changed user.
        loginAs(me);
        shadowOf(app()).clearNextStartedActivities();
        click(form, R.id.settlement);
        assertEquals("请先设置支付密码", toast());
        assertEquals(ChangePaymentPasswordActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
