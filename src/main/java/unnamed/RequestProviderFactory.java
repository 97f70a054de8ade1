/*
 * Static factory for RequestDelegate.Factory that delegates the work to AppGraphAccessors2.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class RequestProviderFactory implements Provider3<RequestDelegate.Factory> {

    /**
     * Forwards all four arguments unchanged to AppGraphAccessors2.createProvider, then applies
     * Preconditions.checkNotNull.
     */
    public static RequestDelegate.Factory createRequest(Analytics analytics, Navigator navigator,  Provider<String> stringProvider, Provider<int[]> integerProvider) {
        // checkNotNull throws NullPointerException if createProvider returns null, so callers
        // never receive null.
        return Preconditions.checkNotNull(AppGraphAccessors2.createProvider(analytics, navigator, stringProvider, integerProvider));
    }
}
