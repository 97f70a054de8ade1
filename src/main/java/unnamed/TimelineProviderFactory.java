package unnamed;

import dagger.internal.Preconditions;

public final class TimelineProviderFactory implements Provider3<ItemStore<TimelineItem6>> {
  /**
   * Returns the event store built for the given manager, passed through
   * Preconditions.checkNotNull.
   */
  public static ItemStore<TimelineItem6> provideTimeline(EventManager eventManager) {
    return Preconditions.checkNotNull(EventStores.createEventStore(eventManager));
  }
}
