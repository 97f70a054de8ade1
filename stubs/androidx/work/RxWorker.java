// Stand-in for AndroidX work (androidx.work:work-rxjava2): RxWorker, whose createWork Single is subscribed on a background thread.
package androidx.work;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {
    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public abstract Single<Result> createWork();

    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(WorkerParameters.BACKGROUND);
    }

    @Override
    public CompletableFuture<Result> startWork() {
        CompletableFuture<Result> future = new CompletableFuture<>();
        // Stopping the worker does not dispose this subscription, unlike the library's RxWorker.
        createWork().subscribeOn(getBackgroundScheduler()).subscribe(future::complete, future::completeExceptionally);
        return future;
    }
}
