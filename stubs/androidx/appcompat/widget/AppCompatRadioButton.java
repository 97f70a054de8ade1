// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): AppCompatRadioButton, the framework's RadioButton.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds nothing to RadioButton, lacking AppCompat's backward-compatible button tinting.
 */
public class AppCompatRadioButton extends android.widget.RadioButton {
    public AppCompatRadioButton(Context context) {
        super(context);
    }

    public AppCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
