package unnamed;

public final class RuntimeProvider implements qag<ItemHost> {
  /**
   * The anniversary factory's result is passed through zss.d before it is returned.
   */
  public static ItemHost provide(DataInjector injector) {
    return zss.d(AnniversaryViewProvider.provideAnniversaryFactory(injector));
  }
}
