/*
 * Static provider returning TimelineModule's EventSource for the item source and action, and
 * throwing NullPointerException if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TimelineProvider5 implements Provider3<EventSource<KeyEventSource>> {
    public static EventSource<KeyEventSource> provide(ItemSourceProvider2 itemSourceProvider2, CompletableAction name) {
        return Preconditions.checkNotNull(TimelineModule.provideEventSource(itemSourceProvider2, name));
    }
}
