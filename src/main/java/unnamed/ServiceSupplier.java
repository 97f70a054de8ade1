package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ServiceSupplier implements Factory<pst<EndScreenEvent>> {
  /**
   * Returns RoomEndScreenProviders' end-screen subject, passed through Preconditions.checkNotNullFromProvides.
   */
  public static pst<EndScreenEvent> provide() {
    return Preconditions.checkNotNullFromProvides(RoomEndScreenProviders.provideEndScreenSubject());
  }
}
