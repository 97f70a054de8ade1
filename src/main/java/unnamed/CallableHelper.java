/*
 * Shortcuts subscription when the upstream object is a Callable. The callable runs synchronously
 * on the caller's thread, a non-null value goes through the mapper, and the mapped inner source is
 * subscribed with the given observer. A null value completes the observer without calling the
 * mapper, and any throwable from call or mapper is reported to the observer as an error. Each
 * method returns true when it handled the object this way and false for a non-Callable, leaving
 * the normal subscription to the caller. The three methods differ only in the kind of inner source
 * and observer.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Helper methods that resolve a {@link Callable} source synchronously and subscribe
 * the mapped source directly.
 */
final class CallableHelper {

    static <T, R> boolean tryMaybe(
      Object maybe,
      Mapper<? super T, ? extends OptionalSource<? extends R>> mapper,
      Observer3<? super R> observer
    ) {
        if (maybe instanceof Callable) {
            OptionalSource<? extends R> source;
            try {
                @SuppressWarnings("unchecked") Callable<T> callable =
                  (Callable<T>) maybe;

                T t = callable.call();
                // A null result from call means no value, so the mapper is skipped and the
                // observer is completed below.
                if (t != null) {
                    // A mapper that returns null makes requireNonNull throw, and the catch below
                    // turns that into an error for the observer.
                    source = ObjectHelper2
                      .requireNonNull(
                        mapper.apply(t),
                        "The mapper returned a null MaybeSource");
                } else {
                    source = null;
                }
            }
            catch (Throwable error) {
                // The throwable passes FatalErrors.throwIfFatal before it is delivered; true is
                // still returned, so the caller treats the object as handled.
                FatalErrors.throwIfFatal(error);
                EmptyResults
                  .error(
                    error,
                    observer);
                return true;
            }

            if (source == null) {
                EmptyResults.complete(observer);
            } else {
                // The optional source receives an adapter from
                // SubscriptionObservable.createObserver rather than the observer itself.
                source.subscribe(SubscriptionObservable.createObserver(observer));
            }
            return true;
        }
        return false;
    }

    static <T, R> boolean trySingle(
      Object single,
      Mapper<? super T, ? extends SingleValueSource<? extends R>> mapper,
      Observer3<? super R> observer
    ) {
        if (single instanceof Callable) {
            SingleValueSource<? extends R> source;

            try {
                @SuppressWarnings("unchecked")
                Callable<T> callable = (Callable<T>) single;

                T t = callable.call();

                if (t != null) {
                    source = ObjectHelper2
                      .requireNonNull(
                        mapper.apply(t),
                        "The mapper returned a null SingleSource"
                      );
                } else {
                    source = null;
                }
            }
            catch (Throwable error) {
                FatalErrors.throwIfFatal(error);
                EmptyResults.error(error, observer);
                return true;
            }

            if (source == null) {
                EmptyResults.complete(observer);
            } else {
                source.subscribe(SingleObserverWrapper.wrap(observer));
            }

            return true;
        }
        return false;
    }

    /**
     * Allows completable fusion through delegated {@code call} methods.
     *
     * @param completable the {@link Callable} object
     * @param mapper      the {@link Mapper} mapper
     * @param observer    the observer object
     */
    static <T> boolean tryCompletable(
      Object completable,
      Mapper<? super T, ? extends ResultCallback3> mapper,
      CompletionObserver observer
    ) {
        if (completable instanceof Callable) {
            ResultCallback3 source;

            try {
                Object t = ((Callable<?>) completable).call();

                if (t != null) {
                    // Unchecked cast: the call result is only assumed to match the mapper's input
                    // type; a mismatch surfaces as an exception inside apply, which the catch
                    // below handles.
                    @SuppressWarnings("unchecked")
                    T tv = (T) t;

                    source = ObjectHelper2
                      .requireNonNull(
                        mapper.apply(tv),
                        "The mapper returned a null CompletableSource"
                      );
                } else {
                    source = null;
                }
            }
            catch (Throwable error) {
                FatalErrors.throwIfFatal(error);
                EmptyResults
                  .errorCompletable(
                    error,
                    observer
                  );
                return true;
            }

            if (source == null) {
                EmptyResults.completeCompletable(observer);
            } else {
                source.handle(observer);
            }

            return true;
        }
        return false;
    }
}
