/*
 * Provides a label function created by the companion factory for TimelineItemLabels.
 */
package unnamed;

public final class TimelineItemLabelModule {

    public static Function<TimelineItem3, String> provideString() {
        return TimelineItemLabels.Companion.create(ReflectionUtils.classOf(TimelineItemLabels.class));
    }
}
