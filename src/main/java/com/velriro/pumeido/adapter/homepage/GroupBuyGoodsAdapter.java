/*
 * Binds group-buy goods rows: text for name, stock, exchange price, shop price and end time, a
 * rounded image, and a progress bar that animates from zero to the item's sold percentage. Empty
 * text fields are written as empty strings, so reused rows are cleared. Each bar keeps its running
 * animator in a view tag, so a rebind cancels the old animation before starting another.
 */
package com.velriro.pumeido.adapter.homepage;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.HomePageData;
import com.velriro.pumeido.ui.widget.JinDuProgressBar;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * 团购商品
 *
 */
public class GroupBuyGoodsAdapter extends BaseQuickAdapter<HomePageData.GroupBuyGoods, BaseViewHolder> {

    /**
     * The same list reference that was handed to BaseQuickAdapter, not a copy.
     */
    List<HomePageData.GroupBuyGoods> data;

    public GroupBuyGoodsAdapter(int layoutResId, @Nullable List<HomePageData.GroupBuyGoods> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, final HomePageData.GroupBuyGoods item) {
        // Every layout position is bound, so a recycled holder never keeps a previous row's content.
        if (!StringUtils.isEmpty(item.getGoods_name())) {
            baseViewHolder.setText(R.id.tv_title, item.getGoods_name());
        } else {
            baseViewHolder.setText(R.id.tv_title,"");
        }
        // The store count is turned into a string first, then passed through
        // StringUtils.isEmptyValue before display.
        baseViewHolder.setText(R.id.tv_surplus, StringUtils.isEmptyValue(String.valueOf(item.getStore_count())));

        if (!StringUtils.isEmpty(item.getExchange_price())) {
            // Example: exchange price "9.9" and integral "100" read "￥9.9+100积分".
            String formatTime = String.format("￥%s+%s积分", item.getExchange_price(),item.getExchange_integral());
            baseViewHolder.setText(R.id.tv_price, formatTime);
        } else {
            baseViewHolder.setText(R.id.tv_price, "");
        }
        if (!StringUtils.isEmpty(item.getGoods_price())) {
            String formatTime = String.format("￥%s", item.getGoods_price());
            baseViewHolder.setText(R.id.tv_original_price, formatTime);
        } else {
            baseViewHolder.setText(R.id.tv_original_price,"");
        }
        if (!StringUtils.isEmpty(item.getEnd_time())) {
            // The end time is shown as given, followed by 结束.
            String formatTime = String.format("%s结束", item.getEnd_time());
            baseViewHolder.setText(R.id.tv_time, formatTime);
        } else {
            baseViewHolder.setText(R.id.tv_time, "");
        }
        ImageView iv_picture = (ImageView) baseViewHolder.getView(R.id.iv_picture);
        String url = APPConfig.getBaseRequest(item.getOriginal_img());
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), iv_picture, url, new GlideRoundTransform(mContext));

        final JinDuProgressBar jindu=(JinDuProgressBar)baseViewHolder.getView(R.id.jin_jinduprogressbar);
        // num_percent is a fraction string, scaled to a whole percentage and truncated, so "0.456"
        // gives 45. It must be numeric, since parseDouble throws on null or non-numeric text.
        int current= (int) (Double.parseDouble(item.getNum_percent())*100);
        // Posted to the view's message queue, so the animation starts on the UI thread after the
        // current binding pass.
        jindu.post(new Runnable() {
            @Override
            public void run() {
                // The bar's tag holds its last animator; cancelling it stops an animation from a
                // previous bind from overwriting the new progress on a recycled view.
                Object previous = jindu.getTag(R.id.jin_jinduprogressbar);
                if (previous instanceof ValueAnimator) {
                    ((ValueAnimator) previous).cancel();
                }
                ValueAnimator animator = ValueAnimator.ofFloat(0,1);
                jindu.setTag(R.id.jin_jinduprogressbar, animator);
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();

                        // The animated value runs from 0 to 1 over 1000 ms. With current 45, when
                        // the value reaches 0.5 the bar shows 22.5 of 100.
                        float progress = current*value;
                        jindu.setCurrentProgress(progress,100);
                    }
                });

                animator.start();
            }
        });



    }


}
