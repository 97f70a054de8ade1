package unnamed;

public final class SerializedResultFactory implements Provider3<ItemWithId> {
    /**
     * Static entry point; the module's result passes through requireProvided before it is
     * returned.
     */
    public static ItemWithId parse(ScopeComponent component) {
        return ProviderUtils3.requireProvided(ItemWithIdModule.provideItemWithId(component));
    }
}
