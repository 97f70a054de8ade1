/*
 * Singleton encoder for InferenceStats. Its static initializer builds three field descriptors,
 * logEventKey, eventCount and inferenceDurationStats, each carrying a protobuf tag annotation
 * numbered 1, 2 and 3, which fixes the field numbers used on the wire.
 */
package unnamed;

import java.io.IOException;

final class InferenceStatsEncoder implements ObjectEncoder<InferenceStats> {
    /**
     * The only instance, created in the static block; the private constructor blocks others.
     */
    static final InferenceStatsEncoder instance;
    private static final FieldDescriptor logEventKeyDescriptor;
    private static final FieldDescriptor eventCountDescriptor;
    private static final FieldDescriptor inferenceDurationStatsDescriptor;

    private InferenceStatsEncoder() {
    }

    static {
        InferenceStatsEncoder inferenceStatsEncoder2 = new InferenceStatsEncoder();
        instance = inferenceStatsEncoder2;

        // Each descriptor pairs a field name with a tag annotation; the tag number, not the name,
        // identifies the field in protobuf output, so renumbering changes the encoded format.
        FieldDescriptor.FieldDescriptorBuilder logEventBuilder = FieldDescriptor.of("logEventKey");
        ProtobufTagBuilder logEventKTagBuilder = new ProtobufTagBuilder();
        logEventKTagBuilder.tag(1);
        logEventKeyDescriptor = logEventBuilder.annotation(logEventKTagBuilder.build()).build();

        FieldDescriptor.FieldDescriptorBuilder countBuilder = FieldDescriptor.of("eventCount");
        ProtobufTagBuilder eventCountTagBuilder = new ProtobufTagBuilder();
        eventCountTagBuilder.tag(2);
        eventCountDescriptor = countBuilder.annotation(eventCountTagBuilder.build()).build();

        FieldDescriptor.FieldDescriptorBuilder statsBuilder = FieldDescriptor.of("inferenceDurationStats");
        ProtobufTagBuilder inferenceDurationEvBuilder = new ProtobufTagBuilder();
        inferenceDurationEvBuilder.tag(3);
        inferenceDurationStatsDescriptor = statsBuilder.annotation(inferenceDurationEvBuilder.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast to their expected types, so passing anything else throws
        // ClassCastException.
        InferenceStats stats = (InferenceStats) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
