package unnamed;

public final class EventConverterProvider implements Provider2<EventConverter<?, PerformanceEvent>> {
  public static EventConverter<?, PerformanceEvent> provide() {
    // Returns the metadata registry as the performance event converter.
    return ProviderUtils3.requireNonNull(MetadataProvider.provideMetadataRegistry());
  }
}
