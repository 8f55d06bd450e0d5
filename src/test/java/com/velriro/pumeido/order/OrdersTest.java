/*
 * Exercises the order list by status tab and the order details screen against orders made through
 * the shared helpers. The list is opened with a TYPE extra and kept under its ActivityController,
 * so a test can replay leaving and coming back. Card buttons are found by their text, and their
 * confirmation dialogs are answered through answer(). Server effects (status, coin balance,
 * points, stock, deleted records) are read from the live store records that the screens' calls
 * change. Started activities are read from the Robolectric shadow of the application, which is
 * cleared before each click that is checked.
 */
package com.velriro.pumeido.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.personalcenter.LogisticsActivity;
import com.velriro.pumeido.ui.activity.personalcenter.OrderDetailsActivity;
import com.velriro.pumeido.ui.activity.personalcenter.OrderListActivity;
import com.velriro.pumeido.ui.activity.personalcenter.SeparateLogisticsActivity;
import com.velriro.pumeido.ui.activity.shoppingcart.PaymentMethodActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My orders by status tab with the card actions, and one order's details. */
public class OrdersTest extends OrderTestBase {

    /**
     * Kept from list() so a test can step the open list through pause, stop, restart and resume.
     */
    private ActivityController<OrderListActivity> controller;

    private OrderListActivity list(String type) throws Exception {
        Intent intent = new Intent(app(), OrderListActivity.class).putExtra("TYPE", type);
        // setup() takes the activity through create, start and resume, as when it is opened from
        // another screen.
        controller = Robolectric.buildActivity(OrderListActivity.class, intent).setup();
        OrderListActivity screen = controller.get();
        settle();
        return screen;
    }

    private ViewGroup cards(OrderListActivity screen) {
        return screen.findViewById(R.id.ll_order_list);
    }

    /** Answers the confirmation dialog that is showing with its left (0) or right (1) button. */
    private void answer(int button) {
        // Takes the most recently shown dialog, so this must follow the click that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Button 0 picks the left button; any other value picks the right.
        dialog.findViewById(button == 0 ? R.id.bt_dialog_common_twobutton_left : R.id.bt_dialog_common_twobutton_right)
                .performClick();
    }

