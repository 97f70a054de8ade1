package unnamed;

import android.app.Activity;
import android.preference.PreferenceManager;

/**
 * Determines if a UI feature is enabled. Features that are not configurable are always
 * enabled; the others are looked up in the default shared preferences.
 */
public class FeatureGate2 {

    private final boolean enabled;

    public FeatureGate2(FeatureFlag feature, Activity activity) {
        // Resolved once at construction, so later changes to the preference are not seen by this
        // instance.
        enabled = resolveEnabled(feature, activity);
    }

    private static boolean resolveEnabled(FeatureFlag feature, Activity activity) {
        // A feature that is not configurable is enabled without reading the preferences.
        if (!feature.isConfigurable()) {
            return true;
        }
        return FeaturePreferences.isEnabled(PreferenceManager.getDefaultSharedPreferences(activity));
    }

    public boolean isEnabled() {
        return enabled;
    }
}
