package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Forwards changes immediately or, for pending changes, after a 400 ms delay.
 */
public class DebouncingListener implements FocusChangeDispatcher.Listener {
    private final DebounceCallback callback;
    private final Handler handler;
    private Runnable pendingRunnable;


    /**
     * Constructor.
     *
     * @param callback Callback to respond to changes and to elapsed delays.
     */
    public DebouncingListener(DebounceCallback callback) {
        this.callback = callback;
        // Bound to the main looper, so onDelayElapsed runs on the main thread whichever thread
        // posted it.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onChanged(ParcelableItem2 information) {
        // An immediate change cancels the pending delay, so onDelayElapsed won't follow it.
        handler.removeCallbacks(pendingRunnable);
        callback.onValueChanged(information);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onChangePending(ParcelableItem2 information) {
        // Each pending change restarts the window. Pending changes at 0 and 300 ms give one
        // callback at 700 ms.
        handler.removeCallbacks(pendingRunnable);
        pendingRunnable = callback::onDelayElapsed;
        handler.postDelayed(pendingRunnable, 400L);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReset() {
        FocusChangeListenerDefaults.onReset(this);
    }

    /**
     * Registers this listener with the provided builder.
     *
     * @param builder The builder to add this listener to.
     */
    public void attachTo(FilterBuilder builder) {
        // Each call adds a new dispatcher that wraps this listener.
        builder.add(new FocusChangeDispatcher(this));
    }


    /**
     * Callback for responding to changes and to the elapsed delay.
     */
    public interface DebounceCallback {
        /**
         * Called when the {@link ParcelableItem2} changes.
         *
         * @param information The new item.
         */
        void onValueChanged(ParcelableItem2 information);

        /**
         * Called 400 ms after a pending change, unless another change cancels it first.
         */
        void onDelayElapsed();
    }

}
