package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RuntimeProvider implements Factory<ItemHost> {
  /**
   * The anniversary factory's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ItemHost provide(DataInjector injector) {
    return Preconditions.checkNotNullFromProvides(AnniversaryViewProvider.provideAnniversaryFactory(injector));
  }
}
