/*
 * Models one user account as a mostly final value object holding profile text, images, counts,
 * relationship bits and feature flags, and stores it in a versioned binary format. Every instance
 * comes from a builder: callers fill a TwitterUserBuilder by hand, copy one from an existing user,
 * or let SERIALIZER fill it from stored bytes, and createInstance hands the builder to the private
 * constructor. The constructor copies each builder field and normalizes the name, the description
 * and the service-level list on the way. Writer and reader walk the fields in one fixed order, and
 * the reader adds version checks that skip or default values older data lacks. Equality and
 * hashing compare field contents, and the few transient, non-final fields can still change after
 * construction, which changes both.
 */
package unnamed;

import android.net.Uri;

import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.util.List;

/**
 * Identity comes from getId, which returns userId, while equals goes field by field through
 * isSameAs, so two snapshots of the same account with different counts are not equal.
 */
public class TwitterUser implements Identifiable, TwitterRequest {

    /**
     * The one reader and writer for the stored form; LIST_SERIALIZER below wraps it, so each
     * element of a stored list follows the same versioned layout.
     */
    public static final Serializer<TwitterUser, TwitterUserBuilder> SERIALIZER = new TwitterUserSerializer();
    public static final Serializer2<List<TwitterUser>> LIST_SERIALIZER =
            CollectionSerializers.listSerializer(TwitterUser.SERIALIZER);
    /**
     * Built from a PlaceholderBuilder with nothing set, so it carries only the builder defaults:
     * the LOGGED_OUT identifier, mediaCount -1, pinnedTweetId -1, smartBlockingExpiration -1, the
     * NONE enums, empty lists and an AttributeMap.EMPTY description.
     */
    public static final TwitterUser EMPTY = new TwitterUser(new PlaceholderBuilder());
    /**
     * Read from userIdentifier.getId() once, in the constructor; getId and getIdString return this
     * copy rather than asking the identifier again.
     */
    public final long userId;
    public final UserIdentifier userIdentifier;
    public final String name;
    public final String username;
    public final String profileImageUrl;
    public final String profileHeaderImageUrl;
    /**
     * Never null once constructed, because the constructor replaces a null builder value with
     * AttributeMap.EMPTY, including the case where setProfileDescription turned the text "null"
     * into null.
     */
    public final AttributeMap profileDescription;
    @DynamicValue
    public transient int followersCount;
    @DynamicValue
    public final int fastfollowersCount;
    public final String profileUrl;
    public final int profileBgColor;
    public final int profileLinkColor;
    public final boolean suspended;
    public final boolean isProtected;
    public final boolean verified;
    public final String location;
    /**
     * Stored and read through CollectionSerializers.optionalSerializer, so the NullableOptional
     * wrapper itself round-trips, not only its content.
     */
    public final NullableOptional<StructuredLocation> structuredLocation;
    @DynamicValue
    public final int friendsCount;
    /**
     * Transient and writable after construction; hasCreatedAt treats 0 and any negative value as
     * not known.
     */
    public transient long createdAt;
    @DynamicValue
    public final int statusesCount;
    /**
     * The builder starts this at -1, so a user whose builder never set it reports -1 rather than
     * 0.
     */
    public final int mediaCount;
    public final boolean isGeoEnabled;
    @DynamicValue
    public transient int friendship;
    public final long friendshipTime;
    @DynamicValue
    public final long lastUpdated;
    @DynamicValue
    public final int favoritesCount;
    public final PromotedTweetInfo promotedContent;
    public final EntityMetadata urlEntities;
    /**
     * getMetadataValue reads only its key and returns null when this is null.
     */
    public transient ItemKey metadata;
    public final String profileImagePath;
    public final String profileHeaderPath;
    public final boolean isTranslator;
    public final Boolean translatorFlag;
    public final boolean needsPhoneVerification;
    public final boolean hasCollections;
    @DynamicValue
    public final int flags;
    public final RelationshipState extendedProfile;
    public final boolean hasEmptyExtendedProfileBirthdate;
    public final AdvertiserType advertiserType;
    public transient ClientEventInfo scribeInfo;
    /**
     * Defaults to -1 in the builder when no value is given.
     */
    public final long pinnedTweetId;
    public final UserPhone phone;
    public final boolean isAnalyticsEnabled;
    public final BadgeType translatorType;
    /**
     * Never null once constructed, because the constructor runs the builder value through
     * Preconditions2.orEmptyList.
     */
    public final List<AccountServiceLevel> advertiserAccountServiceLevels;
    public final int profileInterstitialType;
    /**
     * The builder default and the setters for both color lists replace null with an empty list.
     */
    public final List<ProfileImageColor> profileImageColors;
    public final List<ProfileImageColor> profileBannerColors;
    public final ChoiceValue withheldInfo;
    public final UserLabelData userLabelData;
    public final boolean areDmsMuted;
    public final TipJarSettings tipJarSettings;
    public final boolean superFollowEligible;
    /**
     * Transient and writable; -1 stands for no value, both from setSmartBlockingExpiration(null)
     * and for data stored before version 12.
     */
    public transient long smartBlockingExpiration;
    public final Professional professional;
    /**
     * May be null; the writer appends it only when it is non-null, and the reader peeks at the
     * next type before reading it, so null is kept across a round trip.
     */
    public final Boolean isActiveCreator;
    public final Boolean hasNftAvatar;
    public final int superFollowersCount;
    /**
     * Defaults to StyleType.NORMAL in the builder and for data stored before version 17.
     */
    public final StyleType userType;
    public final Boolean isTrustedFriendsListMember;
    /** Until when the user's account is restricted (the age gate's date); no parser in the build fills it. */
    public final long restrictedUntil;
    /** Whether the creator settings' listed links open outside the app; no parser in the build fills it. */
    public final Boolean shouldNotOpenInApp;

