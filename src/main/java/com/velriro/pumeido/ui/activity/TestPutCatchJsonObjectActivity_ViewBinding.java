/*
 * Binds tvCatchShow and the four cache-test buttons of TestPutCatchJsonObjectActivity. Every
 * button gets its own DebouncingOnClickListener, yet all forward to the one onClick, which tells
 * them apart by view id. Each button is also held in a field so unbind can later remove its
 * listener and drop the reference.
 */
package com.velriro.pumeido.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class TestPutCatchJsonObjectActivity_ViewBinding implements Unbinder {
  private TestPutCatchJsonObjectActivity target;

  private View view2131230834;

  private View view2131230833;

  private View view2131230836;

  private View view2131230835;

  @UiThread
  public TestPutCatchJsonObjectActivity_ViewBinding(TestPutCatchJsonObjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPutCatchJsonObjectActivity_ViewBinding(final TestPutCatchJsonObjectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view is not a
    // TextView, instead of failing later on setText.
    target.tvCatchShow = Utils.findRequiredViewAsType(source, R.id.tv_catchjson_show, "field 'tvCatchShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_catchjson_put_jsonobject, "method 'onClick'");
    // The local view is reused for all four lookups, so each button must be saved into its own
    // field right away for unbind to reach it.
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_catchjson_put_jsonarray, "method 'onClick'");
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_catchjson_put_red_jsonobject, "method 'onClick'");
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_catchjson_put_red_jsonarray, "method 'onClick'");
    view2131230835 = view;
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
    // Holding target in a local lets tvCatchShow be cleared on the activity after this.target is
    // nulled; a second unbind throws at the null check.
    TestPutCatchJsonObjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCatchShow = null;

    // Each button loses its listener and is then nulled, in the same order the buttons were bound,
    // so the binding holds no view afterwards.
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
  }
}
