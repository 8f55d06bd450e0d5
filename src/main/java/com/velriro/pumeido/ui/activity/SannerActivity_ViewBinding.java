/*
 * Binds the scanner activity's mZXingView field to the ZXingView found under
 * R.id.sanner_zxingview, and unbind releases that reference again.
 */
package com.velriro.pumeido.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.velriro.pumeido.R;

public class SannerActivity_ViewBinding implements Unbinder {
  private SannerActivity target;

  @UiThread
  public SannerActivity_ViewBinding(SannerActivity target) {
    // With no root given, the lookup searches the activity window's decor view, so the whole
    // inflated layout is in reach.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SannerActivity_ViewBinding(SannerActivity target, View source) {
    this.target = target;

    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.sanner_zxingview, "field 'mZXingView'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SannerActivity target = this.target;
    // Copying target to a local before nulling the field lets unbind still clear the activity's
    // view field, while a second unbind fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
  }
}
