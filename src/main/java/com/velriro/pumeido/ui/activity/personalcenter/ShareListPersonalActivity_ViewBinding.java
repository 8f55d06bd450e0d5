/*
 * Looks up the eight views that ShareListPersonalActivity marks with @BindView, covering the
 * filter controls, the list and the buyer header, and assigns them to its fields. unbind sets them
 * all back to null. The one-argument constructor searches the window's decor view. Every lookup
 * throws as soon as an id is missing or a view has an unexpected type, so the layout must contain
 * all eight.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class ShareListPersonalActivity_ViewBinding implements Unbinder {
  private ShareListPersonalActivity target;

  @UiThread
  public ShareListPersonalActivity_ViewBinding(ShareListPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareListPersonalActivity_ViewBinding(ShareListPersonalActivity target, View source) {
    this.target = target;

    target.startdate = Utils.findRequiredViewAsType(source, R.id.startdate, "field 'startdate'", TextView.class);
    target.enddate = Utils.findRequiredViewAsType(source, R.id.enddate, "field 'enddate'", TextView.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.total_revenue = Utils.findRequiredViewAsType(source, R.id.total_revenue, "field 'total_revenue'", TextView.class);
    target.memberId = Utils.findRequiredViewAsType(source, R.id.member_id, "field 'memberId'", TextView.class);
    // The portrait must be an ImageView because UpdataRecommendInformation loads the avatar into
    // it with Glide.
    target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'iv_portrait'", ImageView.class);
    target.superrefreshpreloadrecycle = Utils.findRequiredViewAsType(source, R.id.superrefreshpreloadrecycle, "field 'superrefreshpreloadrecycle'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareListPersonalActivity target = this.target;
    // Throws on a second call; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startdate = null;
    target.enddate = null;
    target.spState = null;
    target.name = null;
    target.total_revenue = null;
    target.memberId = null;
    target.iv_portrait = null;
    target.superrefreshpreloadrecycle = null;
  }
}
