/*
 * Singleton ObjectEncoder for ErrorEventRecord values. Its static initializer builds two field
 * descriptors, eventType with protobuf tag 1 and errorCode with tag 2, each from a named builder
 * plus a tag property. These descriptors are class-wide state shared by every use of INSTANCE.
 */
package unnamed;

import java.io.IOException;

final class ErrorEventEncoder4 implements ObjectEncoder<ErrorEventRecord> {
    static final ErrorEventEncoder4 INSTANCE = new ErrorEventEncoder4();
    private static final FieldDescriptor eventTypeDescriptor;
    private static final FieldDescriptor errorCodeDescriptor;

    static {
        // Each descriptor pairs a field name with its protobuf tag number. Changing a tag changes
        // the wire format.
        FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
        ProtobufTagBuilder eventTypeTag = new ProtobufTagBuilder();
        eventTypeTag.tag(1);
        eventTypeDescriptor = eventTypeBuilder.withProperty(eventTypeTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ProtobufTagBuilder errorCodeTag = new ProtobufTagBuilder();
        errorCodeTag.tag(2);
        errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    /**
     * Private, so INSTANCE is the only encoder.
     */
    private ErrorEventEncoder4() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts run first; an argument of another type fails with ClassCastException.
        ErrorEventRecord event = (ErrorEventRecord) value;
        EncoderContext2 encoderContext = (EncoderContext2) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
