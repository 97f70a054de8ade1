package unnamed;

/**
 * Exposes a {@link StreamProducer} as a {@link StreamSource}.
 */
public final class WrappedSourceObservable<T> extends StreamSource<T> {
    final StreamProducer<? extends T> source;

    public WrappedSourceObservable(StreamProducer<? extends T> source) {
        this.source = source;
    }

    /**
     * Subscribes each subscriber straight to the producer, adding no wrapper or per-subscriber
     * state.
     */
    @Override
    protected void subscribeActual(StreamSubscriber<? super T> s) {
        source.subscribe(s);
    }
}
