package unnamed;

import android.preference.PreferenceActivity;

/**
 * The base of a settings screen on the framework's preference activity: its rows come from a preferences XML
 * (addPreferencesFromResource), and a row that does not apply to the user is taken off by its key.
 */
public class SettingsBaseActivity extends PreferenceActivity {

    protected void removePreference(String key) {
        getPreferenceScreen().removePreference(findPreference(key));
    }
}
