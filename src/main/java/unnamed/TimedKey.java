/*
 * Value pairing a timestamp with a string key, compared on both fields. Its serializer is built
 * with version 3 and writes the long followed by the string.
 */
package unnamed;

import java.io.IOException;

public class TimedKey {
    public static final Serializer<TimedKey> SERIALIZER = new KeySerializer(3);
    public long timestamp;
    public String key;

    public TimedKey(long timestamp, String key) {
        this.timestamp = timestamp;
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TimedKey that = (TimedKey) obj;
        return timestamp == that.timestamp && StringUtils.equal(key, that.key);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(timestamp, key);
    }

    private static class KeySerializer extends ObjectSerializer<TimedKey> {

        KeySerializer(int nVersion) {
            super(nVersion);
        }

        // Older versions carry extra fields that are read and discarded
        @Override
        protected TimedKey deserialize(ObjectInput2 input, int version) throws IOException {
            long timestamp = input.readLong();
            // Versions 0, 1 and 2 store one extra value after the timestamp.
            if (version < 3) {
                input.readNext();
            }
            // Version 0 also has a further value plus a whole object, which BlobDecoder skips.
            if (version == 0) {
                input.readNext();
                BlobDecoder.skipObject(input);
            }
            // Versions 0 and 1 have no key, so such records load with a null key.
            String key = version >= 2 ? input.readString() : null;
            return new TimedKey(timestamp, key);
        }

        @Override
        protected void serialize(ObjectOutput2 output, TimedKey object) throws IOException {
            output.writeLong(object.timestamp).writeString(object.key);
        }
    }
}
