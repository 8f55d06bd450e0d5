/*
 * Shows one after-sale request: a status header, refund amounts, the reason, order data, the
 * product image and the voucher pictures, plus cancel and fill-in-shipping buttons. The row id
 * arrives as an intent extra in onCreate. Every onResume sends it as "return_id" through the
 * presenter's requestMap, and the loaded AfterSaleDetails enters through readRecommendUpdata. That
 * method stores details, type and status, and getStae then turns type and status into the header
 * text, colour and icon and decides which panels are visible. Both button listeners read details,
 * so they need a finished load.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.BackSaleAdapter;
import com.velriro.pumeido.adapter.personalcenter.PictureGroupAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.AfterSaleDetails;
import com.velriro.pumeido.persenter.personalcenter.BackSaleDetailsPersenter;
import com.velriro.pumeido.utils.DateUtil;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Descrpiton 售后售后退货详情
 */
public class BackSaleDetailsActivity extends BaseActivity<BackSaleDetailsActivity, BackSaleDetailsPersenter> implements View.OnClickListener {
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * Read once, when the activity object is constructed, from the application's user config;
     * initView calls getUser_id().equals on it, so both the login user and its id must be non-null
     * by then.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
    /**
     * Renders pictureList (the voucher pictures) in the three-column grid set up in initView.
     */
    PictureGroupAdapter pictureAdapter;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.rl_hander)
    RelativeLayout rl_hander;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.tv_return_position)
    TextView tvReturnPosition;
    @BindView(R.id.refund_amount)
    TextView RefundAmount;
    @BindView(R.id.coupon)
    TextView Coupon;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    BackSaleDetailsPersenter mpersenter;
    BackSaleAdapter adapter;

    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_electronic)
    TextView tv_electronic;
    @BindView(R.id.electronic_11)
    TextView electronic_11;
    @BindView(R.id.spec)
    TextView Spec;
    @BindView(R.id.cancel_apply)
    TextView cancel_apply;
    @BindView(R.id.fill_express)
    TextView fill_express;
    @BindView(R.id.name_shoujianren)
    TextView name_shoujianren;
    @BindView(R.id.phone_lianxi)
    TextView phone_lianxi;
    @BindView(R.id.address_dizhi)
    TextView address_dizhi;
    @BindView(R.id.picture_group)
    RecyclerView PictureGroup;
    @BindView(R.id.operation_button)
    LinearLayout operation_button;
    @BindView(R.id.jihui_dizhi)
    RelativeLayout jihui_dizhi;
    /**
     * Set by getStae and kept between loads, so a status that getStae does not match keeps the
     * previous text (null before any match).
     */
    String status_str;
    String type_str;
    /**
     * type and status are copied from details before getStae switches on them.
     */
    int type;
    int status;
    AfterSaleDetails details;
    /**
     * Row id received from the list screen; sent as "return_id" on every resume.
     */
    String goodid;
    List<String>pictureList=new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() returns null when the launching intent has no extras, so this screen must be
        // opened with the GOOD_ID bundle built in BackSaleActivity.
        goodid = getIntent().getExtras().getString(BackSaleActivity.GOOD_ID);

        setTitleHeader("退换售后");
        setImmersionBarTextDark(frameHeaderLayout, true);
        init();
    }

    @Override
    protected BackSaleDetailsPersenter createPresenter() {
        mpersenter = new BackSaleDetailsPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_after_sale;
    }

    @Override
    protected void initView() {
        pictureAdapter=new PictureGroupAdapter(R.layout.item_picture,pictureList);
        // Three columns: seven vouchers, for example, fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        PictureGroup.setLayoutManager(gridLayoutManager);
        PictureGroup.setAdapter(pictureAdapter);
        // When the logged-in user's id equals this fixed value, both the electronic label and its
        // amount are hidden; for every other user they stay visible.
        if (loginUserBean.getUser_id().equals("36410")){
            tv_electronic.setVisibility( View.GONE);
        electronic_11.setVisibility(View.GONE);
        }

        cancel_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // details stays null until the first load arrives, so a tap before then is ignored.
                if (details == null) {
                    return;
                }
                // The shared map is cleared first, so only "id" goes with the cancel; the next
                // onResume puts "return_id" back.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("id", String.valueOf(details.getReturn_id()));
                mpersenter.readRecommendcancelApply();


            }
        });

        fill_express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // The id comes from the loaded details, not from goodid, and is passed under the
                // key "return_id".
                bundle.putString("return_id", String.valueOf(details.getReturn_id()));
                startActivity(SubmitReturnsActivity.class, bundle);
                // Finishing this screen takes it off the back stack, so Back from
                // SubmitReturnsActivity goes to whatever was below it.
                finish();

            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back to the screen refetches the
        // data; the map is not cleared here, so after a cancel it still holds "id" as well.
        mpersenter.requestMap.put("return_id", goodid);
        mpersenter.readRecommend();




    }

    @Override
    public void initData() {

    }

    public void readRecommendUpdata(AfterSaleDetails data) {
        // Must be assigned before getStae runs, because the return and exchange branches read the
        // return contact, phone and address from details.
        details=data;
        // details are reloaded on every resume, so replace rather than append
        pictureList.clear();
        pictureList.addAll(details.getVoucher());
        type=details.getType();
        status=details.getStatus();
        pictureAdapter.notifyDataSetChanged();
        // getStae must run before state.setText, because it is what fills status_str.
        getStae();
        state.setText(status_str);
        // The header shows the verify time in dash format, while the apply time below uses the
        // year/month/day character format.
        String order_time = DateUtil.timedate(String.valueOf(data.getVerify_time()), "yyyy-MM-dd HH:mm");
        String apply_time = DateUtil.timedate(String.valueOf(data.getAddtime()), "yyyy年MM月dd日 HH:mm");
        DateUtil.timedate(String.valueOf(data.getRefund_time()), "yyyy年MM月dd日 HH:mm");

        time.setText(order_time);
        // A return price of 12.5, for example, shows as "¥12.5"; the same value also fills
        // RefundAmount and tvAmount, and Coupon shows return_integral.
        money.setText(String.format("¥%s", data.getReturn_price()));
        tvReturnPosition.setText(String.format("退回%s", data.getPay_name()));
        RefundAmount.setText(String.format("¥%s", data.getReturn_price()));
        electronic_11.setText(String.format("¥%s", data.getReturn_electronic()));
        Coupon.setText(String.format("¥%s", data.getReturn_integral()));
        tvReason.setText(String.format("退款原因：%s", data.getReturn_reason()));
        tvAmount.setText(String.format("退款金额：￥%s", data.getReturn_price()));
        tvNumber.setText(String.format("申请件数：%s", data.getGoods_num()));
        tvOrderNumber.setText(String.format("订单编号：%s", data.getOrder_sn()));
        tvApplyTime.setText(String.format("申请时间：%s", apply_time));
        AfterSaleDetails.OrderGoodsBean orderGoodsBean = data.getOrder_goods();
        // The image path goes through APPConfig.getBaseRequest before Glide loads it;
        // getOrder_goods() must be non-null.
        String ImgURL = APPConfig.getBaseRequest(orderGoodsBean.getOriginal_img());
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), picture, ImgURL);
        tvTitle.setText(StringUtils.isEmptyValue(orderGoodsBean.getGoods_name()));
        Spec.setText(StringUtils.isEmptyValue(orderGoodsBean.getSpec_key_name()));

    }

    /**
     * Runs two independent switches: type chooses the type label and the visibility of the
     * return-address panel and action buttons, and status chooses the header text, colour and
     * icon. For example, type 2 with status 1 gives " 等待商家换货" on an orange header with the waiting
     * icon.
     */
    public void getStae() {
        switch (type) {

            // Refund-only requests hide both the return-address panel and the action buttons.
            case 0:
                type_str = "仅退款";
                jihui_dizhi.setVisibility( View.GONE);
                operation_button.setVisibility( View.GONE);
                break;
            case 1:
                type_str = "退货退款";
                jihui_dizhi.setVisibility( View.VISIBLE);
                operation_button.setVisibility( View.VISIBLE);
                name_shoujianren.setText(String.format("收件人：%s", details.getReturn_contact()));
                phone_lianxi.setText(String.format("联系方式：%s", details.getReturn_mobile()));
                address_dizhi.setText(String.format("公司地址：%s", details.getReturn_address()));
                break;
            // Returns and exchanges both fill in the recipient, phone and address.
            case 2:
                type_str = "换货";
                jihui_dizhi.setVisibility( View.VISIBLE);
                operation_button.setVisibility( View.VISIBLE);
                name_shoujianren.setText(String.format("收件人：%s", details.getReturn_contact()));
                phone_lianxi.setText(String.format("联系方式：%s", details.getReturn_mobile()));
                address_dizhi.setText(String.format("公司地址：%s", details.getReturn_address()));
                break;
            // An unknown type leaves the visibility and type_str as they were.
            default:
                break;
        }

        switch (status) {

            case -2:
                status_str = " 用户已取消";
                rl_hander.setBackgroundColor(getResources().getColor(R.color.deep_green_b4d45f));
                image.setImageDrawable(getResources().getDrawable(R.drawable.cancel_icon));
                break;
            case -1:
                status_str = " 审核未通过";
                rl_hander.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                image.setImageDrawable(getResources().getDrawable(R.drawable.cancel_icon));
                break;
            case 0:
                status_str = " 审核中";
                rl_hander.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                image.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));
                break;
            case 1:
                // Status 1 depends on type: an exchange waits for the merchant and gets an orange
                // header, while any other type shows the refund in progress on green.
                if(type==2){
                    status_str = " 等待商家换货";
                    rl_hander.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                    image.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));
                }else {
                    status_str = " 商家正在退款";
                    rl_hander.setBackgroundColor(getResources().getColor(R.color.deep_green_a6e4b8));
                    image.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));
                }

                break;
            case 2:
                status_str = " 买家已发货";

                rl_hander.setBackgroundColor(getResources().getColor(R.color.deep_green_a6e4b8));
                image.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));


                break;
            case 3:
                status_str = "商家已收货";
                rl_hander.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                image.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));


                break;
            case 4:
                status_str = "换货完成";
                rl_hander.setBackgroundColor(getResources().getColor(R.color.deep_green_a6e4b8));
                image.setImageDrawable(getResources().getDrawable(R.drawable.icon_success_refund));
                break;
            case 5:
                status_str = "退款成功";
                rl_hander.setBackgroundColor(getResources().getColor(R.color.deep_green_a6e4b8));
                image.setImageDrawable(getResources().getDrawable(R.drawable.icon_success_refund));
                break;
            case 7:
                status_str = "等待买家退货";
                rl_hander.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                image.setImageDrawable(getResources().getDrawable(R.drawable.waitfor_icon));
                break;
            // Status 6, or any value not listed, leaves the text, colour and icon from the
            // previous load unchanged.
            default:
                break;

        }


    }


    @Override
    public void onClick(View v) {


    }


    @Override
    public void onRightTitlClick(View v) {

    }



}
