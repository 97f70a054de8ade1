// Stands in for RxJava 2's io.reactivex.subjects.CompletableSubject under the name its callers use: a Completable that completes its observers, also those that come later, once onComplete is called.
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.CompletableSubject;

public final class BehaviorSubject2 extends Completable implements CompletableObserver {
    private final CompletableSubject subject = CompletableSubject.create();

    public static BehaviorSubject2 create() {
        return new BehaviorSubject2();
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }
}
