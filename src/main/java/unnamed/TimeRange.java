package unnamed;

public class TimeRange extends Object {

    /**
     * Initializes {@link TimeRange} with the provided start time.
     */
    public TimeRange(long start) {
        // end stays 0 until setEnd is called.
        this.start = start;
    }

    /**
     * Initializes {@link TimeRange} with the provided start and end times.
     */
    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public static String getVersion() {
        return "1.0";
    }

    public long getEnd() {
        return end;
    }

    public long getStart() {
        return start;
    }

    /**
     * Only end can change after construction. start is fixed.
     */
    public void setEnd(long end) {
        this.end = end;
    }

    private long start;

    private long end;
}
