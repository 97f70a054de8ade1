/*
 * Describes how an InferenceEvent is laid out for field-based encoding. It keeps one shared
 * instance and three field descriptors, each a field name paired with a numeric property tag, all
 * built once in the static initializer before any use.
 */
package unnamed;

import java.io.IOException;

final class InferenceEventEncoder3 implements ObjectEncoder<InferenceEvent> {
    static final InferenceEventEncoder3 INSTANCE;
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor optionsDescriptor;

    static {
        // The tags are 1 for inferenceCommonLogEvent, 2 for options and 3 for imageInfo. options
        // is built before imageInfo even though its field is declared after it, so the tags follow
        // the build order here, not the order of the fields.
        INSTANCE = new InferenceEventEncoder3();
        final FieldDescriptorBuilder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        final PropertyTagBuilder propertyBuilder = new PropertyTagBuilder();
        propertyBuilder.tag(1);
        inferenceCommonLogEventDescriptor = inferenceCommonLogEventBuilder.withProperty(propertyBuilder.build()).build();
        final FieldDescriptorBuilder optionsEncoderBuilder = FieldDescriptor.builder("options");
        final PropertyTagBuilder propertyBuilder2 = new PropertyTagBuilder();
        propertyBuilder2.tag(2);
        optionsDescriptor = optionsEncoderBuilder.withProperty(propertyBuilder2.build()).build();
        final FieldDescriptorBuilder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        final PropertyTagBuilder propertyBuilder3 = new PropertyTagBuilder();
        propertyBuilder3.tag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(propertyBuilder3.build()).build();
    }

    /**
     * Private, so INSTANCE is the only encoder and every caller shares it.
     */
    private InferenceEventEncoder3() {
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final InferenceEvent inferenceEvent = (InferenceEvent)o;
        final EncoderContext2 encoderContext2 = (EncoderContext2)o2;
        throw null;
    }
}
