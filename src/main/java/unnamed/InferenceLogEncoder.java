/*
 * Encoder for inference log events that builds three named field descriptors,
 * inferenceCommonLogEvent, options and imageInfo, with tags 1, 2 and 3, and exposes one shared
 * instance through INSTANCE while the private constructor keeps other instances from being made.
 */
package unnamed;

import java.io.IOException;

final class InferenceLogEncoder implements LogObjectEncoder<InferenceLogEvent> {
    private static final LogFieldDescriptor inferenceCommonLogEventField;
    private static final LogFieldDescriptor optionsField;
    private static final LogFieldDescriptor imageInfoField;

    static {
        // Each descriptor pairs a field name with the tag built just before it.
        LogFieldDescriptor.Builder inferenceCommonLogEventBuilder = LogFieldDescriptor
                .builder("inferenceCommonLogEvent");
        ProtoTagBuilder inferenceCommonLogEventArg = new ProtoTagBuilder();
        inferenceCommonLogEventArg.tag(1);
        inferenceCommonLogEventField = inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventArg
                .build()).build();

        LogFieldDescriptor.Builder optionsBuilder = LogFieldDescriptor
                .builder("options");
        ProtoTagBuilder optionsArg = new ProtoTagBuilder();
        optionsArg.tag(2);
        optionsField = optionsBuilder.withProperty(optionsArg.build()).build();

        LogFieldDescriptor.Builder imageInfoBuilder = LogFieldDescriptor
                .builder("imageInfo");
        ProtoTagBuilder imageInfoArg = new ProtoTagBuilder();
        imageInfoArg.tag(3);
        imageInfoField = imageInfoBuilder.withProperty(imageInfoArg.build()).build();
    }

    private InferenceLogEncoder() {
    }

    @Override
    public final void encode(Object value, Object context)
            throws IOException {
        // Both casts throw ClassCastException when value or context is not of the expected type.
        final InferenceLogEvent event = (InferenceLogEvent)value;
        final EncoderContext2 objectEncoderContext = (EncoderContext2)context;
        // Encoding always fails after the argument casts.
        throw null;
    }

    static final InferenceLogEncoder INSTANCE;

    static {
        // This block runs after the descriptor block because static initializers run in textual
        // order, so the descriptors exist before INSTANCE is created.
        INSTANCE = new InferenceLogEncoder();
    }
}
