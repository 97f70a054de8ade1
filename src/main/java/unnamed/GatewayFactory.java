package unnamed;

public final class GatewayFactory implements Provider3<CompletableAction> {
  /**
   * Delegates to GatewayModule and passes the result through ProviderUtils3.checkNotNull.
   */
  public static CompletableAction provide(ScopedPresenterProvider presenterProvider) {
    return ProviderUtils3.checkNotNull(GatewayModule.provideCompletableAction(presenterProvider));
  }
}