    @Test
    public void tabsListTheOrdersOfTheirStatusAndPayOpensThePaymentMethods() throws Exception {
        buyer(500, "200.00");
        // With no coin this order stays unpaid. The next two are paid from the 200.00 balance (108
        // plus 69 is 177), and the last is then shipped, which gives one order for each of the
        // three tabs checked below.
        JsonObject unpaid = order("2", "", 1, "0");
        order("3", "", 1, "108");
        JsonObject shipped = order("5", "", 1, "69");
        ship(shipped, "顺丰速运", "SF1001");
        OrderListActivity screen = list("ALL");
        await(() -> cards(screen).getChildCount() == 3);
        // Both loads of the opening (create and resume) answered.
        settle();
        // The header's right button opens the search popup, and searching by a goods name leaves
        // the one matching card.
        click(screen, R.id.fl_baseheader_right);
        ((TextView) popup().findViewById(R.id.input)).setText("复合维生素片");
        popup().findViewById(R.id.search).performClick();
        await(() -> cards(screen).getChildCount() == 1);
        // Back from an order, the list reloads with the search.
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals(1, cards(screen).getChildCount());
        withText(cards(screen), "复合维生素片");

        click(screen, R.id.tv_pending_payment);
        await(() -> cards(screen).getChildCount() == 1);
        View card = cards(screen).getChildAt(0);
        withText(card, "待支付");
        withText(card, "保湿面霜");
        shadowOf(app()).clearNextStartedActivities();
        // The pay button carries the amount due: here 149.00, the price of goods 2 bought with no
        // coin.
        withText(card, "付款 149.00").performClick();
        Intent pay = shadowOf(app()).getNextStartedActivity();
        assertEquals(PaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        // Pay hands the payment screen the order's sn.
        assertEquals(unpaid.get("order_sn").getAsString(), pay.getStringExtra("order_sn"));

        // The coin-paid order waits for shipping, and the shipped one waits for receipt, with a
        // confirm button on its card.
        click(screen, R.id.tv_deliver_goods);
        await(() -> cards(screen).getChildCount() == 1 && texts(cards(screen)).contains("复合维生素片"));
        click(screen, R.id.tv_received);
        await(() -> cards(screen).getChildCount() == 1 && texts(cards(screen)).contains("控油洁面慕斯"));
        withText(cards(screen), "确定收货");
    }

    @Test
    public void cardActionsCancelConfirmDeleteAndShowLogistics() throws Exception {
        JsonObject buyer = buyer(500, "200.00");
        JsonObject unpaid = order("2", "", 1, "100");
        // Paying 100 in coin takes it off the buyer's 200.00 as soon as the order is made.
        assertEquals("100.00", buyer.get("user_electronic").getAsString());
        OrderListActivity screen = list("WAITPAY");
        await(() -> cards(screen).getChildCount() == 1);
        withText(cards(screen), "取消订单").performClick();
        // The left answer goes on with the cancel, after which the coin, the points and the stock
        // of goods 2 are checked against their values before the order.
        answer(0);
        await(() -> "CANCEL".equals(unpaid.get("status").getAsString()));
        assertEquals("200.00", buyer.get("user_electronic").getAsString());
        assertEquals(500, buyer.get("pay_points").getAsInt());
        assertEquals(50, server.store.find("goods", "goods_id", "2").get("store_count").getAsInt());

        JsonObject shipped = order("5", "", 1, "69");
        ship(shipped, "顺丰速运", "SF1001");
        // The tab click reloads the list, so an order made after the screen opened still shows.
        click(screen, R.id.tv_received);
        await(() -> texts(cards(screen)).contains("控油洁面慕斯"));
        shadowOf(app()).clearNextStartedActivities();
        withText(cards(screen), "查看物流").performClick();
        Intent track = shadowOf(app()).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), track.getComponent().getClassName());
        // A single-parcel order's tracking button opens tracking keyed by order id.
        assertEquals(shipped.get("order_id").getAsString(), track.getStringExtra("order_id"));
        withText(cards(screen), "确定收货").performClick();
        // Confirming receipt takes the right button and moves the order to FINISH.
        answer(1);
        await(() -> "FINISH".equals(shipped.get("status").getAsString()));

