/*
 * Single that puts off creating its source until subscription, so each subscriber causes a fresh
 * supplier call and is then subscribed to the source it returns.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.Objects;

public final class DeferredSingle<T> extends BaseSingle<T> {
    final Callable<? extends SingleProducer<? extends T>> singleSupplier;

    public DeferredSingle(Callable<? extends SingleProducer<? extends T>> singleSupplier) {
        this.singleSupplier = singleSupplier;
    }

    @Override
    protected void subscribeInternal(SingleResultObserver<? super T> observer) {
        SingleProducer source;
        try {
            // A null source or a thrown exception reaches the observer as an error, after fatal
            // errors are rethrown, and subscription stops there.
            source = Objects.requireNonNull(this.singleSupplier.call(), "The singleSupplier returned a null SingleSource");
        } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            ErrorSignals.signalError(error, observer);
            return;
        }

        source.subscribe(observer);
    }
}
