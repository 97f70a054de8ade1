/*
 * Static factory returning ItemHosts.provide(data), failing through Dagger's checkNotNull on a
 * null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SingleProvider implements Provider3<ItemHost> {

  public static ItemHost create(DataInjector data) {
    return Preconditions.checkNotNull(ItemHosts.provide(data));
  }
}
