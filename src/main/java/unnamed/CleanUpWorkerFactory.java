/*
 * Passes the app config and a provider of a lazy cleanup-worker factory straight to
 * CleanUpWorkerProviders, with no null check.
 */
package unnamed;

import com.twitter.aeromod.client.NarcCleanUpWorker;
import javax.inject.Provider;

public final class CleanUpWorkerFactory {

    public static Object create(final AppConfig2 appInfo, final Provider<LazyValue<NarcCleanUpWorker.Factory>> provider) {
        return CleanUpWorkerProviders.create(appInfo, provider);
    }
}
