/*
 * Holds a start and end time in milliseconds alongside the parent view state given to its router
 * base.
 */
package unnamed;

public class TimeRange2 extends BaseSubgraphRouter {
    public final long startMs;
    public final long endMs;

    public TimeRange2(ViewState3 parent,
        long startMs, long endMs) {
        super(parent);
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
