/*
 * Resolves an activity class from ProfileActivityProvider's companion, passing a proxy that is
 * created anew on each call.
 */
package unnamed;

import android.app.Activity;

public final class ProfileActivityProvider2 {

    public static Class<? extends Activity> getActivityClass() {
        ProfileActivityProvider activityProvider =
                ProxyFactory.createProxy(ProfileActivityProvider.class);

        return ProfileActivityProvider.Companion.getActivityClass(activityProvider);
    }
}
