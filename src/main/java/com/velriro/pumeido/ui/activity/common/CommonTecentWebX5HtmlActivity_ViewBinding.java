/*
 * Links the activity's linearLayout field to the view with id ll_common_tecentweb_parent and later
 * clears it. The one-argument constructor searches the window's decor view.
 */
package com.velriro.pumeido.ui.activity.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class CommonTecentWebX5HtmlActivity_ViewBinding implements Unbinder {
    private CommonTecentWebX5HtmlActivity target;

    @UiThread
    public CommonTecentWebX5HtmlActivity_ViewBinding(CommonTecentWebX5HtmlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonTecentWebX5HtmlActivity_ViewBinding(CommonTecentWebX5HtmlActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a LinearLayout.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_tecentweb_parent, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonTecentWebX5HtmlActivity target = this.target;
        // The target is nulled on the first call, so a second unbind throws instead of clearing
        // the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
    }
}
