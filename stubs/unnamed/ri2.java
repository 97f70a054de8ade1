// Stands in for RxJava 2's io.reactivex.subjects.BehaviorSubject under the machine name that its callers use; hands on to a real BehaviorSubject.
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public final class ri2<T> extends Subject<T> {
    private final BehaviorSubject<T> subject;

    private ri2(BehaviorSubject<T> subject) {
        this.subject = subject;
    }

    /** create */
    public static <T> ri2<T> h() {
        return new ri2<>(BehaviorSubject.create());
    }

    /** createDefault */
    public static <T> ri2<T> i(T defaultValue) {
        return new ri2<>(BehaviorSubject.createDefault(defaultValue));
    }

    /** getValue */
    public T j() {
        return subject.getValue();
    }

    public T getValue() {
        return subject.getValue();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        subject.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    @Override
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return subject.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return subject.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return subject.getThrowable();
    }
}
