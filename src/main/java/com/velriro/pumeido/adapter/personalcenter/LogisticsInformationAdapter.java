/*
 * Binds each step of a parcel's tracking history. A row shows a state label and icon picked from
 * keywords in the step's text, the text itself, the step's date and time, and any phone number
 * found in the text. Numbers are found with a regex, and only 11-character matches are kept.
 * Tapping the phone line sends the displayed number, without its label, to the listener set with
 * setOnChildItemClickListener.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.model.LogisticsInformation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogisticsInformationAdapter extends BaseQuickAdapter<LogisticsInformation.ExpressBean, BaseViewHolder> {
    public LogisticsInformationAdapter(int layoutResId, @Nullable List<LogisticsInformation.ExpressBean> data) {
        super(layoutResId, data);
    }

    private OnChildItemClickListener onChildItemClick;

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClick) {
        this.onChildItemClick = onChildItemClick;
    }

    /**
     * Holds the last number shown by any row, and each bind that finds a number overwrites it.
     */
    String currentPhone = "";

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LogisticsInformation.ExpressBean item) {
        // Matches either a landline-like form or a mobile form. The landline form is "0", one
        // non-zero character, one or two digits, an optional dash and then seven or eight digits.
        // The mobile form is 13 or 15 followed by nine digits. For example, "13800000000" has 11
        // characters and is kept, while "010-12345678" has 12 and is dropped.
        String regex = "0[^0]\\d{1,2}[-]?\\d{7,8}|13\\d{9}|15\\d{9}";
        Pattern compile = Pattern.compile(regex);
        String status = item.getStatus();
        Matcher matcher = compile.matcher(status);
        String group = "";
        List<String> stringList = new ArrayList<>();
        while (matcher.find()) {
            // Each match is checked on its own, so every 11-character value is kept.
            group = matcher.group();
            if (group.length() == 11) {
                stringList.add(group);
            }
        }

        ImageView image = helper.getView(R.id.image);

        // Keywords are tested in this order, and the first one found wins. Dispatch text shows
        // 派送中, pickup shows 已揽件, signed-for shows 已签收, and anything else shows 运输中 with the
        // in-transit icon. Only the signed state uses the filled background.
        if (status.contains("派件")){
            helper.setText(R.id.state, "派送中");
            image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_deliver_invalid));
            image.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_frame_cccccc_corner50));
        }else if(status.contains("揽收")){
            helper.setText(R.id.state, "已揽件");
            image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_delivergoods_invalid));
            image.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_frame_cccccc_corner50));
        }else if(status.contains("签收")){
            helper.setText(R.id.state, "已签收");
            image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_complete));
            image.setBackground(mContext.getResources().getDrawable(R.drawable.shape_semicircle_solid_fc7362));
        }else{
            image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_transport_invalid));
            image.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_frame_cccccc_corner50));
            helper.setText(R.id.state, "运输中");
        }




        // The time is split by fixed positions: the first 10 characters are the date, and
        // everything from index 11 up to the trimmed length is the clock time. For example,
        // "YYYY-MM-DD hh:mm" gives "YYYY-MM-DD" and "hh:mm". The trimmed value must have at least
        // 11 characters, or substring throws.
        String rep = item.getTime().trim();
        String date = item.getTime().substring(0, 10);
        String time = item.getTime().substring(11, rep.length());

        helper.setText(R.id.content, status);

        // A step without a number shows none, not one a recycled view showed before.
        helper.setText(R.id.phone, "");
        if (stringList.size() > 0) {
            // Each kept number overwrites the text, so when several numbers are found the last one
            // is shown.
            for (int i = 0; i < stringList.size(); i++) {
                currentPhone = stringList.get(i);
                if (currentPhone.length() == 11) {
                    helper.setText(R.id.phone, String.format("联系方式：%s", currentPhone));
                }
            }
        }

        helper.setText(R.id.date, date);
        helper.setText(R.id.time, time);

        TextView phone = helper.getView(R.id.phone);

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = phone.getText().toString();
                // An empty line means no number was found, so no callback is made.
                if (!StringUtils.isEmpty(string)) {
                    // drop the 5-character label before the number
                    String substring = string.substring(5);
                    onChildItemClick.OnItemChild(substring);
                }
            }
        });
    }

    public interface OnChildItemClickListener {
        void OnItemChild(String phone);
    }
}
