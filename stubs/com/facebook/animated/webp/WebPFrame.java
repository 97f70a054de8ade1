// Stand-in for Fresco's animated WebPFrame (native, AAR only): one frame's place and blending; only still images are drawn.
package com.facebook.animated.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

public class WebPFrame {
    private final int xOffset;
    private final int yOffset;
    private final int width;
    private final int height;
    final int duration;
    private final boolean blendWithPreviousFrame;
    private final boolean disposeToBackgroundColor;
    private final byte[] stillImage;

    WebPFrame(int xOffset, int yOffset, int width, int height, int duration,
              boolean blendWithPreviousFrame, boolean disposeToBackgroundColor, byte[] stillImage) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.blendWithPreviousFrame = blendWithPreviousFrame;
        this.disposeToBackgroundColor = disposeToBackgroundColor;
        this.stillImage = stillImage;
    }

    public int getXOffset() { return xOffset; }

    public int getYOffset() { return yOffset; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public boolean isBlendWithPreviousFrame() { return blendWithPreviousFrame; }

    public boolean shouldDisposeToBackgroundColor() { return disposeToBackgroundColor; }

    /** Draws a still image through the platform decoder; an animation frame's pixels stay as they are (no native decoder). */
    public void renderFrame(int width, int height, Bitmap bitmap) {
        if (stillImage == null) return;
        Bitmap decoded = BitmapFactory.decodeByteArray(stillImage, 0, stillImage.length);
        if (decoded != null) new Canvas(bitmap).drawBitmap(decoded, null, new Rect(0, 0, width, height), null);
    }
}
