/*
 * Callback interface for a subscription's Disposable, each value, completion and errors.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface Observer<T> {

    void onNext(T value);

    void onComplete();

    void onError(Throwable error);

    void onSubscribe(Disposable disposable);

}
