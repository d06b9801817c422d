/*
 * Exercises the withdrawal screen against the fake server, logged in first in setUp. withdraw()
 * starts it with a 150.50 cap in "maxMoney" and waits until the first card's account is shown. One
 * test adds a second card, picks it through the card chooser's result, uses select-all, then
 * withdraws 100 and checks the new server record and the 50.50 left on the money screen. The other
 * sends four refused amounts, each giving one toast and no record, then takes exactly the balance.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevio.baobei.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixnevio.baobei.AppHost.*;
import static com.ixnevio.baobei.ui.me.Rows.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Withdraw to the first or a chosen card; the amount rule 0 < amount <= balance. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @Rule
    public final Server server = new Server();

    @Before
    public void setUp() {
        login();
    }

    /**
     * Builds the same extra the money screen passes, and waits for the first card's account, the
     * default target.
     */
    private WithdrawalsActivity withdraw() {
        WithdrawalsActivity w = start(WithdrawalsActivity.class,
                new Intent(context(), WithdrawalsActivity.class).putExtra("maxMoney", "150.50"));
        waitFor(() -> text(w, R.id.tv_commission_wihtdraw_account).equals("6222020200001234567"));
        return w;
    }

    /**
     * The newest record is the array's last; an empty array would make the index -1 and throw.
     */
    private JsonObject lastRecord() {
        JsonArray records = server.api.state().getAsJsonArray("records");
        return records.get(records.size() - 1).getAsJsonObject();
    }

    @Test
    public void withdrawToAChosenCardLowersTheBalance() {
        // Adding a second card first gives the chooser two rows, the new one at position 1.
        AddBankCardActivity add = start(AddBankCardActivity.class);
        type(add, R.id.et_name, "招商银行");
        type(add, R.id.et_number, "6225880000000001");
        click(add, R.id.bt_new_card);
        waitFor(add::isFinishing);

        WithdrawalsActivity w = withdraw();
        assertEquals("中国工商银行", text(w, R.id.tv_commission_wihtdraw_type));
        click(w, R.id.llayout_commission_withdraw_toselect);
        // The chooser is started by hand with the recorded intent, and its result intent is handed
        // back as the picker's answer.
        Intent pick = shadowOf(w).getNextStartedActivityForResult().intent;
        ChooseBankCardActivity choose = start(ChooseBankCardActivity.class, pick);
        ListView cards = choose.findViewById(R.id.lv_chooseCard);
        waitFor(() -> cards.getAdapter() != null);
        clickRow(cards, 1);
        shadowOf(w).receiveResult(pick, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("招商银行", text(w, R.id.tv_commission_wihtdraw_type));
        assertEquals("6225880000000001", text(w, R.id.tv_commission_wihtdraw_account));

        click(w, R.id.tv_commission_withdraw_selectall);
        // The cap text "150.50" comes back as "150.5", so select-all writes the number form of the
        // extra rather than its text.
        assertEquals("150.5", text(w, R.id.edt_commission_withdraw));
        settle();
        type(w, R.id.edt_commission_withdraw, "100");
        click(w, R.id.btn_commission_withdraw);
        waitFor(w::isFinishing);
        // The server keeps two decimals and the chosen card's number; the balance drops to 150.50
        // - 100 = 50.50.
        assertEquals("100.00", lastRecord().get("money").getAsString());
        assertEquals("6225880000000001", lastRecord().get("bank_number").getAsString());
        MyMoneyActivity money = start(MyMoneyActivity.class);
        waitFor(() -> text(money, R.id.tv_cash1).equals("50.50"));
    }

    @Test
    public void amountMustBeAboveZeroAndAtMostTheBalance() {
        WithdrawalsActivity w = withdraw();
        // Counts from the toasts already shown, so each refusal must add exactly one.
        int toasts = ShadowToast.shownToastCount();
        // Empty, zero, one cent over 150.50 and a lone dot each break 0 < amount <= balance or do
        // not parse.
        String[] refused = {"", "0", "150.51", "."};
        for (String amount : refused) {
            type(w, R.id.edt_commission_withdraw, amount);
            click(w, R.id.btn_commission_withdraw);
            assertEquals(++toasts, ShadowToast.shownToastCount());
            assertEquals("请输入正确的数字", ShadowToast.getTextOfLatestToast());
            settle();
        }
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Still the server's three starting records: no refused amount was sent.
        assertEquals(3, server.api.state().getAsJsonArray("records").size());

        // The balance itself is allowed, and is stored with two decimals.
        type(w, R.id.edt_commission_withdraw, "150.5");
        click(w, R.id.btn_commission_withdraw);
        waitFor(w::isFinishing);
        assertEquals("150.50", lastRecord().get("money").getAsString());
    }
}
