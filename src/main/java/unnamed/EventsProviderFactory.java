package unnamed;

public final class EventsProviderFactory implements Provider3<CountedRecord> {
  /**
   * Returns the record from ProcessorFactory.create, passed through ProviderUtils3.checkNotNull.
   */
  public static CountedRecord provideEvents(RecordSource<? extends CountedRecord> eventStore) {
    return ProviderUtils3.checkNotNull(ProcessorFactory.create(eventStore));
  }
}
