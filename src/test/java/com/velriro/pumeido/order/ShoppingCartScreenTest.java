/*
 * Drives the cart screen with two cart lines put in the store. It ticks the second line and types
 * quantities while the field keeps the focus. It then checks that the typed value reaches the
 * server's cart record both when the line is priced and when checkout opens the order form with
 * that line's cart id.
 */
package com.velriro.pumeido.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.shoppingcart.FillOrderActivity;
import com.velriro.pumeido.ui.activity.shoppingcart.ShopingCartActivity;

import org.junit.Test;

/** The stand-alone cart screen that goods details opens. */
public class ShoppingCartScreenTest extends OrderTestBase {

    @Test
    public void ticksALineSumsItAndGoesToTheOrderForm() throws Exception {
        buyer(100, "0.00");
        cart("2", "", 1, "1");
        String fishOil = cart("6", "601", 3, "2");
        ShopingCartActivity screen = open(ShopingCartActivity.class);
        // Each line's checkbox takes the cart id as its view id, so it is found by that number.
        await(() -> screen.findViewById(Integer.parseInt(fishOil)) != null);
        CheckBox box = screen.findViewById(Integer.parseInt(fishOil));
        // A quantity typed in (the field keeps the focus) reaches the shop before it is priced and before checkout.
        EditText number = ((View) box.getParent()).findViewById(R.id.tv_number);
        number.requestFocus();
        number.setText("4");
        box.setChecked(true);
        // The total is priced from the typed 4, not the stored 3.
        await(() -> text(screen, R.id.totalfee).equals("合计:￥632.00"));
        await(() -> server.store.find("cart", "cart_id", fishOil).get("goods_num").getAsInt() == 4);
        number.requestFocus();
        // This quantity is typed with no tick change, so only checkout can send it to the store.
        number.setText("5");
        shadowOf(app()).clearNextStartedActivities();
        click(screen, R.id.btn_buy);
        Intent form = shadowOf(app()).getNextStartedActivity();
        assertEquals(FillOrderActivity.class.getName(), form.getComponent().getClassName());
        // Checkout passes the ticked line's cart id to the order form.
        assertEquals(fishOil, form.getStringExtra("cart_id"));
        await(() -> server.store.find("cart", "cart_id", fishOil).get("goods_num").getAsInt() == 5);
    }
}
