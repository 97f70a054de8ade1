package unnamed;

public final class ServiceFactory3 implements qag<ViewBinder7<?, ?>> {
  /**
   * Returns FleetStickerViewProvider's binder for the factory, passed through zss.d.
   */
  public static ViewBinder7<?, ?> provide(SearchBarView.Factory factory) {
    return zss
        .d(FleetStickerViewProvider.provideViewBinder(factory));
  }
}
