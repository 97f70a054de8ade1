/*
 * Field descriptors for encoding an ImageInferenceEvent. A static block builds one EncodedField
 * each for the common log event, the options and the image info, tagged 1, 2 and 3. A single
 * INSTANCE is shared, since the constructor is private.
 */
package unnamed;

import java.io.IOException;

/**
 * {@link EventEncoder} describing the fields of {@link ImageInferenceEvent}; {@link #encode} always throws.
 */
final class ImageInfoEventEncoder implements EventEncoder<ImageInferenceEvent> {
    static final ImageInfoEventEncoder INSTANCE = new ImageInfoEventEncoder();

    private ImageInfoEventEncoder() {
    }

    private static final EncodedField commonLogEventField;
    private static final EncodedField optionsField;
    private static final EncodedField imageInfoField;

    static {
        // Each descriptor pairs a field name with a ProtoFieldTag property that carries its
        // number; the three numbers are distinct.
        EncodedField.Builder commonLogEventBuilder = EncodedField.builder("inferenceCommonLogEvent");
        ProtoFieldTag commonLogEventTag = new ProtoFieldTag();
        commonLogEventTag.setTag(1);
        commonLogEventField = commonLogEventBuilder.withProperty(commonLogEventTag.build()).build();
        EncodedField.Builder optionsBuilder = EncodedField.builder("options");
        ProtoFieldTag optionsTag = new ProtoFieldTag();
        optionsTag.setTag(2);
        optionsField = optionsBuilder.withProperty(optionsTag.build()).build();
        EncodedField.Builder imageInfoBuilder = EncodedField.builder("imageInfo");
        ProtoFieldTag imageInfoTag = new ProtoFieldTag();
        imageInfoTag.setTag(3);
        imageInfoField = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The casts fail with ClassCastException if the arguments are not an event and an encoder
        // context.
        ImageInferenceEvent event = (ImageInferenceEvent) value;
        EncoderContext context = (EncoderContext) encoderContext;
        throw null;
    }
}
