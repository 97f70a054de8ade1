package unnamed;

public final class LogConverterProvider implements Provider3<AnalyticsLogRepository.LogConverter<CesAnalyticsServiceLog>> {
  public static AnalyticsLogRepository.LogConverter<CesAnalyticsServiceLog> provide() {
    // The result is passed through ProviderUtils3.checkNotNull before being returned.
    return ProviderUtils3.checkNotNull(
        LogConverterModule.provideLogConverter()
    );
  }
}
