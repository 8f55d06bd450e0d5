/*
 * Binds the SubmitReturnsActivity's two text inputs and its submit text view from a view tree into
 * the activity's fields, and clears them again. The constructor looks up each view by id and
 * checks its type, failing at once if one is missing. unbind nulls the same three fields, and only
 * the first call succeeds.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class SubmitReturnsActivity_ViewBinding implements Unbinder {
  private SubmitReturnsActivity target;

  @UiThread
  public SubmitReturnsActivity_ViewBinding(SubmitReturnsActivity target) {
    // The lookup root is the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitReturnsActivity_ViewBinding(SubmitReturnsActivity target, View source) {
    this.target = target;

    target.odd_numbers = Utils.findRequiredViewAsType(source, R.id.odd_numbers, "field 'odd_numbers'", EditText.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", EditText.class);
    target.submission = Utils.findRequiredViewAsType(source, R.id.submission, "field 'submission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitReturnsActivity target = this.target;
    // Because target is nulled just below, any second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.odd_numbers = null;
    target.company = null;
    target.submission = null;
  }
}
