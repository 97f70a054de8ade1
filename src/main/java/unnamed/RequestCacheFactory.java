/*
 * Supplies the timed request cache, rejecting a null result through Dagger's null check.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RequestCacheFactory implements Provider3<TimedCache<Request3<?, ?>>> {
    public static TimedCache<Request3<?, ?>> provide() {
        return Preconditions.checkNotNull(RequestCacheProviders.provideRequestCache());
    }
}
