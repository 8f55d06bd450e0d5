/*
 * Points-transfer screen. The balance arrives as the "IntegralNumber" extra and is only displayed,
 * while the user types an amount and a recipient account. The check button puts the typed user
 * name into the presenter's requestMap and asks for a lookup, and readRecommendUpdata then shows
 * that user's id and name. The transfer button checks the amount and account. If the local login
 * record has a pay password, it opens a password popup whose callback fills requestMap and asks
 * the presenter to transfer; otherwise it sends the user to set a pay password.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.IntegralDetailsAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.IntegralDetails;
import com.velriro.pumeido.persenter.personalcenter.IntegralOutPersenter;
import com.velriro.pumeido.ui.activity.user.ChangePaymentPasswordActivity;
import com.velriro.pumeido.ui.widget.popuwindow.InputPasswordPowuWindow;

import java.util.HashMap;
import java.util.List;

/**
 * 积分转出界面
 */
public class IntegralOutActivity extends BaseActivity<IntegralOutActivity, IntegralOutPersenter> implements View.OnClickListener {

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    String IntegralNumber;
    IntegralOutPersenter mpersenter;
    private List<IntegralDetails.AccountLog> account_logs;
    IntegralDetailsAdapter madapter;

    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.tv_integral_number)
    TextView tvIntegralNumber;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R.id.tv_vip_number)
    TextView tvVipNumber;
    @BindView(R.id.et_turn_out)
    EditText etTurnOut;
    @BindView(R.id.tv_account)
    EditText tvAccount;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.member_id)
    TextView member_id;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.checkusernew)
    TextView checkusernew;
    InputPasswordPowuWindow powuWindow;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;

    /**
     * This is read once, when the activity object is created; the pay-password check in onClick
     * uses this object and does not reload it.
     */
    LoginUserBean loginUserBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();   //本地hasPaypwd
    /**
     * Keeps the last parsed amount between taps and starts at 0.
     */
    int turnout = 0;
    String account;//转出用户名


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntegralNumber = getIntent().getStringExtra("IntegralNumber");
        init();
        setTitleHeader("积分");
        setImmersionBarTextDark(frameHeaderLayout, true);
        setImageHeaderLeft(R.drawable.icon_return_white);
    }

    @Override
    protected IntegralOutPersenter createPresenter() {
        mpersenter = new IntegralOutPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_transfer;
    }

    @Override
    protected void initView() {
        tvIntegralNumber.setText(IntegralNumber);
        // Both hints start hidden, and tvTips is shown only when the amount fails the
        // multiple-of-ten rule.
        tvTips.setVisibility(View.GONE);
        tvTest.setVisibility(View.GONE);
        tvTransfer.setOnClickListener(this);
        image_back.setOnClickListener(this);
        checkusernew.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.checkusernew:
                // requestMap is cleared first so the lookup request carries only user_name.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("user_name", tvAccount.getText().toString().trim());
                mpersenter.readRecommendCheckUser();
                break;
            case R.id.image_back:
                onBackClick(image_back);
                break;
            case R.id.tv_transfer:
                // An empty amount field counts as 0, which is refused below.
                turnout = 0;
                if (!StringUtils.isEmpty(etTurnOut.getText().toString())) {
                    try {
                        turnout = Integer.parseInt(etTurnOut.getText().toString());
                    } catch (NumberFormatException e) {
                        turnout = 0;
                    }
                }
                account = tvAccount.getText().toString();
                if (StringUtils.isEmpty(turnout + "")) {
                    return;
                }
                // Amounts must be positive multiples of 10: 25 leaves a remainder of 5 and shows
                // tvTips, and so does 0 from an empty entry, while 30 passes.
                if (turnout == 0 || turnout%10!=0) {
                    tvTips.setVisibility(View.VISIBLE);
                    return;
                } else {
                    tvTips.setVisibility(View.GONE);
                }
                if (StringUtils.isEmpty(account)) {
                    return;
                }
                if (loginUserBean.getHas_pay_pwd() > 0) {
                    powuWindow = new InputPasswordPowuWindow(this, parent);         //转出密码输入
                    powuWindow.setInputCompleteListener(new InputPasswordPowuWindow.InputComplete() {
                        @Override
                        public void payment(String payPwd) {
                            // The callback reads turnout and account only when the password is
                            // entered. It then replaces requestMap with a new map holding the
                            // amount, recipient and password before calling transfer.
                            mpersenter.requestMap = new HashMap<>();
                            mpersenter.requestMap.put("pay_points", String.valueOf(turnout));
                            mpersenter.requestMap.put("user_name", account);
                            mpersenter.requestMap.put("pay_pwd", payPwd);
                            mpersenter.readRecommendTransfer();
                        }
                    });

                    if (!StringUtils.isEmpty(String.valueOf(turnout))) {
                        // For an amount of 30 the popup text becomes "将扣除30积分".
                        String s = String.format("将扣除%s积分", String.valueOf(turnout));
                        powuWindow.setmContext(s);
                    }
                    powuWindow.showPowuWindow();
                } else {
                    normalToast("请先设置支付密码");
                    startActivity(ChangePaymentPasswordActivity.class);
                }
            default:
                break;
        }
    }

    public void readRecommendUpdata(JSONObject object) {
        // Only a response that contains user_id updates the recipient labels and enables the
        // transfer button; any other response leaves the screen as it was.
        if (object.containsKey("user_id")) {
            String member_id = StringUtils.isEmptyValue(object.getString("user_id"));
            String user_name = StringUtils.isEmptyValue(object.getString("user_name"));
            this.member_id.setText(String.format("商城ID：%s", member_id));
            this.user_name.setText(String.format("用户名（代理商号）：%s", user_name));
            tvTransfer.setClickable(true);
        }
    }

    /**
     * Its two arguments are not used; it only makes the transfer button clickable.
     */
    public void UpDataReadRecommendCheckUser(String user_id, String user_name) {
        tvTransfer.setClickable(true);
    }
}
