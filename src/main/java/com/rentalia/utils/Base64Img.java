/*
 * Converts between a Bitmap and Base64 text of its JPEG bytes.
 */
package com.rentalia.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64Img {
    /**
     * 图片按 JPEG 编码后转成 Base64 文本。
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 100 still loses some detail and drops transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not an image, and Base64.decode throws
        // on malformed text.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
