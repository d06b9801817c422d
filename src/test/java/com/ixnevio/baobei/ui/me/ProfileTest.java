/*
 * Checks the account-info screen and the name editor against the fake server. The first test opens
 * the name editor from its row, then answers the head row's image picker twice: once with a bitmap
 * in the "data" extra, once with only a content URI backed by the server's stored head.png bytes.
 * Each answer must add an image to the server's "images" map and change the member's "img" both on
 * the server and in the stored value. The second test shows an empty name refused with a toast and
 * a new name saved to the server, the stored value and the me tab.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixnevio.baobei.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import static com.ixnevio.baobei.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Account info uploads a picked head image and opens the name editor, which edits the name. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final Server server = new Server();
    /**
     * The server's first member, the same object the fake API edits, so its fields show the
     * server's changes.
     */
    private JsonObject member;

    @Before
    public void setUp() {
        member = server.api.state().getAsJsonArray("members").get(0).getAsJsonObject();
        login();
    }

    @Test
    public void nameRowOpensEditorAndPickedImageIsUploaded() {
        UpdateInformationActivity info = start(UpdateInformationActivity.class);
        assertEquals("测试用户", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        click(info, R.id.lineUpateName);
        assertEquals(UpdateNameActivity.class.getName(), nextStarted(info).getComponent().getClassName());

        settle();
        click(info, R.id.lineHead);
        // The head row starts the picker for a result, which the test answers itself through
        // receiveResult.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Bitmap picked = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Two images: head.png, which the server starts with, plus the one just uploaded.
        assertEquals(2, server.api.state().getAsJsonObject("images").size());
        String img = member.get("img").getAsString();
        // The member's image now names the upload instead of head.png, and the stored copy
        // matches.
        assertFalse(img.endsWith("head.png"));
        assertEquals(img, stored("img"));
        // The head view shows the very bitmap the picker handed back.
        assertSame(picked, ((BitmapDrawable) ((ImageView) info.findViewById(R.id.image_custom)).getDrawable()).getBitmap());

        // A picker that hands back only the image's content URI.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The URI's stream serves the server's own head.png bytes, decoded from base64, so the
        // screen reads a real image from the content resolver.
        byte[] png = Base64.getDecoder().decode(server.api.state().getAsJsonObject("images").get("head.png").getAsString());
        shadowOf(info.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png));
        settle();
        click(info, R.id.lineHead);
        picker = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // A third image, and a member image that differs from the first upload's name captured in
        // img.
        waitFor(() -> server.api.state().getAsJsonObject("images").size() == 3);
        waitFor(() -> !img.equals(stored("img")));
    }

    @Test
    public void editedNameIsSavedAndShownOnTheMeTab() {
        MeFragment me = openTab(2, MeFragment.class);
        UpdateNameActivity edit = start(UpdateNameActivity.class);
        // An empty name is refused before anything is saved, so the stored name stays the
        // original.
        type(edit, R.id.et_username, "");
        click(edit, R.id.btn_more);
        waitFor(() -> "用户名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("测试用户", stored("name"));

        type(edit, R.id.et_username, "新名字");
        click(edit, R.id.btn_more);
        // A valid name closes the editor once saved.
        waitFor(edit::isFinishing);
        assertEquals("新名字", member.get("name").getAsString());
        assertEquals("新名字", stored("name"));
        // The me tab was opened before the editor, so its name must be refreshed after the save.
        waitFor(() -> "新名字".equals(((TextView) me.getView().findViewById(R.id.tv_username)).getText().toString()));
    }
}
