/*
 * Connects each view field of SignInActivity to its view in the activity's layout, and later
 * clears those fields. The one-argument constructor searches under the window's decor view, while
 * the two-argument one searches a given root. Every lookup requires its id to be found with the
 * declared type. The target is kept so that unbind can null the same fields exactly once.
 */
package com.velriro.pumeido.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the view references
 * it assigned.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind, and unbind treats null as proof that it
   * already ran.
   */
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // The lookup covers the whole window decor view, so the activity's content view must already
    // be set for the required ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both constructors are marked for the UI thread because they read the view hierarchy and assign
   * view fields.
   */
  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing id or wrong view type reports which
    // field failed. A failed lookup throws and leaves the later fields unassigned.
    target.rlSingnIn = Utils.findRequiredViewAsType(source, R.id.rl_singn_in, "field 'rlSingnIn'", RelativeLayout.class);
    target.tvContinuous = Utils.findRequiredViewAsType(source, R.id.tv_continuous, "field 'tvContinuous'", TextView.class);
    target.tvContinuity = Utils.findRequiredViewAsType(source, R.id.tv_continuity, "field 'tvContinuity'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tv_days_01 = Utils.findRequiredViewAsType(source, R.id.tv_days_01, "field 'tv_days_01'", TextView.class);
    target.tv_days_02 = Utils.findRequiredViewAsType(source, R.id.tv_days_02, "field 'tv_days_02'", TextView.class);
    target.tv_days_03 = Utils.findRequiredViewAsType(source, R.id.tv_days_03, "field 'tv_days_03'", TextView.class);
    target.tv_days_04 = Utils.findRequiredViewAsType(source, R.id.tv_days_04, "field 'tv_days_04'", TextView.class);
    target.tv_days_05 = Utils.findRequiredViewAsType(source, R.id.tv_days_05, "field 'tv_days_05'", TextView.class);
    target.tv_days_06 = Utils.findRequiredViewAsType(source, R.id.tv_days_06, "field 'tv_days_06'", TextView.class);
    target.tv_days_07 = Utils.findRequiredViewAsType(source, R.id.tv_days_07, "field 'tv_days_07'", TextView.class);
    // Connector fields are declared as plain View, so they use findRequiredView with no type
    // check.
    target.view_days_01 = Utils.findRequiredView(source, R.id.view_days_01, "field 'view_days_01'");
    target.view_days_02 = Utils.findRequiredView(source, R.id.view_days_02, "field 'view_days_02'");
    target.view_days_03 = Utils.findRequiredView(source, R.id.view_days_03, "field 'view_days_03'");
    target.view_days_04 = Utils.findRequiredView(source, R.id.view_days_04, "field 'view_days_04'");
    target.view_days_05 = Utils.findRequiredView(source, R.id.view_days_05, "field 'view_days_05'");
    target.view_days_06 = Utils.findRequiredView(source, R.id.view_days_06, "field 'view_days_06'");
    target.tv_reward_02 = Utils.findRequiredViewAsType(source, R.id.tv_reward_02, "field 'tv_reward_02'", TextView.class);
    target.tv_reward_03 = Utils.findRequiredViewAsType(source, R.id.tv_reward_03, "field 'tv_reward_03'", TextView.class);
    target.tv_reward_04 = Utils.findRequiredViewAsType(source, R.id.tv_reward_04, "field 'tv_reward_04'", TextView.class);
    target.tv_reward_05 = Utils.findRequiredViewAsType(source, R.id.tv_reward_05, "field 'tv_reward_05'", TextView.class);
    target.tv_reward_06 = Utils.findRequiredViewAsType(source, R.id.tv_reward_06, "field 'tv_reward_06'", TextView.class);
    target.tv_reward_07 = Utils.findRequiredViewAsType(source, R.id.tv_reward_07, "field 'tv_reward_07'", TextView.class);
    target.tv_reward_01 = Utils.findRequiredViewAsType(source, R.id.tv_reward_01, "field 'tv_reward_01'", TextView.class);
    target.tv_coin_01 = Utils.findRequiredViewAsType(source, R.id.tv_coin_01, "field 'tv_coin_01'", TextView.class);
    target.tv_coin_02 = Utils.findRequiredViewAsType(source, R.id.tv_coin_02, "field 'tv_coin_02'", TextView.class);
    target.tv_coin_03 = Utils.findRequiredViewAsType(source, R.id.tv_coin_03, "field 'tv_coin_03'", TextView.class);
    target.tv_coin_04 = Utils.findRequiredViewAsType(source, R.id.tv_coin_04, "field 'tv_coin_04'", TextView.class);
    target.tv_coin_05 = Utils.findRequiredViewAsType(source, R.id.tv_coin_05, "field 'tv_coin_05'", TextView.class);
    target.tv_coin_06 = Utils.findRequiredViewAsType(source, R.id.tv_coin_06, "field 'tv_coin_06'", TextView.class);
    target.tv_coin_07 = Utils.findRequiredViewAsType(source, R.id.tv_coin_07, "field 'tv_coin_07'", TextView.class);
    target.tvSingnIn = Utils.findRequiredViewAsType(source, R.id.tv_singn_in, "field 'tvSingnIn'", TextView.class);
    target.llSingninRegister = Utils.findRequiredViewAsType(source, R.id.ll_singnin_register, "field 'llSingninRegister'", LinearLayout.class);
    target.llSingninConsumption = Utils.findRequiredViewAsType(source, R.id.ll_singnin_consumption, "field 'llSingninConsumption'", LinearLayout.class);
    target.llSingninSingnin = Utils.findRequiredViewAsType(source, R.id.ll_singnin_singnin, "field 'llSingninSingnin'", LinearLayout.class);
    target.ivSingnIn = Utils.findRequiredViewAsType(source, R.id.iv_singn_in, "field 'ivSingnIn'", ImageView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
  }

  /**
   * CallSuper means a subclass overriding unbind must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the lines below can still
    // reach the activity.
    SignInActivity target = this.target;
    // A second call throws instead of silently succeeding, because the field is already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order, so the activity
    // drops its view references. Any field added to the constructor needs a matching line here.
    target.rlSingnIn = null;
    target.tvContinuous = null;
    target.tvContinuity = null;
    target.tvReward = null;
    target.tv_days_01 = null;
    target.tv_days_02 = null;
    target.tv_days_03 = null;
    target.tv_days_04 = null;
    target.tv_days_05 = null;
    target.tv_days_06 = null;
    target.tv_days_07 = null;
    target.view_days_01 = null;
    target.view_days_02 = null;
    target.view_days_03 = null;
    target.view_days_04 = null;
    target.view_days_05 = null;
    target.view_days_06 = null;
    target.tv_reward_02 = null;
    target.tv_reward_03 = null;
    target.tv_reward_04 = null;
    target.tv_reward_05 = null;
    target.tv_reward_06 = null;
    target.tv_reward_07 = null;
    target.tv_reward_01 = null;
    target.tv_coin_01 = null;
    target.tv_coin_02 = null;
    target.tv_coin_03 = null;
    target.tv_coin_04 = null;
    target.tv_coin_05 = null;
    target.tv_coin_06 = null;
    target.tv_coin_07 = null;
    target.tvSingnIn = null;
    target.llSingninRegister = null;
    target.llSingninConsumption = null;
    target.llSingninSingnin = null;
    target.ivSingnIn = null;
    target.image_back = null;
  }
}
