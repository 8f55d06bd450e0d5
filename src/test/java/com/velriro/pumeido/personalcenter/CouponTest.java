/*
 * Covers the coupon centre and the user's own coupon screen against the test server's coupons and
 * user_coupons tables. The centre test receives a coupon through its row, checks that the row's
 * share and button update, and checks that a second tap is refused. The mine test receives coupons
 * through the API, then edits their status and end date in the store so each of the three tabs
 * holds one coupon. The last test opens the centre logged out and then checks the server's limits
 * directly, switching me between two users.
 */
package com.velriro.pumeido.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;
import com.velriro.pumeido.ui.activity.personalcenter.GiftVoucherActivity;
import com.velriro.pumeido.ui.activity.personalcenter.ReceiveVoucherActivity;
import com.velriro.pumeido.ui.activity.user.LoginActivity;

import org.junit.Test;

/** Coupons: the coupon centre (a coupon received once only) and mine in three tabs. */
public class CouponTest extends PersonalTestBase {

    @Test
    public void theCentreGivesACouponOnceAndLeadsToMine() throws Exception {
        signUpMe();
        // One of 15 given is a share of 7% (not 7.000000000000001%).
        server.store.find("coupons", "coupon_id", "1").addProperty("create_num", 15);
        ReceiveVoucherActivity centre = open(ReceiveVoucherActivity.class);
        View list = centre.findViewById(R.id.recycler);
        // Waiting for row 2 to exist ensures all three rows are laid out before they are read.
        await(() -> count(list) == 3 && row(list, 2) != null);
        assertEquals("全场通用券|全场通用|立即领取", rowText(list, 0, R.id.price) + "|" + rowText(list, 0, R.id.tv_title) + "|"
                + rowText(list, 0, R.id.tv_to_use));
        assertEquals("限保湿面霜使用|限维生素类商品使用", rowText(list, 1, R.id.tv_title) + "|" + rowText(list, 2, R.id.tv_title));
        // Receiving writes one user_coupons row, and the list reloads, so row 0 is awaited again
        // before its share is read.
        row(list, 0).findViewById(R.id.tv_to_use).performClick();
        await(() -> "领取成功".equals(toast()));
        assertEquals(1, server.store.where("user_coupons", "user_id", me.getUser_id()).size());
        await(() -> row(list, 0) != null && "7%".equals(rowText(list, 0, R.id.surplus)));
        assertEquals("已领取", rowText(list, 0, R.id.tv_to_use));
        // A second tap brings the refusal toast and adds no row.
        row(list, 0).findViewById(R.id.tv_to_use).performClick();
        await(() -> "您已领取过该优惠券".equals(toast()));
        assertEquals(1, server.store.where("user_coupons", "user_id", me.getUser_id()).size());

        click(centre, R.id.my_coupon);
        // getNextStartedActivity takes the intent out of the queue, so later checks see only newer
        // starts.
        assertEquals(GiftVoucherActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineAreSortedIntoUnusedUsedAndExpired() throws Exception {
        signUpMe();
        // Receives all three coupons through the API; marking coupon 1's row used and ending
        // coupon 3 in the past then leaves coupon 2 alone in the unused tab.
        for (String id : new String[]{"1", "2", "3"}) {
            call("api.Coupon", "couponReceive", "coupon_id", id);
        }
        server.store.where("user_coupons", "coupon_id", "1").get(0).addProperty("status", 1);
        server.store.find("coupons", "coupon_id", "3").addProperty("use_end_time", "2020-12-31");
        GiftVoucherActivity mine = open(GiftVoucherActivity.class);
        View list = mine.findViewById(R.id.recycler);
        await(() -> count(list) == 1 && row(list, 0) != null);
        // The term shows the start and end dates joined by ——.
        assertEquals("保湿面霜专享券|2026-01-01——2027-12-31", rowText(list, 0, R.id.tv_price) + "|" + rowText(list, 0, R.id.tv_term));
        row(list, 0).findViewById(R.id.tv_to_use).performClick();
        // The unused coupon's button opens goods details for goods id 2.
        assertEquals(GoodsDetailsActivity.class.getName() + " 2", nextStarted());

        click(mine, R.id.tv_already_used);
        // The recycler is looked up again on every read after a tab switch.
        await(() -> row(mine.findViewById(R.id.recycler), 0) != null
                && "全场通用券".equals(rowText(mine.findViewById(R.id.recycler), 0, R.id.tv_price)));
        assertEquals(1, count(mine.findViewById(R.id.recycler)));
        // The used and expired rows' buttons do nothing; the recommended grid holds one answer.
        row(mine.findViewById(R.id.recycler), 0).findViewById(R.id.tv_to_use).performClick();
        click(mine, R.id.tv_invalid);
        await(() -> row(mine.findViewById(R.id.recycler), 0) != null
                && "维生素类专享券".equals(rowText(mine.findViewById(R.id.recycler), 0, R.id.tv_price)));
        assertEquals(1, count(mine.findViewById(R.id.recycler)));
        row(mine.findViewById(R.id.recycler), 0).findViewById(R.id.tv_to_use).performClick();
        assertNull(shadowOf(app()).getNextStartedActivity());
        // settle lets the recommendation grid finish loading before its six items are counted.
        settle();
        assertEquals(6, count(mine.findViewById(R.id.recommend)));
        click(mine, R.id.confirm);
        // The confirm button leads back to the coupon centre.
        assertEquals(ReceiveVoucherActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // An exchange voucher's row bound again, as a scrolled list does, keeps one divider in its goods list.
        server.store.find("coupons", "coupon_id", "2").addProperty("use_type", 5);
        click(mine, R.id.tv_not_used);
        RecyclerView unused = mine.findViewById(R.id.recycler);
        await(() -> row(unused, 0) != null && "兑换券".equals(rowText(unused, 0, R.id.tv_classification)));
        // Binding position 0 into its own holder again stands for recycling, and the nested goods
        // list must not gain another decoration.
        unused.getAdapter().bindViewHolder(unused.findViewHolderForAdapterPosition(0), 0);
        assertEquals(1, ((RecyclerView) row(unused, 0).findViewById(R.id.picture_list)).getItemDecorationCount());
    }

    @Test
    public void receivingKeepsToTheCouponsLimitsAndNeedsALogin() throws Exception {
        // There is no sign-up here, so the centre is opened logged out.
        JsonObject limited = server.store.find("coupons", "coupon_id", "2");
        // With create_num 1, only one user can receive coupon 2.
        limited.addProperty("create_num", 1);
        // Coupon 3, ended in the past, is left out of the centre, which leaves two rows.
        server.store.find("coupons", "coupon_id", "3").addProperty("use_end_time", "2020-12-31");
        ReceiveVoucherActivity centre = open(ReceiveVoucherActivity.class);
        View list = centre.findViewById(R.id.recycler);
        await(() -> count(list) == 2 && row(list, 1) != null);
        // Receiving while logged out starts the login screen instead.
        row(list, 1).findViewById(R.id.tv_to_use).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // The second user takes the only coupon 2, so the first user then finds it used up.
        me = signUp("13500135000");
        assertEquals("领取成功", call("api.Coupon", "couponReceive", "coupon_id", "2").get("msg").getAsString());
        signUpMe();
        assertEquals("优惠券已领完", call("api.Coupon", "couponReceive", "coupon_id", "2").get("msg").getAsString());
        // Expired and unknown ids are refused as well, so the table ends with the single row the
        // second user received.
        assertEquals("优惠券已过期", call("api.Coupon", "couponReceive", "coupon_id", "3").get("msg").getAsString());
        assertEquals("优惠券不存在", call("api.Coupon", "couponReceive", "coupon_id", "-1").get("msg").getAsString());
        assertEquals(1, server.store.table("user_coupons").size());
    }

    /**
     * Returns the class name and GOODS_ID extra of the next started intent joined by a space;
     * reading it takes that intent off the queue.
     */
    private String nextStarted() {
        android.content.Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent.getComponent().getClassName() + " " + intent.getStringExtra("GOODS_ID");
    }

    private static String rowText(View list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
