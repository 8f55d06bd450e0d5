/*
 * Binds set-meal goods rows and sends two kinds of tap to one listener: the whole row for details
 * and the cart icon for the cart, both with the goods id and item id. convert first hides all six
 * label views and then shows as many as the tab and tag lists fill, up to three each. A list
 * longer than three leaves all of its views hidden. The price includes points only when the
 * integral parses above zero.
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
import com.velriro.pumeido.model.SetMeal;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

/**
 * name: SetMealAdapter
 */

public class SetMealAdapter extends BaseQuickAdapter<SetMeal.GoodsListBean, BaseViewHolder>{
    /**
     * Both click handlers call this at tap time without a check. setOnItemChildClickListener
     * overloads the BaseQuickAdapter method of the same name, and the argument's type picks which
     * one runs.
     */
    private SetMealAdapter.OnItemChildClickListener onItemChildClickListener;
    public interface OnItemChildClickListener{
        void OnGoToDetails(String goods_id, String item_id);
        void OnGoToCart(String goods_id, String item_id);
    }
    /**
     * layoutResId is the row layout inflated for each item; data may be null.
     */
    public SetMealAdapter(int layoutResId, @Nullable List<SetMeal.GoodsListBean> data) {
        super(layoutResId, data);
    }
    public void setOnItemChildClickListener(SetMealAdapter.OnItemChildClickListener onItemChildClickListener)
    {
        this.onItemChildClickListener = onItemChildClickListener;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SetMeal.GoodsListBean itemBean) {
        helper.setText(R.id.tv_name, StringUtils.isEmptyValue(itemBean.getGoods_name()));
        String CashPayment=String.format("￥%s",itemBean.getExchange_price());
        // Example: price "50" with integral "100" gives "￥50+100积分", while integral "0" falls back
        // to "￥50". parseInt throws on a null or non-numeric integral.
        String Integral_payment=Integer.parseInt(itemBean.getExchange_integral())>0 ? String.format("￥%s+%s积分",itemBean.getExchange_price(),itemBean.getExchange_integral()):CashPayment;
        helper.setText(R.id.tv_price,Integral_payment);
        ImageView ImageView = helper.getView(R.id.iv_picture);
       final String url = APPConfig.getBaseRequest(itemBean.getOriginal_img());
                GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext), ImageView,
                url,new GlideRoundTransform(mContext));
               //标签
        helper.setVisible(R.id.tv_tagone, false);
        helper.setVisible(R.id.tv_tagtwo, false);
        helper.setVisible(R.id.tv_tagthree, false);
        helper.setVisible(R.id.tv_tabone, false);
        helper.setVisible(R.id.tv_tabtwo, false);
        helper.setVisible(R.id.tv_tabthree, false);
       // All six label views were hidden just above, so each case only turns on the views it
       // fills; a count of zero or more than three falls to the empty default. getTabs must not be
       // null, since size() is called on it directly.
       switch (itemBean.getTabs().size()){
           case 1:
               helper.setText(R.id.tv_tagone,itemBean.getTabs().get(0).getTitle());
               helper.setVisible(R.id.tv_tagone, true);
               break;
           case 2:
               helper.setText(R.id.tv_tagone,itemBean.getTabs().get(0).getTitle());
               helper.setVisible(R.id.tv_tagone, true);
               helper.setText(R.id.tv_tagtwo,itemBean.getTabs().get(1).getTitle());
               helper.setVisible(R.id.tv_tagtwo, true);
               break;
           case 3:
               helper.setText(R.id.tv_tagone,itemBean.getTabs().get(0).getTitle());
               helper.setVisible(R.id.tv_tagone, true);
               helper.setText(R.id.tv_tagtwo,itemBean.getTabs().get(1).getTitle());
               helper.setVisible(R.id.tv_tagtwo, true);
               helper.setText(R.id.tv_tagthree,itemBean.getTabs().get(2).getTitle());
               helper.setVisible(R.id.tv_tagthree, true);
               break;
           default:
       }
        // Same pattern for getTags, which feeds the tv_tab views; as in the recommended-goods
        // rows, tabs go to tv_tag views and tags to tv_tab views.
        switch (itemBean.getTags().size()){
            case 1:
                helper.setText(R.id.tv_tabone,itemBean.getTags().get(0).getTitle());
                helper.setVisible(R.id.tv_tabone, true);
                break;
            case 2:
                helper.setText(R.id.tv_tabone,itemBean.getTags().get(0).getTitle());
                helper.setVisible(R.id.tv_tabone, true);
                helper.setText(R.id.tv_tabtwo,itemBean.getTags().get(1).getTitle());
                helper.setVisible(R.id.tv_tabtwo, true);
                break;
            case 3:
                helper.setText(R.id.tv_tabone,itemBean.getTags().get(0).getTitle());
                helper.setVisible(R.id.tv_tabone, true);
                helper.setText(R.id.tv_tabtwo,itemBean.getTags().get(1).getTitle());
                helper.setVisible(R.id.tv_tabtwo, true);
                helper.setText(R.id.tv_tabthree,itemBean.getTags().get(2).getTitle());
                helper.setVisible(R.id.tv_tabthree, true);
                break;
            default:
        }
        ImageView gotocart=helper.getView(R.id.gotocart);
        LinearLayout parent=helper.getView(R.id.parent);
        // Both listeners are replaced on every bind so they capture the item this row now shows.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.OnGoToDetails(itemBean.getGoods_id(),String.valueOf(itemBean.getItem_id()));
            }
        });
        gotocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClickListener.OnGoToCart(itemBean.getGoods_id(),String.valueOf(itemBean.getItem_id()));
            }
        });
    }
}
