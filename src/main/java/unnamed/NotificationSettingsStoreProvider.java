package unnamed;

/**
 * Provides the {@link NotificationSettingsStore}.
 */
public final class NotificationSettingsStoreProvider implements Provider3<NotificationSettingsStore> {
    public static NotificationSettingsStore provide() {
        return ProviderUtils3.wrap(FeatureFacade.getRepository());
    }
}
