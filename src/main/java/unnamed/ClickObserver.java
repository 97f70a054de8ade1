package unnamed;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

/**
 * An observer that a caller subscribes with and overrides only for the events it handles; by default
 * values and completion are ignored and an error is logged. It is its own Disposable.
 */
public class ClickObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onError(Throwable error) {
        Log.w("ClickObserver", "Unhandled stream error", error);
    }

    @Override
    public void onComplete() {
    }
}
