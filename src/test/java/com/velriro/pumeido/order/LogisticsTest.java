/*
 * Drives the two tracking screens against orders made through the shared helpers. An order shipped
 * in one parcel is tracked by its order id. An order whose two lines ship separately first lists
 * both parcels, and each parcel then opens its own tracking. The store record that order() returns
 * is changed in place (shipping fields, a track entry), and each screen is opened only after those
 * changes because it reads them when it loads.
 */
package com.velriro.pumeido.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.personalcenter.LogisticsActivity;
import com.velriro.pumeido.ui.activity.personalcenter.SeparateLogisticsActivity;

import org.junit.Test;

import java.util.List;

/** Tracking an order: its parcel's steps, and the list of parcels of an order sent in several. */
public class LogisticsTest extends OrderTestBase {

    /**
     * Opens tracking with the id under the given extra key, and returns once the order number
     * header is filled, which shows that the load has answered.
     */
    private LogisticsActivity tracking(String key, String id) throws Exception {
        LogisticsActivity screen = open(LogisticsActivity.class, new Intent(app(), LogisticsActivity.class).putExtra(key, id));
        await(() -> text(screen, R.id.order_number).startsWith("订单编号："));
        return screen;
    }

    /**
     * The RecyclerView binds rows only after it has been measured and laid out, so it is sized as
     * a 1080 by 1920 screen first; without that, texts() would find no rows.
     */
    private List<String> steps(LogisticsActivity screen) {
        View list = screen.findViewById(R.id.recycler);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return texts(list);
    }

    @Test
    public void showsTheStepsOfTheParcelFromTheOrdersRecord() throws Exception {
        buyer(100, "200.00");
        JsonObject order = order("2", "", 1, "149");
        ship(order, "顺丰速运", "SF1001");
        // A track entry stamped with the current second, whose status text carries a phone number
        // that the row shows in its own contact field.
        lines(order).get(0).getAsJsonObject().add("tracks", new JsonParser().parse("[{\"time\":"
                + System.currentTimeMillis() / 1000 + ",\"status\":\"快件已到达广州转运中心，电话13912345678\"}]"));
        LogisticsActivity screen = tracking("order_id", order.get("order_id").getAsString());
        assertEquals("订单编号：" + order.get("order_sn").getAsString(), text(screen, R.id.order_number));
        assertEquals("顺丰速运：SF1001", text(screen, R.id.courier_number));
        assertEquals("已揽件", text(screen, R.id.state));
        assertEquals("官方电话：020-88886666", text(screen, R.id.official_phone));
        List<String> steps = steps(screen);
        assertTrue(steps.toString(), steps.contains("顺丰速运已揽收，运单号：SF1001"));
        assertTrue(steps.contains("订单已付款，等待商家发货"));
        // Steps run newest first, so the courier pickup comes before the submission step.
        assertTrue(steps.indexOf("顺丰速运已揽收，运单号：SF1001") < steps.indexOf("订单已提交"));
        // The row of the step with a number, recycled for the next step, which has none.
        RecyclerView list = screen.findViewById(R.id.recycler);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        TextView phone = row.itemView.findViewById(R.id.phone);
        assertEquals("联系方式：13912345678", phone.getText().toString());
        // Rebinding the same holder to position 1 must clear the phone field, or the number would
        // carry over to a step that has none.
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals("", phone.getText().toString());

        call("api.Order", "order_confirm", "id", order.get("order_id").getAsString());
        // A fresh screen is opened so that it reads the state after the server has confirmed
        // receipt.
        LogisticsActivity signed = tracking("order_id", order.get("order_id").getAsString());
        assertEquals("已签收", text(signed, R.id.state));
        List<String> newest = steps(signed).subList(0, 4);
        assertEquals("已签收", newest.get(0));
        assertEquals("您的包裹已签收，感谢您的购买", newest.get(3));
    }

    @Test
    public void anOrderInTwoParcelsListsThemAndEachOpensItsOwnTracking() throws Exception {
        buyer(500, "0.00");
        String cream = cart("2", "", 1, "1");
        String mousse = cart("5", "", 1, "1");
        JsonObject answer = call("api.Order", "createOrder", "cart_ids", cream + ", " + mousse, "address_id", address(),
                "coupon_id", "-1", "exchange_id", "-1", "user_electronic", "0", "pay_pwd", PAY_PASSWORD);
        JsonObject order = server.store.find("orders", "order_id", answer.getAsJsonObject("result").get("order_id").getAsString());
        String second = lines(order).get(1).getAsJsonObject().get("rec_id").getAsString();
        // Each ship call names one line's rec_id, so the two lines get different couriers and
        // numbers and the order counts as two parcels.
        ship(order, "顺丰速运", "SF1001", lines(order).get(0).getAsJsonObject().get("rec_id").getAsString());
        ship(order, "中通快递", "ZT2002", second);

        SeparateLogisticsActivity parcels = open(SeparateLogisticsActivity.class,
                new Intent(app(), SeparateLogisticsActivity.class).putExtra("order_id", order.get("order_id").getAsString()));
        await(() -> text(parcels, R.id.number_packages).equals("2个包裹已发出"));
        View list = parcels.findViewById(R.id.recycler);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        withText(list, "顺丰速运：SF1001");
        shadowOf(app()).clearNextStartedActivities();
        ((View) withText(list, "中通快递：ZT2002").getParent()).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        // The parcel row passes that line's rec_id rather than the order id, so the tracking
        // screen it opens shows the second courier.
        assertEquals(second, next.getStringExtra("rec_id"));
        LogisticsActivity screen = open(LogisticsActivity.class, next);
        await(() -> text(screen, R.id.courier_number).equals("中通快递：ZT2002"));
    }
}
