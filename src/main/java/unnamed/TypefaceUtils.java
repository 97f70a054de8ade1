package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

/** Puts typefaces on a Paint, as a TextView does with its own. */
public final class TypefaceUtils {
    private TypefaceUtils() {
    }

    /**
     * Sets the typeface and fakes the parts of the style that it lacks: bold by a fake bold
     * stroke, italic by skewing the text.
     */
    public static void setTypeface(Paint paint, Typeface typeface, int style) {
        paint.setTypeface(typeface);
        final int missing = style & ~(typeface != null ? typeface.getStyle() : Typeface.NORMAL);
        paint.setFakeBoldText((missing & Typeface.BOLD) != 0);
        paint.setTextSkewX((missing & Typeface.ITALIC) != 0 ? -0.25f : 0f);
    }
}