    /**
     * Only createInstance calls this, so every user passes through one builder. Most fields are
     * copied as they are; name, profileDescription and advertiserAccountServiceLevels are
     * normalized here, and userId is read from the identifier. Example: a builder with name "" and
     * username "user123" yields a user whose name is "user123".
     */
    private TwitterUser(BaseTwitterUserBuilder builder) {
        this.userId = builder.userIdentifier.getId();
        this.userIdentifier = builder.userIdentifier;
        // Falls back to the username when the given name is null, empty or made only of ignorable
        // characters, so name is empty or null only when the username is too.
        this.name = nameOrFallback(builder.name, builder.username);
        this.username = builder.username;
        this.profileImageUrl = builder.profileImageUrl;
        this.profileHeaderImageUrl = builder.profileHeaderImageUrl;
        this.profileDescription = Preconditions2.defaultIfNull(builder.profileDescription, AttributeMap.EMPTY);
        this.followersCount = builder.followersCount;
        this.fastfollowersCount = builder.fastfollowersCount;
        this.profileUrl = builder.profileUrl;
        this.profileBgColor = builder.profileBgColor;
        this.profileLinkColor = builder.profileLinkColor;
        this.suspended = builder.suspended;
        this.isProtected = builder.isProtected;
        this.verified = builder.verified;
        this.location = builder.location;
        this.structuredLocation = builder.structuredLocation;
        this.friendsCount = builder.friendsCount;
        this.createdAt = builder.createdAt;
        this.statusesCount = builder.statusesCount;
        this.mediaCount = builder.mediaCount;
        this.isGeoEnabled = builder.isGeoEnabled;
        this.friendship = builder.friendship;
        this.friendshipTime = builder.friendshipTime;
        this.lastUpdated = builder.lastUpdated;
        this.favoritesCount = builder.favoritesCount;
        this.promotedContent = builder.promotedContent;
        this.urlEntities = builder.urlEntities;
        this.metadata = builder.metadata;
        this.profileImagePath = builder.profileImagePath;
        this.profileHeaderPath = builder.profileHeaderPath;
        this.isTranslator = builder.isTranslator;
        this.translatorFlag = builder.translatorFlag;
        this.needsPhoneVerification = builder.needsPhoneVerification;
        this.hasCollections = builder.hasCollections;
        this.flags = builder.flags;
        this.extendedProfile = builder.extendedProfile;
        this.hasEmptyExtendedProfileBirthdate = builder.hasEmptyExtendedProfileBirthdate;
        this.advertiserType = builder.advertiserType;
        this.scribeInfo = builder.scribeInfo;
        this.pinnedTweetId = builder.pinnedTweetId;
        this.phone = builder.phone;
        this.isAnalyticsEnabled = builder.isAnalyticsEnabled;
        this.translatorType = builder.translatorType;
        this.advertiserAccountServiceLevels = Preconditions2.orEmptyList(builder.advertiserAccountServiceLevels);
        this.profileInterstitialType = builder.profileInterstitialType;
        this.profileImageColors = builder.profileImageColors;
        this.profileBannerColors = builder.profileBannerColors;
        this.withheldInfo = builder.withheldInfo;
        this.userLabelData = builder.userLabelData;
        this.areDmsMuted = builder.areDmsMuted;
        this.tipJarSettings = builder.tipJarSettings;
        this.superFollowEligible = builder.superFollowEligible;
        this.smartBlockingExpiration = builder.smartBlockingExpiration;
        this.professional = builder.professional;
        this.isActiveCreator = builder.isActiveCreator;
        this.hasNftAvatar = builder.hasNftAvatar;
        this.superFollowersCount = builder.superFollowersCount;
        this.userType = builder.userType;
        this.isTrustedFriendsListMember = builder.isTrustedFriendsListMember;
        this.restrictedUntil = builder.restrictedUntil;
        this.shouldNotOpenInApp = builder.shouldNotOpenInApp;
    }

    /**
     * Picks fallback whenever name has no visible content, using StringUtilsKt for the null, empty
     * and all-ignorable tests. Example: ("", "user123") returns "user123", while ("Ann",
     * "user123") returns "Ann". The fallback is returned as given, so a null fallback yields null.
     */
    public static String nameOrFallback(String name, String fallback) {
        return StringUtilsKt.isNullOrEmpty(name) || StringUtilsKt.isAllIgnorable(name) ? fallback : name;
    }

    /**
     * Returns true for the same reference and false for null, and otherwise compares fields one by
     * one. Primitives use ==, objects use ObjectUtils.equal, and the identifier uses equals. The
     * service-level lists count as equal when both are empty, whatever equal says about them.
     * profileImageUrl and profileHeaderImageUrl are not compared directly; the paths the builder
     * derives from them are.
     */
    public boolean isSameAs(TwitterUser other) {
        return this == other || other != null && this.createdAt == other.createdAt
                && this.favoritesCount == other.favoritesCount && this.followersCount == other.followersCount
                && this.fastfollowersCount == other.fastfollowersCount && this.friendsCount == other.friendsCount
                && this.friendship == other.friendship && this.friendshipTime == other.friendshipTime
                && this.lastUpdated == other.lastUpdated
                && this.isGeoEnabled == other.isGeoEnabled && this.suspended == other.suspended
                && this.needsPhoneVerification == other.needsPhoneVerification
                && this.hasCollections == other.hasCollections && this.isProtected == other.isProtected
                && this.statusesCount == other.statusesCount && this.mediaCount == other.mediaCount
                && this.userIdentifier.equals(other.getUserIdentifier()) && this.verified == other.verified
                && this.isTranslator == other.isTranslator && ObjectUtils.equal(this.location, other.location)
                && ObjectUtils.equal(this.structuredLocation, other.structuredLocation)
                && ObjectUtils.equal(this.extendedProfile, other.extendedProfile)
                && this.hasEmptyExtendedProfileBirthdate == other.hasEmptyExtendedProfileBirthdate
                && ObjectUtils.equal(this.name, other.name)
                && ObjectUtils.equal(this.profileDescription, other.profileDescription)
                && ObjectUtils.equal(this.profileImagePath, other.profileImagePath)
                && ObjectUtils.equal(this.profileHeaderPath, other.profileHeaderPath)
                && ObjectUtils.equal(this.profileUrl, other.profileUrl) && this.profileBgColor == other.profileBgColor
                && this.profileLinkColor == other.profileLinkColor && ObjectUtils.equal(this.username, other.username)
                && ObjectUtils.equal(this.promotedContent, other.promotedContent)
                && ObjectUtils.equal(this.urlEntities, other.urlEntities)
                && ObjectUtils.equal(this.metadata, other.metadata) && this.advertiserType == other.advertiserType
                && ObjectUtils.equal(this.scribeInfo, other.scribeInfo) && this.pinnedTweetId == other.pinnedTweetId
                && ObjectUtils.equal(this.phone, other.phone) && this.isAnalyticsEnabled == other.isAnalyticsEnabled
                && ObjectUtils.equal(this.profileImageColors, other.profileImageColors)
                && ObjectUtils.equal(this.profileBannerColors, other.profileBannerColors)
                && this.translatorType == other.translatorType
                && (MapChecks.isEmpty(this.advertiserAccountServiceLevels)
                        && MapChecks.isEmpty(other.advertiserAccountServiceLevels)
                        || ObjectUtils.equal(this.advertiserAccountServiceLevels, other.advertiserAccountServiceLevels))
                && this.profileInterstitialType == other.profileInterstitialType
                && ObjectUtils.equal(this.withheldInfo, other.withheldInfo)
                && ObjectUtils.equal(this.userLabelData, other.userLabelData)
                && ObjectUtils.equal(this.areDmsMuted, other.areDmsMuted)
                && ObjectUtils.equal(this.tipJarSettings, other.tipJarSettings)
                && ObjectUtils.equal(this.superFollowEligible, other.superFollowEligible)
                && this.smartBlockingExpiration == other.smartBlockingExpiration
                && ObjectUtils.equal(this.professional, other.professional)
                && ObjectUtils.equal(this.isActiveCreator, other.isActiveCreator)
                && ObjectUtils.equal(this.hasNftAvatar, other.hasNftAvatar)
                && ObjectUtils.equal(this.superFollowersCount, other.superFollowersCount)
                && ObjectUtils.equal(this.isTrustedFriendsListMember, other.isTrustedFriendsListMember);
    }

