/*
 * Lets the user choose a bank or payout channel, fill in account details and send them through the
 * presenter. On start, initData asks the presenter for the stored details, and UpDataReadRecommend
 * is the method that fills the form from such a result. Tapping the bank row requests the bank
 * list, which UpDataShowPopu shows in a bottom popup. A pick there sets bankId, bankCode and
 * isNeed_Bank. The save branch of onClick checks these before copying every field into the
 * presenter's shared requestMap and calling readRecommendBankCardInfot.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.BudgetDetailedGridAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.BankList;
import com.velriro.pumeido.model.MyProfit;
import com.velriro.pumeido.model.UserBankDetails;
import com.velriro.pumeido.persenter.personalcenter.BankCardInformationPersenter;
import com.velriro.pumeido.ui.widget.popuwindow.BankListBottomPowuWindow;

import java.util.ArrayList;
import java.util.List;

public class BankCardInformationActivity extends BaseActivity<BankCardInformationActivity, BankCardInformationPersenter> implements View.OnClickListener {
    public static final String CASHBALANCE = "CASHBALANCE";
    @BindView(R.id.rl_bank_branch)
    RelativeLayout rlBankBranch;
    @BindView(R.id.balance_name)
    TextView balanceName;
    @BindView(R.id.receiving_account)
    EditText receivingAccount;
    @BindView(R.id.account_name)
    EditText accountName;
    @BindView(R.id.account_cardid)
    EditText accountCardid;
    @BindView(R.id.bank_branch)
    EditText bankBranch;
    BudgetDetailedGridAdapter adapter;
    BankCardInformationPersenter mpersenter;
    @BindView(R.id.keep)
    TextView keep;
    /**
     * Set only by a pick in the bank popup. Both bankId and bankCode must be non-empty before a
     * save is allowed.
     */
    public String bankId;
    public String bankCode;
    List<MyProfit.LogListBean> log_list = new ArrayList<>();
    @BindView(R.id.parent)
    LinearLayout parent;
    BankListBottomPowuWindow powuWindow;
    @BindView(R.id.rl_balance_name)
    RelativeLayout rlBalanceName;
    @BindView(R.id.rl_account_region)
    RelativeLayout rlAccountRegion;
    @BindView(R.id.account_region)
    EditText accountRegion;
    //是否需要填写银行等的信息(区别第三方支付宝)
    public boolean isNeed_Bank = true;
    /**
     * Matched with contains against a picked bank code, so any code that holds this text counts as
     * the non-bank channel.
     */
    public static final String BANK_CODE = "Alipay";

    @Override
    public void onRightTitlClick(View view) {
        // The right title action behaves like the back button.
        onBackClick(view);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader(R.string.my_income);
        setHeaderViewBackColor(getResources().getColor(R.color.orange_FC7362));
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderLeft(R.drawable.return_icon);
        setImmersionBarTextDark(frameHeaderLayout, true);

    }

    @Override
    protected BankCardInformationPersenter createPresenter() {
        // Created once and cached, because initData and onClick call mpersenter directly and need
        // the same instance that is returned here.
        if (mpersenter == null) {
            mpersenter = new BankCardInformationPersenter();
        }
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_information;
    }

    @Override
    protected void initView() {
        rlBalanceName.setOnClickListener(this);
        keep.setOnClickListener(this);


    }

    @Override
    public void initData() {
        // Loads the user's stored card details. UpDataReadRecommend is the method that fills the
        // form from such a result.
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_balance_name:
                // Fetches the bank list. UpDataShowPopu is the method that builds the picker from
                // a BankList.
                mpersenter.readRecommendBankList();
                break;
            case R.id.keep:
                // The checks run in order and stop at the first failure with a toast, so the user
                // sees one message at a time. Bank code and bank id share a message because both
                // come from the same popup pick.
                if (StringUtils.isEmpty(bankCode)) {
                    normalToast("请选择银行");
                    return;
                }
                if (StringUtils.isEmpty(bankId)) {
                    normalToast("请选择银行");
                    return;
                }
                // Branch and region are required only for a real bank. After an Alipay-type pick,
                // isNeed_Bank is false and these rows are hidden.
                if (isNeed_Bank) {
                    if (StringUtils.isEmpty(bankBranch.getText().toString())) {
                        normalToast("请填写开户行");
                        return;
                    }
                    if (StringUtils.isEmpty(accountRegion.getText().toString())) {
                        normalToast("请填写地区");
                        return;
                    }

                }
                // Account and ID card are checked by their text, not their hint. The masked values
                // shown by UpDataReadRecommend therefore do not count and must be typed again.
                if (StringUtils.isEmpty(receivingAccount.getText().toString())) {
                    normalToast("提现账号");
                    return;
                }
                if (StringUtils.isEmpty(accountName.getText().toString())) {
                    normalToast("请填写真实姓名");
                    return;
                }
                if (StringUtils.isEmpty(accountCardid.getText().toString())) {
                    normalToast("请填写身份证号");
                    return;
                }

                // requestMap belongs to the presenter and is filled just before the call. Region
                // and branch are sent even when their rows are hidden, carrying whatever text
                // those fields hold.
                mpersenter.requestMap.put("bank_code", bankCode);
                mpersenter.requestMap.put("bank_id", bankId);
                mpersenter.requestMap.put("bank_region", accountRegion.getText().toString());
                mpersenter.requestMap.put("bank_branch", bankBranch.getText().toString());
                mpersenter.requestMap.put("account", receivingAccount.getText().toString());
                mpersenter.requestMap.put("real_name", accountName.getText().toString());
                mpersenter.requestMap.put("id_card", accountCardid.getText().toString());
                mpersenter.readRecommendBankCardInfot();
                break;

        }


    }

    /**
     * Prefills the form from stored details and skips each empty value, so existing input is kept.
     * The bank name only goes to the label; bankId and bankCode stay unset, so a bank must still
     * be picked before saving.
     */
    public void UpDataReadRecommend(UserBankDetails userBank) {
        if (!StringUtils.isEmpty(userBank.getBank_branch())) {
            bankBranch.setText(userBank.getBank_branch());

        }
        if (!StringUtils.isEmpty(userBank.getAccount())) {
            String account = userBank.getAccount();
            // Shows only the last four characters as a hint: account 6222001234 gives
            // ********1234. The field's text itself stays empty.
            String s = String.format("********%s", account.substring(account.length() - 4));
            receivingAccount.setHint(s);
        }
        if (!StringUtils.isEmpty(userBank.getReal_name())) {
            accountName.setText(userBank.getReal_name());
        }
        if (!StringUtils.isEmpty(userBank.getBank_region())) {
            accountRegion.setText(userBank.getBank_region());
        }
        if (!StringUtils.isEmpty(userBank.getId_card())) {

            String id_card = userBank.getId_card();

            String s = String.format("********%s", id_card.substring(id_card.length() - 4));
            accountCardid.setHint(s);
        }
        if (!StringUtils.isEmpty(userBank.getBank_name())) {
            balanceName.setText(userBank.getBank_name());
        }

    }

    /**
     * Builds a new popup on every call from the given list, anchored to parent, and applies the
     * user's pick to the form state.
     */
    public void UpDataShowPopu(BankList bankList) {


        powuWindow = new BankListBottomPowuWindow(this, parent, bankList.getList());
        powuWindow.setOnItmeClickListener(new BankListBottomPowuWindow.OnItmeClickListener() {
            @Override
            public void onClick(String bankId, String BankCode, String BankName) {
                balanceName.setText(StringUtils.isEmptyValue(BankName));
                BankCardInformationActivity.this.bankId = bankId;
                bankCode = BankCode;

                // Example: a code containing "Alipay" hides region and branch and turns off their
                // checks. Any other code shows both rows again, so switching back to a bank
                // restores them.
                if (bankCode.contains(BANK_CODE)) {
                    rlAccountRegion.setVisibility(View.GONE);
                    rlBankBranch.setVisibility(View.GONE);
                    isNeed_Bank = false;
                } else {
                    rlAccountRegion.setVisibility(View.VISIBLE);
                    rlBankBranch.setVisibility(View.VISIBLE);
                    isNeed_Bank = true;
                }
            }
        });
        powuWindow.showPowuWindow();
    }

    /**
     * Closes the screen and returns to whatever is below it in the back stack.
     */
    public void UpDataSaveSuccess() {
        finish();
    }
}
