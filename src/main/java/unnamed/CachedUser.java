/*
 * Represents a cached user record that is assembled through its Builder and persisted by a
 * versioned Serializer. The Builder starts empty or copies from another CachedUser or a
 * TwitterUser, and its isValidBase check accepts only regular user ids. The Serializer always
 * writes the newest layout and reads older layouts by defaulting the fields they lack. Equality
 * and hashing compare content rather than identity, over a subset of the fields.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.util.List;

public class CachedUser implements Identifiable {
    /**
     * Shared serializer instance; its format version is 3.
     */
    public static final SerializerBase<CachedUser, Builder> serializer = new Serializer();
    @FieldTag
    public final int followersCount;
    @FieldTag
    public int statusCount;
    @FieldTag
    public long lastUpdated;
    public final boolean verified;
    public final String bio;
    public final UserIdentifier userId;
    public final String screenName;
    public final String displayName;
    public final UserLabelData profileStyle;
    public final List<ProfileImageColor> badges;

    private CachedUser(Builder builder) {
        userId = builder.userId;
        screenName = builder.screenName;
        // A missing display name is resolved through TwitterUser.nameOrFallback with the screen
        // name, so displayName may hold a value derived from screenName.
        displayName = TwitterUser.nameOrFallback(builder.displayName, screenName);

        followersCount = builder.followersCount;
        bio = builder.bio;
        profileStyle = builder.profileStyle;
        statusCount = builder.statusCount;
        lastUpdated = builder.lastUpdated;
        badges = builder.badges;

        Boolean verifiedVal = builder.verified;
        // A null verified flag, as from a Builder that never set it, becomes false.
        verified = verifiedVal != null ? verifiedVal : false;
    }

    /**
     * Checks identity first, then userId, screenName, displayName, verified, statusCount,
     * lastUpdated and badges; followersCount, bio and profileStyle are not compared, so two users
     * that differ only there are equal.
     */
    public boolean contentEquals(CachedUser other) {
        return this == other
                || ((other != null)
                && userId.equals(other.userId)
                && ObjectUtils.areEqual(screenName, other.screenName)
                && ObjectUtils.areEqual(displayName, other.displayName)
                && ObjectUtils.areEqual(verified, other.verified)
                && (statusCount == other.statusCount)
                && (lastUpdated == other.lastUpdated)
                && ObjectUtils.areEqual(badges, other.badges));
    }

    @Override
    public long getId() {
        return userId.getId();
    }

    @Override
    public boolean equals(Object obj) {
        // Delegates to contentEquals after the type check, so equals and contentEquals agree for
        // any CachedUser argument.
        return this == obj
                || ((obj != null)
                && (obj instanceof CachedUser)
                && contentEquals((CachedUser) obj));
    }

    @Override
    public int hashCode() {
        // Mixes only fields that equals also compares, with lastUpdated left out, so equal objects
        // hash alike; users that differ only in lastUpdated share a hash but are not equal.
        int result = ObjectUtils.hash(userId);
        result = (31 * result) + ObjectUtils.hash(screenName);
        result = (31 * result) + ObjectUtils.hash(displayName);
        result = (31 * result) + ObjectUtils.hashBoolean(verified);
        result = (31 * result) + statusCount;
        result = (31 * result) + ObjectUtils.hashList(badges);
        return result;
    }

    static public final class Builder extends ObjectBuilder<CachedUser> {
        /**
         * UNDEFINED is not a regular user, so a builder whose id is never set fails isValidBase.
         */
        UserIdentifier userId = UserIdentifier.UNDEFINED;
        String screenName;
        int followersCount;
        String bio;
        String displayName;
        /**
         * Starts as an empty list; setBadges also turns a null argument into an empty list.
         */
        List<ProfileImageColor> badges = ActionList.empty();
        UserLabelData profileStyle;
        int statusCount = 0;
        long lastUpdated;
        /**
         * Boxed so that an unset flag stays null until the CachedUser constructor turns it into
         * false.
         */
        Boolean verified;

        public Builder() {
        }

        /**
         * Copies every field of an existing CachedUser, including its already resolved
         * displayName, so a modified copy can be built.
         */
        public Builder(CachedUser user) {
            userId = user.userId;
            screenName = user.screenName;
            displayName = user.displayName;
            followersCount = user.followersCount;
            bio = user.bio;
            profileStyle = user.profileStyle;
            statusCount = user.statusCount;
            lastUpdated = user.lastUpdated;
            badges = user.badges;
            verified = user.verified;
        }

        public Builder(TwitterUser user) {
            userId = user.userIdentifier;
            screenName = user.username;
            displayName = user.name;
            followersCount = user.flags;
            bio = user.profileImageUrl;
            profileStyle = user.userLabelData;
            statusCount = user.friendship;
            lastUpdated = user.friendshipTime;
            badges = user.profileImageColors;
            verified = user.hasNftAvatar;
        }

        @Override
        public boolean isValidBase() {
            // Accepts only identifiers for which isRegularUser is true.
            return userId.isRegularUser();
        }

        @Override
        protected boolean isValid() {
            // When the inherited check fails, an IllegalStateException is reported to
            // ErrorReporter rather than thrown, and false is returned.
            if (!super.isValid()) {
                ErrorReporter.report(
                        new IllegalStateException("Tried to build user with an invalid id."));
                return false;
            }
            return true;
        }

        @Override
        protected CachedUser createInstance() {
            return new CachedUser(this);
        }

        public UserIdentifier getUserId() { return userId; }
        public String getScreenName() { return screenName; }

        public Builder setFollowersCount(int followersCount) {
            this.followersCount = followersCount;
            return this;
        }

        public Builder setStatusCount(int statusCount) {
            this.statusCount = statusCount;
            return this;
        }

        public Builder setLastUpdated(long lastUpdated) {
            this.lastUpdated = lastUpdated;
            return this;
        }

        public Builder setVerified(Boolean verified) {
            this.verified = verified;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setBadges(List<ProfileImageColor> badges) {
            // A null argument leaves an empty list rather than null.
            this.badges = badges != null ? badges : ActionList.empty();
            return this;
        }

        public Builder setBio(String bio) {
            this.bio = bio;
            return this;
        }

        public Builder setUserId(long userId) {
            // Wraps the raw id through UserIdentifier.fromId; the serializer relies on this
            // because it stores only the long id.
            return setUserIdentifier(UserIdentifier.fromId(userId));
        }

        public Builder setUserIdentifier(UserIdentifier userId) {
            this.userId = userId;
            return this;
        }

        public Builder setProfileStyle(UserLabelData profileStyle) {
            this.profileStyle = profileStyle;
            return this;
        }

        public Builder setScreenName(String screenName) {
            this.screenName = screenName;
            return this;
        }
    }

    private static class Serializer extends SerializerBase<CachedUser, Builder> {
        protected Serializer() {
            // Current format version 3: readInto treats badges as present from version 2 and the
            // verified flag from version 3.
            super(3);
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readInto(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // Reads the fields in exactly the order write emits them; a change on one side must be
            // mirrored on the other, or every later field is misread.
            builder.setUserId(input.readLong())
                    .setScreenName(input.readNullableString())
                    .setDisplayName(input.readNullableString())
                    .setFollowersCount(input.readInt())
                    .setBio(input.readNullableString())
                    .setStatusCount(input.readInt())
                    .setLastUpdated(input.readLong())
                    .setProfileStyle(UserLabelData.SERIALIZER.deserialize(input));
            // Streams older than version 2 carry no badge list, so nothing is read and the list is
            // empty.
            if (version < 2) {
                builder.setBadges(ActionList.empty());
            } else {
                builder.setBadges(
                        input.readObject(CollectionSerializers.listSerializer(ProfileImageColor.SERIALIZER)));
            }
            // Streams older than version 3 end before the verified flag, which then defaults to
            // false.
            if (version < 3) {
                builder.setVerified(Boolean.FALSE);
            } else {
                builder.setVerified(input.readBoolean());
            }
        }

        @Override
        protected void write(Output out, CachedUser p) throws IOException {
            // Only the numeric id of userId is written; reading rebuilds the identifier with
            // UserIdentifier.fromId.
            out.writeLong(p.userId.getId())
                    .writeString(p.screenName)
                    .writeString(p.displayName)
                    .writeInt(p.followersCount)
                    .writeString(p.bio)
                    .writeInt(p.statusCount)
                    .writeLong(p.lastUpdated);
            UserLabelData.SERIALIZER.encode(out, p.profileStyle);
            // Badges and then verified come last, matching the version checks at the end of
            // readInto.
            out.writeObject(p.badges, CollectionSerializers.listSerializer(ProfileImageColor.SERIALIZER))
                    .writeBoolean(p.verified);
        }
    }
}
