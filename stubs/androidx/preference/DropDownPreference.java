// Stand-in for AndroidX preference (androidx.preference:preference): DropDownPreference, a ListPreference.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * In this stub a click opens ListPreference's dialog, not the Spinner dropdown that AndroidX
 * shows.
 */
public class DropDownPreference extends ListPreference {
    public DropDownPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DropDownPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DropDownPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownPreference(Context context) {
        this(context, null);
    }
}
