package unnamed;

import java.util.List;
import dagger.internal.Preconditions;

public final class MapProvider2 implements Provider3<KeyValueStore<String, List<TwitterUser>>> {
    public static KeyValueStore<String, List<TwitterUser>> provideMap() {
        // The created map is passed through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(MapRoutes.create());
    }
}
