/*
 * A duration metric timer named resource:fetcher: followed by a timer name, which defaults to
 * total_request_time.
 */
package unnamed;

public class TotalRequestTimeFetcher extends MetricTimer {
    public TotalRequestTimeFetcher() {
        this("total_request_time");
    }

    public TotalRequestTimeFetcher(String timer) {
        super("resource:fetcher:" + timer, MetricType.DURATION, null, null);
    }
}
