/*
 * Binds the activity's linearLayout field to the LinearLayout with id ll_common_tecentweb_parent,
 * and clears it again in unbind. The one-argument constructor searches the window's decor view.
 * unbind can run once only: a second call finds target null and throws IllegalStateException.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class RedEnvelopesWebX5HtmlActivity_ViewBinding implements Unbinder {
    private RedEnvelopesWebX5HtmlActivity target;

    @UiThread
    public RedEnvelopesWebX5HtmlActivity_ViewBinding(RedEnvelopesWebX5HtmlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedEnvelopesWebX5HtmlActivity_ViewBinding(RedEnvelopesWebX5HtmlActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout, so
        // a layout change fails here at bind time.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_tecentweb_parent, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedEnvelopesWebX5HtmlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
    }
}
