package unnamed;

import dagger.internal.Preconditions;

public final class LogConverterProvider implements Provider3<AnalyticsLogRepository.LogConverter<CesAnalyticsServiceLog>> {
  public static AnalyticsLogRepository.LogConverter<CesAnalyticsServiceLog> provide() {
    // The result is passed through Preconditions.checkNotNull before being returned.
    return Preconditions.checkNotNull(
        LogConverterModule.provideLogConverter()
    );
  }
}
