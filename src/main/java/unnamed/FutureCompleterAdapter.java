/*
 * Adapts a progress handler so each completion, error or progress event reaches the one
 * ProgressCallback given at construction.
 */
package unnamed;

/**
 * Forwards completion, error and progress callbacks to a wrapped callback.
 */
public abstract class FutureCompleterAdapter<I, O> extends BaseProgressHandler<I> {

    /**
     * Receives every forwarded event; it is fixed for the adapter's lifetime and exposed through
     * getCompleter.
     */
    private final ProgressCallback<O> completer;

    public FutureCompleterAdapter(ProgressCallback<O> completer) {
        this.completer = completer;
    }

    @Override
    protected void onCompleteImpl() {
        this.completer.onComplete();
    }

    @Override
    protected void onErrorImpl(Throwable e) {
        this.completer.onError(e);
    }

    @Override
    protected void onProgressImpl(float f) {
        this.completer.onProgress(f);
    }

    public ProgressCallback<O> getCompleter() {
        return this.completer;
    }
}
