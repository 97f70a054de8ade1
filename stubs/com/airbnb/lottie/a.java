// Stand-in for Lottie's LottieDrawable under the machine name six callers use (AAR only): the same plain drawable, with the members they call.
package com.airbnb.lottie;

import android.graphics.Typeface;

public class a extends LottieDrawable {
    private LottieComposition composition;

    /** The composition shown, or null. */
    public LottieComposition q() { return composition; }

    public boolean setComposition(LottieComposition composition) {
        if (this.composition == composition) return false;
        this.composition = composition;
        invalidateSelf();
        return true;
    }

    /** Whether text is drawn from the composition's glyphs: never, as the plain stand-in draws nothing. */
    public boolean n0() { return false; }

    /** The typeface of a font family and style, from the platform. */
    public Typeface H(String fontFamily, String style) {
        int typefaceStyle = style == null ? Typeface.NORMAL
                : style.contains("Bold") && style.contains("Italic") ? Typeface.BOLD_ITALIC
                : style.contains("Bold") ? Typeface.BOLD : style.contains("Italic") ? Typeface.ITALIC : Typeface.NORMAL;
        return Typeface.create(fontFamily, typefaceStyle);
    }

    /** The text delegate that replaces texts: none. */
    public Object G() { return null; }
}
