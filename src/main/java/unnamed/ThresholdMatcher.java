/*
 * A class matcher that reports a match as soon as any counted key reaches one less than its
 * configured threshold.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public class ThresholdMatcher extends ClassMatcher {
    private final Map<String, Integer> thresholds;

    public ThresholdMatcher(Set<Class> set, Map<String, Integer> map, MatchConfig config) {
        super(set, config);
        thresholds = map;
    }

    @Override
    public boolean matchesThreshold() {
        for (Map.Entry entry : counts.entrySet()) {
            Integer num = thresholds.get(entry.getKey());
            // E.g. a threshold of 5 matches at a count of 4; keys that have no threshold are
            // skipped.
            if (null != num && (Integer) entry.getValue() >= num - 1) {
                return true;
            }
        }
        return false;
    }
}
