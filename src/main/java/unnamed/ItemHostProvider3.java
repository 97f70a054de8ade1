package unnamed;

import dagger.internal.Preconditions;

public final class ItemHostProvider3 implements Provider3<ItemHost> {

  /**
   * Builds the item host from the injector and returns it through Preconditions.checkNotNull.
   */
  public static ItemHost provide(final DataInjector injector) {
    ItemHost itemHost = ItemHostFactory.createItemHost(injector);
    return Preconditions.checkNotNull(itemHost);
  }
}
