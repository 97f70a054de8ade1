/*
 * Holds one string and moves it through a builder and a serializer: Builder.setValue collects it,
 * createInstance copies it into the final field, and Serializer writes it with writeString and
 * reads it back into a new Builder.
 */
package unnamed;

import java.io.IOException;

/**
 * The input data of a subtask that sends back one string (PrimaryLinkNavigator passes on the last
 * one entered); the value may be null.
 */
public class ValueInput implements TypeRegistry {
    public final String value;

    private ValueInput(Builder builder) {
        this.value = builder.value;
    }

    @Override
    public boolean equals(Object other) {
        // Compares only value, so inputs built from the same string are equal.
        return this == other || (other instanceof ValueInput && ObjectUtils.equals(value, ((ValueInput) other).value));
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal inputs hash alike.
        return ObjectUtils.hash(new Object[]{value});
    }

    public static final class Builder extends ObjectBuilder<ValueInput> {
        private String value;

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        @Override
        protected ValueInput createInstance() {
            return new ValueInput(this);
        }
    }

    static final class Serializer extends unnamed.Serializer<ValueInput, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int version) throws IOException {
            // Reads back the one string that serializeValue writes, which is all the data stored.
            builder.setValue(input.readString());
        }

        @Override
        protected void serializeValue(Output output, ValueInput value) {
            output.writeString(value.value);
        }
    }
}
