/*
 * Looks up the three bound views of MemberUpgradedActivity and assigns them to its fields, then
 * clears them again in unbind. The one-argument constructor searches from the window's decor view.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class MemberUpgradedActivity_ViewBinding implements Unbinder {
  private MemberUpgradedActivity target;

  @UiThread
  public MemberUpgradedActivity_ViewBinding(MemberUpgradedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberUpgradedActivity_ViewBinding(MemberUpgradedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, using the quoted field text in its
    // message, if the id is absent or the view is not of the given class.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberUpgradedActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.image_back = null;
    target.parent = null;
  }
}
