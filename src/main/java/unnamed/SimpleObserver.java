package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.observers.DisposableObserver;

/**
 * An observer of a stream or of a single value that needs to handle only what it overrides: each
 * value reaches onNext and onValue, and errors and completion are dropped unless overridden.
 */
public abstract class SimpleObserver<T> extends DisposableObserver<T> implements SingleObserver<T> {

    @Override
    public void onNext(T value) {
        onValue(value);
    }

    public void onValue(T value) {
    }

    @Override
    public void onSuccess(T value) {
        onNext(value);
        onComplete();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
