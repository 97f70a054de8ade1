// Stand-in for AndroidX work (androidx.work:work-runtime): WorkManager, which runs work in the app's process: a unique work runs on the main thread once its initial delay has passed (a periodic one again each interval), its worker made by the configured worker factory; constraints are not waited for. Only what callers call.
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class WorkManager {
    private static final Operation DONE = new Operation() { };
    private static WorkManager instance;

    private final Context mContext;
    private final WorkerFactory mWorkerFactory;
    private final Handler mHandler;
    /** The work request that holds each unique name, while it is enqueued. */
    private final Map<String, Object> mUniqueWork = new HashMap<>();

    protected WorkManager() {
        this(null, null);
    }

    private WorkManager(Context context, WorkerFactory workerFactory) {
        mContext = context;
        mWorkerFactory = workerFactory;
        mHandler = context == null ? null : new Handler(Looper.getMainLooper());
    }

    /** Starts WorkManager for the app's process with configuration's worker factory; a new start drops the work before it. */
    public static synchronized void initialize(Context context, Configuration configuration) {
        instance = new WorkManager(context.getApplicationContext(), configuration.getWorkerFactory());
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            throw new IllegalStateException("WorkManager is not initialized");
        }
        return instance;
    }

    /** Enqueues periodic work under a unique name; policy says what happens when work of that name is already enqueued. */
    public Operation enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy,
            PeriodicWorkRequest periodicWork) {
        return enqueue(uniqueWorkName, existingPeriodicWorkPolicy == ExistingPeriodicWorkPolicy.KEEP, periodicWork, periodicWork.getId(),
                periodicWork.getWorkerClass(), periodicWork.getInputData(), periodicWork.getTags(), periodicWork.getInitialDelayMillis(),
                periodicWork.getIntervalMillis());
    }

    public Operation enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy existingWorkPolicy, OneTimeWorkRequest work) {
        return enqueue(uniqueWorkName, existingWorkPolicy == ExistingWorkPolicy.KEEP, work, work.getId(), work.getWorkerClass(),
                work.getInputData(), work.getTags(), work.getInitialDelayMillis(), 0);
    }

    public synchronized Operation cancelUniqueWork(String uniqueWorkName) {
        mUniqueWork.remove(uniqueWorkName);
        return DONE;
    }

    /** KEEP leaves enqueued work of the name as it is; otherwise the new work takes the name and the old one runs no more. */
    private synchronized Operation enqueue(String name, boolean keep, Object request, UUID id, Class<? extends ListenableWorker> type,
            Data input, Set<String> tags, long delayMillis, long intervalMillis) {
        if (!keep || !mUniqueWork.containsKey(name)) {
            mUniqueWork.put(name, request);
            mHandler.postDelayed(() -> run(name, request, new WorkerParameters(id, input, tags, 0), type, intervalMillis), delayMillis);
        }
        return DONE;
    }

    /** Runs the work to its result, if it still holds its name; a failure (or a worker that throws) ends it as success does. */
    private void run(String name, Object request, WorkerParameters parameters, Class<? extends ListenableWorker> type, long intervalMillis) {
        synchronized (this) {
            if (mUniqueWork.get(name) != request) {
                return;
            }
        }
        try {
            mWorkerFactory.createWorkerWithDefaultFallback(mContext, type.getName(), parameters).startWork().get();
        } catch (Exception e) {
            // the work failed
        }
        synchronized (this) {
            if (intervalMillis > 0) {
                mHandler.postDelayed(() -> run(name, request, parameters, type, intervalMillis), intervalMillis);
            } else {
                mUniqueWork.remove(name, request);
            }
        }
    }
}
