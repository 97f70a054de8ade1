/*
 * Emitter contract extending pdf with hooks to attach a cancellable or disposable and to ask
 * whether the stream is disposed.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface CustomEmitter<T> extends pdf<T> {
    void setCancellable(Disposable cancellable);
    void setDisposable(nq4 d);
    boolean isDisposed();
}
