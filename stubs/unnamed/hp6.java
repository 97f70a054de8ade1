// Stands in for RxJava 2's io.reactivex.Completable under the machine name that its callers use: a Completable that hands on to a real one, with the machine-named members that the callers call.
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public abstract class hp6 extends Completable {

    static hp6 of(CompletableSource source) {
        if (source instanceof hp6) {
            return (hp6) source;
        }
        return new hp6() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                source.subscribe(observer);
            }
        };
    }

    /** never */
    public static hp6 A() {
        return of(Completable.never());
    }

    /** complete */
    public static hp6 i() {
        return of(Completable.complete());
    }

    /** create */
    public static hp6 k(CompletableOnSubscribe source) {
        return of(Completable.create(source));
    }

    /** timer */
    public static hp6 K(long delay, TimeUnit unit) {
        return of(Completable.timer(delay, unit));
    }

    /** error */
    public static hp6 s(Throwable error) {
        return of(Completable.error(error));
    }

    /** fromAction */
    public static hp6 t(Action action) {
        return of(Completable.fromAction(action));
    }

    /** fromCallable */
    public static hp6 u(Callable<?> callable) {
        return of(Completable.fromCallable(callable));
    }

    /** fromRunnable */
    public static hp6 w(Runnable runnable) {
        return of(Completable.fromRunnable(runnable));
    }

    /** merge */
    public static hp6 y(Iterable<? extends CompletableSource> sources) {
        return of(Completable.merge(sources));
    }

    /** observeOn */
    public final hp6 B(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribe */
    public final Disposable E() {
        return subscribe();
    }

    /** subscribe(onComplete) */
    public final Disposable F(Action onComplete) {
        return subscribe(onComplete);
    }

    /** doFinally */
    public final hp6 n(Action onFinally) {
        return of(doFinally(onFinally));
    }

    /** subscribe(observer) */
    public final void a(CompletableObserver observer) {
        subscribe(observer);
    }

    /** subscribeOn */
    public final hp6 I(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }
}