    /**
     * Satisfies Identifiable with the id cached at construction.
     */
    @Override
    public long getId() {
        return this.userId;
    }

    /**
     * Returns null both when no label data was set and when the label data has no label.
     */
    public BadgeLabel getLabel() {
        UserLabelData userLabelData = this.userLabelData;
        return userLabelData == null ? null : userLabelData.label;
    }

    /**
     * Formats the cached id in decimal, so 42L gives "42".
     */
    public String getIdString() {
        return String.valueOf(this.userId);
    }

    /**
     * A failed instanceof check covers both null and other types; everything else is decided by
     * isSameAs.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof TwitterUser && isSameAs((TwitterUser) o);
    }

    /**
     * Returns null when no metadata was set, otherwise its key.
     */
    public String getMetadataValue() {
        ItemKey metadata = this.metadata;
        return metadata != null ? metadata.key : null;
    }

    public UserIdentifier getUserIdentifier() {
        return this.userIdentifier;
    }

    public String getUsername() {
        return this.username;
    }

    /**
     * Mixes fields in a fixed order with a multiplier of 31. Every field mixed in here is also
     * compared by isSameAs, and friendshipTime is compared but not hashed. Some long fields go
     * through hashLong, while others are cast to int, which keeps only the low 32 bits;
     * 0x100000005L and 5L add the same amount. advertiserType and translatorType are dereferenced
     * directly, so both must be non-null; the builder defaults them to NONE and the reader uses
     * deserializeNotNull.
     */
    @Override
    public int hashCode() {
        int result = ObjectUtils.hashCode(userIdentifier);
        result = result * 31 + ObjectUtils.hashCode(name);
        result = result * 31 + ObjectUtils.hashCode(profileImagePath);
        result = result * 31 + ObjectUtils.hashCode(profileHeaderPath);
        result = result * 31 + ObjectUtils.hashCode(profileDescription);
        result = result * 31 + ObjectUtils.hashCode(profileUrl);
        result = result * 31 + profileBgColor;
        result = result * 31 + profileLinkColor;
        result = result * 31 + ObjectUtils.hashCode(username);
        result = result * 31 + ObjectUtils.hashBoolean(suspended);
        result = result * 31 + ObjectUtils.hashBoolean(needsPhoneVerification);
        result = result * 31 + ObjectUtils.hashBoolean(hasCollections);
        result = result * 31 + ObjectUtils.hashBoolean(isProtected);
        result = result * 31 + ObjectUtils.hashBoolean(verified);
        result = result * 31 + ObjectUtils.hashBoolean(isTranslator);
        result = result * 31 + ObjectUtils.hashCode(location);
        result = result * 31 + ObjectUtils.hashCode(structuredLocation);
        result = result * 31 + ObjectUtils.hashCode(extendedProfile);
        result = result * 31 + ObjectUtils.hashBoolean(hasEmptyExtendedProfileBirthdate);
        result = result * 31 + followersCount;
        result = result * 31 + fastfollowersCount;
        result = result * 31 + friendsCount;
        result = result * 31 + ObjectUtils.hashLong(createdAt);
        result = result * 31 + statusesCount;
        result = result * 31 + mediaCount;
        result = result * 31 + ObjectUtils.hashBoolean(isGeoEnabled);
        result = result * 31 + friendship;
        result = result * 31 + favoritesCount;
        result = result * 31 + ObjectUtils.hashCode(promotedContent);
        result = result * 31 + ObjectUtils.hashCode(urlEntities);
        result = result * 31 + ObjectUtils.hashCode(metadata);
        result = result * 31 + (int) lastUpdated;
        result = result * 31 + advertiserType.hashCode();
        result = result * 31 + ObjectUtils.hashCode(scribeInfo);
        result = result * 31 + (int) pinnedTweetId;
        result = result * 31 + ObjectUtils.hashCode(phone);
        result = result * 31 + ObjectUtils.hashBoolean(isAnalyticsEnabled);
        result = result * 31 + translatorType.hashCode();
        result = result * 31 + ObjectUtils.hashList(advertiserAccountServiceLevels);
        result = result * 31 + profileInterstitialType;
        result = result * 31 + ObjectUtils.hashList(profileImageColors);
        result = result * 31 + ObjectUtils.hashList(profileBannerColors);
        result = result * 31 + ObjectUtils.hashCode(withheldInfo);
        result = result * 31 + ObjectUtils.hashCode(userLabelData);
        result = result * 31 + ObjectUtils.hashBoolean(areDmsMuted);
        result = result * 31 + ObjectUtils.hashCode(tipJarSettings);
        result = result * 31 + ObjectUtils.hashBoolean(superFollowEligible);
        result = result * 31 + (int) smartBlockingExpiration;
        result = result * 31 + ObjectUtils.hashCode(professional);
        result = result * 31 + ObjectUtils.hashCode(isActiveCreator);
        result = result * 31 + ObjectUtils.hashCode(hasNftAvatar);
        result = result * 31 + ObjectUtils.hashLong(superFollowersCount);
        return result * 31 + ObjectUtils.hashCode(isTrustedFriendsListMember);
    }

    /**
     * Returns the name unless it is null or empty, then the username, and "" when the username is
     * null too. After the constructor's fallback the name is empty only when the username is, so
     * the second branch mainly turns a null username into "".
     */
    public String getDisplayName() {
        if (StringUtilsKt.isNullOrEmpty(this.name)) {
            return Preconditions2.emptyIfNull(this.username);
        }
        return this.name;
    }

    /**
     * Checks the path rather than the URL, so the host does not matter; a URL whose path is
     * /sticky/default_profile_images/x.png gives true, and a null path gives false.
     */
    public boolean hasDefaultProfileImage() {
        String profileImagePath = this.profileImagePath;
        return profileImagePath != null && profileImagePath.startsWith("/sticky/default_profile_images/");
    }

    /**
     * Treats 0 and negative values as no creation time.
     */
    public boolean hasCreatedAt() {
        return this.createdAt > 0L;
    }

    /**
     * True whenever a Professional object was set, whether the builder or the reader set it.
     */
    public boolean hasProfessional() {
        return this.professional != null;
    }

    public boolean isProfessionalEnabled() {
        // A null professional counts as disabled; Professional holds no switch of its own, so any other
        // counts as enabled.
        return this.professional != null;
    }

