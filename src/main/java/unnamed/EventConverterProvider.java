package unnamed;

import javax.inject.Provider;

public final class EventConverterProvider implements Provider<EventConverter<?, PerformanceEvent>> {
  public static EventConverter<?, PerformanceEvent> provide() {
    // Returns the metadata registry as the performance event converter.
    return ProviderUtils3.requireNonNull(MetadataProvider.provideMetadataRegistry());
  }
}
