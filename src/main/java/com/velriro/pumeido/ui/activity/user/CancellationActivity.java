/*
 * Shows the account-cancellation screen. It has a warning naming the masked phone number or the
 * user id, the user's round avatar, and a confirm button that hands control to the presenter. The
 * login user is captured when the activity object is constructed, before onCreate. logout clears
 * the stored login and opens MainActivity with tab index 0.
 */
package com.velriro.pumeido.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.base.UserInfoConfig;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.persenter.user.CancellationPersenter;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.widget.glidetransform.GlideCircleTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

/**
 * 注销账户
 */
public class CancellationActivity extends BaseActivity<CancellationActivity, CancellationPersenter>
        implements View.OnClickListener {
    /**
     * Evaluated at construction, so it reflects whoever was logged in when this activity was
     * instantiated.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
    @BindView(R.id.sign_out)
    TextView signOut;
    @BindView(R.id.head_image)
    ImageView head_image;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.image_back)
    ImageView image_back;
    CancellationPersenter mpersenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setTitleHeader("注销账户");
        setImageHeaderLeft(R.drawable.icon_back_white);
        setImmersionBarTextDark(frameHeaderLayout, true);
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
    }

    @Override
    protected CancellationPersenter createPresenter() {
        // Lazy creation keeps one presenter for the activity even if createPresenter is called
        // more than once.
        if (mpersenter == null) {
            mpersenter = new CancellationPersenter();
        }
        return mpersenter;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {

        if (loginUserBean != null) {
            if (!StringUtils.isEmpty(loginUserBean.getMobile())) {
                // 隐藏手机号中间四位
                String mobile = loginUserBean.getMobile();
                // Example: "13812345678" gives the text "138****5678".
                // Numbers shorter than seven characters are shown as they are.
                String phoneNumber = mobile.length() >= 7
                        ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
                tips.setText(String.format("将%s所绑定的账号注销后\n以下信息将被清空且无法找回", phoneNumber));
            } else {
                // When there is no mobile number, the user id fills the same sentence instead.
                tips.setText(String.format("将%s所绑定的账号注销后\n以下信息将被清空且无法找回", loginUserBean.getUser_id()));
            }
        }

        String head_pic = loginUserBean != null ? loginUserBean.getHead_pic() : null;
        // Loads head_pic into the avatar view through the shared loader, cropped to a circle by
        // GlideCircleTransform.
        GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(this)
                , head_image, head_pic, new GlideCircleTransform());


        signOut.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_out:
                // Hands the cancellation request to the presenter; nothing local changes at this
                // point.
                mpersenter.readRecommend();
                break;
        }
    }

    public void logout() {

        // Clears the stored login first, so the session is gone before MainActivity is launched.
        UserInfoConfig.getInstance().loginOutAccount();

        Intent intent = new Intent(this, MainActivity.class);
        // Index 0 is passed to MainActivity as the "selectIndex" extra. This activity is not
        // finished here.
        intent.putExtra("selectIndex", 0);
        startActivity(intent);
    }

}
