// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): SwitchCompat, the framework's Switch.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This is the framework Switch, whereas AppCompat's SwitchCompat extends CompoundButton.
 */
public class SwitchCompat extends android.widget.Switch {
    public SwitchCompat(Context context) {
        super(context);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
