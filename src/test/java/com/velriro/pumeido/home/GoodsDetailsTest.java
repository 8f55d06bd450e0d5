/*
 * Drives the goods details screen against the test server, mostly as a freshly signed-up member.
 * Each test opens GoodsDetailsActivity through details(), which builds the Intent from a goods id,
 * an item id and an optional page type, then settles. The tests then tap the page and work its
 * spec, promotion, coupon or share popups. They check the toasts, the started Intents and the
 * server's cart, footprint, favourite and coupon tables. The quantity test builds on its own
 * earlier adds, so its cart checks depend on the order of its steps.
 */
package com.velriro.pumeido.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;
import com.velriro.pumeido.ui.activity.shoppingcart.FillOrderActivity;
import com.velriro.pumeido.ui.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Goods details: price, the spec sheet with its stock and quantity limits, add to cart, buy now,
 * favourite, coupons, guess-you-like and the share sheet.
 */
public class GoodsDetailsTest extends HomeTestBase {

    @Test
    public void chooseASpecAddToCartAndBuy() throws Exception {
        signUpMe();
        GoodsDetailsActivity first = details("1", "101", null);
        // The first visit waits until the picture has loaded, which is what fills the cache that
        // the second visit uses.
        await(() -> detailPicture(first).hasImage());
        // The second visit shows the detail picture from the cache.
        GoodsDetailsActivity details = details("1", "101", null);
        assertTrue(detailPicture(details).hasImage());
        // Pulling up to the details shows the detail pictures once, not a second set.
        int pictures = ((ViewGroup) details.findViewById(R.id.ll_good_details)).getChildCount();
        click(details, R.id.tv_pull_up);
        assertEquals(pictures, ((ViewGroup) details.findViewById(R.id.ll_good_details)).getChildCount());
        assertEquals("氨基酸洁面乳", text(details, R.id.tv_goods_name));
        assertEquals("¥59.00+30积分", text(details, R.id.tv_price));
        assertEquals("¥89.00", text(details, R.id.tv_original_price));
        assertEquals("满99减10", text(details, R.id.tv_coupon));
        assertEquals("护肤满199减20", text(details, R.id.tv_promotion));
        // A new member's cart is empty, so the badge is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.tv_activity_main_shopping_carts_number).getVisibility());
        // Opening the page as a member records a footprint for goods 1.
        assertNotNull(server.store.find("footprints", "goods_id", "1"));
        List<String> guesses = texts(details.findViewById(R.id.rv_guess_like));
        // Guess-you-like leaves out the goods being shown.
        assertTrue(guesses.toString(), guesses.contains("洁面巾") && !guesses.contains("氨基酸洁面乳"));
        shadowOf(app()).clearNextStartedActivities();
        tap(details.findViewById(R.id.rv_guess_like), "洁面巾");
        assertEquals("21", started(GoodsDetailsActivity.class).getStringExtra("GOODS_ID"));
        click(details, R.id.rl_promotion);
        PopupWindow promotions = shadowOf(app()).getLatestPopupWindow();
        promotions.getContentView().findViewById(R.id.complete).performClick();
        assertFalse(promotions.isShowing());

        click(details, R.id.rl_specs);
        View sheet = popup();
        // The sheet opens on item 101, the page's item, with that spec's own price and stock.
        assertEquals("￥29.0+30积分", text(sheet, R.id.tv_price));
        assertEquals("库存：120", text(sheet, R.id.tv_stock_number));
        ((RadioButton) withText(sheet, "200g")).performClick();
        assertEquals("￥44.0+45积分", text(sheet, R.id.tv_price));
        assertEquals("库存：80", text(sheet, R.id.tv_stock_number));
        // Cash only: picking a spec shows its full price, with no integral taken off.
        sheet.findViewById(R.id.rb_cash).performClick();
        ((RadioButton) withText(sheet, "120g")).performClick();
        ((RadioButton) withText(sheet, "200g")).performClick();
        // 200g was already chosen, so 120g is picked first and then 200g again; the change makes
        // the sheet recompute the price in cash mode.
        assertEquals("￥89.0", text(sheet, R.id.tv_price));
        sheet.findViewById(R.id.rb_cash_integral).performClick();
        // Back in cash-and-integral mode, + raises the quantity to 2 before the add.
        sheet.findViewById(R.id.tv_add).performClick();
        sheet.findViewById(R.id.add_to_cart).performClick();
        settle();
        assertEquals("加入购物车成功", toast());
        JsonObject line = server.store.find("cart", "user_id", me.getUser_id());
        // The line is the 200g item chosen in the sheet, not the page's item 101.
        assertEquals("102", line.get("item_id").getAsString());
        assertEquals(2, line.get("goods_num").getAsInt());
        assertEquals("1", line.get("type").getAsString());
        // The badge is awaited rather than read straight away.
        await(() -> "2".equals(text(details, R.id.tv_activity_main_shopping_carts_number)));

        // Buy now, paying cash only: the order form opens with the choice.
        shadowOf(app()).clearNextStartedActivities();
        click(details, R.id.tv_purchase);
        // A fresh sheet starts again at item 101 with quantity 1, and choosing cash only is sent
        // as pay_type 2.
        sheet = popup();
        sheet.findViewById(R.id.rb_cash).performClick();
        sheet.findViewById(R.id.go_to_buy).performClick();
        Intent order = started(FillOrderActivity.class);
        assertEquals("PURCHASE", order.getStringExtra("JUMP_STATE"));
        assertEquals("1", order.getStringExtra("goods_id"));
        assertEquals("101", order.getStringExtra("item_id"));
        assertEquals("2", order.getStringExtra("pay_type"));
        assertEquals("1", order.getStringExtra("goods_num"));
    }

