/*
 * Binds each saved shipping address into a list row and forwards taps on that row to one
 * OnChildItemClickListener. convert fills in the name, phone, joined province/city/district text,
 * detailed address, default marker and at most one tab label. It then attaches four click
 * handlers, each capturing the item bound in that call. Delete goes through a confirmation
 * AlertDialog built from mContext before the listener hears of it. A tap on the row passes the
 * address parts out as the chosen address. The listener must be set through
 * setOnChildItemClickListener before any row is tapped, since every handler calls it directly.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.content.Context;
import android.content.DialogInterface;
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

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressListBeen.AddressList, BaseViewHolder> {
    Context mContext;
    /**
     * The Context given here is the one the delete confirmation dialog is built with.
     */
    public AddressAdapter(int layoutResId, @Nullable List<AddressListBeen.AddressList> data, Context mContext) {
        super(layoutResId, data);
        this.mContext=mContext;
    }
    //创建接口回调
    private OnChildItemClickListener OnItemChild;
    /**
     * The default, delete and edit callbacks get only the address id. OnItemChildChoice gets the
     * full set of address fields so the caller can use them without another lookup.
     */
    public interface OnChildItemClickListener {
        void OnItemChildDefault(String value);
        void OnItemChildDelete(String value);
        void OnItemChildEdit(String value);
        void OnItemChildChoice(String Province_name,String City_name,String District_name,String address_str,
                               String Consignee,String Mobile,String Address_id,int Address_price);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener l) {
        OnItemChild = l;
    }
    private AlertDialog.Builder builder;
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AddressListBeen.AddressList item) {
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
        // These are final locals because the row-click listener created later in this call
        // captures them.
        final String Province_name;
        final String City_name;
        final String District_name;
        final String address_str;
        Province_name = item.getProvince_name();
        City_name = item.getCity_name();
        District_name = item.getDistrict_name();
        address_str = item.getAddress();

        // The format always inserts four separator spaces, so address is never the empty string,
        // even when all three names are empty.
        if (!StringUtils.isEmpty(address)) {
            helper.setText(R.id.tv_address,address);
        } else {
            helper.setVisible(R.id.tv_address,false);
        }

        //详细地址
        if (!StringUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.tv_detailed_address,item.getAddress());
            // Visibility is set back to true because a recycled row view may have been hidden by
            // an earlier item with no detailed address.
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
                    // With exactly one tab, its name is shown. A null list or an empty list takes
                    // one of the hidden branches.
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

        //默认选项
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the address id is reported here. The checked state is set again from item
                // data the next time this row is bound.
                OnItemChild.OnItemChildDefault(item.getAddress_id());
            }
        });
        //编辑
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnItemChild.OnItemChildEdit(item.getAddress_id());
            }
        });
        //删除
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The builder is stored in the shared field and rebuilt on every delete tap, so
                // the field holds only the builder of the latest dialog.
                builder = new AlertDialog.Builder(mContext)
                        .setMessage("要删除所选地址吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button forwards the delete; the negative
                                // button just dismisses.
                                OnItemChild.OnItemChildDelete(item.getAddress_id());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        //发送给Activity
        parent.setOnClickListener(new View.OnClickListener() {
            // The last argument is passed as 0 on every selection made from this list.
            @Override
            public void onClick(View view) {
                //在这里完成传值
                OnItemChild.OnItemChildChoice(Province_name,City_name,District_name,address_str,
                        item.getConsignee(),item.getMobile(),item.getAddress_id(),0);
            }
        });
    }
}
