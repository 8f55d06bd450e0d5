/*
 * Wires the bt_test_neicunxielou_neicunxielou button to TestNeiCunXieLouActivity.onClick through a
 * DebouncingOnClickListener and keeps the button in a field so unbind can detach the listener.
 */
package com.velriro.pumeido.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class TestNeiCunXieLouActivity_ViewBinding implements Unbinder {
  private TestNeiCunXieLouActivity target;

  private View view2131230867;

  @UiThread
  public TestNeiCunXieLouActivity_ViewBinding(TestNeiCunXieLouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestNeiCunXieLouActivity_ViewBinding(final TestNeiCunXieLouActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing button fails at bind time
    // rather than at first click.
    view = Utils.findRequiredView(source, R.id.bt_test_neicunxielou_neicunxielou, "method 'onClick'");
    view2131230867 = view;
    // The debouncing wrapper drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onClick once.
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
    // A second unbind throws here; since no activity fields were bound, only the button's listener
    // needs undoing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230867.setOnClickListener(null);
    view2131230867 = null;
  }
}
