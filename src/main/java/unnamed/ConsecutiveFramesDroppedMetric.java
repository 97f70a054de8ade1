/*
 * Hands out one performance metric per name, frame threshold and current user. It reuses an
 * instance already in the shared registry and registers a new one otherwise.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class ConsecutiveFramesDroppedMetric extends BaseMetric {
    public static ConsecutiveFramesDroppedMetric getOrCreate(String name, int minFrames) {
        // For minFrames 3 and name feed the metric name is
        // consecutive_frames_dropped:at_least_3:feed.
        String metricName = "consecutive_frames_dropped:at_least_" + minFrames + ":" + name;
        UserIdentifier current = UserIdentifier.getCurrent();
        MetricsRegistry instance = MetricsRegistry.getInstance();
        // The user's string id is appended before the key is built, so each user gets a separate
        // instance.
        String key = TimedMetric.createKey("ConsecutiveFramesDroppedMetric", metricName + current.getStringId());
        ConsecutiveFramesDroppedMetric consecutiveFramesDroppedMetric = (ConsecutiveFramesDroppedMetric) instance.getMetric(key);
        if (consecutiveFramesDroppedMetric != null) {
            return consecutiveFramesDroppedMetric;
        }
        // New metrics are enabled with priority 3, and callers get the value that register
        // returns.
        return (ConsecutiveFramesDroppedMetric) instance.register(new ConsecutiveFramesDroppedMetric(instance.getContext(), metricName, MetricType.PERFORMANCE, key, instance, true, 3, current));
    }

    public ConsecutiveFramesDroppedMetric(Context context, String name, MetricType.Category category, String key, MetricManager manager, boolean enabled, int priority, UserIdentifier userIdentifier) {
        super(context, name, category, key, manager, enabled, priority, userIdentifier);
    }
}
