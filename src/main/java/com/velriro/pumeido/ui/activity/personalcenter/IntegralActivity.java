/*
 * Points screen. Every onResume asks the presenter for the user's points data, which returns
 * through readRecommendUpdata to show the balance and fill the account-log list. The transfer
 * button passes the current balance to IntegralOutActivity under "IntegralNumber", the key that
 * activity reads. The sign-in and task tiles open the screens the mine tab opens, and the shopping
 * tile the home tab.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.IntegralDetailsAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.IntegralDetails;
import com.velriro.pumeido.persenter.personalcenter.IntegralPersenter;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.user.SignInActivity;

import java.util.List;

/**
 * 积分页
 */
public class IntegralActivity extends BaseActivity<IntegralActivity, IntegralPersenter> implements View.OnClickListener {

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    IntegralPersenter mpersenter;

    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.tv_integral_number)
    TextView tvIntegralNumber;
    @BindView(R.id.ll_sign_in)
    LinearLayout llSignIn;
    @BindView(R.id.ll_shopping)
    LinearLayout llShopping;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerView;
    @BindView(R.id.image_back)
    ImageView image_back;

    private List<IntegralDetails.AccountLog> account_logs;
    /**
     * Holds the latest response from the presenter and stays null until the first
     * readRecommendUpdata.
     */
    IntegralDetails integralDetails;
    IntegralDetailsAdapter madapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("积分");
        setImageHeaderLeft(R.drawable.icon_return_white);
        setImmersionBarTextDark(frameHeaderLayout, true);
        // Sends taps on the layout's own back image to onBackClick.
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected IntegralPersenter createPresenter() {
        mpersenter = new IntegralPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initView() {
        tvTransfer.setOnClickListener(this);
        llSignIn.setOnClickListener(this);
        llShopping.setOnClickListener(this);
        llTask.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Making the request here rather than in initData refreshes the balance each time the
        // screen comes back to the front, for example after returning from a transfer.
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_sign_in:
                startActivity(SignInActivity.class);
                break;
            case R.id.ll_shopping:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("selectIndex", 0);
                startActivity(intent);
                break;
            case R.id.ll_task:
                startActivity(MyTaskActivity1.class);
                break;
            case R.id.tv_transfer:
                if (integralDetails == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // integralDetails is set only by readRecommendUpdata, so this passes the balance
                // from the latest response, converted to a String.
                bundle.putString("IntegralNumber", String.valueOf(integralDetails.getUser_pay_points()));
                startActivity(IntegralOutActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Each response replaces both the stored details and the adapter: a new LinearLayoutManager
     * and a new IntegralDetailsAdapter are built over the new account_log list, so nothing from an
     * earlier load stays on screen.
     */
    public void readRecommendUpdata(IntegralDetails dataBean) {
        account_logs = dataBean.getAccount_log();
        integralDetails = dataBean;
        tvIntegralNumber.setText(String.valueOf(dataBean.getUser_pay_points()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecyclerView.setLayoutManager(layoutManager);
        madapter = new IntegralDetailsAdapter(R.layout.itme_integral_details, account_logs);
        rvRecyclerView.setAdapter(madapter);
    }
}
