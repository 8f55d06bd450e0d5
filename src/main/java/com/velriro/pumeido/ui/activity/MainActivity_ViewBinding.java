/*
 * Connects MainActivity's declared view fields to the views in its layout, and routes clicks on
 * five frame layouts to the activity's single onClick method. The constructor looks up each view
 * by its R.id, casts it to the field's type, and stores it on the target. It also keeps its own
 * references to the five clickable views so unbind can detach their listeners later. unbind
 * reverses this work exactly once: it nulls every field it set and removes every listener it
 * installed, so the views and the activity stop referring to each other.
 */
package com.velriro.pumeido.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null once unbind runs, and that null marks the binding as
   * cleared.
   */
  private MainActivity target;

  /**
   * Holds the clickable view for flMainTest only so that unbind can remove its listener; the four
   * fields below do the same for the other clickable layouts.
   */
  private View view2131624115;

  private View view2131624118;

  private View view2131624121;

  private View view2131624124;

  private View view2131624127;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up from the window's decor view, so it must run after the activity's content
    // view is set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is absent from the layout or
    // the view has a different type, so a layout change surfaces here at bind time.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.llMainBottom = Utils.findRequiredViewAsType(source, R.id.ll_main_bottom, "field 'llMainBottom'", LinearLayout.class);
    target.ivMainTest = Utils.findRequiredViewAsType(source, R.id.iv_main_test, "field 'ivMainTest'", ImageView.class);
    target.tvMainMyTest = Utils.findRequiredViewAsType(source, R.id.tv_main_my_test, "field 'tvMainMyTest'", TextView.class);
    // Clickable views are found first as plain Views, so one reference can serve both the typed
    // field and the listener registration.
    view = Utils.findRequiredView(source, R.id.fl_main_test, "field 'flMainTest' and method 'onClick'");
    target.flMainTest = Utils.castView(view, R.id.fl_main_test, "field 'flMainTest'", FrameLayout.class);
    view2131624115 = view;
    // The debouncing listener drops rapid repeat taps before passing the tap on, and every layout
    // shares target.onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_main_console, "field 'flConsoleLayout' and method 'onClick'");
    target.flConsoleLayout = Utils.castView(view, R.id.fl_main_console, "field 'flConsoleLayout'", FrameLayout.class);
    view2131624118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_main_plan, "field 'flPlanLayout' and method 'onClick'");
    target.flPlanLayout = Utils.castView(view, R.id.fl_main_plan, "field 'flPlanLayout'", FrameLayout.class);
    view2131624121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_main_my, "field 'flMyLayout' and method 'onClick'");
    target.flMyLayout = Utils.castView(view, R.id.fl_main_my, "field 'flMyLayout'", FrameLayout.class);
    view2131624127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_main_shopping_art, "field 'flMainShoppingArt' and method 'onClick'");
    target.flMainShoppingArt = Utils.castView(view, R.id.fl_main_shopping_art, "field 'flMainShoppingArt'", FrameLayout.class);
    // Note the pairing: the shopping-art view goes into view2131624124, while the "my" view above
    // went into view2131624127; unbind clears both, so neither is left holding a listener.
    view2131624124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageViewIndexOne = Utils.findRequiredViewAsType(source, R.id.iv_main_console, "field 'imageViewIndexOne'", ImageView.class);
    target.ivTextIndexOne = Utils.findRequiredViewAsType(source, R.id.iv_main_console_text, "field 'ivTextIndexOne'", TextView.class);
    target.imageViewIndexTwo = Utils.findRequiredViewAsType(source, R.id.iv_main_plan, "field 'imageViewIndexTwo'", ImageView.class);
    target.ivTextIndexTwo = Utils.findRequiredViewAsType(source, R.id.iv_main_plan_text, "field 'ivTextIndexTwo'", TextView.class);
    target.imageViewIndexThree = Utils.findRequiredViewAsType(source, R.id.iv_shopping_art, "field 'imageViewIndexThree'", ImageView.class);
    target.ivTextIndexThree = Utils.findRequiredViewAsType(source, R.id.tv_main_shopping_art, "field 'ivTextIndexThree'", TextView.class);
    target.imageViewIndexFore = Utils.findRequiredViewAsType(source, R.id.iv_main_my, "field 'imageViewIndexFore'", ImageView.class);
    target.tvTextIndexFore = Utils.findRequiredViewAsType(source, R.id.iv_main_my_text, "field 'tvTextIndexFore'", TextView.class);
    target.tvActivityMainShoppingCartsNumber = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_shopping_carts_number, "field 'tvActivityMainShoppingCartsNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing, and target is cleared
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.llMainBottom = null;
    target.ivMainTest = null;
    target.tvMainMyTest = null;
    target.flMainTest = null;
    target.flConsoleLayout = null;
    target.flPlanLayout = null;
    target.flMyLayout = null;
    target.flMainShoppingArt = null;
    target.imageViewIndexOne = null;
    target.ivTextIndexOne = null;
    target.imageViewIndexTwo = null;
    target.ivTextIndexTwo = null;
    target.imageViewIndexThree = null;
    target.ivTextIndexThree = null;
    target.imageViewIndexFore = null;
    target.tvTextIndexFore = null;
    target.tvActivityMainShoppingCartsNumber = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity, from
    // views that may outlive this binding.
    view2131624115.setOnClickListener(null);
    view2131624115 = null;
    view2131624118.setOnClickListener(null);
    view2131624118 = null;
    view2131624121.setOnClickListener(null);
    view2131624121 = null;
    view2131624127.setOnClickListener(null);
    view2131624127 = null;
    view2131624124.setOnClickListener(null);
    view2131624124 = null;
  }
}
