/*
 * Builds networking pieces: it passes through the client component, loads a secure keystore after
 * native library init, and chooses a DNS delegate from feature switches.
 */
package unnamed;

import android.content.Context;

import okhttp3.Dns;
import io.reactivex.Scheduler;

public final class DnsValidatorModule {

  public static ClientComponent bindClientComponent(DefaultClientComponent delegate) {
    return delegate;
  }

  public static SecureStore loadKeystore(Context context, SecureStoreConfig configMap,
                                  PlayServicesChecker playServicesChecker) {
    // Native libraries are initialised before the store is created. Any failure is logged as a
    // keystore load failure event with device info and the Play services version, then rethrown.
    NativeLibraries.init(context);
    try {
      return SecureStoreFactory.create(context, configMap);
    } catch (Throwable ex) {
      ClientEventLog log = (ClientEventLog) new ClientEventLog().setEventName("app:lib_load:keystore::failure");
      log.addScribeItem(new DeviceScribeItem());
      log.setMessage("gmsVersion=" + playServicesChecker.getVersion());
      Analytics.log(log);
      throw ex;
    }
  }

  public static DnsDelegate createDnsValidator(RemoteConfigHolder remoteConfigHolder, Scheduler scheduler, CompletableAction graph) {
    ContentStateHolder manager = FeatureSwitches.get();
    boolean melive = manager.getBoolean("traffic_dns_bulk_validation_enabled", false);
    long dlay = manager.getLong("traffic_dns_bulk_validation_interval_secs", 30);
    boolean parallel = manager.getBoolean("traffic_dns_bulk_validation_parallel", false);
    // With bulk validation off, the system resolver is wrapped directly. When it is on, the
    // parallel switch chooses the parallel or the sequential validator, and both get the interval
    // switch value, 30 by default.
    if (melive) {
      if (parallel) {
        return new ParallelDnsValidator(Dns.SYSTEM, dlay, scheduler, remoteConfigHolder, graph);
      } else {
        return new SequentialDnsValidator(Dns.SYSTEM, dlay, scheduler, remoteConfigHolder, graph);
      }
    }
    return new SystemDnsDelegate(Dns.SYSTEM, remoteConfigHolder);
  }
}
