/*
 * An encoder for InferenceStats, reached through one shared instance, whose static block builds
 * three field descriptors, logEventKey, eventCount and inferenceDurationStats, tagged with
 * protobuf field numbers 1, 2 and 3.
 */
package unnamed;

import java.io.IOException;

final class InferenceStatsEncoder2 implements ObjectEncoder<InferenceStats> {

    static final InferenceStatsEncoder2 instance = new InferenceStatsEncoder2();

    private static final FieldDescriptor logEventKeyDescriptor;
    private static final FieldDescriptor eventCountDescriptor;
    private static final FieldDescriptor inferenceDurationDescriptor;

    /**
     * The private constructor leaves the static instance field as the only way to obtain this
     * encoder.
     */
    private InferenceStatsEncoder2() {
    }

    @Override
    public final void encode(Object inferenceStats, Object encoderContext) throws IOException {
        InferenceStats inferenceStats2 = (InferenceStats) inferenceStats;
        EncoderContext2 encoderContext2 = (EncoderContext2) encoderContext;
        throw null;
    }

    static {
        // Each descriptor pairs a field name with a protobuf tag; in encoded bytes fields are
        // identified by tag number, not name, so the tags must stay stable.
        FieldDescriptor.FieldDescriptorBuilder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
        ProtobufAnnotationBuilder logEventKeyTag = new ProtobufAnnotationBuilder();
        logEventKeyTag.tag(1);
        logEventKeyDescriptor = logEventKeyBuilder.withProperty(logEventKeyTag.build()).build();
        FieldDescriptor.FieldDescriptorBuilder eventCountBuilder = FieldDescriptor.builder("eventCount");
        ProtobufAnnotationBuilder eventCountTag = new ProtobufAnnotationBuilder();
        eventCountTag.tag(2);
        eventCountDescriptor = eventCountBuilder.withProperty(eventCountTag.build()).build();
        FieldDescriptor.FieldDescriptorBuilder inferenceDurationBuilder = FieldDescriptor.builder("inferenceDurationStats");
        ProtobufAnnotationBuilder inferenceDurationTag = new ProtobufAnnotationBuilder();
        inferenceDurationTag.tag(3);
        inferenceDurationDescriptor = inferenceDurationBuilder.withProperty(inferenceDurationTag.build()).build();
    }
}
