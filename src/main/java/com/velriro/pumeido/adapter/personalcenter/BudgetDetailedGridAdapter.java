/*
 * Shows profit log entries as rows with title, time and amount. add_time is turned into a String
 * and formatted by DateUtil.timedate with the pattern "yyyy-MM-dd HH:mm:ss". Each shown value goes
 * through StringUtils.isEmptyValue first.
 */
package com.velriro.pumeido.adapter.personalcenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.MyProfit;
import com.velriro.pumeido.utils.DateUtil;

import java.util.List;

public class BudgetDetailedGridAdapter extends BaseQuickAdapter<MyProfit.LogListBean, BaseViewHolder> {
    public BudgetDetailedGridAdapter(int layoutResId, @Nullable List<MyProfit.LogListBean> data) {
        super(layoutResId, data);
    }
    private OnChildItemClickListener onItemChild;
    public interface OnChildItemClickListener {
        void OnItemChild(String value);
    }
    public void setOnChildItemClickListener(OnChildItemClickListener l) {
        onItemChild = l;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyProfit.LogListBean item) {
        helper.setText(R.id.mode, StringUtils.isEmptyValue(item.getTitle()));
        // add_time is converted with String.valueOf because timedate takes a string; the formatted
        // result is then passed through isEmptyValue.
        helper.setText(R.id.date, StringUtils.isEmptyValue(DateUtil.timedate(String.valueOf(item.getAdd_time()),"yyyy-MM-dd HH:mm:ss")));
        helper.setText(R.id.number, StringUtils.isEmptyValue(item.getAmount()));

    }

}
