/*
 * An immutable record of three relationship flags, two visibility settings, optional extra data
 * and an update time, built through its Builder and persisted by SERIALIZER. The flags are ints
 * that count as set when nonzero. The Builder can start from an existing state for editing, and
 * the serializer reads fields in exactly the order it writes them, so both methods must change
 * together.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public class RelationshipState {

    public final long id;
    public final int isFollowing;
    public final int isFollowedBy;
    public final int isBlocking;
    public final Visibility tweetVisibility;
    public final Visibility dmVisibility;
    public final ExtraData extra;
    public final long updatedAt;

    /**
     * A shared serializer instance used to write and read states.
     */
    public static final Serializer<RelationshipState, Builder> SERIALIZER = new RelationshipStateSerializer();

    /**
     * A mutable accumulator whose setters return this so calls can chain, as deserialize does.
     */
    public static final class Builder extends ObjectBuilder<RelationshipState> {

        long id;
        int isFollowing;
        int isFollowedBy;
        int isBlocking;
        /**
         * Both visibilities default to SELF when never set.
         */
        Visibility tweetVisibility = Visibility.SELF;
        Visibility dmVisibility = Visibility.SELF;
        long updatedAt;
        ExtraData extra;

        public Builder() {
        }

        public Builder(RelationshipState initialState) {
            setId(initialState.id);
            setFollowing(initialState.isFollowing);
            setFollowedBy(initialState.isFollowedBy);
            setBlocking(initialState.isBlocking);
            setTweetVisibility(initialState.tweetVisibility);
            setDmVisibility(initialState.dmVisibility);
            setUpdatedAt(initialState.updatedAt);
            // A null extra is left unset; otherwise it is passed through ExtraData.Builder before
            // being set.
            if (initialState.extra != null) {
                setExtra(new ExtraData.Builder(initialState.extra).build());
            }
        }

        @Override
        protected RelationshipState createInstance() {
            return new RelationshipState(this);
        }

        public Builder setFollowing(int following) {
            isFollowing = following;
            return this;
        }

        public Builder setFollowedBy(int followedBy) {
            isFollowedBy = followedBy;
            return this;
        }

        public Builder setBlocking(int blocking) {
            isBlocking = blocking;
            return this;
        }

        public Builder setTweetVisibility(Visibility tweetVisibility) {
            this.tweetVisibility = tweetVisibility;
            return this;
        }

        public Builder setDmVisibility(Visibility dmVisibility) {
            this.dmVisibility = dmVisibility;
            return this;
        }

        public Builder setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setExtra(ExtraData extra) {
            this.extra = extra;
            return this;
        }
    }

    private RelationshipState(Builder builder) {
        id = builder.id;
        isFollowing = builder.isFollowing;
        isFollowedBy = builder.isFollowedBy;
        isBlocking = builder.isBlocking;
        tweetVisibility = builder.tweetVisibility;
        dmVisibility = builder.dmVisibility;
        extra = builder.extra;
        updatedAt = builder.updatedAt;
    }

    /**
     * True only when all three flags are nonzero, for example following 1, followed-by 1 and
     * blocking 1.
     */
    public boolean isFullyConnected() {
        return isBlocking != 0 && isFollowedBy != 0 && isFollowing != 0;
    }

    /**
     * Returns true if the relationship state contains any connection
     */
    public boolean isAnyConnected() {
        // A mutual follow or a nonzero blocking flag counts, so following 1 with followed-by 0 and
        // blocking 0 gives false.
        return (isFollowing != 0 && isFollowedBy != 0) || isBlocking != 0;
    }

    /*
     * Compare everything besides extra data
     */
    public boolean isSameState(RelationshipState o) {
        // The argument must be non-null; visibilities compare through ObjectUtils.equal and the
        // other fields by value.
        return (id == o.id &&
                isFollowing == o.isFollowing &&
                isFollowedBy == o.isFollowedBy &&
                isBlocking == o.isBlocking &&
                ObjectUtils.equal(tweetVisibility, o.tweetVisibility) &&
                ObjectUtils.equal(dmVisibility, o.dmVisibility) &&
                updatedAt == o.updatedAt);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses an exact class comparison, so an instance of any other class never equals a
        // RelationshipState.
        if (obj == null || getClass() != obj.getClass()) return false;
        RelationshipState other = (RelationshipState) obj;
        return isSameState(other) && ObjectUtils.equal(this.extra, other.extra);
    }

    @Override
    public int hashCode() {
        // The hash leaves out updatedAt while equals compares it, which keeps equal states hashing
        // alike.
        return ObjectUtils.hashAll(this.id, this.isFollowing, this.isFollowedBy, this.isBlocking,
                        this.tweetVisibility, this.dmVisibility, this.extra);
    }

    public enum Visibility {

        PUBLIC,
        FOLLOWERS,
        FOLLOWING,
        MUTUALFOLLOW,
        SELF;

        @Override
        public String toString() {
            // Lowercases the constant name under an English locale, so MUTUALFOLLOW becomes
            // mutualfollow regardless of the device's language rules.
            return name().toLowerCase(Locale.ENGLISH);
        }
    }

    private static class RelationshipStateSerializer extends Serializer<RelationshipState, Builder> {
        private static final Serializer2<Visibility> visibilitySerializer =
                DisplayTypeSerializer.forEnum(Visibility.class);

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserialize(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // The read order is id, following, followed-by, blocking, updatedAt, tweet visibility,
            // DM visibility, then extra. This must mirror serialize exactly, since values are
            // taken positionally.
            builder.setId(input.readLong())
                    .setFollowing(input.readInt())
                    .setFollowedBy(input.readInt())
                    .setBlocking(input.readInt())
                    .setUpdatedAt(input.readLong())
                    .setTweetVisibility(visibilitySerializer.deserialize(input))
                    .setDmVisibility(visibilitySerializer.deserialize(input))
                    .setExtra(ExtraData.SERIALIZER.deserialize(input));
        }

        @Override
        protected void serialize(Output output, RelationshipState relationshipState) throws IOException {
            // Writes in the order deserialize reads, with updatedAt placed before the
            // visibilities, unlike the field declaration order.
            output.writeLong(relationshipState.id)
                    .writeInt(relationshipState.isFollowing)
                    .writeInt(relationshipState.isFollowedBy)
                    .writeInt(relationshipState.isBlocking)
                    .writeLong(relationshipState.updatedAt);
            visibilitySerializer.encode(output, relationshipState.tweetVisibility);
            visibilitySerializer.encode(output, relationshipState.dmVisibility);
            ExtraData.SERIALIZER.encode(output, relationshipState.extra);
        }
    }

}
