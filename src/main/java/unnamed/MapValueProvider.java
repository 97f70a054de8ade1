/*
 * Provider3 binding for MapValue. It takes no inputs and rejects a null factory result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MapValueProvider implements Provider3<MapValue> {

    /**
     * Returns MapValueFactory.create() passed through Preconditions.checkNotNull.
     */
    public static MapValue provideMapValue() {
        return Preconditions.checkNotNull(MapValueFactory.create());
    }
}
