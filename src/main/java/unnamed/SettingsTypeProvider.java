package unnamed;

public final class SettingsTypeProvider implements Provider3<AuthSettingsHolder> {

    /**
     * Static lookup whose result passes through ProviderChecks.provideNonNull before it is
     * returned.
     */
    public static AuthSettingsHolder getSettingsType() {
        return ProviderChecks.provideNonNull(RoomTopicsBrowsingGraphs.getTopicsBrowsingRetained());
    }
}
