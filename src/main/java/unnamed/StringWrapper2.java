/*
 * Immutable holder of a single string. Equality and hashing are based on the string's value. CODEC
 * serializes a wrapper by writing that string and restores it by reading the string back.
 */
package unnamed;

import java.io.IOException;

/**
 * Wrapper class for a String value.
 */
public class StringWrapper2 {

    public static final Serializer2<StringWrapper2> CODEC = new Serializer();

    public final String value;

    public StringWrapper2(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // StringWrapper2.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        StringWrapper2 that = (StringWrapper2) o;
        return ObjectUtils.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashCode(value);
    }

    /**
     * The wire form is just the string, with no version-specific layout.
     */
    private static final class Serializer extends ObjectSerializer2<StringWrapper2> {
        @Override
        protected StringWrapper2 read(Input input, int ver) throws IOException {
            return new StringWrapper2(input.readString());
        }

        @Override
        protected void write(Output output, StringWrapper2 object) throws IOException {
            output.writeString(object.value);
        }
    }

}
