/*
 * Shows the message center menu and checks, every time the activity is created, whether the app
 * may post notifications. If notifications are on, the prompt row rlOpeningNotice is hidden. If
 * they are off, the row stays and the system's app details settings page opens straight away. Row
 * taps go through the shared onClick, which opens the activity message, common problem or system
 * message screens by view id.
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
import com.velriro.pumeido.persenter.homepage.MessageCenterPersenter;

public class MessageCenterActivity extends BaseActivity<MessageCenterActivity, MessageCenterPersenter> implements View.OnClickListener {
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
    MessageCenterPersenter mpersenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleHeader("消息中心");
        setImmersionBarTextDark(frameHeaderLayout, true);
        // OpeningNotice runs before init() and touches rlOpeningNotice, so that field must already
        // be bound at this point or the call throws NullPointerException.
        OpeningNotice();
        init();
    }
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @Override
    protected MessageCenterPersenter createPresenter() {
        return mpersenter;
    }

    @Override
    protected void initView() {
        // rlOpeningNotice itself gets no listener; tvOpeningNotice and ivIgnoreNotice are
        // registered in its place.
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
        // Dispatch is by view id; the online service row ends in a bare break.
        switch (v.getId()) {
            case R.id.rl_activity_message:
                startActivity(ActivitvieMessageActivity.class);
                break;

            //开启通知
            case R.id.tv_opening_notice:
                startActivity(new Intent(SETTINGS_ACTION, Uri.fromParts("package", getPackageName(), null)));
                break;
            //忽略通知
            case R.id.iv_ignore_notice:
                rlOpeningNotice.setVisibility(View.GONE);
                break;
            case R.id.rl_common_problem:
                startActivity(CommonProblemActivity.class);
                break;
            case R.id.rl_online_service:
                break;
            case R.id.rl_system_message:
                startActivity(SystemMessageActivity.class);
                break;
        }
    }



    /* 提示通知*/
    public void OpeningNotice() {
        // The answer is read fresh on each onCreate. A user who turns notifications on in settings
        // sees the row hidden only once the activity is created again.
        boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isOpened) {
            rlOpeningNotice.setVisibility(View.GONE);
        } else {
            //未打开推送开关，前往系统设置打开push推送通知
            if (Build.VERSION.SDK_INT >= 1) {
                // Builds an APPLICATION_DETAILS_SETTINGS intent whose data has the form
                // package:<this app's package name>, which opens this app's own page in system
                // settings. Since this runs from onCreate, the user leaves the screen at once, and
                // the notice row is still visible when they come back.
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
