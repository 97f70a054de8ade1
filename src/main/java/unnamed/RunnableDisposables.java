/*
 * Static factories for RxJava Disposable objects: the shared zef.INSTANCE, a br wrapping a tq
 * action, an xyx wrapping a Runnable, and complete(), which wraps syh.b through fromRunnable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class RunnableDisposables {
    public static Disposable empty() {
        return zef.INSTANCE;
    }

    public static Disposable complete() {
        return RunnableDisposables.fromRunnable(syh.b);
    }

    public static Disposable fromAction(tq action) {
        // qpq.e receives the argument with the message "run is null" before any wrapper is built;
        // fromRunnable does the same.
        qpq.e(action, "run is null");
        return new br(action);
    }

    public static Disposable fromRunnable(Runnable runnable) {
        qpq.e(runnable, "run is null");
        return new xyx(runnable);
    }
}
