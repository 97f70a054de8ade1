/*
 * Provider that builds the cleanup worker from the app config and a lazy factory provider. It
 * throws NullPointerException if creation returns null.
 */
package unnamed;

import com.twitter.aeromod.client.NarcCleanUpWorker;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CleanUpWorkerProvider implements Provider3<Object> {
    public static Object provide(final AppConfig2 appConfig2, final Provider<LazyValue<NarcCleanUpWorker.Factory>> provider) {
        return Preconditions.checkNotNull(CleanUpWorkerFactory.create(appConfig2, provider));
    }
}
