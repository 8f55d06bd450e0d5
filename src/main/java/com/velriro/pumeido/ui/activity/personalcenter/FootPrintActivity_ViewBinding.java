/*
 * Binds FootPrintActivity's list, delete bar, delete button and select-all checkbox from its
 * layout and nulls them on unbind. The two-argument constructor does the lookups under a given
 * root, while the one-argument form uses the window's decor view.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class FootPrintActivity_ViewBinding implements Unbinder {
  private FootPrintActivity target;

  @UiThread
  public FootPrintActivity_ViewBinding(FootPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootPrintActivity_ViewBinding(FootPrintActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, so binding fails at
    // once instead of leaving a null field.
    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
    target.rl_shanchu = Utils.findRequiredViewAsType(source, R.id.rl_shanchu, "field 'rl_shanchu'", RelativeLayout.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", TextView.class);
    target.ckbQuanxuan = Utils.findRequiredViewAsType(source, R.id.ckb_quanxuan, "field 'ckbQuanxuan'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPrintActivity target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerview = null;
    target.rl_shanchu = null;
    target.shanchu = null;
    target.ckbQuanxuan = null;
  }
}
