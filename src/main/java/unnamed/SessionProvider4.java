/*
 * Creates a search request listener, throwing if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SessionProvider4 implements Provider3<SearchRequestListener> {
    public static SearchRequestListener provide() {
        return Preconditions.checkNotNull(SearchRequestListeners.create());
    }
}
