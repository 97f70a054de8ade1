package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogLevelProvider implements ProviderFactory<HttpLoggingInterceptor.Level> {

  public static HttpLoggingInterceptor.Level provideLogLevel() {
    // HttpLoggingConfig decides the OkHttp logging level, not this provider.
    return ProvisionChecks.checkNotNull(HttpLoggingConfig.getLogLevel());
  }
}
