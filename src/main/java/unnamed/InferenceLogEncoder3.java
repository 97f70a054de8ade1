/*
 * Singleton ObjectEncoder for InferenceLogEvent. Its static initializer builds three field
 * descriptors once, pairing the names inferenceCommonLogEvent, imageInfo and detectorOptions with
 * protobuf tags 1, 2 and 3. encode casts its arguments to InferenceLogEvent and EncoderContext2.
 */
package unnamed;

import java.io.IOException;

final class InferenceLogEncoder3 implements ObjectEncoder<InferenceLogEvent> {

    static final InferenceLogEncoder3 INSTANCE = new InferenceLogEncoder3();

    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor detectorOptionsDescriptor;

    static {
        // Each descriptor attaches a tag property built by ProtoTagBuilder to a named field; the
        // tag numbers must stay distinct within the message.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtoTagBuilder annotation = new ProtoTagBuilder();
        annotation.tag(1);
        inferenceCommonLogEventDescriptor = builder.withProperty(annotation.build()).build();

        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("imageInfo");
        ProtoTagBuilder annotation2 = new ProtoTagBuilder();
        annotation2.tag(2);
        imageInfoDescriptor = builder2.withProperty(annotation2.build()).build();

        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("detectorOptions");
        ProtoTagBuilder annotation3 = new ProtoTagBuilder();
        annotation3.tag(3);
        detectorOptionsDescriptor = builder3.withProperty(annotation3.build()).build();
    }

    private InferenceLogEncoder3() {}

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // Arguments of the wrong type fail here with a ClassCastException.
        InferenceLogEvent value = (InferenceLogEvent) obj;
        EncoderContext2 context = (EncoderContext2) ctx;
        throw null;
    }
}
