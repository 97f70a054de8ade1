package unnamed;

public final class ServiceSupplier implements qag<pst<EndScreenEvent>> {
  /**
   * Returns RoomEndScreenProviders' end-screen subject, passed through zss.d.
   */
  public static pst<EndScreenEvent> provide() {
    return zss.d(RoomEndScreenProviders.provideEndScreenSubject());
  }
}
