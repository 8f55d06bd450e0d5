/*
 * Exercises the home tab of MainActivity against the test server: what each section shows, the
 * popup advert, the screen each entry opens and what a logged-in member sees. Tests open
 * MainActivity through openMain, let its requests settle, then read texts from the decor view or
 * lay out a list with rows() before reading it. The goods grid is paged by scrolling to its last
 * row and waiting with await for the adapter to grow. Pull to refresh is driven by autoRefresh
 * plus advancing the main looper's clock. Edits to server.store between loads make each new answer
 * tell itself apart from the last.
 */
package com.velriro.pumeido.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bx.marqueeviewlibrary.MarqueeView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.HomePageData;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.velriro.pumeido.ui.activity.homepage.AllGoodsActivity;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;
import com.velriro.pumeido.ui.activity.homepage.GroupBuyingActivity;
import com.velriro.pumeido.ui.activity.homepage.MemberUpgradedActivity;
import com.velriro.pumeido.ui.activity.homepage.MessageCenterActivity;
import com.velriro.pumeido.ui.activity.homepage.PromotionGoodsListActivity;
import com.velriro.pumeido.ui.activity.homepage.SearchdActivity;
import com.velriro.pumeido.ui.activity.homepage.SystemMessageActivity;
import com.velriro.pumeido.ui.activity.user.LoginActivity;
import com.velriro.pumeido.ui.fragment.MainFragmentOne;
import com.velriro.pumeido.ui.widget.dialog.AdvertisingDialog;
import com.velriro.pumeido.ui.widget.dialog.LoadingAlertDialog;
import com.velriro.pumeido.ui.widget.webview.TecentWebX5WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The home tab: banner, icons, notice marquee, flash sale with its countdown, value packs, group
 * buys, activity floors, the goods grid with paging, the popup advert and pull to refresh.
 */
public class HomeTabTest extends HomeTestBase {

