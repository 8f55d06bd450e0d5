/*
 * Binds the seven views of MyGiftVoucherActivity to its fields by id, starting from a given root
 * view or the window's decor view, and nulls them again in unbind.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class MyGiftVoucherActivity_ViewBinding implements Unbinder {
  private MyGiftVoucherActivity target;

  @UiThread
  public MyGiftVoucherActivity_ViewBinding(MyGiftVoucherActivity target) {
    // The decor view covers the whole window, so setting the content view must come before this
    // constructor, or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGiftVoucherActivity_ViewBinding(MyGiftVoucherActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw
    // IllegalStateException naming the quoted field. The error therefore surfaces at bind time,
    // not at first use.
    target.rlActivityMessage = Utils.findRequiredViewAsType(source, R.id.rl_activity_message, "field 'rlActivityMessage'", RelativeLayout.class);
    target.rlOpeningNotice = Utils.findRequiredViewAsType(source, R.id.rl_opening_notice, "field 'rlOpeningNotice'", RelativeLayout.class);
    target.rlCommonProblem = Utils.findRequiredViewAsType(source, R.id.rl_common_problem, "field 'rlCommonProblem'", RelativeLayout.class);
    target.rlOnlineService = Utils.findRequiredViewAsType(source, R.id.rl_online_service, "field 'rlOnlineService'", RelativeLayout.class);
    target.rlSystemMessage = Utils.findRequiredViewAsType(source, R.id.rl_system_message, "field 'rlSystemMessage'", RelativeLayout.class);
    target.tvOpeningNotice = Utils.findRequiredViewAsType(source, R.id.tv_opening_notice, "field 'tvOpeningNotice'", TextView.class);
    target.ivIgnoreNotice = Utils.findRequiredViewAsType(source, R.id.iv_ignore_notice, "field 'ivIgnoreNotice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftVoucherActivity target = this.target;
    // target is cleared before the fields are, so calling unbind a second time throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to its views, and code that still uses them gets
    // a NullPointerException.
    target.rlActivityMessage = null;
    target.rlOpeningNotice = null;
    target.rlCommonProblem = null;
    target.rlOnlineService = null;
    target.rlSystemMessage = null;
    target.tvOpeningNotice = null;
    target.ivIgnoreNotice = null;
  }
}
