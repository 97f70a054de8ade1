/*
 * Immutable key of three strings, built through its Builder and read or written by KeySerializer.
 * When reading, the serializer creates a Builder and fills first, second and third from the input
 * in that order. The builder's createInstance then runs the private constructor, which passes each
 * value through Preconditions2.orEmptyString. Writing uses the static readers in the same order,
 * so both sides must stay aligned. equals and hashCode both cover all three fields.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public class CompositeKey2 {

    /**
     * Serializer instance for this class
     */
    public static final Serializer2<CompositeKey2> SERIALIZER = new KeySerializer();

    /**
     * Final and set only in the constructor, so a key cannot change after creation and its hash
     * stays stable in maps.
     */
    private final String first;
    private final String second;
    private final String third;

    /**
     * Reads the builder through its static accessors, because the Builder exposes setters but no
     * public getters.
     */
    private CompositeKey2(Builder builder) {
        first = Preconditions2.orEmptyString(Builder.readFirst(builder));
        second = Preconditions2.orEmptyString(Builder.readSecond(builder));
        third = Preconditions2.orEmptyString(Builder.readThird(builder));
    }

    static String readSecond(CompositeKey2 object) {
        return object.second;
    }

    static String readFirst(CompositeKey2 object) {
        return object.first;
    }

    static String readThird(CompositeKey2 object) {
        return object.third;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class must match, so a subclass instance never equals a CompositeKey2, even
        // when all its fields are equal.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CompositeKey2 that = (CompositeKey2) other;
        return Intrinsics.areEqual(first, that.getFirst())
                && Intrinsics.areEqual(second, that.getSecond())
                && Intrinsics.areEqual(third, that.getThird());
    }

    public String getThird() {
        return third;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys always produce equal
        // hashes.
        return java.util.Objects.hash(first, second, third);
    }

    public static final class Builder extends ObjectBuilder<CompositeKey2> {

        private String first;
        private String second;
        private String third;

        static String readSecond(Builder builder) {
            return builder.second;
        }

        static String readFirst(Builder builder) {
            return builder.first;
        }

        static String readThird(Builder builder) {
            return builder.third;
        }

        @Override
        protected CompositeKey2 createInstance() {
            return new CompositeKey2(this);
        }

        public Builder setSecond(String second) {
            this.second = second;
            return this;
        }

        public Builder setFirst(String first) {
            this.first = first;
            return this;
        }

        public Builder setThird(String third) {
            this.third = third;
            return this;
        }
    }

    /**
     * readFields ignores the version, so every stored version must hold the three strings in the
     * order first, second, third.
     */
    private static class KeySerializer extends BuilderSerializer<CompositeKey2, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            builder.setFirst(input.readString());
            builder.setSecond(input.readString());
            builder.setThird(input.readString());
        }

        @Override
        protected void writeFields(Output output, CompositeKey2 value) throws IOException {
            output.writeString(CompositeKey2.readFirst(value));
            output.writeString(CompositeKey2.readSecond(value));
            output.writeString(CompositeKey2.readThird(value));
        }
    }
}
