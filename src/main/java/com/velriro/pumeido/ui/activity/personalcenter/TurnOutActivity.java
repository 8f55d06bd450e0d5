/*
 * Screen for moving electronic coins out to another account, and for checking who that account
 * belongs to first. The current balance comes in through the ELECTRONIC intent extra and is shown
 * by initView. Both buttons send their clicks to one switch. The transfer path checks that the
 * amount is a multiple of 100 and then asks for a payment password in a popup. When the password
 * is entered, it fills the presenter's shared requestMap and calls readRecommend. The check path
 * reuses the same requestMap for the user name. The public UpData methods take the results, either
 * refreshing the balance or showing or hiding the recipient panel.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.BudgetDetailedGridAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.ElectronicTurnOut;
import com.velriro.pumeido.model.MyProfit;
import com.velriro.pumeido.model.UserBankInformation;
import com.velriro.pumeido.persenter.personalcenter.TurnOutPersenter;
import com.velriro.pumeido.ui.widget.popuwindow.InputPasswordPowuWindow;

import java.util.ArrayList;
import java.util.List;

public class TurnOutActivity extends BaseActivity<TurnOutActivity, TurnOutPersenter> implements View.OnClickListener {

    /**
     * Created lazily by createPresenter, and the same instance that the click handlers use. The
     * handlers expect it to exist before any click arrives.
     */
    TurnOutPersenter mpersenter;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.electronic_number)
    TextView electronicNumber;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.turn_out_number)
    EditText turnOutNumber;
    @BindView(R.id.account_number)
    EditText accountNumber;
    @BindView(R.id.confirm_extract)
    TextView confirmExtract;
    @BindView(R.id.member_id)
    TextView memberId;
    @BindView(R.id.user_number)
    TextView userNumber;
    @BindView(R.id.test_vip)
    TextView testVip;
    @BindView(R.id.check_user)
    LinearLayout checkUser;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    InputPasswordPowuWindow powuWindow;
    BudgetDetailedGridAdapter adapter;
    /**
     * Intent extra key under which the caller passes the balance string.
     */
    public static final String ELECTRONIC = "ELECTRONIC";
    String electronic;
    List<MyProfit.LogListBean> log_list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry an extras bundle. This happens before init(), so the
        // field already holds the balance when initView later displays it.
        electronic = getIntent().getExtras().getString(ELECTRONIC);
        init();
        setTitleHeader(R.string.my_income);
        setHeaderViewBackColor(getResources().getColor(R.color.orange_FC7362));
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderLeft(R.drawable.return_icon);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_out;
    }

    @Override
    protected TurnOutPersenter createPresenter() {
        if (mpersenter == null) {
            mpersenter = new TurnOutPersenter();
        }
        return mpersenter;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        electronicNumber.setText(StringUtils.isEmptyValue(electronic));
        baseHeaderFramelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        confirmExtract.setText("确认转出");
        // Both buttons share the single onClick switch below, told apart by view id.
        confirmExtract.setOnClickListener(this::onClick);
        testVip.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_extract: {
                String number = turnOutNumber.getText().toString();
                // A local that shadows the field of the same name, made final so the password
                // listener can capture it.
                final int electronic;
                // Empty text, non-digits, or a value beyond int range all throw here. They get the
                // same toast as a bad multiple and leave through break.
                try {
                    electronic = Integer.parseInt(number);
                } catch (NumberFormatException e) {
                    normalToast("转让数额只能是100的倍数");
                    break;
                }
                // For example, 300 gives remainder 0 and opens the popup, while 250 gives
                // remainder 50 and falls to the toast.
                if (electronic % 100 == 0) {

                    // A fresh popup is built on every valid click, replacing the reference to any
                    // earlier one.
                    powuWindow = new InputPasswordPowuWindow(this, parent);
                    String c = String.format("将转出%s电子币", number);
                    powuWindow.setmContext(c);
                    powuWindow.setInputCompleteListener(new InputPasswordPowuWindow.InputComplete() {
                        @Override
                        public void payment(String password) {
                            // The parsed int is sent rather than the raw text, so an input of
                            // "0300" goes out as "300". The account field is read now, at password
                            // time, not when the button was clicked.
                            mpersenter.requestMap.put("electronic", String.valueOf(electronic));
                            mpersenter.requestMap.put("user_name", accountNumber.getText().toString());
                            mpersenter.requestMap.put("pay_pwd", password);
                            mpersenter.readRecommend();
                        }
                    });
                    powuWindow.showPowuWindow();
                } else {
                    normalToast("转让数额只能是100的倍数");
                }
                break;
            }
            case R.id.test_vip: {
                // Writes into the same requestMap that the transfer uses, so the name stays there
                // until the next request overwrites it.
                mpersenter.requestMap.put("user_name", accountNumber.getText().toString());
                mpersenter.readRecommendCheckUser();
                break;
            }
        }
    }

    public void UpDataReadRecommend(ElectronicTurnOut electronicTurnOut) {
        // The balance shown comes from the response, not from local arithmetic. The amount field
        // is then emptied so the same transfer is not re-entered by mistake.
        electronicNumber.setText(StringUtils.isEmptyValue(electronicTurnOut.getUser_electronic()));
        turnOutNumber.setText("");
    }

    public void UpDataReadRecommendBankCard(UserBankInformation userBankInformation) {
    }

    public void UpDataReadRecommendCheckUser(JSONObject json) {
        // Only the presence of user_id decides visibility. When it is present, both the ID and the
        // user name lines are filled before the panel is shown.
        if (json.containsKey("user_id")) {
            memberId.setText(String.format("商城ID：%s", json.getString("user_id")));
            userNumber.setText(String.format("用户名（代理商号）：%s", json.getString("user_name")));
            checkUser.setVisibility(View.VISIBLE);
        } else {
            checkUser.setVisibility(View.GONE);
        }

    }

}
