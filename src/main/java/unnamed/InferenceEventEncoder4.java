/*
 * Encoder for InferenceEvent that declares three protobuf-tagged field descriptors:
 * inferenceCommonLogEvent as tag 1, options as tag 2 and imageInfo as tag 3. Its constructor is
 * private, so the single shared INSTANCE is the only instance.
 */
package unnamed;

import java.io.IOException;

final class InferenceEventEncoder4 implements ObjectEncoder<InferenceEvent> {
    static final InferenceEventEncoder4 INSTANCE = new InferenceEventEncoder4();
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor optionsDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;

    static {
        // Each descriptor is built the same way: name the field, attach a protobuf tag property
        // with its field number, then build. The numbers must stay stable for already-encoded data
        // to stay readable.
        FieldDescriptor.Builder inferenceBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtobufTag inferenceTag = new ProtobufTag();
        inferenceTag.setTag(1);
        inferenceCommonLogEventDescriptor = inferenceBuilder.withProperty(inferenceTag.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        ProtobufTag optionsTag = new ProtobufTag();
        optionsTag.setTag(2);
        optionsDescriptor = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        ProtobufTag imageInfoTag = new ProtobufTag();
        imageInfoTag.setTag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    private InferenceEventEncoder4() {
    }

    @Override
    public final void encode(Object inferenceEvent, Object obj) throws IOException {
        // Both arguments are cast, so passing any other type throws ClassCastException.
        InferenceEvent event = (InferenceEvent) inferenceEvent;
        EncoderContext2 objectEncoderContext = (EncoderContext2) obj;
        throw null;
    }
}
