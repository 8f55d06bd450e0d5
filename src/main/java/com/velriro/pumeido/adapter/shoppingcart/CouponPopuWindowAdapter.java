/*
 * Renders coupons in a claim list where each row offers a 领取 button instead of a checkbox. convert
 * fills the title, type label, description and validity range (start and end joined as "A——B"). It
 * then styles the button from is_received and wires a click that reports the coupon id through
 * ReceiveOnClickListener. The host must register that listener with setOnReceiveOnClickListener
 * before any row is tapped.
 */
package com.velriro.pumeido.adapter.shoppingcart;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.Coupon;

import java.util.List;

public class CouponPopuWindowAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {
    private static final String TAG = "CouponPopuWindowAdapter";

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

    public CouponPopuWindowAdapter(int layoutResId, @Nullable List<Coupon> data, int pop_position) {
        super(layoutResId, data);
        this.pop_position = pop_position;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper,Coupon item) {
        double money = Double.parseDouble(item.getMoney());

        // 标题
        helper.setText(R.id.title, String.format("%s", item.getTitle()));

        CheckBox cbCheck = helper.getView(R.id.cb_check);
        // The public lingqu field is reassigned on every bind, so after binding it refers to the
        // button of whichever row was bound last.
        lingqu = helper.getView(R.id.choice);

        // The checkbox is hidden here, though its checked state below is still set from
        // is_selected.
        cbCheck.setVisibility(View.GONE);
        lingqu.setVisibility(View.VISIBLE);

        // 选中状态
        if (item.getIs_selected() == 1){
            cbCheck.setChecked(true);
        }else {
            cbCheck.setChecked(false);
        }



        // 标签
        switch (item.getUse_type()){
            // use_type "0", "1" and "2" share one label. Any other code, such as "3", leaves the
            // label and picture views as they were. A null use_type throws NullPointerException
            // from the String switch.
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
            // Both branches set background, text colour, text and clickability, so a recycled
            // button never keeps the look of the other state.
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

        // 领取按钮的点击事件
        lingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //接口回调
                Log.e(TAG, "CouponPopuWindowAdapter:  lingqu.setOnClickListener----1" );
                // The listener is notified first, and then the clicked view switches to the
                // received look on the spot. The item's is_received is not changed, so the next
                // bind of this row restyles the button from the item again.
                receiveOnClickListener.receive(item.getCoupon_id());
                v.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_bg_white_border_e9e9e9));
                ((TextView) v).setTextColor(mContext.getResources().getColor(R.color.gray_999999));
                ((TextView) v).setText("已领取");
                v.setClickable(false);
            }
        });
        // setOnClickListener makes the view clickable, so apply the received state again
        lingqu.setClickable(item.getIs_received() != 1);

    }

}
