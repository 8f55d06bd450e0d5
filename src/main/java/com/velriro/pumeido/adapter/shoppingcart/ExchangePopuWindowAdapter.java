/*
 * Shows exchange vouchers as checkable rows. convert sets the checkbox from is_selected and puts
 * the money in the title. It adds a fixed 兑换券 label, the name as content and the validity range,
 * then forwards check changes to ItemCheckedListener. The host registers the listener with
 * setItemCheckedListener before rows are toggled.
 */
package com.velriro.pumeido.adapter.shoppingcart;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.ExchangeList;

import java.util.List;

public class ExchangePopuWindowAdapter extends BaseQuickAdapter<ExchangeList, BaseViewHolder> {

    // Interface -- 选中

    ItemCheckedListener itemCheckedListener;
    public interface ItemCheckedListener {
        void Choice(String exchangeId,String name);
    }
    public void setItemCheckedListener(ItemCheckedListener itemCheckedListener) {
        this.itemCheckedListener = itemCheckedListener;
    }

    public ExchangePopuWindowAdapter(int layoutResId, @Nullable List<ExchangeList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper,ExchangeList item) {

        // The checkbox is the choice view, the same id that the change listener is attached to
        // below.
        CheckBox cbCheck = helper.getView(R.id.choice);

        // 选中状态
        cbCheck.setOnCheckedChangeListener(null);
        if (item.getIs_selected() == 1){
            cbCheck.setChecked(true);
        }else {
            cbCheck.setChecked(false);
        }

        // 标题
        helper.setText(R.id.title, item.getMoney());
        // The picture is hidden and the label shown because every row in this list carries the
        // same voucher label.
        helper.setVisible(R.id.iv_good_picture, false);
        helper.setVisible(R.id.label, true);
        helper.setText(R.id.label, "兑换券");

        // 内容
        helper.setText(R.id.content, item.getName());

        // 使用时间
        helper.setText(R.id.time, String.format("%s——%s", item.getUse_start_time(),item.getUse_end_time()));


        // 选中事件
        helper.setOnCheckedChangeListener(R.id.choice, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking passes the exchange id (through String.valueOf) together with the name.
                // Unchecking passes two empty strings in place of both.
                if (isChecked){
                    itemCheckedListener.Choice(String.valueOf(item.getExchange_id()),item.getName());
                }else {
                    itemCheckedListener.Choice("","");
                }
            }
        });

    }

}
