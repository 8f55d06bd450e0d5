/*
 * Looks up RegisterActivity's four bound views by id and assigns them to its fields, then clears
 * them again on unbind. The one-argument constructor searches the activity's whole window through
 * its decor view. Each lookup fails, naming the quoted field, if the id is absent or the view has
 * another type. unbind nulls target first, so it can run only once.
 */
package com.velriro.pumeido.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.evPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ev_phone_number, "field 'evPhoneNumber'", EditText.class);
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    target.tvToLogin = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    target.rlWeiXinLogin = Utils.findRequiredViewAsType(source, R.id.rl_weixin_login, "field 'rlWeiXinLogin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even while the activity object is still
    // referenced.
    target.evPhoneNumber = null;
    target.btSendCode = null;
    target.tvToLogin = null;
    target.rlWeiXinLogin = null;
  }
}
