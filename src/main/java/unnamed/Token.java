/*
 * Wraps one string value, with value-based equality and a versioned serializer that writes only
 * the string.
 */
package unnamed;

import java.io.IOException;

public class Token {
    public static final Serializer2<Token> serializer = new Serializer();

    public final String value;

    public Token(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // plain Token.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        Token other = (Token) obj;

        return ObjectUtils.areEqual(value, other.value);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(value);
    }

    private static class Serializer extends ObjectSerializer<Token> {
        private Serializer() {
            super(1);
        }

        @Override
        protected Token read(Input in, int version) throws IOException {
            // Version 0 streams hold a long at this position; it is read and discarded so the
            // stream stays aligned, and none of its value is kept.
            if (version < 1) {
                in.readLong();
                return new Token("");
            }
            return new Token(in.readString());
        }

        @Override
        protected void write(Output out, Token token) throws IOException {
            out.writeString(token.value);
        }
    }
}
