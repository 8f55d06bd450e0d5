/*
 * Binds one row per delivery. The state label is chosen from the status code, followed by the
 * shipping name with its invoice number, the express object's status text and the goods picture.
 * The image path goes through APPConfig.getBaseRequest before Glide loads it.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.SeparateShipment;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class SeparateLogisticsAdapter extends BaseQuickAdapter<SeparateShipment.DeliveryBean, BaseViewHolder> {

    public SeparateLogisticsAdapter(int layoutResId, @Nullable List<SeparateShipment.DeliveryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SeparateShipment.DeliveryBean bean) {
        // Status codes "0" to "6" map to tracking states. Any other code clears the state text.
        switch (bean.getStatus()) {
            case "0":
                helper.setText(R.id.state, "快递揽件");
                break;
            case "1":
                helper.setText(R.id.state, "在途中");
                break;
            case "2":
                helper.setText(R.id.state, "正在派件");
                break;
            case "3":
                helper.setText(R.id.state, "已签收");
                break;
            case "4":
                helper.setText(R.id.state, "派送失败");
                break;
            case "5":
                helper.setText(R.id.state, "疑难件");
                break;
            case "6":
                helper.setText(R.id.state, "退件签收");
                break;
            default:
                helper.setText(R.id.state, "");
                break;
        }
        // The two values are joined by a full-width colon, so shipping name A and invoice number
        // 123 give "A：123".
        helper.setText(R.id.courier_number, String.format("%s：%s", bean.getShipping_name(), bean.getInvoice_no()));
        // This is the status text of the delivery's express object, separate from the status code
        // mapped above.
        helper.setText(R.id.content, bean.getExpress().getStatus());
        String imgUrl = APPConfig.getBaseRequest(bean.getOriginal_img());
        ImageView ivGoodsIcon = helper.getView(R.id.picture);
        // The goods image is loaded into the picture view on every bind, so a recycled row gets
        // the current delivery's picture.
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext), ivGoodsIcon, imgUrl);
    }

    //内部接口的子控件点击事件监听
    public interface OnChildItemClickListener {
        void OnItemChild(String id, String reason);
    }
}
