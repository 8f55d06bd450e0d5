/*
 * Shows the details and current state of one after-sale request identified by return_id. It sends
 * return_id to the presenter, and when an AfterSaleDetails comes back through readRecommendUpdata
 * it fills in the goods, reason, contact, amount and up to three voucher photos. It then styles
 * the submission button and status banner from the numeric status. Tapping the button sends the
 * same request again with an extra id entry, and UpdatButton switches the button to a cancelled,
 * non-clickable state. The presenter is reached through mpersenter, which createPresenter sets.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.BackSaleAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.AfterSaleDetails;
import com.velriro.pumeido.persenter.personalcenter.ApplySuccessPersenter;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplySuccessActivity extends BaseActivity<ApplySuccessActivity, ApplySuccessPersenter> implements View.OnClickListener {
    /**
     * Assigned in createPresenter and used by initData and onClick, so it must be set before
     * initData runs.
     */
    ApplySuccessPersenter mpersenter;


    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    /**
     * Action button whose text and clickability are set by readRecommendUpdata and UpdatButton.
     */
    @BindView(R.id.submission)
    TextView submission;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.refund_amount)
    TextView refund_amount;


    @BindView(R.id.order_status)
    TextView order_status;
    @BindView(R.id.audit_duration)
    TextView audit_duration;
    @BindView(R.id.picture)
    ImageView picture;

    @BindView(R.id.status_icon)
    ImageView status_icon;

    @BindView(R.id.photo1)
    ImageView photo1;

    @BindView(R.id.photo2)
    ImageView photo2;
    @BindView(R.id.photo3)
    ImageView photo3;
    BackSaleAdapter adapter;

    List<String> list = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.spec)
    TextView spec;
    @BindView(R.id.rl_address) RelativeLayout rlAddress;
    @BindView(R.id.refund_reason)
    RelativeLayout RefundReason;

    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;


    @BindView(R.id.amount)
    RelativeLayout amount;

    @BindView(R.id.refund_title)
    TextView RefundTitle;


    @BindView(R.id.reason)
    TextView reason;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.address)
    TextView address;
    /**
     * Identifier read from the extras under the key return_id. It is sent as return_id on load,
     * and a button tap also sends it as id.
     */
    String return_id;
    /**
     * The same label strings that ApplyBackSaleActivity sends under TYPE_KEY when it starts
     * RefundServiceActivity.
     */
    public static final String TYPE_KEY = "TYPE_KEY";
    public static final String REFUND = "REFUND";
    public static final String EXCHANGE = "EXCHANGE";
    public static final String RETURN_GOODS = "RETURN_GOODS";
    // 类型
    String type;
    // 类型 0退款-售后 1退货-售后 2换货-售后
    String request_type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Extras must be present and carry return_id, and it has to be set before initData puts it
        // into the request map.
        return_id = bundle.getString("return_id");
        init();
        setTitleHeader("");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ApplySuccessPersenter createPresenter() {
        mpersenter = new ApplySuccessPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {

        submission.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mpersenter.requestMap.put("return_id", return_id);
        mpersenter.readRecommend();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_success;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submission:
                // Adds return_id under a second key, id, to the map that already carries return_id
                // from initData, then repeats the same readRecommend call. The id entry stays in
                // the map for any later call.
                mpersenter.requestMap.put("id", return_id);
                mpersenter.readRecommend();
                break;
        }
    }

    /**
     * Presenter callback in which model and its order goods must be non-null. Most text fields
     * pass through StringUtils.isEmptyValue, while the description and amount are formatted
     * straight from the model.
     */
    public void readRecommendUpdata(AfterSaleDetails model) {
        tvTitle.setText(StringUtils.isEmptyValue(model.getOrder_goods().getGoods_name()));

        spec.setText(StringUtils.isEmptyValue(model.getOrder_goods().getSpec_key_name()));
        order_status.setText(StringUtils.isEmptyValue(model.getReturn_title()));
        audit_duration.setText(String.format("%s", model.getReturn_desc()));
        reason.setText(StringUtils.isEmptyValue(model.getReturn_reason()));
        name.setText(StringUtils.isEmptyValue(model.getPay_name()));
        address.setText(StringUtils.isEmptyValue(model.getReturn_address()));
        // The amount is prefixed with the 退款金额 label and printed as the model returns it.
        refund_amount.setText(String.format("退款金额：%s", model.getReturn_price()));
        // Masks the mobile number by keeping characters 0-2 and 7-10 with four asterisks between
        // them, so 12345678901 shows as 123****8901. The value must be at least 11 characters
        // long, or substring throws.
        phone.setText(String.format("%s****%s",model.getReturn_mobile().substring(0,3),model.getReturn_mobile().substring(7,11)));

        // RefundTitle repeats the return reason already shown in reason.
        RefundTitle.setText(StringUtils.isEmptyValue(model.getReturn_reason()));

        String photo= "";

        // The voucher count decides how many of photo1 to photo3 get loaded, in list order, and
        // each path goes through APPConfig.getBaseRequest first. Any other count, including zero,
        // loads nothing, and the voucher list itself must be non-null.
        switch (model.getVoucher().size()) {
            case 1:
                photo= model.getVoucher().get(0);
                photo = APPConfig.getBaseRequest(photo);
                GlideImageLoadUtils.getInstance().
                        displayImage(Glide.with(this), photo1, photo);
                break;
            case 2:
                photo = model.getVoucher().get(0);

                photo = APPConfig.getBaseRequest(photo);
                GlideImageLoadUtils.getInstance().
                        displayImage(Glide.with(this), photo1, photo);

                photo = model.getVoucher().get(1);

                photo = APPConfig.getBaseRequest(photo);
                GlideImageLoadUtils.getInstance().
                        displayImage(Glide.with(this), photo2, photo);
                break;
            case 3:
                photo = model.getVoucher().get(0);

                photo = APPConfig.getBaseRequest(photo);
                GlideImageLoadUtils.getInstance().
                        displayImage(Glide.with(this), photo1, photo);

                photo = model.getVoucher().get(1);

                photo = APPConfig.getBaseRequest(photo);
                GlideImageLoadUtils.getInstance().
                        displayImage(Glide.with(this), photo2, photo);

                photo = model.getVoucher().get(2);

                photo = APPConfig.getBaseRequest(photo);
                GlideImageLoadUtils.getInstance().
                        displayImage(Glide.with(this), photo3, photo);
                break;
        }

        // Statuses without a case below, such as 6, keep this text.
        submission.setText("取消申请");
        /*
         * 审核状态 -2已取消 -1不同意 0待审核 1已通过 2已发货 3已完成(已收货) 4已换货 5已退款 6待退货 7待处理
         * */

        switch (model.getStatus()) {
            // Each status from -2 to 5, and 7, sets the button text and makes it non-clickable.
            // Statuses -2 and -1 use the cancel icon on an orange banner, 0 uses the waiting icon
            // on orange, 1 to 4 and 7 use a yellow banner, and 5 uses a green one with the success
            // icon.
            case -2:
                submission.setText("已取消服务");
                submission.setClickable(false);
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.cancel_icon));

                rlStatus.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                break;
            case -1:
                submission.setText("审核未通过");
                submission.setClickable(false);
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.cancel_icon));

                rlStatus.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                break;

            case 0:
                submission.setText("审核中");
                submission.setClickable(false);
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));
                rlStatus.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));

                break;

            case 1:
                submission.setText("商家正在退款");
                submission.setClickable(false);
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));
                rlStatus.setBackgroundColor(getResources().getColor(R.color.yellow_f7ac00));
                break;

            // Status 2 sets the banner colour but leaves status_icon as it was.
            case 2:
                submission.setText("买家已退货");
                submission.setClickable(false);
                rlStatus.setBackgroundColor(getResources().getColor(R.color.yellow_f7ac00));

                rlStatus.setBackgroundColor(getResources().getColor(R.color.yellow_f7ac00));
                break;

            case 3:
                submission.setText("商家已收货");
                submission.setClickable(false);
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));
                rlStatus.setBackgroundColor(getResources().getColor(R.color.yellow_f7ac00));
                break;

            case 4:
                submission.setText("换货完成");
                submission.setClickable(false);
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.in_icon));
                rlStatus.setBackgroundColor(getResources().getColor(R.color.yellow_f7ac00));
                break;

            case 5:
                submission.setText("退款成功");
                submission.setClickable(false);
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.retun_success_icon));
                rlStatus.setBackgroundColor(getResources().getColor(R.color.deep_green_a6e4b8));
                break;

            // Status 6, like any value outside -2 to 7, changes neither the button nor the banner.
            case 6:
                break;

            case 7:
                submission.setText("等待商家退款");
                submission.setClickable(false);
                status_icon.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));
                rlStatus.setBackgroundColor(getResources().getColor(R.color.yellow_f7ac00));
                break;

        }
        // The goods cover goes through APPConfig.getBaseRequest before Glide loads it into
        // picture.
        String cover = model.getOrder_goods().getOriginal_img();

        cover = APPConfig.getBaseRequest(cover);

        GlideImageLoadUtils.getInstance().
                displayImage(Glide.with(this), picture, cover);
    }

    /**
     * Puts the button into the same text and non-clickable state used for status -2.
     */
    public void UpdatButton() {
        submission.setText("已取消服务");
        submission.setClickable(false);
    }
}
