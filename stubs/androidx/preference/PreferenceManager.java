// Stand-in for AndroidX preference (androidx.preference:preference): PreferenceManager's default preferences, from the framework's; a manager inflates a screen's XML and hands its preferences their SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public interface OnPreferenceTreeClickListener {
        boolean onPreferenceTreeClick(Preference preference);
    }

    private final Context mContext;
    private String mSharedPreferencesName;
    private int mSharedPreferencesMode = Context.MODE_PRIVATE;
    private SharedPreferences mSharedPreferences;
    private PreferenceScreen mPreferenceScreen;
    OnPreferenceTreeClickListener mOnPreferenceTreeClickListener;

    public PreferenceManager(Context context) {
        mContext = context;
        mSharedPreferencesName = context.getPackageName() + "_preferences";
    }

    public Context getContext() {
        return mContext;
    }

    public String getSharedPreferencesName() {
        return mSharedPreferencesName;
    }

    public void setSharedPreferencesName(String sharedPreferencesName) {
        mSharedPreferencesName = sharedPreferencesName;
        mSharedPreferences = null;
    }

    public int getSharedPreferencesMode() {
        return mSharedPreferencesMode;
    }

    public void setSharedPreferencesMode(int sharedPreferencesMode) {
        mSharedPreferencesMode = sharedPreferencesMode;
        mSharedPreferences = null;
    }

    public SharedPreferences getSharedPreferences() {
        if (mSharedPreferences == null) mSharedPreferences = mContext.getSharedPreferences(mSharedPreferencesName, mSharedPreferencesMode);
        return mSharedPreferences;
    }

    public PreferenceScreen getPreferenceScreen() {
        return mPreferenceScreen;
    }

    public boolean setPreferences(PreferenceScreen preferenceScreen) {
        if (preferenceScreen == mPreferenceScreen) return false;
        if (mPreferenceScreen != null) mPreferenceScreen.onDetached();
        mPreferenceScreen = preferenceScreen;
        return true;
    }

    public PreferenceScreen createPreferenceScreen(Context context) {
        PreferenceScreen screen = new PreferenceScreen(context, null);
        screen.onAttachedToHierarchy(this);
        return screen;
    }

    @SuppressWarnings("unchecked")
    public <T extends Preference> T findPreference(CharSequence key) {
        return mPreferenceScreen == null ? null : (T) mPreferenceScreen.findPreference(key);
    }

    public void setOnPreferenceTreeClickListener(OnPreferenceTreeClickListener listener) {
        mOnPreferenceTreeClickListener = listener;
    }

    /** Inflates a preference XML resource into root (a new screen when root is null). */
    public PreferenceScreen inflateFromResource(Context context, int resId, PreferenceScreen root) {
        PreferenceScreen screen = (PreferenceScreen) PreferenceInflater.inflate(context, resId, root);
        screen.onAttachedToHierarchy(this);
        return screen;
    }

    /** Writes the default value of each preference in the XML that has no stored value yet. */
    public static void setDefaultValues(Context context, int resId, boolean readAgain) {
        PreferenceManager pm = new PreferenceManager(context);
        SharedPreferences done = context.getSharedPreferences("_has_set_default_values", Context.MODE_PRIVATE);
        if (readAgain || !done.getBoolean("_has_set_default_values", false)) {
            pm.inflateFromResource(context, resId, null);
            done.edit().putBoolean("_has_set_default_values", true).apply();
        }
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
