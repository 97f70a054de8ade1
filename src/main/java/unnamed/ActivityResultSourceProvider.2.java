/*
 * Static Dagger provider that builds an event source from the relay and throws if the result is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ActivityResultSourceProvider implements Provider3<EventSource<ActivityResult2>> {
    public static EventSource<ActivityResult2> provide(ActivityResultRelay relay) {
        return Preconditions.checkNotNull(ZdmAccessors.provideEventSource(relay));
    }
}
