/*
 * Singleton encoder for InferenceLogEvent that declares three fields with protobuf tags:
 * inferenceCommonLogEvent as 1, options as 2 and imageInfo as 3.
 */
package unnamed;

import java.io.IOException;

final class InferenceLogEventEncoder implements ObjectEncoder<InferenceLogEvent> {
    static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor optionsDescriptor;

    static {
        // Each descriptor is built the same way: a builder for the field name is given a property
        // made by a ProtobufTagBuilder that carries the field's tag number. All three are created
        // once, when the class loads.
        FieldDescriptor.Builder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtobufTagBuilder inferenceCommonLogEventTag = new ProtobufTagBuilder();
        inferenceCommonLogEventTag.tag(1);
        inferenceCommonLogEventDescriptor = inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventTag.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        ProtobufTagBuilder optionsTag = new ProtobufTagBuilder();
        optionsTag.tag(2);
        optionsDescriptor = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        ProtobufTagBuilder imageInfoTag = new ProtobufTagBuilder();
        imageInfoTag.tag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    /**
     * Private, so code outside the class uses INSTANCE.
     */
    private InferenceLogEventEncoder() {
    }

    @Override
    public final void encode(InferenceLogEvent event, ObjectEncoderContext context) throws IOException {
        // Always fails with a NullPointerException.
        throw null;
    }
}
