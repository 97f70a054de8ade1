/*
 * Static helpers that answer per-event questions for a MetricEvent: its label, its default and
 * stored sampling rate, and whether it is pinned or hidden.
 */
package unnamed;

import java.util.Set;

/**
 * Utility class handling event specific logic on method call from {@link MetricEvent}
 */
public final class EventStateHelper {

    public static String getLabel(MetricEvent event) {
        return null;
    }

    public static SamplingRate getDefaultState(MetricEvent event) {
        return SamplingRate.NONE;
    }

    public static boolean isPinned(MetricEvent event) {
        if (event.getEventName() == null) {
            return false;
        }
        // An event is pinned only when its name appears in the configured sampling blacklist; a
        // null entry set counts as empty.
        Set<String> pinnedEventNames = Preconditions2.emptyIfNull(SamplingBlacklistConfig.SCRIBE_SAMPLING_BLACKLIST.get().getEntries());
        return !pinnedEventNames.isEmpty() && pinnedEventNames.contains(event.getEventName());
    }

    public static boolean isHidden(MetricEvent event) {
        return event.isSuppressed() || event.getScope().isHidden();
    }

    public static SamplingRate getStoredState(String eventId, SamplingRate defaultState) {
        // -1 marks a switch that is absent. A missing value, or one that SamplingRate.of rejects
        // with an exception, falls back to defaultState.
        int samplingRate = FeatureSwitches.getInstance().getInt(eventId, -1);
        SamplingRate state = null;
        if (samplingRate != -1) {
            try {
                state = SamplingRate.of(samplingRate);
            } catch (Exception e) {
                state = null;
            }
        }
        return (state == null) ? defaultState : state;
    }

}
