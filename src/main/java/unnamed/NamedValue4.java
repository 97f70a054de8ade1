/*
 * Immutable name-and-count pair that NamedValueCodec stores and restores through
 * NamedValueBuilder. The codec writes the name and then the count, reads them back into a builder
 * in that same order, and the builder's createInstance produces the value. The constructor passes
 * the name through Preconditions2.checkNotNull before storing it.
 */
package unnamed;

import java.io.IOException;

public class NamedValue4 {

    public static final Serializer2<NamedValue4> SERIALIZER = new NamedValueCodec();
    public final String name;
    public final int count;

    private NamedValue4(NamedValueBuilder builder) {
        name = Preconditions2.checkNotNull(NamedValueBuilder.nameOf(builder));
        count = NamedValueBuilder.countOf(builder);
    }

    private static final class NamedValueCodec extends Serializer<NamedValue4, NamedValueBuilder> {

        @Override
        protected NamedValueBuilder createBuilder() {
            return new NamedValueBuilder();
        }

        @Override
        protected void deserializeInto(Input input, NamedValueBuilder builder, int version) throws IOException {
            // Must mirror serializeTo: the string comes first, then the int. The version argument
            // is ignored, so every stored version is read the same way.
            builder.setName(input.readString()).setCount(input.readInt());
        }

        @Override
        protected void serializeTo(Output output, NamedValue4 value) throws IOException {
            output.writeString(value.name);
            output.writeInt(value.count);
        }
    }

    public static final class NamedValueBuilder extends Builder<NamedValue4> {
        private String name;
        /**
         * Stays 0 when setCount is never called.
         */
        private int count;

        /**
         * Static accessors the outer constructor uses to read the builder's private fields.
         */
        static int countOf(NamedValueBuilder builder) {
            return builder.count;
        }

        static String nameOf(NamedValueBuilder builder) {
            return builder.name;
        }

        @Override
        protected NamedValue4 createInstance() {
            return new NamedValue4(this);
        }

        public NamedValueBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public NamedValueBuilder setName(String name) {
            this.name = name;
            return this;
        }
    }
}
