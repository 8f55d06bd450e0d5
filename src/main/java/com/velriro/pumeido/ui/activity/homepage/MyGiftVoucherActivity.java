/*
 * Builds a screen from activity_my_gift_voucher that binds the same seven row, text and icon ids
 * as the message center and registers itself as their click listener. On creation it checks
 * whether notifications are enabled. If they are, the notice row is hidden; if not, the app's
 * system settings page opens immediately. The click handler matches each registered id but starts
 * nothing for any of them.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.persenter.homepage.MyGiftVoucherPersenter;

public class MyGiftVoucherActivity extends BaseActivity<MyGiftVoucherActivity, MyGiftVoucherPersenter> implements View.OnClickListener {
    @BindView(R.id.rl_activity_message)
    RelativeLayout rlActivityMessage;
    @BindView(R.id.rl_opening_notice)
    RelativeLayout rlOpeningNotice;
    @BindView(R.id.rl_common_problem)
    RelativeLayout rlCommonProblem;
    @BindView(R.id.rl_online_service)
    RelativeLayout rlOnlineService;
    @BindView(R.id.rl_system_message)
    RelativeLayout rlSystemMessage;
    @BindView(R.id.tv_opening_notice)
    TextView tvOpeningNotice;
    @BindView(R.id.iv_ignore_notice)
    ImageView ivIgnoreNotice;
    MyGiftVoucherPersenter mpersenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_gift_voucher;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleHeader("消息中心");
        // Here init() runs before OpeningNotice(), unlike in MessageCenterActivity. OpeningNotice
        // still needs rlOpeningNotice bound when it runs.
        init();
        setImmersionBarTextDark(frameHeaderLayout, true);
        OpeningNotice();
    }

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @Override
    protected MyGiftVoucherPersenter createPresenter() {
        return mpersenter;
    }

    @Override
    protected void initView() {
        // rlOpeningNotice is the only bound view that gets no listener here.
        rlActivityMessage.setOnClickListener(this);
        rlCommonProblem.setOnClickListener(this);
        rlOnlineService.setOnClickListener(this);
        rlSystemMessage.setOnClickListener(this);
        tvOpeningNotice.setOnClickListener(this);
        ivIgnoreNotice.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Each id that has a listener has its own case, and every case only breaks, so none of
        // these taps opens another screen.
        switch (v.getId()) {
            case R.id.rl_activity_message:
                break;

            //开启通知
            case R.id.tv_opening_notice:
                break;
            //忽略通知
            case R.id.iv_ignore_notice:
                break;
            case R.id.rl_common_problem:
                break;
            case R.id.rl_online_service:
                break;
            case R.id.rl_system_message:
                break;
        }
    }

    /* 提示通知*/
    public void OpeningNotice() {
        // Queried on every onCreate. If the user enables notifications and returns without the
        // activity being recreated, the row stays visible.
        boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isOpened) {
            rlOpeningNotice.setVisibility(View.GONE);
        } else {
            //未打开推送开关，前往系统设置打开push推送通知
            if (Build.VERSION.SDK_INT >= 1) {
                // The data URI has the form package:<this app's package name>, which points the
                // settings action at this app's own details page. The call leaves this screen with
                // the notice row still shown.
                Intent intent = new Intent();
                intent.setAction(SETTINGS_ACTION);
                intent.setData(Uri.fromParts("package", this.getApplicationContext().getPackageName(), null));
                startActivity(intent);
            } else if (Build.VERSION.SDK_INT >= 21) {
                Intent intent = new Intent();
                intent.setAction(SETTINGS_ACTION);
                intent.setData(Uri.fromParts("package", this.getApplicationContext().getPackageName(), null));
                startActivity(intent);
            }
        }
    }
}
