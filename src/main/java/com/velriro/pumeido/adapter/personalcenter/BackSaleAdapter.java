/*
 * Renders after-sale records. It turns the numeric return_type and return_status codes into one
 * combined state label and fills in the goods name, order number, spec, quantity and a circular
 * product image. Two buttons per row forward the record's return id to OnChildItemClickListener.
 * The label parts live in fields shared across binds, and each convert overwrites them before
 * building the state text.
 */
package com.velriro.pumeido.adapter.personalcenter;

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
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.BackSale;
import com.velriro.pumeido.ui.widget.glidetransform.GlideCircleTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class BackSaleAdapter extends BaseQuickAdapter<BackSale, BaseViewHolder> {
    public BackSaleAdapter(int layoutResId, @Nullable List<BackSale> data) {
        super(layoutResId, data);
    }

    /**
     * These fields are overwritten at the start of each convert. A type or status code with no
     * matching case leaves the text from the row bound before it.
     */
    String type_str, status_str;
    int type, status;
    private OnChildItemClickListener onItemChild;

    public interface OnChildItemClickListener {
        //删除
        void ButtonOneOnItemChild(String value);

        //售后进度
        void ButtonTwoOnItemChild(String value);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener l) {
        onItemChild = l;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BackSale item) {
        type = item.getReturn_type();
        status = item.getReturn_status();
        //退货状态 0 仅退款 1 退货退款 2 换货
        switch (type) {
            case 0:
                type_str = "仅退款";
                break;
            case 1:
                type_str = "退货退款";
                break;
            case 2:
                type_str = "换货";
                break;
        }

        //在这里根据状态判断
        // status  -2用户已取消,-1不同意,0待审核,1已通过,2已发货,3已收货,4换货完成,5退款完成,7等待用户退货
        if (status == 7) {
            status_str = "等待买家退货";
        } else {
            switch (status) {
                case -2:
                    status_str = " 用户已取消";
                    break;
                case -1:
                    status_str = " 审核未通过";
                    break;
                case 0:
                    status_str = " 审核中";
                    break;
                case 1:
                    // Status 1 also depends on the type. For example, type 1 with status 1 gives
                    // "退货退款  商家正在退款", with two spaces because the status text starts with its own
                    // space. Type 0 with status 5 gives "仅退款 退款成功", with one space.
                    if (type == 2) {
                        status_str = " 等待商家换货";
                    } else {
                        status_str = " 商家正在退款";
                    }
                    break;
                case 2:
                    status_str = " 买家已发货";
                    break;
                case 3:
                    status_str = "商家已收货";
                    break;
                case 4:
                    status_str = "换货完成";
                    break;
                case 5:
                    status_str = "退款成功";
                    break;
            }
        }

        //商品名称
        helper.setText(R.id.name, StringUtils.isEmptyValue(item.getGoods_name()));
        //订单编号
        helper.setText(R.id.order_number, String.format("订单编号:%s", item.getOrder_id()));
        //规格
        helper.setText(R.id.spec, StringUtils.isEmptyValue(item.getSpec_key_name()));
        //售后
        helper.setText(R.id.state, String.format("%s %s", type_str, status_str));
        //数量
        helper.setText(R.id.number, StringUtils.isEmptyValue(String.valueOf(item.getGoods_num())));
        //商品图片
        ImageView imageView = helper.getView(R.id.picture);
        // The value returned by APPConfig.getBaseRequest, not the raw original_img path, is what
        // gets loaded.
        String image = APPConfig.getBaseRequest(item.getOriginal_img());

        // Uses the base adapter's mContext for Glide, and GlideCircleTransform crops the bitmap to
        // a circle.
        GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(mContext), imageView, image, new GlideCircleTransform());

        TextView button1 = helper.getView(R.id.button1);
        TextView button2 = helper.getView(R.id.button2);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons pass the return id as a string; button1 deletes the request and
                // button2 shows after-sale progress.
                onItemChild.ButtonOneOnItemChild(String.valueOf(item.getReturn_id()));
            }

        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChild.ButtonTwoOnItemChild(String.valueOf(item.getReturn_id()));
            }
        });

    }
}
