/*
 * Screen where a user enters an old account's name and password to merge it into the current
 * account. Pressing the send button opens a two-button confirmation dialog that warns the merge
 * overwrites this account and cannot be undone. Only a non-zero status from that dialog copies
 * both inputs and type "1" into the presenter's requestMap and calls readRecommend. The presenter
 * instance is kept in mpersenter by createPresenter, and the click handler depends on that field
 * being set before any click.
 */
package com.velriro.pumeido.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.persenter.user.OldAccountBindingPersenter;
import com.velriro.pumeido.ui.widget.dialog.CommonTwoButtonDialog;

public class OldAccountBindingActivity extends BaseActivity<OldAccountBindingActivity, OldAccountBindingPersenter> implements View.OnClickListener {
    @BindView(R.id.et_old_account)
    EditText etOldAccount;
    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Same instance that createPresenter hands to the base class; the confirm branch writes into
     * its requestMap.
     */
    OldAccountBindingPersenter mpersenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("旧账户绑定");
        // Top padding equal to the status bar height keeps the content out of the status bar area.
        parent.setPadding(0, getStatusBarHeight(), 0, 0);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    public void onRightTitlClick(View v) {

    }

    @Override
    protected OldAccountBindingPersenter createPresenter() {
        // Builds a new presenter on every call and replaces whatever mpersenter held before.
        mpersenter = new OldAccountBindingPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        btSendCode.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_account;
    }

    public void readRecommendUpdata() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_code:
                // A new dialog is built on each click, and the listener captures this instance, so
                // both branches dismiss the same dialog.
                CommonTwoButtonDialog commonTwoButtonDialog = new CommonTwoButtonDialog(OldAccountBindingActivity.this);
                commonTwoButtonDialog.setBtLeftText("再想想");
                commonTwoButtonDialog.setBtLeftTextColor(getResources().getColor(R.color.crop__button_text));
                commonTwoButtonDialog.setBtRightText("是的");
                commonTwoButtonDialog.setBtRightTextColor(getResources().getColor(R.color.black_333333));
                commonTwoButtonDialog.setTvContentText("合并账户将以旧账户的信息覆盖此账户信息，一经合并将无法恢复，是否继续合并呢？” ");
                commonTwoButtonDialog.setTvTitleText("确定合并");
                commonTwoButtonDialog.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
                    @Override
                    public void onCommonButtonStatus(int status, String statusString) {
                        // Status 0 only closes the dialog; any other status goes ahead with the
                        // merge request.
                        if (status == 0) {
                            commonTwoButtonDialog.dismiss();
                        } else {
                            // Empty fields are sent as empty strings; nothing here checks the
                            // inputs before the request.
                            mpersenter.requestMap.put("username", etOldAccount.getText().toString());
                            mpersenter.requestMap.put("password", etPassword.getText().toString());
                            mpersenter.requestMap.put("type", "1");
                            mpersenter.readRecommend();
                            // The dialog closes right after the request starts, whatever the
                            // request's outcome.
                            commonTwoButtonDialog.dismiss();
                        }
                    }
                });
                commonTwoButtonDialog.show();
                break;

        }
    }
}
