/*
 * Turns a text string into a QR code Android Bitmap. ZXing's QRCodeWriter encodes the content into
 * a BitMatrix, each set module is painted in the dark color and each clear one in the light color,
 * and the resulting pixel array is copied into an ARGB_8888 bitmap. The short overload supplies
 * UTF-8, error level H (the highest of QR's four levels), a margin of 2, and black on white. Empty
 * content, a negative size or any failure during encoding or bitmap creation returns null.
 */
package com.za.education.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.annotations.Nullable;

import java.util.Hashtable;

public class QrCodeEncoder {
    @Nullable
    public static Bitmap createQrBitmap(String content, int widthPix, int heightPix) {
        return createQrBitmap(content, widthPix, heightPix,
                "UTF-8",
                "H",
                "2",
                Color.BLACK,
                Color.WHITE);
    }

    @Nullable
    public static Bitmap createQrBitmap(String content, int widthPix, int heightPix,
                                        @Nullable String character_set,
                                        @Nullable String error_correction, @Nullable String margin,
                                        @ColorInt int color_black,
                                        @ColorInt int color_white) {
        if (com.common.util.StringUtils.isEmpty(content)) {
            return null;
        }

        try {
            // Zero passes this check, but Bitmap.createBitmap throws IllegalArgumentException for
            // a zero width or height, and the general catch below turns that into null.
            if (widthPix >= 0 && heightPix >= 0) {
                Hashtable hints = new Hashtable();
                // Each hint is added only when its value is non-empty, so a null or empty argument
                // leaves ZXing's own default in place. The values are passed as the given strings.
                if (!com.common.util.StringUtils.isEmpty(character_set)) {
                    hints.put(EncodeHintType.CHARACTER_SET, character_set);
                }
                if (!com.common.util.StringUtils.isEmpty(error_correction)) {
                    hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
                }
                if (!com.common.util.StringUtils.isEmpty(margin)) {
                    hints.put(EncodeHintType.MARGIN, margin);
                }

                BitMatrix bitMatrix = (new QRCodeWriter()).encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
                int[] pixels = new int[widthPix * heightPix];

                for (int y = 0; y < heightPix; ++y) {
                    for (int x = 0; x < widthPix; ++x) {
                        // Pixels are stored row by row and only the requested width by height area
                        // of the matrix is read. For example, with widthPix 200 the module at x 5,
                        // y 3 lands at index 3*200+5 = 605, and setPixels below uses the same
                        // stride, widthPix.
                        if (bitMatrix.get(x, y)) {
                            pixels[y * widthPix + x] = color_black;
                        } else {
                            pixels[y * widthPix + x] = color_white;
                        }
                    }
                }

                Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
                return bitmap;
            } else {
                return null;
            }
        } catch (WriterException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return null;
    }
}
