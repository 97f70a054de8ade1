/*
 * Supplies the NotificationSettingsStore from FeatureFacade.getRepository, and Dagger's
 * checkNotNull throws if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides the {@link NotificationSettingsStore}.
 */
public final class NotificationSettingsStoreProvider implements Provider3<NotificationSettingsStore> {
    public static NotificationSettingsStore provide() {
        return Preconditions.checkNotNull(FeatureFacade.getRepository());
    }
}
