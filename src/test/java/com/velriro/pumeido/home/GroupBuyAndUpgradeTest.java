/*
 * Drives GroupBuyingActivity through its group-buy and set meal tabs, then MemberUpgradedActivity
 * and SVIPActivity, against the test server's store. Each test opens a screen, lets its requests
 * settle, reads the texts of the laid-out rows and taps rows to check the extras of the
 * GoodsDetailsActivity intent they start. The helpers keep one order: open with a TYPE extra and
 * settle, search through the header popup and settle, then lay out the shown tab's list before
 * reading it. Later steps edit the store's tables so that the next load answers differently.
 */
package com.velriro.pumeido.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;
import com.velriro.pumeido.ui.activity.homepage.GroupBuyingActivity;
import com.velriro.pumeido.ui.activity.homepage.MemberUpgradedActivity;
import com.velriro.pumeido.ui.activity.homepage.SVIPActivity;
import com.velriro.pumeido.ui.fragment.MainFragmentDiscountSuit;
import com.velriro.pumeido.ui.fragment.MainFragmentGroupBuying;
import com.velriro.pumeido.ui.widget.dialog.LoadingAlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Group buys and set meals (GroupBuyingActivity and its two tabs), the member upgrade packages and SVIPActivity. */
public class GroupBuyAndUpgradeTest extends HomeTestBase {

    @Test
    public void groupBuysAndSetMealsOpenTheirGoods() throws Exception {
        signUpMe();
        // TYPE "0" starts on the group-buy tab and "1" on the set meal tab, as the assertions
        // after each opening show.
        GroupBuyingActivity activity = groupBuying("0");
        View groups = visible(activity, MainFragmentGroupBuying.class);
        List<String> rows = texts(groups);
        for (String text : new String[]{"保湿面霜", "￥129.00+30积分", "仅剩下50份", "2026-01-01 00:00:00——2027-12-31 23:59:59", "修护晚霜"}) {
            assertTrue(text + " in " + rows, rows.contains(text));
        }
        // Drops start requests queued while the screen opened, so the intent checked next comes
        // from the tap.
        shadowOf(app()).clearNextStartedActivities();
        tap(groups, "修护晚霜");
        Intent group = started(GoodsDetailsActivity.class);
        assertEquals("8", group.getStringExtra("GOODS_ID"));
        assertEquals("GROUP_BUYING", group.getStringExtra("TYPE_KEY"));
        // A search fills the list of the tab that shows.
        search(activity, "晚霜");
        // The shown tab is looked up again, because its rows must be laid out anew before the
        // filtered texts can be read.
        rows = texts(visible(activity, MainFragmentGroupBuying.class));
        assertTrue(rows.toString(), rows.contains("修护晚霜") && !rows.contains("保湿面霜"));

        // Switching tabs shows MainFragmentDiscountSuit; settle lets its request answer before its
        // rows are read.
        click(activity, R.id.set_meal);
        settle();
        View meals = visible(activity, MainFragmentDiscountSuit.class);
        rows = texts(meals);
        assertTrue(rows.toString(), rows.contains("氨基酸洁面乳") && rows.contains("鱼油软胶囊") && rows.contains("茉莉花茶")
                && !rows.contains("修护晚霜"));
        // Unlike a group buy, a set meal row also passes ITEM_ID, the item of the goods it
        // bundles.
        tap(meals, "鱼油软胶囊");
        Intent meal = started(GoodsDetailsActivity.class);
        assertEquals("6", meal.getStringExtra("GOODS_ID"));
        assertEquals("601", meal.getStringExtra("ITEM_ID"));
        assertEquals("SUIT", meal.getStringExtra("TYPE_KEY"));
        // The cart icon puts the set meal into the cart.
        meals.findViewById(R.id.gotocart).performClick();
        settle();
        assertEquals("加入购物车成功", toast());
        // findViewById takes the first gotocart in the tab's view, so the cart line's goods 1 and
        // item 101 come from that row, not from the goods 6 row tapped above.
        JsonObject line = server.store.find("cart", "user_id", me.getUser_id());
        assertEquals("1", line.get("goods_id").getAsString());
        assertEquals("101", line.get("item_id").getAsString());
        search(activity, "鱼油");
        rows = texts(visible(activity, MainFragmentDiscountSuit.class));
        assertTrue(rows.toString(), rows.contains("鱼油软胶囊") && !rows.contains("茉莉花茶"));

        // Started on the set meal tab, the group buys are not loaded.
        activity = groupBuying("1");
        assertTrue(texts(visible(activity, MainFragmentDiscountSuit.class)).contains("茉莉花茶"));
        // With no fragment under the tag fragmentTwo, the group-buy tab was never added, so its
        // list was never requested.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("fragmentTwo"));

        // A set meal's goods is gone: the load fails and its loading closes.
        server.store.table("goods").remove(server.store.find("goods", "goods_id", "6"));
        // Forgets the dialogs of earlier screens, so the lookup below sees only what this opening
        // left.
        ShadowDialog.reset();
        groupBuying("1");
        assertEquals("商品不存在", toast());
        // No LoadingAlertDialog left means the failing load still closed its loading.
        assertEquals(null, dialog(LoadingAlertDialog.class));
    }

