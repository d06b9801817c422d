/*
 * Renders text as a QR code bitmap with ZXing by copying the encoder's bit matrix, pixel by pixel,
 * into an ARGB_8888 bitmap.
 */
package com.ixnevio.baobei.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class BitmapUtil {
    /** The text as a black-on-white QR code of width x height pixels, or null if it cannot be encoded. */
    public static Bitmap create2DCoderBitmap(String text, int width, int height) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            return null;
        }
        // Row-major layout: pixel (x, y) sits at y * width + x, so x=3, y=2 in a 100-wide image is
        // index 203, matching the stride width handed to setPixels.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
