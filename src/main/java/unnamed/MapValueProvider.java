package unnamed;

public final class MapValueProvider implements Provider3<MapValue> {

    /**
     * Returns MapValueFactory.create() passed through ProviderUtils3.requireNonNull.
     */
    public static MapValue provideMapValue() {
        return ProviderUtils3.requireNonNull(MapValueFactory.create());
    }
}
