package unnamed;

import java.io.IOException;

/**
 * Single shared encoder for EmptyMarker6; its field descriptors are built once when the class
 * loads.
 */
final class InferenceEventEncoder5 implements ObjectEncoder<EmptyMarker6> {
    static final InferenceEventEncoder5 INSTANCE = new InferenceEventEncoder5();
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor optionsDescriptor;

    static {
        // Protobuf tags are inferenceCommonLogEvent 1, options 2 and imageInfo 3. Changing one
        // changes the encoded field number, so readers built for the old numbers would misread the
        // field.
        FieldDescriptor.Builder inferenceBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtobufTagBuilder inferenceTag = new ProtobufTagBuilder();
        inferenceTag.setTag(1);
        inferenceCommonLogEventDescriptor = inferenceBuilder.withProperty(inferenceTag.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        ProtobufTagBuilder optionsTag = new ProtobufTagBuilder();
        optionsTag.setTag(2);
        optionsDescriptor = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        ProtobufTagBuilder imageInfoTag = new ProtobufTagBuilder();
        imageInfoTag.setTag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private InferenceEventEncoder5() {
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        EmptyMarker6 event = (EmptyMarker6) value;
        EncoderContext2 context = (EncoderContext2) output;
        throw null;
    }
}