    @Test
    public void showsEverySectionFromTheServer() throws Exception {
        MainActivity main = openMain();
        MainFragmentOne home = (MainFragmentOne) main.getSupportFragmentManager().findFragmentById(R.id.content);
        View root = main.getWindow().getDecorView();

        ConvenientBanner banner = root.findViewById(R.id.convenitenbanner);
        // ConvenientBanner keeps its ViewPager as first child; three pages match the server's
        // banners, and a laid-out child proves a page view was built.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        assertTrue(pages.getChildCount() > 0);

        // Nobody signs in during this test, and the unread badge must stay GONE.
        assertEquals(View.GONE, root.findViewById(R.id.tv_header_wj_fragmentone_number).getVisibility());
        MarqueeView marquee = root.findViewById(R.id.marqueeview);
        List<String> lines = new ArrayList<String>();
        // Each child of the marquee is one notice's TextView, read in order.
        for (int i = 0; i < marquee.getChildCount(); i++) {
            lines.add(((TextView) marquee.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("会员积分规则调整", "春节物流安排", "系统升级通知"), lines);

        // The flash sale ends at midnight: the countdown shows the time left.
        String left = ((TextView) root.findViewById(R.id.countdownview)).getText().toString();
        // The countdown reads H:M:S; for example 05:30:10 gives 5*3600 + 30*60 + 10 = 19810
        // seconds.
        String[] hms = left.split(":");
        long shown = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        // Next local midnight is tomorrow with hour, minute and second zeroed; the millisecond
        // field is left as it is, which the tolerance absorbs.
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DATE, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        long expected = (midnight.getTimeInMillis() - System.currentTimeMillis()) / 1000;
        // Ten seconds of slack cover the time between the app computing its countdown and this
        // check.
        assertTrue(left + " for " + expected + "s", Math.abs(shown - expected) < 10);

        List<String> shownTexts = texts(root);
        for (String text : new String[]{"所有商品", "SVIP专享", "控油洁面慕斯", "已抢光", "超值礼包", "茉莉花茶", "优惠团购",
                "2027-12-31结束", "护肤专区", "温和呵护每一天", "维生素C咀嚼片"}) {
            assertTrue(text + " in " + shownTexts, shownTexts.contains(text));
        }
        List<String> floor = texts(root.findViewById(R.id.ll_thematic_activities));
        assertTrue(floor.toString(), floor.contains("包邮"));

        // The goods grid: the first page of new goods, and the next page when scrolled to its end.
        RecyclerView grid = home.rcnewGoods.getRecyclerView();
        BaseQuickAdapter adapter = (BaseQuickAdapter) grid.getAdapter();
        assertEquals(20, adapter.getData().size());
        // Laid out from row 1, the first page lacks the goods that the load-more below adds as row
        // 20.
        List<String> rows = rows(grid, 1);
        assertTrue(rows.toString(), rows.contains("氨基酸洁面乳") && rows.contains("红茶礼盒") && !rows.contains("蛋白粉"));
        // Reaching the last row starts a load-more; the store has one more new goods, so the
        // adapter grows to 21.
        grid.scrollToPosition(adapter.getItemCount() - 1);
        await(() -> adapter.getData().size() == 21);
        assertTrue(rows(grid, 20).contains("蛋白粉"));

        // Pull to refresh reloads page one from the server; the flash sale, value packs and group buys show the new answer.
        server.store.find("goods", "goods_id", "1").addProperty("is_new", 0);
        for (String id : new String[]{"2", "5", "6"}) {
            JsonObject goods = server.store.find("goods", "goods_id", id);
            goods.addProperty("goods_name", goods.get("goods_name").getAsString() + "新装");
        }
        home.rcnewGoods.getSmartRefreshLayout().autoRefresh();
        // Advancing the clock two seconds lets the refresh's delayed steps run before waiting on
        // the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> !adapter.getData().isEmpty() && !"1".equals(((HomePageData.RecommendGoods) adapter.getData().get(0)).getGoods_id()));
        // A refresh replaces the data rather than appending: the grid is back to one page of 20.
        assertEquals(20, adapter.getData().size());
        settle();
        // Laying out the whole grid from row 0 reaches its end, which starts the load-more handled
        // before the next refresh.
        rows(grid, 0);
        assertTrue(texts(root.findViewById(R.id.rc_seckill)).contains("控油洁面慕斯新装"));
        assertTrue(texts(root.findViewById(R.id.rc_value_pack)).contains("鱼油软胶囊新装"));
        assertTrue(texts(root.findViewById(R.id.rc_preferential_group_buying)).contains("保湿面霜新装"));
        // Exactly one decoration after a reload: a decoration added on every load would leave two
        // here.
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.rc_value_pack)).getItemDecorationCount());
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.rc_preferential_group_buying)).getItemDecorationCount());

        // A flash-sale goods is gone: the flash sale fails to load and its loading closes.
        server.store.table("goods").remove(server.store.find("goods", "goods_id", "4"));
        // The last refresh's delayed close runs first, so it can't end this refresh; and the
        // load-more that showing the whole grid started answers, as a refresh is dropped while it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        // The second refresh asks for flash-sale goods 4, just removed from the store, so the
        // toast below must name the missing goods.
        home.rcnewGoods.getSmartRefreshLayout().autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> "商品不存在".equals(toast()));
        // No loading dialog left means the failed flash-sale load still closed it.
        assertEquals(null, dialog(LoadingAlertDialog.class));
    }

    @Test
    public void popupAdvertUntilNotWantedToday() throws Exception {
        openMain();
        Dialog advert = null;
        // Keeps the last AdvertisingDialog among the shown dialogs, whatever else the start
        // showed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            advert = dialog instanceof AdvertisingDialog ? dialog : advert;
        }
        assertTrue(advert.isShowing());
        ViewPager pages = (ViewPager) ((ConvenientBanner) advert.findViewById(R.id.convenitenbanner)).getChildAt(0);
        // The advert carries its own banner, with two pages.
        assertEquals(2, pages.getAdapter().getCount());
        // tv_left closes the advert for today, so a second start in the same test must show none.
        advert.findViewById(R.id.tv_left).performClick();
        assertFalse(advert.isShowing());

        // Clears the dialogs of the first start, so only those of the second are checked.
        ShadowDialog.reset();
        openMain();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof AdvertisingDialog);
        }
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        MainActivity main = openMain();
        MainFragmentOne home = (MainFragmentOne) main.getSupportFragmentManager().findFragmentById(R.id.content);
        View root = main.getWindow().getDecorView();
        // Drops the starts queued while opening, so each started() below matches the tap before
        // it.
        shadowOf(app()).clearNextStartedActivities();

        tap(root, "所有商品");
        // The TYPE extra keeps its leading space.
        assertEquals(" HOMEPAGE", started(AllGoodsActivity.class).getStringExtra("TYPE"));
        tap(root, "促销商品");
        assertEquals(" HOMEPAGE", started(PromotionGoodsListActivity.class).getStringExtra("TYPE"));
        tap(root, "特惠团购");
        assertEquals("0", started(GroupBuyingActivity.class).getStringExtra("TYPE"));
        tap(root, "超值套装");
        assertEquals("1", started(GroupBuyingActivity.class).getStringExtra("TYPE"));
        tap(root, "VIP申请");
        started(MemberUpgradedActivity.class);
        tap(root, "海外购");
        // Entries with no screen answer only with a toast and start nothing.
        assertEquals("功能正在开发中", toast());
        tap(root, "SVIP专享");
        assertEquals("抱歉，SVIP会员才能进入", toast());

        // The first banner page shows a goods; the flash sale, value packs, group buys and the grid open theirs.
        ViewPager pages = (ViewPager) ((ConvenientBanner) root.findViewById(R.id.convenitenbanner)).getChildAt(0);
        // The pager's first child is the first banner page, which opens goods 2.
        pages.getChildAt(0).performClick();
        assertEquals("2", started(GoodsDetailsActivity.class).getStringExtra("GOODS_ID"));
        tap(root, "已抢光");
        Intent seckill = started(GoodsDetailsActivity.class);
        assertEquals("4", seckill.getStringExtra("GOODS_ID"));
        assertEquals("SECKILL", seckill.getStringExtra("TYPE_KEY"));
        tap(root, "深海鱼油 100粒");
        Intent suit = started(GoodsDetailsActivity.class);
        assertEquals("6", suit.getStringExtra("GOODS_ID"));
        assertEquals("601", suit.getStringExtra("ITEM_ID"));
        assertEquals("SUIT", suit.getStringExtra("TYPE_KEY"));
        tap(root, "2027-06-30结束");
        Intent group = started(GoodsDetailsActivity.class);
        assertEquals("8", group.getStringExtra("GOODS_ID"));
        assertEquals("GROUP_BUYING", group.getStringExtra("TYPE_KEY"));
        // After a second page of new goods, a tab shows its own first page, and pages on in that tab.
        RecyclerView grid = home.rcnewGoods.getRecyclerView();
        // The grid is laid out before scrolling, so the last row exists for scrollToPosition to
        // reach.
        rows(grid, 1);
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        await(() -> names(grid).size() == 21);
        rows(grid, 0);
        // A tab replaces the grid with its own first page, here three goods, not the 21 loaded for
        // new goods.
        tap(root, "人气");
        await(() -> names(grid).equals(Arrays.asList("保湿面霜", "控油洁面慕斯", "鱼油软胶囊")));
        // Every goods is marked recommended before the 促销 tab loads, so that tab lists all of
        // them: 20 on its first page and 7 more on the next, 27 in all.
        for (JsonObject goods : server.store.table("goods")) {
            goods.addProperty("is_recommend", 1);
        }
        tap(root, "促销");
        await(() -> names(grid).size() == 20 && "氨基酸洁面乳".equals(names(grid).get(0)));
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        await(() -> names(grid).size() == 27);
        rows(grid, 0);
        // Back on the new-goods tab, the grid reloads its own first page of 20, not the 21 it held
        // before.
        click(main, R.id.tv_new_products);
        await(() -> names(grid).size() == 20);
        rows(grid, 1);
        tap(grid, "氨基酸洁面旅行装");
        Intent goods = started(GoodsDetailsActivity.class);
        assertEquals("7", goods.getStringExtra("GOODS_ID"));
        // A grid goods opens with ITEM_ID "0", where a set meal passes its own item.
        assertEquals("0", goods.getStringExtra("ITEM_ID"));

        click(main, R.id.iv_header_fragmentone_lingdang);
        started(MessageCenterActivity.class);
        click(main, R.id.rl_header_fragmentone_seachre);
        started(SearchdActivity.class);
        root.findViewById(R.id.marqueeview).performClick();
        started(SystemMessageActivity.class);
        click(main, R.id.iv_header_fragmentone_envelopes);
        // With no one logged in, the envelope icon leads to LoginActivity.
        started(LoginActivity.class);
    }

    @Test
    public void aMemberSeesUnreadMessagesNewRebatesAndTheSvipPage() throws Exception {
        // The stored record and the app's copy are both set to level 3 before logging in, so
        // server and app agree on the member's level.
        signUpMe().addProperty("level", "3");
        me.setLevel("3");
        loginAs(me);
        // One rebate line in account_log for this user is what brings up the red-envelope popup.
        JsonObject rebate = new JsonObject();
        rebate.addProperty("log_id", server.store.nextId());
        rebate.addProperty("user_id", me.getUser_id());
        rebate.addProperty("user_money", "12.50");
        rebate.addProperty("type", "rebate");
        server.store.table("account_log").add(rebate);
        MainActivity first = openMain();
        await(() -> "5".equals(text(first, R.id.tv_header_wj_fragmentone_number)));
        // The envelope popup's web page carries the rebate's money in its URL.
        PopupWindow envelope = shadowOf(app()).getLatestPopupWindow();
        assertTrue(envelope.isShowing());
        TecentWebX5WebView page = envelope.getContentView().findViewById(R.id.base_tencent_webview);
        assertTrue(page.getWebView().getUrl(), page.getWebView().getUrl().endsWith("/#/red_envelopes?money=12.50"));

        // Reading the system messages leaves two unread; the envelope comes once for each rebate.
        open(SystemMessageActivity.class);
        settle();
        envelope.dismiss();
        MainActivity main = openMain();
        await(() -> "2".equals(text(main, R.id.tv_header_wj_fragmentone_number)));
        // The latest popup is the dismissed envelope: the rebate already shown brings no new one
        // on the next start.
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());

        shadowOf(app()).clearNextStartedActivities();
        tap(main.getWindow().getDecorView(), "SVIP专享");
        // Here the start comes asynchronously, so await waits until one is queued before it is
        // read.
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent svip = started(CommonTecentWebX5HtmlActivity.class);
        assertEquals("SVIP专享", svip.getStringExtra("title"));
        // The SVIP page's URL carries the member's user id.
        assertTrue(svip.getStringExtra("requestUrl").endsWith("/#/agent?user_id=" + me.getUser_id()));
    }

    /** The goods names of the grid's adapter, in order. */
    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<String>();
        for (Object goods : ((BaseQuickAdapter) grid.getAdapter()).getData()) {
            names.add(((HomePageData.RecommendGoods) goods).getGoods_name());
        }
        return names;
    }
}
