package unnamed;

import android.text.TextPaint;

/**
 * The paint of a name in a header: the bold face of the app's fonts.
 */
public final class TextPaintUtils {
    private TextPaintUtils() {
    }

    public static void apply(TextPaint paint, TypefaceProvider fonts) {
        paint.setTypeface(fonts.bold);
    }
}
