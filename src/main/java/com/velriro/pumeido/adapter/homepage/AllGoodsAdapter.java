/*
 * Binds a goods row: name, a price line of exchange price plus points, two rows of up to three
 * labels, and a rounded picture. The getTabs list fills ll_tags with tv_tagone to tv_tagthree, and
 * the getTags list fills ll_tabs with tv_tabone to tv_tabthree; both use the same size switch. An
 * empty name or price is set to an empty string rather than left alone, so a recycled row does not
 * show an earlier item's text.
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
import com.velriro.pumeido.model.AllGoodsBeen;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class AllGoodsAdapter extends BaseQuickAdapter<AllGoodsBeen.GoodsList, BaseViewHolder> {


    public AllGoodsAdapter(int layoutResId, @Nullable List<AllGoodsBeen.GoodsList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllGoodsBeen.GoodsList item) {

        if (!StringUtils.isEmpty(item.getGoods_name())){
            helper.setText(R.id.tv_name,item.getGoods_name());
        }else {
            helper.setText(R.id.tv_name,"");
        }
        if (!StringUtils.isEmpty(item.getExchange_price())){
            // Example: exchange price 9.90 and exchange integral 100 give ￥9.90+100积分; only the
            // price is checked for emptiness before formatting.
            helper.setText(R.id.tv_price,String.format("￥%s+%s积分",item.getExchange_price(),item.getExchange_integral()));
        }else {
            helper.setText(R.id.tv_price,"");
        }

        LinearLayout tagsLayout = helper.getView(R.id.ll_tags);
        //商品标签
        if (item.getTabs()!=null){

            // This hides an empty list early, and the size switch below hides it again through its
            // final branch.
            if (item.getTabs().size()<1){
                tagsLayout.setVisibility(View.GONE);
            }

            // One to three tabs are shown; four or more hide the row like an empty list. Each size
            // branch sets every label's visibility so recycled rows don't keep stale labels.
            if (item.getTabs().size()==3){
                tagsLayout.setVisibility(View.VISIBLE);
                // ll_tags is shown both through the view reference and through helper.setVisible;
                // both target the same view.
                helper.setVisible(R.id.ll_tags,true);
                helper.setVisible(R.id.tv_tagone,true);
                helper.setVisible(R.id.tv_tagtwo,true);
                helper.setVisible(R.id.tv_tagthree,true);
                // Titles are read at indexes 0 to 2, which this branch's size check keeps in
                // range.
                helper.setText(R.id.tv_tagone,item.getTabs().get(0).getTitle());
                helper.setText(R.id.tv_tagtwo,item.getTabs().get(1).getTitle());
                helper.setText(R.id.tv_tagthree,item.getTabs().get(2).getTitle());
            }else if (item.getTabs().size()==2){
                tagsLayout.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.ll_tags,true);
                helper.setVisible(R.id.tv_tagone,true);
                helper.setVisible(R.id.tv_tagtwo,true);
                helper.setVisible(R.id.tv_tagthree,false);
                helper.setText(R.id.tv_tagone,item.getTabs().get(0).getTitle());
                helper.setText(R.id.tv_tagtwo,item.getTabs().get(1).getTitle());

            }else if(item.getTabs().size()==1){
                tagsLayout.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.ll_tags,true);
                helper.setVisible(R.id.tv_tagone,true);
                helper.setVisible(R.id.tv_tagtwo,false);
                helper.setVisible(R.id.tv_tagthree,false);
                helper.setText(R.id.tv_tagone,item.getTabs().get(0).getTitle());
            } else {//0
                // Only the container is hidden here; the inner label views keep their last state
                // but are not seen while ll_tags is gone.
                tagsLayout.setVisibility(View.GONE);
                helper.setVisible(R.id.ll_tags,false);
            }


        } else {
            // A null list hides the group without touching the inner labels.
            tagsLayout.setVisibility(View.GONE);
        }

        // The same switch as above, applied to getTags and the ll_tabs views; no list size beyond
        // three is shown here either.
        LinearLayout tabsLayout = helper.getView(R.id.ll_tabs);

        if (item.getTags()!=null){
            if (item.getTags().size()<1){
                tabsLayout.setVisibility(View.GONE);
            }


            if (item.getTags().size()==3){
                tabsLayout.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.ll_tabs,true);
                helper.setVisible(R.id.tv_tabone,true);
                helper.setVisible(R.id.tv_tabtwo,true);
                helper.setVisible(R.id.tv_tabthree,true);
                helper.setText(R.id.tv_tabone,item.getTags().get(0).getTitle());
                helper.setText(R.id.tv_tabtwo,item.getTags().get(1).getTitle());
                helper.setText(R.id.tv_tabthree,item.getTags().get(2).getTitle());
            }else if (item.getTags().size()==2){
                tabsLayout.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.ll_tabs,true);
                helper.setVisible(R.id.tv_tabone,true);
                helper.setVisible(R.id.tv_tabtwo,true);
                helper.setVisible(R.id.tv_tabthree,false);
                helper.setText(R.id.tv_tabone,item.getTags().get(0).getTitle());
                helper.setText(R.id.tv_tabtwo,item.getTags().get(1).getTitle());
            }else if(item.getTags().size()==1){
                tabsLayout.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.ll_tabs,true);
                helper.setVisible(R.id.tv_tabone,true);
                helper.setVisible(R.id.tv_tabtwo,false);
                helper.setVisible(R.id.tv_tabthree,false);
                helper.setText(R.id.tv_tabone,item.getTags().get(0).getTitle());
            } else {//==0
                tabsLayout.setVisibility(View.GONE);
                helper.setVisible(R.id.ll_tabs,false);
            }

        } else {
            // A null tags list hides ll_tabs only; the inner tab views are left as they were.
            tabsLayout.setVisibility(View.GONE);
        }


        ImageView pictutre = helper.getView(R.id.iv_picture);
        // The original_img value is turned into a full URL by APPConfig.getBaseRequest before
        // Glide loads it with GlideRoundTransform rounding.
        String url = APPConfig.getBaseRequest(item.getOriginal_img());
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage( Glide.with(mContext),
                pictutre, url, new GlideRoundTransform(mContext)
        );

    }







}
