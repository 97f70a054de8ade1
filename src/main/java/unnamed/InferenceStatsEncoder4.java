/*
 * Singleton encoder for InferenceEventStats that holds three field descriptors, logEventKey,
 * eventCount and inferenceDurationStats, built once in the static initializer with tags 1, 2 and
 * 3. The private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

import java.io.IOException;

final class InferenceStatsEncoder4 implements ObjectEncoder<InferenceEventStats> {
    static final InferenceStatsEncoder4 INSTANCE;
    private static final FieldDescriptor LOG_EVENT_KEY_DESCRIPTOR;
    private static final FieldDescriptor EVENT_COUNT_DESCRIPTOR;
    private static final FieldDescriptor INFERENCE_DURATION_STATS_DESCRIPTOR;

    private InferenceStatsEncoder4() {}

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // Both arguments arrive as Object and are cast, so an argument of another type raises
        // ClassCastException.
        final InferenceEventStats stats = (InferenceEventStats)o;
        final EncoderContext2 encoderContext2 = (EncoderContext2)o2;
        throw null;
    }

    static {
        INSTANCE = new InferenceStatsEncoder4();
        // Each descriptor is built the same way: a builder named after the field, given one
        // annotation property whose tag is the field's position.
        FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
        AnnotationBuilder logEventKeyTag = new AnnotationBuilder();
        logEventKeyTag.tag(1);
        LOG_EVENT_KEY_DESCRIPTOR = logEventKeyBuilder.withProperty(logEventKeyTag.build()).build();
        FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
        AnnotationBuilder eventCountTag = new AnnotationBuilder();
        eventCountTag.tag(2);
        EVENT_COUNT_DESCRIPTOR = eventCountBuilder.withProperty(eventCountTag.build()).build();
        FieldDescriptor.Builder inferenceDurationStatsBuilder = FieldDescriptor.builder("inferenceDurationStats");
        AnnotationBuilder inferenceDurationStatsTag = new AnnotationBuilder();
        inferenceDurationStatsTag.tag(3);
        INFERENCE_DURATION_STATS_DESCRIPTOR = inferenceDurationStatsBuilder.withProperty(inferenceDurationStatsTag.build()).build();
    }
}
