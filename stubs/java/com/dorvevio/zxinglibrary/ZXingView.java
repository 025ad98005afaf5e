// Stand-in for the app maker's scanner com.dorvevio.zxinglibrary (not served): decodes picture files with ZXing core.
package com.dorvevio.zxinglibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.dorvevio.zxinglibrary.qrcode.BarcodeType;
import com.dorvevio.zxinglibrary.qrcode.QRCodeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public class ZXingView extends QRCodeView {
    private Map<DecodeHintType, Object> hints;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // hints, when given, replace the formats of the type.
    public void setType(BarcodeType type, Map<DecodeHintType, Object> hints) {
        if (hints == null && type == BarcodeType.TWO_DIMENSION) {
            hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE,
                    BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC, BarcodeFormat.PDF_417));
        }
        this.hints = hints;
    }

    // Decodes the picture and hands the text (null when none is found) to the delegate.
    public void decodeQRCode(String picturePath) {
        String text = null;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        if (bitmap != null) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            try {
                text = new MultiFormatReader().decode(binary, hints).getText();
            } catch (ReaderException ignored) {
            }
        }
        if (delegate != null) delegate.onScanQRCodeSuccess(text);
    }
}
