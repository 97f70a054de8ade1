/*
 * Provider factory that builds the matcher from the config and rejects a null result through
 * checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResultProviderFactory implements Provider3<PrioritizedItemBinderMatcher> {
    public static PrioritizedItemBinderMatcher createProvider(ResultBinder.Config config) {
        return Preconditions.checkNotNullFromProvides(ResultMatchers.create(config));
    }
}
