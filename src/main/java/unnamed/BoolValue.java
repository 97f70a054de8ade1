/*
 * Wraps one boolean as a value object and pairs it with a serializer that writes and reads exactly
 * that boolean.
 */
package unnamed;

import java.io.IOException;

public class BoolValue {

    public static final Serializer2<BoolValue> SERIALIZER = new Serializer();

    public final boolean value;

    public BoolValue(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BoolValue && ((BoolValue) o).value == value;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashBoolean(value);
    }

    /**
     * Reads back the single boolean that serialize wrote, so a round trip gives an object equal to
     * the original.
     */
    private static class Serializer extends ObjectSerializer2<BoolValue> {
        @Override
        protected BoolValue deserialize(Input input, int keyLength) throws IOException {
            return new BoolValue(input.readBoolean());
        }

        @Override
        protected void serialize(Output output, BoolValue value) throws IOException {
            output.writeBoolean(value.value);
        }
    }
}
