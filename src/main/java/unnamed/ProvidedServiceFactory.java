/*
 * Supplies a ProvidedService from the module's provider method, and throws if that method returns
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProvidedServiceFactory implements InstanceFactory<ProvidedService> {

  public static ProvidedService provide() {
    return Preconditions.checkNotNullFromProvides(ProvidedServiceModule.provideService());
  }
}