    @Test
    public void theSheetAndTheServerKeepTheQuantityLimits() throws Exception {
        signUpMe();
        // Goods 7: at least 2, 3 in stock.
        GoodsDetailsActivity details = details("7", "0", null);
        click(details, R.id.tv_add_to_cart);
        View sheet = popup();
        assertEquals("2", text(sheet, R.id.tv_number));
        assertEquals("最小购买数量：2", text(sheet, R.id.tv_stock_number_min));
        sheet.findViewById(R.id.tv_cut).performClick();
        assertEquals("最小购买数量：2", toast());
        // From 2, the first + gives 3, which is the stock. The second is refused with a toast and
        // the number stays at 3.
        sheet.findViewById(R.id.tv_add).performClick();
        sheet.findViewById(R.id.tv_add).performClick();
        assertEquals("商品数量已达限制", toast());
        assertEquals("3", text(sheet, R.id.tv_number));
        sheet.findViewById(R.id.add_to_cart).performClick();
        settle();
        assertEquals("加入购物车成功", toast());
        // A new sheet starts at 2 again, and 3 in the cart plus 2 exceeds the stock of 3, so the
        // server refuses.
        click(details, R.id.tv_add_to_cart);
        popup().findViewById(R.id.add_to_cart).performClick();
        settle();
        assertEquals("库存不足", toast());

        // Goods 3: at most 2 a person.
        details = details("3", "0", null);
        click(details, R.id.tv_add_to_cart);
        sheet = popup();
        // One + makes 2, the limit, which is accepted; the next add of 1 would make 3 and is
        // refused.
        sheet.findViewById(R.id.tv_add).performClick();
        sheet.findViewById(R.id.add_to_cart).performClick();
        settle();
        assertEquals("加入购物车成功", toast());
        click(details, R.id.tv_add_to_cart);
        popup().findViewById(R.id.add_to_cart).performClick();
        settle();
        assertEquals("每人限购2件", toast());

        // Goods 4 is out of stock: a tap on + makes the quantity 0, which is not sent.
        details = details("4", "0", null);
        click(details, R.id.tv_add_to_cart);
        sheet = popup();
        sheet.findViewById(R.id.tv_add).performClick();
        sheet.findViewById(R.id.add_to_cart).performClick();
        settle();
        assertEquals("数量不能为0", toast());
        // The cart total is 3 of goods 7 plus 2 of goods 3, which gives 5; the refused adds left
        // nothing.
        assertEquals(5, cartNum());
    }

