// Stand-in for Lottie's LottieDrawable (served only as an AAR): a plain drawable that draws nothing.
package com.airbnb.lottie;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class LottieDrawable extends Drawable {
    private int alpha = 255;
    private boolean applyingOpacityToLayers;
    private LottieComposition composition;

    @Override public void draw(Canvas canvas) {}

    @Override public void setAlpha(int alpha) { this.alpha = alpha; }

    @Override public int getAlpha() { return alpha; }

    @Override public void setColorFilter(ColorFilter colorFilter) {}

    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }

    /** Whether opacity is applied to each layer rather than to the whole animation. */
    public boolean isApplyingOpacityToLayers() { return applyingOpacityToLayers; }

    /** The composition shown, or null. */
    public LottieComposition getComposition() { return composition; }

    public boolean setComposition(LottieComposition composition) {
        if (this.composition == composition) return false;
        this.composition = composition;
        invalidateSelf();
        return true;
    }

    /** Whether text is drawn from the composition's glyphs: never, as the plain stand-in draws nothing. */
    public boolean useTextGlyphs() { return false; }

    /** The typeface of a font family and style, from the platform. */
    public Typeface getTypeface(String fontFamily, String style) {
        int typefaceStyle = style == null ? Typeface.NORMAL
                : style.contains("Bold") && style.contains("Italic") ? Typeface.BOLD_ITALIC
                : style.contains("Bold") ? Typeface.BOLD : style.contains("Italic") ? Typeface.ITALIC : Typeface.NORMAL;
        return Typeface.create(fontFamily, typefaceStyle);
    }

    /** The text delegate that replaces texts: none. */
    public Object getTextDelegate() { return null; }
}
