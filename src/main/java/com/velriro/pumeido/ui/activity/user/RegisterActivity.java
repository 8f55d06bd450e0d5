/*
 * Registration entry screen where the user types a phone number and taps a button to move on to
 * the password step. While typing, the send-code button's background tracks whether at least 11
 * characters are present. The presenter made in createPresenter is kept in registerpersenter so
 * onClick can fill its requestMap and then call it. The field phone is written on that click and
 * read by UpDataReadRecommend. A second link hands the typed number to LoginActivity instead.
 */
package com.velriro.pumeido.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.persenter.user.RegisterPersenter;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

public class RegisterActivity extends BaseActivity<RegisterActivity, RegisterPersenter> implements View.OnClickListener {

    @BindView(R.id.ev_phone_number)
    EditText evPhoneNumber;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.rl_weixin_login)
    RelativeLayout rlWeiXinLogin;
    private String TAG = RegisterActivity.class.getSimpleName();
    /**
     * Number captured on the send-code click; UpDataReadRecommend forwards it, so that click must
     * set it first.
     */
    String phone;
    private RegisterPersenter registerpersenter;
    public IWXAPI weixinAPI;
    private IWXAPI msgApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }




    /**
     * Only logs; setIntent isn't called, so getIntent() keeps returning the intent that created
     * the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
    }

    @Override
    protected RegisterPersenter createPresenter() {
        // Kept in a field as well as returned, so onClick can write the presenter's requestMap and
        // call it directly.
        registerpersenter = new RegisterPersenter();
        return registerpersenter;
    }

    @Override
    protected void initView() {
        btSendCode.setOnClickListener(this);
        tvToLogin.setOnClickListener(this);
        rlWeiXinLogin.setOnClickListener(this);
        btSendCode.setOnClickListener(this);
        evPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Length alone picks the drawable: empty text or 10 characters gives
                // icon_login_determine_un, 11 or more gives icon_login_determine_ed, and the
                // button stays clickable either way.
                if (!StringUtils.isEmpty(s.toString())) {
                    if (s.toString().length() < 11) {
                        btSendCode.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.icon_login_determine_un));

                    } else {
                        btSendCode.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.icon_login_determine_ed));

                    }
                } else {
                    btSendCode.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.icon_login_determine_un));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_code:
                // Only emptiness is checked here, so a number shorter than 11 characters still
                // goes through.
                phone = evPhoneNumber.getText().toString();
                if (StringUtils.isEmpty(evPhoneNumber.getText().toString())) {
                    showFailedToast("用户名/手机号不能为空");
                } else {
                    // The number and scene "8" go into the presenter's shared requestMap before
                    // the check call reads it.
                    registerpersenter.requestMap.put("mobile",phone);
                    registerpersenter.requestMap.put("scene","8");
                    // The presenter opens the password screen when the check lets the number pass.
                    registerpersenter.readRecommendCheckPhone();
                }
                break;
            case R.id.tv_to_login:
                Intent intent1 = new Intent();
                // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required;
                // CLEAR_TOP with SINGLE_TOP brings an existing LoginActivity in the task to the
                // front, finishing activities above it, and delivers this intent to its
                // onNewIntent instead of recreating it.
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("PhoneNumber", evPhoneNumber.getText().toString());
                intent1.setClass(BaseApplication.getInstance(), LoginActivity.class);
                BaseApplication.getInstance().startActivity(intent1);
                break;
            default:
                break;
        }

    }
    public void UpDataReadRecommend() {
        // Passes the number under the key PhoneNumber, the same key the login link uses.
        Bundle b = new Bundle();
        b.putString("PhoneNumber", phone);
        startActivity(RegisterSetPasswordActivity.class, b);
    }


    /*
     * 判断手机上是否安装了某个应用
     * context  上下文
     * packageName 包名（android手机上安装的软件的包名都是唯一的,可以以此来区分不同的软件）
     * */
    public boolean isAppInstall(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Linear scan over every installed package name; a null list gives false, and the first
        // exact match returns true.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                // packageName is the receiver of equals, so a null packageName throws
                // NullPointerException as soon as the list has an entry.
                if (packageName.equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

}
