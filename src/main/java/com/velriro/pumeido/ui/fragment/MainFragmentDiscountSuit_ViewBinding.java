/*
 * Fills the fragment's goodlist field with the SuperRefreshRecyclerView found under R.id.goodlist
 * in the source view, and clears it again on unbind. Butter Knife's findRequiredViewAsType throws
 * if that view is absent.
 */
package com.velriro.pumeido.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshRecyclerView;

public class MainFragmentDiscountSuit_ViewBinding implements Unbinder {
    private MainFragmentDiscountSuit target;

    @UiThread
    public MainFragmentDiscountSuit_ViewBinding(MainFragmentDiscountSuit target, View source) {
        this.target = target;

        target.goodlist = Utils.findRequiredViewAsType(source, R.id.goodlist, "field 'goodlist'", SuperRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragmentDiscountSuit target = this.target;
        // A second unbind throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodlist = null;
    }
}
