// Stand-in for AndroidX preference (androidx.preference:preference): SwitchPreferenceCompat, shown like SwitchPreference.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends SwitchPreference with a framework Switch; AndroidX extends TwoStatePreference directly
 * and uses a SwitchCompat.
 */
public class SwitchPreferenceCompat extends SwitchPreference {
    public SwitchPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SwitchPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchPreferenceCompat(Context context) {
        this(context, null);
    }
}
