/*
 * Binds flash-sale goods rows: the name, a price that adds the points part only when the integral
 * is positive, a rounded image, and a sold-out state that shows an overlay and switches the
 * purchase button's background.
 */
package com.velriro.pumeido.adapter.homepage;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.SeckillData;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * name: SeckillAdapter
 */

public class SeckillAdapter extends BaseQuickAdapter<SeckillData.GoodsList, BaseViewHolder>{
    public SeckillAdapter(int layoutResId, @Nullable List<SeckillData.GoodsList> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SeckillData.GoodsList item) {
        helper.setText(R.id.tv_name,item.getGoods_name());
        RelativeLayout iv_sold_out = helper.getView(R.id.iv_sold_out);
        // Integer.parseInt throws NumberFormatException on a null or non-numeric integral, so this
        // field has to hold a whole number. Example: "0" gives "￥12.5", "30" gives "￥12.5+30积分".
        int integral = Integer.parseInt(item.getExchange_integral());
        String price=integral>0 ? String.format("￥%s+%s积分",item.getExchange_price(),item.getExchange_integral()):String.format("￥%s",item.getExchange_price());
        helper.setText(R.id.tv_price,price);
        final String url = APPConfig.getBaseRequest(item.getOriginal_img());

        ImageView imageView = helper.getView(R.id.iv_picture);
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), imageView,
                url, new GlideRoundTransform(mContext));

        // Only a sold_out of zero counts as available; any other value takes the sold-out branch.
        // Both branches set the overlay background's alpha to 0, so that background stays fully
        // transparent in either state.
        if(item.getSold_out() == 0){
            helper.setVisible(R.id.iv_sold_out,false);
            iv_sold_out.getBackground().setAlpha(0);
            helper.setBackgroundRes(R.id.tv_purchase, R.drawable.shape_semicircle_solid_fc7362);
        }else {
            helper.setBackgroundRes(R.id.tv_purchase, R.drawable.shape_rectangle_solid);
            iv_sold_out.getBackground().setAlpha(0);
            helper.setVisible(R.id.iv_sold_out,true);
        }

    }
}
