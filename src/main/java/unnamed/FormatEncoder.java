/*
 * Firebase ObjectEncoder singleton for a value with a single field named format, which the static
 * block maps to protobuf tag 1.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

final class FormatEncoder implements ObjectEncoder {
    static final FormatEncoder INSTANCE = new FormatEncoder();
    private static final FieldDescriptor formatDescriptor;

    private FormatEncoder() {
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("format");
        AtProtobuf protobuf = new AtProtobuf();
        // Attaching this AtProtobuf annotation makes the proto encoder write the format field as
        // field number 1.
        protobuf.tag(1);

         formatDescriptor = builder.withProperty(protobuf.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EqualityDisabled value = (EqualityDisabled) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;

        throw null;
    }
}
