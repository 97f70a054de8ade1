package unnamed;

import java.util.Set;

public final class ExtensionsProvider {
   /**
    * Builds the default logger set through a proxy of LoggerSetProvider.
    */
   public static Set<Logger8> provideStatusSet(AppConfig2 appConfig, Provider6<AndroidLogger2> loggerProvider) {
      return LoggerSetProvider.DefaultLoggers.provideLoggers(ProxyFactory.createProxy(LoggerSetProvider.class), appConfig, loggerProvider);
   }
}
