package com.velriro.pumeido.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.pumeido.AppTestBase;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.InputEditViewLayout;

import java.time.Duration;

/**
 * Points, wallet and referral tests: users with a payment password and balances, other users,
 * orders as fixtures, the payment password popup and the rows of a list.
 */
public abstract class WalletTestBase extends AppTestBase {

    protected static final String PWD = "123456";

    /** A new account, logged in on the app, with the payment password PWD and the balances. */
    protected LoginUserBean payer(String phone, String money, int points, String coins) {
        LoginUserBean bean = signUp(phone);
        JsonObject user = user(bean.getUser_id());
        user.addProperty("paypwd", PWD);
        user.addProperty("has_pay_pwd", 1);
        user.addProperty("user_money", money);
        user.addProperty("pay_points", points);
        user.addProperty("user_electronic", coins);
        bean.setHas_pay_pwd(1);
        return loginAs(bean);
    }

    /** Another account on the server; the app stays as it is. */
    protected JsonObject other(String phone) {
        server.signUp(phone, "abc123");
        return server.store.find("users", "mobile", phone);
    }

    protected JsonObject user(String id) {
        return server.store.find("users", "user_id", id);
    }

    /** Types the password into the payment password popup, which must be showing. */
    protected void pay(String password) {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        InputEditViewLayout box = popup.getContentView().findViewById(R.id.password);
        box.getText().append(password);
    }

    /** Runs the main thread with its clock moving, for posted and animated steps. */
    protected void pass() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The text of the view of the row at the position, as the list's adapter binds it. */
    @SuppressWarnings("unchecked")
    protected String cell(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** An order of the buyer in the store, as the order area keeps it: goods 1 times the number. */
    protected JsonObject order(JsonObject buyer, String status, long addTime, int number) {
        JsonObject goods = new JsonObject();
        goods.addProperty("rec_id", server.store.nextId());
        goods.addProperty("goods_id", "1");
        goods.addProperty("item_id", "");
        goods.addProperty("goods_name", "氨基酸洁面乳");
        goods.addProperty("spec_key_name", "");
        goods.addProperty("goods_num", number);
        goods.addProperty("exchange_price", "59.00");
        goods.addProperty("exchange_integral", "30");
        goods.addProperty("original_img", "/public/upload/goods/1.jpg");
        JsonArray lines = new JsonArray();
        lines.add(goods);
        JsonObject order = new JsonObject();
        String id = server.store.nextId();
        order.addProperty("order_id", id);
        order.addProperty("order_sn", "SN" + id);
        order.addProperty("user_id", buyer.get("user_id").getAsString());
        order.addProperty("status", status);
        order.add("goods", lines);
        order.addProperty("add_time", addTime);
        server.store.table("orders").add(order);
        return order;
    }
}
