/*
 * Holds an optional key and value string; the nested Serializer writes them as two nullable
 * strings and reads them back into a Builder in the same key-then-value order. Instances are built
 * only from a Builder, and the serializer provides a new one for each read.
 */
package unnamed;

import java.io.IOException;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PairPayload {
    /**
     * Shared serializer; the constructor argument is not used.
     */
    public static final Serializer SERIALIZER = new Serializer(0);
    @Nullable
    public final String key;
    @Nullable
    public final String value;

    public PairPayload(final Builder builder) {

        this.key = builder.key;
        this.value = builder.value;
    }

    public static final class Builder extends ObjectBuilder {
        @Nullable
        public String key;
        @Nullable
        public String value;

        @Override
        @NonNull
        public final Object build() {
            return new PairPayload(this);
        }
    }

    public static final class Serializer extends VersionedSerializer {
        public Serializer(int ignored) {}

        @Override
        public final void serialize(
            @NonNull final SerializerOutput userOutputStream,
            @NonNull final Object value
        ) throws IOException {
            PairPayload pairPayload = (PairPayload) value;
            // Key is written before value, and deserialize reads in that order, so swapping one
            // side would swap the two fields.
            userOutputStream.writeNullableString(pairPayload.key);
            userOutputStream.writeNullableString(pairPayload.value);
        }

        @Override
        @NonNull
        public final ObjectBuilder createBuilder() {
            return new Builder();
        }

        @Override
        public final void deserialize(
            @NonNull final SerializerInput userInputStream,
            @NonNull final ObjectBuilder builder,
            final int version
        ) throws IOException, ClassNotFoundException {
            Builder payloadBuilder = (Builder) builder;
            // The version argument is not consulted; every version reads the same two strings.
            payloadBuilder.key = userInputStream.readNullableString();
            payloadBuilder.value = userInputStream.readNullableString();
        }
    }
}
