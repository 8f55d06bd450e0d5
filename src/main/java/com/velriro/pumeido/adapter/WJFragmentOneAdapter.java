/*
 * Shows recommended products in a RecyclerView and reports taps on a row to an optional listener.
 * onBindViewHolder fills the holder's cached views from the RecommendModel at the position. It
 * then sets the adapter itself as click listener on product_item_layout and stores the model as
 * that view's tag. onClick reads the tag back, so a tap delivers the model last bound to that row,
 * and forwards it to OnForYouRecommendListener when one is set. With no listener set, taps do
 * nothing.
 */
package com.velriro.pumeido.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.RecommendModel;
import com.velriro.pumeido.ui.widget.FilletImageView;
import com.velriro.pumeido.utils.GlideImageLoadUtils;
import com.velriro.pumeido.utils.PriceTextFormatUtil;

import java.util.List;

public class WJFragmentOneAdapter extends RecyclerView.Adapter<WJFragmentOneAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * This holds the list passed to the constructor; getItemCount and onBindViewHolder read it
     * directly on each call.
     */
    List<RecommendModel> recommendModelList;
    private Activity mActivity;
    /**
     * Stays null until setOnForYouRecommendListener is called, so onClick checks it before use.
     */
    private OnForYouRecommendListener onForYouRecommendListener;

    public void setOnForYouRecommendListener(OnForYouRecommendListener onForYouRecommendListener) {
        this.onForYouRecommendListener = onForYouRecommendListener;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the row container registers this adapter as listener, so any other id is ignored.
        if (i == R.id.product_item_layout) {
            // onBindViewHolder refreshes the tag on every bind, so it holds the model currently
            // shown in this recycled row.
            RecommendModel recommendModel = (RecommendModel) v.getTag();
            if (onForYouRecommendListener != null) {
                onForYouRecommendListener.onForYouRecommend(recommendModel);
            }

        }
    }

    public interface OnForYouRecommendListener {
        void onForYouRecommend(RecommendModel model);
    }

    //被构造函数
    public WJFragmentOneAdapter(List<RecommendModel> catergoryTabInfoModels, Activity context) {
        recommendModelList = catergoryTabInfoModels;
        mActivity = context;

    }


    //得到一个ViewHolder来装载每个item的布局
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so RecyclerView can attach it itself.
        View view = mActivity.getLayoutInflater().inflate(R.layout.product_recy_home_itemv3, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecommendModel tagInfoModel = recommendModelList.get(position);
        // Visibility is set in both branches so a reused holder cannot keep the previous item's
        // remark state.
        if (StringUtils.isEmpty(tagInfoModel.getGoods_remark())) {
            holder.tvRemark.setVisibility(View.GONE);
        } else {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(StringUtils.isEmptyValue(tagInfoModel.getGoods_remark()));
        }
        holder.tvGoodsName.setText(StringUtils.isEmptyValue(tagInfoModel.getGoods_name()));

        holder.tvShopPrice.setText(PriceTextFormatUtil.getInstance().subZeroAndDot(tagInfoModel.getShop_price()));
        // Only market price carries the ¥ prefix in its own text. Shop price is set bare, and
        // tvMoneyflage gets a separate ¥.
        holder.tvMarketPrice.setText(String.format("%s%s", "¥", PriceTextFormatUtil.getInstance().subZeroAndDot(tagInfoModel.getMarket_price())));

        // pv shows only for a positive getIspv_diplay. Its text is the formatted getPv value, a
        // space, then "Exp".
        if (tagInfoModel.getIspv_diplay() > 0) {
            holder.tvPv.setVisibility(View.VISIBLE);
            holder.tvPv.setText(String.format("%s %s", PriceTextFormatUtil.getInstance().subZeroAndDot(
                    String.valueOf(tagInfoModel.getPv())), "Exp"));

        } else {
            holder.tvPv.setVisibility(View.GONE);
        }

        holder.tvMoneyflage.setText("¥");
        GlideImageLoadUtils.getInstance().displayImageAsBitmap(Glide.with(mActivity),
                holder.filletImageView, StringUtils.returnHttpHttpsPrefixUrl(tagInfoModel.getOriginal_img()));
        // Listener and tag are set on every bind because holders move between positions. A stale
        // tag would report a former item on tap.
        holder.linearLayout.setOnClickListener(this);
        holder.linearLayout.setTag(tagInfoModel);

    }

    @Override
    public int getItemCount() {
        return recommendModelList.size();
    }

    /**
     * Each row view is looked up once per holder. An id missing from product_recy_home_itemv3
     * leaves its field null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        FilletImageView filletImageView;
        TextView tvRemark;
        TextView tvGoodsName;
        TextView tvShopPrice;
        TextView tvMarketPrice;
        TextView tvPv;
        TextView tvMoneyflage;

        public ViewHolder(View view) {
            super(view);
            linearLayout = view.findViewById(R.id.product_item_layout);
            filletImageView = view.findViewById(R.id.product_pic_imgv);
            tvRemark = view.findViewById(R.id.tv_product_recy_home_itemv3_remark);
            tvGoodsName = view.findViewById(R.id.tv_product_recy_home_itemv3_name);
            tvShopPrice = view.findViewById(R.id.tv_product_recy_home_itemv3_shop_price);
            tvMarketPrice = view.findViewById(R.id.tv_product_recy_home_itemv3_cost_price);
            tvPv = view.findViewById(R.id.tv_product_recy_home_itemv3_pv);

            tvMoneyflage = view.findViewById(R.id.tv_product_recy_home_itemv3_moneyflage);
        }
    }
}
