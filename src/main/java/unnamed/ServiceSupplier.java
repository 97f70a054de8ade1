/*
 * Supplies one PublishSubject of EndScreenEvent to dagger's generated wiring; provide is static,
 * needs no instance, and rejects a null subject.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import io.reactivex.subjects.PublishSubject;

public final class ServiceSupplier implements Factory<PublishSubject<EndScreenEvent>> {
  /**
   * Returns RoomEndScreenProviders' end-screen subject, passed through Preconditions.checkNotNullFromProvides.
   */
  public static PublishSubject<EndScreenEvent> provide() {
    return Preconditions.checkNotNullFromProvides(RoomEndScreenProviders.provideEndScreenSubject());
  }
}
