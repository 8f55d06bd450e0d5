/*
 * Binds the seven views of MessageCenterActivity to its fields by id and nulls them again in
 * unbind. The lookup starts either from a given root view or from the activity window's decor
 * view.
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

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Uses the whole window as the lookup root, so the activity's content view must already be set
    // when this constructor runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // the tree or the view has a different type. A layout without all seven ids therefore fails
    // here, not later on first use.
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
    MessageCenterActivity target = this.target;
    // Binding is one-shot: target is cleared before the fields, so a repeated unbind throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any use of them after
    // unbind gives a NullPointerException.
    target.rlActivityMessage = null;
    target.rlOpeningNotice = null;
    target.rlCommonProblem = null;
    target.rlOnlineService = null;
    target.rlSystemMessage = null;
    target.tvOpeningNotice = null;
    target.ivIgnoreNotice = null;
  }
}
