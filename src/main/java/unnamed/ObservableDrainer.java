/*
 * Helpers for draining a queue into an RxJava Observer under a missed-work counter. drainLoop
 * polls the queue and passes each item to the QueueDrain's accept. It calls drainAndCheckDone
 * before each pass and after each poll, and stops on cancellation, error or completion.
 * createQueue picks a bounded or growable queue from a signed capacity hint.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.util.QueueDrain;

final public class ObservableDrainer {

    /**
     * Returns true when draining must stop. With delayError, a stored error waits until the queue
     * is empty; without it, an error clears the queue and is signalled at once.
     */
    public static <T, U> boolean drainAndCheckDone(
            boolean isDone,
            boolean isEmpty,
            Observer<?> observer,
            boolean delayError,
            SimpleQueue<?> queue,
            Disposable disposable,
            QueueDrain<T, U> cs) {
        if (cs.isCancelled()) {
            queue.clear();
            disposable.dispose();
            return true;
        }
        if (isDone) {
            if (delayError) {
                if (isEmpty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    Throwable throwable = cs.getError();
                    if (throwable != null) {
                        observer.onError(throwable);
                    } else {
                        observer.onComplete();
                    }
                    return true;
                }
            } else {
                // Here an error takes priority over queued items, so values still queued are
                // dropped.
                Throwable throwable = cs.getError();
                if (throwable != null) {
                    queue.clear();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    observer.onError(throwable);
                    return true;
                } else if (isEmpty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    observer.onComplete();
                    return true;
                }
            }
        }
        return false;
    }

    // A negative hint selects a fixed-capacity queue of that size.
    public static <T> SimpleQueue<T> createQueue(int capacityHint) {
        if (capacityHint < 0) {
            // For example, a hint of -16 gives a fixed queue of 16.
            return new SpscQueue<T>(-capacityHint);
        }
        return new GrowableQueue<T>(capacityHint);
    }

    public static <T, U> void drainLoop(PlainQueue<T> q, Observer<? super U> observer, boolean delayError, Disposable disposable, QueueDrain<T, U> cs) {
        // missed counts the drain requests this pass covers; leave subtracts them and returns any
        // that arrived meanwhile, so a nonzero result means another pass.
        int missed = 1;
        for (; ; ) {
            if (drainAndCheckDone(cs.isDone(), q.isEmpty(), observer, delayError, q, disposable, cs)) {
                return;
            }

            for (; ; ) {
                // done is read before polling, so a null poll taken after done was seen means the
                // source has really finished, not that an item arrived between the two reads.
                boolean done = cs.isDone();
                T v = q.poll();
                boolean empty = v == null;

                if (drainAndCheckDone(done, empty, observer, delayError, q, disposable, cs)) {
                    return;
                }

                if (empty) {
                    break;
                }

                cs.accept(observer, v);
            }

            missed = cs.leave(-missed);
            if (missed == 0) {
                break;
            }
        }
    }
}
