/*
 * Lets a logged-in user recharge. It shows balances loaded by the presenter and, on confirm,
 * checks the login snapshot, whether a payment password is set, and that the amount is a whole
 * multiple of 100. A valid amount opens a password popup, and the entered password and the amount
 * go into the presenter's requestMap before readRecommend2 is called. initData clears the map and
 * calls readRecommend, whose result arrives in UpDataReadRecommend to fill both balance texts.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.BudgetDetailedGridAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.ElectronicTurnOut;
import com.velriro.pumeido.model.MyProfit;
import com.velriro.pumeido.model.UserBankInformation;
import com.velriro.pumeido.persenter.personalcenter.RechargePersenter;
import com.velriro.pumeido.ui.activity.user.ChangePaymentPasswordActivity;
import com.velriro.pumeido.ui.activity.user.LoginActivity;
import com.velriro.pumeido.ui.widget.popuwindow.InputPasswordPowuWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity<RechargeActivity, RechargePersenter>  implements  View.OnClickListener {
    RechargePersenter mpersenter;
    public static final String ELECTRONIC = "ELECTRONIC";
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.electronic_number)
    TextView electronicNumber;
    /**
     * It is only read in initView; the displayed balance is overwritten when UpDataReadRecommend
     * runs.
     */
    String electronic;
    @BindView(R.id.account_number)
    TextView accountNumber;
    BudgetDetailedGridAdapter adapter;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    List<MyProfit.LogListBean> log_list=new ArrayList<>();
    InputPasswordPowuWindow powuWindow;
    @BindView(R.id.confirm_extract)
    TextView confirm_extract;
    @BindView(R.id.recharge_number)
    EditText rechargeNumber;
    /**
     * This is read once when the activity object is created, and onClick checks this captured
     * value rather than doing a fresh lookup.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader(R.string.my_income);
        setHeaderViewBackColor(getResources().getColor(R.color.orange_FC7362));
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderLeft(R.drawable.return_icon);
        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected RechargePersenter createPresenter() {
        // An existing presenter is reused, so repeated createPresenter calls hand back the same
        // instance that mpersenter points to.
        if (mpersenter==null) {
            mpersenter = new RechargePersenter();
        }
        return mpersenter;
    }

    @Override
    protected void initView() {
        electronicNumber.setText(StringUtils.isEmptyValue(electronic));

        // Clicks anywhere on the header layout act as the back button through onBackClick.
        baseHeaderFramelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

        confirm_extract.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mpersenter.requestMap.clear();
        mpersenter.readRecommend();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.confirm_extract:
                if (loginUserBean!=null) {
                    // A has_pay_pwd value above zero means a payment password exists; otherwise
                    // the user is sent to set one first.
                    if (loginUserBean.getHas_pay_pwd() >0){

                        int electronic;
                        try {
                            // Non-numeric or empty input throws here and gets the same toast as a
                            // bad multiple. This local int shadows the String field electronic.
                            electronic = Integer.parseInt(rechargeNumber.getText().toString());
                        } catch (NumberFormatException e) {
                            normalToast("充值金额只能是100的倍数");
                            return;
                        }

                        // For example, 300 % 100 is 0, so the popup opens; 250 % 100 is 50, so the
                        // toast is shown instead.
                        if (electronic%100==0){
                            powuWindow = new InputPasswordPowuWindow(this,parent);
                            powuWindow.setInputCompleteListener(new InputPasswordPowuWindow.InputComplete() {
                                @Override
                                public void payment(String pay_pwd) {
                                    // The values are put only once the password has been entered,
                                    // so the request carries the amount checked above.
                                    mpersenter.requestMap.put("amount",String.valueOf(electronic));
                                    mpersenter.requestMap.put("pay_pwd",pay_pwd);
                                    mpersenter.readRecommend2();
                                }
                            });
                            powuWindow.showPowuWindow();
                        }else {
                            normalToast("充值金额只能是100的倍数");
                        }

                    }else {
                        normalToast("请先设置支付密码");
                        startActivity(ChangePaymentPasswordActivity.class);
                    }
                }else {
                    normalToast("状态出错，请重新登录");
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    public void UpDataReadRecommendBankCard(UserBankInformation bankCard) {

    }

    /**
     * Fills the electronic balance and the account money from the presenter's response, passing
     * each through StringUtils.isEmptyValue.
     */
    public void UpDataReadRecommend(ElectronicTurnOut electronicTurnOut) {
        electronicNumber.setText(StringUtils.isEmptyValue(electronicTurnOut.getUser_electronic()));
        accountNumber.setText(StringUtils.isEmptyValue(electronicTurnOut.getUser_money()));
    }

}
