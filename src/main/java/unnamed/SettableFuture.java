package unnamed;

/**
 * A future whose result is set explicitly through {@link #set}, {@link #setException} or {@link #setFuture}.
 */
public final class SettableFuture<V> extends BaseFuture<V> {

    /**
     * Instances come only from create().
     */
    private SettableFuture() {
    }

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<V>();
    }

    /**
     * These overrides forward to BaseFuture and expose the setters publicly.
     */
    @Override
    public boolean set(V v) {
        return super.set(v);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ExecutorFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
