/*
 * Drives the money screens against the Server rule's fake API, logged in first in setUp. The
 * balance screen shows two amounts and starts the withdrawal, bank-card and record screens, but a
 * second account with a zero balance gets a toast instead of a withdrawal screen. The record
 * screen's tabs reload from the server's "records" array, which the test edits between clicks to
 * change a withdrawal's state and add a row, and detailStatus opens row 0's detail to read its
 * status. The me tab's pay entry starts the VIP screen.
 */
package com.ixnevio.baobei.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import static org.junit.Assert.assertNull;

/** My money, the commission records with their detail, and paying VIP from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    @Rule
    public final Server server = new Server();

    @Before
    public void setUp() {
        login();
    }

    /**
     * Takes the target class of a recorded start; a null intent or one without a component throws
     * here rather than failing an assertion.
     */
    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void moneyShowsBalancesAndOpensItsScreens() {
        MyMoneyActivity money = start(MyMoneyActivity.class);
        // The balances arrive after the screen starts, so the first is awaited; the second is then
        // read at once, as both come from the same load.
        waitFor(() -> text(money, R.id.tv_cash1).equals("150.50"));
        assertEquals("200.50", text(money, R.id.tv_cash2));
        click(money, R.id.bt_cash);
        // A one-element array lets the lambda keep the intent it found, so the wait both polls for
        // the start and hands its result on.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(money)) != null);
        assertEquals(WithdrawalsActivity.class.getName(), started(next[0]));
        // The shown balance is passed as text in "maxMoney", which the withdrawal screen uses as
        // its cap.
        assertEquals("150.50", next[0].getStringExtra("maxMoney"));
        click(money, R.id.layout_bankcard);
        assertEquals(MyBankCardActivity.class.getName(), started(nextStarted(money)));
        settle();
        click(money, R.id.layout_record);
        assertEquals(MoneyRecordActivity.class.getName(), started(nextStarted(money)));

        // A second account with the same password, whose balance is 0.00 and who has no bank card.
        login("13800000002", PASSWORD);
        MyMoneyActivity noCard = start(MyMoneyActivity.class);
        waitFor(() -> text(noCard, R.id.tv_cash1).equals("0.00"));
        click(noCard, R.id.bt_cash);
        waitFor(() -> "请先添加银行卡".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusing toast no screen may have been started.
        assertNull(nextStarted(noCard));
    }

    @Test
    public void recordTabsListRowsThatOpenTheirDetail() {
        MoneyRecordActivity records = start(MoneyRecordActivity.class);
        ListView list = records.findViewById(R.id.lv_record);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("+80.00", rowText(list, 0, R.id.text_recordMoney));
        assertEquals("佣金到账", detailStatus(records, list));

        // The cash tab shows only withdrawals, one row out of the server's records.
        click(records, R.id.bt_cash_money);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("-50.00", rowText(list, 0, R.id.text_recordMoney));
        assertEquals("提现成功", rowText(list, 0, R.id.text_recordState));
        assertEquals("提现成功", detailStatus(records, list));

        // Setting state "1" on the withdrawal (records index 2) and clicking the tab again makes
        // it refetch, so both the row and its detail show the pending text rather than the earlier
        // success text.
        server.api.state().getAsJsonArray("records").get(2).getAsJsonObject().addProperty("state", "1");
        click(records, R.id.bt_cash_money);
        waitFor(() -> rowText(list, 0, R.id.text_recordState).equals("处理中"));
        assertEquals("处理中", detailStatus(records, list));

        // A row recycled from a successful withdrawal shows the pending state of its new record.
        JsonObject paid = server.api.state().getAsJsonArray("records").get(2).getAsJsonObject().deepCopy();
        // The copy gets its own id and a later start time, which puts it at position 0 above the
        // pending one, and state "2", which the earlier check showed as success.
        paid.addProperty("id", "4");
        paid.addProperty("starttime", "1716600000");
        paid.addProperty("state", "2");
        server.api.state().getAsJsonArray("records").add(paid);
        click(records, R.id.bt_cash_money);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Row 1 is drawn into the view just made for row 0, so its state text must be set from its
        // own record, not left over from the reused view.
        View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertEquals("处理中", ((TextView) row.findViewById(R.id.text_recordState)).getText().toString());
    }

    /**
     * Always opens row 0's detail from the intent the tap recorded, then waits for the amount
     * field, since the detail fills in after it starts.
     */
    private static String detailStatus(MoneyRecordActivity records, ListView list) {
        clickRow(list, 0);
        CashDetailActivity detail = start(CashDetailActivity.class, nextStarted(records));
        waitFor(() -> !text(detail, R.id.edt_commission_withdraw).isEmpty());
        return text(detail, R.id.tv_status);
    }

    @Test
    public void payEntryOpensPayVip() {
        MeFragment me = openTab(2, MeFragment.class);
        me.getView().findViewById(R.id.layout_pay).performClick();
        // The start is read at once after the click, without waiting.
        Intent next = nextStarted(me.getActivity());
        assertEquals(PayVipActivity.class.getName(), started(next));
        // The title shows that the started screen built its top bar.
        assertEquals("开通会员", start(PayVipActivity.class, next).topBar.mTitle.getText().toString());
    }
}
