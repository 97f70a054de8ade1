/*
 * Owns the app's current HTTP client factory and rebuilds it when feature-switch timeouts or the
 * debug/release choice change. Feature-switch updates run applyTimeouts, which writes new timeouts
 * to NetworkConfig and retires the cached factory when either the timeouts or the factory kind
 * changed. getClientFactory then lazily builds a replacement for the current kind. Each retired
 * factory is closed on the io scheduler only after the total timeout has passed, so requests still
 * running on it can finish. A connectivity flip resets the current factory itself rather than this
 * manager.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.connectivity.TwConnectivityChangeEvent;

import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ClientFactoryManager extends ClientFactoryProvider {
    private final Context context;
    /**
     * Starts at -1, which matches neither 2 nor 6, so the first applyTimeouts always retires the
     * cached factory; until then getClientFactory builds the default kind.
     */
    private final AtomicInteger factoryState = new AtomicInteger(-1);
    /**
     * When non-null, this takes precedence over cachedFactory both in getClientFactory and in
     * retireOldFactory.
     */
    private HttpOperationClientFactory overrideFactory;
    private HttpOperationClientFactory cachedFactory;
    private static final String DEBUG_FACTORY_CLASS_NAME = "com.twitter.network" + ".debug.DebugHttpOperationClientFactory";

    public ClientFactoryManager(Context context, ConnectivityChangeSubscriber subscriber) {
        this.context = context;
        FeatureSwitches.getCurrent().observeChanges().subscribe(state ->
                ClientFactoryManager.this.onConnectivityChange(state));
        if (subscriber != null) {
            subscriber.subscribe(new ProgressListener3<TwConnectivityChangeEvent>() {
                // Starts as true, so a first event that reports connected does nothing and a first
                // disconnect triggers a reset.
                private boolean connected = true;

                @Override
                public void onEvent(TwConnectivityChangeEvent event) {
                    boolean newState = event.isConnected();
                    if (this.connected != newState) {
                        this.connected = newState;
                        ClientFactoryManager.this.getClientFactory().reset();
                    }
                }
            });
        }
    }

    private synchronized void retireOldFactory() {
        HttpOperationClientFactory previous = overrideFactory != null ? overrideFactory : cachedFactory;
        if (previous != null) {
            scheduleClose(previous);
        }
        // Clearing this makes the next getClientFactory build a new factory for the current
        // factoryState.
        cachedFactory = null;
    }

    private static HttpOperationClientFactory createClientFactory(Context context, int factoryFlags) {
        // Only the value 2 (debug builds) selects the debug factory; 6 and the initial -1 fall to
        // the default.
        return switch (factoryFlags) {
            default -> new DefaultHttpOperationClientFactory();
            case 2 -> createDebugFactory(context);
        };
    }

    private static HttpOperationClientFactory createDebugFactory(Context context) {
        try {
            // The debug factory is only present in debug builds, so it is loaded by name.
            Class<?> cls = Class.forName(DEBUG_FACTORY_CLASS_NAME);
            return (HttpOperationClientFactory) cls.getConstructor(Context.class, si40.class)
                    .newInstance(context, ServiceLocator.get());
        } catch (Exception e) {
            // Reflection failures surface as an unchecked exception; this path is reached only
            // when factoryState is 2.
            throw new IllegalStateException("Could not initialize " + DEBUG_FACTORY_CLASS_NAME, e);
        }
    }

    private static int getConnectTimeoutMs() {
        int fetched = FeatureSwitches.getCurrent().getInt("android_network_connect_timeout_ms", NetworkConfig.getConnectTimeout());
        // Values below 3000 ms are raised to it: a switch value of 1000 gives 3000.
        return Math.max(3000, fetched);
    }

    private static int getReadTimeoutMs() {
        int fetched = FeatureSwitches.getCurrent().getInt("android_network_read_timeout_ms", NetworkConfig.getReadTimeout());
        return Math.max(3000, fetched);
    }

    static int getTotalTimeoutMs() {
        // With both timeouts at the 3000 floor this is 3000 + 3000 + 300 = 6300 ms, the delay
        // before a retired factory is closed.
        return getConnectTimeoutMs() + getReadTimeoutMs() + 300;
    }

    private void onConnectivityChange(ContentStateHolder state) throws Exception {
        applyTimeouts();
    }

    private static void closeFactoryAfterDelay(HttpOperationClientFactory factory, Long delay) throws Exception {
        // The timer's tick value is ignored; only its arrival matters.
        factory.close();
    }

    // Closes the retired factory once requests still running on it have had time to time out.
    private static void scheduleClose(HttpOperationClientFactory factory) {
        io.reactivex.Observable.timer(getTotalTimeoutMs(), TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe(delay -> closeFactoryAfterDelay(factory, delay));
    }

    private void applyTimeouts() {
        // The fetched values default to these stored ones, but the 3000 floor can still differ:
        // stored 2000 with no switch gives 3000, so changed becomes true.
        int oldConnect = NetworkConfig.getConnectTimeout();
        int oldRead = NetworkConfig.getReadTimeout();

        boolean changed = false;
        int newConnect = getConnectTimeoutMs();
        int newRead = getReadTimeoutMs();
        if (newConnect != oldConnect || newRead != oldRead) {
            changed = true;
            NetworkConfig.setTimeouts(newConnect, newRead);
        }

        int newState = ConfigProvider7.get().isDebugBuild() ? 2 : 6;
        // getAndSet reads the old kind and stores the new one in one atomic step.
        int oldState = factoryState.getAndSet(newState);
        if (changed || oldState != newState) {
            retireOldFactory();
        }
    }

    @Override
    public synchronized HttpOperationClientFactory getClientFactory() {
        if (overrideFactory != null) {
            return overrideFactory;
        }

        if (cachedFactory == null) {
            cachedFactory = createClientFactory(context, factoryState.get());
            if (Logger7.isEnabled()) {
                Logger7.log("AppNetwork",
                        "Default HttpOperationClientFactory set to " + cachedFactory.getClass().getName());
            }
        }
        return cachedFactory;
    }

    @Override
    public synchronized void reset() {
        applyTimeouts();
        // Runs even when applyTimeouts already retired the factory, so a reset always leads to a
        // fresh build.
        retireOldFactory();
    }
}