    /**
     * The stored user record is raised to level 2 in place, with no reload of the screen, so the
     * second press must read the level when the button is pressed; it then only shows a toast and
     * starts nothing.
     */
    @Test
    public void anUpgradePackageOpensForAnOrdinaryMemberOnly() throws Exception {
        signUpMe();
        Intent intent = new Intent(app(), MemberUpgradedActivity.class);
        intent.putExtra("TYPE", "6");
        MemberUpgradedActivity upgrade = open(MemberUpgradedActivity.class, intent);
        settle();
        View list = upgrade.findViewById(R.id.recycler);
        List<String> rows = texts(list);
        assertTrue(rows.toString(), rows.contains("VIP会员礼包") && rows.contains("¥699.00+0积分"));
        shadowOf(app()).clearNextStartedActivities();
        list.findViewById(R.id.buy).performClick();
        settle();
        Intent details = started(GoodsDetailsActivity.class);
        assertEquals("30", details.getStringExtra("GOODS_ID"));
        // The expected TYPE_KEY keeps its leading space exactly.
        assertEquals(" MEMBERUPGRADED", details.getStringExtra("TYPE_KEY"));

        user().addProperty("level", "2");
        user().addProperty("level_name", "VIP会员");
        list.findViewById(R.id.buy).performClick();
        settle();
        assertEquals("您已是VIP会员，无需再升级", toast());
        // A null next start proves the refused press queued no screen.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void theSvipScreenOpens() throws Exception {
        SVIPActivity svip = open(SVIPActivity.class);
        assertEquals("搜索", text(svip, R.id.tv_baseheader_right_text));
    }

    /**
     * Opens GroupBuyingActivity on the given tab, answers its requests and checks the header
     * title, so each caller gets a loaded screen.
     */
    private GroupBuyingActivity groupBuying(String type) throws Exception {
        Intent intent = new Intent(app(), GroupBuyingActivity.class);
        intent.putExtra("TYPE", type);
        GroupBuyingActivity activity = open(GroupBuyingActivity.class, intent);
        settle();
        assertEquals("活动列表", text(activity, R.id.tv_base_header_title));
        return activity;
    }

    /**
     * Opens the header's search popup, types the word and presses its search button; settle then
     * lets the filtered request answer.
     */
    private void search(GroupBuyingActivity activity, String word) throws Exception {
        click(activity, R.id.fl_baseheader_right);
        ((TextView) popup().findViewById(R.id.input)).setText(word);
        popup().findViewById(R.id.search).performClick();
        settle();
    }

    /** The view of the shown tab of the class, with its rows laid out. */
    private static View visible(GroupBuyingActivity activity, Class<? extends Fragment> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Both tabs can be added at once; the hidden one is skipped, so the first shown
            // fragment of the class is taken.
            if (cls.isInstance(fragment) && !fragment.isHidden()) {
                // Laying the list out from row 0 builds the row views that texts() then reads.
                rows(fragment.getView().findViewById(R.id.view_default_smartfresh_recyclerView), 0);
                return fragment.getView();
            }
        }
        // Fails the test when no fragment of the class is shown, instead of returning a null view.
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
