package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * A Completable's observer that runs a chain for its side effects: completion needs nothing more, and an error
 * is reported as non-fatal.
 */
public class BaseCompletableObserver implements CompletableObserver {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }
}
