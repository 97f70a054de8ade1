package unnamed;

/**
 * Adds cancel and dispose hooks to the emitter. isDisposed lets a source stop emitting.
 */
public interface CustomEmitter<T> extends pdf<T> {
    void setCancellable(nae cancellable);
    void setDisposable(nq4 d);
    boolean isDisposed();
}
