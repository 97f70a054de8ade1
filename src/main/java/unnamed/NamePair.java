/*
 * Immutable pair of strings built only through its Builder, with value-based equals and hashCode.
 * The nested serializer writes first and then second, and it reads them back into a Builder in
 * that same order. A field left unset on the Builder is null in the built pair.
 */
package unnamed;

import java.io.IOException;

public class NamePair {
    public static final Serializer2<NamePair> SERIALIZER = new NamePairSerializer();
    /**
     * Shared pair whose two strings are both empty. It is distinct from a pair whose fields are
     * null.
     */
    public static final NamePair EMPTY = new Builder().setFirst("").setSecond("").build();

    public final String first;
    public final String second;

    /**
     * Copies the builder's fields through static accessors, so a later setter call on the same
     * builder does not change this pair.
     */
    private NamePair(Builder builder) {
        first = Builder.getFirst(builder);
        second = Builder.getSecond(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so an instance of any other class is never equal even when
        // it holds the same strings.
        if (o == null || getClass() != o.getClass()) return false;
        NamePair that = (NamePair) o;
        return ObjectUtils.equal(first, that.first) &&
                ObjectUtils.equal(second, that.second);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(first, second);
    }

    private final static class NamePairSerializer extends Serializer<NamePair, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void writeValue(Output output, NamePair value) throws IOException {
            // The field order here forms the wire format; readInto must read the fields in the
            // same order or first and second swap.
            output.writeString(value.first)
                    .writeString(value.second);
        }

        @Override
        protected void readInto(Input input, Builder builder, int revision) throws IOException {
            // The revision argument is not consulted, so every revision is read as two strings.
            builder.setFirst(input.readString())
                    .setSecond(input.readString());
        }
    }

    public static final class Builder extends ObjectBuilder<NamePair> {
        private String first;
        private String second;

        public Builder setFirst(String firstName) {
            first = firstName;
            return this;
        }

        public Builder setSecond(String secondName) {
            second = secondName;
            return this;
        }

        static String getFirst(Builder builder) {
            return builder.first;
        }

        static String getSecond(Builder builder) {
            return builder.second;
        }

        @Override
        protected NamePair createInstance() {
            return new NamePair(this);
        }
    }
}
