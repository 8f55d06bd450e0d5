/*
 * Connects RegisterSetPasswordActivity's ten view fields to the layout views with the same ids,
 * and sets them back to null on unbind. The one-argument constructor uses the window's decor view
 * as the search root, so the layout must already be set. findRequiredViewAsType fails at once if
 * an id is missing or the view has another type. After unbind, the activity's view fields are
 * null, which the countdown handler checks before touching tvGetCodeAgain.
 */
package com.velriro.pumeido.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class RegisterSetPasswordActivity_ViewBinding implements Unbinder {
  private RegisterSetPasswordActivity target;

  @UiThread
  public RegisterSetPasswordActivity_ViewBinding(RegisterSetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSetPasswordActivity_ViewBinding(RegisterSetPasswordActivity target, View source) {
    this.target = target;

    // The ev_user_password view goes into the field named ecUserPassword; the id and field names
    // differ here.
    target.evUserAccount = Utils.findRequiredViewAsType(source, R.id.ev_user_account, "field 'evUserAccount'", EditText.class);
    target.ecUserPassword = Utils.findRequiredViewAsType(source, R.id.ev_user_password, "field 'ecUserPassword'", EditText.class);
    target.btToRegister = Utils.findRequiredViewAsType(source, R.id.bt_to_register, "field 'btToRegister'", Button.class);
    target.tvShowPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_show_phone_number, "field 'tvShowPhoneNumber'", TextView.class);
    target.privacy_policy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'privacy_policy'", TextView.class);
    target.ivUserAgreement = Utils.findRequiredViewAsType(source, R.id.iv_user_agreement, "field 'ivUserAgreement'", ImageView.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.ivSeePassword = Utils.findRequiredViewAsType(source, R.id.iv_see_password, "field 'ivSeePassword'", CheckBox.class);
    target.tvGetCodeAgain = Utils.findRequiredViewAsType(source, R.id.tv_get_code_again, "field 'tvGetCodeAgain'", TextView.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSetPasswordActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so later code must not use them without a null check.
    target.evUserAccount = null;
    target.ecUserPassword = null;
    target.btToRegister = null;
    target.tvShowPhoneNumber = null;
    target.privacy_policy = null;
    target.ivUserAgreement = null;
    target.tvUserAgreement = null;
    target.ivSeePassword = null;
    target.tvGetCodeAgain = null;
    target.rlPassword = null;
  }
}
