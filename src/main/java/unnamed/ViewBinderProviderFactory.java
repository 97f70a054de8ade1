package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ViewBinderProviderFactory implements Factory<ViewBinder7<?, ?>> {
   /**
    * Holds no state. The module's result is passed through Preconditions.checkNotNullFromProvides and returned.
    */
   public static ViewBinder7<?, ?> provideViewBinder() {
      return Preconditions.checkNotNullFromProvides(ViewBinderModule.provideViewBinder());
   }
}
