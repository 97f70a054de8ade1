// Stand-in for AndroidX work (androidx.work:work-runtime): WorkerFactory, which makes a worker by class name; null asks for the default, made by reflection.
package androidx.work;

import android.content.Context;

public abstract class WorkerFactory {
    public abstract ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters);

    public final ListenableWorker createWorkerWithDefaultFallback(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        ListenableWorker worker = createWorker(appContext, workerClassName, workerParameters);
        if (worker != null) return worker;
        try {
            return Class.forName(workerClassName).asSubclass(ListenableWorker.class)
                    .getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(appContext, workerParameters);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create worker " + workerClassName, e);
        }
    }
}
