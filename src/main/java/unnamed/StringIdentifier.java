/*
 * Wraps a string as an identifier type; CREATOR is a serializer whose create method builds a
 * StringIdentifier from a given string.
 */
package unnamed;

public class StringIdentifier extends StringWrapper {
    public static final ObjectSerializer2<StringIdentifier> CREATOR = new StringIdentifierFactory();

    static final class StringIdentifierFactory extends StringWrapper.Serializer<StringIdentifier> {
        @Override
        protected StringIdentifier create(String str) {
            return new StringIdentifier(str);
        }
    }

    public StringIdentifier(String str) {
        super(str);
    }
}
