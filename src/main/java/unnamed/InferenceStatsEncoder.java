/*
 * Serializes InferenceStats through a single shared encoder. A static initializer builds field
 * descriptors for logEventKey, eventCount and inferenceDurationStats with protobuf tags 1, 2 and
 * 3.
 */
package unnamed;

import java.io.IOException;

final class InferenceStatsEncoder implements ObjectEncoder<InferenceStats> {
    static final InferenceStatsEncoder instance;
    private static final FieldDescriptor logEventKeyField;
    private static final FieldDescriptor eventCountField;
    private static final FieldDescriptor inferenceDurationStatsField;

    private InferenceStatsEncoder() {
    }

    static {
        // The constructor is private, so this instance, built once when the class loads, is the
        // only one.
        instance = new InferenceStatsEncoder();
        // Each descriptor is built the same way: the field name, then a protobuf property carrying
        // its tag number, then build().
        FieldDescriptor.FieldDescriptorBuilder key = FieldDescriptor.builder("logEventKey");
        ProtobufTagBuilder builder = new ProtobufTagBuilder();
        builder.tag(1);
        logEventKeyField = key.withProperty(builder.build()).build();
        FieldDescriptor.FieldDescriptorBuilder key2 = FieldDescriptor.builder("eventCount");
        ProtobufTagBuilder builder2 = new ProtobufTagBuilder();
        builder2.tag(2);
        // Tag 2 goes to eventCount; tags must stay unique and stable, because the encoded form
        // identifies fields by these numbers.
        eventCountField = key2.withProperty(builder2.build()).build();
        FieldDescriptor.FieldDescriptorBuilder key3 = FieldDescriptor.builder("inferenceDurationStats");
        ProtobufTagBuilder builder3 = new ProtobufTagBuilder();
        builder3.tag(3);
        inferenceDurationStatsField = key3.withProperty(builder3.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        InferenceStats inferenceStats = (InferenceStats) obj;
        EncoderContext2 objectEncoderContext = (EncoderContext2) obj2;
        throw null;
    }
}
