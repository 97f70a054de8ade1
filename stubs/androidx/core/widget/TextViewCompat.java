// Stand-in for AndroidX core (androidx.core:core): TextViewCompat, handing on to the framework's TextView.
package androidx.core.widget;

import android.widget.TextView;

public final class TextViewCompat {
    private TextViewCompat() {
    }

    public static void setLineHeight(TextView textView, int lineHeight) {
        if (lineHeight < 0) throw new IllegalArgumentException("lineHeight must be >= 0");
        textView.setLineHeight(lineHeight);
    }
}
