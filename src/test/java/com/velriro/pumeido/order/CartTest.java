/*
 * Drives the cart tab of the main screen with cart lines seeded in the shop store, checking what
 * the tab shows and what each action writes back. The tab is reached through cartTab, and changes
 * are checked both on the screen's texts and on the stored cart row's goods_num. Each line's
 * checkbox uses its cart id as its view id, so tests find it by parsing the id that cart returns.
 * Totals read as a price plus points, with worked sums beside the assertions.
 */
package com.velriro.pumeido.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;
import com.velriro.pumeido.ui.activity.shoppingcart.FillOrderActivity;
import com.velriro.pumeido.ui.widget.dialog.LoadingAlertDialog;

import org.junit.Test;

/** The cart tab: its lines, ticking them, the sums, quantities, delete, favourites, checkout. */
public class CartTest extends OrderTestBase {

    private MainActivity cartTab() throws Exception {
        MainActivity main = open(MainActivity.class);
        // settle lets pending work finish after opening and again after the tab switch, so the
        // cart list is filled before tests read it.
        settle();
        click(main, R.id.fl_main_shopping_art);
        settle();
        return main;
    }

    /** The user taps into the quantity field and types. */
    private static void typeInto(View field, String text) {
        field.requestFocus();
        ((EditText) field).setText(text);
    }

