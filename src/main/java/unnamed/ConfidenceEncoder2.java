/*
 * Encoder for ConfidenceResult, used through the single INSTANCE. Its static block builds a field
 * descriptor named "confidence" with proto tag 1. encode casts its two arguments to the result and
 * an EncoderContext2.
 */
package unnamed;

import java.io.IOException;

final class ConfidenceEncoder2 implements ObjectEncoder<ConfidenceResult> {
    static final ConfidenceEncoder2 INSTANCE = new ConfidenceEncoder2();
    private static final FieldDescriptor descriptor;

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        ConfidenceResult value = (ConfidenceResult) o;
        EncoderContext2 context = (EncoderContext2) o1;
        throw null;
    }

    static {
        FieldDescriptor.Builder f = FieldDescriptor.builder("confidence");
        ProtoBuilder b = new ProtoBuilder();
        b.tag(1);
        descriptor = f.withProperty(b.build()).build();
    }

    private ConfidenceEncoder2() {
    }
}
