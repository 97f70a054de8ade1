/*
 * Applies a mapping function to each upstream item and passes the result downstream.
 * subscribeActual picks one of two subscribers, depending on whether the downstream observer is
 * conditional. Both subscribers keep the same rules: nothing is forwarded after done, a null
 * mapper result counts as an error, and in fused mode items are mapped when the consumer polls
 * rather than when they arrive.
 */
package unnamed;

/**
 * Maps each value of the source onto a new type by applying the given function.
 * @param <T> the source value type
 * @param <U> the result value type
 */
public final class MapObservable<T, U> extends DelegatingObservable<T, U> {
    /**
     * Shared by every subscription; the function is applied once per item and may be called from
     * poll as well as onNext.
     */
    final Function<? super T, ? extends U> mapper;

    public MapObservable(Flowable<T> source, Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Subscriber<? super U> observer) {
        // A conditional downstream gets the conditional subscriber so tryOnNext can report whether
        // each mapped value was accepted.
        if (observer instanceof FilterPredicate2) {
            source.subscribe(new MapConditionalSubscriber<T, U>((FilterPredicate2<? super U>) observer, mapper));
        } else {
            source.subscribe(new MapSubscriber<T, U>(observer, mapper));
        }
    }

    static final class MapSubscriber<T, U> extends ForwardingSubscriber<T, U> {
        final Function<? super T, ? extends U> mapper;

        MapSubscriber(Subscriber<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T item) {
            if (done) {
                return;
            }

            // A non-zero sourceMode means fusion is active: items are mapped later in poll, so
            // onNext only signals with null that data is ready.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                // A null result is turned into an exception, so the catch below handles it like a
                // failure in the mapper.
                v = ObjectHelper2.requireNonNull(mapper.apply(item), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                // After failWith, done is set for the checks above, so later items are dropped
                // instead of being mapped.
                failWith(ex);
                return;
            }

            downstream.onNext(v);
        }

        @Override
        public int requestFusion(int mode) {
            // The fusion mode that is agreed decides which path is used: items through onNext, or
            // items pulled through poll.
            return establishFusion(mode);
        }

        @Override
        public U poll() throws Exception {
            T t = queueSubscription.poll();
            // A null from the queue means it is empty and is returned as is; only a real item is
            // mapped, and a null mapper result still throws.
            return t != null ? ObjectHelper2.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }

    static final class MapConditionalSubscriber<T, U> extends ForwardingConditionalSubscriber<T, U> {
        final Function<? super T, ? extends U> mapper;

        MapConditionalSubscriber(FilterPredicate2<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T item) {
            if (done) {
                return;
            }

            // Same fused-mode signal as in the plain subscriber: in this mode poll does the
            // mapping.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                v = ObjectHelper2.requireNonNull(mapper.apply(item), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                failWith(ex);
                return;
            }

            downstream.onNext(v);
        }

        @Override
        public boolean tryOnNext(T item) {
            if (done) {
                return false;
            }
            U v;

            try {
                v = ObjectHelper2.requireNonNull(mapper.apply(item), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                failWith(ex);
                // Returns true after a failure so the item counts as handled and no replacement
                // item is requested for it.
                return true;
            }

            // The result is whatever the downstream reports, so a value it rejects is reported as
            // rejected to the upstream.
            return downstream.tryOnNext(v);
        }

        @Override
        public int requestFusion(int mode) {
            return establishFusion(mode);
        }

        @Override
        public U poll() throws Exception {
            T t = queueSubscription.poll();
            return t != null ? ObjectHelper2.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }
}
