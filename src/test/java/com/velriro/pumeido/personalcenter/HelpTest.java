/*
 * Checks the help centre against the test server. Categories listed on the centre open article
 * lists, an article opens in the web screen with the help title and its article path, a keyword
 * search opens one filtered list, and the feedback form checks its fields before storing one
 * suggestion. The search test builds the centre with Robolectric's ActivityController so it can
 * pause and resume it as if returning from the list.
 */
package com.velriro.pumeido.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.velriro.pumeido.ui.activity.personalcenter.ArticleListActivity;
import com.velriro.pumeido.ui.activity.personalcenter.ComplaintActivity;
import com.velriro.pumeido.ui.activity.personalcenter.HelpCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Help: the help centre's categories and search, article lists, and feedback with its checks. */
public class HelpTest extends PersonalTestBase {

    @Test
    public void aCategoryListsItsArticlesAndOpensOne() throws Exception {
        signUpMe();
        HelpCenterActivity help = open(HelpCenterActivity.class);
        View root = help.getWindow().getDecorView();
        // Waiting for one category ensures the list has loaded before all three are checked.
        await(() -> texts(root).contains("售后服务"));
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("新手指南", "支付与优惠")));
        tap(root, "新手指南");
        ArticleListActivity articles = follow(ArticleListActivity.class);
        View list = articles.findViewById(R.id.recyclerview);
        await(() -> count(list) == 2 && row(list, 1) != null);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("如何添加收货地址", "如何查看我的足迹")));
        // The web screen gets the help title and a requestUrl ending in the article's id path.
        tap(list, "如何查看我的足迹");
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(CommonTecentWebX5HtmlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("帮助中心", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("requestUrl").endsWith("/article/202.html"));
    }

    @Test
    public void theSearchListsTheArticlesWithTheKeyword() throws Exception {
        signUpMe();
        ActivityController<HelpCenterActivity> help = Robolectric.buildActivity(HelpCenterActivity.class).setup();
        EditText keyword = help.get().findViewById(R.id.keyword);
        keyword.setText("优惠券");
        // Two editor actions in a row open the list only once; the assertNull below shows that no
        // second start followed.
        keyword.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        keyword.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        ArticleListActivity articles = follow(ArticleListActivity.class);
        assertNull(shadowOf(app()).getNextStartedActivity());
        View list = articles.findViewById(R.id.recyclerview);
        await(() -> count(list) == 1 && row(list, 0) != null);
        // Only one article has the keyword.
        assertEquals("[如何领取优惠券]", texts(list).toString());

        // Back from the list, Enter searches again, once.
        help.pause().resume();
        keyword.setText("足迹");
        // A full Enter press, down then up, starts one search that carries the keyword in its
        // extra.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("足迹", started(ArticleListActivity.class).getStringExtra(HelpCenterActivity.KEYWORD));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void feedbackIsCheckedThenSent() throws Exception {
        signUpMe();
        ComplaintActivity form = open(ComplaintActivity.class);
        click(form, R.id.submission);
        assertEquals("请填写手机号码", toast());
        // A phone made only of spaces counts as empty.
        type(form, R.id.phone, "  ");
        click(form, R.id.submission);
        assertEquals("请填写手机号码", toast());
        // A short phone passes the emptiness check, so the content check comes next, and the phone
        // format is checked only after that.
        type(form, R.id.phone, "1390013");
        click(form, R.id.submission);
        assertEquals("填写反馈内容", toast());
        type(form, R.id.complaint_contents, "物流太慢了");
        // The counter shows the characters typed out of 500: five characters give 5/500.
        assertEquals("5/500", text(form, R.id.word_number));
        click(form, R.id.submission);
        await(() -> "请输入正确的手机号".equals(toast()));

        // settle lets the feedback types load before their popup is opened.
        settle();
        click(form, R.id.rl_feedback);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        await(() -> texts(popup.getContentView()).contains("物流问题"));
        // Picking a type from the popup writes its name into the feedback field.
        tap(popup.getContentView(), "物流问题");
        assertEquals("物流问题", text(form, R.id.feedback));
        type(form, R.id.phone, "13900139000");
        click(form, R.id.submission);
        await(form::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        JsonObject sent = server.store.table("suggestions").get(0);
        // The chosen type 物流问题 is stored as cate_id 3, alongside the phone and content.
        assertEquals("13900139000|3|物流太慢了", sent.get("phone").getAsString() + "|" + sent.get("cate_id").getAsString() + "|"
                + sent.get("content").getAsString());
        assertEquals(1, server.store.table("suggestions").size());
    }
}
