/*
 * Queued requests leave one at a time: each dispatch attaches a listener whose error or completion
 * calls scheduleNext, which polls the next entry and either sends it at once or schedules it on
 * the Scheduler after a computed delay. updateRateLimits moves the throttle and backoff deadlines
 * later and schedules drainQueue for the later of the two, which then flushes the whole queue with
 * no spacing. The dispatching flag, guarded by this object's monitor, records whether such a chain
 * is running, so submit starts one only when none is. Every send goes through the wrapped
 * dispatcher, which stamps lastDispatchTime.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Scheduler;

/**
 * Enforces throttle limits.  If any of the throttle
 * limits is violated, the throttling dispatcher enqueues the request to
 * be sent out when the limits subside. All other requests are dispatched
 * immediately.
 * 
 */
public class ThrottledDispatcher {
    private final Scheduler scheduler;
    /**
     * Each entry pairs a request with the earliest clock time, in milliseconds, at which it may be
     * sent; entries leave in insertion order.
     */
    private final Queue<SafePair<MediaResponse2<?, ?>, Long>> pendingQueue
            = new LinkedBlockingQueue();
    private final SystemClock2 clock = SystemClock2.getInstance();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Absolute deadlines in clock milliseconds, starting at zero, so nothing is throttled before
     * the first updateRateLimits while the clock reads positive.
     */
    private final AtomicLong throttleUntil = new AtomicLong();
    private final AtomicLong backoffUntil = new AtomicLong();
    /**
     * Used in scheduleNext as milliseconds added to lastDispatchTime to space out queued sends.
     */
    private final AtomicInteger concurrencyLimit = new AtomicInteger();

    private final Callback4<MediaResponse2<?, ?>> dispatcher;
    /**
     * True while a send chain is running; read and written under the monitor by submit,
     * scheduleNext and drainQueue.
     */
    private boolean dispatching = false;
    /**
     * Zero means nothing has been sent yet, which scheduleNext treats as needing no spacing.
     */
    private long lastDispatchTime = 0;

    /**
     * Creates a throttling dispatcher on top of the provided dispatcher.
     *
     * @param dispatcher The dispatcher to throttle.
     */
    public ThrottledDispatcher(Scheduler scheduler, final Callback4<MediaResponse2<?, ?>> dispatcher) {
        this.scheduler = scheduler;
        // Wrapping the caller's dispatcher makes every send, immediate or queued, record
        // lastDispatchTime first.
        this.dispatcher = new Callback4<MediaResponse2<?, ?>>() {
            @Override
           public void onDispatch(MediaResponse2<?, ?> req) {
                recordAndDispatch(dispatcher, req);
            }
        };
    }

    private <REQ extends MediaResponse2<?, ?>> SafePair<REQ, Long> pollRequest() {
        SafePair<REQ, Long> poll = (SafePair<REQ, Long>) pendingQueue.poll();
        return (SafePair) ObjectUtils.cast(poll);
    }

    private <REQ extends MediaResponse2<?, ?>> void dispatch(REQ request) {
        // The listener continues the queue after this request errors or completes; without it,
        // later queued entries would wait for drainQueue.
        request.addListener(ObjectUtils.cast(new MediaResponse2.Listener<REQ>() {
            @Override
            public void onError(REQ request) {
                scheduleNext();
            }

            @Override
            public void onComplete(REQ request, boolean anythingFailed) {
                scheduleNext();
            }

            @Override
            public void onOperation(Operation op) {
                OperationSupport.handle(this, op);
            }
        }));

        dispatcher.onDispatch(request);
    }

    /**
     * Only backoffUntil counts here; with now 4200 and backoffUntil 5000 this returns 800, and
     * once the deadline has passed it returns 0.
     */
    private long remainingDelay(long now) {
        return Math.max(backoffUntil.get() - now, 0);
    }

