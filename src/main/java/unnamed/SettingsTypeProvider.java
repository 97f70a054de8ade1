package unnamed;

import dagger.internal.Preconditions;

public final class SettingsTypeProvider implements Provider3<AuthSettingsHolder> {

    /**
     * Static lookup whose result passes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static AuthSettingsHolder getSettingsType() {
        return Preconditions.checkNotNullFromProvides(RoomTopicsBrowsingGraphs.getTopicsBrowsingRetained());
    }
}
