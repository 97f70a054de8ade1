package unnamed;

public final class TimelineProviderFactory implements Provider3<ItemStore<TimelineItem6>> {
  /**
   * Returns the event store built for the given manager, passed through
   * ProviderUtils3.checkNotNull.
   */
  public static ItemStore<TimelineItem6> provideTimeline(EventManager eventManager) {
    return ProviderUtils3.checkNotNull(EventStores.createEventStore(eventManager));
  }
}
