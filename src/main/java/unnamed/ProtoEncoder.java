/*
 * Encoder for an image inference log event, with three field descriptors built once in the static
 * block. Each descriptor pairs a field name with a protobuf tag: inferenceCommonLogEvent is tag 1,
 * options is 2 and imageInfo is 3. The tags follow that order, not the order in which the fields
 * are declared. The single shared instance is reached through instance, because the constructor is
 * private.
 */
package unnamed;

import java.io.IOException;

final class ProtoEncoder implements ObjectEncoder<ImageInferenceLogEvent>
{
    static final ProtoEncoder instance;
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor optionsDescriptor;
    
    static {
        instance = new ProtoEncoder();
        final FieldDescriptor.Builder inferenceBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        final FieldTagBuilder inferenceTag = new FieldTagBuilder();
        inferenceTag.setTag(1);
        inferenceCommonLogEventDescriptor = inferenceBuilder.withProperty(inferenceTag.build()).build();
        final FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        final FieldTagBuilder optionsTag = new FieldTagBuilder();
        optionsTag.setTag(2);
        optionsDescriptor = optionsBuilder.withProperty(optionsTag.build()).build();
        final FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        final FieldTagBuilder imageInfoTag = new FieldTagBuilder();
        imageInfoTag.setTag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }
    
    private ProtoEncoder() {
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final ImageInferenceLogEvent event = (ImageInferenceLogEvent)o;
        final EncoderContext2 context = (EncoderContext2)o2;
        throw null;
    }
}
