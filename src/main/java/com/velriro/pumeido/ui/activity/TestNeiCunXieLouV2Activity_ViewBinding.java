/*
 * Same binding shape for the V2 activity: the required button forwards debounced clicks to
 * onClick, and unbind detaches that listener and forgets the button.
 */
package com.velriro.pumeido.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class TestNeiCunXieLouV2Activity_ViewBinding implements Unbinder {
  private TestNeiCunXieLouV2Activity target;

  private View view2131230867;

  @UiThread
  public TestNeiCunXieLouV2Activity_ViewBinding(TestNeiCunXieLouV2Activity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestNeiCunXieLouV2Activity_ViewBinding(final TestNeiCunXieLouV2Activity target,
      View source) {
    this.target = target;

    View view;
    // A layout without this id makes binding throw immediately instead of leaving the click
    // unwired.
    view = Utils.findRequiredView(source, R.id.bt_test_neicunxielou_neicunxielou, "method 'onClick'");
    view2131230867 = view;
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
    // Target is nulled before the listener is removed, so a second call throws here rather than
    // touching the already-cleared button field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230867.setOnClickListener(null);
    view2131230867 = null;
  }
}
