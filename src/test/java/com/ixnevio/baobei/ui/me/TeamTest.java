/*
 * Checks the team screens and the invite QR code against the fake server. The team screen's three
 * counts load after it starts, and its two query buttons start the first- and second-level member
 * lists, each read through its adapter. The QR test reads the generated bitmap's pixels, decodes
 * them with ZXing and compares the text with the invite link for uid 1. It then waits until Glide
 * puts the avatar into the head view.
 */
package com.ixnevio.baobei.ui.me;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixnevio.baobei.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixnevio.baobei.AppHost.*;
import static com.ixnevio.baobei.ui.me.Rows.*;
import static org.junit.Assert.assertEquals;

/** My team (counts, first- and second-level lists) and the invite QR code with the avatar. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    @Rule
    public final Server server = new Server();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void teamShowsCountsAndBothLevels() {
        MyTeamActivity team = start(MyTeamActivity.class);
        // The first count, 3, matches the two level counts below it, 2 and 1.
        waitFor(() -> text(team, R.id.p_fater_number).equals("3人"));
        assertEquals("2人", text(team, R.id.p_son_number));
        assertEquals("1人", text(team, R.id.p_gson_number));

        click(team, R.id.bt_son_query);
        TeamSonActivity son = start(TeamSonActivity.class, nextStarted(team));
        // The count is checked at once, while the list itself is awaited.
        assertEquals("2人", text(son, R.id.tv_num));
        ListView sons = son.findViewById(R.id.listView);
        waitFor(() -> sons.getAdapter() != null);
        assertEquals(2, sons.getAdapter().getCount());
        assertEquals("一级团员甲", rowText(sons, 0, R.id.text_membersName));
        // The first member has one member under them and the second none, matching the single
        // entry on the second-level list.
        assertEquals("1人", rowText(sons, 0, R.id.text_membersNumber));
        assertEquals("0人", rowText(sons, 1, R.id.text_membersNumber));

        // Both list screens are started from the same team screen, each from its own button.
        click(team, R.id.bt_grandson_query);
        TeamGrandsonActivity grandson = start(TeamGrandsonActivity.class, nextStarted(team));
        ListView grandsons = grandson.findViewById(R.id.listView);
        waitFor(() -> grandsons.getAdapter() != null);
        assertEquals(1, grandsons.getAdapter().getCount());
        assertEquals("二级团员丙", rowText(grandsons, 0, R.id.text_membersName));
    }

    @Test
    public void inviteQrDecodesToTheUidAndShowsTheAvatar() throws Exception {
        ErweimaActivity erweima = start(ErweimaActivity.class);
        // The QR image must be a BitmapDrawable for its pixels to be read.
        Bitmap qr = ((BitmapDrawable) ((ImageView) erweima.findViewById(R.id.img_erweima)).getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row with the width as stride; RGBLuminanceSource turns
        // them into brightness and HybridBinarizer into the black and white grid QRCodeReader
        // reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // decode throws when no code is found, which is why the test declares Exception.
        assertEquals("http://app.example/safe/app/invite?uid=1", new QRCodeReader().decode(image).getText());
        ImageView head = erweima.findViewById(R.id.img_head);
        // The avatar arrives after the screen starts; the wait ends once the view holds Glide's
        // drawable type.
        waitFor(() -> head.getDrawable() instanceof GlideDrawable);
    }
}
