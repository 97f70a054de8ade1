// Stands in for RxJava 2's io.reactivex.Maybe under the machine name that its callers use: a Maybe that hands on to a real one, with the machine-named members that the callers call.
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import java.util.concurrent.Callable;

public abstract class zsn<T> extends Maybe<T> {

    private static <T> zsn<T> of(MaybeSource<T> source) {
        if (source instanceof zsn) {
            return (zsn<T>) source;
        }
        return new zsn<T>() {
            @Override
            protected void subscribeActual(MaybeObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    /** empty */
    public static <T> zsn<T> q() {
        return of(Maybe.empty());
    }

    /** fromCallable */
    public static <T> zsn<T> w(Callable<? extends T> callable) {
        return of(Maybe.fromCallable(callable));
    }

    /** just */
    public static <T> zsn<T> y(T item) {
        return of(Maybe.just(item));
    }

    /** subscribeOn */
    public final zsn<T> P(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** switchIfEmpty(SingleSource) */
    public final u100<T> S(SingleSource<? extends T> other) {
        return u100.of(switchIfEmpty(other));
    }
}
