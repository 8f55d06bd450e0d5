/*
 * Fills BaseQuickAdapter product rows from RecommendModel items. On each bind, convert sets
 * remark, name, shop price, a ¥-prefixed market price, an optional pv line and a fixed ¥ mark,
 * then loads the product image into a FilletImageView through Glide. Glide requests are tied to
 * the PreloadRecyclerViewActivity passed in, so loading follows that activity's lifecycle. The
 * layout given to the constructor must contain every view id that convert looks up.
 */
package com.velriro.pumeido.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.RecommendModel;
import com.velriro.pumeido.ui.activity.PreloadRecyclerViewActivity;
import com.velriro.pumeido.ui.widget.FilletImageView;
import com.velriro.pumeido.utils.GlideImageLoadUtils;
import com.velriro.pumeido.utils.PriceTextFormatUtil;

import java.util.List;

public class PreLoadRecyclerAdapter extends BaseQuickAdapter<RecommendModel, BaseViewHolder> {
    /**
     * In the code shown, this is used only to scope Glide requests to this activity.
     */
    private PreloadRecyclerViewActivity mActivity;

    public PreLoadRecyclerAdapter(int layoutResId, @Nullable List<RecommendModel> data, PreloadRecyclerViewActivity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    /**
     * The base adapter calls this for each bound position. Each view is set in both branches of
     * its condition, so a recycled row keeps nothing from its previous item.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecommendModel model) {

        // Rows are recycled, so the remark must be set to GONE or VISIBLE on every bind. Setting
        // it in only one branch would leave another item's state showing.
        if (StringUtils.isEmpty(model.getGoods_remark())) {
            holder.getView(R.id.tv_product_recy_home_itemv3_remark).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_product_recy_home_itemv3_remark).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_remark)).setText(StringUtils.isEmptyValue(model.getGoods_remark()));
        }
        ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_name)).setText(StringUtils.isEmptyValue(model.getGoods_name()));
        ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_shop_price)).setText(PriceTextFormatUtil.getInstance().subZeroAndDot(model.getShop_price()));

        ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_cost_price)).setText(String.format("%s%s", "¥", PriceTextFormatUtil.getInstance().subZeroAndDot(model.getMarket_price())));

        // The pv line shows only when getIspv_diplay is positive; zero or a negative value hides
        // it. getPv goes through String.valueOf and subZeroAndDot, and the result is joined to
        // "Exp" with a space.
        if (model.getIspv_diplay() > 0) {
            ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_pv)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_pv)).setText(String.format("%s %s", PriceTextFormatUtil.getInstance().subZeroAndDot(
                    String.valueOf(model.getPv())), "Exp"));

        } else {
            ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_pv)).setVisibility(View.GONE);

        }

        ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_moneyflage)).setText("¥");

        FilletImageView filletImageView = holder.getView(R.id.product_pic_imgv);

        // The image URL is passed through returnHttpHttpsPrefixUrl first, then requested as a
        // bitmap into the FilletImageView.
        GlideImageLoadUtils.getInstance().displayImageAsBitmap(Glide.with(mActivity),
                filletImageView, StringUtils.returnHttpHttpsPrefixUrl(model.getOriginal_img()));

    }
}