    @Test
    public void listsTheLinesSumsTheTickedOnesAndGoesToTheOrderForm() throws Exception {
        buyer(100, "0.00");
        // Goods 2 with no spec, one unit; goods 1 at spec 102, two units.
        String cream = cart("2", "", 1, "1");
        String cleanser = cart("1", "102", 2, "2");
        MainActivity main = cartTab();
        View root = main.getWindow().getDecorView();
        withText(root, "保湿面霜");
        withText(root, "规格:200g");
        withText(root, "￥149.00");
        withText(root, "+50积分");
        // 134.00 is the cleanser spec's unit price; the cream line carries 50 points per unit.
        withText(root, "￥134.00");
        // A tap (down and up, no move) on a line opens its goods.
        shadowOf(app()).clearNextStartedActivities();
        View row = all(root, R.id.item_right).get(0);
        // Down and up at the same point with no move between them make a tap, not a swipe, on the
        // row.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("2", started(GoodsDetailsActivity.class).getStringExtra("GOODS_ID"));

        // A quantity typed in (the field keeps the focus) reaches the shop before it is priced and before checkout.
        typeInto(all(root, R.id.tv_number).get(0), "2");
        ((CheckBox) main.findViewById(Integer.parseInt(cream))).setChecked(true);
        // Two creams at 149.00 make 298.00, and 2 × 50 points make 100.
        await(() -> text(main, R.id.totalfee).equals("合计:￥298.00+100积分"));
        await(() -> server.store.find("cart", "cart_id", cream).get("goods_num").getAsInt() == 2);
        // The pricing that the stored quantity starts answers before select-all is priced.
        settle();
        // Only the cream line is ticked, so the count reads one.
        assertEquals("已选(1)", text(main, R.id.checkall_txtv));
        ((CheckBox) main.findViewById(R.id.cb_checkall)).setChecked(true);
        // Adding the cleanser line, 2 × 134.00 = 268.00, gives 566.00; the points stay at 100, as
        // that line carries none.
        await(() -> text(main, R.id.totalfee).equals("合计:￥566.00+100积分"));
        assertTrue(main.findViewById(R.id.btn_buy).isClickable());

        typeInto(all(root, R.id.tv_number).get(1), "3");
        shadowOf(app()).clearNextStartedActivities();
        click(main, R.id.btn_buy);
        Intent form = shadowOf(app()).getNextStartedActivity();
        assertEquals(FillOrderActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("PLACE_ORDER", form.getStringExtra("JUMP_STATE"));
        // Cart ids reach the order form as one string joined by a comma and a space, in list
        // order.
        assertEquals(cream + ", " + cleanser, form.getStringExtra("cart_id"));
        // The second line's typed 3 is stored even though checkout started right after typing.
        await(() -> server.store.find("cart", "cart_id", cleanser).get("goods_num").getAsInt() == 3);
    }

    @Test
    public void quantityMovesWithinTheMinimumAndTheStock() throws Exception {
        buyer(100, "0.00");
        String cream = cart("2", "", 1, "1");
        String mousse = cart("5", "", 40, "1");
        MainActivity main = cartTab();
        View root = main.getWindow().getDecorView();
        // At quantity 1 the minus is refused with the minimum-quantity toast.
        all(root, R.id.tv_cut).get(0).performClick();
        assertEquals("最小购买数量：1", toast());
        all(root, R.id.tv_add).get(0).performClick();
        await(() -> server.store.find("cart", "cart_id", cream).get("goods_num").getAsInt() == 2);
        assertEquals("2", ((android.widget.TextView) all(root, R.id.tv_number).get(0)).getText().toString());
        // The mousse line starts at 40; both plus taps are refused with the limit toast and the
        // stored count stays 40.
        all(root, R.id.tv_add).get(1).performClick();
        all(root, R.id.tv_add).get(1).performClick();
        assertEquals("商品数量已达限制", toast());
        settle();
        assertEquals(40, server.store.find("cart", "cart_id", mousse).get("goods_num").getAsInt());

        // In manage mode no pricing follows: the change's own answer, done or refused, ends its spinner.
        click(main, R.id.fl_baseheader_right_text);
        // In manage mode the minus still writes through: the stored count drops from 40 to 39.
        all(root, R.id.tv_cut).get(1).performClick();
        await(() -> dialog(LoadingAlertDialog.class) == null);
        assertEquals(39, server.store.find("cart", "cart_id", mousse).get("goods_num").getAsInt());
        // Stock of goods 2 is cut to 2, equal to the cream line's quantity, so the next plus is
        // refused and the line stays at 2.
        server.store.find("goods", "goods_id", "2").addProperty("store_count", 2);
        all(root, R.id.tv_add).get(0).performClick();
        await(() -> dialog(LoadingAlertDialog.class) == null);
        assertEquals(2, server.store.find("cart", "cart_id", cream).get("goods_num").getAsInt());
    }

    @Test
    public void manageModeDeletesLinesAndMovesThemToFavourites() throws Exception {
        buyer(100, "0.00");
        String cream = cart("2", "", 1, "1");
        String vitamins = cart("3", "", 1, "1");
        MainActivity main = cartTab();
        click(main, R.id.fl_baseheader_right_text);
        // The header's right text switches to the done label in manage mode.
        assertEquals("完成", text(main, R.id.tv_baseheader_right_text));
        ((CheckBox) main.findViewById(Integer.parseInt(cream))).setChecked(true);
        click(main, R.id.shanchu_suoxuan);
        await(() -> "删除成功".equals(toast()));
        assertNull(server.store.find("cart", "cart_id", cream));
        // The deleted line's checkbox, found by its cart id, leaves the view hierarchy.
        await(() -> main.findViewById(Integer.parseInt(cream)) == null);

        ((CheckBox) main.findViewById(Integer.parseInt(vitamins))).setChecked(true);
        click(main, R.id.change_collection);
        await(() -> "已移入收藏".equals(toast()));
        assertNull(server.store.find("cart", "cart_id", vitamins));
        // The moved line becomes a favourite for goods 3 and its cart row is removed.
        assertEquals("3", server.store.find("collects", "user_id", me.getUser_id()).get("goods_id").getAsString());
        // The last line gone, the empty page covers the list.
        await(() -> texts(main.getWindow().getDecorView()).contains("暂无数据"));
    }

    @Test
    public void goodsOutOfStockAreLeftOutAndTooFewPointsStopCheckout() throws Exception {
        // Only 10 points, below the 50 the cream line costs.
        buyer(10, "0.00");
        cart("4", "", 1, "1");
        String cream = cart("2", "", 1, "1");
        MainActivity main = cartTab();
        View root = main.getWindow().getDecorView();
        // The out-of-stock goods 4 line is not shown at all.
        assertFalse(texts(root).contains("红茶礼盒"));
        ((CheckBox) main.findViewById(R.id.cb_checkall)).setChecked(true);
        // Select-all ticks only the shown line: 149.00 plus 50 points, and the count reads one.
        await(() -> text(main, R.id.totalfee).equals("合计:￥149.00+50积分"));
        assertEquals("已选(1)", text(main, R.id.checkall_txtv));
        // Points short of the total show the shortfall notice and make buy unclickable, while the
        // tick stays.
        assertEquals(View.VISIBLE, main.findViewById(R.id.insufficient).getVisibility());
        assertFalse(main.findViewById(R.id.btn_buy).isClickable());
        assertTrue(((CheckBox) main.findViewById(Integer.parseInt(cream))).isChecked());
    }
}
