// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): AppCompatTextView, the framework's TextView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds nothing to TextView, lacking AppCompat's backward-compatible autosizing and tinting.
 */
public class AppCompatTextView extends android.widget.TextView {
    public AppCompatTextView(Context context) {
        super(context);
    }

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
