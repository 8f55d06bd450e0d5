/*
 * A WebView that holds its own progress bar as a child view, shows it while a page loads, and
 * hides it shortly after progress reaches 100. The constructor adds the hidden bar, creates the
 * handler used for the delayed hide, and applies the settings. MyWebChromeClient drives the bar
 * from progress callbacks, and MyWebClient keeps every link inside this view. Network images are
 * blocked in initSettings and unblocked once a page finishes, so page content renders before
 * images are fetched.
 */
package com.velriro.pumeido.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * 增加进度条的webview
 */
@SuppressLint("SetJavaScriptEnabled")
public class ProgressWebView extends WebView {

	/**
	 * This is posted with a delay when progress hits 100 and cancelled whenever a lower progress
	 * value arrives, so the bar hides only after a load has settled.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			progressBar.setVisibility(GONE);
		}
	};

	private WebViewProgressBar progressBar;
	private WebView mWebView;
	private ProgressHandler progressHandler;

	private WeakReference<Context> contextWeakReference;
	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		contextWeakReference= new WeakReference<>(context);
		progressBar = new WebViewProgressBar(contextWeakReference.get());
		progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		progressBar.setVisibility(GONE);
		addView(progressBar);
		// A Handler built without a Looper argument binds to the Looper of the thread running this
		// constructor.
		progressHandler = new ProgressHandler(this);

		mWebView=this;

		initSettings();
	}

	static class ProgressHandler extends Handler {
		WeakReference<ProgressWebView> webViewWeakReference;
		public ProgressHandler(ProgressWebView progressWebView) {
			super();
			webViewWeakReference = new WeakReference<>(progressWebView);
		}

		@Override
		public void handleMessage(Message msg) {
			ProgressWebView progressWebView = webViewWeakReference.get();
		}
	}

	/**
	 * 初始化webSetting
	 */
	private void initSettings() {
		WebSettings webSettings = getSettings();
		// 支持js
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		// 设置字符编码
		webSettings.setDefaultTextEncodingName("utf-8");
		// 允许访问文件
		webSettings.setAllowFileAccess(true);
		// 设置支持缩放
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		// 设置自适应屏幕
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		//自动打开窗口
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 支持多窗口
		webSettings.setSupportMultipleWindows(true);
		//设置默认显示的缩放比例
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		//设置网站加载的优先级
		webSettings.setRenderPriority(WebSettings.RenderPriority.NORMAL);

		//禁止加载网络图⽚
		webSettings.setBlockNetworkImage(true);
		//开启应用缓存
		webSettings.setAppCacheEnabled(true);
		setWebViewClient(new MyWebClient());

		setWebChromeClient(new MyWebChromeClient());


	}

	/**
	 * Returns this instance itself, typed as WebView.
	 */
	public WebView getmWebView(){
		return mWebView;
	}
	private class MyWebChromeClient extends WebChromeClient {

		/**
		 * 获取加载进度
		 *
		 * @param view view
		 * @param newProgress newProgress
		 */
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (newProgress == 100) {
				progressBar.setProgress(newProgress);
				// The 200 ms delay keeps the full bar visible briefly before it disappears.
				progressHandler.postDelayed(runnable, 200);
			} else {
				// A load in progress cancels any pending hide left from the previous page and
				// makes the bar visible again.
				progressHandler.removeCallbacks(runnable);
				if (progressBar.getVisibility() == GONE) {
					progressBar.setVisibility(VISIBLE);
				}
			}

			// Values under 10 are raised to 10, so the bar always shows some fill at the start;
			// the super call also receives the raised value.
			if (newProgress < 10) {
				newProgress = 10;
			}

			progressBar.setProgress(newProgress);
			super.onProgressChanged(view, newProgress);
		}

	}

	private class MyWebClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every URL is loaded in this same view, and returning true stops the system from
			// handling it elsewhere.
			mWebView.loadUrl(url);
			return true;
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// This pairs with setBlockNetworkImage(true) in initSettings, so network images are
			// fetched only after the page finishes loading.
			view.getSettings().setBlockNetworkImage(false);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onScaleChanged(WebView view, float oldScale, float newScale) {
			super.onScaleChanged(view, oldScale, newScale);
			// After a zoom change, the view asks for focus again, both normally and as if touched.
			requestFocus();
			requestFocusFromTouch();
		}

	}
}
