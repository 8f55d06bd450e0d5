/*
 * Binds RecommenderNumberActivity's button, text field and parent layout from a view tree and
 * releases them in unbind. The one-argument constructor uses the window's decor view as the search
 * root. Lookups throw if a view is absent or of the wrong class, and unbind throws if called
 * twice.
 */
package com.velriro.pumeido.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class RecommenderNumberActivity_ViewBinding implements Unbinder {
  private RecommenderNumberActivity target;

  @UiThread
  public RecommenderNumberActivity_ViewBinding(RecommenderNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommenderNumberActivity_ViewBinding(RecommenderNumberActivity target, View source) {
    this.target = target;

    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    target.etRecommender = Utils.findRequiredViewAsType(source, R.id.et_recommender, "field 'etRecommender'", EditText.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommenderNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    // After this point, code in the activity that reads these fields gets null.
    target.btSendCode = null;
    target.etRecommender = null;
    target.parent = null;
  }
}
