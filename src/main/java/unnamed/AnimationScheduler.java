package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * Schedules per-frame animation callbacks.
 */
class AnimationScheduler {

    /* Uptime in ms at which the last frame was dispatched */
    long lastFrameTime = 0;
    /* The scheduler instance of each thread */
    public static final ThreadLocal<AnimationScheduler> threadInstance = new ThreadLocal<>();
    /**
     * Maps certain callbacks registered to specific timestamps of when they should first be executed
     */
    private final SimpleArrayMap<FrameAction, Long> delayedUntil = new SimpleArrayMap<FrameAction, Long>();
    /* The strategy used to schedule frames, chosen by build version */
    private FrameStrategy strategy;
    /* All callbacks that were registered to be executed. Removed callbacks are left as null entries until cleanup */
    final ArrayList<FrameAction> callbacks = new ArrayList<>();
    /* Whether the list of callbacks contains null entries to be removed */
    private boolean pendingCleanup = false;
    /* A task to be reused by the FrameStrategy */
    private final FrameRunner frameRunner = new FrameRunner();

    /**
     * Walks backwards so that removing an entry never shifts one not yet visited.
     */
    private void cleanupRemoved() {
        if (pendingCleanup) {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                if (callbacks.get(i) == null) {
                    callbacks.remove(i);
                }
            }
            pendingCleanup = false;
        }
    }

    public static AnimationScheduler getInstance() {
        // One scheduler per thread, created lazily on that thread's first call. Instances are
        // never shared between threads.
        if (AnimationScheduler.threadInstance.get() == null) {
            AnimationScheduler.threadInstance.set(new AnimationScheduler());
        }
        return AnimationScheduler.threadInstance.get();
    }

    /**
     * Used to determine if a given callback is currently supposed to be executed within this frame
     *
     * @param callback The callback to be checked whether it is runnable
     * @param time     The timestamp this frame was found to start at
     * @return Whether this callback should be executed within this frame
     */
    private boolean isDue(FrameAction callback, long time) {
        Long until = delayedUntil.get(callback);
        if (until == null) {
            return true;
        } else if (until < time) {
            delayedUntil.remove(callback);
            return true;
        }
        return false;
    }

    /**
     * Stores and handles the execution of the given runnable, on an MS delay
     *
     * @param callback    The callback to be executed following a delay
     * @param delayMillis A primitive long of MS to wait
     */
    public void postCallback(FrameAction callback, long delayMillis) {
        // A frame is requested only when the list is empty. Otherwise runFrame reschedules. Null
        // placeholders still count toward size.
        if (callbacks.size() == 0) {
            ensureStrategy().schedule();
        }
        // Posting a callback twice keeps a single entry, though a positive delay still resets its
        // due time.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        // A delay of 0 or less leaves any earlier delay for this callback in place.
        if (delayMillis > 0) {
            // At uptime 5000 with delay 200, it first runs in a frame after 5200.
            delayedUntil.put(callback, SystemClock.uptimeMillis() + delayMillis);
        }
    }

    /**
     * Runs the callbacks that are due in this frame
     *
     * @param frameTimeNanos The uptime in ms of this frame
     */
    void dispatch(long frameTimeNanos) {
        long curTime = SystemClock.uptimeMillis();
        // Size is re-read on each pass, so callbacks added during dispatch run in this same frame.
        for (int i = 0; i < callbacks.size(); i++) {
            FrameAction callback = callbacks.get(i);
            if (callback != null && isDue(callback, curTime)) {
                callback.execute(frameTimeNanos);
            }
        }

        // Nulls are removed only after the loop, so indices stay stable while iterating.
        cleanupRemoved();
    }

    /**
     * Retrieves or creates the strategy used to schedule frames
     *
     * @return A valid FrameStrategy, an abstract Handler or Choreographer subclass
     */
    FrameStrategy ensureStrategy() {
        if (strategy == null) {
            // Choreographer is available from JELLY_BEAN on. Older builds fall back to Handler
            // posts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                strategy = new ChoreographerStrategy(frameRunner);
            } else {
                strategy = new HandlerStrategy(frameRunner);
            }
        }
        return strategy;
    }

    /**
     * Used to remove any listeners or animations stored within the scheduler.
     *
     * @param callback A subclass of framecallback to be unregistered
     */
    public void removeCallback(FrameAction callback) {
        delayedUntil.remove(callback);
        int index = callbacks.indexOf(callback);
        if (index >= 0) {
            // Set the entry to null instead of shifting the list, so an iteration in progress
            // is unaffected, and schedule a cleanup afterward.
            callbacks.set(index, null);
            pendingCleanup = true;
        }
    }

    /**
     * A callback run on each frame
     */
    interface FrameAction {
        /**
         * @param doFrameTimeNanos The uptime in ms of this frame
         */
        boolean execute(long doFrameTimeNanos);
    }

    /**
     * Schedules runs of a FrameRunner, in a way that depends on the build level
     */
    abstract static class FrameStrategy {

        final FrameRunner runner;

        FrameStrategy(FrameRunner runner) {
            this.runner = runner;
        }

        /**
         * Begins execution of a `FrameRunner`
         */
        abstract void schedule();
    }

    /** An implementation of strategy that supports Build.VERSION_CODES.JELLY_BEAN+ */
    private static class ChoreographerStrategy extends FrameStrategy {
        private final Choreographer.FrameCallback frameCallback;
        private final Choreographer choreographer;

        ChoreographerStrategy(final FrameRunner runner) {
            super(runner);

            // Ensure The Choreographer is instantiated on the constructor thread
            choreographer = Choreographer.getInstance();
            frameCallback = new Choreographer.FrameCallback() {
                @Override
                public void doFrame(long frameTimeNanos) {
                    // Choreographer's timestamp is ignored, and runFrame takes its own uptime in
                    // milliseconds.
                    runner.runFrame();
                }
            };
        }

        @Override
        void schedule() {
            choreographer.postFrameCallback(frameCallback);
        }
    }

    /** An implementation of strategy that supports older build versions */
    private static class HandlerStrategy extends FrameStrategy {
        /** Minimum delay in ms between two runs */
        private static final long FRAME_DELAY_MS = 10;
        long lastRunTime = -1;
        private final Handler handler;
        /** Preinstantiated runnable */
        private final Runnable runnable;

        HandlerStrategy(final FrameRunner runner) {
            super(runner);
            runnable = new Runnable() {
                @Override
                public void run() {
                    lastRunTime = SystemClock.uptimeMillis();
                    runner.runFrame();
                }
            };
            // Bound to the constructing thread's looper, so that thread must have one.
            handler = new Handler(Looper.myLooper());
        }

        @Override
        void schedule() {
            // Figure out how long to delay, based on the last time this was run
            long nextRunDelay = Math.max(FRAME_DELAY_MS - (SystemClock.uptimeMillis() - lastRunTime), 0);
            handler.postDelayed(runnable, nextRunDelay);
        }
    }

    /** A runnable template that can be reused to queue jobs on the animation scheduler */
    class FrameRunner {

        void runFrame() {
            // dispatch receives milliseconds here, despite the frameTimeNanos parameter name.
            lastFrameTime = SystemClock.uptimeMillis();
            dispatch(lastFrameTime);
            // Frames continue while entries remain. Once the list empties, the next postCallback
            // restarts scheduling.
            if (callbacks.size() > 0) {
                ensureStrategy().schedule();
            }
        }
    }
}
