/*
 * Looks up the four views that ShareListActivity marks with @BindView and assigns them to its
 * package-visible fields. unbind sets them back to null. The source view must already hold the
 * inflated layout, because any id that is missing, or a view of the wrong type, makes
 * findRequiredViewAsType throw.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class ShareListActivity_ViewBinding implements Unbinder {
  private ShareListActivity target;

  @UiThread
  public ShareListActivity_ViewBinding(ShareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareListActivity_ViewBinding(ShareListActivity target, View source) {
    this.target = target;

    // The string argument names the field in the exception message when the lookup fails.
    target.startdate = Utils.findRequiredViewAsType(source, R.id.startdate, "field 'startdate'", TextView.class);
    target.enddate = Utils.findRequiredViewAsType(source, R.id.enddate, "field 'enddate'", TextView.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    target.superrefreshpreloadrecycle = Utils.findRequiredViewAsType(source, R.id.superrefreshpreloadrecycle, "field 'superrefreshpreloadrecycle'", SuperRefreshPreLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareListActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields so a repeated call
    // always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startdate = null;
    target.enddate = null;
    target.spState = null;
    target.superrefreshpreloadrecycle = null;
  }
}
