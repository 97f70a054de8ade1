/*
 * Resolves two activity classes from the profile navigation targets, each by passing a fresh
 * ProfileScreenTarget proxy to a Kotlin helper: the profile activity for the primary one and the
 * mutual-following activity for the secondary one.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRouting {

    public static Class<? extends Activity> getPrimaryActivity() {
        return ProfileScreenTarget.NavigationTargetsKt.getProfileActivityClass(ProxyFactory.createProxy(ProfileScreenTarget.class));
    }

    public static Class<? extends Activity> getSecondaryActivity() {
        return ProfileScreenTarget.NavigationTargetsKt.getMutualFollowingActivityClass(ProxyFactory.createProxy(ProfileScreenTarget.class));
    }
}
