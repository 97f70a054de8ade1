/*
 * Holds an immutable pair of strings, with a serializer, CODER, that writes both strings in order
 * and reads them back. A read yields null when the first string is null or empty. Equality and
 * hashing use both strings.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public class StringPair3 {
    public static final Serializer2<StringPair3> CODER;
    public final String first;
    public final String second;

    static {
        CODER = createCoder();
    }

    public StringPair3(String first, String second) {
        this.first = first;
        this.second = second;
    }

    private static final class PairSerializer extends ObjectSerializer2<StringPair3> {
        @Override
        protected StringPair3 deserialize(final Input input, final int n) throws IOException {
            final String string = input.readString();
            final String string2 = input.readString();
            // Only the first string can reject a record. The second is not checked, so a pair read
            // back may hold a null or empty second string and then fail isValid.
            if (string != null && !StringUtilsKt.isNullOrEmpty(string)) {
                return new StringPair3(string, string2);
            }
            return null;
        }

        @Override
        protected void serialize(final Output output, final StringPair3 stringPair) throws IOException {
            // The write order must match the read order in deserialize: first, then second.
            output.writeString(stringPair.first).writeString(stringPair.second);
        }
    }

    public static Serializer2<StringPair3> createCoder() {
        return new PairSerializer();
    }

    /**
     * Stricter than deserialize: both strings must be non-empty.
     */
    public boolean isValid() {
        return StringUtilsKt.isNotEmpty(this.first) && StringUtilsKt.isNotEmpty(this.second);
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof StringPair3) {
            final StringPair3 stringPair = (StringPair3)o;
            // first is compared directly, while second goes through Objects.equals, so two pairs
            // with a null second still match.
            if (this.first.equals(stringPair.first) && Objects.equals(this.second, stringPair.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(this.first, this.second);
    }
}