    /**
     * Prints most fields, with strings in single quotes and other values through their own
     * toString; hasNftAvatar appears under the key hasNFTAvatar.
     */
    @Override
    public String toString() {
        return "TwitterUser{userId=" + userId + ", userIdentifier=" + userIdentifier + ", name='" + name
                + "', profileImageUrl='" + profileImageUrl + "', profileImagePath='" + profileImagePath
                + "', profileDescription=" + profileDescription + ", profileUrl='" + profileUrl
                + "', profileBgColor=" + profileBgColor + ", profileLinkColor=" + profileLinkColor + ", username='"
                + username + "', suspended=" + suspended + ", isProtected=" + isProtected + ", verified=" + verified
                + ", isTranslator=" + isTranslator + ", location='" + location + "', structuredLocation="
                + structuredLocation + ", hasEmptyExtendedProfileBirthdate=" + hasEmptyExtendedProfileBirthdate
                + ", extendedProfile=" + extendedProfile + ", fastfollowersCount=" + fastfollowersCount
                + ", friendsCount=" + friendsCount + ", statusesCount=" + statusesCount + ", mediaCount=" + mediaCount
                + ", isGeoEnabled=" + isGeoEnabled + ", friendshipTime=" + friendshipTime + ", favoritesCount="
                + favoritesCount + ", promotedContent=" + promotedContent + ", lastUpdated=" + lastUpdated
                + ", urlEntities=" + urlEntities + ", phone=" + phone + ", profileHeaderImageUrl='"
                + profileHeaderImageUrl + "', profileHeaderPath='" + profileHeaderPath + "', needsPhoneVerification="
                + needsPhoneVerification + ", hasCollections=" + hasCollections + ", flags=" + flags
                + ", advertiserType=" + advertiserType + ", pinnedTweetId=" + pinnedTweetId + ", isAnalyticsEnabled="
                + isAnalyticsEnabled + ", translatorType=" + translatorType + ", advertiserAccountServiceLevels="
                + advertiserAccountServiceLevels + ", profileInterstitialType=" + profileInterstitialType
                + ", followersCount=" + followersCount + ", createdAt=" + createdAt + ", metadata=" + metadata
                + ", friendship=" + friendship + ", scribeInfo=" + scribeInfo + ", profileImageColors="
                + profileImageColors + ", profileBannerColors=" + profileBannerColors + ", withheldInfo="
                + withheldInfo + ", userLabelData=" + userLabelData + ", areDmsMuted=" + areDmsMuted
                + ", tipJarSettings=" + tipJarSettings + ", superFollowEligible=" + superFollowEligible
                + ", smartBlockingExpiration=" + smartBlockingExpiration + ", professional=" + professional
                + ", isActiveCreator=" + isActiveCreator + ", hasNFTAvatar=" + hasNftAvatar
                + ", superFollowersCount=" + superFollowersCount + ", isTrustedFriendsListMember="
                + isTrustedFriendsListMember + "}";
    }

    /**
     * Passes 18 to the base serializer, which matches the highest version the reader tests
     * (version < 18), so data at version 18 takes every newest branch below.
     */
    private static class TwitterUserSerializer extends Serializer<TwitterUser, TwitterUserBuilder> {
        TwitterUserSerializer() {
            super(18);
        }

        /**
         * A fresh builder per read means any field the stored version does not carry keeps its
         * builder default, unless the reader sets an explicit default.
         */
        @Override
        protected TwitterUserBuilder createBuilder() {
            return new TwitterUserBuilder();
        }

