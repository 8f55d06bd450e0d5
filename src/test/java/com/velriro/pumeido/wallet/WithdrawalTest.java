/*
 * Drives the withdrawal screens against the test server and then reads the server's store back. A
 * payer with a balance and a bound card withdraws; refused attempts leave the balance and tables
 * unchanged; the records list pages in twenties, newest first; and the card form binds and then
 * edits a card. Each test seeds the store directly (the payer, the card row, the withdrawal rows),
 * opens or follows the activities, and waits with await on the shown text or on the screen
 * finishing. A card row written by card() looks the same to the screens as one saved through the
 * form.
 */
package com.velriro.pumeido.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.activity.personalcenter.BankCardInformationActivity;
import com.velriro.pumeido.ui.activity.personalcenter.ExtractCashActivity;
import com.velriro.pumeido.ui.activity.personalcenter.MyProfitActivity;
import com.velriro.pumeido.ui.activity.personalcenter.WithdrawalsRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Withdrawal of the balance to the bound bank card, the withdrawal records and the card itself.
 */
public class WithdrawalTest extends WalletTestBase {

    /** The user's bound card, as the card screen stores it. */
    private void card(LoginUserBean user) {
        // The account ends in 2222, which the cash screen shows masked after the bank name. The
        // bank_code matches what binding through the bank list stores, as the last test checks.
        JsonObject card = new JsonObject();
        card.addProperty("user_id", user.getUser_id());
        card.addProperty("bank_id", "1");
        card.addProperty("bank_code", "ICBC");
        card.addProperty("bank_name", "中国工商银行");
        card.addProperty("bank_icon", "/public/upload/bank/icbc.png");
        card.addProperty("bank_branch", "中山路支行");
        card.addProperty("bank_region", "厦门");
        card.addProperty("account", "6222000011112222");
        card.addProperty("real_name", "张三");
        card.addProperty("id_card", "350200199001011234");
        server.store.table("bank_cards").add(card);
    }

    /**
     * The balance reaches the screen only as the CASHBALANCE extra, so the screen shows whatever
     * string is passed, without the profit screen in front of it.
     */
    private ExtractCashActivity extractCash(String balance) {
        return open(ExtractCashActivity.class,
                new Intent(app(), ExtractCashActivity.class).putExtra(ExtractCashActivity.CASHBALANCE, balance));
    }

    @Test
    public void theBalanceIsWithdrawnToTheBoundCardAsARequest() throws Exception {
        LoginUserBean me = payer("13800000001", "500.00", 0, "0.00");
        card(me);
        MyProfitActivity profit = open(MyProfitActivity.class);
        // The balance arrives after the profit screen loads, so the test waits for it instead of
        // asserting at once.
        await(() -> text(profit, R.id.balance_number).equals("500.00"));
        click(profit, R.id.extract_cash);
        ExtractCashActivity cash = follow(ExtractCashActivity.class);
        assertEquals("500.00", text(cash, R.id.balance));
        await(() -> text(cash, R.id.bank_card_number).equals("中国工商银行 **** 2222"));
        type(cash, R.id.extract_number, "300");
        click(cash, R.id.confirm_extract);
        pay(PWD);
        await(cash::isFinishing);
        assertEquals("提现申请已提交", toast());
        // 500.00 minus the 300 requested leaves 200.00. The debit and the account_log entry are
        // written as soon as the request is made, while the request itself still has status "0".
        assertEquals("200.00", user(me.getUser_id()).get("user_money").getAsString());
        JsonObject request = server.store.table("withdrawals").get(0);
        assertEquals("300.00", request.get("amount").getAsString());
        assertEquals("0", request.get("status").getAsString());
        assertEquals("-300.00", server.store.table("account_log").get(0).get("user_money").getAsString());
    }

    @Test
    public void aWithdrawalIsRefusedWithoutACardForAWrongPasswordOrBeyondTheBalance() throws Exception {
        LoginUserBean me = payer("13800000001", "200.00", 0, "0.00");
        // No card row exists yet, so opening the screen already shows the bind-a-card toast.
        ExtractCashActivity cash = extractCash("200.00");
        await(() -> "请先绑定银行卡".equals(toast()));
        // Clearing the toasts here makes the next toast() read the validation message rather than
        // the earlier one.
        ShadowToast.reset();
        type(cash, R.id.extract_number, "0");
        click(cash, R.id.confirm_extract);
        // "0" is not a multiple of 100, so it is refused before any password popup appears.
        assertEquals("提现金额只能是100的倍数", toast());
        type(cash, R.id.extract_number, "100");
        click(cash, R.id.confirm_extract);
        pay(PWD);
        // 100 passes the screen's check, but the server still refuses after the password because
        // there is no card.
        await(() -> "请先绑定银行卡".equals(toast()));

        card(me);
        // The field still holds 100 from before, so only the wrong password can cause this
        // refusal.
        click(cash, R.id.confirm_extract);
        pay("000000");
        await(() -> "支付密码错误".equals(toast()));
        type(cash, R.id.extract_number, "300");
        click(cash, R.id.confirm_extract);
        pay(PWD);
        // 300 exceeds the 200.00 balance even though the password is right.
        await(() -> "余额不足".equals(toast()));
        // None of the three refusals finishes the screen, moves money or writes a row.
        assertFalse(cash.isFinishing());
        assertEquals("200.00", user(me.getUser_id()).get("user_money").getAsString());
        assertTrue(server.store.table("withdrawals").isEmpty());
        assertTrue(server.store.table("account_log").isEmpty());
    }

