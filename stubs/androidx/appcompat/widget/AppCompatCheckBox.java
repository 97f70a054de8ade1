// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): AppCompatCheckBox, the framework's CheckBox.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds nothing to CheckBox, lacking AppCompat's backward-compatible button tinting.
 */
public class AppCompatCheckBox extends android.widget.CheckBox {
    public AppCompatCheckBox(Context context) {
        super(context);
    }

    public AppCompatCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
