package unnamed;

import dagger.internal.Preconditions;

public final class FollowActionSourceProvider implements Provider3<EventSource<FollowAction>> {
    public static EventSource<FollowAction> provide(ListEventBus listEventBus) {
        // Built from the list event bus, then checked by Preconditions.checkNotNull.
        return Preconditions.checkNotNull(FollowActionModule.provideFollowActions(listEventBus));
    }
}
