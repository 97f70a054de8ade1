/*
 * Key made of a row id, a name and an AvatarType location, built through Builder and written by
 * KeySerializer. Builder collects the parts, isValidBase decides whether they form a usable key,
 * and createInstance copies them in, passing the name through Preconditions2.orEmptyString.
 * Equality and hashing use all three parts together.
 */
package unnamed;

import java.io.IOException;

public class ResourceKey {
    /**
     * Created with super(1); deserialize chooses the location layout from its int argument.
     */
    public static final Serializer<ResourceKey, Builder> SERIALIZER = new KeySerializer();
    public final AvatarType location;
    public final String name;
    public final long rowId;

    private ResourceKey(Builder builder) {
        this.rowId = Builder.getId(builder);
        this.name = Preconditions2.orEmptyString(Builder.getName2(builder));
        this.location = Builder.getLocation(builder);
    }

    private boolean equalsContent(ResourceKey other) {
        return this.rowId == other.rowId && StringUtilsKt.equal(this.name, other.name) && ObjectUtils.equal(this.location, other.location);
    }

    /**
     * Returns the message id only for DmMessageEntry instances; any other entry type, and null,
     * yields 0.
     */
    public static long idOf(DMMessageEntry messageEntry) {
        if (messageEntry instanceof DmMessageEntry) {
            return ((DmMessageEntry) messageEntry).getMessageId();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof ResourceKey) && equalsContent((ResourceKey) obj)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashAll(Long.valueOf(this.rowId), this.name, this.location);
    }

    /**
     * Strict check: 0 and negative ids return false.
     */
    public static boolean isPositive(long id) {
        return id > 0;
    }

    public static final class Builder extends ObjectBuilder<ResourceKey> {
        private long id;
        private AvatarType location;
        private String name;

        public Builder setId(long id2) {
            this.id = id2;
            return this;
        }

        public Builder setName(String name2) {
            this.name = name2;
            return this;
        }

        public Builder setLocation(AvatarType location2) {
            this.location = location2;
            return this;
        }

        @Override
        public boolean isValidBase() {
            // Needs an id above 0, a non-empty name and a location with a non-empty url; id 0
            // alone makes the builder invalid.
            return this.id > 0 && StringUtilsKt.isNotEmpty(this.name) && StringUtilsKt.isNotEmpty(this.location.url);
        }

        @Override
        protected ResourceKey createInstance() {
            return new ResourceKey(this);
        }

        /**
         * Static accessors let the private ResourceKey constructor copy the builder's fields.
         */
        static long getId(Builder builder) {
            return builder.id;
        }

        static String getName2(Builder builder) {
            return builder.name;
        }

        static AvatarType getLocation(Builder builder) {
            return builder.location;
        }
    }

    private static class KeySerializer extends Serializer<ResourceKey, Builder> {
        KeySerializer() {
            super(1);
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserialize(Input input, Builder builder, int i) throws IOException, ClassNotFoundException {
            builder.setId(input.readLong()).setName(input.readString());
            // When i is below 1, for example 0, the location is a bare string and is rebuilt as an
            // AvatarType with Size3.ZERO; otherwise a full AvatarType is read through its
            // serializer.
            if (i < 1) {
                builder.setLocation(new AvatarType(input.readString(), Size3.ZERO));
            } else {
                builder.setLocation(input.readObject(AvatarType.SERIALIZER));
            }
        }

        @Override
        protected void serialize(Output output, ResourceKey resourceKey) throws IOException {
            // Writes id, name, then location, the same order deserialize reads, so the two must
            // change together.
            output.writeLong(resourceKey.rowId);
            output.writeString(resourceKey.name);
            output.writeObject(resourceKey.location, AvatarType.SERIALIZER);
        }
    }
}
