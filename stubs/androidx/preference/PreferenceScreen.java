// Stand-in for AndroidX preference (androidx.preference:preference): PreferenceScreen, the root of a screen's preferences.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public final class PreferenceScreen extends PreferenceGroup {
    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
