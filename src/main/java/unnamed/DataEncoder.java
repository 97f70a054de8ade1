package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes java objects with the registered encoders.
 * Encoding can be performed by calling {@link #encode(Object, OutputStream)} or {@link #encodeToBytes(Object)}.
 */
public class DataEncoder {

    private final Map<Class<?>, ObjectEncoder<?>> encoders;
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    private final ObjectEncoder<Object> fallbackEncoder;

    DataEncoder(Map<Class<?>, ObjectEncoder<?>> encoders, Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /** Returns builder for {@code DataEncoder}. */
    public static DataEncoderBuilder builder() {
        return new DataEncoderBuilder();
    }

    /**
     * Encodes object to provided OutputStream, after which it is upon the owner of {@link
     * OutputStream} to close it.
     */
    public void encode(Object o, OutputStream stream) throws IOException {
        // Each call builds a new context over the given stream, so no encoding state carries over
        // from one encode call to the next.
        new DataEncodingContext(stream, encoders, valueEncoders, fallbackEncoder).encode(o);
    }

    /** Encodes object to byte array. */
    public byte[] encodeToBytes(Object o) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            encode(o, outputStream);
        } catch (IOException e) {
            // Should not happen as ByteArrayOutputStream does not throw.
        }
        return outputStream.toByteArray();
    }

    /** Builder for {@link DataEncoder}. */
    public static final class DataEncoderBuilder
            implements TypedBinder<DataEncoderBuilder> {
        private final Map<Class<?>, ObjectEncoder<?>> encoders = new HashMap<>();
        private final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
        /**
         * Types with no bound encoder go to this fallback, which by default throws
         * EncodingException naming the value's class.
         */
        private ObjectEncoder<Object> fallbackEncoder = DEFAULT_FALLBACK_ENCODER;

        private static final ObjectEncoder<Object> DEFAULT_FALLBACK_ENCODER =
                (o, encoderContext) -> throwNoEncoder(o, encoderContext);

        private static void throwNoEncoder(Object o, EncoderContext2 encoderContext) throws IOException {
            throw new EncodingException(
                    "Couldn't find encoder for type " + o.getClass().getCanonicalName());
        }

        /** Creates a DataEncoder using configuration from this Builder. */
        public DataEncoder build() {
            // The maps are copied, so binds made on this builder after build() do not change
            // encoders already built.
            return new DataEncoder(
                    new HashMap<>(encoders), new HashMap<>(valueEncoders), fallbackEncoder);
        }

        /** Applies the given {@link EncoderConfig} to this builder. */
        public DataEncoderBuilder configure(EncoderConfig config) {
            // The config registers its bindings through this builder; returning this allows
            // chaining.
            config.configure(this);
            return this;
        }

        /** {@inheritDoc} */
        @Override
        public <U> DataEncoderBuilder bind(
                Class<U> clazz, ObjectEncoder<? super U> encoder) {
            encoders.put(clazz, encoder);
            // A class keeps only one kind of encoder: binding an object encoder drops any value
            // encoder for that class, and a later bind replaces an earlier one.
            valueEncoders.remove(clazz);
            return this;
        }
    }
}