        /**
         * Must consume values in exactly the order serializeObject writes them, since the input
         * has no field names. Each value gets a version check: data older than the version that
         * added a field gets a default, and retired values are read and dropped so the next read
         * stays aligned. A new field has to be appended at the end of both methods, with a version
         * bump and a version < N branch here.
         */
        @Override
        protected void deserializeToBuilder(Input input, TwitterUserBuilder builder, int version)
                throws IOException, ClassNotFoundException {
            // setUserId wraps the long in a UserIdentifier, and setProfileImageUrl also derives
            // profileImagePath, which the stored path read a few steps later then replaces.
            builder.setUserId(input.readLong()).setName(input.readString()).setUsername(input.readString())
                    .setProfileImageUrl(input.readString()).setProfileHeaderImageUrl(input.readString());
            // Before version 1 the profile description text and its entities were stored separately.
            String descriptionText = version < 1 ? input.readString() : null;
            // The structured location is read through the same optional serializer the writer
            // uses, so the wrapper state comes back as it was written.
            builder.setFollowersCount(input.readInt()).setProfileUrl(input.readString())
                    .setProfileBgColor(input.readInt()).setProfileLinkColor(input.readInt())
                    .setIsProtected(input.readBoolean()).setVerified(input.readBoolean())
                    .setLocation(input.readString())
                    .setStructuredLocation(CollectionSerializers
                            .optionalSerializer(StructuredLocation.SERIALIZER).deserialize(input))
                    .setFriendsCount(input.readInt()).setCreatedAt(input.readLong())
                    .setStatusesCount(input.readInt()).setMediaCount(input.readInt())
                    .setIsGeoEnabled(input.readBoolean()).setFriendship(input.readInt())
                    .setFriendshipTime(input.readLong()).setLastUpdated(input.readLong())
                    .setFavoritesCount(input.readInt())
                    .setPromotedContent(PromotedTweetInfo.SERIALIZER.deserialize(input));
            // In version 0 data the description entities sit between the promoted content and the
            // URL entities; they are held here and joined with the text once the newer fields have
            // been read.
            EntityMetadata descriptionEntities = version < 1 ? EntityMetadata.SERIALIZER.deserialize(input) : null;
            // setProfileImagePath and setProfileHeaderPath replace the paths derived from the URLs
            // read earlier, so the stored paths win even when they differ from the URLs.
            builder.setUrlEntities(EntityMetadata.SERIALIZER.deserialize(input))
                    .setProfileImagePath(input.readString()).setProfileHeaderPath(input.readString());
            // Data older than version 6 holds one extra boolean here, which is read only to move
            // past it.
            if (version < 6) {
                input.readBoolean();
            }
            // advertiserType and translatorType use deserializeNotNull, which keeps the non-null
            // values hashCode relies on.
            builder.setIsTranslator(input.readBoolean()).setNeedsPhoneVerification(input.readBoolean())
                    .setHasCollections(input.readBoolean()).setFlags(input.readInt())
                    .setFastfollowersCount(input.readInt())
                    .setExtendedProfile(RelationshipState.SERIALIZER.deserialize(input))
                    .setHasEmptyExtendedProfileBirthdate(input.readBoolean())
                    .setAdvertiserType(DisplayTypeSerializer.enumSerializer(AdvertiserType.class)
                            .deserializeNotNull(input))
                    .setScribeInfo(ClientEventInfo.SERIALIZER.deserialize(input))
                    .setPinnedTweetId(input.readLong())
                    .setPhone(UserPhone.SERIALIZER.deserialize(input));
            // Data older than version 4 holds one value before the analytics flag and one string
            // after it; both are read and dropped.
            if (version < 4) {
                input.skip();
            }
            builder.setIsAnalyticsEnabled(input.readBoolean());
            if (version < 4) {
                input.readString();
            }
            builder.setTranslatorType(DisplayTypeSerializer.enumSerializer(BadgeType.class)
                            .deserializeNotNull(input))
                    .setAdvertiserAccountServiceLevels(AccountServiceLevel.LIST_SERIALIZER.deserialize(input));
            // From version 1 on, the whole description map follows the interstitial type; version
            // 0 data had its text and entities earlier.
            builder.setProfileInterstitialType(input.readInt());
            // For version 0 the description is rebuilt from the text read near the start and the
            // entities read after the promoted content. Either way setProfileDescription turns the
            // text "null" into null, and the constructor then uses AttributeMap.EMPTY.
            if (version < 1) {
                builder.setProfileDescription(new AttributeMap(descriptionText, descriptionEntities));
            } else {
                builder.setProfileDescription(input.readObject(AttributeMap.SERIALIZER));
            }
            // Before version 5 both color lists were stored as bare lists and are read with
            // readList; from version 5 they are wrapped objects, matching the writer's writeObject
            // with a list serializer. A null result becomes an empty list in the setter.
            builder.setProfileImageColors(version < 5
                            ? CollectionSerializers.readList(input, ProfileImageColor.SERIALIZER)
                            : input.readObject(CollectionSerializers.listSerializer(ProfileImageColor.SERIALIZER)))
                    .setProfileBannerColors(version < 5
                            ? CollectionSerializers.readList(input, ProfileImageColor.SERIALIZER)
                            : input.readObject(CollectionSerializers.listSerializer(ProfileImageColor.SERIALIZER)));
            // Data older than version 7 holds one more boolean here, read and dropped.
            if (version < 7) {
                input.readBoolean();
            }
            // The withheld info is the last value every version shares; what follows depends on
            // the peeks below and on the version.
            builder.setWithheldInfo(ChoiceValue.SERIALIZER.deserialize(input));
            // Values of retired fields are skipped by the type of the next stored value.
            if (input.peekFieldType() == 16) {
                input.readNotNullString();
            }
            // Each peek reads a value only when the next stored type code matches, so data that
            // lacks that retired value is left untouched for the next read.
            if (input.peekFieldType() == 9) {
                input.skip();
            }
            if (input.peekFieldType() == 3) {
                input.readLong();
            }
            // Each field from here on was added at one version. Older data gets a fixed default
            // that matches the builder default or the setter's null mapping: false, null, -1, 0 or
            // NORMAL. Example: version 12 data reads the DM, tip jar, eligibility and expiration
            // values, then takes null professional, null NFT flag, 0 super followers, NORMAL type
            // and null trusted-friends flag.
            if (version < 9) {
                builder.setAreDmsMuted(false);
            } else {
                builder.setAreDmsMuted(input.readBoolean());
            }
            if (version < 10) {
                builder.setTipJarSettings(null);
            } else {
                builder.setTipJarSettings(input.readObject(TipJarSettings.SERIALIZER));
            }
            if (version < 11) {
                builder.setSuperFollowEligible(false);
            } else {
                builder.setSuperFollowEligible(input.readBoolean());
            }
            if (version < 12) {
                // -1 is the same marker setSmartBlockingExpiration uses for null; the readLong
                // result in the other branch is boxed to fit the Long parameter.
                builder.setSmartBlockingExpiration(-1L);
            } else {
                builder.setSmartBlockingExpiration(input.readLong());
            }
            if (version < 13) {
                builder.setProfessional(null);
            } else {
                builder.setProfessional(Professional.SERIALIZER.deserialize(input));
            }
            // Versions 13, 15 and later are read in sequence here; the version 14 field is handled
            // last because the writer puts it last.
            if (version < 15) {
                builder.setHasNftAvatar(null);
            } else {
                builder.setHasNftAvatar(DisplayTypeSerializer.BOOLEAN.deserialize(input));
            }
            if (version < 16) {
                builder.setSuperFollowersCount(0);
            } else {
                builder.setSuperFollowersCount(input.readInt());
            }
            if (version < 17) {
                builder.setUserType(StyleType.NORMAL);
            } else {
                builder.setUserType(input.readObject(StyleType.serializer));
            }
            if (version < 18) {
                builder.setIsTrustedFriendsListMember(null);
            } else {
                builder.setIsTrustedFriendsListMember(input.readObject(DisplayTypeSerializer.BOOLEAN));
            }
            // Data older than version 14 gets Boolean.FALSE rather than null. Newer data carries
            // the value only when the writer had a non-null one, so the reader peeks at the type
            // and leaves the builder's null when it does not match. Example: a user written with a
            // null value ends after the trusted-friends flag, the peek fails and the field stays
            // null.
            if (version < 14) {
                builder.setIsActiveCreator(Boolean.FALSE);
            } else if (input.peekFieldType() == 6) {
                builder.setIsActiveCreator(input.readBoolean());
            }
        }

        /**
         * Writes every value in the current version's order, the same sequence the reader follows
         * for version 18. userLabelData, metadata, translatorFlag, restrictedUntil and
         * shouldNotOpenInApp are not written, so a user read back holds builder defaults for them.
         */
        @Override
        protected void serializeObject(Output output, TwitterUser user) throws IOException {
            output.writeLong(user.userIdentifier.getId()).writeString(user.name).writeString(user.username)
                    .writeString(user.profileImageUrl).writeString(user.profileHeaderImageUrl)
                    .writeInt(user.followersCount).writeString(user.profileUrl).writeInt(user.profileBgColor)
                    .writeInt(user.profileLinkColor).writeBoolean(user.isProtected).writeBoolean(user.verified)
                    .writeString(user.location)
                    .writeObject(user.structuredLocation,
                            CollectionSerializers.optionalSerializer(StructuredLocation.SERIALIZER))
                    .writeInt(user.friendsCount).writeLong(user.createdAt).writeInt(user.statusesCount)
                    .writeInt(user.mediaCount).writeBoolean(user.isGeoEnabled).writeInt(user.friendship)
                    .writeLong(user.friendshipTime).writeLong(user.lastUpdated).writeInt(user.favoritesCount)
                    .writeObject(user.promotedContent, PromotedTweetInfo.SERIALIZER)
                    .writeObject(user.urlEntities, EntityMetadata.SERIALIZER).writeString(user.profileImagePath)
                    .writeString(user.profileHeaderPath).writeBoolean(user.isTranslator)
                    .writeBoolean(user.needsPhoneVerification).writeBoolean(user.hasCollections)
                    .writeInt(user.flags).writeInt(user.fastfollowersCount)
                    .writeObject(user.extendedProfile, RelationshipState.SERIALIZER)
                    .writeBoolean(user.hasEmptyExtendedProfileBirthdate)
                    .writeObject(user.advertiserType, DisplayTypeSerializer.enumSerializer(AdvertiserType.class))
                    .writeObject(user.scribeInfo, ClientEventInfo.SERIALIZER).writeLong(user.pinnedTweetId)
                    .writeObject(user.phone, UserPhone.SERIALIZER).writeBoolean(user.isAnalyticsEnabled)
                    .writeObject(user.translatorType, DisplayTypeSerializer.enumSerializer(BadgeType.class))
                    .writeObject(user.advertiserAccountServiceLevels, AccountServiceLevel.LIST_SERIALIZER)
                    .writeInt(user.profileInterstitialType)
                    .writeObject(user.profileDescription, AttributeMap.SERIALIZER)
                    .writeObject(user.profileImageColors,
                            CollectionSerializers.listSerializer(ProfileImageColor.SERIALIZER))
                    .writeObject(user.profileBannerColors,
                            CollectionSerializers.listSerializer(ProfileImageColor.SERIALIZER))
                    .writeObject(user.withheldInfo, ChoiceValue.SERIALIZER).writeBoolean(user.areDmsMuted)
                    .writeObject(user.tipJarSettings, TipJarSettings.SERIALIZER)
                    .writeBoolean(user.superFollowEligible).writeLong(user.smartBlockingExpiration)
                    .writeObject(user.professional, Professional.SERIALIZER)
                    .writeObject(user.hasNftAvatar, DisplayTypeSerializer.BOOLEAN).writeInt(user.superFollowersCount)
                    .writeObject(user.userType, StyleType.serializer)
                    .writeObject(user.isTrustedFriendsListMember, DisplayTypeSerializer.BOOLEAN);
            // The trailing value is written only when present; the reader's type peek depends on
            // this being the final value.
            Boolean isActiveCreator = user.isActiveCreator;
            if (isActiveCreator != null) {
                output.writeBoolean(isActiveCreator);
            }
        }
    }

