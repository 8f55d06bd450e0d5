/*
 * Attaches WeChatRegisterActivity's five view fields (phone input, send button, login link,
 * verification input and login row) to the views with matching ids, and sets them back to null on
 * unbind.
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

public class WeChatRegisterActivity_ViewBinding implements Unbinder {
  private WeChatRegisterActivity target;

  @UiThread
  public WeChatRegisterActivity_ViewBinding(WeChatRegisterActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatRegisterActivity_ViewBinding(WeChatRegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or its view is not the
    // requested class, naming the field in the message.
    target.evPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ev_phone_number, "field 'evPhoneNumber'", EditText.class);
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    target.tvToLogin = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", EditText.class);
    target.rlWeiXinLogin = Utils.findRequiredViewAsType(source, R.id.rl_weixin_login, "field 'rlWeiXinLogin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatRegisterActivity target = this.target;
    // A second unbind throws, since target is nulled the first time; afterwards the activity's
    // view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evPhoneNumber = null;
    target.btSendCode = null;
    target.tvToLogin = null;
    target.verification = null;
    target.rlWeiXinLogin = null;
  }
}
