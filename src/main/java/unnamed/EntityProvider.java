/*
 * Dagger-style provider returning the StringSupplier that ViewModelFactory2.create builds from a
 * user-agent provider, rejecting null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class EntityProvider implements Provider3<StringSupplier> {
  public static StringSupplier provide(UserAgentProvider userAgentProvider) {
    return Preconditions.checkNotNull(ViewModelFactory2.create(userAgentProvider));
  }
}
