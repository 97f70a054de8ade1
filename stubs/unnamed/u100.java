// Stands in for RxJava 2's io.reactivex.Single under the machine name that its callers use: a Single that hands on to a real one, with the machine-named members that the callers call.
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public abstract class u100<T> extends Single<T> {

    static <T> u100<T> of(SingleSource<T> source) {
        if (source instanceof u100) {
            return (u100<T>) source;
        }
        return new u100<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    /** just */
    public static <T> u100<T> I(T item) {
        return of(Single.just(item));
    }

    /** never */
    public static <T> u100<T> N() {
        return of(Single.never());
    }

    /** fromCallable */
    public static <T> u100<T> F(Callable<? extends T> callable) {
        return of(Single.fromCallable(callable));
    }

    /** error */
    public static <T> u100<T> x(Throwable error) {
        return of(Single.error(error));
    }

    /** create */
    public static <T> u100<T> i(SingleOnSubscribe<T> source) {
        return of(Single.create(source));
    }

    /** timer */
    public static u100<Long> i0(long delay, TimeUnit unit) {
        return of(Single.timer(delay, unit));
    }

    /** timer on a scheduler */
    public static u100<Long> j0(long delay, TimeUnit unit, Scheduler scheduler) {
        return of(Single.timer(delay, unit, scheduler));
    }

    /** zip of two */
    public static <T1, T2, R> u100<R> r0(SingleSource<? extends T1> first, SingleSource<? extends T2> second,
            BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return of(Single.zip(first, second, zipper));
    }

    /** zip of three */
    public static <T1, T2, T3, R> u100<R> s0(SingleSource<? extends T1> first, SingleSource<? extends T2> second,
            SingleSource<? extends T3> third, Function3<? super T1, ? super T2, ? super T3, ? extends R> zipper) {
        return of(Single.zip(first, second, third, zipper));
    }

    /** zip of many */
    public static <T, R> u100<R> t0(Iterable<? extends SingleSource<? extends T>> sources,
            Function<? super Object[], ? extends R> zipper) {
        return of(Single.zip(sources, zipper));
    }

    /** map */
    public final <R> u100<R> K(Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    /** flatMap */
    public final <R> u100<R> A(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return of(flatMap(mapper));
    }

    /** flatMapObservable */
    public final <R> Observable<R> D(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return flatMapObservable(mapper);
    }

    /** subscribeOn */
    public final u100<T> a0(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** observeOn */
    public final u100<T> O(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** delay */
    public final u100<T> l(long time, TimeUnit unit, Scheduler scheduler) {
        return of(delay(time, unit, scheduler));
    }

    /** doOnSuccess */
    public final u100<T> w(Consumer<? super T> onSuccess) {
        return of(doOnSuccess(onSuccess));
    }

    /** doOnError */
    public final u100<T> t(Consumer<? super Throwable> onError) {
        return of(doOnError(onError));
    }

    /** doOnSubscribe */
    public final u100<T> v(Consumer<? super Disposable> onSubscribe) {
        return of(doOnSubscribe(onSubscribe));
    }

    /** onErrorResumeNext */
    public final u100<T> Q(SingleSource<? extends T> fallback) {
        return of(onErrorResumeNext(Single.wrap(fallback)));
    }

    /** ignoreElement */
    public final Completable H() {
        return ignoreElement();
    }

    /** toObservable */
    public final Observable<T> n0() {
        return toObservable();
    }

    /** subscribe */
    public final Disposable V() {
        return subscribe();
    }

    /** subscribe(onSuccess) */
    public final Disposable X(Consumer<? super T> onSuccess) {
        return subscribe(onSuccess);
    }

    /** subscribe(onSuccess, onError) */
    public final Disposable Y(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return subscribe(onSuccess, onError);
    }

    /** subscribeWith */
    public final <E extends SingleObserver<? super T>> E b0(E observer) {
        return subscribeWith(observer);
    }
}
