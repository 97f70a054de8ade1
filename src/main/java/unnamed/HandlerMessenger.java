/*
 * Adapts an Android Handler to the FrameScheduler contract. Most methods forward directly to the
 * handler. The schedule methods obtain a Message from the handler and wrap it in a PooledMessage
 * without sending it yet; the message goes out only when the caller runs execute() or passes the
 * wrapper to cancelCallback(). Wrappers come from a static pool shared by every instance and
 * guarded by synchronizing on the pool list. A wrapper returns to the pool as soon as its message
 * is sent, so each one is single-use.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link FrameScheduler} implementation that wraps a {@link Handler}. The wrappers handed out for
 * Android {@link Message}s are pooled and reused.
 *
 */
final class HandlerMessenger implements FrameScheduler {
    /**
     * Upper bound on idle wrappers kept for reuse; wrappers recycled once the pool already holds
     * 50 are left to the garbage collector.
     */
    private static final int POOLED_MESSAGE_COUNT = 50;
    /**
     * Static, so all HandlerMessenger instances draw from and return to one pool; every access
     * synchronizes on this list.
     */
    private static final List<PooledMessage> MESSAGE_POOL = new ArrayList<>(POOLED_MESSAGE_COUNT);
    private final Handler handler;

    /**
     * @param handler the wrapped handler
     */
    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    /**
     * Takes the most recently recycled wrapper from the end of the list, which avoids shifting
     * elements, or allocates a new one when the pool is empty.
     */
    private static PooledMessage obtainPooledMessage() {
        synchronized (MESSAGE_POOL) {
            return MESSAGE_POOL.isEmpty() ? new PooledMessage() : MESSAGE_POOL.remove(MESSAGE_POOL.size() - 1);
        }
    }

    /**
     * Keeps the wrapper only while the pool holds fewer than POOLED_MESSAGE_COUNT entries, so the
     * pool never grows past 50.
     */
    private static void recycleMessage(PooledMessage message) {
        synchronized (MESSAGE_POOL) {
            if (MESSAGE_POOL.size() < POOLED_MESSAGE_COUNT) {
                MESSAGE_POOL.add(message);
            }
        }
    }

    @Override
    public FrameScheduler.Callback2 scheduleCallback(int what) {
        // Only builds the message; nothing reaches the queue until the returned wrapper's
        // execute() runs.
        return obtainPooledMessage().init(handler.obtainMessage(what), this);
    }

    @Override
    public boolean hasPending(int what) {
        return handler.hasMessages(what);
    }

    @Override
    public FrameScheduler.Callback2 scheduleWithPayload(int what, int arg1, int arg2, Object object) {
        return obtainPooledMessage().init(handler.obtainMessage(what, arg1, arg2, object), this);
    }

    @Override
    public FrameScheduler.Callback2 scheduleWithData(int what, Object object) {
        return obtainPooledMessage().init(handler.obtainMessage(what, object), this);
    }


    @Override
    public void cancel(Object token) {
        // Removes every pending callback and message whose obj is the token; per the Handler
        // contract, a null token clears the whole queue.
        handler.removeCallbacksAndMessages(token);
    }

    @Override
    public FrameScheduler.Callback2 schedule(int what, int arg1, int arg2) {
        return obtainPooledMessage().init(handler.obtainMessage(what, arg1, arg2), this);
    }


    @Override
    public boolean cancelCallback(Callback2 token) {
        // The token must be a wrapper handed out by this class, or the cast fails. Despite the
        // name, this sends the wrapped message to the front of the queue and recycles the wrapper,
        // returning the handler's enqueue result.
        return ((PooledMessage) token).sendAtFront(handler);
    }

    @Override
    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }


    @Override
    public boolean isRunning(int what) {
        // Enqueues an empty message with this code and returns whether the handler accepted it; it
        // does not inspect the queue.
        return handler.sendEmptyMessage(what);
    }

    @Override
    public boolean setDelay(int delay, long data) {
        // Passes delay as the message code and data as the absolute uptime, in milliseconds, at
        // which the empty message is delivered.
        return handler.sendEmptyMessageAtTime(delay, data);
    }

    @Override
    public void reset(int delay) {
        // Removes all pending messages whose code equals the argument.
        handler.removeMessages(delay);
    }


    /**
     * Single-use wrapper around one Message. Once execute() or sendAtFront() has run, the message
     * reference is cleared and the wrapper may already be reused, so callers must not touch it
     * again.
     */
    private static final class PooledMessage implements FrameScheduler.Callback2 {
        private Message message;
        private HandlerMessenger messenger;

        /**
         * Clears both references before pooling, so a pooled wrapper does not keep a sent Message
         * or its messenger reachable.
         */
        private void recycle() {
            message = null;
            messenger = null;
            recycleMessage(this);
        }

        @Override
        public void execute() {
            // Sends to the message's target handler, then recycles; a second call on the same
            // wrapper finds a null message.
            Preconditions4.checkNotNull(message).sendToTarget();
            recycle();
        }

        public boolean sendAtFront(Handler responseHandler) {
            // Captures the enqueue result before recycling, because recycling clears the message.
            boolean response = responseHandler.sendMessageAtFrontOfQueue(Preconditions4.checkNotNull(message));
            recycle();
            return response;
        }

        public PooledMessage init(Message message, HandlerMessenger messenger) {
            this.message = message;
            this.messenger = messenger;
            return this;
        }
    }
}
