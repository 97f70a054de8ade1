/*
 * Singleton encoder that describes an inference event as three named fields tagged 1, 2 and 3. The
 * field descriptors are built once in the static initializer.
 */
package unnamed;

import java.io.IOException;

final class InferenceEventEncoder2 implements ValueEncoder<InferenceEvent> {
    /**
     * The constructor is private, so this is the only instance.
     */
    static final InferenceEventEncoder2 INSTANCE = new InferenceEventEncoder2();
    private static final FieldSpec inferenceCommonLogEventDescriptor;
    private static final FieldSpec optionsDescriptor;
    private static final FieldSpec imageInfoDescriptor;

    static {
        // Each descriptor pairs a field name with a property carrying its tag number, and the
        // three blocks differ only in name and tag.
        FieldSpec.Builder builder = FieldSpec.of("inferenceCommonLogEvent");
        ProtoBuilder protoBuilder = new ProtoBuilder();
        protoBuilder.tag(1);
        inferenceCommonLogEventDescriptor = builder.withProperty(protoBuilder.build()).build();
        FieldSpec.Builder builder2 = FieldSpec.of("options");
        ProtoBuilder protoBuilder2 = new ProtoBuilder();
        protoBuilder2.tag(2);
        optionsDescriptor = builder2.withProperty(protoBuilder2.build()).build();
        FieldSpec.Builder builder3 = FieldSpec.of("imageInfo");
        ProtoBuilder protoBuilder3 = new ProtoBuilder();
        protoBuilder3.tag(3);
        imageInfoDescriptor = builder3.withProperty(protoBuilder3.build()).build();
    }

    private InferenceEventEncoder2() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        InferenceEvent event = (InferenceEvent)value;
        EncoderContext2 encoderContext = (EncoderContext2)context;
        throw null;
    }
}
