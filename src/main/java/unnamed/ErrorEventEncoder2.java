/*
 * Firebase ObjectEncoder for ErrorEvent values, exposed as one shared INSTANCE. The static
 * initializer builds three field descriptors, "options", "eventType" and "errorCode", each
 * carrying an AtProtobuf property that fixes its protobuf field number at 1, 2 and 3.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

final class ErrorEventEncoder2 implements ObjectEncoder {
    /**
     * Shared encoder; the private constructor leaves this as the only instance.
     */
    static final ErrorEventEncoder2 INSTANCE;
    private static final FieldDescriptor eventTypeDescriptor;
    private static final FieldDescriptor errorCodeDescriptor;
    private static final FieldDescriptor optionsDescriptor;

    static {
        INSTANCE = new ErrorEventEncoder2();
        // The tag numbers set the protobuf field numbers on the wire, so changing them changes how
        // encoded data lines up with any reader expecting 1, 2 and 3.
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(1);
        optionsDescriptor = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
        AtProtobuf eventTypeTag = new AtProtobuf();
        eventTypeTag.tag(2);
        eventTypeDescriptor = eventTypeBuilder.withProperty(eventTypeTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(3);
        errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    private ErrorEventEncoder2() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the encoder is handed anything other than an
        // ErrorEvent and an ObjectEncoderContext.
        ErrorEvent errorEvent = (ErrorEvent) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
