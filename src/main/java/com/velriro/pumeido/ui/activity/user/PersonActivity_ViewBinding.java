/*
 * Assigns PersonActivity's five row layouts and its sign-out text view from a view tree, and sets
 * them back to null in unbind. These fields must be bound before PersonActivity.initView attaches
 * its click listeners, because that method dereferences every one of them.
 */
package com.velriro.pumeido.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    // Without an explicit source, the search root is the window's decor view, which holds the
    // activity's whole content once its layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws here with the field name in the message.
    target.rlPersonalInformation = Utils.findRequiredViewAsType(source, R.id.rl_personal_information, "field 'rlPersonalInformation'", RelativeLayout.class);
    target.rlAccountSecurity = Utils.findRequiredViewAsType(source, R.id.rl_account_security, "field 'rlAccountSecurity'", RelativeLayout.class);
    target.rlOldBinding = Utils.findRequiredViewAsType(source, R.id.rl_old_binding, "field 'rlOldBinding'", RelativeLayout.class);
    target.rlRecommenderBinding = Utils.findRequiredViewAsType(source, R.id.rl_recommender_binding, "field 'rlRecommenderBinding'", RelativeLayout.class);
    target.rl_cancellation = Utils.findRequiredViewAsType(source, R.id.rl_cancellation, "field 'rl_cancellation'", RelativeLayout.class);
    target.signOut = Utils.findRequiredViewAsType(source, R.id.sign_out, "field 'signOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws instead of running again.
    this.target = null;

    target.rlPersonalInformation = null;
    target.rlAccountSecurity = null;
    target.rlOldBinding = null;
    target.rlRecommenderBinding = null;
    target.rl_cancellation = null;
    target.signOut = null;
  }
}
