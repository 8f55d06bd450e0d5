/*
 * Assigns the nineteen bound views of RegisterBindingAccountActivity to its fields by id and
 * clears them on unbind. The single-argument constructor searches the whole window via the decor
 * view, so the ids must be in the content the activity has set by then. Each lookup fails, naming
 * the quoted field, if an id is missing or the view has another type. unbind nulls target before
 * the fields, so it can run only once.
 */
package com.velriro.pumeido.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class RegisterBindingAccountActivity_ViewBinding implements Unbinder {
  private RegisterBindingAccountActivity target;

  @UiThread
  public RegisterBindingAccountActivity_ViewBinding(RegisterBindingAccountActivity target) {
    // Must run after the content view is set; otherwise the decor view holds none of these ids and
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterBindingAccountActivity_ViewBinding(RegisterBindingAccountActivity target,
      View source) {
    this.target = target;

    // Each field is looked up on its own, so the order of these assignments has no effect.
    target.llBindingTab = Utils.findRequiredViewAsType(source, R.id.ll_binding_tab, "field 'llBindingTab'", LinearLayout.class);
    target.llTabAccountBinding = Utils.findRequiredViewAsType(source, R.id.ll_tab_account_binding, "field 'llTabAccountBinding'", LinearLayout.class);
    // viewAccountBinding and viewPhoneBinding are plain View fields, so findRequiredView is used
    // without a type cast; the tab code only toggles their visibility.
    target.viewAccountBinding = Utils.findRequiredView(source, R.id.view_account_binding, "field 'viewAccountBinding'");
    target.llTabPhoneBinding = Utils.findRequiredViewAsType(source, R.id.ll_tab_phone_binding, "field 'llTabPhoneBinding'", LinearLayout.class);
    target.tvPhoneBinding = Utils.findRequiredViewAsType(source, R.id.tv_phone_binding, "field 'tvPhoneBinding'", TextView.class);
    target.viewPhoneBinding = Utils.findRequiredView(source, R.id.view_phone_binding, "field 'viewPhoneBinding'");
    target.llAccountBinding = Utils.findRequiredViewAsType(source, R.id.ll_account_binding, "field 'llAccountBinding'", LinearLayout.class);
    target.etMemberAccountBinding = Utils.findRequiredViewAsType(source, R.id.et_member_account_binding, "field 'etMemberAccountBinding'", EditText.class);
    target.etPasswordAccountBinding = Utils.findRequiredViewAsType(source, R.id.et_password_account_binding, "field 'etPasswordAccountBinding'", EditText.class);
    target.llPhoneBinding = Utils.findRequiredViewAsType(source, R.id.ll_phone_binding, "field 'llPhoneBinding'", LinearLayout.class);
    target.etPhoneBinding = Utils.findRequiredViewAsType(source, R.id.et_phone_binding, "field 'etPhoneBinding'", EditText.class);
    target.tvAccountAinding = Utils.findRequiredViewAsType(source, R.id.tv_account_binding, "field 'tvAccountAinding'", TextView.class);
    target.etMemberNumber = Utils.findRequiredViewAsType(source, R.id.et_member_number, "field 'etMemberNumber'", EditText.class);
    target.etErificationCode = Utils.findRequiredViewAsType(source, R.id.et_erification_code, "field 'etErificationCode'", EditText.class);
    target.btToBindingOld = Utils.findRequiredViewAsType(source, R.id.bt_to_binding_old, "field 'btToBindingOld'", Button.class);
    target.btNewMember = Utils.findRequiredViewAsType(source, R.id.bt_new_member, "field 'btNewMember'", Button.class);
    target.ivUserAgreement = Utils.findRequiredViewAsType(source, R.id.iv_user_agreement, "field 'ivUserAgreement'", CheckBox.class);
    target.ivSeePassword = Utils.findRequiredViewAsType(source, R.id.iv_see_password, "field 'ivSeePassword'", CheckBox.class);
    // tvGetCodeAgain is the label the countdown handler rewrites and re-enables each second.
    target.tvGetCodeAgain = Utils.findRequiredViewAsType(source, R.id.tv_get_code_again, "field 'tvGetCodeAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterBindingAccountActivity target = this.target;
    // A second unbind finds target null and throws, because the field is cleared before any view
    // is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds none of its views through these fields, so they
    // can be collected even while the activity itself is still referenced.
    target.llBindingTab = null;
    target.llTabAccountBinding = null;
    target.viewAccountBinding = null;
    target.llTabPhoneBinding = null;
    target.tvPhoneBinding = null;
    target.viewPhoneBinding = null;
    target.llAccountBinding = null;
    target.etMemberAccountBinding = null;
    target.etPasswordAccountBinding = null;
    target.llPhoneBinding = null;
    target.etPhoneBinding = null;
    target.tvAccountAinding = null;
    target.etMemberNumber = null;
    target.etErificationCode = null;
    target.btToBindingOld = null;
    target.btNewMember = null;
    target.ivUserAgreement = null;
    target.ivSeePassword = null;
    target.tvGetCodeAgain = null;
  }
}
