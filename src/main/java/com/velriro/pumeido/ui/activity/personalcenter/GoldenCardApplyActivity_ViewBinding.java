/*
 * Binds GoldenCardApplyActivity's nine view fields from a root view and clears them on unbind. The
 * fields are the three inputs, their three hint labels, the recommender and submit labels, and the
 * cover image. The one-argument constructor uses the activity window's decor view as the root.
 * Each lookup uses ButterKnife's findRequiredViewAsType, which fails when an id is missing or its
 * view has a different type. A layout change that drops or retypes one of these ids therefore
 * breaks binding as soon as the activity binds.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class GoldenCardApplyActivity_ViewBinding implements Unbinder {
  private GoldenCardApplyActivity target;

  @UiThread
  public GoldenCardApplyActivity_ViewBinding(GoldenCardApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldenCardApplyActivity_ViewBinding(GoldenCardApplyActivity target, View source) {
    this.target = target;

    target.etFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'etFullName'", EditText.class);
    target.etNumberID = Utils.findRequiredViewAsType(source, R.id.et_number_id, "field 'etNumberID'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.tvRecommender = Utils.findRequiredViewAsType(source, R.id.tv_recommender, "field 'tvRecommender'", TextView.class);
    target.tvSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submission, "field 'tvSubmission'", TextView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    target.tvNumberId = Utils.findRequiredViewAsType(source, R.id.tv_number_id, "field 'tvNumberId'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.CardCover = Utils.findRequiredViewAsType(source, R.id.card_cover, "field 'CardCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenCardApplyActivity target = this.target;
    // target is cleared before the fields are, so a repeated unbind finds null and throws rather
    // than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no view references after unbind; code that
    // touches them later hits null.
    target.etFullName = null;
    target.etNumberID = null;
    target.etPhoneNumber = null;
    target.tvRecommender = null;
    target.tvSubmission = null;
    target.tvFullName = null;
    target.tvNumberId = null;
    target.tvPhoneNumber = null;
    target.CardCover = null;
  }
}
