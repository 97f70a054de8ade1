package unnamed;

public final class StorageProvider implements Provider3<DefaultState> {
    /**
     * Delegates to StorageFactory.create and passes the result through ProviderUtils3.wrap.
     */
    public static DefaultState provide() {
        return ProviderUtils3.wrap(StorageFactory.create());
    }
}
