// Stand-in for AndroidX work (androidx.work:work-runtime): Configuration, the settings WorkManager starts with.
package androidx.work;

public class Configuration {
    private final WorkerFactory mWorkerFactory;

    public Configuration(WorkerFactory workerFactory) {
        mWorkerFactory = workerFactory;
    }

    public WorkerFactory getWorkerFactory() {
        return mWorkerFactory;
    }
}
