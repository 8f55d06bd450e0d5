/*
 * Binds each recommended-goods record to a list row through BaseQuickAdapter, which calls convert
 * for every position with a possibly recycled view holder. convert fills in the name and a
 * combined cash-plus-points price. It shows up to three titles from getTabs in the tv_tag views
 * and up to three from getTags in the tv_tab views. It then loads the image with rounded corners
 * and wires the row's parent layout to the one listener given to setOnItemClickListener, which is
 * called directly when a row is tapped, so it has to be set before then.
 */
package com.velriro.pumeido.adapter.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.HomePageData;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * 推荐商品
 */
public class RecommendGoodsAdapter extends BaseQuickAdapter<HomePageData.RecommendGoods, BaseViewHolder> {
    /**
     * layoutResId is the row layout BaseQuickAdapter inflates for every item; data may be null, as
     * the annotation allows.
     */
    public RecommendGoodsAdapter(int layoutResId, @Nullable List<HomePageData.RecommendGoods> data) {
        super(layoutResId, data);
    }
    /**
     * Callback for a row tap, given the goods id and the item id as text.
     */
    public interface OnItemClickListener{
        void itemClick(String goodsId,String itemId);
    }
    /**
     * Shared by every row's click handler and read only when a tap happens, so it may be set after
     * binding but must be in place before the first tap.
     */
    OnItemClickListener OnItemClickListener;
    public void setOnItemClickListener(RecommendGoodsAdapter.OnItemClickListener onItemClickListener) {
        OnItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final HomePageData.RecommendGoods item) {
        // An empty name is written as an empty string rather than skipped, so a recycled row never
        // keeps the previous item's name.
        if(!StringUtils.isEmpty(item.getGoods_name())){
            helper.setText(R.id.tv_name,item.getGoods_name());
        }else {
            helper.setText(R.id.tv_name,"");
        }
        if(!StringUtils.isEmpty(item.getExchange_price())){
            // Only the price decides whether the line is shown; the integral is formatted as is.
            // Example: price "99" and integral "200" give "￥99+200积分".
            helper.setText(R.id.tv_price,String.format("￥%s+%s积分",item.getExchange_price(),item.getExchange_integral()));
        }else {
            helper.setText(R.id.tv_price,"");
        }
        // A null tab list hides ll_tags, the same as an empty list.
        if(item.getTabs() != null){
            // Each count sets the visibility of every tag view, because a recycled holder may have
            // hidden some of them for an earlier item; a list of more than three hides ll_tags
            // just as zero does.
            if(item.getTabs().size()==3){
                helper.setVisible(R.id.ll_tags, true);
                helper.setVisible(R.id.tv_tagone, true);
                helper.setVisible(R.id.tv_tagtwo, true);
                helper.setVisible(R.id.tv_tagthree, true);
                helper.setText(R.id.tv_tagone,item.getTabs().get(0).getTitle());
                helper.setText(R.id.tv_tagtwo,item.getTabs().get(1).getTitle());
                helper.setText(R.id.tv_tagthree,item.getTabs().get(2).getTitle());
            }else if(item.getTabs().size()==2){
                helper.setVisible(R.id.ll_tags, true);
                helper.setVisible(R.id.tv_tagone, true);
                helper.setVisible(R.id.tv_tagtwo, true);
                helper.setVisible(R.id.tv_tagthree, false);
                helper.setText(R.id.tv_tagone,item.getTabs().get(0).getTitle());
                helper.setText(R.id.tv_tagtwo,item.getTabs().get(1).getTitle());
            }else if(item.getTabs().size()==1){
                helper.setVisible(R.id.ll_tags, true);
                helper.setVisible(R.id.tv_tagone, true);
                helper.setVisible(R.id.tv_tagtwo, false);
                helper.setVisible(R.id.tv_tagthree, false);
                helper.setText(R.id.tv_tagone,item.getTabs().get(0).getTitle());
            }else {
                helper.setVisible(R.id.ll_tags, false);
            }
        }else {
            helper.setVisible(R.id.ll_tags, false);
        }

        // Same scheme as above, but getTags feeds the tv_tab views inside ll_tabs, while getTabs
        // fed the tv_tag views.
        if(item.getTags() != null){
            if(item.getTags().size()==3){
                helper.setVisible(R.id.ll_tabs, true);
                helper.setVisible(R.id.tv_tabone, true);
                helper.setVisible(R.id.tv_tabtwo, true);
                helper.setVisible(R.id.tv_tabthree, true);
                helper.setText(R.id.tv_tabone,item.getTags().get(0).getTitle());
                helper.setText(R.id.tv_tabtwo,item.getTags().get(1).getTitle());
                helper.setText(R.id.tv_tabthree,item.getTags().get(2).getTitle());
            }else if(item.getTags().size()==2){
                helper.setVisible(R.id.ll_tabs, true);
                helper.setVisible(R.id.tv_tabone, true);
                helper.setVisible(R.id.tv_tabtwo, true);
                helper.setVisible(R.id.tv_tabthree, false);
                helper.setText(R.id.tv_tabone,item.getTags().get(0).getTitle());
                helper.setText(R.id.tv_tabtwo,item.getTags().get(1).getTitle());
            }else if(item.getTags().size()==1){
                helper.setVisible(R.id.ll_tabs, true);
                helper.setVisible(R.id.tv_tabone, true);
                helper.setVisible(R.id.tv_tabtwo, false);
                helper.setVisible(R.id.tv_tabthree, false);
                helper.setText(R.id.tv_tabone,item.getTags().get(0).getTitle());
            }else {
                helper.setVisible(R.id.ll_tabs, false);
            }
        }else {
            helper.setVisible(R.id.ll_tabs, false);
        }

        ImageView ImageView = helper.getView(R.id.iv_picture);
        // The image path goes through APPConfig.getBaseRequest, and the result is what Glide
        // loads, with corners rounded by GlideRoundTransform.
        String url = APPConfig.getBaseRequest(item.getOriginal_img());
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), ImageView,
                url,new GlideRoundTransform(mContext));

        LinearLayout parent = helper.getView(R.id.parent);
        // A new listener replaces the old one on each bind, so the item it captures is the one
        // this row shows now.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id passes through unchanged; the item id is turned into its string
                // form.
                OnItemClickListener.itemClick(item.getGoods_id(),String.valueOf(item.getItem_id()));
            }
        });
    }
}
