/*
 * Withdrawal screen: shows the cash balance handed in by the caller, the user's bank card as
 * loaded by ExtractCashPersenter, and an amount field. Every onResume asks the presenter for the
 * card, which comes back through UpDataReadRecommendBankCard. Tapping the card row opens
 * BankCardInformationActivity, so the card is refreshed on return. Confirming a valid amount opens
 * a password popup; when the password is complete, amount and pay_pwd go into the presenter's
 * requestMap and the withdrawal request starts, after which UpDataReadRecommendWithdrawal closes
 * the screen.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.BudgetDetailedGridAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.MyProfit;
import com.velriro.pumeido.model.UserBankInformation;
import com.velriro.pumeido.persenter.personalcenter.ExtractCashPersenter;
import com.velriro.pumeido.ui.widget.popuwindow.InputPasswordPowuWindow;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class ExtractCashActivity extends BaseActivity<ExtractCashActivity, ExtractCashPersenter> implements View.OnClickListener {
    /**
     * Intent extra key under which callers must put the balance string; onCreate reads it
     * unconditionally, so missing extras throw NullPointerException there.
     */
    public static final String CASHBALANCE = "CASHBALANCE";
    @BindView(R.id.parent)
    LinearLayout parent;
    ExtractCashPersenter mpersenter;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.bank_card_image)
    ImageView bankCardImage;
    @BindView(R.id.bank_card_number)
    TextView bankCardNumber;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @BindView(R.id.extract_number)
    EditText extractNumber;
    @BindView(R.id.confirm_extract)
    TextView confirmExtract;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    @BindView(R.id.base_header_back)
    FrameLayout headerBack;
    BudgetDetailedGridAdapter adapter;
    List<MyProfit.LogListBean> log_list = new ArrayList<>();
    String cash_balance;
    InputPasswordPowuWindow powuWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cash_balance = getIntent().getExtras().getString(CASHBALANCE);
        init();
        setTitleHeader(R.string.my_income);
        setHeaderViewBackColor(getResources().getColor(R.color.orange_FC7362));
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderLeft(R.drawable.return_icon);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    public void onRightTitlClick(View view) {
        // On this screen the header's right-title tap acts as back.
        onBackClick(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the card shown is current after the user changes
        // it in BankCardInformationActivity.
        mpersenter.readRecommendBankCard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_cash;
    }

    @Override
    protected ExtractCashPersenter createPresenter() {
        // Creates the presenter only once and keeps it in mpersenter, which onResume, onClick and
        // the password callback all use.
        if (mpersenter == null) {
            mpersenter = new ExtractCashPersenter();
        }
        return mpersenter;
    }

    @Override
    protected void initView() {
        balance.setText(StringUtils.isEmptyValue(cash_balance));
        rlBankCard.setOnClickListener(this);
        confirmExtract.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bank_card:
                startActivity(BankCardInformationActivity.class);
                break;
            case R.id.confirm_extract:
                String hz = extractNumber.getText().toString();
                // Amounts that are empty or not a whole number count as invalid
                boolean validAmount;
                try {
                    // Trace: "300" gives 300 % 100 == 0 and is valid; "250" leaves 50 and is
                    // invalid; "" or digits beyond int range throw and are invalid. Zero and
                    // negative multiples such as "-200" are invalid too.
                    int amount = Integer.parseInt(hz);
                    validAmount = amount > 0 && amount % 100 == 0;
                } catch (NumberFormatException e) {
                    validAmount = false;
                }
                if (validAmount) {
                    powuWindow = new InputPasswordPowuWindow(this, parent);
                    String scant = String.format("将转出%s余额币至银行卡", hz);
                    powuWindow.setmContext(scant);
                    powuWindow.setInputCompleteListener(new InputPasswordPowuWindow.InputComplete() {
                        @Override
                        public void payment(String password) {
                            // The amount is read from the field again when the password is entered
                            // rather than taken from hz, so it is whatever the field holds at that
                            // moment.
                            mpersenter.requestMap.put("amount", extractNumber.getText().toString());
                            mpersenter.requestMap.put("pay_pwd", password);
                            mpersenter.readRecommendWithdrawal();
                        }
                    });
                    powuWindow.showPowuWindow();

                } else {
                    // Rejected input only gets a toast, with no popup and no request.
                    normalToast("提现金额只能是100的倍数");
                }

                break;
        }
    }

    public void UpDataReadRecommend(MyProfit mydata) {

    }

    public void UpDataReadRecommendWithdrawal() {
        // Closes the screen; no result data is passed back.
        ExtractCashActivity.this.finish();
    }

    public void UpDataReadRecommendBankCard(UserBankInformation bankInformation) {
        // The icon loads only when a masked account is present, but the text line is always set,
        // as bank name, a space, then the masked account; a null field prints as null.
        if (!StringUtils.isEmpty(bankInformation.getHide_account())) {
            GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), bankCardImage, bankInformation.getBank_icon());
        }
        String bank_number = bankInformation.getHide_account();
        bankCardNumber.setText(String.format("%s %s", bankInformation.getBank_name(), bank_number));
        // The confirm button's label changes only once card data has arrived.
        confirmExtract.setText("确认提现");
    }
}
