/*
 * Holds one place id as an immutable value, made through Builder and written or read by
 * SERIALIZER. Builder checks the id before an instance is created, and the serializer stores only
 * that id, so equality, hashing and the stored form all rest on this single field.
 */
package unnamed;

import java.io.IOException;

/**
 * A profile location chosen as a place, kept by the place's id (a plain location is only text).
 */
public class StructuredLocation {
    public static final Serializer<StructuredLocation, Builder> SERIALIZER = new StructuredLocationSerializer();
    public final String placeId;

    private StructuredLocation(Builder builder) {
        this.placeId = builder.placeId;
    }

    @Override
    public boolean equals(Object o) {
        // equals and hashCode both depend on placeId alone. Two locations with the same id
        // therefore act as the same key in a map or set.
        return this == o || o instanceof StructuredLocation && ObjectUtils.equal(placeId, ((StructuredLocation) o).placeId);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashCode(placeId);
    }

    @Override
    public String toString() {
        return "StructuredLocation{placeId=" + placeId + "}";
    }

    public static final class Builder extends ObjectBuilder<StructuredLocation> {
        String placeId;

        @Override
        public boolean isValidBase() {
            // A builder with a placeId that StringUtilsKt.isNullOrEmpty rejects is invalid, which
            // keeps such locations from being built.
            return super.isValidBase() && !StringUtilsKt.isNullOrEmpty(placeId);
        }

        @Override
        protected StructuredLocation createInstance() {
            return new StructuredLocation(this);
        }

        public Builder setPlaceId(String placeId) {
            this.placeId = placeId;
            return this;
        }
    }

    private static class StructuredLocationSerializer extends Serializer<StructuredLocation, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException {
            // The version is ignored here. Exactly one string is read, matching the single string
            // writeFields writes, so a new field must be added to both methods in the same order.
            builder.setPlaceId(input.readString());
        }

        @Override
        protected void writeFields(Output output, StructuredLocation value) throws IOException {
            output.writeString(value.placeId);
        }
    }
}
