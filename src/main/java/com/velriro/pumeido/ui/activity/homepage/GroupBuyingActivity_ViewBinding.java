/*
 * Finds the set_meal and group_buying tab labels and the parent layout by id and type under the
 * given root and assigns them to a GroupBuyingActivity's fields. unbind() nulls those fields again
 * and may be called only once.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class GroupBuyingActivity_ViewBinding implements Unbinder {
    private GroupBuyingActivity target;

    @UiThread
    public GroupBuyingActivity_ViewBinding(GroupBuyingActivity target) {
        // Searching from the decor view requires the content layout to be set already; a missing
        // view throws from the lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupBuyingActivity_ViewBinding(GroupBuyingActivity target, View source) {
        this.target = target;

        target.SetMeal = Utils.findRequiredViewAsType(source, R.id.set_meal, "field 'SetMeal'", TextView.class);
        target.GroupBuying = Utils.findRequiredViewAsType(source, R.id.group_buying, "field 'GroupBuying'", TextView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupBuyingActivity target = this.target;
        if (target == null) {
            // The target is already null after a first unbind(), so a second call lands here and
            // throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.SetMeal = null;
        target.GroupBuying = null;
        target.parent = null;
    }
}
