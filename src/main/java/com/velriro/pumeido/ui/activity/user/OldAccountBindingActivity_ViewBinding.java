/*
 * Fills OldAccountBindingActivity's four view fields from a view tree and sets them back to null
 * on unbind. The one-argument form searches the window's decor view. A missing or wrongly typed
 * view throws during construction, and a second unbind throws because target is already null.
 */
package com.velriro.pumeido.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class OldAccountBindingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private OldAccountBindingActivity target;

  @UiThread
  public OldAccountBindingActivity_ViewBinding(OldAccountBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldAccountBindingActivity_ViewBinding(OldAccountBindingActivity target, View source) {
    this.target = target;

    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    target.etOldAccount = Utils.findRequiredViewAsType(source, R.id.et_old_account, "field 'etOldAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldAccountBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes the check above reject any repeat call.
    this.target = null;

    target.btSendCode = null;
    target.etOldAccount = null;
    target.etPassword = null;
    target.parent = null;
  }
}
