/*
 * Binds the list activity's recyclerview field to the view with id R.id.recyclerview and clears
 * that field again on unbind. The one-argument constructor searches the window's decor view, the
 * two-argument form searches any given root, and both are marked for the UI thread.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;

public class BackSaleActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as already cleared.
     */
    private BackSaleActivity target;

    @UiThread
    public BackSaleActivity_ViewBinding(BackSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BackSaleActivity_ViewBinding(BackSaleActivity target, View source) {
        this.target = target;

        // Throws if source has no view with this id or the view is not a
        // SuperRefreshPreLoadRecyclerView, so a wrong layout fails here and not on first use.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SuperRefreshPreLoadRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BackSaleActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's reference to the view.
        target.recyclerview = null;
    }
}
