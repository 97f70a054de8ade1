package unnamed;

public final class ContentViewerProvider implements Provider3<ViewBinder7<?, ?>> {
   /**
    * The builder is passed straight through, and the result is wrapped in
    * ProviderUtils3.checkNotNull.
    */
   public static ViewBinder7<?, ?> createFromBuilder(RequestsInboxRenderer.Factory builder) {
      return ProviderUtils3.checkNotNull(RequestsViewProviders.provideRequestsViewBinder(builder));
   }
}
