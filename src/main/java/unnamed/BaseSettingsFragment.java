package unnamed;

import androidx.preference.PreferenceFragmentCompat;

/**
 * The base of the app's settings screens: a list of preferences that each screen adds in its
 * onCreatePreferences and looks up by key.
 */
public abstract class BaseSettingsFragment extends PreferenceFragmentCompat {
}
