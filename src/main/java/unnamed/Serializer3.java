/*
 * Encodes an object to a byte array by running an EncoderWriter over an in-memory stream. The
 * writer gets the encoders for object types, the encoders for value types and a fallback encoder.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public final class Serializer3 {
    private final Map<Class<?>, ObjectEncoder<?>> encoders;
    private final Map<Class<?>, PrimitiveEncoder<?>> valueEncoders;
    private final ObjectEncoder<Object> fallbackEncoder;

    Serializer3(Map<Class<?>, ObjectEncoder<?>> encoders,
                    Map<Class<?>, PrimitiveEncoder<?>> valueEncoders,
                    ObjectEncoder<Object> fallbackEncoder) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final byte[] serialize(Object object) {
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        try {
            new EncoderWriter(bytesOut, encoders, valueEncoders, fallbackEncoder).write(object);
        } catch (IOException ignored) {
        }
        // An IOException is swallowed, so the caller gets whatever bytes were written before it,
        // possibly an empty array.
        return bytesOut.toByteArray();
    }
}
