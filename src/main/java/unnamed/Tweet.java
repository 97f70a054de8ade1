/*
 * Tweet model built either through Builder or from a Parcel, and written back out with
 * writeToParcel. Builder.validate ORs in flag bits derived from entities, sort index and media,
 * and supplies default permissions. The private constructor then defaults language to "und",
 * entities to an empty map, and derives displayRange when none was given. Parcel reads and writes
 * are positional, so both sides must keep the same field order. Identity rests on the tweet id
 * alone: equals, hashCode and isSameTweet ignore every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Tweet implements Parcelable, Identifiable {

    /**
     * createFromParcel delegates to the Parcel constructor, so that constructor's read order is
     * the format contract.
     */
    public static final Creator<Tweet> CREATOR = new Creator<Tweet>() {
        @Override
        public Tweet createFromParcel(Parcel in) {
            return new Tweet(in);
        }

        @Override
        public Tweet[] newArray(int size) {
            return new Tweet[size];
        }
    };

    /**
     * Private, so it is reached only through getId, getEffectiveId and isSameTweet; it alone
     * decides equality and hash.
     */
    private final long tweetId;

    public final CachedUser user;
    public final long createdAt;
    public final long updatedAt;
    public final long expiresAt;
    public final String text;
    /**
     * favorited, flagged, the counts, level, previewable, permissions and sensitive are non-final
     * and can change after construction without affecting equality.
     */
    public boolean favorited;
    public boolean flagged;
    public int replyCount;
    public int quoteCount;
    public int level;
    public final long lastModified;
    public int count;
    public final String language;
    public final String source;

    public final WithheldInfo withheldInfo;
    public final VisibilityInfo visibility;
    public boolean previewable;
    public final CardContext cardContext;
    public final ContributorInfo contributorInfo;
    public final ConversationControl imageInfo;
    public final ButtonEntity promotedContent;
    public final Collaborators attribution;
    public final boolean quoteAllowed;
    public final String courtesyText;
    public final String subtext;
    public final Community2 quoteInfo;
    public final AttributeMap entities;
    public final AttributeMap displayRange;
    public final QuotedStatus quote;
    public final CardData3 media;
    public final PlaceInfo placeInfo;
    public final String shortUrl;

    public final long inReplyToId;
    public final long lastEdited;
    public final String note;
    public final String replySettings;
    /**
     * Holds the built form of the builder's nested RetweetedStatus.Builder; getEffectiveId(true)
     * reads its statusId.
     */
    private final RetweetedStatus retweetedStatus;
    public final String quoteText;
    public final long sortIndex;

    public final String replyToName;
    /**
     * Bit set: setHidden writes 64, setSafeSearch 262144 and setPinned 1048576, and validate ORs
     * in 16, 8192 and bits from TweetFlags.
     */
    public final int flags;
    public Permissions permissions;
    public boolean sensitive;
    public final UnmentionInfo rankInfo;
    public final ChoiceValue scheduleInfo;
    public final TweetQuickPromoteEligibility suggestion;
    public final String communityNote;
    public final String filterLevel;
    public final AnalyticsData analytics;
    public final long stamp;
    public final boolean trimmed;

    /**
     * Copies builder state field for field. The only departures from a plain copy are the
     * language, entities and displayRange defaults and building the nested retweet.
     */
    private Tweet(Builder builder) {
        tweetId = builder.tweetId;
        user = builder.user;
        createdAt = builder.createdAt;
        updatedAt = builder.updatedAt;
        expiresAt = builder.expiresAt;
        text = builder.text;
        favorited = builder.favorited;
        flagged = builder.flagged;
        replyCount = builder.replyCount;
        quoteCount = builder.quoteCount;
        level = builder.level;
        lastModified = builder.lastModified;
        count = builder.count;
        // A null language becomes "und" here, but the Parcel constructor applies no such default,
        // so a null written to a parcel reads back as null.
        language = Preconditions2.defaultIfNull(builder.language, "und");
        source = builder.source;
        flags = builder.flags;
        placeInfo = builder.placeInfo;
        quote = builder.quote;
        sortIndex = builder.sortIndex;
        promotedContent = builder.promotedContent;
        media = builder.media;
        analytics = builder.analytics;
        inReplyToId = builder.inReplyToId;
        entities = Preconditions2.defaultIfNull(builder.entities, AttributeMap.EMPTY);
        // Derived from entities after the empty-map default, so deriveDisplayRange never sees a
        // null builder value.
        displayRange = (builder.displayRange != null) ? builder.displayRange :
                AttributeMaps.deriveDisplayRange(entities);
        lastEdited = builder.lastEdited;
        scheduleInfo = builder.scheduleInfo;
        note = builder.note;
        // The nested builder is built here, so the tweet keeps a finished RetweetedStatus rather
        // than a builder that could still change.
        retweetedStatus = (builder.retweetedStatus != null) ? builder.retweetedStatus.build2() : null;
        sensitive = builder.sensitive;
        withheldInfo = builder.withheldInfo;
        quoteText = builder.quoteText;
        shortUrl = builder.shortUrl;
        imageInfo = builder.imageInfo;
        cardContext = builder.cardContext;
        trimmed = builder.trimmed;
        visibility = builder.visibility;
        contributorInfo = builder.contributorInfo;
        replySettings = builder.replySettings;
        filterLevel = builder.filterLevel;
        permissions = builder.permissions;
        replyToName = builder.replyToName;
        communityNote = builder.communityNote;
        stamp = builder.stamp;
        quoteInfo = builder.quoteInfo;
        rankInfo = builder.rankInfo;
        suggestion = builder.suggestion;
        previewable = builder.previewable;
        attribution = builder.attribution;
        quoteAllowed = builder.quoteAllowed;
        courtesyText = builder.courtesyText;
        subtext = builder.subtext;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
     * field on one side only shifts every later read.
     */
    public Tweet(Parcel in) {
        tweetId = in.readLong();
        user = IntentExtras.readSerializable(in, CachedUser.serializer);
        createdAt = in.readLong();
        updatedAt = in.readLong();
        expiresAt = in.readLong();
        text = in.readString();
        // Booleans travel as ints; only 1 reads as true, so any other stored value is false.
        favorited = in.readInt() == 1;
        flagged = in.readInt() == 1;
        replyCount = in.readInt();
        quoteCount = in.readInt();
        level = in.readInt();
        lastModified = in.readLong();
        count = in.readInt();
        language = in.readString();
        source = in.readString();
        flags = in.readInt();
        placeInfo = IntentExtras.readSerializable(in, PlaceInfo.SERIALIZER);
        quote = IntentExtras.readSerializable(in, QuotedStatus.SERIALIZER);
        sortIndex = in.readLong();
        promotedContent = IntentExtras.readSerializable(in, ButtonEntity.SERIALIZER);
        media = IntentExtras.readSerializable(in, CardData3.SERIALIZER);
        analytics = IntentExtras.readSerializable(in, AnalyticsData.SERIALIZER);
        inReplyToId = in.readLong();
        entities = IntentExtras.readSerializable(in, AttributeMap.SERIALIZER);
        displayRange = IntentExtras.readSerializable(in, AttributeMap.SERIALIZER);
        lastEdited = in.readLong();
        scheduleInfo = IntentExtras.readSerializable(in, ChoiceValue.SERIALIZER);
        note = in.readString();
        retweetedStatus = IntentExtras.readSerializable(in, RetweetedStatus.SERIALIZER);
        sensitive = in.readInt() == 1;
        withheldInfo = IntentExtras.readSerializable(in, WithheldInfo.SERIALIZER);
        quoteText = in.readString();
        shortUrl = in.readString();
        imageInfo = IntentExtras.readSerializable(in, ConversationControl.SERIALIZER);
        cardContext = IntentExtras.readSerializable(in, CardContext.SERIALIZER);
        trimmed = in.readInt() == 1;
        visibility = IntentExtras.readSerializable(in, VisibilityInfo.SERIALIZER);
        contributorInfo = IntentExtras.readSerializable(in, ContributorInfo.SERIALIZER);
        replySettings = in.readString();
        filterLevel = in.readString();
        // flagged and level were read above, which this step needs before it can rebuild
        // permissions.
        Permissions p = IntentExtras.readSerializable(in, Permissions.SERIALIZER);
        // Permissions are rebuilt when missing, or when the tweet is flagged but the stored
        // permissions have no details. This matches Builder.validate, so both construction paths
        // agree.
        permissions = (p == null || (flagged && p.getDetails() == null)) ?
                Permissions.Companion.create(flagged, level) : p;
        communityNote = in.readString();
        replyToName = in.readString();
        stamp = in.readLong();
        quoteInfo = IntentExtras.readSerializable(in, Community2.SERIALIZER2);
        rankInfo = IntentExtras.readSerializable(in, UnmentionInfo.serializer);
        suggestion = IntentExtras.readSerializable(in, TweetQuickPromoteEligibility.SERIALIZER);
        previewable = in.readInt() == 1;
        attribution = IntentExtras.readSerializable(in, Collaborators.SERIALIZER);
        quoteAllowed = in.readInt() == 1;
        courtesyText = in.readString();
        subtext = in.readString();
    }

    public String idAsString() {
        // Uses getId, which never unwraps a retweet, so a retweet's string id is its own tweet id.
        return String.valueOf(getId());
    }

    public boolean canShare() {
        // Delegates entirely to the current permissions object, which is non-final and may have
        // been replaced.
        return permissions.canShare();
    }

    public boolean isGif() {
        // False when there is no media, as is hasVideo.
        return media != null && media.isGif();
    }

    public boolean hasQuotedTweet() {
        return quote != null;
    }

    public boolean hasVideo() {
        return media != null && media.isVideo();
    }

    public boolean isSameTweet(Tweet id) {
        // Compares only ids, so two copies that differ in counts or text still count as the same
        // tweet.
        return (this == id) || (id != null && tweetId == id.tweetId);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj
                || ((obj instanceof Tweet) && isSameTweet((Tweet) obj));
    }

    @Override
    public int hashCode() {
        // Hashes only the id to stay consistent with equals.
        return ObjectUtils.hash(tweetId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order must mirror the Parcel constructor field for field; a change here needs the
        // same change there.
        out.writeLong(tweetId);
        IntentExtras.writeSerializable(out, user, CachedUser.serializer);
        out.writeLong(createdAt);
        out.writeLong(updatedAt);
        out.writeLong(expiresAt);
        out.writeString(text);
        out.writeInt(favorited ? 1 : 0);
        out.writeInt(this.flagged ? 1 : 0);
        out.writeInt(replyCount);
        out.writeInt(quoteCount);
        out.writeInt(level);
        out.writeLong(lastModified);
        out.writeInt(count);
        out.writeString(language);
        out.writeString(source);
        out.writeInt(this.flags);
        IntentExtras.writeSerializable(out, placeInfo, PlaceInfo.SERIALIZER);
        IntentExtras.writeSerializable(out, quote, QuotedStatus.SERIALIZER);
        out.writeLong(sortIndex);
        IntentExtras.writeSerializable(out, promotedContent, ButtonEntity.SERIALIZER);
        IntentExtras.writeSerializable(out, media, CardData3.SERIALIZER);
        IntentExtras.writeSerializable(out, analytics, AnalyticsData.SERIALIZER);
        out.writeLong(inReplyToId);
        IntentExtras.writeSerializable(out, entities, AttributeMap.SERIALIZER);
        IntentExtras.writeSerializable(out, displayRange, AttributeMap.SERIALIZER);
        out.writeLong(lastEdited);
        IntentExtras.writeSerializable(out, scheduleInfo, ChoiceValue.SERIALIZER);
        out.writeString(note);
        IntentExtras.writeSerializable(out, retweetedStatus, RetweetedStatus.SERIALIZER);
        out.writeInt(sensitive ? 1 : 0);
        IntentExtras.writeSerializable(out, withheldInfo, WithheldInfo.SERIALIZER);
        out.writeString(quoteText);
        out.writeString(shortUrl);
        IntentExtras.writeSerializable(out, imageInfo, ConversationControl.SERIALIZER);
        IntentExtras.writeSerializable(out, cardContext, CardContext.SERIALIZER);
        out.writeInt(trimmed ? 1 : 0);
        IntentExtras.writeSerializable(out, visibility, VisibilityInfo.SERIALIZER);
        IntentExtras.writeSerializable(out, contributorInfo, ContributorInfo.SERIALIZER);
        out.writeString(replySettings);
        out.writeString(filterLevel);
        // Written exactly as held; reading may swap in default permissions as described in the
        // Parcel constructor.
        IntentExtras.writeSerializable(out, permissions, Permissions.SERIALIZER);
        out.writeString(communityNote);
        out.writeString(replyToName);
        out.writeLong(stamp);
        IntentExtras.writeSerializable(out, quoteInfo, Community2.SERIALIZER2);
        IntentExtras.writeSerializable(out, rankInfo, UnmentionInfo.serializer);
        IntentExtras.writeSerializable(out, suggestion, TweetQuickPromoteEligibility.SERIALIZER);
        out.writeInt(previewable ? 1 : 0);
        IntentExtras.writeSerializable(out, attribution, Collaborators.SERIALIZER);
        out.writeInt(quoteAllowed ? 1 : 0);
        out.writeString(courtesyText);
        out.writeString(subtext);
    }

    /**
     * Mutable builder whose package-visible fields are read directly by the Tweet constructor.
     * Only a few setters clamp values, and derived flag bits are added in validate.
     */
    public static final class Builder extends unnamed.Builder<Tweet> {
        /**
         * Read once per builder from DeviceUtils.isStrictMode; when true, isValidBase also demands
         * a positive tweet id.
         */
        boolean skipValidation = DeviceUtils.isStrictMode();
        /**
         * -1 marks an unset id, which isValidBase rejects when skipValidation is true.
         */
        long tweetId = -1L;
        CachedUser user;
        AttributeMap entities;
        long createdAt;
        long updatedAt;
        long expiresAt;
        String text;
        boolean favorited;
        boolean flagged;
        int replyCount;
        /**
         * Starts at -1, unlike replyCount, and setQuoteCount does not clamp, so negative values
         * pass through.
         */
        int quoteCount = -1;
        int level;
        /**
         * Starts at -1, but setLastModified clamps to 0 or more, so -1 remains only when the
         * setter is never called.
         */
        long lastModified = -1L;
        int count;
        String language;
        String source;
        int flags;
        PlaceInfo placeInfo;
        QuotedStatus quote;
        long sortIndex;
        ButtonEntity promotedContent;
        CardData3 media;
        AnalyticsData analytics;
        ChoiceValue scheduleInfo;
        long inReplyToId;
        long lastEdited;
        WithheldInfo withheldInfo;
        String note;
        RetweetedStatus.Builder retweetedStatus;
        String quoteText;
        String shortUrl;
        ConversationControl imageInfo;
        String replyToName;
        CardContext cardContext;
        boolean trimmed;
        VisibilityInfo visibility;
        ContributorInfo contributorInfo;
        AttributeMap displayRange;
        Permissions permissions;
        String communityNote;
        Community2 quoteInfo;
        UnmentionInfo rankInfo;
        String replySettings;
        long stamp = -1L;
        String filterLevel;
        TweetQuickPromoteEligibility suggestion;
        boolean sensitive;
        boolean previewable;
        Collaborators attribution;
        boolean quoteAllowed;
        String courtesyText;
        String subtext;

        public Builder() {
        }

        /** Copy constructor. Duplicates the properties of the given {@link Builder} instance. */
        public Builder(Builder original) {
            // skipValidation is not copied; the new builder takes it from its own field
            // initializer.
            tweetId = original.tweetId;
            user = original.user;
            entities = original.entities;
            createdAt = original.createdAt;
            updatedAt = original.updatedAt;
            expiresAt = original.expiresAt;
            text = original.text;
            favorited = original.favorited;
            flagged = original.flagged;
            replyCount = original.replyCount;
            quoteCount = original.quoteCount;
            level = original.level;
            lastModified = original.lastModified;
            count = original.count;
            language = original.language;
            source = original.source;
            flags = original.flags;
            placeInfo = original.placeInfo;
            quote = original.quote;
            sortIndex = original.sortIndex;
            promotedContent = original.promotedContent;
            media = original.media;
            analytics = original.analytics;
            scheduleInfo = original.scheduleInfo;
            inReplyToId = original.inReplyToId;
            lastEdited = original.lastEdited;
            note = original.note;
            sensitive = original.sensitive;
            withheldInfo = original.withheldInfo;
            displayRange = original.displayRange;
            // The nested RetweetedStatus.Builder reference is shared, so changes made through
            // either builder show up in both.
            retweetedStatus = original.retweetedStatus;
            quoteText = original.quoteText;
            shortUrl = original.shortUrl;
            imageInfo = original.imageInfo;
            cardContext = original.cardContext;
            trimmed = original.trimmed;
            visibility = original.visibility;
            contributorInfo = original.contributorInfo;
            replySettings = original.replySettings;
            filterLevel = original.filterLevel;
            replyToName = original.replyToName;
            permissions = original.permissions;
            communityNote = original.communityNote;
            stamp = original.stamp;
            quoteInfo = original.quoteInfo;
            rankInfo = original.rankInfo;
            suggestion = original.suggestion;
            previewable = original.previewable;
            attribution = original.attribution;
            quoteAllowed = original.quoteAllowed;
            courtesyText = original.courtesyText;
            subtext = original.subtext;
        }

        public Builder(Tweet message) {
            // Gives access to the private tweetId, so the result keeps the tweet's identity when
            // rebuilt.
            tweetId = message.tweetId;
            user = message.user;
            entities = message.entities;
            createdAt = message.createdAt;
            updatedAt = message.updatedAt;
            expiresAt = message.expiresAt;
            text = message.text;
            favorited = message.favorited;
            flagged = message.flagged;
            replyCount = message.replyCount;
            quoteCount = message.quoteCount;
            level = message.level;
            lastModified = message.lastModified;
            count = message.count;
            language = message.language;
            source = message.source;
            flags = message.flags;
            placeInfo = message.placeInfo;
            quote = message.quote;
            sortIndex = message.sortIndex;
            promotedContent = message.promotedContent;
            media = message.media;
            analytics = message.analytics;
            scheduleInfo = message.scheduleInfo;
            inReplyToId = message.inReplyToId;
            lastEdited = message.lastEdited;
            note = message.note;
            sensitive = message.sensitive;
            withheldInfo = message.withheldInfo;
            // Wraps the built RetweetedStatus in a new nested builder, the reverse of the build2
            // call in the Tweet constructor.
            retweetedStatus = (message.retweetedStatus != null) ?
                    new RetweetedStatus.Builder(message.retweetedStatus) : null;
            quoteText = message.quoteText;
            shortUrl = message.shortUrl;
            imageInfo = message.imageInfo;
            cardContext = message.cardContext;
            trimmed = message.trimmed;
            visibility = message.visibility;
            contributorInfo = message.contributorInfo;
            replySettings = message.replySettings;
            filterLevel = message.filterLevel;
            permissions = message.permissions;
            replyToName = message.replyToName;
            communityNote = message.communityNote;
            stamp = message.stamp;
            quoteInfo = message.quoteInfo;
            rankInfo = message.rankInfo;
            suggestion = message.suggestion;
            previewable = message.previewable;
            attribution = message.attribution;
            quoteAllowed = message.quoteAllowed;
            courtesyText = message.courtesyText;
            subtext = message.subtext;
        }

        /**
         * Flag derivation only ever sets bits and never clears them, so bits from setFlags, the
         * setters or an earlier validate survive.
         */
        @Override
        protected void validate() {
            // Null entities count as empty here so the checks below need no null guard; the field
            // itself stays null until the Tweet constructor defaults it.
            AttributeMap map = Preconditions2.defaultIfNull(entities, AttributeMap.EMPTY);

            // Bit 16 is set when AttributeMaps.hasOverlap reports overlap between the entries and
            // the media of the entities.
            if (AttributeMaps.hasOverlap(map.getEntries(), map.getMedia())) {
                flags |= 16;
            }
            // Any positive sort index sets bit 8192; zero or negative leaves the bit as it was.
            if (sortIndex > 0) {
                flags |= 8192;
            }

            if (media != null) {
                flags |= TweetFlags.fromCard(media);
            }
            // Runs even with no media items, in which case TweetFlags.fromMedia receives whatever
            // empty item list the empty map yields.
            flags |= TweetFlags.fromMedia(map.getMedia().getItems());

            // Example: flagged true with permissions whose getDetails is null are replaced by
            // Permissions.Companion.create(true, level); an unflagged builder keeps any non-null
            // permissions.
            if (permissions == null || (flagged && permissions.getDetails() == null)) {
                permissions = Permissions.Companion.create(flagged, level);
            }
        }

        public Builder setTweetId(long id) {
            tweetId = id;
            return this;
        }

        public long getId() {
            // Never unwraps, matching Tweet.getId.
            return getEffectiveId(false);
        }

        /**
         * With unwrapRetweet true and a nested retweet builder present, returns that builder's
         * status id; otherwise returns this builder's own id.
         */
        public long getEffectiveId(boolean unwrapRetweet) {
            if (unwrapRetweet && retweetedStatus != null) {
                return retweetedStatus.getStatusId();
            }
            return tweetId;
        }

        public Builder setUser(CachedUser user) {
            this.user = user;
            return this;
        }

        public Builder setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setFavorited(boolean favorited) {
            this.favorited = favorited;
            return this;
        }

        public Builder setReplyCount(int replyCount) {
            // Negative values clamp to 0, so setReplyCount(-3) stores 0.
            this.replyCount = Math.max(replyCount, 0);
            return this;
        }

        public Builder setLevel(int level) {
            // Clamped at 0 like replyCount; validate passes this value to
            // Permissions.Companion.create.
            this.level = Math.max(level, 0);
            return this;
        }

        public Builder setCount(int count) {
            this.count = Math.max(count, 0);
            return this;
        }

        public Builder setLastModified(long lastModified) {
            // Clamps negatives to 0, so a set value can never restore the -1 default.
            this.lastModified = Math.max(lastModified, 0);
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setFlagged(boolean flagged) {
            this.flagged = flagged;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setFilterLevel(String filterLevel) {
            this.filterLevel = filterLevel;
            return this;
        }

        public Builder setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
            return this;
        }

        public Builder setCardContext(CardContext cardContext) {
            this.cardContext = cardContext;
            return this;
        }

        public Builder setPromotedContent(ButtonEntity promotedContent) {
            this.promotedContent = promotedContent;
            return this;
        }

        public Builder setQuoteAllowed(boolean quoteAllowed) {
            this.quoteAllowed = quoteAllowed;
            return this;
        }

        public Builder setCourtesyText(String courtesyText) {
            this.courtesyText = courtesyText;
            return this;
        }

        public Builder setSubtext(String subtext) {
            this.subtext = subtext;
            return this;
        }

        public Builder setAttribution(Collaborators attribution) {
            this.attribution = attribution;
            return this;
        }

        public Builder setEntities(AttributeMap entities) {
            this.entities = entities;
            return this;
        }

        public Builder setDisplayRange(AttributeMap range) {
            this.displayRange = range;
            return this;
        }

        public Builder setQuoteInfo(Community2 quoteInfo) {
            this.quoteInfo = quoteInfo;
            return this;
        }

        public String getShortUrl() {
            return shortUrl;
        }

        public long getSortIndex() {
            return sortIndex;
        }

        public Permissions getPermissions() {
            return permissions;
        }

        public RetweetedStatus.Builder getRetweetedStatus() {
            return retweetedStatus;
        }

        public AttributeMap getEntities() {
            return entities;
        }

        @Override
        public boolean isValidBase() {
            // Requires a user, and when skipValidation is true also a tweet id above 0. A builder
            // that holds both media and analytics is always rejected. Example: skipValidation true
            // with tweetId -1 fails even when a user is set.
            return ((!skipValidation || tweetId > 0) && user != null)
                    && (media == null || analytics == null);
        }

        public Builder setRetweetedStatus(RetweetedStatus.Builder retweetedStatus) {
            this.retweetedStatus = retweetedStatus;
            return this;
        }

        public Builder setInReplyToId(long inReplyToId) {
            this.inReplyToId = inReplyToId;
            return this;
        }

        public Builder setExpiresAt(long expiresAt) {
            this.expiresAt = expiresAt;
            return this;
        }

        public Builder setReplySettings(String replySettings) {
            this.replySettings = replySettings;
            return this;
        }

        public Builder setVisibility(VisibilityInfo visibility) {
            this.visibility = visibility;
            return this;
        }

        public Builder setContributorInfo(ContributorInfo contributorInfo) {
            this.contributorInfo = contributorInfo;
            return this;
        }

        public Builder setTrimmed(boolean trimmed) {
            this.trimmed = trimmed;
            return this;
        }

        public Builder setPermissions(Permissions permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setQuoteText(String quoteText) {
            this.quoteText = quoteText;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

        public Builder setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        public Builder setSortIndex(long sortIndex) {
            this.sortIndex = sortIndex;
            return this;
        }

        public Builder setWithheldInfo(WithheldInfo withheldInfo) {
            this.withheldInfo = withheldInfo;
            return this;
        }

        public Builder setScheduleInfo(ChoiceValue scheduleInfo) {
            this.scheduleInfo = scheduleInfo;
            return this;
        }

        public Builder setImageInfo(ConversationControl imageInfo) {
            this.imageInfo = imageInfo;
            return this;
        }

        public Builder setQuote(QuotedStatus quote) {
            this.quote = quote;
            return this;
        }

        public Builder setMedia(CardData3 media) {
            this.media = media;
            return this;
        }

        public Builder setAnalytics(AnalyticsData analytics) {
            this.analytics = analytics;
            return this;
        }

        public Builder setPlaceInfo(PlaceInfo placeInfo) {
            this.placeInfo = placeInfo;
            return this;
        }

        public Builder setCommunityNote(String communityNote) {
            this.communityNote = communityNote;
            return this;
        }

        public Builder setLastEdited(long lastEditedAt) {
            lastEdited = lastEditedAt;
            return this;
        }

        public Builder setReplyToName(String replyToName) {
            this.replyToName = replyToName;
            return this;
        }

        public Builder setRankInfo(UnmentionInfo rankInfo) {
            this.rankInfo = rankInfo;
            return this;
        }

        public Builder setSuggestion(TweetQuickPromoteEligibility suggestion) {
            this.suggestion = suggestion;
            return this;
        }

        public Builder setQuoteCount(int quoteCount) {
            this.quoteCount = quoteCount;
            return this;
        }

        public Builder setHidden(boolean hidden) {
            // Sets or clears only bit 64 and leaves other bits untouched; Tweet.isHidden reads the
            // same bit.
            if (hidden) {
                flags |= 64;
            } else {
                flags &= ~64;
            }
            return this;
        }

        public Builder setSafeSearch(boolean safeSearch) {
            // Same set-or-clear pattern on bit 262144.
            if (safeSearch) {
                flags |= 262144;
            } else {
                flags &= ~262144;
            }
            return this;
        }

        public Builder setPreviewable(boolean previewable) {
            this.previewable = previewable;
            return this;
        }

        public Builder setPinned(boolean pinned) {
            // Same set-or-clear pattern on bit 1048576.
            if (pinned) {
                flags |= 1048576;
            } else {
                flags &= ~1048576;
            }
            return this;
        }

        public Builder setSensitive(boolean sensitive) {
            this.sensitive = sensitive;
            return this;
        }

        public Builder setStamp(long stamp) {
            this.stamp = stamp;
            return this;
        }

        @Override
        protected Tweet createInstance() {
            // Hands this builder to the private Tweet constructor, which applies the remaining
            // defaults.
            return new Tweet(this);
        }
    }

    @Override
    public long getId() {
        // Never unwraps, so for a retweet this is the outer tweet's id.
        return getEffectiveId(false);
    }

    public long getEffectiveId(boolean unwrapRetweet) {
        // Reads the built RetweetedStatus's statusId field, while the builder version asks its
        // nested builder.
        if (unwrapRetweet) {
            RetweetedStatus retweetedStatus = this.retweetedStatus;
            if (retweetedStatus != null) {
                return retweetedStatus.statusId;
            }
        }
        return tweetId;
    }

    public boolean isEdited() {
        // Any positive lastEdited counts as edited; 0 or a negative value does not.
        return (lastEdited > 0);
    }

    public boolean isHidden() {
        return (flags & 64) != 0;
    }

    public RetweetedStatus getRetweetedStatus() {
        return retweetedStatus;
    }

    public long getSortIndex() {
        return sortIndex;
    }
}
