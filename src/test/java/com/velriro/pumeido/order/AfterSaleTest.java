/*
 * Drives the app's after-sale screens under Robolectric against a local shop server whose store
 * the tests read and edit directly. Each test sets up a buyer and an order through base-class
 * helpers, then either walks the screens from the order page or files a request through the API
 * with request and opens it with details. The store row that request returns is the object the
 * server answers from, so setting its status changes what the screens show next, and server-side
 * changes such as a cancel show up in it. Assertions check the screens' texts and the store rows,
 * including uploaded photos fetched back over HTTP.
 */
package com.velriro.pumeido.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.personalcenter.ApplyBackSaleActivity;
import com.velriro.pumeido.ui.activity.personalcenter.ApplySuccessActivity;
import com.velriro.pumeido.ui.activity.personalcenter.BackSaleActivity;
import com.velriro.pumeido.ui.activity.personalcenter.BackSaleDetailsActivity;
import com.velriro.pumeido.ui.activity.personalcenter.OrderDetailsActivity;
import com.velriro.pumeido.ui.activity.personalcenter.RefundServiceActivity;
import com.velriro.pumeido.ui.activity.personalcenter.SubmitReturnsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** After-sale: asking for a refund, return or exchange of an order line, the requests and their states. */
public class AfterSaleTest extends OrderTestBase {

    /** A request as the refund form sends it; the new request's record. */
    private JsonObject request(JsonObject order, int type) throws Exception {
        // Files a request for the order's first line as received goods, with a fixed reason and an
        // empty description. The type picks the kind of request: requestsAreRefusedOutOfTurn shows
        // type 1 refused before shipping and type 0 asking about receipt when is_receive is
        // missing.
        JsonObject answer = call("api.Order", "return_goods_new", "type", String.valueOf(type), "rec_id",
                lines(order).get(0).getAsJsonObject().get("rec_id").getAsString(), "is_receive", "1",
                "return_reason", "不想要了", "describe", "");
        // The answer's text is the assertion message, so a refusal shows the server's reason
        // instead of a bare number mismatch.
        assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
        // Looks the new row up by the id the answer gives; callers keep this row and change its
        // fields to move the request between states.
        return server.store.find("returns", "return_id", answer.getAsJsonObject("result").get("return_id").getAsString());
    }

    /**
     * Opens the request's detail screen by its return id, passed under the GOOD_ID extra, and
     * waits until the order number is filled in, which marks the detail answer as shown.
     */
    private BackSaleDetailsActivity details(JsonObject record) throws Exception {
        BackSaleDetailsActivity screen = open(BackSaleDetailsActivity.class, new Intent(app(), BackSaleDetailsActivity.class)
                .putExtra("GOOD_ID", record.get("return_id").getAsString()));
        await(() -> text(screen, R.id.tv_order_number).startsWith("订单编号："));
        return screen;
    }

