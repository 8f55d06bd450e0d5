/*
 * Personal settings menu that sends each row tap to another screen. initView registers this
 * activity as the click listener for six views, and onClick picks the action by view id. The
 * old-account row opens the binding screen only when the logged-in user's type is not "2";
 * otherwise it shows a toast. Sign-out logs the account out through UserInfoConfig, calls the
 * presenter, and opens MainActivity with selectIndex 0.
 */
package com.velriro.pumeido.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.base.UserInfoConfig;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.persenter.user.PersonalPersenter;
import com.velriro.pumeido.ui.activity.MainActivity;

public class PersonActivity extends BaseActivity<PersonActivity, PersonalPersenter> implements View.OnClickListener {
    @BindView(R.id.rl_personal_information)
    RelativeLayout rlPersonalInformation;
    @BindView(R.id.rl_account_security)
    RelativeLayout rlAccountSecurity;
    @BindView(R.id.rl_old_binding)
    RelativeLayout rlOldBinding;
    @BindView(R.id.rl_recommender_binding)
    RelativeLayout rlRecommenderBinding;
    @BindView(R.id.sign_out)
    TextView signOut;
    @BindView(R.id.rl_cancellation)
    RelativeLayout rl_cancellation;
    /**
     * Created on first use in createPresenter and reused afterwards, so the sign-out branch uses
     * the same presenter the base class holds.
     */
    PersonalPersenter mpersenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("个人设置");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    public void onRightTitlClick(View v) {

    }

    @Override
    protected PersonalPersenter createPresenter() {
        // Later calls return the existing instance instead of building a new one.
        if (mpersenter == null) {
            mpersenter = new PersonalPersenter();
        }
        return mpersenter;
    }

    @Override
    protected void initView() {
        rlPersonalInformation.setOnClickListener(this);
        rlAccountSecurity.setOnClickListener(this);
        rlOldBinding.setOnClickListener(this);
        rlRecommenderBinding.setOnClickListener(this);
        signOut.setOnClickListener(this);
        // Every view registered here needs a matching case in onClick, or taps on it do nothing.
        rl_cancellation.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_settings;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_personal_information:
                startActivity(InformationPersonActivity.class);
                break;
            case R.id.rl_account_security:
                startActivity(AccountSecurityActivity.class);
                break;
            case R.id.rl_old_binding:
                // The type is read from the application-wide config at tap time; the value "2"
                // blocks the binding screen and shows a toast instead.
                if (!MAFApplication.getApplication().getUserInfoConfig().getLoginUser().getType().equals("2")){
                    startActivity(OldAccountBindingActivity.class);
                } else {
                    normalToast("已绑定旧账号");
                }
                break;
            case R.id.rl_recommender_binding:
                startActivity(RecommenderNumberActivity.class);
                break;
            case R.id.sign_out:
                /**
                 * 注销
                 */
                mpersenter.readRecommend();
                break;
            case R.id.rl_cancellation:
                /**
                 * 注销账号
                 */
                startActivity(CancellationActivity.class);
                break;
        }
    }

    /**
     * Logs out locally once the logout request has answered, so that request still carried the token.
     */
    public void logout() {
        UserInfoConfig.getInstance().loginOutAccount();
        Intent intent = new Intent(PersonActivity.this, MainActivity.class);
        // MainActivity receives selectIndex 0. This activity is not finished here, so it
        // stays on the back stack.
        intent.putExtra("selectIndex", 0);
        startActivity(intent);
    }
}
