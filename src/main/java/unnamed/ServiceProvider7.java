package unnamed;

public final class ServiceProvider7 implements Provider3<AuthSettingsHolder> {
    /**
     * Supplies the scheduled-space editor, passed through ProviderUtils3.wrap on each call.
     */
    public static AuthSettingsHolder provide() {
        return ProviderUtils3.wrap(RoomScheduledSpaceEditProviders.provideScheduledSpaceEditor());
    }
}
