// Stand-in for AndroidX work (androidx.work:work-runtime): Worker, whose doWork runs on the parameters' background executor.
package androidx.work;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();

    @Override
    public final CompletableFuture<Result> startWork() {
        return CompletableFuture.supplyAsync(this::doWork, getBackgroundExecutor());
    }

    private java.util.concurrent.Executor getBackgroundExecutor() {
        return WorkerParameters.BACKGROUND;
    }
}
