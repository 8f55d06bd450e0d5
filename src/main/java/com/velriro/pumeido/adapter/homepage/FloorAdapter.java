/*
 * Shows themed-activity goods in a RecyclerView hosted by a fragment. The first eight positions
 * show a full goods card with a title, tag labels, prices and a rounded image, and position eight
 * and beyond switch to a second "more" area. The constructor copies the goods into the adapter's
 * own list and takes its Context from the fragment, and that Context is later used for the tag
 * drawables and the image transform. Taps go to an ItmeOnClickListener, which the host must set
 * before the user can tap, because both click handlers call it directly.
 */
package com.velriro.pumeido.adapter.homepage;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.ThematicActivitiesBeen;
import com.velriro.pumeido.ui.fragment.MainFragmentOne;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题列表
 */
public class FloorAdapter extends RecyclerView.Adapter<FloorAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * The adapter's own copy of the goods, filled once in the constructor, so later changes to the
     * caller's list are not seen here; getItemCount follows this list.
     */
    List<ThematicActivitiesBeen.Goods> list = new ArrayList<>();
    /**
     * Host fragment; it supplies the layout inflater, the Context, and the lifecycle that Glide
     * image requests are bound to.
     */
    MainFragmentOne fragment;
    private Context mContext;
    /**
     * Receives card and "more" taps; it stays null until setItmeOnClickListener is called.
     */
    ItmeOnClickListener itmeOnClickListener;


    public FloorAdapter(List<ThematicActivitiesBeen.Goods> floor, MainFragmentOne fragment) {
        if (list == null) {
            Log.e("FloorAdapter","集合返回为空：");
        }else {
            // The floor argument must be non-null, since addAll throws on null; its elements are
            // copied into this list by reference.
            list.addAll(floor);
            this.fragment = fragment;
            // Read once here, so the fragment must already be attached; onBindViewHolder uses this
            // Context for the tag drawables and the rounded-corner transform.
            mContext = this.fragment.getContext();
        }
    }




    /**
     * 点击事件设置
     *
     */
    public void setItmeOnClickListener(ItmeOnClickListener itmeOnClickListener) {
        // Replaces any earlier listener; set it before rows can be tapped, because the handlers
        // bound in onBindViewHolder call it without a null check.
        this.itmeOnClickListener = itmeOnClickListener;
        Log.e("","");
    }


    /**
     * 条目点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the host activity's inflater with attachToRoot false, since RecyclerView attaches
        // the row itself. The viewType argument is ignored, so every row shares the
        // itme_homepage_floor layout and relies on visibility toggles instead.
        View view = fragment.getActivity().getLayoutInflater().inflate(R.layout. itme_homepage_floor, viewGroup, false);
        return  new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        final ThematicActivitiesBeen.Goods floor = list.get(i);

        // Listeners are reattached on every bind, so a recycled row reports the goods_id and
        // item_id of the item now at this position, not the one it showed before.
        holder.llGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itmeOnClickListener.itmeOnClick(floor.getGoods_id(), floor.getItem_id());
            }
        });

        // The "more" area passes no item data to the listener.
        holder.llGooded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itmeOnClickListener.moreOnClick();
            }
        });


        //显示条目

        if (i<8) {
            // Positions 0 to 7 show the goods card and hide the "more" area; both visibilities are
            // set every time because a recycled row may arrive in either state.
            holder.llGooded.setVisibility(View.GONE);
            holder.llGood.setVisibility(View.VISIBLE);

            // Up to three tabs are shown, in order, in the red, green and yellow labels; with more
            // than three, only the first three appear. Example: two tabs with ids "3" and "1" give
            // the red label the fcd458 shape and the green label the ff9e8f shape, and hide the
            // yellow one.
            if (list.get(i).getTabs().size() < 1) {
                holder.tvLabelRed.setVisibility(View.GONE);
                holder.tvLabelGreen.setVisibility(View.GONE);
                holder.tvLabelYellow.setVisibility(View.GONE);
            } else if (list.get(i).getTabs().size() == 1) {
                holder.tvLabelRed.setVisibility(View.VISIBLE);
                holder.tvLabelGreen.setVisibility(View.GONE);
                holder.tvLabelYellow.setVisibility(View.GONE);
                holder.tvLabelRed.setText(list.get(i).getTabs().get(0).getTitle());

                // Tab ids "1", "2" and "3" each pick one background shape; any other id leaves the
                // label's current background, which may come from a recycled row.
                switch (list.get(i).getTabs().get(0).getTab_id()) {
                    case "1":
                        holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_ff9e8f_coner2));
                        break;
                    case "2":
                        holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_b4d45f_coner2));
                        break;
                    case "3":
                        holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_fcd458_coner2));
                        break;
                }
            } else if (list.get(i).getTabs().size() == 2) {
                holder.tvLabelRed.setText(list.get(i).getTabs().get(0).getTitle());
                holder.tvLabelGreen.setText(list.get(i).getTabs().get(1).getTitle());

                holder.tvLabelRed.setVisibility(View.VISIBLE);
                holder.tvLabelGreen.setVisibility(View.VISIBLE);
                holder.tvLabelYellow.setVisibility(View.GONE);

                switch (list.get(i).getTabs().get(0).getTab_id()) {
                    case "1":
                        holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_ff9e8f_coner2));
                        break;
                    case "2":
                        holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_b4d45f_coner2));
                        break;
                    case "3":
                        holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_fcd458_coner2));
                        break;
                }

                switch (list.get(i).getTabs().get(1).getTab_id()) {
                    case "1":
                        holder.tvLabelGreen.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_ff9e8f_coner2));
                        break;
                    case "2":
                        holder.tvLabelGreen.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_b4d45f_coner2));
                        break;
                    case "3":
                        holder.tvLabelGreen.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_fcd458_coner2));
                        break;
                }
            } else {
                // Three or more tabs: indices 0 to 2 exist here because the size checks above
                // ruled out zero, one and two tabs.
                holder.tvLabelRed.setText(list.get(i).getTabs().get(0).getTitle());
                holder.tvLabelGreen.setText(list.get(i).getTabs().get(1).getTitle());
                holder.tvLabelYellow.setText(list.get(i).getTabs().get(2).getTitle());

                holder.tvLabelGreen.setVisibility(View.VISIBLE);
                holder.tvLabelRed.setVisibility(View.VISIBLE);
                holder.tvLabelYellow.setVisibility(View.VISIBLE);

                switch (list.get(i).getTabs().get(0).getTab_id()) {
                    case "1":
                        holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_ff9e8f_coner2));
                        break;
                    case "2":
                        holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_b4d45f_coner2));
                        break;
                    case "3":
                        holder.tvLabelRed.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_fcd458_coner2));
                        break;
                }

                switch (list.get(i).getTabs().get(1).getTab_id()) {
                    case "1":
                        holder.tvLabelGreen.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_ff9e8f_coner2));
                        break;
                    case "2":
                        holder.tvLabelGreen.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_b4d45f_coner2));
                        break;
                    case "3":
                        holder.tvLabelGreen.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_fcd458_coner2));
                        break;
                }

                switch (list.get(i).getTabs().get(2).getTab_id()) {
                    case "1":
                        holder.tvLabelYellow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_ff9e8f_coner2));
                        break;
                    case "2":
                        holder.tvLabelYellow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_b4d45f_coner2));
                        break;
                    case "3":
                        holder.tvLabelYellow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_bg_fcd458_coner2));
                        break;
                }


            }


            // Shop price is hidden when empty; otherwise it is shown with a yuan sign, so "99"
            // becomes "￥99".
            if (StringUtils.isEmpty(floor.getShop_price())) {
                holder.tvOriginalPrice.setVisibility(View.GONE);
            } else {
                holder.tvOriginalPrice.setVisibility(View.VISIBLE);
                String formatTime = String.format("￥%s",  floor.getShop_price());
                holder.tvOriginalPrice.setText(formatTime);
            }
            // The exchange line combines cash and points: price "9.9" with integral "100" reads
            // "￥9.9+100积分". An empty exchange price hides the line even if points are set.
            if (!StringUtils.isEmpty(floor.getExchange_price())) {
                holder.tvPrice.setVisibility(View.VISIBLE);
                holder.tvPrice.setText(String.format("￥%s+%s积分", floor.getExchange_price(), floor.getExchange_integral()));
            } else {
                holder.tvPrice.setVisibility(View.GONE);
            }


            // An empty name skips setText, leaving whatever text the view already holds.
            if (!StringUtils.isEmpty(floor.getGoods_name())) {
                holder.tvtitle.setText(floor.getGoods_name());
            }
            // APPConfig.getBaseRequest turns the image path into the URL to load.
            // Glide.with(fragment) ties the request to the fragment's lifecycle, and
            // GlideRoundTransform rounds the corners.
            String url = APPConfig.getBaseRequest(floor.getOriginal_img());
            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(fragment), holder.ivPicture, url, new GlideRoundTransform(mContext));



        }else if (i==8){
                // Position 8 is the "more" tile: the goods card is hidden, but the ninth item's
                // image is still loaded into ivPicture.
                holder.llGooded.setVisibility(View.VISIBLE);
                holder.llGood.setVisibility(View.GONE);

            String url = APPConfig.getBaseRequest(floor.getOriginal_img());
            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(fragment), holder.ivPicture, url, new GlideRoundTransform(mContext));


        }else {
            // Positions after 8 show only the "more" area and load no image.
            holder.llGood.setVisibility(View.GONE);
            holder.llGooded.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The "more" tile at position 8 appears only when at least nine goods were passed in; with
        // eight or fewer, every row is a goods card.
        return list.size();
    }



    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat findViewById;
     * llGood is the goods card and llGooded is the "more" area.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llGooded, llGood;
        ImageView ivPictured, ivPicture;
        TextView tvtitle,  tvOriginalPrice,  tvPrice;
        FrameLayout frameLayout;
        TextView tvLabelRed;
        TextView tvLabelGreen;
        TextView tvLabelYellow;

        public ViewHolder(View itemView) {
            super(itemView);
            llGood =  (LinearLayout)itemView.findViewById(R.id.ll_good);
            llGooded = (LinearLayout)itemView.findViewById(R.id.ll_gooded);
            ivPictured = (ImageView) itemView.findViewById(R.id.iv_pictured);
            ivPicture = (ImageView) itemView.findViewById(R.id.iv_picture);
            tvtitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvOriginalPrice = (TextView) itemView.findViewById(R.id.tv_original_price);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvLabelRed = itemView.findViewById(R.id.tv_labelred);
            tvLabelGreen = itemView.findViewById(R.id.tv_labelgreen);
            tvLabelYellow = itemView.findViewById(R.id.tv_labelyellow);

        }
    }

    /**
     * Callbacks for the two tappable areas of a row: itmeOnClick receives the goods_id and item_id
     * of a card, and moreOnClick fires from the "more" area.
     */
    public interface ItmeOnClickListener{

        void itmeOnClick(String goods_id,String itmeid);
        void moreOnClick();

    }
}
