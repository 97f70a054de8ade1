package unnamed;

import android.app.Activity;

/**
 * Resolves the explore settings activity class through a provider proxy; has only static members.
 */
public final class ActivityClassResolver {

    /**
     * Returns the settings activity class.
     */
    public static Class<? extends Activity> resolve() {

        // grab a proxy to the provider and ask it for the settings activity class
        return ExploreSettingsActivityProvider.DefaultExploreSettingsActivityProvider.getSettingsActivityClass(
                ProxyFactory.createProxy(ExploreSettingsActivityProvider.class));
    }
}
