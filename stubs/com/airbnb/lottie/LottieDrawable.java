// Stand-in for Lottie's LottieDrawable (served only as an AAR): a plain drawable that draws nothing.
package com.airbnb.lottie;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class LottieDrawable extends Drawable {
    private int alpha = 255;
    private boolean applyingOpacityToLayers;

    @Override public void draw(Canvas canvas) {}

    @Override public void setAlpha(int alpha) { this.alpha = alpha; }

    @Override public int getAlpha() { return alpha; }

    @Override public void setColorFilter(ColorFilter colorFilter) {}

    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }

    /** Whether opacity is applied to each layer rather than to the whole animation. */
    public boolean J() { return applyingOpacityToLayers; }
}
