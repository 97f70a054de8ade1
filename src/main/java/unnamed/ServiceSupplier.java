package unnamed;

import dagger.internal.Preconditions;

public final class ServiceSupplier implements qag<pst<EndScreenEvent>> {
  /**
   * Returns RoomEndScreenProviders' end-screen subject, passed through Preconditions.checkNotNullFromProvides.
   */
  public static pst<EndScreenEvent> provide() {
    return Preconditions.checkNotNullFromProvides(RoomEndScreenProviders.provideEndScreenSubject());
  }
}
