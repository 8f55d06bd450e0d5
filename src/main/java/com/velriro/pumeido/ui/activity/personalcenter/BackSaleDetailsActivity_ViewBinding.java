/*
 * Connects the details activity's twenty-six view fields to their views by id and releases them
 * again on unbind. Every lookup in the constructor is required and typed. The layout used by
 * BackSaleDetailsActivity must therefore contain each of these ids with a matching view class.
 * Otherwise the constructor throws, and none of the fields after the missing one get set. unbind
 * may run only once; a second call throws.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class BackSaleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; after unbind it is null, which is how the binding
     * knows it has already been cleared.
     */
    private BackSaleDetailsActivity target;

    @UiThread
    public BackSaleDetailsActivity_ViewBinding(BackSaleDetailsActivity target) {
        // The decor view spans the whole window, so every id in the activity's content layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BackSaleDetailsActivity_ViewBinding(BackSaleDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different class; the field name
        // passed in is only used to build that error message.
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.rl_hander = Utils.findRequiredViewAsType(source, R.id.rl_hander, "field 'rl_hander'", RelativeLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.tvReturnPosition = Utils.findRequiredViewAsType(source, R.id.tv_return_position, "field 'tvReturnPosition'", TextView.class);
        target.RefundAmount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'RefundAmount'", TextView.class);
        target.Coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'Coupon'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        // picture is the single product image, and PictureGroup further down is the voucher grid;
        // they use different ids.
        target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_electronic = Utils.findRequiredViewAsType(source, R.id.tv_electronic, "field 'tv_electronic'", TextView.class);
        target.electronic_11 = Utils.findRequiredViewAsType(source, R.id.electronic_11, "field 'electronic_11'", TextView.class);
        target.Spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'Spec'", TextView.class);
        target.cancel_apply = Utils.findRequiredViewAsType(source, R.id.cancel_apply, "field 'cancel_apply'", TextView.class);
        target.fill_express = Utils.findRequiredViewAsType(source, R.id.fill_express, "field 'fill_express'", TextView.class);
        target.name_shoujianren = Utils.findRequiredViewAsType(source, R.id.name_shoujianren, "field 'name_shoujianren'", TextView.class);
        target.phone_lianxi = Utils.findRequiredViewAsType(source, R.id.phone_lianxi, "field 'phone_lianxi'", TextView.class);
        target.address_dizhi = Utils.findRequiredViewAsType(source, R.id.address_dizhi, "field 'address_dizhi'", TextView.class);
        // The picture_group view must be a RecyclerView or a subclass of it, because the activity
        // sets a grid layout manager and an adapter on it.
        target.PictureGroup = Utils.findRequiredViewAsType(source, R.id.picture_group, "field 'PictureGroup'", RecyclerView.class);
        // The operation buttons and the return-address panel are bound as containers, because
        // getStae switches their visibility as whole groups.
        target.operation_button = Utils.findRequiredViewAsType(source, R.id.operation_button, "field 'operation_button'", LinearLayout.class);
        target.jihui_dizhi = Utils.findRequiredViewAsType(source, R.id.jihui_dizhi, "field 'jihui_dizhi'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BackSaleDetailsActivity target = this.target;
        // Guards against a double unbind; the fields are only nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding stops holding the activity
        // even while it is still nulling them.
        this.target = null;

        // Every field is set to null so the activity stops holding its views; any code that
        // touches these fields after unbind, such as getStae or the button listeners, will find
        // null.
        target.state = null;
        target.rl_hander = null;
        target.time = null;
        target.image = null;
        target.money = null;
        target.tvReturnPosition = null;
        target.RefundAmount = null;
        target.Coupon = null;
        target.tvReason = null;
        target.tvAmount = null;
        target.tvNumber = null;
        target.tvOrderNumber = null;
        target.tvApplyTime = null;
        target.picture = null;
        target.tvTitle = null;
        target.tv_electronic = null;
        target.electronic_11 = null;
        target.Spec = null;
        target.cancel_apply = null;
        target.fill_express = null;
        target.name_shoujianren = null;
        target.phone_lianxi = null;
        target.address_dizhi = null;
        target.PictureGroup = null;
        target.operation_button = null;
        target.jihui_dizhi = null;
    }
}
