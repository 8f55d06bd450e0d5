/*
 * Binds fifteen views of the personal-information screen to InformationPersonActivity fields by
 * id. It searches the window's decor view unless a source view is passed in. Every lookup is
 * required, so a missing id or a view of another type fails at bind time with the field name in
 * the message. unbind clears the stored target first, then sets each field to null, and a second
 * call throws IllegalStateException.
 */
package com.velriro.pumeido.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class InformationPersonActivity_ViewBinding implements Unbinder {
  private InformationPersonActivity target;

  @UiThread
  public InformationPersonActivity_ViewBinding(InformationPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationPersonActivity_ViewBinding(InformationPersonActivity target, View source) {
    this.target = target;

    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", ImageView.class);
    target.llHeadPortrait = Utils.findRequiredViewAsType(source, R.id.ll_head_portrait, "field 'llHeadPortrait'", LinearLayout.class);
    // llVip is bound as a RelativeLayout. The view with id ll_vip must be of that type, or binding
    // fails.
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", RelativeLayout.class);
    // The sex RadioGroup and each of its two RadioButtons get their own fields. The activity can
    // therefore read the group's checked state or set a single button directly.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rbSexMale = Utils.findRequiredViewAsType(source, R.id.rb_sex_male, "field 'rbSexMale'", RadioButton.class);
    target.rbSexFemale = Utils.findRequiredViewAsType(source, R.id.rb_sex_female, "field 'rbSexFemale'", RadioButton.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvPhoneNumberModify = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_modify, "field 'tvPhoneNumberModify'", TextView.class);
    target.tvBindPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_number, "field 'tvBindPhoneNumber'", TextView.class);
    target.tvMemberId = Utils.findRequiredViewAsType(source, R.id.tv_member_id, "field 'tvMemberId'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
    target.vipImage = Utils.findRequiredViewAsType(source, R.id.vip_image, "field 'vipImage'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationPersonActivity target = this.target;
    // The check comes before anything is nulled, so a repeated unbind throws and leaves the
    // activity's fields as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every field assigned in the constructor to null, so after unbinding the activity no
    // longer holds any of these views.
    target.ivHeadPortrait = null;
    target.llHeadPortrait = null;
    target.llVip = null;
    target.rgSex = null;
    target.rbSexMale = null;
    target.rbSexFemale = null;
    target.tvBirthday = null;
    target.tvPhoneNumberModify = null;
    target.tvBindPhoneNumber = null;
    target.tvMemberId = null;
    target.etRealName = null;
    target.etIdNumber = null;
    target.vipName = null;
    target.vipImage = null;
    target.parent = null;
  }
}
