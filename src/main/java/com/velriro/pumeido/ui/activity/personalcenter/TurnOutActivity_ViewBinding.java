/*
 * Connects eleven views of TurnOutActivity, including containers, the balance text, both input
 * fields and the action buttons, to the matching activity fields, and later detaches them. The
 * two-argument constructor does the real work. It resolves each id against the given root, checks
 * the type, and throws if a view is absent. The one-argument form just supplies the activity's
 * decor view as that root. unbind nulls every field set here so the activity no longer holds its
 * views, and it refuses to run twice.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class TurnOutActivity_ViewBinding implements Unbinder {
  private TurnOutActivity target;

  @UiThread
  public TurnOutActivity_ViewBinding(TurnOutActivity target) {
    // Needs the activity's content already inflated, because the lookups search from the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnOutActivity_ViewBinding(TurnOutActivity target, View source) {
    this.target = target;

    // The message text names the field so that a missing or wrongly typed view reports which
    // binding failed. The same pattern holds for every line below.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.electronicNumber = Utils.findRequiredViewAsType(source, R.id.electronic_number, "field 'electronicNumber'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.turnOutNumber = Utils.findRequiredViewAsType(source, R.id.turn_out_number, "field 'turnOutNumber'", EditText.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", EditText.class);
    target.confirmExtract = Utils.findRequiredViewAsType(source, R.id.confirm_extract, "field 'confirmExtract'", TextView.class);
    target.memberId = Utils.findRequiredViewAsType(source, R.id.member_id, "field 'memberId'", TextView.class);
    target.userNumber = Utils.findRequiredViewAsType(source, R.id.user_number, "field 'userNumber'", TextView.class);
    target.testVip = Utils.findRequiredViewAsType(source, R.id.test_vip, "field 'testVip'", TextView.class);
    target.checkUser = Utils.findRequiredViewAsType(source, R.id.check_user, "field 'checkUser'", LinearLayout.class);
    target.baseHeaderFramelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFramelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnOutActivity target = this.target;
    // Clearing target first makes unbind a one-shot operation. A repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor. Adding a binding there needs a
    // matching line here.
    target.parent = null;
    target.electronicNumber = null;
    target.image = null;
    target.turnOutNumber = null;
    target.accountNumber = null;
    target.confirmExtract = null;
    target.memberId = null;
    target.userNumber = null;
    target.testVip = null;
    target.checkUser = null;
    target.baseHeaderFramelayout = null;
  }
}
