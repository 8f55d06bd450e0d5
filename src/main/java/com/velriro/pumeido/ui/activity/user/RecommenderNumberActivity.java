/*
 * Lets a user bind a recommender by id. The login user is read in onCreate before init, so
 * initView can choose the screen's mode. An invite_uid other than "0" is shown read-only with the
 * button hidden; otherwise the field stays editable. The button puts the text into requestMap
 * under "id" and calls readRecommend, and UpDataChangeType reports success, asks for fresh user
 * information and goes back to MainActivity.
 */
package com.velriro.pumeido.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.baflibrary.base.UserInfoConfig;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.inter.UpdateUserInformation;
import com.velriro.pumeido.persenter.user.RecommenderPersenter;
import com.velriro.pumeido.ui.activity.MainActivity;

public class RecommenderNumberActivity extends BaseActivity<RecommenderNumberActivity, RecommenderPersenter> implements View.OnClickListener {

    @BindView(R.id.et_recommender)
    EditText etRecommender;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.parent)
    RelativeLayout parent;
    RecommenderPersenter mpersenter;
    LoginUserBean loginUserBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned ahead of init() and kept in a field for initView, which dereferences it.
        loginUserBean = UserInfoConfig.getInstance().getLoginUser();
        init();
        setTitleHeader("推荐人绑定");
        parent.setPadding(0, getStatusBarHeight(), 0, 0);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    public void onRightTitlClick(View v) {

    }

    @Override
    protected RecommenderPersenter createPresenter() {
        mpersenter = new RecommenderPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        // "0" means no recommender is bound; any other value is shown in a locked field, with the
        // bind button hidden.
        if (!loginUserBean.getInvite_uid().equals("0")) {
            etRecommender.setText(loginUserBean.getInvite_uid());
            etRecommender.setEnabled(false);
            btSendCode.setVisibility(View.GONE);
        } else {
            etRecommender.setEnabled(true);
            btSendCode.setVisibility(View.VISIBLE);
        }
        btSendCode.setOnClickListener(this);
        // Swaps the button background as text changes: typing "7" switches to the _ed drawable,
        // and deleting it back to empty switches to _un. It changes only the look; the button
        // still responds to clicks when the text is empty.
        etRecommender.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (!StringUtils.isEmpty(s.toString())) {
                    btSendCode.setBackground(getResources().getDrawable(R.drawable.icon_login_determine_ed));
                } else {
                    btSendCode.setBackground(getResources().getDrawable(R.drawable.icon_login_determine_un));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }
        });

    }

    @Override
    public void initData() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommender;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_code:
                // Empty text is sent as an empty id string.
                mpersenter.requestMap.put("id", etRecommender.getText().toString());
                mpersenter.readRecommend();
                break;
        }
    }

    public void UpDataChangeType() {
        normalToast("绑定成功");
        mpersenter.readInformation(new UpdateUserInformation() {
            @Override
            public void Update() {
            }
        });

        // MainActivity starts right after the information request is made, without waiting for its
        // callback, and finish() removes this screen from the back stack.
        startActivity(MainActivity.class);
        finish();
    }
}
