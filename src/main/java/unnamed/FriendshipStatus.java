/*
 * Carries one user's id and two relationship flags as an immutable value, filled in through
 * Builder, whose setters each return the builder for chaining. The builder's createInstance makes
 * the value by copying the builder's fields as they stand at that moment.
 */
package unnamed;

/** The signed-in user's relationship to one user of a friendships lookup: blocked, or asked to follow while protected. */
public class FriendshipStatus {
    public final long id;
    public final boolean isBlocking;
    public final boolean isProtectedFollowRequest;

    /**
     * Package-private, so instances come from the Builder; fields the builder never set keep
     * Java's defaults, id 0 and both flags false.
     */
    FriendshipStatus(Builder builder) {
        this.id = builder.id;
        this.isBlocking = builder.isBlocking;
        this.isProtectedFollowRequest = builder.isProtectedFollowRequest;
    }

    public static final class Builder extends ObjectBuilder<FriendshipStatus> {
        private long id;
        private boolean isBlocking;
        private boolean isProtectedFollowRequest;

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setBlocking(boolean isBlocking) {
            this.isBlocking = isBlocking;
            return this;
        }

        public Builder setProtectedFollowRequest(boolean isProtectedFollowRequest) {
            this.isProtectedFollowRequest = isProtectedFollowRequest;
            return this;
        }

        @Override
        protected FriendshipStatus createInstance() {
            return new FriendshipStatus(this);
        }
    }
}
