/*
 * Static factory returning NotificationSettingsStores.create(), throwing NullPointerException if
 * it returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class NotificationSettingsStoreProvider implements InstanceFactory<NotificationSettingsStore> {
    public static NotificationSettingsStore provide() {
        return Preconditions.checkNotNull(NotificationSettingsStores.create());
    }
}
