/*
 * Builds four field descriptors once, when the class loads, and exposes one shared encoder
 * instance. Each descriptor names a field of a detection event and tags it with a protobuf field
 * number from one to four. The encode method casts its two arguments to the event type and the
 * encoder context type. Callers must pass those types, or the casts fail with ClassCastException.
 */
package unnamed;

import java.io.IOException;

final class DetectionEventEncoder implements ObjectEncoder<DetectionEvent> {
    
    /**
     * This is the shared instance, and the private constructor keeps it the only one.
     */
    static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();
    private static final FieldDescriptor errorCodeDescriptor;
    private static final FieldDescriptor isColdCallDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor detectorOptionsDescriptor;
    
    private DetectionEventEncoder() {}

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        DetectionEvent event = (DetectionEvent)value;
        EncoderContext2 context = (EncoderContext2)encoderContext;
        throw null;
    }

    static {
        // Each descriptor pairs a field name with a protobuf tag: errorCode 1, isColdCall 2,
        // imageInfo 3, detectorOptions 4. Changing a tag number changes the encoded wire format
        // for that field.
        FieldDescriptor.FieldDescriptorBuilder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ProtobufTagBuilder errorCodeTag = new ProtobufTagBuilder();
        errorCodeTag.tag(1);
        errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldDescriptor.FieldDescriptorBuilder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        ProtobufTagBuilder isColdCallTag = new ProtobufTagBuilder();
        isColdCallTag.tag(2);
        isColdCallDescriptor = isColdCallBuilder.withProperty(isColdCallTag.build()).build();
        FieldDescriptor.FieldDescriptorBuilder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        ProtobufTagBuilder imageInfoTag = new ProtobufTagBuilder();
        imageInfoTag.tag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
        FieldDescriptor.FieldDescriptorBuilder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        ProtobufTagBuilder detectorOptionsTag = new ProtobufTagBuilder();
        detectorOptionsTag.tag(4);
        detectorOptionsDescriptor = detectorOptionsBuilder.withProperty(detectorOptionsTag.build()).build();
    }
}
