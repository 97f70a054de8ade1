/*
 * Encodes NonComparable values through a single shared instance. The static block builds two field
 * descriptors once, "type" with tag 1 and "dims" with tag 2.
 */
package unnamed;

import java.io.IOException;

final class TypeDimsEncoder implements ValueEncoder<NonComparable> {
    static final TypeDimsEncoder INSTANCE = new TypeDimsEncoder();

    private static final FieldSpec TYPE_DESCRIPTOR;
    private static final FieldSpec DIMS_DESCRIPTOR;

    private TypeDimsEncoder() {}

    static {
        FieldSpec.Builder fdb1 = FieldSpec.builder("type");
        TagBuilder annotation1 = new TagBuilder();
        annotation1.setTag(1);
        TYPE_DESCRIPTOR = fdb1.withProperty(annotation1.build()).build();

        FieldSpec.Builder fdb2 = FieldSpec.builder("dims");
        TagBuilder annotation2 = new TagBuilder();
        annotation2.setTag(2);
        DIMS_DESCRIPTOR = fdb2.withProperty(annotation2.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        NonComparable nc = (NonComparable) obj;
        EncoderContext2 encoderContext = (EncoderContext2) obj2;
        throw null;
    }
}
