package unnamed;

import dagger.internal.Preconditions;

public final class ContentViewerProvider implements Provider3<ViewBinder7<?, ?>> {
   /**
    * The builder is passed straight through, and the result is wrapped in
    * Preconditions.checkNotNull.
    */
   public static ViewBinder7<?, ?> createFromBuilder(RequestsInboxRenderer.Factory builder) {
      return Preconditions.checkNotNull(RequestsViewProviders.provideRequestsViewBinder(builder));
   }
}
