/*
 * Firebase ObjectEncoder singleton that defines the protobuf field descriptors for an inference
 * log event. They are inferenceCommonLogEvent as tag 1, options as tag 2 and imageInfo as tag 3.
 * The static initializer builds them once, before INSTANCE can be used.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

final class InferenceEventEncoder5 implements ObjectEncoder {
    /**
     * The only instance, since the constructor is private.
     */
    static final InferenceEventEncoder5 INSTANCE = new InferenceEventEncoder5();
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor optionsDescriptor;

    static {
        // Each descriptor pairs a field name with an AtProtobuf property carrying its tag number,
        // and that number becomes the field's number on the wire.
        FieldDescriptor.Builder inferenceBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf inferenceTag = new AtProtobuf();
        inferenceTag.tag(1);
        inferenceCommonLogEventDescriptor = inferenceBuilder.withProperty(inferenceTag.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(2);
        optionsDescriptor = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    private InferenceEventEncoder5() {
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        EmptyMarker6 event = (EmptyMarker6) value;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        throw null;
    }
}
