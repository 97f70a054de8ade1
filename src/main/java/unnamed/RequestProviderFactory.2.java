/*
 * Static factory that builds the request data source around a RequestDispatcher via
 * RequestSourceModule, throwing if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RequestProviderFactory implements Provider3<DataSource<Request3<?, ?>, Request3<?, ?>>> {
    public static DataSource<Request3<?, ?>, Request3<?, ?>> provide(RequestDispatcher requestDispatcher) {
        return Preconditions.checkNotNullFromProvides(RequestSourceModule.provideRequestSource(requestDispatcher));
    }
}
