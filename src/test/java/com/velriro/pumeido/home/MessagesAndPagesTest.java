/*
 * Covers MessageCenterActivity and the lists it opens, the notice asking to turn notifications on,
 * the privacy page reached from SplashActivity's first-start dialog and the back handling of
 * RedEnvelopesWebX5HtmlActivity. Each list test clicks an entry in the centre, takes the started
 * screen with follow, settles its requests and lays out rows before reading them. Rows added to
 * server.store before a load, or edited before a refresh, are what tell a first page, a next page
 * and a reloaded page apart.
 */
package com.velriro.pumeido.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.ui.activity.SplashActivity;
import com.velriro.pumeido.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.velriro.pumeido.ui.activity.homepage.ActivitvieMessageActivity;
import com.velriro.pumeido.ui.activity.homepage.CommonProblemActivity;
import com.velriro.pumeido.ui.activity.homepage.MessageCenterActivity;
import com.velriro.pumeido.ui.activity.homepage.MyGiftVoucherActivity;
import com.velriro.pumeido.ui.activity.homepage.RedEnvelopesWebX5HtmlActivity;
import com.velriro.pumeido.ui.activity.homepage.SystemMessageActivity;
import com.velriro.pumeido.ui.widget.webview.TecentWebX5WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** The message centre and its lists, the common problems, MyGiftVoucherActivity, and the web pages. */
public class MessagesAndPagesTest extends HomeTestBase {

    @Test
    public void theMessageCentreOpensItsLists() throws Exception {
        signUpMe();
        MessageCenterActivity centre = open(MessageCenterActivity.class);
        assertEquals(View.GONE, centre.findViewById(R.id.rl_opening_notice).getVisibility());
        shadowOf(app()).clearNextStartedActivities();

        // Older messages than a page holds: the next page is added below the first.
        for (int i = 0; i < 20; i++) {
            // Gson's fromJson parses leniently, so unquoted keys and single-quoted values are
            // accepted.
            server.store.table("messages").add(new Gson().fromJson("{message_id:'" + (100 + i) + "',type:'2',title:'旧通知',desc:'',"
                    + "publish_time:'2026-01-01 08:00',finish_time:'',cover_pic:'',message_url:''}", JsonObject.class));
        }
        click(centre, R.id.rl_system_message);
        SystemMessageActivity system = follow(SystemMessageActivity.class);
        settle();
        List<String> rows = rows(system.messagelist.getRecyclerView(), 0);
        // Each row gives its publish time, title and description in that order, so the first three
        // texts belong to the newest message.
        assertEquals(Arrays.asList("2026-12-10 15:00", "会员积分规则调整", "签到积分规则已更新，详见帮助中心。"), rows.subList(0, 3));
        assertTrue(rows.contains("系统升级通知"));
        system.messagelist.getSmartRefreshLayout().autoLoadMore();
        await(() -> system.messagelist.getRecyclerView().getAdapter().getItemCount() == 23);
        // Every message loaded, on either page, gets one message_reads entry for the user.
        assertEquals(23, server.store.where("message_reads", "user_id", me.getUser_id()).size());
        // The next page goes below the first: the top row is still the newest message.
        assertEquals("会员积分规则调整", rows(system.messagelist.getRecyclerView(), 0).get(1));

        // A message posted without a title or picture, which it gets later.
        JsonObject flash = new Gson().fromJson("{message_id:'9',type:'1',title:'',desc:'限时特价',publish_time:'2026-12-20 08:00',"
                + "finish_time:'',cover_pic:'',message_url:''}", JsonObject.class);
        server.store.table("messages").add(flash);
        click(centre, R.id.rl_activity_message);
        ActivitvieMessageActivity activities = follow(ActivitvieMessageActivity.class);
        settle();
        RecyclerView list = activities.messagelist.getRecyclerView();
        rows = rows(list, 0);
        assertTrue(rows.toString(), rows.contains("保健品第二件半价") && rows.contains("2027-01-31 23:59") && rows.contains("限时特价"));
        tap(list, "保健品第二件半价");
        Intent page = started(CommonTecentWebX5HtmlActivity.class);
        assertEquals("保健品第二件半价", page.getStringExtra("title"));
        assertEquals(APPConfig.getBaseUrl() + "/#/activity/health", page.getStringExtra("requestUrl"));
        // The stored record is edited in place; only a refresh that fetches it again can show the
        // new title.
        flash.addProperty("title", "周末闪购");
        flash.addProperty("cover_pic", "/public/upload/message/4.jpg");
        activities.messagelist.getSmartRefreshLayout().autoRefresh();
        // Advancing the clock two seconds lets the refresh's delayed steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertTrue(rows(list, 0).contains("周末闪购"));
        // Each laid-out row shows its image view, the one whose picture was just added included.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.image).getVisibility());
        }

