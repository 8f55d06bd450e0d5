/*
 * Looks up the eleven views that SearchdActivity declares with @BindView, assigns them to its
 * package-private fields, and nulls them all in unbind. Binding searches either a supplied root
 * or, through the one-argument constructor, the activity window's decor view. Each
 * findRequiredViewAsType call throws an exception naming the field when the id is missing or the
 * view has another type. Layout edits must therefore keep these ids and classes.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.LineWrapRadioGroup;

public class SearchdActivity_ViewBinding implements Unbinder {
    private SearchdActivity target;

    @UiThread
    public SearchdActivity_ViewBinding(SearchdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchdActivity_ViewBinding(SearchdActivity target, View source) {
        this.target = target;

        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
        target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", LinearLayout.class);
        // Both LineWrapRadioGroup fields are cast to that custom class, so the layout must declare
        // it rather than a plain RadioGroup.
        target.historical_record = Utils.findRequiredViewAsType(source, R.id.historical_record, "field 'historical_record'", LineWrapRadioGroup.class);
        target.hot_search = Utils.findRequiredViewAsType(source, R.id.hot_search, "field 'hot_search'", LineWrapRadioGroup.class);
        target.rlHistorical = Utils.findRequiredViewAsType(source, R.id.rl_historical, "field 'rlHistorical'", RelativeLayout.class);
        target.rlHot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", ImageView.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
        target.frBack = Utils.findRequiredViewAsType(source, R.id.fr_back, "field 'frBack'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchdActivity target = this.target;
        // A null target means unbind already ran; the second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first means the binding no longer holds the activity after
        // unbinding.
        this.target = null;

        target.parent = null;
        target.searchBox = null;
        target.historical_record = null;
        target.hot_search = null;
        target.rlHistorical = null;
        target.rlHot = null;
        target.back = null;
        target.shanchu = null;
        target.input = null;
        target.search = null;
        target.frBack = null;
    }
}