    /** Picks a picture in the gallery for the photo slot, as the photo dialog's gallery choice does. */
    private void pickPhoto(RefundServiceActivity form, int slot) throws Exception {
        // The slot click opens the photo dialog; its gallery choice must start a pick intent,
        // which is checked before a result is sent back.
        click(form, slot);
        ShadowDialog.getLatestDialog().findViewById(R.id.choosePhoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Each slot gets its own file name, so two pictures picked in one test do not overwrite
        // each other before upload.
        File picture = new File(form.getCacheDir(), "picked" + slot + ".png");
        // A real 40 by 30 PNG is written so the form can decode and upload it like a gallery
        // image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void aRefundAskedFromTheOrderWithPhotosEndsOnTheSuccessScreen() throws Exception {
        // 100 points and 200.00 coin, then an order of one unit of goods 2 at 149.
        buyer(100, "200.00");
        JsonObject order = order("2", "", 1, "149");
        OrderDetailsActivity orderScreen = open(OrderDetailsActivity.class,
                new Intent(app(), OrderDetailsActivity.class).putExtra("ORDER_ID", order.get("order_id").getAsString()));
        await(() -> text(orderScreen, R.id.tv_order_status).equals("待发货"));
        // Cleared so follow picks up the activity the after-sale button starts, not one opened
        // earlier.
        shadowOf(app()).clearNextStartedActivities();
        withText(orderScreen.findViewById(R.id.goodlist), "申请售后").performClick();
        ApplyBackSaleActivity choice = follow(ApplyBackSaleActivity.class);
        await(() -> text(choice, R.id.tv_title).equals("保湿面霜"));

        click(choice, R.id.refund);
        RefundServiceActivity form = follow(RefundServiceActivity.class);
        await(() -> text(form, R.id.refund_amount).equals("退款金额：149.00"));
        // Both receipt options are tapped; the last one, received, is what the record keeps, as
        // is_receive "1" below shows.
        form.findViewById(R.id.not_received).performClick();
        form.findViewById(R.id.received).performClick();
        click(form, R.id.refund_reason);
        View reasons = shadowOf(app()).getLatestPopupWindow().getContentView();
        // The popup's list only creates its rows after a measure and layout; without them the
        // choice checkboxes would not exist.
        reasons.measure(1080, 1920);
        reasons.layout(0, 0, 1080, 1920);
        ((CheckBox) all(reasons, R.id.cb_choice).get(1)).setChecked(true);
        // Ticking the second option writes its text into the form's reason field at once.
        assertEquals("商品质量问题", text(form, R.id.reason));
        type(form, R.id.explain, "包装破损");
        pickPhoto(form, R.id.photo1);
        pickPhoto(form, R.id.photo2);

        click(form, R.id.submission);
        // The form closes itself once the submission is accepted, before the success screen opens.
        await(form::isFinishing);
        ApplySuccessActivity success = follow(ApplySuccessActivity.class);
        await(() -> text(success, R.id.order_status).equals("提交成功，等待商家审核"));
        assertEquals("审核中", text(success, R.id.submission));
        assertEquals("商品质量问题", text(success, R.id.reason));
        // The phone is shown masked, with the middle four digits hidden.
        assertEquals("138****8000", text(success, R.id.phone));
        JsonObject record = server.store.find("returns", "user_id", me.getUser_id());
        // Type 0 is the request that the refund button on the choice screen files.
        assertEquals(0, record.get("type").getAsInt());
        assertEquals("1", record.get("is_receive").getAsString());
        assertEquals("包装破损", record.get("describe").getAsString());
        assertEquals(2, record.getAsJsonArray("voucher").size());
        String url = record.getAsJsonArray("voucher").get(0).getAsString();
        // Each uploaded picture is kept as a server path under the return-goods upload folder, not
        // as the local file.
        assertTrue(url, url.startsWith("/public/upload/return_goods/"));
        assertTrue(shopFileExists(url));
    }

    private boolean shopFileExists(String url) throws Exception {
        // The port comes from the shop.server.port system property or 8765; the file counts as
        // present only on a 200 answer with an octet-stream content type.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + Integer.getInteger("shop.server.port", 8765) + url).openConnection();
        return http.getResponseCode() == 200 && "application/octet-stream".equals(http.getContentType());
    }

    @Test
    public void theRequestListOpensARequestThatCanBeCancelledAndThenDeleted() throws Exception {
        buyer(100, "200.00");
        JsonObject order = order("2", "", 1, "149");
        ship(order, "顺丰速运", "SF1001");
        // Type 1 after shipping is accepted, and the list shows it as a return-and-refund request
        // under review.
        JsonObject record = request(order, 1);
        BackSaleActivity list = open(BackSaleActivity.class);
        View rows = list.findViewById(R.id.recyclerview);
        // The list is measured and laid out on each poll so its rows get created once the answer
        // arrives; otherwise texts would stay empty.
        await(() -> {
            rows.measure(1080, 1920);
            rows.layout(0, 0, 1080, 1920);
            return texts(rows).contains("退货退款  审核中");
        });
        shadowOf(app()).clearNextStartedActivities();
        all(rows, R.id.button2).get(0).performClick();
        BackSaleDetailsActivity screen = follow(BackSaleDetailsActivity.class);
        await(() -> text(screen, R.id.state).equals(" 审核中"));
        assertEquals("退款原因：不想要了", text(screen, R.id.tv_reason));
        assertEquals("申请件数：1", text(screen, R.id.tv_number));
        click(screen, R.id.cancel_apply);
        await(screen::isFinishing);
        // Cancelling sets the same store row to -2, which the record object shows without a fresh
        // lookup.
        assertEquals(-2, record.get("status").getAsInt());

        // The cancelled row now offers delete, which removes the request from the store.
        tap(rows, "删除");
        await(() -> "删除成功".equals(toast()));
        assertNull(server.store.find("returns", "return_id", record.get("return_id").getAsString()));
    }

    @Test
    public void anApprovedReturnGetsItsParcelFilledIn() throws Exception {
        buyer(100, "200.00");
        JsonObject order = order("2", "", 1, "149");
        ship(order, "顺丰速运", "SF1001");
        JsonObject record = request(order, 1);
        // Status 1 is the approved state: the detail screen then shows the merchant's recipient
        // for the parcel.
        record.addProperty("status", 1);
        BackSaleDetailsActivity screen = details(record);
        assertEquals(" 商家正在退款", text(screen, R.id.state));
        assertEquals("收件人：售后服务部", text(screen, R.id.name_shoujianren));
        shadowOf(app()).clearNextStartedActivities();
        click(screen, R.id.fill_express);
        SubmitReturnsActivity parcel = follow(SubmitReturnsActivity.class);
        type(parcel, R.id.company, "顺丰速运");
        click(parcel, R.id.submission);
        // Submitting without a tracking number is stopped on the form with a toast.
        assertEquals("填写快递单号！", toast());
        type(parcel, R.id.odd_numbers, "SF9009");
        click(parcel, R.id.submission);
        await(parcel::isFinishing);
        // Sending the parcel moves status from 1 to 2 and stores the tracking number.
        assertEquals(2, record.get("status").getAsInt());
        assertEquals("SF9009", record.get("express_sn").getAsString());
        assertEquals(" 买家已发货", text(details(record), R.id.state));
    }

    @Test
    public void requestsAreRefusedOutOfTurn() throws Exception {
        buyer(100, "400.00");
        JsonObject unsent = order("2", "", 1, "149");
        String line = lines(unsent).get(0).getAsJsonObject().get("rec_id").getAsString();
        // Before shipping, a type 1 request is refused toward refund-only, and a type 0 request
        // without is_receive asks whether the goods arrived.
        assertEquals("订单未发货，请申请仅退款", call("api.Order", "return_goods_new", "type", "1", "rec_id", line,
                "return_reason", "不想要了").get("msg").getAsString());
        assertEquals("您是否收到货呢？", call("api.Order", "return_goods_new", "type", "0", "rec_id", line,
                "return_reason", "不想要了").get("msg").getAsString());

        JsonObject shipped = order("2", "", 1, "149");
        ship(shipped, "顺丰速运", "SF1001");
        JsonObject record = request(shipped, 2);
        OrderDetailsActivity orderScreen = open(OrderDetailsActivity.class,
                new Intent(app(), OrderDetailsActivity.class).putExtra("ORDER_ID", shipped.get("order_id").getAsString()));
        await(() -> text(orderScreen, R.id.tv_order_status).equals("已发货"));
        // With a request open on the shipped order, its after-sale button is hidden.
        assertEquals(View.GONE, orderScreen.findViewById(R.id.apply_after_sale).getVisibility());

        BackSaleDetailsActivity screen = details(record);
        click(screen, R.id.fill_express);
        SubmitReturnsActivity parcel = follow(SubmitReturnsActivity.class);
        type(parcel, R.id.company, "顺丰速运");
        type(parcel, R.id.odd_numbers, "SF9009");
        click(parcel, R.id.submission);
        // At status 0, still awaiting the merchant, the parcel form is refused and the status
        // stays 0.
        await(() -> "请等待商家审核通过后再寄回".equals(toast()));
        assertEquals(0, record.get("status").getAsInt());

        // Status 2 is past the point where the shop allows cancel or delete.
        record.addProperty("status", 2);
        assertEquals("当前状态不能取消", call("api.Order", "return_goods_cancel", "id",
                record.get("return_id").getAsString()).get("msg").getAsString());
        assertEquals("售后处理中，不能删除", call("api.Order", "del_refund_goods", "id",
                record.get("return_id").getAsString()).get("msg").getAsString());
    }
}
