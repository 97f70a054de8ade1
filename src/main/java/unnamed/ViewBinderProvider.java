package unnamed;

public final class ViewBinderProvider implements Provider3<ViewBinder7<?, ?>> {
  /**
   * The module result is passed through ProviderUtils3.checkNotNull before it is returned.
   */
  public static ViewBinder7<?, ?> provide() {
    return ProviderUtils3.checkNotNull(FocalTweetModule.provideViewBinder());
  }
}
