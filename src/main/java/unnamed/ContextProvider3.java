package unnamed;

import android.content.Context;

public final class ContextProvider3 implements Provider3<Object> {
   public static Object provide(Context context, ToolbarHost $toolbarHost) {
      // Builds the wallet view object for this context and toolbar host.
      return ProviderUtils3.requireNonNull(NftWalletConnectProviders.provideWalletViewObject(context, $toolbarHost));
   }
}
