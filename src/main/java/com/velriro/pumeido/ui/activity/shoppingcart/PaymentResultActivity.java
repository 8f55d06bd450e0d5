/*
 * Shows the outcome of paying for one order. The order id arrives in the launching intent under
 * CREATEORDER. initData hands it to the presenter as order_id and calls readRecommend, and
 * UpdatareadRecommend draws the result from an OrderPayStatus. That method first offers a coupon
 * dialog when a coupon was granted, then picks one of three layouts by pay status. The two buttons
 * either open the order's details with the same id or go back to MainActivity's first tab.
 */
package com.velriro.pumeido.ui.activity.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.shoppingcart.PaymentMethodAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.CreateOrder;
import com.velriro.pumeido.model.OrderPayStatus;
import com.velriro.pumeido.model.PaymentCode;
import com.velriro.pumeido.persenter.shoppingcart.PaymentResultPersenter;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.personalcenter.GiftVoucherActivity;
import com.velriro.pumeido.ui.activity.personalcenter.OrderDetailsActivity;
import com.velriro.pumeido.ui.widget.dialog.MemberPackageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 支付结果
 */
public class PaymentResultActivity extends BaseActivity<PaymentResultActivity, PaymentResultPersenter> implements View.OnClickListener {

    @BindView(R.id.look_order)
    TextView look_order;
    @BindView(R.id.back_home)
    TextView back_home;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.extract)
    TextView extract;
    @BindView(R.id.payfor)
    TextView payfor;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.rl_information)
    RelativeLayout rl_information;

    public static final String SOURCE = "SOURCE";
    public static final String SOURCE_KEY = "SOURCE_KEY";
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * Extra key for the order id string read in onCreate; the same value later goes out as
     * order_id for the request and ORDER_ID for the details screen.
     */
    public static final String CREATEORDER = "CREATEORDER";
    public static final String PAY_WECHAT = "weixinApp";
    public static final String PAY_ALI = "alipayApp";
    PaymentResultPersenter mpersenter;
    PaymentMethodAdapter adapter;
    List<CreateOrder.PaymentListBean> list = new ArrayList<>();
    String order;
    CreateOrder object;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before init() so order is already set for anything init() triggers; getString gives
        // null when the extra has no entry under this key.
        order=getIntent().getExtras().getString(CREATEORDER);
        init();
        setTitleHeader("支付结果");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_result;
    }

    @Override
    protected PaymentResultPersenter createPresenter() {
        // Kept in mpersenter as well as returned, so initData can write to its requestMap and call
        // readRecommend directly.
        mpersenter = new PaymentResultPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        // The extract label is always hidden on this screen; no code here turns it back on.
        extract.setVisibility(View.GONE);
        look_order.setOnClickListener(this);
        back_home.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Put before readRecommend is called, so the presenter's request map already holds the
        // order id when that call runs.
        mpersenter.requestMap.put("order_id", order);
        mpersenter.readRecommend();
    }

    /**
     * 界面控件响应
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_home:
                gotoHomePage();
                break;
            case R.id.look_order:
                // OrderDetailsActivity receives the same id under ORDER_ID, which is a different
                // key from the order_id used for the request.
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_ID",order);
                startActivity(OrderDetailsActivity.class,bundle);
                break;
        }
    }

    /**
     * 更新数据
     */
    public void UpdatareadRecommend( OrderPayStatus status) {
        // The coupon dialog does not depend on the pay status: it is shown whenever have_coupon is
        // 1, before the status branches below run, and its link opens GiftVoucherActivity.
        if (status.getCoupon().getHave_coupon()==1){
            String couponName = status.getCoupon().getCoupon_name();
            String cardName = status.getCoupon().getUser_type_name();
            MemberPackageDialog dialog = new MemberPackageDialog(  this,couponName,cardName);
            dialog.setOnShareProductListener(new MemberPackageDialog.OnShareProductListener(){
                @Override
                public void onPrivacyClick() {
                    startActivity(GiftVoucherActivity.class);
                }
            });
            dialog.show();
        }
        // Status 0 shows the failure icon and tips and hides the consignee block, and 1 shows the
        // paid details. Every other value, for example 2, falls to the refunded branch.
        if (status.getPay_status() == 0){
            image.setImageDrawable( getResources().getDrawable(R.drawable.fail_icon));
            tips.setVisibility(View.VISIBLE);
            rl_information.setVisibility(View.GONE);
            result.setText("未支付");
        }else if (status.getPay_status() == 1){
            image.setImageDrawable(getResources().getDrawable(R.drawable.success_icon));
            tips.setVisibility(View.GONE);
            rl_information.setVisibility(View.VISIBLE);
            name.setText(StringUtils.isEmptyValue(status.getConsignee()));
            // The phone text is left as it was when the mobile is empty.
            if (!StringUtils.isEmpty(status.getMobile())) {
                // mask digits 4 to 7 of the mobile number
                String mobile = status.getMobile();
                // For example, 12345678901 gives 123 + **** + 8901, that is 123****8901.
                String phon = mobile.substring(0, 3) + "****" + mobile.substring(7);
                phone.setText(phon);
            }
            // Province, city, district and street are joined with single spaces after the 地址：
            // label.
            String Address = String.format("地址：%s %s %s %s", status.getProvince_name(), status.getCity_name(),
                    status.getDistrict_name(), status.getAddress());
            address.setText(Address );
            // The amount is appended as it is after 实付：¥, with no rounding or decimal formatting.
            String order_amout="实付：¥" + status.getOrder_amount();
            payfor.setText(order_amout);
            result.setText("已支付");
        }else {
            // Refunded orders reuse the success icon but hide both the tips and the consignee
            // block.
            image.setImageDrawable(getResources().getDrawable(R.drawable.success_icon));
            tips.setVisibility(View.GONE);
            rl_information.setVisibility(View.GONE);
            result.setText("已退款");
        }
    }

    public void gotoHomePage(){
        Intent intent = new Intent(PaymentResultActivity.this, MainActivity.class);
        // selectIndex 0 asks MainActivity to open its first tab.
        intent.putExtra("selectIndex", 0);
        startActivity(intent);
    }

    public void  UpDataGotoPay(PaymentCode code){}
}
