/*
 * Binds an existing member account, either by account name and password or by phone and
 * verification code, or asks to register a new member. Each button validates its inputs, writes
 * the presenter's requestMap and calls one presenter method. The static TYPE decides which form
 * the bind button reads. Verification-code requests start a one-second countdown driven by
 * CownDownTimerHandler through limitTime and the resend label. UpDataChangeType shows a reward
 * dialog whose button marks the stored user as logged in and moves to MainActivity.
 */
package com.velriro.pumeido.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.velriro.pumeido.inter.UpdateUserInformation;
import com.velriro.pumeido.model.NewUserRewards;
import com.velriro.pumeido.persenter.user.RegisterBindingAccountPersenter;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.widget.dialog.RegisterNewUsersDialog;
import com.velriro.pumeido.utils.TimeUtil;

import java.lang.ref.WeakReference;

public class RegisterBindingAccountActivity extends BaseActivity<RegisterBindingAccountActivity, RegisterBindingAccountPersenter> implements View.OnClickListener {
    @BindView(R.id.tv_phone_binding)
    TextView tvPhoneBinding;
    @BindView(R.id.view_phone_binding)
    View viewPhoneBinding;
    @BindView(R.id.tv_account_binding)
    TextView tvAccountAinding;
    @BindView(R.id.view_account_binding)
    View viewAccountBinding;
    @BindView(R.id.et_member_account_binding)
    EditText etMemberAccountBinding;
    @BindView(R.id.et_password_account_binding)
    EditText etPasswordAccountBinding;
    @BindView(R.id.ll_account_binding)
    LinearLayout llAccountBinding;
    @BindView(R.id.et_phone_binding)
    EditText etPhoneBinding;
    @BindView(R.id.ll_phone_binding)
    LinearLayout llPhoneBinding;
    @BindView(R.id.et_member_number)
    EditText etMemberNumber;
    @BindView(R.id.et_erification_code)
    EditText etErificationCode;
    @BindView(R.id.iv_see_password)
    CheckBox ivSeePassword;
    @BindView(R.id.tv_get_code_again)
    TextView tvGetCodeAgain;
    @BindView(R.id.ll_binding_tab)
    LinearLayout llBindingTab;
    @BindView(R.id.ll_tab_account_binding)
    LinearLayout llTabAccountBinding;
    @BindView(R.id.ll_tab_phone_binding)
    LinearLayout llTabPhoneBinding;
    @BindView(R.id.iv_user_agreement)
    CheckBox ivUserAgreement;
    @BindView(R.id.bt_to_binding_old)
    Button btToBindingOld;
    @BindView(R.id.bt_new_member)
    Button btNewMember;
    private RegisterBindingAccountPersenter mPersenter;
    private String TAG = RegisterBindingAccountActivity.class.getSimpleName();
    private boolean IsAgreement = false;
    private boolean IsSeePassword = false;
    /**
     * Seconds left in the resend countdown; the handler decrements it and resets it to 60 once it
     * reaches zero.
     */
    private int limitTime = 60;
    /**
     * Created on the first code request and reused, so every later request posts into the same
     * handler.
     */
    private CownDownTimerHandler cownDownTimerHandler;
    /**
     * Static, so the chosen tab is shared by all instances; onCreate resets it to 1 so a new
     * instance matches the account form the layout shows.
     */
    private static int TYPE = 1; //绑定方式--1：账户绑定  2：手机号绑定
    /**
     * Read from the launching intent's extras; scene goes into code requests and stays null when
     * no extras or no such key were passed.
     */
    private String scene, phonenumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TYPE = 1;
        init();
        // Extras are read after init(); an intent delivered later through onNewIntent doesn't
        // replace them because setIntent isn't called there.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            phonenumber = b.getString("PhoneNumber");
            scene = b.getString("scene");
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
    }

    @Override
    protected RegisterBindingAccountPersenter createPresenter() {
        // Held in mPersenter so the click handlers can write its requestMap and call it directly.
        mPersenter = new RegisterBindingAccountPersenter();
        return mPersenter;
    }

    @Override
    protected void initView() {
        llBindingTab.setOnClickListener(this);
        ivUserAgreement.setOnClickListener(this);
        llTabAccountBinding.setOnClickListener(this);
        llTabPhoneBinding.setOnClickListener(this);
        btToBindingOld.setOnClickListener(this);
        btNewMember.setOnClickListener(this);
        tvGetCodeAgain.setOnClickListener(this);
        // Checked shows the password as plain text via HideReturnsTransformationMethod; unchecked
        // masks it again with PasswordTransformationMethod.
        ivSeePassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                etPasswordAccountBinding.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPasswordAccountBinding.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        // Agreement state only changes the bind button's clickability and look; onClick checks
        // isChecked again, so the requirement holds even before this listener first fires.
        ivUserAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                btToBindingOld.setClickable(true);
                btToBindingOld.setOnClickListener(this);
                btToBindingOld.setBackground(getResources().getDrawable(R.drawable.icon_login_determine_new));
            } else {
                btToBindingOld.setClickable(false);
                btToBindingOld.setBackground(getResources().getDrawable(R.drawable.shape_semicircle_solid_cccccc));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code_again:
                // requestMap isn't cleared here, so these four entries are added to whatever an
                // earlier request left; send is the phone field's text and may be empty.
                mPersenter.requestMap.put("scene", scene);
                mPersenter.requestMap.put("send", etPhoneBinding.getText().toString());
                mPersenter.requestMap.put("type", "phone");
                mPersenter.requestMap.put("t", TimeUtil.getInstance().getCurrentDate());
                mPersenter.readRecommendRegister();

                if (cownDownTimerHandler == null) {
                    cownDownTimerHandler = new CownDownTimerHandler(this);
                }
                // Disabled before the first message so a second tap can't start a parallel
                // countdown. Trace: the message at 0 s turns 60 into 59 and shows 59S, later
                // messages one second apart count down to 1S, and the one at 59 s reaches 0,
                // resets limitTime to 60 and re-enables the label.
                tvGetCodeAgain.setEnabled(false);
                cownDownTimerHandler.sendEmptyMessage(0);
                break;
            case R.id.ll_tab_phone_binding://切换到手机号绑定
                // TYPE 2 makes the bind button read the phone, member number and code fields; only
                // visibility and tab colours change here, and typed text is kept.
                TYPE = 2;
                llPhoneBinding.setVisibility(View.VISIBLE);
                llAccountBinding.setVisibility(View.GONE);
                viewPhoneBinding.setVisibility(View.VISIBLE);
                viewAccountBinding.setVisibility(View.GONE);
                tvPhoneBinding.setTextColor(ContextCompat.getColor(RegisterBindingAccountActivity.this, R.color.orange_FC7362));
                tvAccountAinding.setTextColor(ContextCompat.getColor(RegisterBindingAccountActivity.this, R.color.gray_999999));
                break;
            case R.id.ll_tab_account_binding://切换到账号绑定
                TYPE = 1;
                llAccountBinding.setVisibility(View.VISIBLE);
                llPhoneBinding.setVisibility(View.GONE);
                viewAccountBinding.setVisibility(View.VISIBLE);
                viewPhoneBinding.setVisibility(View.GONE);
                tvAccountAinding.setTextColor(ContextCompat.getColor(RegisterBindingAccountActivity.this, R.color.orange_FC7362));
                tvPhoneBinding.setTextColor(ContextCompat.getColor(RegisterBindingAccountActivity.this, R.color.gray_999999));
                break;

            case R.id.et_password_account_binding://显示密码
                if (IsSeePassword) {
                    etPasswordAccountBinding.setInputType(InputType.TYPE_CLASS_TEXT);
                    IsSeePassword = true;
                } else {
                    etPasswordAccountBinding.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    IsSeePassword = false;
                }
                break;
            case R.id.bt_to_binding_old: //米粉绑定  账号 、手机码绑定
                // An unchecked agreement stops here, before requestMap is touched.
                if (!ivUserAgreement.isChecked()) {
                    normalToast("请确认阅读示例商城营销服务协议");
                    return;
                }
                // Cleared so keys left by code requests (send, t) or an earlier attempt don't
                // travel with the bind request.
                mPersenter.requestMap.clear();
                if (TYPE == 1) {

                    if (StringUtils.isEmpty(etMemberAccountBinding.getText().toString())) {
                        showFailedToast("账号不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(etPasswordAccountBinding.getText().toString())) {
                        showFailedToast("密码不能为空");
                        return;
                    }
                    // Account binding sends username, password, scene "1" and type "1".
                    mPersenter.requestMap.put("username", etMemberAccountBinding.getText().toString());
                    mPersenter.requestMap.put("password", etPasswordAccountBinding.getText().toString());
                    mPersenter.requestMap.put("scene", "1");
                    mPersenter.requestMap.put("type", String.valueOf(TYPE));
                    mPersenter.readRecommend();
                } else {
                    // Checks run in field order and stop at the first empty one; a filled phone
                    // with an empty member number shows a toast and sends nothing. The member
                    // number is only checked, and the request carries mobile and code.
                    if (StringUtils.isEmpty(etPhoneBinding.getText().toString())) {
                        showFailedToast("手机号不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(etMemberNumber.getText().toString())) {
                        showFailedToast("密码不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(etErificationCode.getText().toString())) {
                        showFailedToast("请输入验证码");
                        return;
                    } else {
                        mPersenter.requestMap.put("mobile", etPhoneBinding.getText().toString());
                        mPersenter.requestMap.put("code", etErificationCode.getText().toString());
                        mPersenter.requestMap.put("scene", "1");
                        mPersenter.requestMap.put("type", String.valueOf(TYPE));
                        mPersenter.readRecommend();
                    }
                }
                break;
            case R.id.bt_new_member://注册成为新米粉
                // The map isn't cleared here, so type "1" joins any entries still in it from an
                // earlier request.
                mPersenter.requestMap.put("type", "1");
                mPersenter.readRecommendChangeType();
                break;
        }
    }

    public void UpDataChangeType(NewUserRewards iTem) {

        // %s accepts whatever getPoint returns; a point value of 100 puts 100 into the message.
        String str = String.format("注册成功，获得奖励%s积分", iTem.getPoint());

        RegisterNewUsersDialog dialog = new RegisterNewUsersDialog(this, str);
        // Nothing moves on until the dialog's button is pressed: it dismisses the dialog, then
        // runs upDateReadRecommend.
        dialog.setOnDialogClickListener(new RegisterNewUsersDialog.onDialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                upDateReadRecommend();
            }
        });
        dialog.show();

    }

    public void upDateReadRecommend() {

        // The callback is empty and the code below doesn't wait for it: the stored login user gets
        // Islogin 1 and is written back right after the request starts.
        mPersenter.readInformation(new UpdateUserInformation() {
            @Override
            public void Update() {
            }
        });
        LoginUserBean mLoginUser = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
        mLoginUser.setIslogin(1);
        MAFApplication.getApplication().getUserInfoConfig().setLoginUser(mLoginUser);
        startActivity(MainActivity.class);
        // Removing this screen means going back from MainActivity doesn't return to the binding
        // form.
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_binding_account;
    }

    /**
     * Static with a WeakReference so pending delayed messages don't keep a finished activity
     * reachable; once it is collected, the message is dropped and the chain stops. It is created
     * in onClick on the UI thread, so messages are handled there and may touch views.
     */
    static class CownDownTimerHandler extends Handler {
        WeakReference<RegisterBindingAccountActivity> mWeakActivity;

        CownDownTimerHandler(RegisterBindingAccountActivity activity) {
            mWeakActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RegisterBindingAccountActivity activity = mWeakActivity.get();
            if (activity != null) {
                activity.limitTime--;
                if (activity.limitTime > 0) {
                    // Schedules the next tick before updating the label; ticks are one second
                    // apart, so the label shows the seconds still left.
                    activity.cownDownTimerHandler.sendEmptyMessageDelayed(0, 1000);
                    activity.tvGetCodeAgain.setText(String.format("%sS", activity.limitTime));
                } else {
                    // reset so the next request counts down again
                    activity.limitTime = 60;
                    activity.tvGetCodeAgain.setEnabled(true);
                    activity.tvGetCodeAgain.setText("获取验证码");
                }
            }
        }
    }
}
