/*
 * Collects per-type encoders and builds a JSON TextSerializer that uses them. A type maps either
 * to an object encoder through bind or to a value encoder through registerValueEncoder, and
 * registering in one map removes the type from the other, so the latest registration wins. The
 * constructor preregisters String, Boolean and Date value encoders. Each write builds a new
 * JsonEncoderSession from the maps, the fallback and the null flag, writes the object and closes
 * the session.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class JsonEncoderBuilder implements TypedBinder<JsonEncoderBuilder> {
    /**
     * The fallback always throws EncodingException naming the canonical class name of the object
     * it cannot encode.
     */
    private static final mpq<Object> objectEncoder = (obj, context) -> {
        throwUnknownType(obj, context);
    };

    private static final TypedValueEncoder<String> stringEncoder = (string, valueWriter) -> encodeString(string, valueWriter);

    private static final TypedValueEncoder<Boolean> booleanEncoder = (bool, valueWriter) -> encodeBoolean(bool, valueWriter);

    private static final DateEncoder dateEncoder = new DateEncoder();


    private static void throwUnknownType(Object obj, EncoderContext2 context) throws IOException {
        throw new EncodingException(
                "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }

    private static void encodeString(String string, ValueWriter valueWriter) throws IOException {
        valueWriter.writeString(string);
    }

    private static void encodeBoolean(Boolean bool, ValueWriter valueWriter) throws IOException {
        valueWriter.writeBoolean(bool);
    }

    private final Map<Class<?>, mpq<?>> objectEncoders = new HashMap<>();
    private final Map<Class<?>, TypedValueEncoder<?>> valueEncoders = new HashMap<>();
    /**
     * Passed to every session; no method here replaces the throwing objectEncoder.
     */
    private mpq<Object> fallbackEncoder = objectEncoder;
    private boolean ignoreNullValues = false;

    public JsonEncoderBuilder() {
        registerValueEncoder(String.class, stringEncoder);
        registerValueEncoder(Boolean.class, booleanEncoder);
        registerValueEncoder(Date.class, dateEncoder);
    }

    public TextSerializer build() {
        return new TextSerializer() {
            @Override
            public void write(Object obj, Writer writer) throws IOException {
                JsonEncoderSession session = new JsonEncoderSession(writer, JsonEncoderBuilder.this.objectEncoders,
                        JsonEncoderBuilder.this.valueEncoders, JsonEncoderBuilder.this.fallbackEncoder,
                        JsonEncoderBuilder.this.ignoreNullValues);
                session.write(obj, false);
                // close is reached only after write returns normally; an IOException from write
                // propagates without it.
                session.close();
            }

            @Override
            public String toText(Object obj) {
                StringWriter writer = new StringWriter();
                try {
                    write(obj, writer);
                } catch (IOException ignored) {
                }
                return writer.toString();
            }
        };
    }

    public JsonEncoderBuilder configure(EncoderConfigurator configurator) {
        configurator.configure(this);
        return this;
    }

    public JsonEncoderBuilder setIgnoreNullValues(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
        return this;
    }

    @Override
    public <T> JsonEncoderBuilder bind(Class<T> type, mpq<? super T> objectEncoder) {
        // For example, bind(Date.class, enc) drops the built-in Date value encoder, so enc alone
        // handles Date; registerValueEncoder mirrors this the other way.
        objectEncoders.put(type, objectEncoder);
        valueEncoders.remove(type);
        return this;
    }

    public <T> JsonEncoderBuilder registerValueEncoder(Class<T> type, TypedValueEncoder<? super T> valueEncoder) {
        valueEncoders.put(type, valueEncoder);
        objectEncoders.remove(type);
        return this;
    }

    private static final class DateEncoder implements TypedValueEncoder {
        private static final DateFormat DATE_FORMAT;

        static {
            // Dates are formatted in UTC with a literal Z, so epoch millisecond 0 becomes
            // 1970-01-01T00:00:00.000Z.
            DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Object obj, Object valueWriter) throws IOException {
            // Raw-typed entry point; a non-Date argument fails the cast with ClassCastException.
            encodeDate((Date) obj, (ValueWriter) valueWriter);
        }

        public void encodeDate(Date date, ValueWriter valueWriter) throws IOException {
            valueWriter.writeString(DATE_FORMAT.format(date));
        }
    }

}
