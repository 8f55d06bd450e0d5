package com.velriro.pumeido.ui.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Tencent X5 web view with JavaScript and DOM storage on, keeping every link inside the view; the
 * X5 counterpart of ProgressWebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class TecentWebX5WebView extends WebView {

    public TecentWebX5WebView(Context context) {
        super(context);
        initSettings();
    }

    public TecentWebX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    private void initSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient());
    }

    /**
     * The view that pages are loaded into: this view itself.
     */
    public WebView getWebView() {
        return this;
    }

    /**
     * Detaches the view from its parent, stops loading and releases it; call from onDestroy.
     */
    public void destoryView() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        stopLoading();
        destroy();
    }
}
