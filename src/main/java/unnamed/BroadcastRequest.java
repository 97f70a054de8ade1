/*
 * Carries one broadcast id, writes it as a JSON object, and converts it through a builder-based
 * serializer. Instances come from Builder, whose createInstance passes itself to the constructor,
 * which copies the id. SERIALIZER writes only the id string and reads it back into a fresh
 * Builder. Equality and hashing both depend on the id alone.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import java.util.Objects;

/** Holds a broadcast id and writes it as JSON. */
public class BroadcastRequest {
    public static final Serializer2<BroadcastRequest> SERIALIZER = new Serializer();

    public final String broadcastId;

    /**
     * Copies the id at construction, so later setter calls on the same builder do not change this
     * instance.
     */
    public BroadcastRequest(Builder builder) {
        this.broadcastId = builder.broadcastId;
    }

    /** Writes this request to the given {@link JsonGenerator}; an empty id is left out. */
    public void writeTo(JsonGenerator generator) throws IOException {
        generator.writeStartObject();
        if (StringUtilsKt.isNotEmpty(broadcastId)) {
            generator.writeStringField("broadcast_id", broadcastId);
        }
        generator.writeEndObject();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BroadcastRequest that = (BroadcastRequest) o;
        // Two requests whose ids are both null compare equal, because Objects.equals treats two
        // nulls as equal.
        return Objects.equals(broadcastId, that.broadcastId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(broadcastId);
    }

    public static final class Builder extends ObjectBuilder<BroadcastRequest> {
        /**
         * Package-private so the outer constructor can read it directly; it stays null until
         * setBroadcastId is called.
         */
        String broadcastId;

        public Builder setBroadcastId(String broadcastId) {
            this.broadcastId = broadcastId;
            return this;
        }

        @Override
        protected BroadcastRequest createInstance() {
            return new BroadcastRequest(this);
        }
    }

    private static final class Serializer extends BuilderSerializer<BroadcastRequest, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // Reads the single string that serializeValue writes; the version argument is not used
            // here.
            builder.setBroadcastId(input.readString());
        }

        @Override
        protected void serializeValue(Output output, BroadcastRequest broadcast) throws IOException {
            output.writeString(broadcast.broadcastId);
        }
    }
}
