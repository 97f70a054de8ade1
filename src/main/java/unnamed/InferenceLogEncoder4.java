/*
 * Singleton encoder type for ImageInferenceLogEvent; its static block builds three field
 * descriptors named "inferenceCommonLogEvent", "options" and "imageInfo", carrying tags 1, 2 and
 * 3.
 */
package unnamed;

import java.io.IOException;

final class InferenceLogEncoder4 implements mpq<ImageInferenceLogEvent> {
    static final InferenceLogEncoder4 INSTANCE = new InferenceLogEncoder4();
    private static final vig inferenceCommonLogEventDescriptor;
    private static final vig optionsDescriptor;
    private static final vig imageInfoDescriptor;

    private InferenceLogEncoder4() {
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        ImageInferenceLogEvent event = (ImageInferenceLogEvent) value;
        EncoderContext2 encoderContext = (EncoderContext2) context;
        throw null;
    }

    static {
        // Every descriptor follows the same steps: start from the field name, attach a freshly
        // built tag, then finish. A new FieldTagBuilder is made for each field, so no tag setting
        // carries over from the previous field.
        vig.b builder = vig.a("inferenceCommonLogEvent");
        FieldTagBuilder tag = new FieldTagBuilder();
        tag.setTag(1);
        inferenceCommonLogEventDescriptor = builder.b(tag.build()).a();
        builder = vig.a("options");
        tag = new FieldTagBuilder();
        tag.setTag(2);
        optionsDescriptor = builder.b(tag.build()).a();
        builder = vig.a("imageInfo");
        tag = new FieldTagBuilder();
        tag.setTag(3);
        imageInfoDescriptor = builder.b(tag.build()).a();
    }
}
