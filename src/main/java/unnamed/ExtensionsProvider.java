/*
 * Static factory returning the logger set that the default logger provider builds from a
 * LoggerSetProvider proxy, the app config and a logger provider.
 */
package unnamed;

import java.util.Set;
import javax.inject.Provider;

public final class ExtensionsProvider {
   public static Set<Logger8> provideStatusSet(AppConfig2 appConfig, Provider<AndroidLogger2> loggerProvider) {
      return LoggerSetProvider.DefaultLoggers.provideLoggers(ProxyFactory.createProxy(LoggerSetProvider.class), appConfig, loggerProvider);
   }
}
