/*
 * Fills BaseQuickAdapter product rows from RecommendModel items. Each row gets remark, name, shop
 * price, a ¥-prefixed market price, an optional pv line and a fixed ¥ mark. The original image is
 * then loaded through Glide into a plain ImageView, with a FilletTransformation passed along to
 * each load. One transformation is built in the constructor and reused for every row. Glide
 * requests are scoped to the TestRecyclerFilletTransformActivity given there.
 */
package com.velriro.pumeido.adapter;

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
import com.velriro.pumeido.model.RecommendModel;
import com.velriro.pumeido.ui.activity.TestRecyclerFilletTransformActivity;
import com.velriro.pumeido.ui.widget.glidetransform.FilletTransformation;
import com.velriro.pumeido.utils.GlideImageLoadUtils;
import com.velriro.pumeido.utils.PriceTextFormatUtil;

import java.util.List;

public class TestRecyclerFilletTransformAdapter extends BaseQuickAdapter<RecommendModel, BaseViewHolder> {
    private TestRecyclerFilletTransformActivity mActivity;
    /**
     * All rows share this one instance, so no transformation is created per bind.
     */
    private FilletTransformation filletTransformation;

    public TestRecyclerFilletTransformAdapter(int layoutResId, @Nullable List<RecommendModel> data, TestRecyclerFilletTransformActivity activity) {
        super(layoutResId, data);
        mActivity = activity;
        filletTransformation = new FilletTransformation(10, true, false);

    }

    /**
     * The base adapter calls this for each bound position. Every view is written on every call, so
     * recycled rows never show stale values.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecommendModel model) {

        // The remark is hidden when empty and shown otherwise. Both branches set visibility
        // because holders are reused across positions.
        if (StringUtils.isEmpty(model.getGoods_remark())) {
            holder.getView(R.id.tv_product_recy_home_itemv3_remark).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_product_recy_home_itemv3_remark).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_remark)).setText(StringUtils.isEmptyValue(model.getGoods_remark()));
        }
        ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_name)).setText(StringUtils.isEmptyValue(model.getGoods_name()));
        ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_shop_price)).setText(PriceTextFormatUtil.getInstance().subZeroAndDot(model.getShop_price()));

        ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_cost_price)).setText(String.format("%s%s", "¥", PriceTextFormatUtil.getInstance().subZeroAndDot(model.getMarket_price())));

        // The pv text appears only for a positive getIspv_diplay; zero or a negative value hides
        // the view. The text is the formatted getPv value followed by a space and "Exp".
        if (model.getIspv_diplay() > 0) {
            ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_pv)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_pv)).setText(String.format("%s %s", PriceTextFormatUtil.getInstance().subZeroAndDot(
                    String.valueOf(model.getPv())), "Exp"));

        } else {
            ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_pv)).setVisibility(View.GONE);

        }

        ((TextView) holder.getView(R.id.tv_product_recy_home_itemv3_moneyflage)).setText("¥");

        ImageView filletImageView = holder.getView(R.id.product_pic_imgv);

        // Unlike a bitmap load into a self-shaping view, this passes the shared transformation
        // with the request. The URL goes through returnHttpHttpsPrefixUrl first.
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mActivity),
                filletImageView, StringUtils.returnHttpHttpsPrefixUrl(model.getOriginal_img()), filletTransformation);

    }
}
