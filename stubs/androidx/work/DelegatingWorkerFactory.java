// Stand-in for AndroidX work (androidx.work:work-runtime): DelegatingWorkerFactory, which asks its factories in turn for a worker.
package androidx.work;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DelegatingWorkerFactory extends WorkerFactory {
    private final List<WorkerFactory> mFactories = new CopyOnWriteArrayList<>();

    public final void addFactory(WorkerFactory workerFactory) {
        mFactories.add(workerFactory);
    }

    @Override
    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        for (WorkerFactory factory : mFactories) {
            ListenableWorker worker = factory.createWorker(appContext, workerClassName, workerParameters);
            if (worker != null) {
                return worker;
            }
        }
        return null;
    }
}