    /**
     * Used only to build EMPTY; it adds nothing to the base, so EMPTY gets the base class
     * defaults.
     */
    public static final class PlaceholderBuilder extends BaseTwitterUserBuilder {}

    /**
     * The builder callers and the serializer use; it fixes B to itself so the chained setters
     * return TwitterUserBuilder.
     */
    public static final class TwitterUserBuilder extends BaseTwitterUserBuilder<TwitterUserBuilder> {
        public TwitterUserBuilder() {}

        /**
         * Copies the built user's values straight into the fields, bypassing the setters, so
         * normalized values stay as they are. Example: a user built with an empty name and
         * username "user123" has name "user123", and a copy keeps that name even if setUsername is
         * called later. Both URL and path fields are copied, so the path is not derived from the
         * URL again.
         */
        public TwitterUserBuilder(TwitterUser user) {
            userIdentifier = user.userIdentifier;
            name = user.name;
            profileImageUrl = user.profileImageUrl;
            profileImagePath = user.profileImagePath;
            profileDescription = user.profileDescription;
            profileUrl = user.profileUrl;
            profileBgColor = user.profileBgColor;
            profileLinkColor = user.profileLinkColor;
            username = user.username;
            suspended = user.suspended;
            isProtected = user.isProtected;
            verified = user.verified;
            isTranslator = user.isTranslator;
            location = user.location;
            structuredLocation = user.structuredLocation;
            hasEmptyExtendedProfileBirthdate = user.hasEmptyExtendedProfileBirthdate;
            extendedProfile = user.extendedProfile;
            followersCount = user.followersCount;
            fastfollowersCount = user.fastfollowersCount;
            friendsCount = user.friendsCount;
            createdAt = user.createdAt;
            statusesCount = user.statusesCount;
            mediaCount = user.mediaCount;
            isGeoEnabled = user.isGeoEnabled;
            friendshipTime = user.friendshipTime;
            favoritesCount = user.favoritesCount;
            promotedContent = user.promotedContent;
            lastUpdated = user.lastUpdated;
            urlEntities = user.urlEntities;
            metadata = user.metadata;
            profileHeaderImageUrl = user.profileHeaderImageUrl;
            profileHeaderPath = user.profileHeaderPath;
            friendship = user.friendship;
            needsPhoneVerification = user.needsPhoneVerification;
            hasCollections = user.hasCollections;
            flags = user.flags;
            advertiserType = user.advertiserType;
            scribeInfo = user.scribeInfo;
            pinnedTweetId = user.pinnedTweetId;
            phone = user.phone;
            isAnalyticsEnabled = user.isAnalyticsEnabled;
            translatorType = user.translatorType;
            advertiserAccountServiceLevels = user.advertiserAccountServiceLevels;
            profileInterstitialType = user.profileInterstitialType;
            profileImageColors = user.profileImageColors;
            profileBannerColors = user.profileBannerColors;
            withheldInfo = user.withheldInfo;
            areDmsMuted = user.areDmsMuted;
            tipJarSettings = user.tipJarSettings;
            superFollowEligible = user.superFollowEligible;
            smartBlockingExpiration = user.smartBlockingExpiration;
            professional = user.professional;
            isActiveCreator = user.isActiveCreator;
            userLabelData = user.userLabelData;
            hasNftAvatar = user.hasNftAvatar;
            superFollowersCount = user.superFollowersCount;
            userType = user.userType;
            isTrustedFriendsListMember = user.isTrustedFriendsListMember;
            restrictedUntil = user.restrictedUntil;
            shouldNotOpenInApp = user.shouldNotOpenInApp;
        }

        /**
         * Valid only when the identifier reports a regular user; what counts as regular is decided
         * by UserIdentifier.
         */
        @Override
        public boolean isValid() {
            return userIdentifier.isRegularUser();
        }
    }

