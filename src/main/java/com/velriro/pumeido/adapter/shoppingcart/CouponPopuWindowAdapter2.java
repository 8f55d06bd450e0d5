/*
 * Renders coupons in a selection list where each row shows a checkbox instead of the 领取 button.
 * convert fills the title, type label, description and validity range, and sets the checkbox from
 * is_selected. Check changes are reported through ReceiveOnClickListener. The host registers that
 * listener with setOnReceiveOnClickListener and passes pop_position to the constructor, and only a
 * pop_position above zero lets check changes reach the listener.
 */
package com.velriro.pumeido.adapter.shoppingcart;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.Coupon;

import java.util.List;

public class CouponPopuWindowAdapter2 extends BaseQuickAdapter<Coupon, BaseViewHolder> {
    private static final String TAG = "CouponPopuWindowAdapter2";

    /**
     * Fixed at construction. When it is zero or negative, every checkbox change is ignored.
     */
    int pop_position;
    public TextView lingqu; //领取

    // Interface -- 领取
    private ReceiveOnClickListener receiveOnClickListener;
    public interface ReceiveOnClickListener {
        void receive(String couponId);
    }
    public void setOnReceiveOnClickListener(ReceiveOnClickListener receiveOnClickListener) {
        this.receiveOnClickListener = receiveOnClickListener;
    }

    public CouponPopuWindowAdapter2(int layoutResId, @Nullable List<Coupon> data, int pop_position) {
        super(layoutResId, data);
        this.pop_position = pop_position;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper,Coupon item) {
        double money = Double.parseDouble(item.getMoney());

        // 标题
        helper.setText(R.id.title, String.format("%s", item.getTitle()));

        CheckBox cbCheck = helper.getView(R.id.cb_check);
        // Like the claim-list adapter, this field is overwritten on each bind and ends up holding
        // the last bound row's button.
        lingqu = helper.getView(R.id.choice);

        // The button is hidden here, yet the is_received styling below is still applied to it.
        lingqu.setVisibility(View.GONE);
        cbCheck.setVisibility(View.VISIBLE);

        // 选中状态
        cbCheck.setOnCheckedChangeListener(null);
        if (item.getIs_selected() == 1){
            cbCheck.setChecked(true);
        }else {
            cbCheck.setChecked(false);
        }



        // 标签
        switch (item.getUse_type()){
            // use_type "0", "1" and "2" share one label, and unhandled codes leave the label views
            // unchanged. A null use_type throws NullPointerException from the String switch.
            case "0":
            case "1":
            case "2":
                helper.setVisible(R.id.iv_good_picture, false);
                helper.setVisible(R.id.label, true);
                helper.setText(R.id.label, "满减券");
                break;
            case "4":
                helper.setVisible(R.id.iv_good_picture, false);
                helper.setVisible(R.id.label, true);
                helper.setText(R.id.label, "折扣券");
                break;
            case "5":
                helper.setVisible(R.id.iv_good_picture, false);
                helper.setVisible(R.id.label, true);
                helper.setText(R.id.label, "兑换券");
                break;
        }

        // 内容
        helper.setText(R.id.content,item.getDesc());

        // 使用时间
        helper.setText(R.id.time, String.format("%s——%s", item.getUse_start_time(),item.getUse_end_time()));


        // 是否是已领取： 1已领取
        if (item.getIs_received() == 1){
            // Each branch sets all four properties of the hidden button, so neither state leaks
            // into a recycled row.
            lingqu.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_bg_white_border_e9e9e9));
            lingqu.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
            lingqu.setText("已领取");
            lingqu.setClickable(false);
        }else {
            lingqu.setBackground(mContext.getResources().getDrawable(R.drawable.button_buy));
            lingqu.setTextColor(mContext.getResources().getColor(R.color.white));
            lingqu.setText("立即领取");
            lingqu.setClickable(true);
        }

        // 选中状态变化事件
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //接口回调
                Log.e(TAG, "CouponPopuWindowAdapter:  cbCheck.setOnCheckedChangeListener-----2" );

                // Checking reports this row's coupon id, and unchecking reports an empty string.
                // The listener therefore sees each change in turn: for example, checking coupon A
                // and then unchecking it delivers A and then "".
                if (pop_position > 0) {
                    if (isChecked) {
                        receiveOnClickListener.receive(item.getCoupon_id());
                    }else{
                        receiveOnClickListener.receive("");
                    }
                }
            }
        });
    }
}
