/*
 * Process-wide ML Kit context kept in a static AtomicReference. initialize must run before
 * getInstance. It builds a component runtime from the discovered lazy registrars, registers the
 * application Context and the new context as components, starts the eager components, and only
 * then publishes the instance. get resolves components from that runtime, and it only works on the
 * instance that is currently published.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

public class MlKitContext {
    /**
     * Holds the published instance, or null before initialization.
     */
    private static final AtomicReference<MlKitContext> contextRef = new AtomicReference<>();
    private MlKitComponentRuntime componentRuntime;

    private MlKitContext() {
    }

    @RecentlyNonNull
    public static MlKitContext getInstance() {
        MlKitContext mlKitContext = contextRef.get();
        // Fails with the given message when called before initialize has published an instance.
        Checks.checkState(mlKitContext != null, "MlKitContext has not been initialized");
        return mlKitContext;
    }

    @RecentlyNonNull
    public static MlKitContext initialize(@RecentlyNonNull Context context) {
        MlKitContext mlKitContext = new MlKitContext();
        Context appContext = getAppContext(context);
        // Discovery runs against the application context, so registrars come from that context's
        // components.
        List<Provider<ComponentRegistrarEntry>> componentDiscoveryServices = ComponentRegistrarDiscovery.forContext(appContext, MlKitComponentDiscoveryService.class).discoverLazyRegistrars();
        MlKitComponentRuntime runtime = MlKitComponentRuntime.builder(ExecutorHolder.DEFAULT)
                .addLazyComponentRegistrars(componentDiscoveryServices)
                .addComponent(ComponentDefinition.of(appContext, Context.class))
                .addComponent(ComponentDefinition.of(mlKitContext, MlKitContext.class))
                .build();
        mlKitContext.componentRuntime = runtime;
        // Eager components start before publication. A second initialize call therefore still
        // builds and starts a full runtime before it fails on the next line.
        runtime.initializeEagerComponents(true);
        // compareAndSet succeeds only while the reference is null, so only the first caller
        // publishes. Any later call fails with "already initialized".
        Checks.checkState(contextRef.compareAndSet(null, mlKitContext), "MlKitContext is already initialized");
        return mlKitContext;
    }

    private static Context getAppContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        return applicationContext != null ? applicationContext : context;
    }

    @RecentlyNonNull
    public <T> T get(@RecentlyNonNull Class<T> cls) {
        // An instance that is no longer the published one fails here, even though it still holds a
        // runtime.
        Checks.checkState(contextRef.get() == this, "MlKitContext has been deleted");
        Checks.checkNotNull(this.componentRuntime);
        return (T) this.componentRuntime.get(cls);
    }

    @RecentlyNonNull
    public Context getApplicationContext() {
        return (Context) get(Context.class);
    }
}
