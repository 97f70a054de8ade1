/*
 * Derives an event source from the menu-create relay through ZdmAccessors and rejects a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ConversationProvider3 implements Provider3<EventSource<SealedState6>> {
    public static EventSource<SealedState6> create(MenuCreateEventRelay menuCreateEventRelay) {
        return Preconditions.checkNotNull(ZdmAccessors.provideEventSource(menuCreateEventRelay));
    }
}
