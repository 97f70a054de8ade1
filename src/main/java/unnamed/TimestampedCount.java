package unnamed;

/**
 * Pairs an int count with a long timestamp; the constructor takes the timestamp first.
 */
public class TimestampedCount {
    public final int count;
    public final long timestamp;
    
    public TimestampedCount(final long timestamp, final int count) {
        this.timestamp = timestamp;
        this.count = count;
    }
}
