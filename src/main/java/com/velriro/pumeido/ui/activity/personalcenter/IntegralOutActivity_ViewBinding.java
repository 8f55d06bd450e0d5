/*
 * Looks up sixteen views in a layout and stores them in package-visible fields of an
 * IntegralOutActivity, then clears them again on unbind. The one-argument constructor searches the
 * activity's whole window, while the two-argument form searches any given root view. Binding must
 * happen once, after the layout is set, and unbind may then run only once.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class IntegralOutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private IntegralOutActivity target;

  @UiThread
  public IntegralOutActivity_ViewBinding(IntegralOutActivity target) {
    // Uses the decor view as the search root, so the content view must already be set, otherwise
    // the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOutActivity_ViewBinding(IntegralOutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class; the quoted
    // field name only appears in that error message. The lookups are independent, so their order
    // does not matter.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
    target.etTurnOut = Utils.findRequiredViewAsType(source, R.id.et_turn_out, "field 'etTurnOut'", EditText.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", EditText.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    target.tvVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_vip_number, "field 'tvVipNumber'", TextView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.member_id = Utils.findRequiredViewAsType(source, R.id.member_id, "field 'member_id'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.checkusernew = Utils.findRequiredViewAsType(source, R.id.checkusernew, "field 'checkusernew'", TextView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralOutActivity target = this.target;
    // A second call fails at once instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity once unbind has
    // begun.
    this.target = null;

    target.parent = null;
    target.rlTab = null;
    target.tvIntegralNumber = null;
    target.etTurnOut = null;
    target.tvAccount = null;
    target.tvSignIn = null;
    target.tvVipNumber = null;
    target.tvVipLevel = null;
    target.tvTransfer = null;
    target.ivPortrait = null;
    target.tvTips = null;
    target.tvTest = null;
    target.member_id = null;
    target.user_name = null;
    target.checkusernew = null;
    target.image_back = null;
  }
}
