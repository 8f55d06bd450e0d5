/*
 * Links GoldenCardApplySuccessActivity's three view fields to the views with ids card_cover,
 * service and member, and clears them again on unbind.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class GoldenCardApplySuccessActivity_ViewBinding implements Unbinder {
  private GoldenCardApplySuccessActivity target;

  @UiThread
  public GoldenCardApplySuccessActivity_ViewBinding(GoldenCardApplySuccessActivity target) {
    // The one-argument form searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldenCardApplySuccessActivity_ViewBinding(GoldenCardApplySuccessActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class, and the
    // quoted field name goes into that error.
    target.CardCover = Utils.findRequiredViewAsType(source, R.id.card_cover, "field 'CardCover'", ImageView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.member = Utils.findRequiredViewAsType(source, R.id.member, "field 'member'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenCardApplySuccessActivity target = this.target;
    // unbind may run only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CardCover = null;
    target.service = null;
    target.member = null;
  }
}
