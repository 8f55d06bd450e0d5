/*
 * Binds coupon cards with a claim button styled by the received flag, the coupon's target text,
 * and a percent label with an animated progress bar. Each card also shows a title, a description
 * and an optional label or thumbnail chosen by the coupon's use type. Tapping the claim button
 * marks that button as claimed at once and passes the coupon id to the OnClickListenerReceive set
 * through setOnClickListenerReceive. The bar's animator is kept as a tag on the bar, so a rebind
 * cancels the earlier run.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.VoucherCenter;
import com.velriro.pumeido.ui.widget.JinDuProgressBar;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class VoucherCenterAdapter extends BaseQuickAdapter<VoucherCenter, BaseViewHolder> {

    /**
     * Read inside the click handler, so it can be registered any time before a tap.
     */
    private OnClickListenerReceive receive;
    /**
     * Reassigned on every bind, so it holds the claim button of whichever row was bound most
     * recently.
     */
    public TextView tvToUse;

    public VoucherCenterAdapter(int layoutResId, @Nullable List<VoucherCenter> data) {
        super(layoutResId, data);
    }

    public void setOnClickListenerReceive(OnClickListenerReceive listenerReceive) {
        this.receive = listenerReceive;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoucherCenter item) {
        TextView tv_classification = helper.getView(R.id.tv_classification);
        TextView tv_reduction = helper.getView(R.id.tv_reduction);
        TextView tv_price = helper.getView(R.id.price);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView surplus = helper.getView(R.id.surplus);
        tvToUse = helper.getView(R.id.tv_to_use);
        JinDuProgressBar jinduprogressbar = helper.getView(R.id.jinduprogressbar);
        ImageView iv_thumbnail = helper.getView(R.id.iv_thumbnail);
        //设置领取
        if (item.getIs_received() == 0) {
            tvToUse.setBackground(mContext.getResources().getDrawable(R.drawable.button_buy));
            tvToUse.setText("立即领取");
        } else {
            tvToUse.setText("已领取");
            tvToUse.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_bg_white_border_e9e9e9));
        }
        //影响范围
        tv_title.setText(StringUtils.isEmptyValue(item.getTarget()));
        //设置总数
        if (item.getCreate_num() > 0) {
            // Percent is a fraction string, so "0.25" shows as 25%. Only "0" hides the label.
            if (!item.getPercent().equals("0")) {
                //计算百分比
                Double temporaries = Double.parseDouble(item.getPercent());
                // The fraction is scaled to a whole percent and rounded by %.0f, so "0.256" reads
                // "26%".
                surplus.setText(String.format("%.0f%%", temporaries * 100));
                surplus.setVisibility(View.VISIBLE);
                jinduprogressbar.setVisibility(View.VISIBLE);
            } else {
                surplus.setVisibility(View.GONE);
            }
        } else {
            // When create_num is 0 or less, both the bar and the label are hidden.
            jinduprogressbar.setVisibility(View.GONE);
            surplus.setVisibility(View.GONE);
        }
        // Both optional views are hidden before the switch, so a recycled card shows only what its
        // own use type turns on.
        iv_thumbnail.setVisibility(View.GONE);
        tv_classification.setVisibility(View.GONE);
        // Types 0 and 2 show a text label with a title size of 20. Types 4 and 5 show a label with
        // a smaller title size of 17. Type 1 shows the thumbnail instead of a label.
        switch (item.getUse_type()) {
            case 1:
                iv_thumbnail.setVisibility(View.VISIBLE);
                String imgUrl = APPConfig.getBaseRequest(item.getOriginal_img());
                tv_price.setTextSize(20);
                tv_price.setText(String.format("%s", item.getTitle()));
                tv_reduction.setText(StringUtils.isEmptyValue(item.getDesc()));
                GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), iv_thumbnail, imgUrl);
                break;
            case 0:
                tv_classification.setVisibility(View.VISIBLE);
                tv_classification.setText("全场\n通用");
                tv_price.setTextSize(20);
                tv_price.setText(String.format("%s", item.getTitle()));
                tv_reduction.setText(StringUtils.isEmptyValue(item.getDesc()));
                break;
            case 2:
                tv_classification.setVisibility(View.VISIBLE);
                tv_classification.setText("单类\n通用");
                tv_price.setTextSize(20);
                tv_price.setText(String.format("%s", item.getTitle()));
                tv_reduction.setText(StringUtils.isEmptyValue(item.getDesc()));
                break;
            case 4:
                tv_classification.setVisibility(View.VISIBLE);
                tv_classification.setText("折扣券");
                tv_price.setTextSize(17);
                tv_price.setText(String.format("%s", item.getTitle()));
                tv_reduction.setText(StringUtils.isEmptyValue(item.getDesc()));
                // imgUrl is the variable declared under case 1. Switch cases share one scope in
                // Java, so it can be assigned here even when case 1 did not run.
                imgUrl = APPConfig.getBaseRequest(item.getOriginal_img());
                GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), iv_thumbnail, imgUrl);
                break;
            case 5:
                tv_classification.setVisibility(View.VISIBLE);
                tv_classification.setText("兑换券");
                tv_price.setTextSize(17);
                tv_price.setText(String.format("%s", item.getTitle()));
                tv_reduction.setText(StringUtils.isEmptyValue(item.getDesc()));
                imgUrl = APPConfig.getBaseRequest(item.getOriginal_img());
                GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), iv_thumbnail, imgUrl);
                break;

        }
        tvToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新被点击的按钮本身，而不是最后绑定的那个
                TextView clicked = (TextView) v;
                clicked.setBackgroundResource(R.drawable.shape_rectangle_bg_white_border_e9e9e9);
                clicked.setText("已领取");
                // The button already shows the claimed state before the callback runs, whatever
                // the listener then does with the id.
                receive.Receive(String.valueOf(item.getCoupon_id()));

            }
        });
        //设置进度条
        int current = (int) (Double.parseDouble(item.getPercent()) * 100);
        // Posting runs the animation on the UI thread after this bind has returned.
        jinduprogressbar.post(new Runnable() {
            @Override
            public void run() {

                // The running animator is kept as a tag on the bar. A rebind of the same recycled
                // bar cancels the earlier animator instead of letting two animators write to it.
                Object previous = jinduprogressbar.getTag(R.id.jinduprogressbar);
                if (previous instanceof ValueAnimator) {
                    ((ValueAnimator) previous).cancel();
                }
                // The animated fraction runs from 0 to 1 over 1000 ms.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                jinduprogressbar.setTag(R.id.jinduprogressbar, valueAnimator);
                valueAnimator.setDuration(1000);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        // The fraction scales the target, so with current 40 at the halfway point
                        // the bar is set to 20 of 100.
                        value = current * value;
                        jinduprogressbar.setCurrentProgress(value, 100);

                    }
                });
                valueAnimator.start();
            }
        });
    }

    //内部接口的子控件点击事件监听
    public interface OnClickListenerReceive {
        void Receive(String coupon_id);
    }
}
