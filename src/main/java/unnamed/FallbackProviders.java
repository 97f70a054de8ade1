/*
 * Uses the activity itself as the scope holder, and calls the fallback provider only when activity
 * is null.
 */
package unnamed;

import javax.inject.Provider;

public final class FallbackProviders {
    public static ScopeHolder<?> resolve(BaseFragmentActivity activity, Provider<DefaultScopeHolder> fallbackProvider) {
        return activity == null ? fallbackProvider.get() : activity;
    }
}
