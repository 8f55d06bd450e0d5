/*
 * Entry screen that either forwards straight to MainActivity or, until the user accepts, shows a
 * ReminderDialog with links to the privacy and service pages. Acceptance is persisted through
 * AppShapreferConfig: a value above zero from isFirstLoadAPP skips the dialog, and choosing
 * position 1 in the dialog calls setIsFirstLoadAPP before moving on. A relaunch that only brings
 * an existing task forward ends the splash at once without routing again.
 */
package com.velriro.pumeido.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.velriro.baflibrary.base.AppShapreferConfig;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.ui.activity.common.CommonTecentWebX5HtmlActivity;
import com.velriro.pumeido.ui.widget.dialog.ReminderDialog;

public class SplashActivity extends BaseActivity {

    ReminderDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //全面屏
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        getWindow().setBackgroundDrawable(null);

        //当APP启动的时候，就是0
        BaseApplication.mAppStatus = 0;

        super.onCreate(savedInstanceState);

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is set when the launch merely surfaced an existing task,
        // so this instance finishes instead of running the routing a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        } else {
            //进入首页或弹Dialog
            init();
        }


    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // A positive count means the agreement was accepted on an earlier launch; zero or below
        // falls through to the dialog.
        if (AppShapreferConfig.getInstance().isFirstLoadAPP() > 0) {

            startActivity(MainActivity.class);

            finish();
            return;
        } else {

            dialog = new ReminderDialog(SplashActivity.this);
            dialog.setOnShareProductListener(new ReminderDialog.OnShareProductListener() {
                @Override
                public void onPrivacyClick() {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "隐私政策");
                    // Both links open the same web activity with a "title" and a "requestUrl"
                    // built from APPConfig.getBaseRequest plus an article path; only the article
                    // id differs between them.
                    bundle.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=97"));
                    startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
                }

                @Override
                public void onUserAgreementClick() {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "服务协议");
                    bundle.putString("requestUrl", APPConfig.getBaseRequest("/#/news/app_news_particulars?article_id=95"));
                    startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
                }

                @Override
                public void onShareClickItem(int position) {
                    // Only position 1 records acceptance and proceeds; any other choice closes the
                    // splash without saving, so the dialog appears again on the next launch.
                    if (position == 1) {
                        AppShapreferConfig.appShapreferConfig.setIsFirstLoadAPP();
                        startActivity(MainActivity.class);
                        finish();
                        return;
                    } else {
                        finish();
                    }
                }
            });
            dialog.show();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
