/*
 * Shows the payment options for one order, lets the user pick one, and hands the choice to the
 * Alipay or WeChat SDK. The order arrives either as a serialized CreateOrder in the intent, or
 * only as an order_sn that the presenter uses to request it. UpdatareadRecommend fills the list
 * and selects the first entry by default. Confirm sends order_id and pay_code through the
 * presenter, and UpDataGotoPay starts the matching SDK call on a new thread. A successful Alipay
 * result, or the delayed check from onResume, ends in orderPayStatus, which opens the result
 * screen.
 */
package com.velriro.pumeido.ui.activity.shoppingcart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.shoppingcart.PaymentMethodAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.CreateOrder;
import com.velriro.pumeido.model.PayResult;
import com.velriro.pumeido.model.PaymentCode;
import com.velriro.pumeido.persenter.shoppingcart.PaymentMethodPersenter;
import com.velriro.pumeido.ui.widget.dialog.CommonTwoButtonDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PaymentMethodActivity extends BaseActivity<PaymentMethodActivity, PaymentMethodPersenter>
        implements View.OnClickListener {

    /**
     * Intent extra key for the order number, used when no CreateOrder object is passed.
     */
    public static final String ORDER_SN = "order_sn";
    public static final String SOURCE = "SOURCE";
    public static final String SOURCE_KEY = "SOURCE_KEY";
    /**
     * Used both as the extra key for the incoming CreateOrder and as the key for the order id sent
     * to PaymentResultActivity.
     */
    public static final String CREATEORDER = "CREATEORDER";
    /**
     * Extra key whose value fills create_order. While create_order is non-empty, onResume
     * schedules no status check.
     */
    public static final String JUMP_POSITION = "create_order";
    /**
     * pay_code values that UpDataGotoPay compares against. Any other code reaches neither SDK.
     */
    public static final String PAY_ALI = "alipayApp";
    public static final String PAY_WECHAT = "weixinApp";
    /**
     * Message.what tag that marks an Alipay result posted to mHandler.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.confirm_payment)
    TextView confirmPayment;
    @BindView(R.id.parent)
    RelativeLayout parent;

    LoginUserBean loginUserBean;
    PaymentMethodAdapter adapter;
    public String order_sn;
    public String create_order;
    public String order_id;
    /**
     * Starts as the empty string, so the equals checks in UpDataGotoPay never see null. It is
     * replaced by the first payment code, then by each code the user taps.
     */
    public String pay_code = "";
    /**
     * Backs the adapter. UpdatareadRecommend only appends to it and never clears it.
     */
    List<CreateOrder.PaymentListBean> list = new ArrayList<>();
    PaymentMethodPersenter mpersenter;
    /**
     * Set from the intent in onCreate or by UpdatareadRecommend. The confirm click and
     * orderPayStatus both read its order id.
     */
    public CreateOrder object;
    /**
     * The delayed payment check that onResume last scheduled; onPause cancels it.
     */
    private Timer payStatusTimer;

    public PaymentMethodActivity() {
        // Reads the logged-in user when the activity object is constructed, before onCreate runs.
        loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Intent must carry extras, since a null Bundle would throw on the next line. The
        // fields are filled before init() so that the setup it runs can see them.
        Bundle extras = getIntent().getExtras();
        // May be null when the caller sent only order_sn. initData then takes the presenter path
        // instead.
        object = (CreateOrder) extras.getSerializable(CREATEORDER);
        order_sn = extras.getString(ORDER_SN);
        create_order = extras.getString(JUMP_POSITION);
        init();
        setTitleHeader("付款方式");
        setImmersionBarTextDark(frameHeaderLayout, true);
        // Pushes the content below the status bar by padding the root layout with the status bar's
        // height.
        parent.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    @Override
    protected PaymentMethodPersenter createPresenter() {
        // Keeps the presenter in mpersenter, because the request code below fills
        // mpersenter.requestMap directly.
        mpersenter = new PaymentMethodPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        if (object != null) {
            // Stores the order id on the shared login user object whenever a CreateOrder is
            // present.
            loginUserBean.setOther_data(object.getOrder_id());
        }
        confirmPayment.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (object != null) {
            UpdatareadRecommend(object);
        } else {
            //获取订单信息
            mpersenter.requestMap.clear();
            if (!StringUtils.isEmpty(order_sn)) {
                mpersenter.requestMap.put("order_sn", order_sn);
                mpersenter.readRecommend();
            } else {
                // With neither a CreateOrder nor an order_sn there is nothing to load, so the user
                // is asked to resubmit.
                ToastUtils.showNormalMessage("请重新提交");
            }


        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_method;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();

        // Example: a screen opened with create_order set skips this on its first resume. After a
        // WeChat payment sets create_order to null, the next resume, on returning from the WeChat
        // app, schedules the check.
        if (StringUtils.isEmpty(create_order)) {

            // The java.util.Timer runs orderPayStatus on its own background thread after 3000 ms,
            // not on the main thread. schedule returns immediately, so hideLoading follows
            // showLoading with no wait.
            final Timer timer = new Timer();
            payStatusTimer = timer;
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    orderPayStatus();
                    timer.cancel();
                }
            };
            timer.schedule(task, 3000);
        }
        hideLoading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A check not yet run is dropped while the screen is away; the next onResume schedules
        // it again.
        if (payStatusTimer != null) {
            payStatusTimer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_payment:
                // Without a loaded order there is nothing to pay. requestMap is not cleared here,
                // so keys added earlier, such as order_sn, are sent along.
                if (object == null) {
                    break;
                }
                mpersenter.requestMap.put("order_id", object.getOrder_id());
                mpersenter.requestMap.put("pay_code", pay_code);
                mpersenter.readRecommendPaymentCode();
                break;
        }

    }

    public void UpdatareadRecommend(CreateOrder object) {
        this.object = object;
        // With an empty payment list nothing is set up, and pay_code keeps its earlier value,
        // which is initially the empty string.
        if (object.getPayment_list().size() > 0) {
            pay_code = object.getPayment_list().get(0).getCode();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recycler.setLayoutManager(layoutManager);
            list.addAll(object.getPayment_list());
            // Only the first entry starts checked, matching pay_code set two lines above.
            for (int i = 0; i < list.size(); i++) {
                CreateOrder.PaymentListBean paymentListBean = list.get(i);
                if (i == 0) {
                    paymentListBean.setIschecked(true);
                } else {
                    paymentListBean.setIschecked(false);
                }
            }
            adapter = new PaymentMethodAdapter(R.layout.item_payment_method, list);
            adapter.setOnChildItemClickListener(new PaymentMethodAdapter.OnChildItemClickListener() {
                @Override
                public void OnItemChild(String pay_code) {
                    PaymentMethodActivity.this.pay_code = pay_code;
                    for (int i = 0; i < list.size(); i++) {
                        CreateOrder.PaymentListBean paymentListBean = list.get(i);
                        if (pay_code.equals(paymentListBean.getCode())) {
                            paymentListBean.setIschecked(true);
                        } else {
                            paymentListBean.setIschecked(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            recycler.setAdapter(adapter);
        }
    }

    public void UpDataGotoPay(PaymentCode object) {
        // The parameter object shadows the CreateOrder field here; the sign data comes from the
        // PaymentCode response.
        if (pay_code.equals(PAY_ALI)) {
            final String orderInfo = object.getSign_code().getPayCode();   // 订单信息
            // PayTask.pay blocks until the Alipay flow finishes, so it runs on a new thread. Its
            // result string reaches the main thread through mHandler with what set to
            // SDK_PAY_FLAG.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PaymentMethodActivity.this);
                    String result = alipay.pay(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (pay_code.equals(PAY_WECHAT)) {
            final IWXAPI weixinAPI = WXAPIFactory.createWXAPI(this, null);
            Runnable wxRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq req = new PayReq();
                    req.appId = object.getSign_code().getAppid();
                    req.partnerId = object.getSign_code().getPartnerid();
                    req.prepayId = object.getSign_code().getPrepayid();
                    // The fixed package value that WeChat's app-pay request expects alongside the
                    // server-signed fields.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = object.getSign_code().getNoncestr();
                    req.timeStamp = object.getSign_code().getTimestamp();
                    req.sign = object.getSign_code().getPaySign();
                    weixinAPI.sendReq(req);
                }
            };
            Thread payThread = new Thread(wxRunnable);
            payThread.start();
            // Nulling create_order makes the next onResume schedule the delayed orderPayStatus
            // check, since WeChat reports nothing back to this screen directly.
            create_order = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Builds and shows a new dialog on every stop, unless the screen is closing.
        if (isFinishing()) {
            return;
        }
        final CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(this);
        dialog.setTvTitleText("确定放弃付款");
        dialog.setTvContentText("订单会保留1小时，请尽快支付");
        dialog.setBtRightText("继续支付");
        dialog.setBtLeftText("确定离开");
        dialog.setBtRightTextColor(getResources().getColor(R.color.blue_3D81FF));
        dialog.setBtLeftTextColor(getResources().getColor(R.color.gray_666666));
        dialog.setTvContentTextColor(getResources().getColor(R.color.black_333333));
        dialog.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
            @Override
            public void onCommonButtonStatus(int index, String text) {
                // Index 0 dismisses the dialog and finishes the activity. Any other index only
                // dismisses it.
                if (index == 0) {
                    dialog.dismiss();
                    finish();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    public void orderPayStatus() {
        // Does nothing while object is null. The bundle carries the order id string under
        // CREATEORDER, not the CreateOrder object, plus SOURCE_KEY mapped to "SOURCE".
        if (object != null) {
            Bundle bundle = new Bundle();
            bundle.putString(SOURCE_KEY, SOURCE);
            bundle.putSerializable(CREATEORDER, object.getOrder_id());
            startActivity(PaymentResultActivity.class, bundle);
            finish();
        }

    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (resultStatus.equals("9000")) {
                        orderPayStatus();
                    } else if(resultStatus.equals("8000")){
                        normalToast("正在支付");
                    } else if(resultStatus.equals("5000")){
                        normalToast("重复请求");
                    } else if(resultStatus.equals("4000")){
                        normalToast("订单支付失败");
                    }else if(resultStatus.equals("6001")){
                        normalToast("取消支付");
                    }else if(resultStatus.equals("6002")){
                        normalToast("取消支付");
                    }else if(resultStatus.equals("6004")){
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
