package unnamed;

public final class TweetComposerProvider implements Provider3<ViewBinder7<?, ?>> {
   public static ViewBinder7<?, ?> createFromBuilder(ComposerItemRenderer.Factory builder) {
      // The factory is passed straight through, and the binder is wrapped in
      // ProviderUtils3.checkNotNull.
      return ProviderUtils3.checkNotNull(ComposerViewProviders.provideViewBinder(builder));
   }
}
