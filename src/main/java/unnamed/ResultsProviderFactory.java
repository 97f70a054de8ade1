package unnamed;

public final class ResultsProviderFactory implements Provider3<NavMenuCallbacks> {
  /**
   * Passes the connection store through ProviderUtils3.checkNotNull before returning it.
   */
  public static NavMenuCallbacks provide() {
    return ProviderUtils3.checkNotNull(NftWalletConnectProviders.provideConnectionStore());
  }
}
