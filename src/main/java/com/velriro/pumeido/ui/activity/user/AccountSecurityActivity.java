/*
 * Shows the account-security menu for the logged-in user and sends each row to its own screen. The
 * cached login user is read in onCreate. initView uses the user's pay-password flag to choose
 * between the "change" and the "set" label for the payment-password row. Every row click builds a
 * fresh Intent and starts the target screen from the application context, not from this activity.
 */
package com.velriro.pumeido.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.persenter.user.AccountSecurityPersenter;

/**
 * 账户安全
 */
public class AccountSecurityActivity extends BaseActivity<AccountSecurityActivity, AccountSecurityPersenter>
    implements View.OnClickListener{
    AccountSecurityPersenter mpersenter;
    /**
     * Snapshot of the login user taken in onCreate. The row label shows its state at that moment
     * and is not refreshed anywhere in this class.
     */
    LoginUserBean loginUserBean;

    @BindView(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @BindView(R.id.rl_change_mobile_number)
    RelativeLayout rlChangeMobileNumber;
    @BindView(R.id.rl_set_payment_password)
    RelativeLayout rlSetpaymentPassword;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.pay_password)
    TextView pay_password;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before init(), so the user object is already set when initView reads its
        // pay-password flag.
        loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
        init();
        setTitleHeader("账户安全");
        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    @Override
    protected AccountSecurityPersenter createPresenter() {
        return mpersenter;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        // Only the exact value 1 counts as having a payment password. Zero or any other number
        // shows the "set" label.
        if (loginUserBean.getHas_pay_pwd()==1){
            pay_password.setText("更改支付密码");
        }else {
            pay_password.setText("设置支付密码");
        }

        rlChangePassword.setOnClickListener(this);
        rlChangeMobileNumber.setOnClickListener(this);
        rlSetpaymentPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()){
            case R.id.rl_change_password:
                intent = new Intent();
                // The start goes through the application context, which is not an activity, so
                // FLAG_ACTIVITY_NEW_TASK is needed for startActivity. CLEAR_TOP together with
                // SINGLE_TOP reuses an instance of the target already in the task instead of
                // stacking a duplicate.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(BaseApplication.getInstance(), ChangePasswordActivity.class);
                BaseApplication.getInstance().startActivity(intent);
                break;
            case R.id.rl_change_mobile_number:
                intent = new Intent();
                // Uses the same flags and the same application-context start as the password row.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(BaseApplication.getInstance(), ChangeMobileNumberActivity.class);
                BaseApplication.getInstance().startActivity(intent);
                break;
            case R.id.rl_set_payment_password:
                intent = new Intent();
                // Uses the same flags and the same application-context start as the other two
                // rows.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(BaseApplication.getInstance(), ChangePaymentPasswordActivity.class);
                BaseApplication.getInstance().startActivity(intent);
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
