package unnamed;

import dagger.internal.Preconditions;

public final class GatewayFactory implements Provider3<CompletableAction> {
  /**
   * Delegates to GatewayModule and passes the result through Preconditions.checkNotNull.
   */
  public static CompletableAction provide(ScopedPresenterProvider presenterProvider) {
    return Preconditions.checkNotNull(GatewayModule.provideCompletableAction(presenterProvider));
  }
}