    /**
     * Holds the fields as package-private state that the TwitterUser constructor and the copy
     * constructor read directly. B is the concrete builder type, and each setter returns this cast
     * to B, so chains keep the subclass type. The setters for location, profile URL and
     * description treat the literal text "null" as absent, and the URL setters also derive the
     * matching path.
     */
    public abstract static class BaseTwitterUserBuilder<B extends BaseTwitterUserBuilder>
            extends ObjectBuilder<TwitterUser> {
        int favoritesCount;
        PromotedTweetInfo promotedContent;
        long lastUpdated;
        EntityMetadata urlEntities;
        ItemKey metadata;
        String profileHeaderImageUrl;
        String profileHeaderPath;
        boolean needsPhoneVerification;
        boolean hasCollections;
        int flags;
        ClientEventInfo scribeInfo;
        UserPhone phone;
        boolean isAnalyticsEnabled;
        ChoiceValue withheldInfo;
        UserLabelData userLabelData;
        boolean areDmsMuted;
        TipJarSettings tipJarSettings;
        boolean superFollowEligible;
        String name;
        Professional professional;
        String profileImageUrl;
        Boolean isActiveCreator;
        String profileImagePath;
        Boolean hasNftAvatar;
        AttributeMap profileDescription;
        int superFollowersCount;
        String profileUrl;
        int profileBgColor;
        Boolean isTrustedFriendsListMember;
        long restrictedUntil;
        Boolean shouldNotOpenInApp;
        int profileLinkColor;
        String username;
        boolean suspended;
        boolean isProtected;
        boolean verified;
        boolean isTranslator;
        Boolean translatorFlag;
        String location;
        NullableOptional<StructuredLocation> structuredLocation;
        boolean hasEmptyExtendedProfileBirthdate;
        RelationshipState extendedProfile;
        int followersCount;
        int fastfollowersCount;
        int friendsCount;
        long createdAt;
        int statusesCount;
        boolean isGeoEnabled;
        long friendshipTime;
        /**
         * The fields from here on have non-zero defaults, which reach EMPTY, hand-built users that
         * never set them, and values the reader leaves alone.
         */
        UserIdentifier userIdentifier = UserIdentifier.LOGGED_OUT;
        int mediaCount = -1;
        /**
         * setFollowing and setFollowedBy start from this value unless setFriendship replaced it
         * first.
         */
        int friendship = 128;
        AdvertiserType advertiserType = AdvertiserType.NONE;
        long pinnedTweetId = -1L;
        BadgeType translatorType = BadgeType.NONE;
        List<AccountServiceLevel> advertiserAccountServiceLevels = ActionList.emptyList();
        int profileInterstitialType = 0;
        List<ProfileImageColor> profileImageColors = ActionList.emptyList();
        List<ProfileImageColor> profileBannerColors = ActionList.emptyList();
        long smartBlockingExpiration = -1L;
        StyleType userType = StyleType.NORMAL;

        public B setFriendsCount(int friendsCount) {
            this.friendsCount = friendsCount;
            return (B) ObjectUtils.cast(this);
        }

        public B setUrlEntities(EntityMetadata urlEntities) {
            this.urlEntities = urlEntities;
            return (B) ObjectUtils.cast(this);
        }

        /**
         * Sets only the identifier, through UserIdentifier.fromId; the constructor later reads the
         * numeric userId back from it.
         */
        public B setUserId(long userId) {
            return setUserIdentifier(UserIdentifier.fromId(userId));
        }

        public B setFriendship(int friendship) {
            this.friendship = friendship;
            return (B) ObjectUtils.cast(this);
        }

        public B setUserIdentifier(UserIdentifier userIdentifier) {
            this.userIdentifier = userIdentifier;
            return (B) ObjectUtils.cast(this);
        }

        public B setFriendshipTime(long friendshipTime) {
            this.friendshipTime = friendshipTime;
            return (B) ObjectUtils.cast(this);
        }

        public B setUserLabelData(UserLabelData userLabelData) {
            this.userLabelData = userLabelData;
            return (B) ObjectUtils.cast(this);
        }

        public B setHasCollections(boolean hasCollections) {
            this.hasCollections = hasCollections;
            return (B) ObjectUtils.cast(this);
        }

        public B setUserType(StyleType userType) {
            this.userType = userType;
            return (B) ObjectUtils.cast(this);
        }

        public B setHasEmptyExtendedProfileBirthdate(boolean hasEmptyExtendedProfileBirthdate) {
            this.hasEmptyExtendedProfileBirthdate = hasEmptyExtendedProfileBirthdate;
            return (B) ObjectUtils.cast(this);
        }

        public B setUsername(String username) {
            this.username = username;
            return (B) ObjectUtils.cast(this);
        }

        public B setHasNftAvatar(Boolean hasNftAvatar) {
            this.hasNftAvatar = hasNftAvatar;
            return (B) ObjectUtils.cast(this);
        }

        public B setIsActiveCreator(Boolean isActiveCreator) {
            this.isActiveCreator = isActiveCreator;
            return (B) ObjectUtils.cast(this);
        }

        public B setVerified(boolean verified) {
            this.verified = verified;
            return (B) ObjectUtils.cast(this);
        }

        public B setIsAnalyticsEnabled(boolean isAnalyticsEnabled) {
            this.isAnalyticsEnabled = isAnalyticsEnabled;
            return (B) ObjectUtils.cast(this);
        }

        public B setWithheldInfo(ChoiceValue withheldInfo) {
            this.withheldInfo = withheldInfo;
            return (B) ObjectUtils.cast(this);
        }

        public B setIsGeoEnabled(boolean isGeoEnabled) {
            this.isGeoEnabled = isGeoEnabled;
            return (B) ObjectUtils.cast(this);
        }

        public B setTranslatorFlag(Boolean translatorFlag) {
            this.translatorFlag = translatorFlag;
            return (B) ObjectUtils.cast(this);
        }

        public B setIsTranslator(boolean isTranslator) {
            this.isTranslator = isTranslator;
            return (B) ObjectUtils.cast(this);
        }

        public B setIsTrustedFriendsListMember(Boolean isTrustedFriendsListMember) {
            this.isTrustedFriendsListMember = isTrustedFriendsListMember;
            return (B) ObjectUtils.cast(this);
        }

        public B setLastUpdated(long lastUpdated) {
            this.lastUpdated = lastUpdated;
            return (B) ObjectUtils.cast(this);
        }

        /**
         * Maps null and the literal text "null" to null, so "null" becomes null while "Paris" is
         * kept.
         */
        public B setLocation(String location) {
            this.location = location == null || location.equals("null") ? null : location;
            return (B) ObjectUtils.cast(this);
        }

        public B setMediaCount(int mediaCount) {
            this.mediaCount = mediaCount;
            return (B) ObjectUtils.cast(this);
        }

        public B setName(String name) {
            this.name = name;
            return (B) ObjectUtils.cast(this);
        }

        public B setNeedsPhoneVerification(boolean needsPhoneVerification) {
            this.needsPhoneVerification = needsPhoneVerification;
            return (B) ObjectUtils.cast(this);
        }

        /**
         * Rewrites flags from its current value through FlagBits.withOptionalFlag, so calling
         * setFlags afterwards discards this change.
         */
        public B updateFlags(Boolean value) {
            flags = FlagBits.withOptionalFlag(flags, value);
            return (B) ObjectUtils.cast(this);
        }

        public B setPhone(UserPhone phone) {
            this.phone = phone;
            return (B) ObjectUtils.cast(this);
        }

        public B setPinnedTweetId(long pinnedTweetId) {
            this.pinnedTweetId = pinnedTweetId;
            return (B) ObjectUtils.cast(this);
        }

        public B setProfessional(Professional professional) {
            this.professional = professional;
            return (B) ObjectUtils.cast(this);
        }

        /**
         * A null list becomes ActionList.emptyList(), keeping the field non-null.
         */
        public B setProfileBannerColors(List<ProfileImageColor> list) {
            profileBannerColors = list == null ? ActionList.emptyList() : list;
            return (B) ObjectUtils.cast(this);
        }

        public B setProfileBgColor(int profileBgColor) {
            this.profileBgColor = profileBgColor;
            return (B) ObjectUtils.cast(this);
        }

        /**
         * Maps null, and a description whose text equals "null", to null; the constructor then
         * puts AttributeMap.EMPTY in its place. getText() must not return null here, because
         * equals is called on its result.
         */
        public B setProfileDescription(AttributeMap description) {
            profileDescription = description == null || description.getText().equals("null") ? null : description;
            return (B) ObjectUtils.cast(this);
        }

        /**
         * Sets the URL and derives the header path from it with Uri.parse(url).getPath(); a URL
         * whose path part is /a/b.jpg yields "/a/b.jpg", and a null URL clears the path. A later
         * setProfileHeaderPath call overrides the derived path, which the reader relies on.
         */
        public B setProfileHeaderImageUrl(String url) {
            profileHeaderImageUrl = url;
            profileHeaderPath = url != null ? Uri.parse(url).getPath() : null;
            return (B) ObjectUtils.cast(this);
        }

        public B setProfileHeaderPath(String path) {
            profileHeaderPath = path;
            return (B) ObjectUtils.cast(this);
        }

        public B setProfileImageColors(List<ProfileImageColor> list) {
            profileImageColors = list == null ? ActionList.emptyList() : list;
            return (B) ObjectUtils.cast(this);
        }

        public B setProfileImagePath(String path) {
            profileImagePath = path;
            return (B) ObjectUtils.cast(this);
        }

        /**
         * Sets the URL and the derived image path in the same way as the header setter, so
         * hasDefaultProfileImage sees the path even when only the URL was given.
         */
        public B setProfileImageUrl(String url) {
            profileImageUrl = url;
            profileImagePath = url != null ? Uri.parse(url).getPath() : null;
            return (B) ObjectUtils.cast(this);
        }

        public B setProfileInterstitialType(int type) {
            profileInterstitialType = type;
            return (B) ObjectUtils.cast(this);
        }

        public B setProfileLinkColor(int profileLinkColor) {
            this.profileLinkColor = profileLinkColor;
            return (B) ObjectUtils.cast(this);
        }

        /**
         * Maps null and the literal text "null" to null.
         */
        public B setProfileUrl(String url) {
            profileUrl = url == null || "null".equals(url) ? null : url;
            return (B) ObjectUtils.cast(this);
        }

        /**
         * The only route to the private TwitterUser constructor, so every user passes the
         * constructor's normalization.
         */
        @Override
        protected TwitterUser createInstance() {
            return new TwitterUser(this);
        }

        public B setPromotedContent(PromotedTweetInfo promotedContent) {
            this.promotedContent = promotedContent;
            return (B) ObjectUtils.cast(this);
        }

        /**
         * Lets callers read the flags before building, for example to inspect them after
         * updateFlags.
         */
        public int getFlags() {
            return flags;
        }

        public B setIsProtected(boolean isProtected) {
            this.isProtected = isProtected;
            return (B) ObjectUtils.cast(this);
        }

        /**
         * Exposes the friendship value as it stands after setFriendship, setFollowing or
         * setFollowedBy, in whatever order they ran.
         */
        public int getFriendship() {
            return friendship;
        }

        public UserIdentifier getUserIdentifier() {
            return userIdentifier;
        }

        public B setScribeInfo(ClientEventInfo scribeInfo) {
            this.scribeInfo = scribeInfo;
            return (B) ObjectUtils.cast(this);
        }

        public boolean isProtected() {
            return isProtected;
        }

        /**
         * Updates friendship from its current value through FriendshipUtils, so the result depends
         * on earlier calls, and a later setFriendship replaces it.
         */
        public B setFollowing(Boolean value) {
            friendship = FriendshipUtils.applyFollowing(friendship, value);
            return (B) ObjectUtils.cast(this);
        }

        /**
         * Stores the list as given, null included; the constructor turns null into an empty list.
         */
        public B setAdvertiserAccountServiceLevels(List<AccountServiceLevel> list) {
            advertiserAccountServiceLevels = list;
            return (B) ObjectUtils.cast(this);
        }

        /**
         * Takes a boxed value so callers can pass null, which is stored as -1, the same marker
         * used for data older than version 12.
         */
        public B setSmartBlockingExpiration(Long expiration) {
            smartBlockingExpiration = expiration != null ? expiration.longValue() : -1L;
            return (B) ObjectUtils.cast(this);
        }

        public B setAdvertiserType(AdvertiserType advertiserType) {
            this.advertiserType = advertiserType;
            return (B) ObjectUtils.cast(this);
        }

        /**
         * Like setFollowing, this combines with the current friendship value rather than replacing
         * it.
         */
        public B setFollowedBy(Boolean value) {
            friendship = FriendshipUtils.applyFollowedBy(friendship, value);
            return (B) ObjectUtils.cast(this);
        }

        public B setStatusesCount(int statusesCount) {
            this.statusesCount = statusesCount;
            return (B) ObjectUtils.cast(this);
        }

        public B setAreDmsMuted(boolean areDmsMuted) {
            this.areDmsMuted = areDmsMuted;
            return (B) ObjectUtils.cast(this);
        }

        /**
         * Stores the wrapper as given; a null wrapper is kept as null in the built user.
         */
        public B setStructuredLocation(NullableOptional<StructuredLocation> structuredLocation) {
            this.structuredLocation = structuredLocation;
            return (B) ObjectUtils.cast(this);
        }

        public B setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
            return (B) ObjectUtils.cast(this);
        }

