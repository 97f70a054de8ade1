package unnamed;

public final class NotificationSettingsStoreProvider implements InstanceFactory<NotificationSettingsStore> {
    /**
     * checkNotNull fails here instead of passing a null store on.
     */
    public static NotificationSettingsStore provide() {
        return ProvisionChecks.checkNotNull(NotificationSettingsStores.create());
    }
}