    /**
     * Ends the chain on an empty queue; otherwise waits for the larger of the spacing delay and
     * the entry's stored delivery time.
     */
    private <REQ extends MediaResponse2<?, ?>> void scheduleNext() {
        synchronized (this) {
            SafePair<REQ, Long> nextRequest = pollRequest();
            if (nextRequest == null) {
                dispatching = false;
                return;
            }

            dispatching = true;

            REQ request = (REQ) ObjectUtils.cast(nextRequest.getFirst());
            long currentTime = clock.nowMillis();
            // Negative when the stored delivery time has already passed, which the max below then
            // ignores.
            long deliveryTimeMs = nextRequest.getSecond() - currentTime;

            // Calculate the time to wait between requests based on the sending
            // time of the most recent request.
            long delayMs = lastDispatchTime > 0
                    ? Math.max(
                    Math.min(lastDispatchTime + concurrencyLimit.get(), throttleUntil.get())
                            - currentTime, 0)
                    : 0;

            // Respect the delivery time stored with the request
            delayMs = Math.max(delayMs, deliveryTimeMs);

            // Example: now 1000, lastDispatchTime 900, concurrencyLimit 200 and throttleUntil 1500
            // give min(1100, 1500) - 1000 = 100; a stored delivery time of 1300 raises that to 300
            // ms.
            if (delayMs > 0) {
                BackgroundExecutor.scheduleDelayed(
                        scheduler,
                        delayMs,
                        TimeUnit.MILLISECONDS,
                        () -> dispatchDelayed(request));
            } else {
                dispatch(request);
            }
        }
    }

    /**
     * Stamps the send time before delegating, so the next spacing computation sees this send.
     */
    private void recordAndDispatch(Callback4<MediaResponse2<?, ?>> dispatcher, MediaResponse2<?, ?> req) {
        lastDispatchTime = clock.nowMillis();
        dispatcher.onDispatch(req);
    }

    private <REQ extends MediaResponse2<?, ?>> void dispatchDelayed(REQ request) throws Exception {
        dispatch(request);
    }

    /**
     * True while the clock is before either deadline.
     */
    private boolean isThrottled(long now) {
        return now < throttleUntil.get() || now < backoffUntil.get();
    }

    public void updateRateLimits(final AdFreeArticlesInitializer rateLimits) {
        long systemTime = clock.nowMillis();

        // Deadlines only move later: a shorter new limit never shortens one already in force, and
        // values of zero or less leave them unchanged.
        if (rateLimits.throttleMillis > 0) {
            throttleUntil.set(Math.max(throttleUntil.get(), systemTime + rateLimits.throttleMillis));
        }
        if (rateLimits.backoffMillis > 0) {
            backoffUntil.set(Math.max(backoffUntil.get(), systemTime + rateLimits.backoffMillis));
        }
        // Replaced on every call, even with zero, unlike the two deadlines.
        concurrencyLimit.set(rateLimits.concurrencyLimit);

        long untilMs = Math.max(throttleUntil.get(), backoffUntil.get());

        // Wakes drainQueue at the later deadline, so queued work is flushed once both limits have
        // passed.
        this.disposables.add(BackgroundExecutor.scheduleDelayed(
                scheduler,
                untilMs - systemTime,
                TimeUnit.MILLISECONDS,
                () -> drainQueue()));
    }

    /**
     * Does nothing if either deadline is still ahead when it runs; otherwise it sends every queued
     * request back to back, ignoring stored delivery times and spacing and attaching no completion
     * listener.
     */
    private void drainQueue() throws Exception {
        synchronized (this) {
            if (!isThrottled(clock.nowMillis())) {
                SafePair<MediaResponse2<?, ?>, ?> pendingReq = pollRequest();
                while (pendingReq != null) {
                    dispatcher.onDispatch(pendingReq.getFirst());
                    pendingReq = pollRequest();
                }

                dispatching = false;
            }
        }
    }

    /**
     * Returns the same request. The unthrottled path sends at once, bypassing the queue and the
     * completion listener.
     */
    public <REQ extends MediaResponse2<?, ?>> REQ submit(REQ request) {
        long systemTime = clock.nowMillis();
        if (isThrottled(systemTime)) {
            synchronized (this) {
                long delayMs = remainingDelay(systemTime);

                // Stores now plus the remaining backoff; for example, now 4200 with backoffUntil
                // 5000 stores 5000.
                pendingQueue.offer(SafePair.of(request, systemTime + delayMs));

                // Starts a chain only when none is running; a running chain reaches this entry in
                // turn.
                if (!dispatching)
                    scheduleNext();
            }
        } else {
            dispatcher.onDispatch(request);
        }

        return request;
    }
}