    @Test
    public void theRecordsListNewestFirstAndTheNextPageFollowsTheFirst() throws Exception {
        LoginUserBean me = payer("13800000001", "0.00", 0, "0.00");
        for (int i = 1; i <= 25; i++) {
            JsonObject request = new JsonObject();
            request.addProperty("id", server.store.nextId());
            request.addProperty("user_id", me.getUser_id());
            // For example, i = 7 gives "700.00". add_time rises with i, so i = 25 (2500.00) is the
            // newest.
            request.addProperty("amount", i + "00.00");
            request.addProperty("bank_name", "中国工商银行");
            request.addProperty("account", "6222000011112222");
            request.addProperty("status", "0");
            request.addProperty("add_time", String.valueOf(1600000000L + i));
            server.store.table("withdrawals").add(request);
        }
        MyProfitActivity profit = open(MyProfitActivity.class);
        click(profit, R.id.cash_record);
        WithdrawalsRecordActivity records = follow(WithdrawalsRecordActivity.class);
        RecyclerView list = records.recycler.getRecyclerView();
        // The first page holds 20 rows, 2500.00 down to 600.00.
        await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("2500.00", cell(list, 0, R.id.number));
        assertEquals("待审核", cell(list, 0, R.id.state));
        assertEquals("提现到中国工商银行", cell(list, 0, R.id.mode));
        records.recycler.getSmartRefreshLayout().autoLoadMore();
        // Load-more runs through posted and animated steps, so the main looper must advance before
        // the second page can arrive.
        pass();
        await(() -> list.getAdapter().getItemCount() == 25);
        // The second page (500.00 down to 100.00) is appended after row 19 rather than replacing
        // the first page.
        assertEquals("600.00", cell(list, 19, R.id.number));
        assertEquals("500.00", cell(list, 20, R.id.number));
        assertEquals("100.00", cell(list, 24, R.id.number));
    }

    /** Picks the bank of the name in the bank list popup, which must be showing. */
    private void pickBank(String name) {
        // Binds each row into a fresh holder, so it works whether or not the popup's list has laid
        // out its rows. It clicks the row's parent view, and fails naming the bank if no row
        // matches.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView banks = popup.getContentView().findViewById(R.id.recyclerview);
        RecyclerView.Adapter adapter = banks.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(banks, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (name.equals(((TextView) holder.itemView.findViewById(R.id.name)).getText().toString())) {
                holder.itemView.findViewById(R.id.parent).performClick();
                return;
            }
        }
        throw new AssertionError("no bank " + name);
    }

    @Test
    public void aCardIsBoundWithABankFromTheListAndEditedToAlipay() throws Exception {
        LoginUserBean me = payer("13800000001", "0.00", 0, "0.00");
        ExtractCashActivity cash = extractCash("0.00");
        click(cash, R.id.rl_bank_card);
        BankCardInformationActivity form = follow(BankCardInformationActivity.class);
        // Lets the form finish its loading before keep is pressed.
        settle();
        click(form, R.id.keep);
        // Keep with no bank chosen is refused before any other field is checked.
        assertEquals("请选择银行", toast());
        click(form, R.id.rl_balance_name);
        await(() -> shadowOf(app()).getLatestPopupWindow() != null);
        pickBank("中国工商银行");
        // Saved so that the wait below can tell the edit screen's new popup from this one, which
        // getLatestPopupWindow would otherwise still return.
        PopupWindow first = shadowOf(app()).getLatestPopupWindow();
        assertEquals("中国工商银行", text(form, R.id.balance_name));
        type(form, R.id.bank_branch, "中山路支行");
        type(form, R.id.account_region, "厦门");
        type(form, R.id.receiving_account, "6222000011112222");
        type(form, R.id.account_name, "张三");
        type(form, R.id.account_cardid, "350200199001011234");
        click(form, R.id.keep);
        await(form::isFinishing);
        JsonObject card = server.store.find("bank_cards", "user_id", me.getUser_id());
        assertEquals("ICBC", card.get("bank_code").getAsString());
        assertEquals("6222000011112222", card.get("account").getAsString());
        ExtractCashActivity again = extractCash("0.00");
        await(() -> text(again, R.id.bank_card_number).equals("中国工商银行 **** 2222"));

        BankCardInformationActivity edit = open(BankCardInformationActivity.class);
        await(() -> text(edit, R.id.balance_name).equals("中国工商银行"));
        // On edit, the stored account appears only as a hint: eight stars, then its last four
        // digits.
        assertEquals("********2222", ((TextView) edit.findViewById(R.id.receiving_account)).getHint().toString());
        assertEquals("中山路支行", text(edit, R.id.bank_branch));
        click(edit, R.id.rl_balance_name);
        await(() -> shadowOf(app()).getLatestPopupWindow() != first);
        pickBank("支付宝");
        // Choosing Alipay hides the branch row, and saving then clears bank_branch.
        assertEquals(View.GONE, edit.findViewById(R.id.rl_bank_branch).getVisibility());
        type(edit, R.id.receiving_account, "zhangsan@example.com");
        type(edit, R.id.account_cardid, "350200199001011234");
        click(edit, R.id.keep);
        await(edit::isFinishing);
        // card is the row fetched before the edit; these asserts pass only because the edit
        // updates that same row in place, and the size check confirms no second row was added.
        assertEquals("支付宝", card.get("bank_name").getAsString());
        assertEquals("zhangsan@example.com", card.get("account").getAsString());
        assertEquals("", card.get("bank_branch").getAsString());
        assertEquals(1, server.store.table("bank_cards").size());
    }
}
