/*
 * Holds one interest topic as an immutable value made through its Builder, which needs a non-null
 * id. The constructor derives idHash from the id with hashOf, so the serializer never stores the
 * hash and it is recomputed each time a topic is built, including when one is read back.
 * newBuilder copies a topic so that a changed copy can be built, and SERIALIZER writes and reads
 * the six stored fields in a fixed order.
 */
package unnamed;

import java.io.IOException;

/**
 * A topic that the user can follow or mark as not interesting: its id, name, description and
 * icon, and how the user stands to it. Topics are stored by {@link #idHash}, a number made from
 * the id.
 */
public class InterestTopic {
    public static final Serializer2<InterestTopic> SERIALIZER = new InterestTopicSerializer();

    public final String id;
    public final long idHash;
    public final String name;
    public final String description;
    public final String iconUrl;
    public final boolean isFollowing;
    public final boolean isNotInterested;

    InterestTopic(Builder builder) {
        this.id = builder.id;
        // Derived here instead of taken from the builder, so idHash always matches id; a null id
        // gives 0.
        this.idHash = hashOf(builder.id);
        this.name = builder.name;
        this.description = builder.description;
        this.iconUrl = builder.iconUrl;
        this.isFollowing = builder.isFollowing;
        this.isNotInterested = builder.isNotInterested;
    }

    /** The 64-bit FNV-1a hash of the id's characters; 0 for no id. */
    public static long hashOf(String id) {
        if (id == null) {
            return 0L;
        }
        // Starts from the FNV-1a 64-bit offset basis; each step XORs in one char and multiplies by
        // the FNV prime, with long overflow wrapping modulo 2^64. Chars are UTF-16 units, so a
        // char such as '€' (0x20AC) is mixed in as one 16-bit value instead of as its three UTF-8
        // bytes.
        long hash = 0xcbf29ce484222325L;
        for (int i = 0; i < id.length(); i++) {
            hash ^= id.charAt(i);
            hash *= 0x100000001b3L;
        }
        return hash;
    }

    /** A builder holding a copy of this topic, to change some of it. */
    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InterestTopic)) return false;
        InterestTopic that = (InterestTopic) o;
        // Compares every stored field; idHash is left out because it follows from id.
        return isFollowing == that.isFollowing && isNotInterested == that.isNotInterested
                && ObjectUtils.areEqual(id, that.id) && ObjectUtils.areEqual(name, that.name)
                && ObjectUtils.areEqual(description, that.description)
                && ObjectUtils.areEqual(iconUrl, that.iconUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, which keeps the two consistent.
        return ObjectUtils.hash(id, name, description, iconUrl, isFollowing, isNotInterested);
    }

    @Override
    public String toString() {
        return "InterestTopic{id=" + id + ", name=" + name + ", isFollowing=" + isFollowing
                + ", isNotInterested=" + isNotInterested + "}";
    }

    public static final class Builder extends unnamed.Builder<InterestTopic> {
        String id;
        String name;
        String description;
        String iconUrl;
        boolean isFollowing;
        boolean isNotInterested;

        public Builder() {
        }

        /**
         * Copies the six stored fields; idHash is not copied because the constructor recomputes
         * it.
         */
        public Builder(InterestTopic topic) {
            this.id = topic.id;
            this.name = topic.name;
            this.description = topic.description;
            this.iconUrl = topic.iconUrl;
            this.isFollowing = topic.isFollowing;
            this.isNotInterested = topic.isNotInterested;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setFollowing(boolean following) {
            this.isFollowing = following;
            return this;
        }

        public Builder setNotInterested(boolean notInterested) {
            this.isNotInterested = notInterested;
            return this;
        }

        /** A topic needs its id. */
        @Override
        public boolean isValidBase() {
            // Fails while id is null, so a builder from the empty constructor is valid only after
            // setId is given an id.
            return super.isValidBase() && id != null;
        }

        @Override
        protected InterestTopic createInstance() {
            return new InterestTopic(this);
        }
    }

    /** Writes the id, name, description, icon url and the two flags, and reads them back in that order. */
    private static final class InterestTopicSerializer extends ObjectSerializer2<InterestTopic> {
        @Override
        protected void serializeObject(Output output, InterestTopic topic) throws IOException {
            // This order must stay in step with deserializeObject, which reads the values back one
            // after another in the same order.
            output.writeString(topic.id).writeString(topic.name).writeString(topic.description)
                    .writeString(topic.iconUrl).writeBoolean(topic.isFollowing)
                    .writeBoolean(topic.isNotInterested);
        }

        @Override
        protected InterestTopic deserializeObject(Input input, int version) throws IOException {
            return new Builder().setId(input.readString()).setName(input.readString())
                    .setDescription(input.readString()).setIconUrl(input.readString())
                    .setFollowing(input.readBoolean()).setNotInterested(input.readBoolean())
                    .build();
        }
    }
}
