/*
 * Shows a web page in a web view that is built in code and fills the bound parent layout. onCreate
 * reads the title, the URL and the kernel switch from the launching Intent into fields before
 * calling init(), then sets the title header. initView picks a context, creates the view, adds it
 * to the layout and loads requestUrl. The activity's pause, resume and destroy calls are passed on
 * to the web view.
 */
package com.velriro.pumeido.ui.activity.common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.baflibrary.activitymanager.MAFAppActivityManager;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseToolsActivity;
import com.velriro.pumeido.persenter.common.CommonTecentWebX5Persenter;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.widget.webview.TecentWebX5WebView;
import com.tencent.smtt.sdk.QbSdk;

import java.lang.ref.WeakReference;

/**
 * 使用腾讯x5内核加载网页
 * 不想使用腾讯内核时，调用QbSdk.forceSysWebView()强制使用系统内核
 */
public class CommonTecentWebX5HtmlActivity extends BaseToolsActivity<CommonTecentWebX5HtmlActivity, CommonTecentWebX5Persenter> {
    @BindView(R.id.ll_common_tecentweb_parent)
    LinearLayout linearLayout;

    public static final String COMMONWEBTECENT_REQUESTURL = "requestUrl";
    public static final String COMMONWEBTECENT_TITLE = "title";
    public static final String ISOPEN_TECENTX5 = "isOpenTecentX5";
    public static final String EXTERNAL_ADDRESS = "external_address";

    /**
     * Stays empty when the extra is missing or empty, and that value is what loadUrl receives.
     */
    public String requestUrl = "";
    public String title = "";
    //是否使用腾讯内核
    private boolean isOpenTecentX5 = true;

    public TecentWebX5WebView tecentWebView;

    private CommonTecentWebX5Persenter persenter;


    /**
     * Holds the context the web view is created with; it is set only once.
     */
    private WeakReference<Activity> mainActivityWeakReference;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing or empty extra leaves the default in place rather than overwriting it with
        // null.
        if (!StringUtils.isEmpty(getIntent().getStringExtra(COMMONWEBTECENT_TITLE))) {
            title = getIntent().getStringExtra(COMMONWEBTECENT_TITLE);
        }
        if (!StringUtils.isEmpty(getIntent().getStringExtra(COMMONWEBTECENT_REQUESTURL))) {
            requestUrl = getIntent().getStringExtra(COMMONWEBTECENT_REQUESTURL);
        }
        // Because of the hasExtra check, the default of true holds when the extra is absent, and
        // the false fallback is never used.
        if (getIntent().hasExtra(ISOPEN_TECENTX5)) {
            isOpenTecentX5 = getIntent().getBooleanExtra(ISOPEN_TECENTX5, false);
        }
        StringUtils.isEmpty(getIntent().getStringExtra(EXTERNAL_ADDRESS));

        // The fields are filled before init() runs, so the values read above are ready for it.
        init();

        setTitleHeader(title);
    }

    @Override
    protected CommonTecentWebX5Persenter createPresenter() {
        // Builds the presenter lazily, so repeated calls return the same instance.
        if (persenter == null) {
            persenter = new CommonTecentWebX5Persenter();
        }
        return persenter;
    }

    @Override
    protected void initView() {
        // Uses the MainActivity instance from the activity manager when one is found, and this
        // activity otherwise.
        if (mainActivityWeakReference == null) {
            Activity mainActivity = MAFAppActivityManager.getInstance().getActivity(MainActivity.class);
            if (mainActivity != null) {
                mainActivityWeakReference = new WeakReference<Activity>(mainActivity);
            } else {
                mainActivityWeakReference = new WeakReference<Activity>(this);
            }
        }

        // Must run before the view is created so that QbSdk switches to the system web view for
        // it.
        if (!isOpenTecentX5) {
            QbSdk.forceSysWebView();
        }

        if (tecentWebView == null)
            tecentWebView = new TecentWebX5WebView(mainActivityWeakReference.get());
        tecentWebView.setId(R.id.base_tencent_webview);

        // MATCH_PARENT in both directions makes the view fill the parent layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        tecentWebView.setLayoutParams(layoutParams);
        linearLayout.addView(tecentWebView);
        tecentWebView.getWebView().loadUrl(requestUrl);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onPause() {

        // The null checks cover the case where the web view was never created.
        if (tecentWebView != null)
            tecentWebView.onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        if (tecentWebView != null)
            tecentWebView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // finally makes sure super.onDestroy() always runs, even if destoryView throws.
        try {
            if (null != tecentWebView) {
                tecentWebView.destoryView();
            }
        } catch (Exception e) {
        } finally {
            super.onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_tecentwebx5;
    }
}
