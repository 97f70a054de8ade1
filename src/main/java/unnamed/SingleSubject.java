/*
 * Caches the one outcome of a lazily subscribed source and replays it. The first observer to join
 * makes the subject subscribe to the source. The signal is stored and sent to the observers
 * registered at that moment, and the observer array then becomes a terminated marker, so later
 * observers get the stored outcome at once. The array is copy-on-write, swapped by compareAndSet.
 */
package unnamed;

import io.reactivex.Maybe;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.SingleSource;

public final class SingleSubject<T> extends Maybe<T> implements Observer<T> {
    final AtomicReference<SingleSource<T>> source;

    final AtomicReference<SubjectDisposable<T>[]> observers;

    static final SubjectDisposable[] EMPTY_OBSERVERS =
      new SubjectDisposable[0];

    /**
     * Both markers are empty arrays told apart by identity. EMPTY means no observers yet;
     * TERMINATED means a signal arrived and add must refuse.
     */
    static final SubjectDisposable[] TERMINATED_OBSERVERS =
      new SubjectDisposable[0];

    T value;
    Throwable error;

    /**
     * Creates a subject that subscribes to the given source when its first observer arrives.
     * @param source the upstream source of T items
     */
    public SingleSubject(SingleSource<T> source) {
        this.source = new AtomicReference<SingleSource<T>>(source);
        this.observers = new AtomicReference<SubjectDisposable<T>[]>(EMPTY_OBSERVERS);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        SubjectDisposable<T> ps = new SubjectDisposable<T>(observer, this);
        // onSubscribe comes before add so the observer can dispose at once. The check after add
        // catches a disposal that ran before the handle was in the array and so removed nothing.
        observer.onSubscribe(ps);

        if (add(ps)) {
            if (ps.isDisposed()) {
                remove(ps);
                return;
            }

            // getAndSet(null) lets only the first successful subscriber start the source.
            SingleSource<T> a = source.getAndSet(null);
            if (a != null) {
                a.subscribe(this);
            }
            return;
        }
        if (!ps.isDisposed()) {
            Throwable ex = error;
            if (ex != null) {
                observer.onError(ex);
            } else {
                T value = this.value;
                // A null value means the source completed without one, so the late observer gets
                // onComplete. A value goes through onNext2 alone, with no completion after it.
                if (value != null) {
                    observer.onNext2(value);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    boolean add(SubjectDisposable<T> ps) {
        for (;;) {
            SubjectDisposable<T>[] a = observers.get();
            if (a == TERMINATED_OBSERVERS) {
                return false;
            }

            int n = a.length;

            @SuppressWarnings("unchecked")
            SubjectDisposable<T>[] b = new SubjectDisposable[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ps;

            // If another thread swapped the array meanwhile, this copy is dropped and the loop
            // retries.
            if (observers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    void remove(SubjectDisposable<T> ps) {
        for (;;) {
            SubjectDisposable<T>[] a = observers.get();
            int n = a.length;
            // A zero length covers both markers, so nothing is removed after termination.
            if (n == 0) {
                return;
            }
            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            SubjectDisposable<T>[] b;

            if (n == 1) {
                b = EMPTY_OBSERVERS;
            } else {
                b = new SubjectDisposable[n - 1];
                // Removing index 1 of 3 copies a[0] to b[0] and a[2] to b[1].
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }

            if (observers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext2(T value) {
        // The value is stored before the swap, so an observer that add refuses afterwards still
        // finds it.
        this.value = value;
        for (SubjectDisposable<T> s : observers.getAndSet(TERMINATED_OBSERVERS)) {
            if (!s.isDisposed()) {
                s.downstream.onNext2(value);
            }
        }
    }

    @Override
    public void onComplete() {
        for (SubjectDisposable<T> s : observers.getAndSet(TERMINATED_OBSERVERS)) {
            if (!s.isDisposed()) {
                s.downstream.onComplete();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        error = t;
        for (SubjectDisposable<T> s : observers.getAndSet(TERMINATED_OBSERVERS)) {
            if (!s.isDisposed()) {
                s.downstream.onError(t);
            }
        }
    }


    /**
     * Each handle holds its parent subject. dispose clears that reference, so removal runs at most
     * once, and a cleared reference is what isDisposed reports.
     */
    static final class SubjectDisposable<T> extends AtomicReference<SingleSubject<T>> implements Disposable {

        final Observer<? super T> downstream;

        SubjectDisposable(Observer<? super T> downstream, SingleSubject<T> parent) {
            super(parent);
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            SingleSubject<T> p = getAndSet(null);
            if (p != null) {
                p.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == null;
        }
    }
}
