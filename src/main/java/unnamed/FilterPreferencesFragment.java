/*
 * Settings screen that loads its preferences from the filter preferences XML and turns taps on its
 * two entries into navigation. Each entry gets this fragment as its click listener after the base
 * class has created the preferences. A click navigates to a SettingsRoute with exactly one of the
 * filters or preferences flags set.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

public class FilterPreferencesFragment extends BaseSettingsFragment
        implements Preference.OnPreferenceClickListener {

    private static final String[] PREFERENCE_KEYS = {
        "pref_filters", "pref_preferences"
    };

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);

        for (String key : PREFERENCE_KEYS) {
            // A key that is absent from the inflated XML returns null and is skipped.
            final Preference preference = findPreference(key);
            if (preference != null) {
                preference.setOnPreferenceClickListener(this);
            }
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final String key = preference.getKey();
        final FragmentActivity activity = getActivity();
        // Returning false leaves the click unhandled, for example once the fragment is no longer
        // attached to an activity.
        if (key == null || activity == null) {
            return false;
        }

        // For example, a tap on pref_filters navigates with filters true and preferences false,
        // and pref_preferences does the reverse.
        switch(key) {
            case "pref_filters": {
                getNavigator()
                        .navigate(new SettingsRoute().filters(true).preferences(false));
                return true;
            }

            case "pref_preferences": {
                getNavigator()
                        .navigate(new SettingsRoute().filters(false).preferences(true));
                return true;
            }

            default: {
                return false;
            }
        }
    }

    @Override
    public String[] getPreferenceKeys() {
        return PREFERENCE_KEYS;
    }

    @Override
    public int getPreferencesXmlResId() {
        return R.xml.filter_preferences;
    }
}
