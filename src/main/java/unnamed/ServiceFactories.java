/*
 * Static providers that pass their arguments unchanged to the matching DnsValidatorModule factory
 * and return its result, adding no checks of their own.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactories {
   public static Engine provideEngine(Context context, Keystore res, PlayServicesChecker playServicesChecker) {
      return DnsValidatorModule.createEngine(context, res, playServicesChecker);
   }

   public static Session provideSession(SessionFactory sessionFactory) {
      return DnsValidatorModule.createSession(sessionFactory);
   }

   public static DnsDelegate provideRenderer(DnsConfig config, Scheduler executor, CompletableAction onFail) {
      return DnsValidatorModule.createDnsValidator(config, executor, onFail);
   }
}
