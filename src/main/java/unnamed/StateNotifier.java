/*
 * Declares operations that subscribe presenters and emit values, each returning an RxJava
 * Disposable for the started work.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface StateNotifier {
    Disposable subscribeTo(StatefulPresenter<?> statefulPresenter, boolean flag);

    <T> Disposable emitValue(T value);

    <T> Disposable emitValueWithFlag(T value, boolean flag);

    Disposable subscribeAll(StatefulPresenter<?> statefulPresenter);
}
