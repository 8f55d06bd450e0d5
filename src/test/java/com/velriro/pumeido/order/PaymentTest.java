/*
 * Checks the payment method screen for an order made through the shared helpers. For an unpaid
 * order, choosing WeChat records its pay code on the order. Once the screen is back in the
 * foreground, a delayed check of the order's state opens the result screen, which reports it
 * unpaid; leaving before the check runs drops it. For an order already paid, the screen offers no
 * methods and shows no two-button dialog when left.
 */
package com.velriro.pumeido.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.shoppingcart.PaymentMethodActivity;
import com.velriro.pumeido.ui.activity.shoppingcart.PaymentResultActivity;
import com.velriro.pumeido.ui.widget.dialog.CommonTwoButtonDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Paying an order with WeChat or Alipay: the billing stand-in never reports it paid. */
public class PaymentTest extends OrderTestBase {

    /** As the order list opens it for an unpaid order. */
    private ActivityController<PaymentMethodActivity> paymentMethods(JsonObject order) {
        Intent intent = new Intent(app(), PaymentMethodActivity.class).putExtra("create_order", "create_order")
                .putExtra("order_sn", order.get("order_sn").getAsString());
        return Robolectric.buildActivity(PaymentMethodActivity.class, intent).setup();
    }

    @Test
    public void weChatPaymentLeavesTheOrderUnpaid() throws Exception {
        buyer(100, "0.00");
        JsonObject order = order("2", "", 1, "0");
        ActivityController<PaymentMethodActivity> controller = paymentMethods(order);
        PaymentMethodActivity screen = controller.get();
        await(() -> texts(screen.getWindow().getDecorView()).contains("支付宝支付"));
        View methods = screen.findViewById(R.id.recycler);
        // The first method is ticked by default, and WeChat is listed among them.
        assertEquals(true, ((CheckBox) all(methods, R.id.choice).get(0)).isChecked());
        withText(methods, "微信支付");

        click(screen, R.id.confirm_payment);
        // The pay code is written on the server record when the payment starts.
        await(() -> "weixinApp".equals(order.get("pay_code").getAsString()));
        settle();
        // Back from the WeChat app: the screen asks the shop for the order's state.
        shadowOf(app()).clearNextStartedActivities();
        // Leaving again before the check runs drops it, and coming back schedules it again.
        controller.pause().stop().restart().start().resume().pause();
        // Waits in real time for any scheduled check; while the screen is paused, none may start
        // an activity.
        Thread.sleep(3500);
        settle();
        assertNull(shadowOf(app()).peekNextStartedActivity());
        // Resuming schedules the check again, and it opens the result screen.
        controller.resume();
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        PaymentResultActivity result = follow(PaymentResultActivity.class);
        await(() -> text(result, R.id.result).equals("未支付"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tips).getVisibility());
        // The order is untouched: still WAITPAY with no pay time.
        assertEquals("WAITPAY", order.get("status").getAsString());
        assertEquals(0, order.get("pay_time").getAsLong());
    }

    @Test
    public void anOrderNoLongerWaitingForPaymentIsNotOffered() throws Exception {
        buyer(100, "200.00");
        // 149 in coin pays goods 2 in full, so the order is no longer waiting for payment.
        JsonObject paid = order("2", "", 1, "149");
        ActivityController<PaymentMethodActivity> controller = paymentMethods(paid);
        PaymentMethodActivity screen = controller.get();
        await(() -> "订单已支付或已取消".equals(toast()));
        // No adapter is set, so there is nothing to choose; confirm is still clicked before
        // leaving.
        assertEquals(null, ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.recycler)).getAdapter());
        click(screen, R.id.confirm_payment);
        // Leaving by back asks nothing on the way out.
        screen.onBackPressed();
        controller.pause().stop();
        // No two-button dialog may have been shown by confirm or by leaving.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof CommonTwoButtonDialog));
    }
}
