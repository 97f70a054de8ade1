/*
 * Firebase ObjectEncoder singleton holding protobuf field descriptors for a detection event.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

final class DetectionEventEncoder2 implements ObjectEncoder {
    /**
     * The only instance; the private constructor blocks creating others.
     */
    static final DetectionEventEncoder2 INSTANCE = new DetectionEventEncoder2();
    private static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
    private static final FieldDescriptor IS_COLD_CALL_DESCRIPTOR;
    private static final FieldDescriptor IMAGE_INFO_DESCRIPTOR;
    private static final FieldDescriptor DETECTOR_OPTIONS_DESCRIPTOR;

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeAnnotation = new AtProtobuf();
        errorCodeAnnotation.tag(1);
        ERROR_CODE_DESCRIPTOR = errorCodeBuilder.withProperty(errorCodeAnnotation.build()).build();
        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        AtProtobuf isColdCallAnnotation = new AtProtobuf();
        isColdCallAnnotation.tag(2);
        IS_COLD_CALL_DESCRIPTOR = isColdCallBuilder.withProperty(isColdCallAnnotation.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        AtProtobuf imageInfoAnnotation = new AtProtobuf();
        imageInfoAnnotation.tag(3);
        IMAGE_INFO_DESCRIPTOR = imageInfoBuilder.withProperty(imageInfoAnnotation.build()).build();
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf detectorOptionsAnnotation = new AtProtobuf();
        detectorOptionsAnnotation.tag(4);
        DETECTOR_OPTIONS_DESCRIPTOR = detectorOptionsBuilder.withProperty(detectorOptionsAnnotation.build()).build();
    }

    private DetectionEventEncoder2() {
    }

    /**
     * The first argument is cast to UnimplementedValue and the second to ObjectEncoderContext, so
     * passing any other types throws ClassCastException before anything is written.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        UnimplementedValue value = (UnimplementedValue) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
