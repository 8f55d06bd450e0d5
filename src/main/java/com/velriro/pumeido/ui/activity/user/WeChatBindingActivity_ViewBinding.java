/*
 * Wires WeChatBindingActivity's evCodeNumber, tvGetSms and btSend fields to the views with those
 * ids under a root view, and clears them again on unbind.
 */
package com.velriro.pumeido.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class WeChatBindingActivity_ViewBinding implements Unbinder {
  private WeChatBindingActivity target;

  @UiThread
  public WeChatBindingActivity_ViewBinding(WeChatBindingActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatBindingActivity_ViewBinding(WeChatBindingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is of another type; the quoted field
    // name appears in that message.
    target.evCodeNumber = Utils.findRequiredViewAsType(source, R.id.ev_code_number, "field 'evCodeNumber'", EditText.class);
    target.tvGetSms = Utils.findRequiredViewAsType(source, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatBindingActivity target = this.target;
    // unbind may run once; a second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evCodeNumber = null;
    target.tvGetSms = null;
    target.btSend = null;
  }
}
