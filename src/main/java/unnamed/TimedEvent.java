/*
 * Event that hands a ParcelableItem2 payload to BaseSubgraphRouter and adds its time in
 * milliseconds.
 */
package unnamed;

public class TimedEvent extends BaseSubgraphRouter {

    public final long timestampMs;

    public TimedEvent(final ParcelableItem2 payload, final long timestampMs) {
        super(payload);
        this.timestampMs = timestampMs;
    }
}
