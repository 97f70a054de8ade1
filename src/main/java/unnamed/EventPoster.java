/*
 * Delivers events to subscribers on one Looper. enqueue adds a pending post under the instance
 * lock and, when no drain is pending, sends one handler message. handleMessage then drains the
 * queue on the looper thread, calling each subscriber through the event bus. The posting flag,
 * read and set under the lock in enqueue, keeps enqueue from sending a second message while a
 * drain is pending.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import de.greenrobot.event.EventBusException;

/**
 * Posts events on the given looper.
 */
final class EventPoster extends Handler {

    private final EventBus eventBus;
    /**
     * Time budget for one drain in ms. Once invokeSubscriber calls have used this much, the drain
     * posts a fresh message and returns, giving the looper back to other work.
     */
    private final int maxMillisInLoop;

    private final PostQueue queue;

    private boolean posting;

    EventPoster(EventBus eventBus, Looper looper, int maxMillisInLoop) {
        super(looper);
        this.eventBus = eventBus;
        this.maxMillisInLoop = maxMillisInLoop;
        queue = new PostQueue();
    }

    void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        synchronized (this) {
            queue.add(pendingPost);
            if (!posting) {
                posting = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                PendingPost pendingPost = queue.poll();
                if (pendingPost == null) {
                    // A second poll under the lock is needed because enqueue may add a post
                    // between the unlocked poll and this point while still seeing posting as true.
                    // Clearing posting without this check would leave that post stranded.
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pendingPost = queue.poll();
                        if (pendingPost == null) {
                            posting = false;
                            return;
                        }
                    }
                }
                eventBus.invokeSubscriber(pendingPost);
                long timeInMethod = SystemClock.uptimeMillis() - started;
                if (timeInMethod >= maxMillisInLoop) {
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // Posting stays true only when a new message was sent. After an empty queue, or an
            // exception thrown by a subscriber, it resets to false, so the next enqueue sends a
            // message.
            posting = rescheduled;
        }
    }
}
