/*
 * Encodes a bitmap as JPEG at quality 100 and returns it as single-line Base64; NO_WRAP keeps
 * newlines out of the result.
 */
package com.ixnevio.baobei.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class PictureTools {
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
    }
}
