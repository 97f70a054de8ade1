package unnamed;

import android.content.SharedPreferences;

/**
 * A metric that the metrics registry keeps by its key. A persistent one writes its values to the
 * registry's preferences, and is reset once every listener has seen it reported.
 */
public abstract class TimedMetric extends MetricType {

    public final String key;
    public final boolean persistent;
    /** Metrics sort by this, lowest first. */
    public final int sortOrder;

    protected TimedMetric(String key, boolean persistent, int sortOrder) {
        this.key = key;
        this.persistent = persistent;
        this.sortOrder = sortOrder;
    }

    public abstract void writeTo(SharedPreferences.Editor editor);

    public abstract void removeFrom(SharedPreferences.Editor editor);

    public abstract void reset();
}
