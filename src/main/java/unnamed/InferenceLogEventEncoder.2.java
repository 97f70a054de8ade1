/*
 * Singleton encoder for EmptyHolder21 holding three field descriptors, inferenceCommonLogEvent,
 * options and imageInfo, tagged 1, 2 and 3.
 */
package unnamed;

import java.io.IOException;

final class InferenceLogEventEncoder implements mpq<EmptyHolder21> {
    static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();
    private static final vig INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR;
    private static final vig OPTIONS_DESCRIPTOR;
    private static final vig IMAGE_INFO_DESCRIPTOR;

    static {
        // Each descriptor combines a field name with a tag set through its own ProtoTagBuilder;
        // the three blocks differ only in name and tag number.
        vig.b nameBuilder = vig.a("inferenceCommonLogEvent");
        ProtoTagBuilder protoBuilder = new ProtoTagBuilder();
        protoBuilder.setTag(1);
        INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR = nameBuilder.b(protoBuilder.build()).a();
        vig.b optionsBuilder = vig.a("options");
        ProtoTagBuilder protoBuilder2 = new ProtoTagBuilder();
        protoBuilder2.setTag(2);
        OPTIONS_DESCRIPTOR = optionsBuilder.b(protoBuilder2.build()).a();
        vig.b imageInfoBuilder = vig.a("imageInfo");
        ProtoTagBuilder protoBuilder3 = new ProtoTagBuilder();
        protoBuilder3.setTag(3);
        IMAGE_INFO_DESCRIPTOR = imageInfoBuilder.b(protoBuilder3.build()).a();
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private InferenceLogEventEncoder() {
    }

    @Override
    public final void a(Object value, Object encoderContext) throws IOException {
        // Casts the incoming value and context to their expected types, so any other type throws
        // ClassCastException here.
        EmptyHolder21 holder = (EmptyHolder21) value;
        EncoderContext2 context = (EncoderContext2) encoderContext;
        throw null;
    }
}
