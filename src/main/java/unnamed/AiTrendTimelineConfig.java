/*
 * Holds a shared RecordDescriptor named "AiTrendPostTimeline", built with b5a.c for its last three
 * arguments, and an empty companion.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class AiTrendTimelineConfig {

    @NonNull
    public static final AiTrendTimelineConfig.Companion Companion = new AiTrendTimelineConfig.Companion();

    @NonNull
    public static final RecordDescriptor timeline = new RecordDescriptor("AiTrendPostTimeline", b5a.c, b5a.c, b5a.c);

    public static final class Companion {
    }
}
