/*
 * Provides the HTTP logging interceptor level from the logging config; checkNotNull throws if the
 * level is null.
 */
package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;

public final class HttpLogLevelProvider implements ProviderFactory<HttpLoggingInterceptor.Level> {

  public static HttpLoggingInterceptor.Level provideLogLevel() {
    return Preconditions.checkNotNull(HttpLoggingConfig.getLogLevel());
  }
}
