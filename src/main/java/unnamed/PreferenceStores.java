package unnamed;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.twitter.app.TwitterApplication;

/**
 * The app's shared preference stores; the default one is the application's default preferences.
 */
public final class PreferenceStores {
    private PreferenceStores() {
    }

    public static SharedPreferences getDefault() {
        return PreferenceManager.getDefaultSharedPreferences(TwitterApplication.getAppContext());
    }
}
