package unnamed;

import java.io.IOException;

final class DetectionEventEncoder2 implements ObjectEncoder<UnimplementedValue> {
    /**
     * Shared singleton; the private constructor blocks other instances.
     */
    static final DetectionEventEncoder2 INSTANCE = new DetectionEventEncoder2();
    private static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
    private static final FieldDescriptor IS_COLD_CALL_DESCRIPTOR;
    private static final FieldDescriptor IMAGE_INFO_DESCRIPTOR;
    private static final FieldDescriptor DETECTOR_OPTIONS_DESCRIPTOR;

    static {
        // Each field gets its own tag, 1 to 4 in declaration order; a new field needs a tag not
        // yet used.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AnnotationBuilder errorCodeAnnotation = new AnnotationBuilder();
        errorCodeAnnotation.setTag(1);
        ERROR_CODE_DESCRIPTOR = errorCodeBuilder.withAnnotation(errorCodeAnnotation.build()).build();
        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        AnnotationBuilder isColdCallAnnotation = new AnnotationBuilder();
        isColdCallAnnotation.setTag(2);
        IS_COLD_CALL_DESCRIPTOR = isColdCallBuilder.withAnnotation(isColdCallAnnotation.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        AnnotationBuilder imageInfoAnnotation = new AnnotationBuilder();
        imageInfoAnnotation.setTag(3);
        IMAGE_INFO_DESCRIPTOR = imageInfoBuilder.withAnnotation(imageInfoAnnotation.build()).build();
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        AnnotationBuilder detectorOptionsAnnotation = new AnnotationBuilder();
        detectorOptionsAnnotation.setTag(4);
        DETECTOR_OPTIONS_DESCRIPTOR = detectorOptionsBuilder.withAnnotation(detectorOptionsAnnotation.build()).build();
    }

    private DetectionEventEncoder2() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        UnimplementedValue value = (UnimplementedValue) obj;
        EncoderContext2 context = (EncoderContext2) obj2;
        throw null;
    }
}
