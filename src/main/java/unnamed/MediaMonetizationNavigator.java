/*
 * Returns the Class of the media monetization settings activity, with no other logic.
 */
package unnamed;

import android.app.Activity;

import com.twitter.aeromod.av.monetization.MediaMonetizationSettingsActivity;

public final class MediaMonetizationNavigator {
    public static Class<? extends Activity> getMediaMonetizationSettingsActivity() {
        return MediaMonetizationSettingsActivity.class;
    }
}
