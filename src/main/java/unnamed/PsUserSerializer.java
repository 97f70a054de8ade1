/*
 * Serializes PsUser as a fixed positional sequence of strings, a profile image list, longs and
 * booleans, and reads them back in the same order. Because fields carry no names or tags, any
 * change to the write order must be mirrored in the reads, or every later field shifts. Reads
 * branch on the stored version only for the image list.
 */
package unnamed;

import java.io.IOException;

import tv.periscope.android.api.PsUser;

public class PsUserSerializer extends ObjectSerializer2<PsUser> {
    public static final Serializer2<PsUser> serializer = new PsUserSerializer();

    protected PsUserSerializer() {
        // The super constructor receives 1 as this serializer's version; deserializeValue branches
        // on whether the version it gets is below 1.
        super(1);
    }

    @Override
    protected PsUser deserializeValue(Input input, int version) throws IOException, ClassNotFoundException {
        PsUser psUser = new PsUser();
        psUser.className = input.readString();
        psUser.id = input.readString();
        psUser.createdAt = input.readString();
        psUser.updatedAt = input.readString();
        psUser.username = input.readString();
        psUser.displayName = input.readString();
        psUser.initials = input.readString();
        psUser.description = input.readString();
        // For versions below 1 the list is read element-wise with readList; from version 1 on it
        // is read as one object through a list serializer, matching serializeValue.
        if (version < 1) {
            psUser.profileImageUrls = CollectionSerializers.readList(input, ProfileImageUrlSerializer.serializer);
        } else {
            psUser.profileImageUrls = input.readObject(CollectionSerializers.listSerializer(ProfileImageUrlSerializer.serializer));
        }
        // Counts are 64-bit longs and flags are booleans. Each read type must match its write
        // exactly, or the fields that follow decode from the wrong bytes.
        psUser.numFollowers = input.readLong();
        psUser.numFollowing = input.readLong();
        psUser.isFollowing = input.readBoolean();
        psUser.isMuted = input.readBoolean();
        psUser.isBlocked = input.readBoolean();
        psUser.isTwitterFriend = input.readBoolean();
        psUser.isFacebookFriend = input.readBoolean();
        psUser.isGoogleFriend = input.readBoolean();
        psUser.numHearts = input.readLong();
        psUser.isEmployee = input.readBoolean();
        psUser.numHeartsGiven = input.readLong();
        psUser.participantIndex = input.readLong();
        psUser.isVerified = input.readBoolean();
        psUser.twitterId = input.readString();
        return psUser;
    }

    @Override
    protected void serializeValue(Output output, PsUser psuser) throws IOException {
        // Always writes the version-1 list format. The write order here is the contract the reads
        // follow, ending with twitterId.
        output.writeString(psuser.className)
                .writeString(psuser.id)
                .writeString(psuser.createdAt)
                .writeString(psuser.updatedAt)
                .writeString(psuser.username)
                .writeString(psuser.displayName)
                .writeString(psuser.initials)
                .writeString(psuser.description)
                .writeObject(psuser.profileImageUrls, CollectionSerializers.listSerializer(ProfileImageUrlSerializer.serializer))
                .writeLong(psuser.numFollowers)
                .writeLong(psuser.numFollowing)
                .writeBoolean(psuser.isFollowing)
                .writeBoolean(psuser.isMuted)
                .writeBoolean(psuser.isBlocked)
                .writeBoolean(psuser.isTwitterFriend)
                .writeBoolean(psuser.isFacebookFriend)
                .writeBoolean(psuser.isGoogleFriend)
                .writeLong(psuser.numHearts)
                .writeBoolean(psuser.isEmployee)
                .writeLong(psuser.numHeartsGiven)
                .writeLong(psuser.participantIndex)
                .writeBoolean(psuser.isVerified)
                .writeString(psuser.twitterId);
    }
}
