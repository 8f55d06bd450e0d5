/*
 * Binds addresses that fall outside the delivery range, filling each row the same way as the
 * active address list. Each row is drawn at 40% opacity with its default checkbox disabled. A tap
 * on the row opens a CommonTwoButtonDialog. Its right button calls reselectGoods on the listener
 * and then dismisses, while its left button only dismisses. The edit and delete views are looked
 * up but get no click handlers here, so the row tap is the only action. The listener must be set
 * before the right button is pressed.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.AddressListBeen;
import com.velriro.pumeido.ui.widget.dialog.CommonTwoButtonDialog;

import java.util.List;

/**
 * 失效地址
 */
public class AddressAdapter2 extends BaseQuickAdapter<AddressListBeen.OutRangeListBean, BaseViewHolder> {
    Context mContext;
    public AddressAdapter2(int layoutResId, @Nullable List<AddressListBeen.OutRangeListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext=mContext;
    }
    //创建接口回调
    private OnChildItemClickListener OnItemChild;
    public interface OnChildItemClickListener {
        void reselectGoods();
    }

    public void setOnChildItemClickListener(OnChildItemClickListener l) {
        OnItemChild = l;
    }
    /**
     * Shared across rows. Each row tap replaces it with a new dialog, and the button callback
     * dismisses whichever dialog the field holds at the moment of the press.
     */
    private CommonTwoButtonDialog dialog;
    private AlertDialog.Builder builder;
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AddressListBeen.OutRangeListBean item) {
        RelativeLayout parent = helper.getView(R.id.parent);
        CheckBox checkBox = helper.getView(R.id.cb_default);
        TextView tv_edit = helper.getView(R.id.tv_edit);
        TextView tv_phone = helper.getView(R.id.tv_phone);
        TextView tv_delete = helper.getView(R.id.tv_delete);
        //手机号
        tv_phone.setText(StringUtils.isEmptyValue(item.getMobile()));
        //姓名
        if (!StringUtils.isEmpty(item.getConsignee())) {
            helper.setText(R.id.tv_name,item.getConsignee());
        } else {
            helper.setText(R.id.tv_name,"");
        }
        //多级地址
        String address=String.format("%s  %s  %s",item.getProvince_name(),item.getCity_name(),item.getDistrict_name());
        final String Province_name;
        final String City_name;
        final String District_name;
        final String address_str;
        Province_name = item.getProvince_name();
        City_name = item.getCity_name();
        District_name = item.getDistrict_name();
        address_str = item.getAddress();

        if (!StringUtils.isEmpty(address)) {
            helper.setText(R.id.tv_address,address);
        } else {
            helper.setVisible(R.id.tv_address,false);
        }

        //详细地址
        if (!StringUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.tv_detailed_address,item.getAddress());
            // Shown again explicitly so that a recycled row hidden by an earlier item becomes
            // visible.
            helper.setVisible(R.id.tv_detailed_address,true);
        } else {
            helper.setVisible(R.id.tv_detailed_address,false);
        }

        //1是默认地址
        if (item.getIs_default().contains("1")) {
            helper.setVisible(R.id.tv_tagone, true);
            checkBox.setChecked(true);
        } else {
            helper.setVisible(R.id.tv_tagone, false);
            checkBox.setChecked(false);
        }
        // 标签数量
        if (item.getTabs() != null) {
            // Lists with two or more tabs hide the tag view.
            switch (item.getTabs().size()) {
                case 0:
                    helper.setVisible(R.id.tv_tagtwo, false);
                    break;
                case 1:
                    helper.setText(R.id.tv_tagtwo,item.getTabs().get(0).getName());
                    helper.setVisible(R.id.tv_tagtwo, true);
                    break;
                default:
                    helper.setVisible(R.id.tv_tagtwo, false);
                    break;
            }

        } else {
            helper.setVisible(R.id.tv_tagtwo, false);
        }
        //失效地址
        parent.setAlpha(0.4f);
        checkBox.setEnabled(false);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new CommonTwoButtonDialog(mContext);

                dialog.setTvTitleText("要取消此订单");
                dialog.setTvContentText("该商品不再配送范围内，请重新选择地址或商品");

                dialog.setBtLeftText("取消");
                dialog.setBtLeftTextColor(0xff666666);

                dialog.setBtRightText("重选商品");
                dialog.setBtRightTextColor(0xff3d81ff);

                dialog.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
                    @Override
                    public void onCommonButtonStatus(int status, String content) {
                            // Status 0 is the left button and only closes the dialog. Any other
                            // status counts as the right button, which calls reselectGoods before
                            // dismissing. The content argument is not used.
                            if (status == 0) {
                                dialog.dismiss();
                            } else {
                                OnItemChild.reselectGoods();
                                dialog.dismiss();
                            }
                    }
                });
                dialog.show();
            }
        });
    }
}
