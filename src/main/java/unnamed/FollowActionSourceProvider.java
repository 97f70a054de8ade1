package unnamed;

public final class FollowActionSourceProvider implements Provider3<EventSource<FollowAction>> {
    public static EventSource<FollowAction> provide(ListEventBus listEventBus) {
        // Built from the list event bus, then checked by ProviderUtils3.requireNonNull.
        return ProviderUtils3.requireNonNull(FollowActionModule.provideFollowActions(listEventBus));
    }
}
