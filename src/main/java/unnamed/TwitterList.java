/*
 * Holds a list's fields as fixed values that are made only through its Builder. The
 * package-private constructor copies each builder field. Builder(TwitterList) copies a list back
 * into a builder, so a caller can change a few fields and build a new list. creatorId is not a
 * separate input; it repeats ownerId. Equality compares every stored field, so two lists that
 * differ in any count or flag, pinned included, are unequal. Ownership is checked against
 * whichever user is current at the moment of the call.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * A list (a channel): its id, name, description and slug, who owns it, how many members and
 * subscribers it has, and how the current user stands to it (following, muted, pinned).
 */
public class TwitterList {
    public final long id;
    public final String name;
    public final String description;
    public final String slug;
    public final String fullName;
    public final long ownerId;
    /** The owner's id under the name that list screens use. */
    public final long creatorId;
    public final String ownerName;
    public final int memberCount;
    public final int subscriberCount;
    public final boolean isPrivate;
    public final boolean isMuted;
    public final boolean isFollowing;
    /**
     * Private, unlike the other flags, and read through isPinned.
     */
    private final boolean pinned;

    /**
     * Copies the builder's values as they are at this moment, so changing the builder after a list
     * is made leaves that list as it is.
     */
    TwitterList(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.description = builder.description;
        this.slug = builder.slug;
        this.fullName = builder.fullName;
        this.ownerId = builder.ownerId;
        // Set from ownerId rather than from a builder field of its own, so creatorId always equals
        // ownerId and the builder has no setter for it.
        this.creatorId = builder.ownerId;
        this.ownerName = builder.ownerName;
        this.memberCount = builder.memberCount;
        this.subscriberCount = builder.subscriberCount;
        this.isPrivate = builder.isPrivate;
        this.isMuted = builder.isMuted;
        this.isFollowing = builder.isFollowing;
        this.pinned = builder.pinned;
    }

    public long getId() {
        return id;
    }

    public boolean isPinned() {
        return pinned;
    }

    /** Whether the list belongs to the user who is logged in now. */
    public boolean isOwnedByCurrentUser() {
        // Looks up the current user on each call, so the answer for the same list changes when
        // another account becomes current.
        return ownerId == UserIdentifier.getCurrent().getId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TwitterList)) return false;
        TwitterList that = (TwitterList) o;
        // creatorId is not compared here because it always equals ownerId, which is compared.
        return id == that.id && ownerId == that.ownerId && memberCount == that.memberCount
                && subscriberCount == that.subscriberCount && isPrivate == that.isPrivate
                && isMuted == that.isMuted && isFollowing == that.isFollowing && pinned == that.pinned
                && ObjectUtils.areEqual(name, that.name) && ObjectUtils.areEqual(description, that.description)
                && ObjectUtils.areEqual(slug, that.slug) && ObjectUtils.areEqual(fullName, that.fullName)
                && ObjectUtils.areEqual(ownerName, that.ownerName);
    }

    @Override
    public int hashCode() {
        // fullName and ownerName are left out of the hash. Equal lists still hash alike, since
        // every field hashed here is one that equals compares.
        return ObjectUtils.hash(id, name, description, slug, ownerId, memberCount, subscriberCount,
                isPrivate, isMuted, isFollowing, pinned);
    }

    public static final class Builder extends unnamed.Builder<TwitterList> {
        long id;
        String name;
        String description;
        String slug;
        String fullName;
        long ownerId;
        String ownerName;
        int memberCount;
        int subscriberCount;
        boolean isPrivate;
        boolean isMuted;
        boolean isFollowing;
        boolean pinned;

        /**
         * Every field starts at zero, null or false until a setter changes it.
         */
        public Builder() {
        }

        /** A builder holding a copy of the list, to change some of it. */
        public Builder(TwitterList list) {
            // creatorId is not copied, because the new list derives it again from ownerId.
            this.id = list.id;
            this.name = list.name;
            this.description = list.description;
            this.slug = list.slug;
            this.fullName = list.fullName;
            this.ownerId = list.ownerId;
            this.ownerName = list.ownerName;
            this.memberCount = list.memberCount;
            this.subscriberCount = list.subscriberCount;
            this.isPrivate = list.isPrivate;
            this.isMuted = list.isMuted;
            this.isFollowing = list.isFollowing;
            this.pinned = list.pinned;
        }

        public Builder setId(long id) {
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

        public Builder setSlug(String slug) {
            this.slug = slug;
            return this;
        }

        public Builder setFullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        /**
         * Also sets the creatorId of the list that gets built, which repeats this id.
         */
        public Builder setOwnerId(long ownerId) {
            this.ownerId = ownerId;
            return this;
        }

        public Builder setOwnerName(String ownerName) {
            this.ownerName = ownerName;
            return this;
        }

        public Builder setMemberCount(int memberCount) {
            this.memberCount = memberCount;
            return this;
        }

        public Builder setSubscriberCount(int subscriberCount) {
            this.subscriberCount = subscriberCount;
            return this;
        }

        public Builder setPrivate(boolean isPrivate) {
            this.isPrivate = isPrivate;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.isMuted = muted;
            return this;
        }

        public Builder setFollowing(boolean following) {
            this.isFollowing = following;
            return this;
        }

        public Builder setPinned(boolean pinned) {
            this.pinned = pinned;
            return this;
        }

        @Override
        protected TwitterList createInstance() {
            // Each call makes a new list from the builder's current fields, so one builder can
            // build several lists.
            return new TwitterList(this);
        }
    }
}
