/*
 * Binds MainFragmentTest's annotated fields and click handlers to views in its inflated layout,
 * and releases them in unbind. The constructor looks up each id in source, stores the five
 * annotated fields on the fragment and keeps each clickable view in a private field. It gives each
 * clickable view a debouncing listener that forwards to the fragment's onClick. unbind reverses
 * this by dropping the target, nulling the fragment's fields and removing all 24 listeners, so it
 * can be called only once per binding.
 */
package com.velriro.pumeido.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velriro.pumeido.R;

public class MainFragmentTest_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private MainFragmentTest target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener. They are
   * assigned only in the constructor.
   */
  private View viewTestGet;
  private View viewTestToDown;
  private View viewOpenSanner;
  private View viewSuccessToast;
  private View viewListActivity;
  private View viewOpenCamera;
  private View viewWheel;
  private View viewFailToast;
  private View viewTitle;
  private View viewPreloadActivity;
  private View viewGetUmAppKey;
  private View viewGetUrl;
  private View viewTestIsDev;
  private View viewFenBianL;
  private View viewNeiCunXieLou;
  private View viewTestShareToQq;
  private View viewNeiCunXieLouV2;
  private View viewTestPutJsonObject;
  private View viewJiuGongGe;
  private View viewProgress;
  private View viewCaiJian;
  private View viewToLogin;
  private View viewLoadGif;
  private View viewTestTransform;

  /**
   * Must run on the UI thread after the layout is inflated, because every lookup searches source.
   * A missing id throws IllegalStateException here instead of leaving a null field.
   */
  @UiThread
  public MainFragmentTest_ViewBinding(final MainFragmentTest target, View source) {
    this.target = target;

    View view;
    // The description string is placed in the exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_test_get, "field 'buttonGet' and method 'onClick'");
    // castView checks that the found view is a Button before it is stored in the fragment's field.
    target.buttonGet = Utils.castView(view, R.id.bt_fragment_main_one_test_get, "field 'buttonGet'", Button.class);
    viewTestGet = view;
    // DebouncingOnClickListener drops any click that arrives before its re-enable, posted to the
    // main thread, has run. The flag is shared across all of these listeners, so a fast double
    // tap, even on two different buttons, runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_test_todown, "field 'buttonDownApk' and method 'onClick'");
    target.buttonDownApk = Utils.castView(view, R.id.bt_fragment_main_one_test_todown, "field 'buttonDownApk'", Button.class);
    viewTestToDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner has no click handler, so it is fetched by type in one call and is not kept for
    // unbind.
    target.homeCBanner = Utils.findRequiredViewAsType(source, R.id.fragment_main_one_convenitenbanner, "field 'homeCBanner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_test_opensacnner, "field 'btSanner' and method 'onClick'");
    target.btSanner = Utils.castView(view, R.id.bt_fragment_main_one_test_opensacnner, "field 'btSanner'", Button.class);
    viewOpenSanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_test_successtoast, "field 'btSuccessToast' and method 'onClick'");
    target.btSuccessToast = Utils.castView(view, R.id.bt_fragment_main_one_test_successtoast, "field 'btSuccessToast'", Button.class);
    viewSuccessToast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the ids carry only a click handler, so no fragment field is assigned. The view
    // is still kept so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_test_listactivity, "method 'onClick'");
    viewListActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_test_openCamera, "method 'onClick'");
    viewOpenCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_test_wheel, "method 'onClick'");
    viewWheel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_test_failtoast, "method 'onClick'");
    viewFailToast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_test_title, "method 'onClick'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_test_preloadactivity, "method 'onClick'");
    viewPreloadActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_test_getUmAPPkey, "method 'onClick'");
    viewGetUmAppKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_test_geturl, "method 'onClick'");
    viewGetUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_test_testisdev, "method 'onClick'");
    viewTestIsDev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_fenbianl, "method 'onClick'");
    viewFenBianL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_neicunxielou, "method 'onClick'");
    viewNeiCunXieLou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_testsharetoqq, "method 'onClick'");
    viewTestShareToQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_neicunxielouv2, "method 'onClick'");
    viewNeiCunXieLouV2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_testputJsonObject, "method 'onClick'");
    viewTestPutJsonObject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_jiugognge, "method 'onClick'");
    viewJiuGongGe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound like the others, so clicks reach onClick, where its case does nothing.
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_progress, "method 'onClick'");
    viewProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_caijian, "method 'onClick'");
    viewCaiJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_tologin, "method 'onClick'");
    viewToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_loadgif, "method 'onClick'");
    viewLoadGif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fragment_main_one_testtransform, "method 'onClick'");
    viewTestTransform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentTest target = this.target;
    // A second call throws instead of silently succeeding, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so even if a later step throws, the binding already
    // counts as released.
    this.target = null;

    // Only the five annotated fields are nulled, because the click-only views were never stored on
    // the fragment.
    target.buttonGet = null;
    target.buttonDownApk = null;
    target.homeCBanner = null;
    target.btSanner = null;
    target.btSuccessToast = null;

    // Removing each listener cuts the view's link to the fragment, since every anonymous listener
    // captured target in the constructor.
    viewTestGet.setOnClickListener(null);
    viewTestGet = null;
    viewTestToDown.setOnClickListener(null);
    viewTestToDown = null;
    viewOpenSanner.setOnClickListener(null);
    viewOpenSanner = null;
    viewSuccessToast.setOnClickListener(null);
    viewSuccessToast = null;
    viewListActivity.setOnClickListener(null);
    viewListActivity = null;
    viewOpenCamera.setOnClickListener(null);
    viewOpenCamera = null;
    viewWheel.setOnClickListener(null);
    viewWheel = null;
    viewFailToast.setOnClickListener(null);
    viewFailToast = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewPreloadActivity.setOnClickListener(null);
    viewPreloadActivity = null;
    viewGetUmAppKey.setOnClickListener(null);
    viewGetUmAppKey = null;
    viewGetUrl.setOnClickListener(null);
    viewGetUrl = null;
    viewTestIsDev.setOnClickListener(null);
    viewTestIsDev = null;
    viewFenBianL.setOnClickListener(null);
    viewFenBianL = null;
    viewNeiCunXieLou.setOnClickListener(null);
    viewNeiCunXieLou = null;
    viewTestShareToQq.setOnClickListener(null);
    viewTestShareToQq = null;
    viewNeiCunXieLouV2.setOnClickListener(null);
    viewNeiCunXieLouV2 = null;
    viewTestPutJsonObject.setOnClickListener(null);
    viewTestPutJsonObject = null;
    viewJiuGongGe.setOnClickListener(null);
    viewJiuGongGe = null;
    viewProgress.setOnClickListener(null);
    viewProgress = null;
    viewCaiJian.setOnClickListener(null);
    viewCaiJian = null;
    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
    viewLoadGif.setOnClickListener(null);
    viewLoadGif = null;
    // Last of the 24 listeners, one for each id in the fragment's click annotation.
    viewTestTransform.setOnClickListener(null);
    viewTestTransform = null;
  }
}
