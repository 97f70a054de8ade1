package unnamed;

public final class ViewBinderProviderFactory implements qag<ViewBinder7<?, ?>> {
   /**
    * Holds no state. The module's result is passed through zss.d and returned.
    */
   public static ViewBinder7<?, ?> provideViewBinder() {
      return zss.d(ViewBinderModule.provideViewBinder());
   }
}
