/*
 * Static facade whose methods each forward, unchanged, to the same-named static method on
 * FeatureFacadeImpl. They cover the feature flag, preferences, a store keyed by context and owner,
 * a repository, a verification config and a version number.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public final class FeatureFacade {

    public static boolean isFeatureEnabled() {
        return FeatureFacadeImpl.isFeatureEnabled();
    }

    public static ConfigTypes.ViewConfiguration2 getPreferences() {
        return FeatureFacadeImpl.getPreferences();
    }

    public static FeatureStore getStore(Context context, UserIdentifier ownerId) {
        return FeatureFacadeImpl.getStore(context, ownerId);
    }

    public static NotificationSettingsStore getRepository() {
        return FeatureFacadeImpl.getRepository();
    }

    public static VerificationChannel getConfig() {
        return FeatureFacadeImpl.getConfig();
    }

    public static int getVersion() {
        return FeatureFacadeImpl.getVersion();
    }
}
