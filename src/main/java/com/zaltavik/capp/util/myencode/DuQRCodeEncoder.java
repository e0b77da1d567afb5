package com.zaltavik.capp.util.myencode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code images (ZXing).
 */
public class DuQRCodeEncoder {

    /**
     * @param withLogo when true and logo is not null, the logo is drawn in the centre at a fifth
     *                 of the code's width; the code then uses the highest error correction so it
     *                 still scans.
     * @return a width x height black-on-white QR code of content, or null when content cannot be
     * encoded (null or empty content included).
     */
    public static Bitmap generateBitmap(String content, int width, int height, boolean withLogo, Bitmap logo) {
        // ZXing rejects empty contents with an exception; returning early keeps the null contract.
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A quiet zone of one module instead of ZXing's default four, so the code fills more of
        // the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        // H survives about 30% damaged modules, M about 15%; a centred logo covers modules, so it
        // needs H.
        hints.put(EncodeHintType.ERROR_CORRECTION, withLogo ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (withLogo && logo != null) {
            int logoWidth = width / 5;
            // Keeps the logo's aspect ratio: width 500 gives a logo 100 wide, and a 200x100 logo
            // becomes 100x50.
            int logoHeight = logo.getWidth() > 0 ? logoWidth * logo.getHeight() / logo.getWidth() : logoWidth;
            int left = (width - logoWidth) / 2;
            int top = (height - logoHeight) / 2;
            // A null source rect draws the whole logo, scaled into the destination.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        }
        return bitmap;
    }
}
