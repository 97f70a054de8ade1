/*
 * A request job with required primary and secondary entity keys, an enabled flag and an optional
 * integer limit, built through its Builder and written and read by its Serializer. The serializer
 * writes the base fields, both keys, the flag and the limit in that order, and deserializeFields
 * reads them in the same order, so the two must change together. createOperation gives the job to
 * a SerializedRequestOperation under the given name.
 */
package unnamed;

import java.io.IOException;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SerializedRequest extends RequestJob {

    /**
     * Shared serializer instance for this job type.
     */
    public static final SerializedRequest.Serializer SERIALIZER = new SerializedRequest.Serializer();

    @NonNull public final EntityKey primaryKey;
    @NonNull public final EntityKey secondaryKey;
    public final boolean enabled;
    @Nullable public final Integer limit;

    public SerializedRequest(Builder builder) {
        super(builder);
        EntityKey primary = builder.primary;
        // Both keys must be set on the builder before it is built; each one is asserted non-null
        // here.
        Assertions.assertNotNull(primary);
        primaryKey = primary;
        EntityKey secondary = builder.secondary;
        Assertions.assertNotNull(secondary);
        secondaryKey = secondary;
        enabled = builder.enabled;
        // limit stays null when it was never set, and serializeFields writes that as the null
        // mark.
        limit = builder.limit;
    }

    @Override
    @NonNull
    public final JobOperation createOperation(@NonNull String jobName) {
        return new SerializedRequestOperation(jobName, this);
    }

    public static final class Builder extends RequestJob.Builder {

        @Nullable public EntityKey primary;
        @Nullable public EntityKey secondary;
        public boolean enabled;
        @Nullable public Integer limit;

        @Override
        @NonNull
        public final Object buildObject() {
            return new SerializedRequest(this);
        }

    }

    public static final class Serializer extends RequestJob.Serializer {

        @Override
        @NonNull
        public final ObjectBuilder createBuilder() {
            // Returns an empty builder, which deserializeFields fills and buildObject turns into a
            // job.
            return new SerializedRequest.Builder();
        }

        @Override
        public final void deserializeFields(@NonNull Input input, @NonNull BaseJob.Builder builder,
                int generation) throws IOException, ClassNotFoundException {
            SerializedRequest.Builder rb = (SerializedRequest.Builder) builder;
            // Base fields come first, matching serializeBaseFields at the start of
            // serializeFields; generation is handed on to the base reader.
            deserializeBaseFields(input, rb, generation);
            ValueSerializer keySerializer = EntityKey.SERIALIZER;
            rb.primary = (EntityKey) input.readNullable(keySerializer);
            Object secondary = keySerializer.deserialize(input);
            // The secondary key is read directly and must be present, since the constructor
            // requires it.
            Assertions.assertNotNull(secondary);
            rb.secondary = (EntityKey) secondary;
            rb.enabled = input.readBoolean();
            // Example: a stored limit of 20 reads back as 20, and one written as the null mark
            // reads back as null.
            rb.limit = input.readNull() ? null : input.readInt();
        }

        @Override
        public final void serializeFields(@NonNull Output output, @NonNull BaseJob object)
                throws IOException {
            SerializedRequest rb = (SerializedRequest) object;
            serializeBaseFields(output, rb);
            ValueSerializer keySerializer = EntityKey.SERIALIZER;
            keySerializer.serialize(output, rb.primaryKey);
            keySerializer.serialize(output, rb.secondaryKey);
            output.writeBoolean(rb.enabled);
            Integer limit = rb.limit;
            // A null limit is written as the null mark, which the reader checks before the int.
            if (limit == null) {
                output.writeNull();
            } else {
                output.writeInt(limit);
            }
        }

    }

}
