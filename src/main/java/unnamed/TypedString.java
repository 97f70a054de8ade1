/*
 * String wrapper with its own serializer. The nested parser rebuilds a TypedString from the stored
 * string, and the rest of serialization is inherited from StringWrapper.ValueSerializer.
 */
package unnamed;

public class TypedString extends StringWrapper {
    public static final ObjectSerializer2<TypedString> SERIALIZER;

    static {
        SERIALIZER = new TypedStringParser();
    }
    
    public TypedString(final String s) {
        super(s);
    }
    
    static final class TypedStringParser extends StringWrapper.ValueSerializer<TypedString>
    {
        @Override
        protected TypedString createFromString(final String s) {
            return new TypedString(s);
        }
    }
}
