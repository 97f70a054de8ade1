package unnamed;

public final class ReviewProvider implements Provider3<ValueSink<SealedState6>> {
  /**
   * Passes the menu event value sink through ProviderUtils3.checkProvided before returning it.
   */
  public static ValueSink<SealedState6> provide(MenuCreateEventRelay events) {
    return ProviderUtils3.checkProvided(MenuEventBindings.provideValueSink(events));
  }
}
