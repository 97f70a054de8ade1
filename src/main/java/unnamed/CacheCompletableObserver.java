package unnamed;

import io.reactivex.observers.DisposableCompletableObserver;

/** Subscribes to a cached completable only to start it: completion is dropped, errors reported. */
public class CacheCompletableObserver extends DisposableCompletableObserver {

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }
}
