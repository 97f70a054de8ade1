package unnamed;

public final class BootstrapProvider implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder provideService() {
        // Looked up from the channels repository on each call; nothing is held here.
        return ProviderUtils3.checkNotNull(ChannelsViewDelegates.getChannelsRepository());
    }
}
