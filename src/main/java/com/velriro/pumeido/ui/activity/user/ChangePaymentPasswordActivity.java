/*
 * Lets the logged-in user either change an existing payment password or set one for the first
 * time. The mode comes from the login user's has_pay_pwd value, read once when the instance is
 * built. In change mode the old-password row is shown and all three fields are required; otherwise
 * that row is hidden and the confirm field's text is copied into the old field. Three text
 * watchers switch the submit button's background between two drawables. onClick then writes the
 * field values into the presenter's requestMap and calls the presenter's change or set request.
 */
package com.velriro.pumeido.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.persenter.user.ChangePaymentPasswordPersenter;

public class ChangePaymentPasswordActivity extends BaseActivity<ChangePaymentPasswordActivity, ChangePaymentPasswordPersenter> implements View.OnClickListener {

    /**
     * The same presenter instance that createPresenter returns to the base class; onClick uses it
     * to fill requestMap and send requests.
     */
    ChangePaymentPasswordPersenter mpersenter;

    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.et_old_payment)
    EditText etOldPayment;
    @BindView(R.id.et_new_payment)
    EditText etNewPayment;
    @BindView(R.id.et_payment_confirm)
    EditText etPaymentConfirm;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.ll_old_password)
    LinearLayout llOldPassword;

    /**
     * Evaluated at field initialisation, before onCreate runs, so the mode decided from
     * getHas_pay_pwd stays fixed for this activity instance.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
    public boolean VERIFY = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // A value of 1 selects the change title; any other value, including 0, selects the set
        // title. initView and onClick use the same test, so the three places must stay in step.
        if (loginUserBean.getHas_pay_pwd() == 1) {
            setTitleHeader("修改支付密码");
        }else{
            setTitleHeader("设置支付密码");
        }

        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ChangePaymentPasswordPersenter createPresenter() {
        // Kept in mpersenter as well as returned, which gives onClick direct typed access to
        // requestMap.
        mpersenter = new ChangePaymentPasswordPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        // GONE, unlike INVISIBLE, also removes the row's space. The confirm watcher checks this
        // visibility to decide whether to copy its text into the old field.
        if (loginUserBean.getHas_pay_pwd() == 1) {
            llOldPassword.setVisibility(View.VISIBLE);
        }else{
            llOldPassword.setVisibility(View.GONE);
        }

        tvForgetPassword.setOnClickListener(this);
        btSendCode.setOnClickListener(this);

    }


    @Override
    public void initData() {
        // The three watchers share one rule: every edit re-evaluates the button, and the button
        // gets the enabled drawable only when all three fields are non-empty.
        etOldPayment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty(s.toString())) {
                    // Example: old "111111", new "222222" and confirm empty give the disabled
                    // drawable; typing into confirm then runs that field's watcher, which switches
                    // to the enabled one.
                    if (!StringUtils.isEmpty(s.toString()) &&
                            !StringUtils.isEmpty(etNewPayment.getText().toString()) &&
                            !StringUtils.isEmpty(etPaymentConfirm.getText().toString())) {

                        btSendCode.setBackground(ContextCompat.getDrawable(ChangePaymentPasswordActivity.this, R.drawable.icon_login_determine_ed));
                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(ChangePaymentPasswordActivity.this, R.drawable.icon_login_determine_un));
                    }
                } else {
                    btSendCode.setBackground(ContextCompat.getDrawable(ChangePaymentPasswordActivity.this, R.drawable.icon_login_determine_un));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etNewPayment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isEmpty(s.toString())) {
                    if (!StringUtils.isEmpty(s.toString()) &&
                            !StringUtils.isEmpty(etOldPayment.getText().toString()) &&
                            !StringUtils.isEmpty(etPaymentConfirm.getText().toString())) {

                        btSendCode.setBackground(ContextCompat.getDrawable(ChangePaymentPasswordActivity.this, R.drawable.icon_login_determine_ed));
                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(ChangePaymentPasswordActivity.this, R.drawable.icon_login_determine_un));
                    }
                } else {
                    btSendCode.setBackground(ContextCompat.getDrawable(ChangePaymentPasswordActivity.this, R.drawable.icon_login_determine_un));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPaymentConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With the old-password row hidden, mirror the confirm text so the old field is not empty
                if (llOldPassword.getVisibility() != View.VISIBLE) {
                    // setText fires etOldPayment's own watcher, which re-evaluates the background
                    // with the copied value. Example: in set mode, typing "1" into confirm makes
                    // the old field "1" too, so once new is filled both checks see three non-empty
                    // fields.
                    etOldPayment.setText(s);
                }
                if (!StringUtils.isEmpty(s.toString())) {
                    if (!StringUtils.isEmpty(s.toString()) &&
                            !StringUtils.isEmpty(etOldPayment.getText().toString()) &&
                            !StringUtils.isEmpty(etNewPayment.getText().toString())) {

                        // Registers the activity as listener again; initView already did so, so
                        // this sets the same object a second time.
                        btSendCode.setOnClickListener(ChangePaymentPasswordActivity.this);
                        btSendCode.setBackground(ContextCompat.getDrawable(ChangePaymentPasswordActivity.this, R.drawable.icon_login_determine_ed));
                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(ChangePaymentPasswordActivity.this, R.drawable.icon_login_determine_un));
                    }
                } else {
                    btSendCode.setBackground(ContextCompat.getDrawable(ChangePaymentPasswordActivity.this, R.drawable.icon_login_determine_un));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void onRightTitlClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_payment_password;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_password:
                Intent intent = new Intent();
                // The activity is started from the application context, which Android requires
                // FLAG_ACTIVITY_NEW_TASK for. CLEAR_TOP together with SINGLE_TOP reuses an
                // existing ForgetPaymentPasswordActivity in that task instead of stacking another.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(BaseApplication.getInstance(), ForgetPaymentPasswordActivity.class);
                BaseApplication.getInstance().startActivity(intent);
                break;

            case R.id.bt_send_code:

                // Same has_pay_pwd test as onCreate. The checks run in field order and stop at the
                // first empty field with a toast, so nothing is sent until all three are filled.
                if (loginUserBean.getHas_pay_pwd() == 1) {//修改支付密码

                    if (StringUtils.isEmpty(etOldPayment.getText().toString())) {
                        normalToast("输入旧支付密码");
                        return;
                    }
                    if (StringUtils.isEmpty(etNewPayment.getText().toString())) {
                        normalToast("输入新支付密码");
                        return;
                    }
                    if (StringUtils.isEmpty(etPaymentConfirm.getText().toString())) {
                        normalToast("确认支付密码");
                        return;
                    }

                    // Values are put into the presenter's shared requestMap as typed, without
                    // trimming, under the keys its change request reads.
                    mpersenter.requestMap.put("old_password", etOldPayment.getText().toString());
                    mpersenter.requestMap.put("new_password", etNewPayment.getText().toString());
                    mpersenter.requestMap.put("confirm_password", etPaymentConfirm.getText().toString());
                    mpersenter.readRecommend();


                }else {//设置支付密码

                    if (StringUtils.isEmpty(etNewPayment.getText().toString())) {
                        normalToast("输入新支付密码");
                        return;
                    }
                    if (StringUtils.isEmpty(etPaymentConfirm.getText().toString())) {
                        normalToast("确认支付密码");
                        return;
                    }

                    // Set mode puts only new_password and confirm_password and uses the
                    // presenter's separate set request.
                    mpersenter.requestMap.put("new_password", etNewPayment.getText().toString());
                    mpersenter.requestMap.put("confirm_password", etPaymentConfirm.getText().toString());
                    mpersenter.readRecommendSetPay();

                }


                break;


        }
    }

}
