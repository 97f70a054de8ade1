package unnamed;

public final class TransformFactory implements Provider3<ViewBinder7<?, ?>> {
  /**
   * Delegates to TransformModule and passes the result through ProviderUtils3.checkNotNull.
   */
  public static ViewBinder7<?, ?> provide(TransformBinders.Wrapped wrappedBinder) {
    return ProviderUtils3.checkNotNull(TransformModule.provideViewBinder(wrappedBinder));
  }
}
