/*
 * Binds SystemMessageActivity's public messagelist field to the SuperRefreshRecyclerView with id
 * messagelist, and clears it on unbind. The one-argument constructor searches the window's decor
 * view. unbind throws IllegalStateException on a second call because target is already null.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class SystemMessageActivity_ViewBinding implements Unbinder {
    private SystemMessageActivity target;

    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks this id or uses another view class.
        target.messagelist = Utils.findRequiredViewAsType(source, R.id.messagelist, "field 'messagelist'", SuperRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messagelist = null;
    }
}