        click(screen, R.id.tv_completed);
        await(() -> texts(cards(screen)).contains("删除订单"));
        withText(cards(screen), "删除订单").performClick();
        answer(1);
        // Deleting a finished order removes its record, so find returns null.
        await(() -> server.store.find("orders", "order_id", shipped.get("order_id").getAsString()) == null);
    }

    @Test
    public void anOrderInParcelsOpensTheParcelList() throws Exception {
        buyer(500, "0.00");
        address();
        String cream = cart("2", "", 1, "1");
        String mousse = cart("5", "", 1, "1");
        JsonObject answer = call("api.Order", "createOrder", "cart_ids", cream + ", " + mousse, "address_id", address(),
                "coupon_id", "-1", "exchange_id", "-1", "user_electronic", "0", "pay_pwd", PAY_PASSWORD);
        JsonObject order = server.store.find("orders", "order_id", answer.getAsJsonObject("result").get("order_id").getAsString());
        // Each ship call names one rec_id, splitting the order into two parcels, so its tracking
        // button opens the parcel list rather than single tracking.
        ship(order, "顺丰速运", "SF1001", lines(order).get(0).getAsJsonObject().get("rec_id").getAsString());
        ship(order, "中通快递", "ZT2002", lines(order).get(1).getAsJsonObject().get("rec_id").getAsString());
        OrderListActivity screen = list("WAITRECEIVE");
        await(() -> texts(cards(screen)).contains("查看物流"));
        shadowOf(app()).clearNextStartedActivities();
        withText(cards(screen), "查看物流").performClick();
        assertEquals(SeparateLogisticsActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsShowTheOrderAndCancelIt() throws Exception {
        JsonObject buyer = buyer(500, "0.00");
        // Two units of goods 1, item 102, with no coin: the order holds 90 points, so the buyer's
        // 500 drops to 410, matching the cash-plus-90-points price line.
        JsonObject unpaid = order("1", "102", 2, "0");
        OrderDetailsActivity details = open(OrderDetailsActivity.class,
                new Intent(app(), OrderDetailsActivity.class).putExtra("ORDER_ID", unpaid.get("order_id").getAsString()));
        await(() -> text(details, R.id.tv_order_status).equals("待支付"));
        assertEquals("张三", text(details, R.id.tv_name));
        assertEquals(unpaid.get("order_sn").getAsString(), text(details, R.id.tv_order_number));
        withText(details.findViewById(R.id.goodlist), "规格:200g");
        assertEquals("¥178.00+90积分", text(details, R.id.tv_orders_price));
        assertEquals("¥178.00", text(details, R.id.tv_actual_payment));
        // No payment time row while the order is unpaid.
        assertEquals(View.GONE, details.findViewById(R.id.ll_payment_time).getVisibility());
        assertEquals(410, buyer.get("pay_points").getAsInt());

        shadowOf(app()).clearNextStartedActivities();
        // On an unpaid order the tv_evaluate button acts as pay and passes the order's sn.
        click(details, R.id.tv_evaluate);
        Intent pay = shadowOf(app()).getNextStartedActivity();
        assertEquals(unpaid.get("order_sn").getAsString(), pay.getStringExtra("order_sn"));

        // On an unpaid order tv_delete_order cancels: the left answer closes the screen and
        // returns the 90 points, from 410 back to 500.
        click(details, R.id.tv_delete_order);
        answer(0);
        await(details::isFinishing);
        assertEquals("CANCEL", unpaid.get("status").getAsString());
        assertEquals(500, buyer.get("pay_points").getAsInt());
    }

    @Test
    public void aShippedOrderCannotBeCancelledAndAFinishedOneShowsItsTimes() throws Exception {
        buyer(500, "200.00");
        JsonObject shipped = order("2", "", 1, "149");
        ship(shipped, "顺丰速运", "SF1001");
        OrderDetailsActivity details = open(OrderDetailsActivity.class,
                new Intent(app(), OrderDetailsActivity.class).putExtra("ORDER_ID", shipped.get("order_id").getAsString()));
        await(() -> text(details, R.id.tv_order_status).equals("已发货"));
        // ship() stamps shipping_time with the current second, so the receipt countdown still
        // shows almost all of its time, starting at 6 days 23 hours.
        assertTrue(text(details, R.id.tv_confirm_term).startsWith("还剩6天23小时"));
        click(details, R.id.tv_delete_order);
        answer(0);
        // Cancelling a shipped order is refused with a toast, and its status stays WAITRECEIVE.
        await(() -> "订单已发货，不能取消".equals(toast()));
        assertEquals("WAITRECEIVE", shipped.get("status").getAsString());

        // Receipt is confirmed straight through the server, and the call must answer status 1.
        assertEquals(1, call("api.Order", "order_confirm", "id", shipped.get("order_id").getAsString()).get("status").getAsInt());
        OrderDetailsActivity finished = open(OrderDetailsActivity.class,
                new Intent(app(), OrderDetailsActivity.class).putExtra("ORDER_ID", shipped.get("order_id").getAsString()));
        // A finished order shows as awaiting review, with its delivery and closing times, and its
        // method is coin since 149 in coin paid it in full.
        await(() -> text(finished, R.id.tv_order_status).equals("待评价"));
        assertEquals(View.VISIBLE, finished.findViewById(R.id.ll_delivery_time).getVisibility());
        assertEquals(View.VISIBLE, finished.findViewById(R.id.ll_closing_time).getVisibility());
        assertEquals("电子币支付", text(finished, R.id.tv_payment_method));
    }
}
