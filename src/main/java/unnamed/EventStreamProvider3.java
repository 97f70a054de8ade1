package unnamed;

public final class EventStreamProvider3 implements Provider3<pst<SelectableItem.Selected>> {
    public static pst<SelectableItem.Selected> provide() {
        // The module's stream passes through checkProvided before it is returned.
        return ProviderUtils3.checkProvided(SelectionEventsModule.create());
    }
}
