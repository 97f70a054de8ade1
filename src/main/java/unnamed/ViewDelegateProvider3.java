package unnamed;

public final class ViewDelegateProvider3 implements Provider3<ViewBinder7<?, ?>> {
  /**
   * Builds the delegate binder from the factory, then applies the nonNull check.
   */
  public static ViewBinder7<?, ?> provideDelegate(DelegateModule.Factory factory) {
    return ProviderUtils3.nonNull(DelegateFactories.create(factory));
  }
}
