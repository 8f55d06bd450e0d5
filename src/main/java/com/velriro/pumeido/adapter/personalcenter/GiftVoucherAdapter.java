/*
 * Binds each gift voucher to a card showing its title as the price line, its description, its
 * validity period and an optional new-user tag. It then styles the card and wires its use button
 * according to the use type. Types 0 and 2 show a scope label, types 1 and 4 show a goods
 * thumbnail, and type 5 shows an exchange label plus an expandable panel listing its goods images
 * in a nested list. The use button reports an id string and the type number to
 * onItemToUseClickListener, and which id is sent depends on the type.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.GiftVoucherList;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class GiftVoucherAdapter extends BaseQuickAdapter<GiftVoucherList, BaseViewHolder> {
    public GiftVoucherAdapter(int layoutResId, @Nullable List<GiftVoucherList> data) {
        super(layoutResId, data);
    }


    // Tabs that set no listener (used, expired) get one that does nothing.
    OnItemToUseClickListener onItemToUseClickListener = (goodsId, integer) -> { };

    public void setOnItemToUseClickListener(OnItemToUseClickListener onItemToUseClickListener) {
        this.onItemToUseClickListener = onItemToUseClickListener;
    }

    /**
     * Set to false when the details panel is expanded and to true when it is retracted.
     */
    boolean tag = false;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftVoucherList item) {

        TextView tvClassification = helper.getView(R.id.tv_classification);
        TextView tvNewPeople = helper.getView(R.id.tv_new_people);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTerm = helper.getView(R.id.tv_term);
        TextView tvToUse = helper.getView(R.id.tv_to_use);
        RecyclerView pictureList = helper.getView(R.id.picture_list);
        TextView tvRetract = helper.getView(R.id.tv_retract);
        ImageView ivThumbnail = helper.getView(R.id.iv_thumbnail);
        LinearLayout llDetails = helper.getView(R.id.ll_details);
        RelativeLayout itemLayout = helper.getView(R.id.itme);

        // This is a substring test, so any type value containing "4", such as "4" or "14", shows
        // the new-user tag.
        if (item.getType_value().contains("4")) {
            tvNewPeople.setVisibility(View.VISIBLE);
        } else {
            tvNewPeople.setVisibility(View.GONE);
        }

        // For example, a start of "A" and an end of "B" show as "A——B". Both values are shown as
        // given, with no date formatting.
        tvTerm.setText(String.format("%s——%s", item.getUse_start_time(), item.getUse_end_time()));
        tvPrice.setText(String.format("%s", item.getTitle()));
        // setTextSize with a plain number uses scaled pixels, so the price line is set to 20sp on
        // every bind.
        tvPrice.setTextSize(20);
        tvTitle.setText(String.format("%s", item.getDesc()));

        // The label, thumbnail and details panel start hidden, and each case below shows only what
        // its type needs. Because the panel is hidden here, a recycled card always starts
        // collapsed.
        tvClassification.setVisibility(View.GONE);
        ivThumbnail.setVisibility(View.GONE);
        llDetails.setVisibility(View.GONE);

        // Case 3 and unknown types set no tvToUse listener, so both click targets are cleared
        // first and a recycled view does not keep those of its last bound coupon.
        tvToUse.setOnClickListener(null);
        itemLayout.setOnClickListener(null);
        // The cases send different ids: 0 sends an empty string, 1 the goods id, 2 the category
        // id, and 4 and 5 the coupon id turned into text.
        switch (item.getUse_type()) {
            case 0:
                tvClassification.setText("全场\n通用");
                tvClassification.setVisibility(View.VISIBLE);
                tvToUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onItemToUseClickListener.goToUser("", 0);
                    }
                });
                break;
            case 1:
                ivThumbnail.setVisibility(View.VISIBLE);
                String baseRequest = APPConfig.getBaseRequest(item.getOriginal_img());
                // The thumbnail path goes through APPConfig.getBaseRequest before Glide loads it.
                GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), ivThumbnail, baseRequest);
                tvToUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onItemToUseClickListener.goToUser(item.getGoods_id(), 1);
                    }
                });
                break;
            case 2:
                tvClassification.setText("单类\n通用");
                tvClassification.setVisibility(View.VISIBLE);
                tvToUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemToUseClickListener.goToUser(item.getCate_id(), 2);
                    }
                });
                break;
            // Type 3, like any type not listed, shows no label or thumbnail, and its use button
            // does nothing when tapped.
            case 3:

                break;
            case 4:
                ivThumbnail.setVisibility(View.VISIBLE);
                String baseRequest1 = APPConfig.getBaseRequest(item.getOriginal_img());
                GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), ivThumbnail, baseRequest1);
                tvToUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onItemToUseClickListener.goToUser(item.getCoupon_id() + "", 4);
                    }
                });
                break;
            case 5:
                tvClassification.setText("兑换券");
                tvClassification.setVisibility(View.VISIBLE);
                // Only type 5 sets the item click; it is cleared before the switch for other types.
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llDetails.setVisibility(View.VISIBLE);
                        tag = false;
                    }
                });
                // A new picture adapter is built from the voucher's goods list on each bind, so
                // the nested list shows only this voucher's goods.
                GiftVoucherPictureAdapter giftVoucherPictureAdapter = new GiftVoucherPictureAdapter(R.layout.itme_my_gift_voucher_picture, (item.getGoods_list()));
                pictureList.setLayoutManager(new LinearLayoutManager(mContext));
                // Added on a view's first bind only, so a reused view keeps one divider.
                if (pictureList.getItemDecorationCount() == 0) {
                    pictureList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL));
                }
                pictureList.setAdapter(giftVoucherPictureAdapter);
                // Retract hides the panel again. The panel is also hidden on every rebind, so an
                // expanded panel does not stay open when a card scrolls away and back.
                tvRetract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llDetails.setVisibility(View.GONE);
                        tag = true;
                    }
                });
                tvToUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemToUseClickListener.goToUser(item.getCoupon_id() + "", 5);
                    }
                });
                break;
        }
    }

    public interface OnItemToUseClickListener {
        void goToUser(String goodsId, int integer);
    }
}
