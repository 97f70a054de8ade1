/*
 * Supplies an EventConverter producing PerformanceEvent values, taken from
 * MetadataProvider.provideMetadataRegistry and null-checked before return.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class EventConverterProvider implements Provider<EventConverter<?, PerformanceEvent>> {
  public static EventConverter<?, PerformanceEvent> provide() {
    return Preconditions.checkNotNull(MetadataProvider.provideMetadataRegistry());
  }
}
