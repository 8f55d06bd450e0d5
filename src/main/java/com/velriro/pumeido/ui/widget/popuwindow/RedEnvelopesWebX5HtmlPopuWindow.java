/*
 * Shows a web page in a popup by loading the given URL into a TecentWebX5WebView built in code and
 * placed in an inflated FrameLayout. The page can close the popup through the AndroidToJs object
 * exposed to its scripts as CloseRed. When the popup closes, OnPopuWindowDissListener destroys the
 * web view. The constructor runs init, which hands the finished layout to initAbsPopuWindow, so
 * the window exists before it is shown.
 */
package com.velriro.pumeido.ui.widget.popuwindow;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.popuwindow.base.AbsHMatchPopuWindow;
import com.velriro.pumeido.ui.widget.webview.TecentWebX5WebView;
import com.tencent.smtt.sdk.WebSettings;

import java.lang.ref.WeakReference;

public class RedEnvelopesWebX5HtmlPopuWindow extends AbsHMatchPopuWindow {

    /**
     * init and the bridge use the Activity without a null check, so it must still be alive when
     * they run.
     */
    private WeakReference<Activity> activityWeakReference;

    private String requestUrl;

    private TecentWebX5WebView baseWebView;


    public RedEnvelopesWebX5HtmlPopuWindow(Activity activity, String requestUrl) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.requestUrl = requestUrl;
        init();

    }


    @Override
    public WeakReference<Activity> getActivityWeakReference() {
        return activityWeakReference;
    }


    @Override
    public void init() {
        FrameLayout view = (FrameLayout) activityWeakReference.get().
                getLayoutInflater().inflate(R.layout.popuwindow_red_envelopes_web_x5_html, null);
        baseWebView = new TecentWebX5WebView(activityWeakReference.get());
        baseWebView.setId(R.id.base_tencent_webview);
        baseWebView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The wrapper and the inner web view are both made transparent, so areas the page leaves
        // transparent show what lies behind the popup.
        baseWebView.setBackgroundColor(ContextCompat.
                getColor(activityWeakReference.get(), R.color.transparent));
        WebSettings webSettings = baseWebView.getSettings();
        webSettings.getJavaScriptEnabled();
        // 设置支持通过js打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts reach this object as CloseRed; only its @JavascriptInterface methods can be
        // called from them.
        baseWebView.addJavascriptInterface(new AndroidToJs(activityWeakReference), "CloseRed");
        view.addView(baseWebView);
        baseWebView.getWebView().setBackgroundColor(ContextCompat.getColor(activityWeakReference.get(), R.color.transparent));
        baseWebView.getWebView().loadUrl(requestUrl);

        // Runs last so the base class receives the layout with the web view already added and
        // loading.
        initAbsPopuWindow(view);
    }


    /**
     * Inner, non-static class so it can reach the outer popup through getPopupWindow.
     */
    public class AndroidToJs {

        private WeakReference<Activity> mWeakReference;


        public AndroidToJs(WeakReference<Activity> mWeakReference) {
            this.mWeakReference = mWeakReference;
        }


        @JavascriptInterface
        public void popupWindowDismiss() {
            // Bridge calls arrive on a WebView background thread, so the dismiss is posted to the
            // Activity's UI thread.
            mWeakReference.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getPopupWindow().dismiss();
                }
            });

        }
    }

    @JavascriptInterface
    public void popupWindowDismiss() {
        getPopupWindow().dismiss();
        activityWeakReference.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getPopupWindow().dismiss();
            }
        });
    }

    @Override
    public void OnPopuWindowDissListener() {
        // The null check and reset make repeated close callbacks harmless.
        if (baseWebView != null) {
            baseWebView.destoryView();
            baseWebView = null;
        }
    }

    @Override
    public boolean isClickEmptyPlaceClose() {
        // Returns false for the base class's empty-place-close hook.
        return false;
    }

}