        click(centre, R.id.rl_common_problem);
        CommonProblemActivity problems = follow(CommonProblemActivity.class);
        settle();
        rows = rows(problems.recyclerview.getRecyclerView(), 0);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("订单问题", "如何取消订单？", "积分与会员", "如何升级VIP会员？")));
    }

    @Test
    public void withNotificationsOffTheAppSettingsOpen() throws Exception {
        MyGiftVoucherActivity voucher = open(MyGiftVoucherActivity.class);
        assertEquals(View.GONE, voucher.findViewById(R.id.rl_opening_notice).getVisibility());
        // After notifications are turned off, the next opening must show the notice and start the
        // settings page by itself.
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        shadowOf(app()).clearNextStartedActivities();
        voucher = open(MyGiftVoucherActivity.class);
        assertEquals(View.VISIBLE, voucher.findViewById(R.id.rl_opening_notice).getVisibility());
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings intent points at this app's own details page.
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
        MessageCenterActivity centre = open(MessageCenterActivity.class);
        // The message centre also starts the settings page as soon as it opens.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(app()).getNextStartedActivity().getAction());
        click(centre, R.id.tv_opening_notice);
        // toUri(0) compares action and data at once: the notice's button starts the same intent
        // seen on opening.
        assertEquals(settings.toUri(0), shadowOf(app()).getNextStartedActivity().toUri(0));
        click(centre, R.id.iv_ignore_notice);
        // Ignoring the notice hides it, and no start is checked after it.
        assertEquals(View.GONE, centre.findViewById(R.id.rl_opening_notice).getVisibility());
    }

    @Test
    public void thePrivacyPageFromTheFirstStart() throws Exception {
        open(SplashActivity.class);
        // The first start shows a reminder dialog whose privacy link opens the policy as a web
        // page.
        Dialog reminder = ShadowDialog.getLatestDialog();
        reminder.findViewById(R.id.privacy).performClick();
        CommonTecentWebX5HtmlActivity page = follow(CommonTecentWebX5HtmlActivity.class);
        assertEquals("隐私政策", text(page, R.id.tv_base_header_title));
        String url = page.tecentWebView.getWebView().getUrl();
        assertEquals(APPConfig.getBaseUrl() + "/#/news/app_news_particulars?article_id=97", url);
        // The served page itself is fetched, so its text is checked, not only its URL.
        assertTrue(fetch(url).contains("我们只为提供服务而使用您的手机号与订单信息。"));
    }

    @Test
    public void theRedEnvelopePageGoesBackThroughItsHistory() throws Exception {
        String url = APPConfig.getBaseUrl() + "/#/red_envelopes";
        Intent intent = new Intent(app(), RedEnvelopesWebX5HtmlActivity.class);
        intent.putExtra("title", "红包");
        intent.putExtra("requestUrl", url);
        RedEnvelopesWebX5HtmlActivity page = open(RedEnvelopesWebX5HtmlActivity.class, intent);
        assertEquals("红包", text(page, R.id.tv_base_header_title));
        TecentWebX5WebView web = page.tecentWebView;
        assertEquals(url, web.getWebView().getUrl());
        // The page goes on to another one (the system web view's history, as the browser keeps it).
        android.webkit.WebView system = (android.webkit.WebView) web.getWebView().getView();
        shadowOf(system).pushEntryToHistory(url);
        web.getWebView().loadUrl(APPConfig.getBaseUrl() + "/#/red_envelopes/rules");
        shadowOf(system).pushEntryToHistory(APPConfig.getBaseUrl() + "/#/red_envelopes/rules");
        // With two history entries, the first back press returns to url and keeps the page open;
        // the second, with nothing left to go back to, finishes it.
        page.onBackPressed();
        assertEquals(url, web.getWebView().getUrl());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /**
     * Reads the whole response as one string: the \A delimiter matches only at the start of input,
     * so next() returns everything, and an empty body throws NoSuchElementException.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
