/*
 * Runs the bank-card screens against the test server after each test logs in first. One test lists
 * the seed card, adds a second, makes it the default and deletes the first, checking the server's
 * card list after each step. The other shows that each incomplete form gives one toast on the
 * screen and sends nothing.
 */
package com.ixnevio.baobei.ui.me;

import android.app.AlertDialog;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.ixnevio.baobei.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixnevio.baobei.AppHost.*;
import static com.ixnevio.baobei.ui.me.Rows.*;
import static org.junit.Assert.assertEquals;

/** Bank cards are listed, added, set as default and deleted; a card needs both fields. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    @Rule
    public final Server server = new Server();

    @Before
    public void setUp() {
        login();
    }

    /**
     * Reads the server's "default" flag for the card at index i.
     */
    private int defaultOf(int i) {
        return server.api.state().getAsJsonArray("cards").get(i).getAsJsonObject().get("default").getAsInt();
    }

    /**
     * Waits for exactly count rows, so a stale list with a different size keeps it waiting.
     */
    private static ListView loaded(MyBankCardActivity cards, int count) {
        ListView list = cards.findViewById(R.id.listView_Bankcard);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    @Test
    public void cardsAreListedAddedSetDefaultAndDeleted() {
        MyBankCardActivity cards = start(MyBankCardActivity.class);
        // The seed data holds one card.
        assertEquals("6222020200001234567", rowText(loaded(cards, 1), 0, R.id.text_cardNumber));
        click(cards, R.id.bt_add_card);
        // Opens the add screen with the intent the add button started.
        AddBankCardActivity add = start(AddBankCardActivity.class, nextStarted(cards));
        type(add, R.id.et_name, "招商银行");
        type(add, R.id.et_number, "6225880000000001");
        click(add, R.id.bt_new_card);
        waitFor(add::isFinishing);
        // The new card is appended after the seed card, at index 1.
        assertEquals("6225880000000001", server.api.state().getAsJsonArray("cards").get(1).getAsJsonObject().get("number").getAsString());

        // A fresh list screen so the added card is fetched again.
        MyBankCardActivity again = start(MyBankCardActivity.class);
        ListView list = loaded(again, 2);
        assertEquals("招商银行", rowText(list, 1, R.id.text_cardName));
        // Row 1's bind button makes that card the default.
        row(list, 1).findViewById(R.id.bt_binding).performClick();
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The default flag moves: card 0 goes to 0 and card 1 to 1.
        assertEquals(0, defaultOf(0));
        assertEquals(1, defaultOf(1));

        // Deleting needs the confirm dialog's positive button.
        row(list, 0).findViewById(R.id.bt_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The list must shrink back to one row.
        loaded(again, 1);
        JsonArray left = server.api.state().getAsJsonArray("cards");
        assertEquals(1, left.size());
        assertEquals("6225880000000001", left.get(0).getAsJsonObject().get("number").getAsString());
    }

    @Test
    public void emptyFieldsAreRefusedOnTheScreen() {
        AddBankCardActivity add = start(AddBankCardActivity.class);
        // Name only, number only, and both fields only spaces, so whitespace counts as empty.
        String[][] cases = {{"招商银行", ""}, {"", "6225880000000001"}, {" ", " "}};
        int toasts = ShadowToast.shownToastCount();
        for (String[] c : cases) {
            type(add, R.id.et_name, c[0]);
            type(add, R.id.et_number, c[1]);
            click(add, R.id.bt_new_card);
            // Each click must show exactly one new toast.
            assertEquals(++toasts, ShadowToast.shownToastCount());
            assertEquals("请填写完整的信息", ShadowToast.getTextOfLatestToast());
            // Lets any late answer arrive before the next case.
            settle();
        }
        // No further toast came after the last case.
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The server still has only the seed card.
        assertEquals(1, server.api.state().getAsJsonArray("cards").size());
    }
}
