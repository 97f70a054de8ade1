/*
 * Single that waits for every source and combines their values with the zipper. Sources are first
 * copied into a growing array. A null source, or an exception while iterating, ends the
 * subscription with an error, and an empty source list fails with NoSuchElementException. One
 * source is mapped directly through the zipper; two or more go through a coordinator that is
 * handed to the observer before any source is subscribed.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import java.util.Arrays;
import java.util.NoSuchElementException;
import io.reactivex.SingleSource;

public final class ZipArrayObservable<T, R> extends Single<R> {
    final Iterable<? extends SingleSource<? extends T>> sources;

    final vwh<? super Object[], ? extends R> zipper;

    public ZipArrayObservable(Iterable<? extends SingleSource<? extends T>> sources,
                              vwh<? super Object[], ? extends R> zipper) {
        this.sources = sources;
        this.zipper = zipper;
    }

    @Override
    protected void Z(SingleObserver<? super R> observer) {
        // Starts with room for 8 sources and grows as needed.
        SingleSource[] sourceArray = new SingleSource[8];

        int index = 0;
        
        try {
            for (SingleSource source : sources) {
                if (source == null) {
                    zef.r(new NullPointerException("One of the sources is null"), observer);
                    return;
                }

                if (index == sourceArray.length) {
                    // Grows by a quarter, so the capacity goes 8, 10, 12, 15; starting at 8 means
                    // the step is never zero.
                    sourceArray = Arrays.copyOf(sourceArray, index + (index >> 2));
                }
                sourceArray[index++] = source;
            }
        } catch (Throwable ex) {
            mvf.b(ex);
            zef.r(ex, observer);
            return;
        }

        if (index == 0) {
            zef.r(new NoSuchElementException(), observer);
            return;
        } else
        if (index == 1) {
            // A single source skips the coordinator, and its value is passed to the zipper inside
            // a one-element array.
            sourceArray[0].subscribe(new SingleMapOperator.SingleObserverAdapter<>(observer, new ZipInnerMapper()));
            return;
        }

        o400.b<T, R> zc = new o400.b<>(observer, index, zipper);

        // The observer gets the coordinator first, so disposing it can stop the loop below before
        // every source is subscribed.
        observer.onSubscribe(zc);

        for (int i = 0; i < index; i++) {
            if (zc.isDisposed()) {
                return;
            }

            // Each source is subscribed to its own slot at the same index in the coordinator.
            sourceArray[i].subscribe(zc.h0[i]);
        }
    }

    // Wraps a single value into an array so the zipper can be applied to one source.
    final class ZipInnerMapper implements vwh<T, R> {
        @Override
        public R apply(T t) throws Exception {
            // A null result from the zipper is rejected with this message instead of being
            // emitted.
            return ObjectHelper2.requireNonNull(zipper.apply(new Object[] { t }),
                    "The zipper returned a null value");
        }
    }
}
