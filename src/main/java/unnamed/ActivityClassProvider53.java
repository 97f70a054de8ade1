/*
 * Returns the settings activity class from AppIconSettingsProvider's companion object, passing it
 * the result of mmy.a.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClassProvider53 {
    public static Class<? extends Activity> getActivityClass() {
        return AppIconSettingsProvider.Companion.getSettingsActivity(mmy.a(AppIconSettingsProvider.class));
    }
}
