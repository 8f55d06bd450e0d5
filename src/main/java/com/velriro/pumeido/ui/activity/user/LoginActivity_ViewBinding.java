/*
 * Looks up the login screen's views in a view tree, stores them in LoginActivity's fields, and
 * clears those fields again on unbind. The one-argument constructor passes the window's decor view
 * to the two-argument one, so the activity's content must already be set. Each instance can be
 * unbound only once, and afterwards the activity's view fields are null.
 */
package com.velriro.pumeido.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null means the bindings were already cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.evUserAccount = Utils.findRequiredViewAsType(source, R.id.ev_user_account, "field 'evUserAccount'", EditText.class);
    target.ecUserPassword = Utils.findRequiredViewAsType(source, R.id.ev_user_password, "field 'ecUserPassword'", EditText.class);
    target.btToLogin = Utils.findRequiredViewAsType(source, R.id.bt_to_login, "field 'btToLogin'", Button.class);
    target.tvToRegister = Utils.findRequiredViewAsType(source, R.id.tv_to_register, "field 'tvToRegister'", TextView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.ivSeePassword = Utils.findRequiredViewAsType(source, R.id.iv_see_password, "field 'ivSeePassword'", CheckBox.class);
    target.rlWeixinLogin = Utils.findRequiredViewAsType(source, R.id.rl_weixin_login, "field 'rlWeixinLogin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the null check above and throws.
    this.target = null;

    target.evUserAccount = null;
    target.ecUserPassword = null;
    target.btToLogin = null;
    target.tvToRegister = null;
    target.tvForgetPassword = null;
    target.ivSeePassword = null;
    target.rlWeixinLogin = null;
  }
}
