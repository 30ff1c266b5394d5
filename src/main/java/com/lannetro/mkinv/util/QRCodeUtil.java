/*
 * Renders a string as a square QR code bitmap in chosen foreground and background colours, with an
 * optional image drawn at its centre. It also builds the UPI payment link used as QR content.
 * Error correction level H, the highest ZXing offers, keeps the code readable when part of it is
 * covered, as the overlay does.
 */
package com.lannetro.mkinv.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Locale;

public class QRCodeUtil {
    int colorBG, colorFG, dimension;
    String data;
    Bitmap overlayBitmap;
    HashMap<EncodeHintType, ErrorCorrectionLevel> hashMap = new HashMap<>();

    public QRCodeUtil(String data, int colorBG, int colorFG, Bitmap overlayBitmap, int dimension) {
        this.colorBG = colorBG;
        this.colorFG = colorFG;
        this.overlayBitmap = overlayBitmap;
        this.dimension = dimension;
        this.data = data;
        hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
    }

    public Bitmap encodeToBitmap() {
        BitMatrix bitMatrix;
        try {
            // ZXing returns a matrix at least dimension pixels square. A WriterException, for
            // example from data too long for any QR version, returns null.
            bitMatrix = new MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, this.dimension, this.dimension, hashMap);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
        for (int y = 0; y < bitMatrixHeight; y++) {
            // The pixel array is row-major: module (x, y) sits at index y × width + x.
            int offset = y * bitMatrixWidth;
            for (int x = 0; x < bitMatrixWidth; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ?
                        colorFG : colorBG;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight,
                Bitmap.Config.ARGB_8888);
        // The stride equals the width because the rows are packed with no gaps.
        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
        if (overlayBitmap != null) {
            bitmap = addOverlayToCenter(bitmap, overlayBitmap);
        }
        return bitmap;
    }

    /**
     * total is written with two decimals, e.g. 150.5f gives "am=150.50", never in exponent form.
     * upiId is inserted as given, and companyName is encoded, so a space or "&" stays in pn.
     */
    public static String getUpiUrl(String upiId, float total, String companyName) {
        return "upi://pay?pa=" + upiId + "&am=" + String.format(Locale.US, "%.2f", total) + "&pn=" + Uri.encode(companyName) + "&cu=INR&mode=02";
    }

    /**
     * Draws the overlay in place on the passed bitmap and returns it. A 300-pixel code with a
     * 60-pixel overlay puts the overlay at (120, 120). A larger overlay gets negative offsets and
     * is cropped.
     */
    private Bitmap addOverlayToCenter(Bitmap bitmap, Bitmap overlayBitmap) {
        int bitmapWidth = overlayBitmap.getWidth();
        int bitmapHeight = overlayBitmap.getHeight();

        float fromCenterX = bitmap.getWidth() * 0.5f;
        float fromCenterY = bitmap.getHeight() * 0.5f;

        float toPositionX = fromCenterX - bitmapWidth * 0.5f;
        float toPositionY = fromCenterY - bitmapHeight * 0.5f;

        // The canvas writes into the bitmap itself, so that bitmap must be mutable, which
        // Bitmap.createBitmap with a config gives.
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        canvas.drawBitmap(overlayBitmap, toPositionX, toPositionY, null);
        return bitmap;
    }
}
