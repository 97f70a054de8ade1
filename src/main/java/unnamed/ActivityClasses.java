/*
 * Static getters that each create a proxy of BlockedActionActivities with ProxyFactory and pass it
 * to a different BlockedActionActivities.Defaults method. They return the activity class for the
 * rate-limit, spammer, spammer-blocked, spammer-fallback or suspended case.
 */
package unnamed;

import android.app.Activity;

public final class ActivityClasses {

    /**
     * Nothing is stored between calls, so every call repeats the proxy creation and the lookup.
     */
    public static Class<? extends Activity> getFirstActivity() {
        return BlockedActionActivities.Defaults
                .getRateLimitActivityClass(ProxyFactory.createProxy(BlockedActionActivities.class));
    }

    public static Class<? extends Activity> getSecondActivity() {
        return BlockedActionActivities.Defaults
                .getSpammerActivityClass(ProxyFactory.createProxy(BlockedActionActivities.class));
    }

    public static Class<? extends Activity> getThirdActivity() {
        return BlockedActionActivities.Defaults
                .getSpammerBlockedActivityClass(ProxyFactory.createProxy(BlockedActionActivities.class));
    }

    public static Class<? extends Activity> getFourthActivity() {
        return BlockedActionActivities.Defaults
                .getSpammerFallbackActivityClass(ProxyFactory.createProxy(BlockedActionActivities.class));
    }

    public static Class<? extends Activity> getFifthActivity() {
        return BlockedActionActivities.Defaults
                .getSuspendedActivityClass(ProxyFactory.createProxy(BlockedActionActivities.class));
    }
}