        public B setExtendedProfile(RelationshipState extendedProfile) {
            this.extendedProfile = extendedProfile;
            return (B) ObjectUtils.cast(this);
        }

        public B setSuperFollowEligible(boolean superFollowEligible) {
            this.superFollowEligible = superFollowEligible;
            return (B) ObjectUtils.cast(this);
        }

        public B setFastfollowersCount(int fastfollowersCount) {
            this.fastfollowersCount = fastfollowersCount;
            return (B) ObjectUtils.cast(this);
        }

        public B setSuperFollowersCount(int superFollowersCount) {
            this.superFollowersCount = superFollowersCount;
            return (B) ObjectUtils.cast(this);
        }

        public B setFavoritesCount(int favoritesCount) {
            this.favoritesCount = favoritesCount;
            return (B) ObjectUtils.cast(this);
        }

        public B setSuspended(boolean suspended) {
            this.suspended = suspended;
            return (B) ObjectUtils.cast(this);
        }

        public B setFlags(int flags) {
            this.flags = flags;
            return (B) ObjectUtils.cast(this);
        }

        public B setTipJarSettings(TipJarSettings tipJarSettings) {
            this.tipJarSettings = tipJarSettings;
            return (B) ObjectUtils.cast(this);
        }

        public B setFollowersCount(int followersCount) {
            this.followersCount = followersCount;
            return (B) ObjectUtils.cast(this);
        }

        public B setTranslatorType(BadgeType translatorType) {
            this.translatorType = translatorType;
            return (B) ObjectUtils.cast(this);
        }
    }
}
