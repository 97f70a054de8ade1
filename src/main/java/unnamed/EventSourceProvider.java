/*
 * Supplies a SessionState from the given source through SessionProvider3, rejecting a null result
 * with NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class EventSourceProvider implements ProviderFactory<SessionState> {
    public static SessionState create(SessionStateSource provider) {
        return Preconditions.checkNotNull(SessionProvider3.provideSessionState(provider));
    }
}
