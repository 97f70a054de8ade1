/*
 * Dagger-style provider whose static provide gets a wallet view object from
 * NftWalletConnectProviders and rejects a null result via Preconditions.checkNotNull.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextProvider3 implements Provider3<Object> {
   public static Object provide(Context context, ToolbarHost $toolbarHost) {
      return Preconditions.checkNotNull(NftWalletConnectProviders.provideWalletViewObject(context, $toolbarHost));
   }
}
