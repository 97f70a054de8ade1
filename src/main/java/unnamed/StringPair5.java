/*
 * Holds two strings that are set through a builder and read from or written to a stream by
 * SERIALIZER. The serializer creates an empty builder, reads first and then second into it, and
 * writes them in the same order. The two sides must keep the same field order.
 */
package unnamed;

import java.io.IOException;

public class StringPair5 {
    /**
     * This is shared by all callers, and its nested class handles both directions.
     */
    public static final Serializer2<StringPair5> SERIALIZER = new StringPairSerializer();

    public final String first;

    public final String second;

    /**
     * Because this constructor is private, instances come only from the builder's createInstance.
     */
    private StringPair5(StringPairBuilder stringPairBuilder) {
        first = StringPairBuilder.getFirst(stringPairBuilder);
        second = StringPairBuilder.getSecond(stringPairBuilder);
    }

    public static final class StringPairBuilder extends Builder<StringPair5> {
        private String first;

        private String second;

        static String getSecond(StringPairBuilder builder) {
            return builder.second;
        }

        static String getFirst(StringPairBuilder builder) {
            return builder.first;
        }

        public StringPairBuilder setSecond(String str) {
            second = str;
            return this;
        }

        public StringPairBuilder setFirst(String str) {
            first = str;
            return this;
        }

        @Override
        protected StringPair5 createInstance() {
            return new StringPair5(this);
        }
    }

    private static final class StringPairSerializer extends Serializer<StringPair5, StringPairBuilder> {
        @Override
        protected StringPairBuilder createBuilder() {
            return new StringPairBuilder();
        }

        @Override
        protected void readInto(Input input, StringPairBuilder stringPairBuilder, int i) throws IOException, ClassNotFoundException {
            // The read order must match writeTo, first and then second. If only one side were
            // reordered, the two values would come back swapped.
            stringPairBuilder.setFirst(input.readString());
            stringPairBuilder.setSecond(input.readString());
        }

        @Override
        protected void writeTo(Output output, StringPair5 stringPair5) throws IOException {
            // The written order defines the stream layout that readInto expects.
            output.writeString(stringPair5.first);
            output.writeString(stringPair5.second);
        }
    }
}
