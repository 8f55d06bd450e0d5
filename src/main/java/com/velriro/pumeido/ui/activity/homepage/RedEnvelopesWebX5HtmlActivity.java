/*
 * Shows a web page in a web view built at runtime. onCreate reads the title, the request URL and
 * the X5 switch from the intent; initView then creates the view, adds it to the bound container
 * and loads requestUrl. The web view's context is MainActivity when the activity manager still
 * holds one, otherwise this activity. Pause, resume and destroy are passed on to the web view, and
 * Back walks its history first.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.baflibrary.activitymanager.MAFAppActivityManager;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseToolsActivity;
import com.velriro.pumeido.persenter.homepage.RedEnvelopesWebX5Persenter;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.widget.webview.TecentWebX5WebView;
import com.tencent.smtt.sdk.QbSdk;

import java.lang.ref.WeakReference;

public class RedEnvelopesWebX5HtmlActivity extends BaseToolsActivity<RedEnvelopesWebX5HtmlActivity, RedEnvelopesWebX5Persenter> {

    private RedEnvelopesWebX5Persenter persenter;

    @BindView(R.id.ll_common_tecentweb_parent)
    LinearLayout linearLayout;

    public TecentWebX5WebView tecentWebView;

    /**
     * Stays empty unless the intent supplies a non-empty requestUrl extra.
     */
    public String requestUrl = "";//用于请求的url地址

    public String title = "";//页面标题

    public final static String COMMONWEBTECENT_REQUESTURL = "requestUrl";

    public final static String EXTERNAL_ADDRESS = "external_address";

    public final static String COMMONWEBTECENT_TITLE = "title";

    private WeakReference<Activity> mainActivityWeakReference;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and the URL keep their empty defaults unless the matching extras are
        // non-empty.
        if (!StringUtils.isEmpty(getIntent().getStringExtra(COMMONWEBTECENT_TITLE)))
            title = getIntent().getStringExtra(COMMONWEBTECENT_TITLE);
        if (!StringUtils.isEmpty(getIntent().getStringExtra(COMMONWEBTECENT_REQUESTURL)))
            requestUrl = getIntent().getStringExtra(COMMONWEBTECENT_REQUESTURL);
        // isOpenTecentX5 stays true unless the intent carries this extra.
        if (getIntent().hasExtra(ISOPEN_TECENTX5))
            isOpenTecentX5 = getIntent().getBooleanExtra(ISOPEN_TECENTX5, false);
        StringUtils.isEmpty(getIntent().getStringExtra(EXTERNAL_ADDRESS));
        init();
        setTitleHeader(title);
    }

    @Override
    protected RedEnvelopesWebX5Persenter createPresenter() {
        if (persenter == null) {
            persenter = new RedEnvelopesWebX5Persenter();
        }
        return persenter;
    }

    private boolean isOpenTecentX5=true;

    /**
     * 是否使用腾讯X5内核
     */
    public final static String ISOPEN_TECENTX5 = "isOpenTecentX5";


    @Override
    protected void initView() {
        // The context is looked up only once and falls back to this activity when
        // MAFAppActivityManager has no MainActivity.
        if (mainActivityWeakReference == null) {
            Activity activity = MAFAppActivityManager.getInstance().getActivity(MainActivity.class);
            if (activity != null) {
                mainActivityWeakReference = new WeakReference<>(activity);
            } else {
                mainActivityWeakReference = new WeakReference<>(this);
            }
        }
        // This has to run before the web view is constructed below, so that forcing the system web
        // view applies to that view.
        if (!isOpenTecentX5)
            QbSdk.forceSysWebView();
        if (tecentWebView == null) {
            tecentWebView = new TecentWebX5WebView(mainActivityWeakReference.get());
        }
        tecentWebView.setId(R.id.base_tencent_webview);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tecentWebView.setLayoutParams(layoutParams);
        tecentWebView.getSettings().getJavaScriptEnabled();
        linearLayout.addView(tecentWebView);
        tecentWebView.getWebView().loadUrl(requestUrl);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onPause() {
        if (tecentWebView != null) {
            // The web view is paused before the activity's own onPause, and resumed before
            // onResume.
            tecentWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (tecentWebView != null) {
            tecentWebView.onResume();
        }
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        // Back first goes to the previous page in the web view's history; the activity closes only
        // when there is none.
        if (tecentWebView != null && tecentWebView.canGoBack()) {
            tecentWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Exceptions from tearing down the web view are swallowed, and the finally block makes
        // sure super.onDestroy still runs.
        try {
            if (tecentWebView != null) {
                tecentWebView.destoryView();
            }
        } catch (Exception e) {

        } finally {
            super.onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_envelopesweb_tecentwebx5;
    }

}
