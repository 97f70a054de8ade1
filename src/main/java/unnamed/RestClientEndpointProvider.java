/*
 * Provider that gets the REST client endpoint from RestClientModules for the given module, and
 * throws if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RestClientEndpointProvider implements Provider3<RestClientEndpoint> {

  public static RestClientEndpoint provide(RestClientModule baseRestClientEndpointProvider) {
    return Preconditions.checkNotNull(RestClientModules.provideEndpoint(baseRestClientEndpointProvider));
  }
}
