/*
 * Application that, outside test runs, builds the application object graph from a builder class
 * located by reflection. It also runs startup work before BaseApplication's own onCreate.
 */
package unnamed;

import com.twitter.app.common.base.BaseApplication;
import com.twitter.app.common.di.app.CommonAppApplicationObjectGraph;

/**
 * A {@link BaseApplication} that builds the application object graph when created.
 */
public class ObjectGraphApplication extends BaseApplication {
    private final Class<? extends CommonAppApplicationObjectGraph.Builder> objectGraphClass;

    public ObjectGraphApplication() {
        // The no-arg constructor, which the platform uses to instantiate the application, resolves
        // the builder class at construction time.
        this(findBuilderClass());
    }

    protected ObjectGraphApplication(Class<? extends CommonAppApplicationObjectGraph.Builder> objectGraphClass) {
        this.objectGraphClass = objectGraphClass;
    }

    private static Class<? extends CommonAppApplicationObjectGraph.Builder> findBuilderClass() {
        // The config class is looked up by name and its static BUILDER_LOCATION field is read with
        // a null instance. A non-null name must resolve to a class, which
        // Preconditions2.checkNotNull enforces.
        Class<?> applicationObjectGraphConfig = ReflectionUtils.findClass("com.twitter.util.config.ApplicationObjectGraphConfig");
        if (applicationObjectGraphConfig != null) {
            String builderLocation = (String) ReflectionUtils.getFieldValue(applicationObjectGraphConfig, null, "BUILDER_LOCATION");
            if (builderLocation != null) {
                return Preconditions2.checkNotNull(ReflectionUtils.findClass(builderLocation));
            }
        }

        // Only test runs may fall back to the default builder.
        if (!DeviceUtils.isTestRun()) {
            throw new AssertionError("Failed to load Application ObjectGraph builder location from " +
                    "com.twitter.util.config.ApplicationObjectGraphConfig");
        }
        return CommonAppApplicationObjectGraph.Builder.class;
    }

    @Override
    protected void setupApp() {
        SetupGraphProvider.get().inject(this);
    }

    @Override
    public void onCreate() {
        // The elapsed-realtime reading is taken first, before any graph work, and is passed to the
        // builder as the time since boot.
        long bootOffset = SystemClock2.get().elapsedRealtime();

        if (!DeviceUtils.isTestRun()) {
            AppGraphWrapper appGraph = new AppGraphWrapper(
                    ObjectGraphs.builder(objectGraphClass)
                            .withApplication(this)
                            .withElapsedTimeSinceBoot(bootOffset)
                            .create()
            );
            // The new graph is registered with ServiceLocator8 before the executor, startup-task
            // and graph-registry steps run.
            ServiceLocator8.set(appGraph);

            if (AppFlags.shouldInstallExecutor()) {
                ExecutorRegistry.install(ExecutorProvider.getInstance());
            }

            StartupTasks.getInstance()
                    .run();

            GraphRegistry.getInstance().initialize();
        }

        // Runs in both test and normal runs, always last, after the graph setup above.
        super.onCreate();
    }
}
