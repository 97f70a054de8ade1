package unnamed;

public final class ObservableProviderFactory implements Provider3<ViewBinder7<?, ?>> {
  /**
   * Returns the binder from ObservableBinders.create(), passed through
   * ProviderUtils3.checkNotNull.
   */
  public static ViewBinder7<?, ?> provideObservable() {
    return ProviderUtils3.checkNotNull(ObservableBinders.create());
  }
}
