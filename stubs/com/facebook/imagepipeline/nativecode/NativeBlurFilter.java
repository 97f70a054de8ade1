// Stand-in for Fresco's NativeBlurFilter (native, AAR only): the same repeated box blur, in Java.
package com.facebook.imagepipeline.nativecode;

import android.graphics.Bitmap;

public final class NativeBlurFilter {
    private NativeBlurFilter() {}

    public static void iterativeBoxBlur(Bitmap bitmap, int iterations, int blurRadius) {
        if (iterations <= 0 || blurRadius <= 0) throw new IllegalArgumentException("iterations and radius must be positive");
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h], scratch = new int[Math.max(w, h)];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < iterations; i++) {
            for (int y = 0; y < h; y++) blurLine(pixels, scratch, y * w, 1, w, blurRadius);
            for (int x = 0; x < w; x++) blurLine(pixels, scratch, x, w, h, blurRadius);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Averages each channel over the 2 * radius + 1 pixels around each pixel of one row or column, edges clamped. */
    private static void blurLine(int[] pixels, int[] out, int start, int step, int length, int radius) {
        for (int i = 0; i < length; i++) {
            int a = 0, r = 0, g = 0, b = 0, n = 2 * radius + 1;
            for (int k = -radius; k <= radius; k++) {
                int p = pixels[start + Math.min(length - 1, Math.max(0, i + k)) * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            out[i] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
        }
        for (int i = 0; i < length; i++) pixels[start + i * step] = out[i];
    }
}
