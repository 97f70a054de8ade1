package unnamed;

import java.util.List;

public final class MapProvider2 implements Provider3<KeyValueStore<String, List<TwitterUser>>> {
    public static KeyValueStore<String, List<TwitterUser>> provideMap() {
        // The created map is passed through ProviderChecks.checkNotNull before it is returned.
        return ProviderChecks.checkNotNull(MapRoutes.create());
    }
}
