package unnamed;

import dagger.internal.Preconditions;

public final class TweetComposerProvider implements Provider3<ViewBinder7<?, ?>> {
   public static ViewBinder7<?, ?> createFromBuilder(ComposerItemRenderer.Factory builder) {
      // The factory is passed straight through, and the binder is wrapped in
      // Preconditions.checkNotNull.
      return Preconditions.checkNotNull(ComposerViewProviders.provideViewBinder(builder));
   }
}
