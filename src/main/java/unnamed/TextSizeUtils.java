/*
 * Sets a TextView's pixel size to the smaller of two values, so 20 and 16 give 16, and skips the
 * call when the size is unchanged.
 */
package unnamed;

import android.widget.TextView;

public final class TextSizeUtils {
    public static void setMinTextSize(TextView textView, float size, float maxSize) {
        float minSize = Math.min(size, maxSize);
        if (hasTextSizeChanged(textView, minSize)) {
            textView.setTextSize(0, minSize);
        }
    }

    private static boolean hasTextSizeChanged(TextView textView, float size) {
        return textView.getTextSize() != size;
    }
}
