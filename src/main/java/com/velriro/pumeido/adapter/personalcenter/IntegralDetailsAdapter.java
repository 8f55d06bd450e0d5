/*
 * Shows one points-log entry per row: its title, the time it was added and the signed change in
 * pay points.
 */
package com.velriro.pumeido.adapter.personalcenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.IntegralDetails;
import com.velriro.pumeido.utils.DateUtil;

import java.util.List;

public class IntegralDetailsAdapter extends BaseQuickAdapter<IntegralDetails.AccountLog, BaseViewHolder> {
    public IntegralDetailsAdapter(int layoutResId, @Nullable List<IntegralDetails.AccountLog> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IntegralDetails.AccountLog item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // add_time is in seconds, and DateUtil.dataFomat gets milliseconds. For example, 60
        // becomes 60000, and the L suffix makes the product a long.
        helper.setText(R.id.tv_time, DateUtil.dataFomat(item.getAdd_time() * 1000L));
        // Only positive values get a "+": 30 shows "+30", while 0 and -20 show as "0" and "-20".
        if (item.getPay_points() > 0) {
            helper.setText(R.id.tv_number, "+" + item.getPay_points());
        } else {
            helper.setText(R.id.tv_number, "" + item.getPay_points());
        }

    }
}
