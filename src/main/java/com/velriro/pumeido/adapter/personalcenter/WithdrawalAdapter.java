/*
 * Binds one withdrawal record to each list row. convert looks up the state, mode, number and date
 * views and maps the status code to its label. It writes the bank name into a "提现到…" line and the
 * amount as plain text, and it formats the add time only when one is present. Rows come from the
 * list given to the constructor, and the layout must contain all four view ids.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.Withdrawal;
import com.velriro.pumeido.utils.DateUtil;

import java.util.List;

/**
 *status:"-1":审核不通过；"0":待审核；"1":待确认；"2":已到账；"3":转账失败
 */
public  class WithdrawalAdapter extends BaseQuickAdapter<Withdrawal.ListBean, BaseViewHolder>  {

    public WithdrawalAdapter(int layoutResId, @Nullable List<Withdrawal.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Withdrawal.ListBean item) {
        TextView state = helper.getView(R.id.state);
        TextView mode = helper.getView(R.id.mode);
        TextView number = helper.getView(R.id.number);
        TextView date = helper.getView(R.id.date);

        // A null status, or any code other than the five handled below, leaves the state text as
        // it was.
        if (item.getStatus() != null) {
            switch (item.getStatus()){
                case "-1":
                    state.setText("审核不通过");
                    break;
                case "0":
                    state.setText("待审核");
                    break;
                case "1":
                    state.setText("待确认");
                    break;
                case "2":
                    state.setText("已到账");
                    break;
                case "3":
                    state.setText("转账失败");
                    break;
            }
        }

        mode.setText(String.format("提现到%s", item.getBank_name()));
        number.setText(String.format("%s", item.getAmount()));
        // add_time is parsed as a long before DateUtil.format6 formats it, so a non-numeric value
        // throws NumberFormatException. A null value leaves the date text untouched.
        if (item.getAdd_time() != null)
            date.setText(DateUtil.format6(Long.parseLong(item.getAdd_time())));
    }

}
