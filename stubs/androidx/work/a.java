// Stand-in for AndroidX work (androidx.work:work-runtime): Configuration under its short name, the settings WorkManager starts with.
package androidx.work;

public class a {
    private final WorkerFactory mWorkerFactory;

    public a(WorkerFactory workerFactory) {
        mWorkerFactory = workerFactory;
    }

    public WorkerFactory getWorkerFactory() {
        return mWorkerFactory;
    }
}
