/*
 * Pairs a string key with a Payload2. Equality uses both fields, and a serializer stores them at
 * revision 1. Data stored at revision 0 held a URL string instead, which deserialization wraps
 * into a Link payload, so both layouts load.
 */
package unnamed;

import java.io.IOException;

public class ComposedKey {

    public static final Serializer2<ComposedKey> SERIALIZER = new KeySerializer();

    public final String key;

    public final Payload2 payload;

    public ComposedKey(String key, Payload2 payload) {
        this.key = key;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals a ComposedKey.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ComposedKey that = (ComposedKey) o;
        return ObjectUtils.equals(key, that.key) && ObjectUtils.equals(payload, that.payload);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(key, payload);
    }

    private static class KeySerializer extends ObjectSerializer2<ComposedKey> {

        KeySerializer() {
            // Revision handed to the base serializer. deserialize branches on the revision it
            // reads back, treating 0 as the URL layout.
            super(1);
        }

        @Override
        protected ComposedKey deserialize(Input input, int revision)
                throws IOException, ClassNotFoundException {
            String key = input.readNotNullString();
            Payload2 payload;
            if (revision == 0) {
                // revision 0 stored a url string instead of a payload
                String url = input.readString();
                payload = new Link.LinkBuilder().setUrl(url).build();
            } else {
                payload = input.readNotNullObject(Payload2.SERIALIZER);
            }

            // Both values are checked non-null before construction, so a deserialized key never
            // holds null fields.
            return new ComposedKey(Preconditions2.checkNotNull(key), Preconditions2.checkNotNull(payload));
        }

        @Override
        protected void serialize(Output output, ComposedKey object) throws IOException {
            // Always writes the revision 1 layout: the key string, then the payload.
            output.writeString(object.key).writeObject(object.payload, Payload2.SERIALIZER);
        }
    }
}
