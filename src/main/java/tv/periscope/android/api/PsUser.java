package tv.periscope.android.api;

/**
 * A live-video user as the broadcast service describes one: names, counts, the viewer's relation
 * to the user, badges, and the profile image in three sizes.
 */
public class PsUser {

    /** The badge shown beside a user's name. */
    public enum VipBadge {
        NONE
    }

    /** Where the viewer knows the user from. */
    public enum FriendType {
        TWITTER,
        FACEBOOK,
        GOOGLE,
        NONE
    }

    public String className;
    public String id;
    public String createdAt;
    public String updatedAt;
    public String username;
    public String displayName;
    public String initials;
    public String description;
    public long numFollowers;
    public long numFollowing;
    public boolean isFollowing;
    public boolean isMuted;
    public boolean isBlocked;
    public boolean isTwitterFriend;
    public boolean isFacebookFriend;
    public boolean isGoogleFriend;
    public long numHearts;
    public boolean isEmployee;
    public long numHeartsGiven;
    public long participantIndex;
    public boolean isVerified;
    public String twitterId;
    public String twitterUsername;
    public boolean isBluebirdUser;
    public boolean isDirectBluebirdUser;
    public boolean hasDisabledPrivileges;
    public VipBadge vipBadge;
    public String profileUrlSmall;
    public String profileUrlMedium;
    public String profileUrlLarge;

    public String username() {
        return username;
    }

    public String getUsername() {
        return username;
    }

    public String getUserId() {
        return id;
    }

    public boolean isBluebirdUser() {
        return isBluebirdUser;
    }

    public boolean hasTwitterUsername() {
        return twitterUsername != null && !twitterUsername.isEmpty();
    }

    public long getNumHeartsGiven() {
        return numHeartsGiven;
    }

    public long getParticipantIndex() {
        return participantIndex;
    }

    public String getProfileUrlSmall() {
        return profileUrlSmall;
    }

    public String getProfileUrlMedium() {
        return profileUrlMedium;
    }

    public String getProfileUrlLarge() {
        return profileUrlLarge;
    }

    /** The image to show by default: the medium size. */
    public String getProfileImageUrl() {
        return profileUrlMedium;
    }

    /** The first network, in the order Twitter, Facebook, Google, that the viewer knows the user from. */
    public FriendType getFriendType() {
        if (isTwitterFriend) {
            return FriendType.TWITTER;
        } else if (isFacebookFriend) {
            return FriendType.FACEBOOK;
        } else if (isGoogleFriend) {
            return FriendType.GOOGLE;
        }
        return FriendType.NONE;
    }
}
