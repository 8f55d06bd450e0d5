/*
 * Binds group-buying goods rows with name, remark, price, time range, shop price, remaining stock,
 * a rounded image and an animated progress bar. A tap on the row's parent layout goes to a
 * listener supplied by the host. That listener uses the OnItemChildClickListener interface
 * declared in this class, and it must be set before a row is tapped, since the click handler calls
 * it directly. Each bar stores its animator in a view tag, so a rebind cancels the earlier
 * animation.
 */
package com.velriro.pumeido.adapter.homepage;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.GroupBuying;
import com.velriro.pumeido.ui.widget.JinDuProgressBar;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class GroupBuyingAdapter extends BaseQuickAdapter<GroupBuying.GoodsList,BaseViewHolder> {

    /**
     * Resolves to the nested interface declared at the end of this class.
     */
    private OnItemChildClickListener onItemChildClickListener;


    public GroupBuyingAdapter(int layoutResId, @Nullable List<GroupBuying.GoodsList> data) {
        super(layoutResId, data);
    }


    //添加itemChild点击事件
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final GroupBuying.GoodsList item) {
        helper.setText(R.id.title, StringUtils.isEmptyValue(item.getGoods_name()));
        helper.setText(R.id.remark,StringUtils.isEmptyValue(item.getGoods_remark()));
        // The exchange integral decides the price format. Below 1, such as "0", shows cash only,
        // as "￥12"; otherwise price "12" with integral "50" reads "￥12+50积分". The integral must be
        // a numeric string for parseDouble.
        if(Double.parseDouble(item.getExchange_integral())<1.0){
            String formatTime = String.format("￥%s", item.getExchange_price());
            helper.setText(R.id.price, formatTime);
        }else {
            String formatTime = String.format("￥%s+%s积分", item.getExchange_price(),item.getExchange_integral());
            helper.setText(R.id.price, formatTime);
        }

        // Only start_time is checked, and the end time is printed as it is after the long dash.
        // getGroup_buy() must return an object here and at the stock and percent reads below.
        if(item.getGroup_buy().getStart_time()!=null){
            String formatTime =String.format("%s——%s", item.getGroup_buy().getStart_time(),item.getGroup_buy().getEnd_time());
            helper.setText(R.id.tv_time, formatTime);
        }else {
            helper.setText(R.id.tv_time, "");

        }
        helper.setText(R.id.original_price,StringUtils.isEmptyValue(item.getShop_price()));
        // Remaining stock is shown as "仅剩下N份", so 3 gives "仅剩下3份".
        String formatTime =String.format("仅剩下%s份",item.getGroup_buy().getStore_count());
        helper.setText(R.id.surplus,formatTime );

        ImageView mImageView = (ImageView) helper.getView(R.id.picture);
        String url = APPConfig.getBaseRequest(item.getOriginal_img());
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext),mImageView, url, new GlideRoundTransform(mContext));

        //详情
        RelativeLayout parent=(RelativeLayout)helper.getView(R.id.parent);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item id is converted with String.valueOf to fit the listener's two-string
                // signature.
                onItemChildClickListener.OnGoToDetails(item.getGoods_id(),String.valueOf(item.getItem_id()));
            }
        });

        final JinDuProgressBar jindu=(JinDuProgressBar)helper.getView(R.id.progress);
        // Scaled the same way as the row's percent: "0.8" becomes 80, and the bar then animates
        // toward 80 of 100 over 1000 ms.
        int current= (int) (Double.parseDouble(item.getGroup_buy().getNum_percent())*100);
        jindu.post(new Runnable() {
            @Override
            public void run() {
                // Cancel the animator left by a previous bind of this recycled bar, so two
                // animations do not write progress at once.
                Object previous = jindu.getTag(R.id.progress);
                if (previous instanceof ValueAnimator) {
                    ((ValueAnimator) previous).cancel();
                }
                ValueAnimator animator = ValueAnimator.ofFloat(0,1);
                jindu.setTag(R.id.progress, animator);
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();

                        float progress = current*value;
                        jindu.setCurrentProgress(progress,100);
                    }
                });

                animator.start();
            }
        });


    }

    //定义点击接口
    public interface OnItemChildClickListener {
        void OnGoToDetails(String string,String itme);
    }
}
