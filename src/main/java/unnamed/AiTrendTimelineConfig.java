package unnamed;

public final class AiTrendTimelineConfig {

    @nsi
    public static final AiTrendTimelineConfig.Companion Companion = new AiTrendTimelineConfig.Companion();

    /**
     * Descriptor for the AiTrendPostTimeline record, built once when the class loads.
     */
    @nsi
    public static final RecordDescriptor timeline = new RecordDescriptor("AiTrendPostTimeline", b5a.c, b5a.c, b5a.c);

    public static final class Companion {
    }
}
