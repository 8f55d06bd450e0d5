/*
 * Links the activity's messagelist field to the SuperRefreshRecyclerView with id messagelist and
 * later clears it. The one-argument constructor searches the window's decor view.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class ActivitvieMessageActivity_ViewBinding implements Unbinder {
    private ActivitvieMessageActivity target;

    @UiThread
    public ActivitvieMessageActivity_ViewBinding(ActivitvieMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitvieMessageActivity_ViewBinding(ActivitvieMessageActivity target, View source) {
        this.target = target;

        // Throws if no view with this id exists or if it is not a SuperRefreshRecyclerView.
        target.messagelist = Utils.findRequiredViewAsType(source, R.id.messagelist, "field 'messagelist'", SuperRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitvieMessageActivity target = this.target;
        // Because target is nulled below, unbind works only once and a repeat call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messagelist = null;
    }
}
