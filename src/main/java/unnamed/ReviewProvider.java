package unnamed;

import dagger.internal.Preconditions;

public final class ReviewProvider implements Provider3<ValueSink<SealedState6>> {
  /**
   * Passes the menu event value sink through Preconditions.checkNotNullFromProvides before returning it.
   */
  public static ValueSink<SealedState6> provide(MenuCreateEventRelay events) {
    return Preconditions.checkNotNullFromProvides(MenuEventBindings.provideValueSink(events));
  }
}
