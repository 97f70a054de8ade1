/*
 * Value type holding a tweet's identity, author, media, card, metadata and many optional extras.
 * Equality and hashing cover every field, and a versioned serializer stores it. The shorter
 * constructors call the full one with false and null for the fields they lack. The serializer
 * writes the whole layout except tweetActions. When reading, it takes only the fields a stored
 * version carried and skips retired ones, so fields newer than that version come back null or
 * false.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class TweetTombstone implements CarouselItemData {
    /**
     * Shared serializer instance; its write and read order defines the stored format.
     */
    public static final Serializer2<TweetTombstone> SERIALIZER = new TweetTombstoneSerializer();

    public final TweetExtras extra;
    public final String id;
    public final String displayName;
    public final String screenName;
    public final PromotedTweetInfo author;
    public final CreationInfo createdAt;
    public final List<SortedEntry> mediaList;
    public final TweetDraft cardData;
    public final FloatValue2 rating;
    public final TweetMetadata metadata;
    public final DynamicAdInfo dynamicAdInfo;
    public final boolean isRetweet;
    public final boolean isProtected;
    public final TweetAnnotation annotation;
    public final SocialContext socialContext;
    public final RequestConfig2 config;
    public final RequestConfig2 secondaryConfig;
    public final AnimatedImageInfo animatedImageInfo;
    public final List<TweetAction> tweetActions;
    public final TweetAttachedTopicFollowPrompt2 attachedTopic;
    public final TweetDraft quotedTweet;
    public final Badge badge;

    /**
     * Leaves isRetweet and isProtected false and sets annotation, social context, both configs,
     * animated image, actions, attached topic and badge to null.
     */
    public TweetTombstone(String id, String displayName, String screenName,
            PromotedTweetInfo author, CreationInfo createdAt,
            List<SortedEntry> mediaList, TweetDraft cardData, FloatValue2 rating,
            TweetMetadata metadata, DynamicAdInfo dynamicAdInfo, TweetDraft quotedTweet, TweetExtras extra) {
        this(id, displayName, screenName, author, createdAt, mediaList, cardData, rating, metadata, dynamicAdInfo, false, false, null, null, null, null, null, null, null, quotedTweet, null, extra);
    }

    public TweetTombstone(String id, String displayName, String screenName, PromotedTweetInfo author, CreationInfo createdAt, List<SortedEntry> mediaList, TweetDraft cardData, FloatValue2 rating, TweetMetadata metadata, DynamicAdInfo dynamicAdInfo, boolean isRetweet, boolean isProtected, TweetAnnotation annotation, SocialContext socialContext, RequestConfig2 config, RequestConfig2 secondaryConfig, AnimatedImageInfo animatedImageInfo, List<TweetAction> tweetActions, TweetAttachedTopicFollowPrompt2 attachedTopic, TweetDraft quotedTweet, Badge badge, TweetExtras extra) {
        this.id = id;
        this.displayName = displayName;
        this.screenName = screenName;
        this.author = author;
        this.createdAt = createdAt;
        // mediaList and tweetActions go through ActionList.copyOf and Preconditions2.orEmptyList;
        // every other field keeps the reference passed in.
        this.mediaList = ActionList.copyOf(mediaList);
        this.cardData = cardData;
        this.rating = rating;
        this.metadata = metadata;
        this.dynamicAdInfo = dynamicAdInfo;
        this.isRetweet = isRetweet;
        this.isProtected = isProtected;
        this.annotation = annotation;
        this.socialContext = socialContext;
        this.config = config;
        this.secondaryConfig = secondaryConfig;
        this.animatedImageInfo = animatedImageInfo;
        this.tweetActions = Preconditions2.orEmptyList(tweetActions);
        this.attachedTopic = attachedTopic;
        this.quotedTweet = quotedTweet;
        this.badge = badge;
        this.extra = extra;
    }

    /**
     * Minimal value around a card: empty id, the literal TweetTombstone as display name, and every
     * other field null or false.
     */
    public TweetTombstone(TweetDraft cardData) {
        this("", "TweetTombstone", null, null, null, null, cardData, null, null, null, null, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && getClass() == object.getClass()) {
            TweetTombstone other = (TweetTombstone) object;
            // Each field is compared with ObjectUtils.equal; the first difference makes the chain
            // true and the result false, so equality needs all 22 fields to match.
            return !ObjectUtils.equal(this.id, other.id)
                    || !ObjectUtils.equal(this.displayName, other.displayName)
                    || !ObjectUtils.equal(this.screenName, other.screenName)
                    || !ObjectUtils.equal(this.author, other.author)
                    || !ObjectUtils.equal(this.createdAt, other.createdAt)
                    || !ObjectUtils.equal(this.mediaList, other.mediaList)
                    || !ObjectUtils.equal(this.cardData, other.cardData)
                    || !ObjectUtils.equal(this.rating, other.rating)
                    || !ObjectUtils.equal(this.metadata, other.metadata)
                    || !ObjectUtils.equal(this.dynamicAdInfo, other.dynamicAdInfo)
                    || !ObjectUtils.equal(this.isRetweet, other.isRetweet)
                    || !ObjectUtils.equal(this.isProtected, other.isProtected)
                    || !ObjectUtils.equal(this.annotation, other.annotation)
                    || !ObjectUtils.equal(this.socialContext, other.socialContext)
                    || !ObjectUtils.equal(this.config, other.config)
                    || !ObjectUtils.equal(this.secondaryConfig, other.secondaryConfig)
                    || !ObjectUtils.equal(this.animatedImageInfo, other.animatedImageInfo)
                    || !ObjectUtils.equal(this.tweetActions, other.tweetActions)
                    || !ObjectUtils.equal(this.attachedTopic, other.attachedTopic)
                    || !ObjectUtils.equal(this.quotedTweet, other.quotedTweet)
                    || !ObjectUtils.equal(this.badge, other.badge)
                    || !ObjectUtils.equal(this.extra, other.extra) ? false : true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same 22 fields that equals compares, in the same order; a new field must be
        // added to both.
        return ObjectUtils.hash(this.id, this.displayName, this.screenName, this.author, this.createdAt, this.mediaList, this.cardData, this.rating, this.metadata, this.dynamicAdInfo, this.isRetweet, this.isProtected, this.annotation, this.socialContext, this.config, this.secondaryConfig, this.animatedImageInfo, this.tweetActions, this.attachedTopic, this.quotedTweet, this.badge, this.extra);
    }

    /**
     * The read order in deserialize must line up with the write order in serialize, field by
     * field.
     */
    private static class TweetTombstoneSerializer extends ObjectSerializer2<TweetTombstone> {
        TweetTombstoneSerializer() {
            // 20 matches the highest version that deserialize checks, the first to carry extra.
            super(20);
        }

        // Older serialized versions carry fields that are no longer used; those are read and skipped.
        @Override
        protected TweetTombstone deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            // Stays null for versions before 20, which did not store extra.
            TweetExtras mergedExtra = null;
            // id and display name use the not-null reader; screen name uses the nullable one.
            String id = input.readNotNullString();
            String displayName = input.readNotNullString();
            String screenName = input.readString();
            PromotedTweetInfo promotedTweetInfo = input.readObject(PromotedTweetInfo.SERIALIZER);
            CreationInfo createdAt = input.readObject(CreationInfo.SERIALIZER);
            // Versions 0 through 13 stored one more object after createdAt; it is read and
            // discarded to keep the stream aligned.
            if (version < 14) {
                ByteSerializer.skipObject(input);
            }
            // Before version 8 the media list used the older list reader; from 8 on it is a single
            // object written with the list serializer, as serialize does now.
            List arrayList = version < 8 ? CollectionSerializers.readList(input, SortedEntry.SERIALIZER) : input.readObject(CollectionSerializers.listSerializer(SortedEntry.SERIALIZER));
            TweetDraft tweetCard = input.readObject(TweetDraft.SERIALIZER);
            // Each optional field is read only if the version already had it: rating from 2,
            // metadata from 3, dynamic ad info from 4. A version 3 record therefore yields rating
            // and metadata, with dynamic ad info null.
            FloatValue2 rating = version >= 2 ? input.readObject(FloatValue2.SERIALIZER) : null;
            TweetMetadata metadata = version >= 3 ? input.readObject(TweetMetadata.SERIALIZER) : null;
            DynamicAdInfo dynamicAdViewInfo = version >= 4 ? input.readObject(DynamicAdInfo.SERIALIZER) : null;
            // Versions 5 through 18 held an object here that is now skipped.
            if (version >= 5 && version < 19) {
                ByteSerializer.skipObject(input);
            }
            // Short-circuiting leaves each boolean unread below versions 6 and 7, so both stay
            // false.
            boolean isRetweet = version >= 6 && input.readBoolean();
            boolean isProtected = version >= 7 && input.readBoolean();
            TweetAnnotation annotation = version >= 9 ? input.readObject(TweetAnnotation.SERIALIZER) : null;
            SocialContext socialContext = version >= 9 ? input.readObject(SocialContext.SERIALIZER) : null;
            RequestConfig2 config = version >= 10 ? input.readObject(RequestConfig2.SERIALIZER) : null;
            // Only version 11 stored this object.
            if (version >= 11 && version < 12) {
                ByteSerializer.skipObject(input);
            }
            RequestConfig2 secondaryConfig = version >= 13 ? input.readObject(RequestConfig2.SERIALIZER) : null;
            // Only version 13 stored this object, right after secondaryConfig.
            if (version >= 13 && version < 14) {
                ByteSerializer.skipObject(input);
            }
            // A version 16 record, for instance, reads animated image info and attached topic and
            // leaves quoted tweet, badge and extra null.
            AnimatedImageInfo animatedImageInfo = version >= 15 ? input.readObject(AnimatedImageInfo.SERIALIZER) : null;
            TweetAttachedTopicFollowPrompt2 attachedTopicInfo = version >= 16 ? input.readObject(TweetAttachedTopicFollowPrompt2.ADAPTER) : null;
            TweetDraft quotedTweet = version >= 17 ? input.readObject(TweetDraft.SERIALIZER) : null;
            Badge badge = version >= 18 ? input.readObject(Badge.SERIALIZER) : null;
            if (version >= 20) {
                mergedExtra = (TweetExtras) input.readObject(TweetExtras.SERIALIZER);
            }
            // tweetActions is not in the stored format, so it is passed as null.
            return new TweetTombstone(id, displayName, screenName, promotedTweetInfo, createdAt, arrayList, tweetCard, rating, metadata, dynamicAdViewInfo, isRetweet, isProtected, annotation, socialContext, config, secondaryConfig, animatedImageInfo, null, attachedTopicInfo, quotedTweet, badge, mergedExtra);
        }

        @Override
        protected void serialize(Output output, TweetTombstone tweetTombstone) throws IOException {
            // Writes the fields in the order deserialize reads them for version 20, with
            // tweetActions left out. A new field must go at the end, with a higher version passed
            // to the base and a matching version check in deserialize.
            output.writeString(tweetTombstone.id).writeString(tweetTombstone.displayName).writeString(tweetTombstone.screenName).writeObject(tweetTombstone.author, PromotedTweetInfo.SERIALIZER).writeObject(tweetTombstone.createdAt, CreationInfo.SERIALIZER).writeObject(tweetTombstone.mediaList, CollectionSerializers.listSerializer(SortedEntry.SERIALIZER)).writeObject(tweetTombstone.cardData, TweetDraft.SERIALIZER).writeObject(tweetTombstone.rating, FloatValue2.SERIALIZER).writeObject(tweetTombstone.metadata, TweetMetadata.SERIALIZER).writeObject(tweetTombstone.dynamicAdInfo, DynamicAdInfo.SERIALIZER).writeBoolean(tweetTombstone.isRetweet).writeBoolean(tweetTombstone.isProtected).writeObject(tweetTombstone.annotation, TweetAnnotation.SERIALIZER).writeObject(tweetTombstone.socialContext, SocialContext.SERIALIZER).writeObject(tweetTombstone.config, RequestConfig2.SERIALIZER).writeObject(tweetTombstone.secondaryConfig, RequestConfig2.SERIALIZER).writeObject(tweetTombstone.animatedImageInfo, AnimatedImageInfo.SERIALIZER).writeObject(tweetTombstone.attachedTopic, TweetAttachedTopicFollowPrompt2.ADAPTER).writeObject(tweetTombstone.quotedTweet, TweetDraft.SERIALIZER).writeObject(tweetTombstone.badge, Badge.SERIALIZER).writeObject(tweetTombstone.extra, TweetExtras.SERIALIZER);
        }
    }
}
