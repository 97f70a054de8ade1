package unnamed;

import dagger.internal.Preconditions;

public final class ViewBinderProviderFactory implements qag<ViewBinder7<?, ?>> {
   /**
    * Holds no state. The module's result is passed through Preconditions.checkNotNullFromProvides and returned.
    */
   public static ViewBinder7<?, ?> provideViewBinder() {
      return Preconditions.checkNotNullFromProvides(ViewBinderModule.provideViewBinder());
   }
}
