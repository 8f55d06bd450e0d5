/*
 * Lists the payment options of a CreateOrder, each row showing a name, an icon and a CheckBox. The
 * box's state comes from the item's isIschecked flag. When the user checks a box, the option's
 * code is passed to the OnChildItemClickListener. The adapter never changes the flags or unchecks
 * other rows itself, so the listener's owner must update the data and refresh the list.
 */
package com.velriro.pumeido.adapter.shoppingcart;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.CreateOrder;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class PaymentMethodAdapter extends BaseQuickAdapter<CreateOrder.PaymentListBean, BaseViewHolder> {
    /**
     * Must be set through setOnChildItemClickListener before any box can be checked, because the
     * check callback calls it without a null test.
     */
    private OnChildItemClickListener onItemChild;

    public PaymentMethodAdapter(int layoutResId, @Nullable List<CreateOrder.PaymentListBean> data) {
        super(layoutResId, data);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onItemChild) {
        this.onItemChild=onItemChild;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, CreateOrder.PaymentListBean item) {
        viewHolder.setText(R.id.name, StringUtils.isEmptyValue(item.getName()));
        final String url= APPConfig.getBaseRequest(item.getIcon());
        ImageView imageView=viewHolder.getView(R.id.picture);
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(mContext),imageView,url);
        CheckBox checkBox=viewHolder.getView(R.id.choice);
        // The state is restored from the model on every bind because row views are recycled.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isIschecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a change to checked is reported; unchecking a box calls nothing.
                if(b){
                    onItemChild.OnItemChild(item.getCode());
                }
            }
        });
    }

    public interface OnChildItemClickListener{
        void OnItemChild(String code);
    }
}
