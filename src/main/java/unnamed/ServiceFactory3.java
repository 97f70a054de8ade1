package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ServiceFactory3 implements Factory<ViewBinder7<?, ?>> {
  /**
   * Returns FleetStickerViewProvider's binder for the factory, passed through Preconditions.checkNotNullFromProvides.
   */
  public static ViewBinder7<?, ?> provide(SearchBarView.Factory factory) {
    return Preconditions
        .checkNotNullFromProvides(FleetStickerViewProvider.provideViewBinder(factory));
  }
}
