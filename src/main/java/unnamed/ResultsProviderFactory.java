package unnamed;

import dagger.internal.Preconditions;

public final class ResultsProviderFactory implements Provider3<NavMenuCallbacks> {
  /**
   * Passes the connection store through Preconditions.checkNotNull before returning it.
   */
  public static NavMenuCallbacks provide() {
    return Preconditions.checkNotNull(NftWalletConnectProviders.provideConnectionStore());
  }
}
