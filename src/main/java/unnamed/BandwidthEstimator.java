/*
 * Wraps another bandwidth estimator and scales down its bitrate estimate, never returning more
 * than the latest limit from a bitrate control. An inner bus handler changes the shared state.
 * State-change events set whether the link is connected, tagged-component events re-arm the
 * first-sample discount, and a wrapped-item event unregisters the handler.
 */
package unnamed;

import android.os.Handler;

public class BandwidthEstimator implements BandwidthEstimator2, BitrateControl.BitrateLimitListener {

    private final BandwidthEstimator2 delegate;
    private final FilterBuilder eventBus;
    private final BusEventHandler listener;
    private boolean firstSample;
    private boolean connected;
    /**
     * Volatile so that a limit written by onBitrateLimitChanged is seen by getBitrateEstimate. It
     * starts at Long.MAX_VALUE, which means no cap until a limit arrives.
     */
    private volatile long maxBandwidth = Long.MAX_VALUE;

    public BandwidthEstimator(BandwidthEstimator2 delegate, ParcelableItem2 item, FilterBuilder eventBus) {
        this.delegate = delegate;
        this.eventBus = eventBus;
        this.listener = new BusEventHandler(item, this);
        eventBus.add(this.listener);
        this.firstSample = true;
    }

    private void markFirstSample() {
        this.firstSample = true;
    }

    private void unregisterListener() {
        this.eventBus.remove(this.listener);
        this.connected = false;
    }

    private void updateFromEvent(StateChangeEvent event) {
        this.connected = event.state.isEnabled();
    }

    private long scaleBandwidth(double bandwidth, float scale) {
        return (long) (bandwidth * scale);
    }

    @Override
    public long getBitrateEstimate() {
        long estimate = this.delegate.getBitrateEstimate();
        // When the delegate has no estimate (-1), the current cap is returned as is.
        if (estimate == -1) {
            return this.maxBandwidth;
        }
        // The first sample while connected is scaled more conservatively.
        float factor;
        // The flag is cleared only when a connected sample uses it, so samples taken while
        // disconnected leave the 0.4 discount waiting. For example, a delegate estimate of
        // 10,000,000 gives 4,000,000 the first time and 8,000,000 afterwards, and each result is
        // then cut down to maxBandwidth.
        if (this.firstSample && this.connected) {
            factor = 0.4f;
            this.firstSample = false;
        } else {
            factor = 0.8f;
        }
        long scaled = scaleBandwidth(estimate, factor);
        return scaled < this.maxBandwidth
                ? scaled
                : this.maxBandwidth;
    }

    @Override
    public long getTimeToFirstByteEstimate() {
        return SentinelValues.getSentinelDuration(this);
    }

    @Override
    public void addEventListener(Handler handler, BandwidthEstimator2.EventListener listener) {

    }

    @Override
    public void removeEventListener(BandwidthEstimator2.EventListener listener) {

    }

    @Override
    public DataTransferListener getTransferListener() {
        return null;
    }

    @Override
    public void onBitrateLimitChanged(long newLimit) {
        this.maxBandwidth = newLimit;
    }

    private static class BusEventHandler extends EventSubscriber {
        private final BandwidthEstimator owner;

        protected BusEventHandler(ParcelableItem2 item, BandwidthEstimator owner) {
            super(item);
            this.owner = owner;
        }

        private void onStateChangeEvent(StateChangeEvent stateEvent, EventContext eventContext) throws Exception {
            this.owner.updateFromEvent(stateEvent);
        }

        private void onTaggedComponentEvent(TaggedComponent taggedEvent, EventContext eventContext) throws Exception {
            this.owner.markFirstSample();
        }

        private void onWrappedItemEvent(WrappedItem wrappedEvent, EventContext eventContext) throws Exception {
            // Unregistering also sets connected to false, so a later first sample is not
            // discounted until a new state event arrives.
            this.owner.unregisterListener();
        }

        @Override
        protected void registerHandlers() {
            subscribe(StateChangeEvent.class, this::onStateChangeEvent);
            subscribe(TaggedComponent.class, this::onTaggedComponentEvent);
            subscribe(WrappedItem.class, this::onWrappedItemEvent);
        }
    }
}
