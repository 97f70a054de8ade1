package unnamed;

import android.content.SharedPreferences;

/**
 * Where metrics report to and persist in: the metrics registry.
 */
public interface MetricsStore {

    void report(TimedMetric metric);

    void unregister(TimedMetric metric);

    SharedPreferences getPreferences();

    void persist(TimedMetric metric);
}