    @Test
    public void aGroupBuyShowsItsBarAndIsBoughtNotCarted() throws Exception {
        signUpMe();
        // Type GROUP_BUYING shows the group bar with its prices, group size, group count and a
        // countdown in days and hh:mm:ss.
        GoodsDetailsActivity details = details("2", "0", "GROUP_BUYING");
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_group).getVisibility());
        assertEquals("99.0", text(details, R.id.group_price));
        assertEquals("¥199.00", text(details, R.id.group_original));
        assertEquals("仅需3人成团", text(details, R.id.group_differ));
        assertEquals("仅限10团", text(details, R.id.cluster_number));
        assertTrue(text(details, R.id.countdownview).matches("\\d+天 \\d\\d:\\d\\d:\\d\\d"));
        click(details, R.id.tv_add_to_cart);
        View sheet = popup();
        assertEquals("团购价：￥99.0+30积分", text(sheet, R.id.tv_price));
        // In the sheet, add to cart has no listener, so a group buy can only be bought.
        assertFalse(sheet.findViewById(R.id.add_to_cart).hasOnClickListeners());
    }

    @Test
    public void favouriteCouponAndShare() throws Exception {
        signUpMe();
        // A tap on the coupon row while the server still holds the page's answer doesn't stop the page.
        GoodsDetailsActivity details;
        // The open and the click both run while this test holds the store's lock; settle comes
        // only after the lock is released.
        synchronized (server.store) {
            details = open(GoodsDetailsActivity.class, intent("2", "0", null));
            click(details, R.id.rl_coupon);
        }
        settle();
        click(details, R.id.collection);
        settle();
        assertEquals("收藏成功", toast());
        assertNotNull(server.store.find("collects", "user_id", me.getUser_id()));
        // Opened again, the favourite shows ticked without a request, and a tap removes it.
        ShadowToast.reset();
        details = details("2", "0", null);
        assertTrue(((CheckBox) details.findViewById(R.id.collection)).isChecked());
        // Toasts were reset just before, so null here means the reopened page toasted nothing.
        assertNull(toast());
        click(details, R.id.collection);
        settle();
        assertEquals("已取消收藏", toast());
        assertNull(server.store.find("collects", "user_id", me.getUser_id()));

        click(details, R.id.rl_coupon);
        View coupons = popup();
        assertEquals("保湿面霜专享券", withText(coupons, "保湿面霜专享券").getText().toString());
        tap(coupons, "立即领取");
        settle();
        assertEquals("领取成功", toast());
        // The claimed coupon is stored for the member as coupon 1.
        assertEquals("1", server.store.find("user_coupons", "user_id", me.getUser_id()).get("coupon_id").getAsString());

        click(details, R.id.iv_share);
        settle();
        View share = popup();
        // The share sheet shows goods 2's price with its points, and the member's referral line.
        assertEquals("¥149.00+50", text(share, R.id.price));
        assertEquals("会员" + me.getUser_id() + "向你推荐", text(share, R.id.recommender));
        share.findViewById(R.id.weixin_pengyouquan).performClick();
        assertEquals("手机上微信版本不支持分享到朋友圈", toast());
    }

    @Test
    public void aGuestIsSentToLogInAndGoodsOffSaleAreRefused() throws Exception {
        // No signUpMe here, so the page is opened as a guest.
        GoodsDetailsActivity details = details("1", "101", null);
        shadowOf(app()).clearNextStartedActivities();
        click(details, R.id.tv_add_to_cart);
        started(LoginActivity.class);
        click(details, R.id.collection);
        settle();
        assertEquals("请先登录", toast());
        // A guest's visit leaves no footprint.
        assertNull(server.store.find("footprints", "goods_id", "1"));
        // Logged in from here, the page opens the spec sheet.
        signUpMe();
        click(details, R.id.tv_add_to_cart);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertNotNull(popup().findViewById(R.id.add_to_cart));

        // Taking goods 5 off sale in the store makes the page toast on load, and add to cart then
        // gets the network error toast.
        server.store.find("goods", "goods_id", "5").addProperty("is_on_sale", "0");
        details = details("5", "0", null);
        assertEquals("商品已下架", toast());
        click(details, R.id.tv_add_to_cart);
        assertEquals("网络请求出错，请重试", toast());
    }

    private GoodsDetailsActivity details(String goodsId, String itemId, String type) throws Exception {
        GoodsDetailsActivity details = open(GoodsDetailsActivity.class, intent(goodsId, itemId, type));
        settle();
        return details;
    }

    /**
     * TYPE_KEY is put only when a type is given, so ordinary pages carry no page type.
     */
    private Intent intent(String goodsId, String itemId, String type) {
        Intent intent = new Intent(app(), GoodsDetailsActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("ITEM_ID", itemId);
        if (type != null) {
            intent.putExtra("TYPE_KEY", type);
        }
        return intent;
    }

    private static SubsamplingScaleImageView detailPicture(GoodsDetailsActivity details) {
        // The first child of ll_good_details holds the first detail picture's image view.
        return ((ViewGroup) details.findViewById(R.id.ll_good_details)).getChildAt(0).findViewById(R.id.image);
    }

    private int cartNum() {
        int num = 0;
        // Sums goods_num over all of the member's cart lines, rather than counting the lines.
        for (JsonObject line : server.store.where("cart", "user_id", me.getUser_id())) {
            num += line.get("goods_num").getAsInt();
        }
        return num;
    }

    private static String text(View root, int id) {
        // Looks the id up under any view, such as popup content, and casts the result to TextView.
        // A missing id gives a NullPointerException.
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
