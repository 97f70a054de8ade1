package unnamed;

import dagger.internal.Preconditions;

public final class EventsProviderFactory implements Provider3<CountedRecord> {
  /**
   * Returns the record from ProcessorFactory.create, passed through Preconditions.checkNotNull.
   */
  public static CountedRecord provideEvents(RecordSource<? extends CountedRecord> eventStore) {
    return Preconditions.checkNotNull(ProcessorFactory.create(eventStore));
  }
}
