/*
 * Wraps a core Tweet record with wrapper-level state (social context, quoted tweet, cards,
 * promotion, actions, metric counts and moderation) and offers read helpers over both layers. An
 * instance comes either from TweetBuilder or from a Parcel. TweetBuilder's validate step assembles
 * the Tweet from its data, user and retweet sub-builders before createInstance hands the builder
 * to the private constructor. writeToParcel and the Parcel constructor form a matched pair, and a
 * quoted tweet nests recursively inside its parent. Equality goes by tweet id, while
 * isEquivalentTo compares displayed content. The few mutators write into the shared data object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Parcelable lets instances be put into Intents and Bundles. The Identifiable id is the tweet id
 * returned by getId.
 */
public class Tweet2 implements Parcelable, Identifiable
{
    /**
     * Parcelable factory; createFromParcel delegates to the Parcel constructor, which must consume
     * fields in the same order writeToParcel produced them.
     */
    public static final Parcelable.Creator<Tweet2> CREATOR = new Parcelable.Creator<Tweet2>()
    {
        @Override
        public Tweet2 createFromParcel(Parcel parcel)
        {
            return new Tweet2(parcel);
        }

        @Override
        public Tweet2[] newArray(int i)
        {
            return new Tweet2[i];
        }
    };
    /**
     * Core record that most getters read. TweetBuilder.validate builds it from dataBuilder,
     * metaBuilder and, when retweeted is set, retweetBuilder. Setters such as setSeen,
     * setFavorited and the clamped count setters write into it, so the change shows through every
     * reference to the same Tweet object.
     */
    public final Tweet data;
    public final int kind;
    /**
     * Read by hasSocialContext, isRetweetedOnly, isSocialProofOnly and getSocialCard, each of
     * which checks it for null first.
     */
    public final PromotedTweetInfo socialContext;
    /**
     * Another instance of this class. writeToParcel writes it inline, so parceling recurses once
     * per level of quoting.
     */
    public final Tweet2 quotedTweet;
    /**
     * Filled from the builder's scheduledAt. hasScheduledAt only tests for null, while
     * hasScheduledTime also needs a positive value.
     */
    public final Long sortIndex;
    /**
     * Passed through Preconditions2.orEmptyList on the builder path. The parcel path assigns the
     * result of readArrayList directly.
     */
    public final List<MediaItem3> entities;
    /**
     * Filled from the builder's seenAt, which setSortKey sets.
     */
    public final long seenAt;
    /**
     * Filled by the builder's setHasMediaPresent. The builder's setHasMedia writes previewable
     * into dataBuilder instead and leaves this untouched.
     */
    public final boolean hasMedia;
    /**
     * Parcelled as a list through the SortedEntry list serializer; a null array is read back as
     * null.
     */
    public final SpanEntity media[];
    /**
     * Wrapper bit set, separate from data flags, tested by isHidden (2), isReplyAllowed (4),
     * isRecommendation (8), isSpam (0x10) and isMuted (0x80). It is filled from the builder's
     * rank, which setTotal sets, and the copy constructor reads it back into rank through
     * getFlags.
     */
    private final int flags;
    public final ClientEventInfo source;
    /**
     * Filled from the builder's sortIndex, which setPosition sets, so it is -1 when the builder
     * never set it. getSortIndex returns it, and readSortIndex hands it back to the copy
     * constructor.
     */
    private final long position;
    public final SocialContext card;
    /**
     * Not final, so it can be reassigned after construction. hasCardInfo and hasPromotionAd read
     * it on every call.
     */
    public PromotionInfo promotion;
    public final TimelineContext timelineContext;
    public final UserSignal userSignal;
    public final SocialContext quotedCard;
    public final RequestConfig2 primaryAction;
    public final RequestConfig2 secondaryAction;
    public final GeoData geo;
    public final TweetExtras extras;
    /**
     * Passed through Preconditions2.orEmptyMap on both construction paths. isEquivalentTo compares
     * only its size, so two maps of equal size with different counts still match.
     */
    public final Map<FeedbackAction.Tweet.TweetActionKind, Long> metricCounts;
    public final TweetAttachedTopicFollowPrompt annotation;
    public final Moderation moderation;
    /**
     * Public and mutable. It is filled from the builder's position, which is -1 unless the copy
     * constructor took it from an existing instance.
     */
    public int rank;

    /**
     * Only createInstance calls this, and it needs validate to have run first, because
     * TweetBuilder.data is assigned nowhere else. Builder field names do not line up with these
     * fields: builder rank becomes flags, builder sortIndex becomes position, builder position
     * becomes rank, builder scheduledAt becomes sortIndex, and builder geo arrives through
     * getSocialCard.
     */
    private Tweet2(TweetBuilder tweetbuilder)
    {
        data = TweetBuilder.getData(tweetbuilder);
        kind = tweetbuilder.kind;
        socialContext = TweetBuilder.getSocialContext(tweetbuilder);
        quotedTweet = tweetbuilder.quotedTweet;
        sortIndex = TweetBuilder.getScheduledAt(tweetbuilder);
        entities = Preconditions2.orEmptyList(TweetBuilder.getEntities(tweetbuilder));
        source = TweetBuilder.getSource(tweetbuilder);
        seenAt = TweetBuilder.getSeenAt(tweetbuilder);
        hasMedia = TweetBuilder.hasMedia(tweetbuilder);
        media = TweetBuilder.getMedia(tweetbuilder);
        flags = TweetBuilder.getRank(tweetbuilder);
        position = TweetBuilder.getSortIndex(tweetbuilder);
        card = TweetBuilder.getCardData(tweetbuilder);
        geo = TweetBuilder.getSocialCard(tweetbuilder);
        promotion = TweetBuilder.getPromotion(tweetbuilder);
        timelineContext = TweetBuilder.getTimelineContext(tweetbuilder);
        userSignal = TweetBuilder.getUserSignal(tweetbuilder);
        quotedCard = TweetBuilder.getQuotedCard(tweetbuilder);
        primaryAction = TweetBuilder.getPrimaryAction(tweetbuilder);
        secondaryAction = TweetBuilder.getSecondaryAction(tweetbuilder);
        extras = TweetBuilder.getExtras(tweetbuilder);
        metricCounts = Preconditions2.orEmptyMap(TweetBuilder.getMetricCounts(tweetbuilder));
        annotation = TweetBuilder.getAnnotation(tweetbuilder);
        moderation = TweetBuilder.getModeration(tweetbuilder);
        rank = TweetBuilder.getPosition(tweetbuilder);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, dropping or reordering a field on
     * one side only shifts every later read onto the wrong bytes. Tweet2's own class loader
     * resolves the Parcelable data and the elements of the entity list.
     */
    public Tweet2(Parcel parcel)
    {
        ClassLoader classloader = getClass().getClassLoader();
        data = (Tweet)parcel.readParcelable(classloader);
        kind = parcel.readInt();
        socialContext = IntentExtras.readSerializable(parcel, PromotedTweetInfo.SERIALIZER);
        // the quoted tweet is written inline, preceded by a presence marker
        quotedTweet = parcel.readInt() == 1 ? new Tweet2(parcel) : null;
        // writeToParcel writes 0 for a null sortIndex, so 0 is taken as absent here. For example,
        // a written 0 comes back as null, while 1700 comes back as 1700.
        long l = parcel.readLong();
        sortIndex = l == 0L ? null : Long.valueOf(l);
        entities = (List)ObjectUtils.cast(parcel.readArrayList(classloader));
        seenAt = parcel.readLong();
        hasMedia = parcel.readInt() == 1;
        // A null list yields a null array. Otherwise the elements are copied into a SpanEntity
        // array of the list's size.
        List list = IntentExtras.readSerializable(parcel, CollectionSerializers.listSerializer(SortedEntry.SERIALIZER));
        media = list != null ? (SpanEntity[])list.toArray(new SpanEntity[list.size()]) : null;
        flags = parcel.readInt();
        source = IntentExtras.readSerializable(parcel, ClientEventInfo.SERIALIZER);
        position = parcel.readLong();
        // One serializer instance decodes both card and quotedCard, matching writeToParcel, which
        // writes both with SocialContext.SERIALIZER.
        Serializer2<SocialContext> cardSerializer = SocialContext.SERIALIZER;
        card = IntentExtras.readSerializable(parcel, cardSerializer);
        promotion = IntentExtras.readSerializable(parcel, PromotionInfo.SERIALIZER);
        timelineContext = IntentExtras.readSerializable(parcel, TimelineContext.SERIALIZER);
        userSignal = IntentExtras.readSerializable(parcel, UserSignal.SERIALIZER);
        quotedCard = IntentExtras.readSerializable(parcel, cardSerializer);
        // One RequestConfig2 serializer decodes both actions, primary first, as they were written.
        RequestConfig2.RequestConfigSerializer actionSerializer = RequestConfig2.SERIALIZER;
        primaryAction = IntentExtras.readSerializable(parcel, actionSerializer);
        secondaryAction = IntentExtras.readSerializable(parcel, actionSerializer);
        geo = IntentExtras.readSerializable(parcel, GeoData.SERIALIZER);
        extras = IntentExtras.readSerializable(parcel, TweetExtras.SERIALIZER);
        // Decodes a map from action kind to count with an enum key serializer and a long value
        // serializer. orEmptyMap is applied here as on the builder path.
        metricCounts = Preconditions2.orEmptyMap(IntentExtras.readSerializable(parcel, CollectionSerializers.mapSerializer(DisplayTypeSerializer.enumSerializer(FeedbackAction.Tweet.TweetActionKind.class), DisplayTypeSerializer.LONG)));
        annotation = IntentExtras.readSerializable(parcel, TweetAttachedTopicFollowPrompt.SERIALIZER);
        moderation = IntentExtras.readSerializable(parcel, Moderation.SERIALIZER);
        // rank is the last value written, so any field added on one side only would be read into
        // rank.
        rank = parcel.readInt();
    }

    /**
     * Formats the screen name s into the first slot and the numeric id l into the second slot of a
     * fixed status-page template; the parameters arrive in the opposite order to the slots.
     * Locale.US keeps the %d digits ASCII whatever the device locale. For example, l = 123 and s =
     * "abc" place abc first and 123 second.
     */
    public static String buildStatusUrl(long l, String s)
    {
        return String.format(Locale.US, "https://twitter.com/%1$s/status/%2$d", new Object[] {
            s, Long.valueOf(l)
        });
    }

    /**
     * Static bridges used by TweetBuilder's copy constructor to read the private flags and
     * position fields back into the builder's rank and sortIndex.
     */
    static int getFlags(Tweet2 tweet)
    {
        return tweet.flags;
    }

    static long readSortIndex(Tweet2 tweet)
    {
        return tweet.position;
    }

    /**
     * Compares the entries size of each tweet's first media item. When either side has no first
     * item the result is true, so a tweet without media passes this check against any other. For
     * example, 3 entries against 3 gives true, and 3 against 2 gives false.
     */
    private boolean hasSameEntryCount(Tweet2 other)
    {
        ActionEntity action1 = getFirstChild();
        ActionEntity action = other.getFirstChild();
        boolean flag;
        if(action1 == null || action == null)
            flag = true;
        else
            flag = action1.entries.size() == action.entries.size();
        return flag;
    }

    /**
     * A null tweet gives null. Otherwise the result comes from getSourceText, which itself falls
     * back to "tweet".
     */
    public static String displayTextOf(Tweet2 tweet)
    {
        String s;
        if(tweet != null)
            s = tweet.getSourceText();
        else
            s = null;
        return s;
    }

    /**
     * Bit set of the core record, tested by isPromoted (1), isDeleted (4), isSensitiveMedia (8),
     * isEditable (0x40), isReplyTweet (0x2000) and isAdvertisement (0x40000).
     */
    public int getDataFlags()
    {
        return data.flags;
    }

    /**
     * True when the analytics data, the promoted content card, or both are present.
     */
    public boolean hasAdCardOrAction()
    {
        boolean flag;
        if(getAd() == null && getPromotedContent() == null)
            flag = false;
        else
            flag = true;
        return flag;
    }

    public RequestConfig2 getPrimaryAction()
    {
        return primaryAction;
    }

    public String getLanguageCode()
    {
        return data.language;
    }

    /**
     * Counts the urls in the entity set's media metadata. A reply needs more than one url, and any
     * other tweet needs at least one. For example, a single url gives false for a reply and true
     * otherwise.
     */
    public boolean isSelfReplyThread()
    {
        boolean flag2;
        if(isReplyTweet())
            flag2 = MapChecks.size(getEntitySet().getMedia().urls) > 1;
        else
            flag2 = !MapChecks.isEmpty(getEntitySet().getMedia().urls);
        return flag2;
    }

    /**
     * The only test is whether data has a retweeted status. TweetBuilder.validate passes
     * retweetBuilder only when setRetweeted(true) was called.
     */
    public boolean isRetweet()
    {
        boolean flag;
        flag = false;
        if(data.getRetweetedStatus() != null)
            flag = true;
        return flag;
    }

    public int getLikeCount()
    {
        return data.user.statusCount;
    }

    public String getText()
    {
        return getEntitySet().getText();
    }

    public boolean isSensitive()
    {
        return data.sensitive;
    }

    /**
     * Returns null without a quote. Otherwise it wraps the quote together with data.placeInfo,
     * which is null when the builder had no coordinates, and a null third argument.
     */
    public TweetLocation getLocation()
    {
        TweetLocation location;
        if(data.quote == null)
            location = null;
        else
            location = new TweetLocation(data.quote, data.placeInfo, null);
        return location;
    }

    public boolean hasVideos()
    {
        return MediaEntityUtils.hasVideo(getEntitySet().getMedia().getItems());
    }

    public boolean hasFavorites()
    {
        return getCommentCount() > 0L;
    }

    public boolean isVerified()
    {
        return data.user.verified;
    }

    public long getSortIndex()
    {
        return position;
    }

    /**
     * Null when the author has no profile style; otherwise that style's label.
     */
    public BadgeLabel getPlace()
    {
        BadgeLabel badgelabel;
        if(data.user.profileStyle == null)
            badgelabel = null;
        else
            badgelabel = data.user.profileStyle.label;
        return badgelabel;
    }

    /**
     * True only for a non-retweet whose social context exists and has retweetOnly set. A real
     * retweet always gives false.
     */
    public boolean isRetweetedOnly()
    {
        boolean flag;
        if(isRetweet() || socialContext == null || !socialContext.retweetOnly)
            flag = false;
        else
            flag = true;
        return flag;
    }

    public String getClientName()
    {
        return data.source;
    }

    public long getCreatedAtMillis()
    {
        return data.getEffectiveId(true);
    }

    public boolean hasPhotos()
    {
        return MediaEntityUtils.hasPhoto(getEntitySet().getMedia().getItems());
    }

    public boolean hasSubtitle()
    {
        return !StringUtilsKt.isNullOrEmpty(data.replyToName);
    }

    public long getUpdatedAt()
    {
        return data.lastModified;
    }

    public boolean hasWarning()
    {
        boolean flag;
        // Several helpers follow this pattern: guard against a missing promoted content card, then
        // ask the card. isCardAvailable, isPromotedByAdvertiser, isCardRendered and hasRecipient
        // all do the same.
        if(getPromotedContent() != null && getPromotedContent().hasWarning())
            flag = true;
        else
            flag = false;
        return flag;
    }

    /**
     * For example, data flags 0x41 give true and 0x01 give false.
     */
    public boolean isEditable()
    {
        return (getDataFlags() & 0x40) != 0;
    }

    public CardData3 getPromotedContent()
    {
        return data.media;
    }

    /**
     * UserFlags decides this from the author's followersCount; isDisliked reads the same input.
     */
    public boolean isLiked()
    {
        return UserFlags.isLiked(data.user.followersCount);
    }

    public String getAuthorId()
    {
        return data.courtesyText;
    }

    /**
     * Decimal form of the tweet id. isRecipientMe instead builds its string from getUniqueId.
     */
    public String getIdString()
    {
        return String.valueOf(getId());
    }

    public boolean hasMediaPreview()
    {
        boolean flag;
        if(data.visibility != null)
            flag = true;
        else
            flag = false;
        return flag;
    }

    /**
     * Inspects the quoted tweet's own quote card, its data.scheduleInfo, and needs it enabled. No
     * quoted tweet or no card gives false.
     */
    public boolean isQuotedSensitive()
    {
        boolean flag;
        if(quotedTweet != null && quotedTweet.getQuoteCard() != null && quotedTweet.getQuoteCard().enabled)
            flag = true;
        else
            flag = false;
        return flag;
    }

    /**
     * Walks all media items of the entity set and keeps those whose sourceTweetId equals l, adding
     * them to the ActionList in iteration order.
     */
    public List<ActionEntity> getChildrenOf(long l)
    {
        ActionList actionlist = ActionList.create();
        for(ActionEntity action : getEntitySet().getMedia().getItems())
        {
            if(action.sourceTweetId == l)
                actionlist.add(action);
        }
        return actionlist.build();
    }

    /**
     * True when promotion carries a card or an ad. Both checks tolerate a null promotion.
     */
    public boolean hasAnyAttachment()
    {
        return hasCardInfo() || hasPromotionAd();
    }

    /**
     * Null unless promoted content exists and reports a recipient; in that case the "recipient"
     * string value is read from the card.
     */
    public String getRecipient()
    {
        String s = null;
        if(getPromotedContent() != null && hasRecipient())
            s = getPromotedContent().getStringValue("recipient");
        return s;
    }

    /**
     * Tests the wrapper flags, not data flags. For example, flags 0x82 make both isMuted and
     * isHidden true.
     */
    public boolean isMuted()
    {
        return (flags & 0x80) != 0;
    }

    /**
     * When data carries no suggestion the result is EligibilityReason.Unknown rather than null.
     */
    public EligibilityReason getVisibility()
    {
        EligibilityReason eligibilityreason;
        if(data.suggestion == null)
            eligibilityreason = EligibilityReason.Unknown;
        else
            eligibilityreason = data.suggestion.eligibility;
        return eligibilityreason;
    }

    public boolean isHidden()
    {
        return (flags & 2) != 0;
    }

    /**
     * Prefers the retweeted status's displayName and uses the author's only when there is no
     * retweeted status. getDisplayName applies the same rule to screenName.
     */
    public String getFullText()
    {
        String s;
        if(data.getRetweetedStatus() != null)
            s = data.getRetweetedStatus().displayName;
        else
            s = data.user.displayName;
        return s;
    }

    public boolean isReplyAllowed()
    {
        return (flags & 4) != 0;
    }

    public boolean hasQuoteCard()
    {
        boolean flag;
        if(getQuoteCard() != null && getQuoteCard().enabled)
            flag = true;
        else
            flag = false;
        return flag;
    }

    public String getScreenName()
    {
        return data.user.displayName;
    }

    public boolean isRecommendation()
    {
        return (flags & 8) != 0;
    }

    /**
     * Writes straight into data; isSeen reads the same previewable field.
     */
    public void setSeen(boolean flag)
    {
        data.previewable = flag;
    }

    /**
     * A retweet uses getRawId, which is data.user's id. Any other tweet goes through
     * getOriginalId, which with no retweeted status also returns data.user's id.
     */
    public long getUniqueId()
    {
        long l;
        if(isRetweet())
            l = getRawId();
        else
            l = getOriginalId();
        return l;
    }

    public boolean isSpam()
    {
        return (flags & 0x10) != 0;
    }

    public void setFavorited(boolean flag)
    {
        data.flagged = flag;
    }

    public long getRawId()
    {
        return data.user.getId();
    }

    public AnalyticsData getAd()
    {
        return data.analytics;
    }

    public boolean isAdvertisement()
    {
        return (getDataFlags() & 0x40000) != 0;
    }

    /**
     * Negative input is clamped to 0 before it is stored; getRetweetCount reads the result back.
     * For example, -3 stores 0 and 5 stores 5. setReplyTotal, setQuoteTotal and setRetweetTotal
     * clamp the same way into quoteCount, count and replyCount.
     */
    public void setRetweetCount(int i)
    {
        data.level = Math.max(i, 0);
    }

    public boolean isSeen()
    {
        return data.previewable;
    }

    public void setReplyTotal(int i)
    {
        data.quoteCount = Math.max(i, 0);
    }

    public String getTitle()
    {
        return data.user.screenName;
    }

    /**
     * Returns the ad nested in the social context's promotedAd, or null when either layer is
     * missing.
     */
    public AnalyticsData getSocialCard()
    {
        AnalyticsData ad;
        if(hasSocialContextInfo() && socialContext.promotedAd != null)
            ad = socialContext.promotedAd.ad;
        else
            ad = null;
        return ad;
    }

    public void setOwner(Permissions permissions)
    {
        data.permissions = permissions;
    }

    /**
     * Uses the retweeted status's userId when present and the author's id otherwise. isSameAs
     * compares this value with a user id.
     */
    public long getOriginalId()
    {
        long l;
        if(data.getRetweetedStatus() != null)
            l = data.getRetweetedStatus().userId;
        else
            l = data.user.getId();
        return l;
    }

    public boolean hasSocialContext()
    {
        return socialContext != null && socialContext.hasSocialContext();
    }

    public void setQuoteTotal(int i)
    {
        data.count = Math.max(i, 0);
    }

    public String getDisplayName()
    {
        String s;
        if(data.getRetweetedStatus() != null)
            s = data.getRetweetedStatus().screenName;
        else
            s = data.user.screenName;
        return s;
    }

    public boolean hasSubtext()
    {
        String s = data.subtext;
        return s != null && !s.isEmpty();
    }

    /**
     * First media item of the entity set, as MediaEntityUtils.getFirst picks it. hasEntries and
     * hasSameEntryCount check the result for null.
     */
    public ActionEntity getFirstChild()
    {
        return MediaEntityUtils.getFirst(getEntitySet().getMedia().getItems());
    }

    public Vibe getDefaultSource()
    {
        return Vibe.Companion.getLISTENING_VIBE();
    }

    public VisibilityInfo getMediaPreview()
    {
        return data.visibility;
    }

    public boolean isFavorited()
    {
        return data.flagged;
    }

    public ChoiceValue getQuoteCard()
    {
        return data.scheduleInfo;
    }

    public boolean hasCardInfo()
    {
        // Reading promotion once into a local means the null check and the card read use the same
        // object, even though the public field can be reassigned. hasPromotionAd does the same.
        PromotionInfo promotioninfo = promotion;
        return promotioninfo != null && promotioninfo.card != null;
    }

    /**
     * NullableOptional.ofNullable turns a missing match for the type string into an empty optional
     * instead of null.
     */
    public NullableOptional<ActionEntity> getChildrenByType(String s)
    {
        return NullableOptional.ofNullable(MediaEntityUtils.findByType(getEntitySet().getMedia().getItems(), s));
    }

    public boolean isCardAvailable()
    {
        boolean flag;
        if(getPromotedContent() != null && getPromotedContent().isAvailable())
            flag = true;
        else
            flag = false;
        return flag;
    }

    /**
     * True when getScore, which reads data.createdAt, is above 0; zero or negative gives false.
     */
    public boolean hasViewCount()
    {
        return getScore() > 0L;
    }

    public boolean hasVideoEntities()
    {
        return MediaEntityUtils.hasVideoEntity(getEntitySet().getMedia().getItems());
    }

    /**
     * Needs both the reply bit 0x2000 of data flags and a quotedTweet, so a quoted tweet on a
     * non-reply gives false.
     */
    public boolean hasQuotedTweet()
    {
        boolean flag;
        if(isReplyTweet() && quotedTweet != null)
            flag = true;
        else
            flag = false;
        return flag;
    }

    public void setRetweetTotal(int i)
    {
        data.replyCount = Math.max(i, 0);
    }

    /**
     * An exact, case-sensitive match of the promoted content card's name against a fixed constant.
     * No card gives false.
     */
    public boolean isSurveyCard()
    {
        boolean flag;
        if(getPromotedContent() != null && "628899279:survey_card".equals(getPromotedContent().getName()))
            flag = true;
        else
            flag = false;
        return flag;
    }

    /**
     * Reads the retweeted status once, then asks it whether the current user made it.
     */
    public boolean isRetweetedByMe()
    {
        RetweetedStatus retweetedstatus = data.getRetweetedStatus();
        boolean flag;
        if(retweetedstatus != null && retweetedstatus.isByCurrentUser())
            flag = true;
        else
            flag = false;
        return flag;
    }

    public void setSensitive(boolean flag)
    {
        data.sensitive = flag;
    }

    /**
     * The Identifiable id is the tweet id, the same value that equals and hashCode use.
     */
    @Override
    public long getId()
    {
        return getTweetId();
    }

    public boolean isEditEligible()
    {
        return data.hasVideo();
    }

    public QuotedStatus getGeoTag()
    {
        return data.quote;
    }

    public boolean hasMediaEntities()
    {
        return MediaEntityUtils.hasMediaEntity(getEntitySet().getMedia().getItems());
    }

    /**
     * Compares the recipient string with the decimal text of getUniqueId. For example, recipient
     * "42" and unique id 42 give true. A tweet without a recipient gives false before any
     * comparison takes place.
     */
    public boolean isRecipientMe()
    {
        return hasRecipient() && ObjectUtils.equals(getRecipient(), String.valueOf(getUniqueId()));
    }

    public boolean isEmptyReplyThread()
    {
        // When the tweet has video entities, the promoted bit or photos, the result is just the
        // reply bit. Otherwise it must be a reply with an empty media item list. For example, an
        // unpromoted reply holding one item that is neither a video entity nor a photo gives
        // false.
        return hasVideoEntities() || isPromoted() || hasPhotos() ? isReplyTweet() : isReplyTweet() && getEntitySet().getMedia().getItems().isEmpty();
    }

    public TimelineContext getTimelineContext()
    {
        return timelineContext;
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Two instances with the same id but different counts, flags or text are equal here. hashCode
     * hashes the same id, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean flag;
        if(this == obj)
            flag = true;
        else
            flag = (obj instanceof Tweet2) && getTweetId() == ((Tweet2)obj).getTweetId();
        return flag;
    }

    public Iterable<ActionEntity> getEntries()
    {
        return getEntitySet().getMedia().getItems();
    }

    public String getSecondaryText()
    {
        return data.user.bio;
    }

    public boolean hasMoreEntries()
    {
        return getEntitySet().getMedia().hasMore();
    }

    public Iterable<ButtonEntity> getMediaList()
    {
        return getEntitySet().getMedia().urls;
    }

    public int getReplyTotal()
    {
        return data.quoteCount;
    }

    public boolean hasGifs()
    {
        return MediaEntityUtils.hasGif(getEntitySet().getMedia().getItems());
    }

    /**
     * Passes getScreenName, the user's displayName, first and getTitle, the user's screenName,
     * second to TwitterUser.nameOrFallback.
     */
    public String getUserDisplayName()
    {
        return TwitterUser.nameOrFallback(getScreenName(), getTitle());
    }

    /**
     * True when any of data flag bits 1, 4 or 8 is set. For example, flags 0x04 give true and 0x40
     * give false.
     */
    public boolean hasSocialInfo()
    {
        boolean flag;
        if(!isPromoted() && !isDeleted() && !isSensitiveMedia())
            flag = false;
        else
            flag = true;
        return flag;
    }

    public boolean isPromotedByAdvertiser()
    {
        boolean flag;
        if(getPromotedContent() != null && getPromotedContent().isEditable())
            flag = true;
        else
            flag = false;
        return flag;
    }

    @Override
    public int hashCode()
    {
        return ObjectUtils.hash(getTweetId());
    }

    /**
     * Needs a non-null, positive sortIndex and MediaEntityUtils.hasEntries on the wrapper's
     * entities list. For example, a builder that set scheduledAt to 0 gives false here, while
     * hasScheduledAt still returns true.
     */
    public boolean hasScheduledTime()
    {
        boolean flag;
        if(sortIndex != null && sortIndex.longValue() > 0L && MediaEntityUtils.hasEntries(entities))
            flag = true;
        else
            flag = false;
        return flag;
    }

    /**
     * True only for a non-retweet whose social context has showSocialProof set but reports no
     * social context through hasSocialContext.
     */
    public boolean isSocialProofOnly()
    {
        boolean flag;
        if(isRetweet() || socialContext == null || !socialContext.showSocialProof || socialContext.hasSocialContext())
            flag = false;
        else
            flag = true;
        return flag;
    }

    public WithheldInfo getBadge()
    {
        return data.withheldInfo;
    }

    public ButtonEntity getPrimaryUrl()
    {
        return data.promotedContent;
    }

    /**
     * True when the first media item exists and its entries list is non-empty; later items are not
     * examined.
     */
    public boolean hasEntries()
    {
        ActionEntity action = getFirstChild();
        boolean flag;
        if(action != null && !action.entries.isEmpty())
            flag = true;
        else
            flag = false;
        return flag;
    }

    public long getGroupId()
    {
        return data.sortIndex;
    }

    public ContributorInfo getContext()
    {
        return data.contributorInfo;
    }

    public boolean hasRecipient()
    {
        boolean flag;
        if(getPromotedContent() != null && getPromotedContent().hasRecipient())
            flag = true;
        else
            flag = false;
        return flag;
    }

    public boolean hasScheduledAt()
    {
        boolean flag;
        if(sortIndex != null)
            flag = true;
        else
            flag = false;
        return flag;
    }

    public Community2 getAnnotationTag()
    {
        return data.quoteInfo;
    }

    public Permissions getOwner()
    {
        return data.permissions;
    }

    public boolean isCommentDisabled()
    {
        return data.isGif();
    }

    /**
     * The original author must equal the user's userId, and this tweet id must equal the user's
     * pinnedTweetId. twitteruser must be non-null, because its fields are read directly.
     */
    public boolean isSameAs(TwitterUser twitteruser)
    {
        boolean flag;
        if(getOriginalId() == twitteruser.userId && getTweetId() == twitteruser.pinnedTweetId)
            flag = true;
        else
            flag = false;
        return flag;
    }

    /**
     * Passes data.displayRange first and data.entities second to Preconditions2.defaultIfNull.
     */
    public AttributeMap getTimelinePosition()
    {
        return Preconditions2.defaultIfNull(data.displayRange, data.entities);
    }

    public boolean isPromoted()
    {
        return (getDataFlags() & 1) != 0;
    }

    public boolean hasPromotionAd()
    {
        PromotionInfo promotioninfo = promotion;
        return promotioninfo != null && promotioninfo.ad != null;
    }

    public String getUserInput()
    {
        return data.text;
    }

    public boolean isDeleted()
    {
        return (getDataFlags() & 4) != 0;
    }

    public boolean isDisliked()
    {
        return UserFlags.isDisliked(data.user.followersCount);
    }

    public long getParentId()
    {
        return data.stamp;
    }

    public long getFavoriteTotal()
    {
        return data.expiresAt;
    }

    public boolean isLockedUser()
    {
        return data.hasQuotedTweet();
    }

    public boolean hasSocialContextInfo()
    {
        boolean flag;
        if(socialContext != null)
            flag = true;
        else
            flag = false;
        return flag;
    }

    public String getConversationId()
    {
        return data.note;
    }

    public long getReplyId()
    {
        return data.updatedAt;
    }

    public ActionEntity getLastEntry()
    {
        return MediaEntityUtils.getLast(getEntitySet().getMedia().getItems());
    }

    public boolean isCardRendered()
    {
        boolean flag;
        if(getPromotedContent() != null && getPromotedContent().isRendered())
            flag = true;
        else
            flag = false;
        return flag;
    }

    public boolean isReplyTweet()
    {
        return (getDataFlags() & 0x2000) != 0;
    }

    /**
     * Many helpers call getMedia() on this result without a null check, so data.entities must be
     * set for them to work.
     */
    public AttributeMap getEntitySet()
    {
        return data.entities;
    }

    public int getQuoteTotal()
    {
        return data.count;
    }

    /**
     * Checks the wrapper's own entities list, not the media items in data's entity set that
     * hasEntries inspects.
     */
    public boolean hasNonEmptyEntries()
    {
        return !MapChecks.isNullOrEmpty(entities);
    }

    /**
     * A case-insensitive match of the client event component against a fixed name. A null source
     * or null component gives false.
     */
    public boolean isRankedTimelineTweet()
    {
        boolean flag;
        if(source != null && "RankedTimelineTweet".equalsIgnoreCase(source.component))
            flag = true;
        else
            flag = false;
        return flag;
    }

    public long getLikedCount()
    {
        return data.inReplyToId;
    }

    public int getRetweetTotal()
    {
        return data.replyCount;
    }

    public boolean isUnavailable()
    {
        return data.canShare();
    }

    /**
     * True when getFavoriteTotal, which reads data.expiresAt, is above 0.
     */
    public boolean hasRankedPosition()
    {
        boolean flag;
        if(getFavoriteTotal() > 0L)
            flag = true;
        else
            flag = false;
        return flag;
    }

    public long getScore()
    {
        return data.createdAt;
    }

    public RetweetedStatus getSocialContext()
    {
        return data.getRetweetedStatus();
    }

    /**
     * Content comparison beyond id equality. It requires the same tweet id and matching names,
     * bio, profile style, favorite and sensitive state, counts, both flag sets, card, update time,
     * sortIndex, quoted tweet, first-item entry count, social context, actions, extras, entity
     * text, annotation and moderation. The like count only matters when the other tweet is
     * social-proof-only. A null other gives false, and the same reference gives true at once.
     */
    public boolean isEquivalentTo(Tweet2 other)
    {
        boolean flag;
        if(this != other)
        {
            if(other != null && getTweetId() == other.getTweetId() && ObjectUtils.equal(getFullText(), other.getFullText()) && ObjectUtils.equal(getSecondaryText(), other.getSecondaryText()) && ObjectUtils.equal(data.user.profileStyle, other.data.user.profileStyle) && isFavorited() == other.isFavorited() && data.sensitive == other.data.sensitive && isRetweet() == other.isRetweet() && getRetweetTotal() == other.getRetweetTotal() && getRetweetCount() == other.getRetweetCount() && getQuoteTotal() == other.getQuoteTotal() && getDataFlags() == other.getDataFlags() && ObjectUtils.equal(card, other.card) && getUpdatedAt() == other.getUpdatedAt() && flags == other.flags && ObjectUtils.equal(sortIndex, other.sortIndex) && ObjectUtils.equal(quotedTweet, other.quotedTweet) && hasSameEntryCount(other) && ObjectUtils.equal(getCommentCount(), other.getCommentCount()) && data.quoteAllowed == other.data.quoteAllowed && ObjectUtils.equal(socialContext, other.socialContext) && isSocialProofOnly() == other.isSocialProofOnly() && (!other.isSocialProofOnly() || getLikeCount() == other.getLikeCount()) && ObjectUtils.equal(primaryAction, other.primaryAction) && ObjectUtils.equal(secondaryAction, other.secondaryAction) && ObjectUtils.equal(extras, other.extras) && getEntitySet().getText().equals(other.getEntitySet().getText()) && metricCounts.size() == other.metricCounts.size() && ObjectUtils.equal(annotation, other.annotation) && ObjectUtils.equal(moderation, other.moderation))
                flag = true;
            else
                flag = false;
        } else
        {
            flag = true;
        }
        return flag;
    }

    public boolean isQuoteAllowed()
    {
        return data.quoteAllowed;
    }

    public EntityMetadata getEntitiesHolder()
    {
        return getEntitySet().getMedia();
    }

    public long getCommentCount()
    {
        return data.lastEdited;
    }

    public final boolean hasValidCard()
    {
        // A card needs a non-empty landing url to count as valid.
        return card != null && StringUtilsKt.isNotEmpty(card.landingUrl);
    }

    /**
     * Uses the client event element when it is present and non-empty; otherwise returns the
     * literal "tweet".
     */
    public String getSourceText()
    {
        String s;
        if(source != null && StringUtilsKt.isNotEmpty(source.element))
            s = source.element;
        else
            s = "tweet";
        return s;
    }

    /**
     * Must mirror the Parcel constructor field for field. The quoted tweet is written by direct
     * recursion rather than writeParcelable, so no class name precedes it, and the reader
     * constructs a Tweet2 directly.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // writeParcelable puts data's class name before its fields, so the reader needs a class
        // loader that can find Tweet.
        parcel.writeParcelable(data, i);
        parcel.writeInt(kind);
        IntentExtras.writeSerializable(parcel, socialContext, PromotedTweetInfo.SERIALIZER);
        int j;
        if(quotedTweet != null)
            j = 1;
        else
            j = 0;
        parcel.writeInt(j);
        // The nested tweet's fields follow the marker at once, ahead of this tweet's sortIndex.
        if(quotedTweet != null)
            quotedTweet.writeToParcel(parcel, i);
        long l;
        // A null value is written as 0, which the reader treats as absent.
        if(sortIndex != null)
            l = sortIndex.longValue();
        else
            l = 0L;
        parcel.writeLong(l);
        // writeList tags each element with its type. readArrayList on the other side resolves
        // those types with Tweet2's class loader.
        parcel.writeList(entities);
        parcel.writeLong(seenAt);
        if(hasMedia)
            j = 1;
        else
            j = 0;
        parcel.writeInt(j);
        // The media array is turned into a list, copied into a SortedEntry array, and wrapped
        // again as the list the SortedEntry list serializer writes. A null array goes through
        // ActionList.fromArray as well.
        List list = ActionList.fromArray(media);
        SortedEntry sortedEntries[] = (SortedEntry[])list.toArray(new SortedEntry[list.size()]);
        IntentExtras.writeSerializable(parcel, ActionList.fromArray(sortedEntries), CollectionSerializers.listSerializer(SortedEntry.SERIALIZER));
        parcel.writeInt(flags);
        IntentExtras.writeSerializable(parcel, source, ClientEventInfo.SERIALIZER);
        parcel.writeLong(position);
        IntentExtras.writeSerializable(parcel, card, SocialContext.SERIALIZER);
        IntentExtras.writeSerializable(parcel, promotion, PromotionInfo.SERIALIZER);
        IntentExtras.writeSerializable(parcel, timelineContext, TimelineContext.SERIALIZER);
        IntentExtras.writeSerializable(parcel, userSignal, UserSignal.SERIALIZER);
        IntentExtras.writeSerializable(parcel, quotedCard, SocialContext.SERIALIZER);
        IntentExtras.writeSerializable(parcel, primaryAction, RequestConfig2.SERIALIZER);
        IntentExtras.writeSerializable(parcel, secondaryAction, RequestConfig2.SERIALIZER);
        IntentExtras.writeSerializable(parcel, geo, GeoData.SERIALIZER);
        IntentExtras.writeSerializable(parcel, extras, TweetExtras.SERIALIZER);
        // Uses the same key and value serializers as the reader; changing either side alone breaks
        // decoding.
        IntentExtras.writeSerializable(parcel, metricCounts, CollectionSerializers.mapSerializer(DisplayTypeSerializer.enumSerializer(FeedbackAction.Tweet.TweetActionKind.class), DisplayTypeSerializer.LONG));
        IntentExtras.writeSerializable(parcel, annotation, TweetAttachedTopicFollowPrompt.SERIALIZER);
        IntentExtras.writeSerializable(parcel, moderation, Moderation.SERIALIZER);
        parcel.writeInt(rank);
    }

    /**
     * Returns the full text unless it is null or empty, in which case it returns the display name.
     * For example, an empty retweeted displayName falls back to getDisplayName, which also prefers
     * the retweeted status.
     */
    public String getBestText()
    {
        String s;
        if(StringUtilsKt.isNullOrEmpty(getFullText()))
            s = getDisplayName();
        else
            s = getFullText();
        return s;
    }

    public boolean isSensitiveMedia()
    {
        boolean flag;
        if((getDataFlags() & 8) != 0)
            flag = true;
        else
            flag = false;
        return flag;
    }

    public int getRetweetCount()
    {
        return data.level;
    }

    public Set<EntityTag> getUserSet()
    {
        return MediaEntityUtils.collectTags(getEntitySet().getMedia().getItems());
    }

    /**
     * Tests the GeoData wrapper field, not the data.placeInfo that getLocation uses.
     */
    public boolean hasGeoLocation()
    {
        boolean flag;
        if(geo != null)
            flag = true;
        else
            flag = false;
        return flag;
    }

    /**
     * This value feeds getId, getIdString, equals, hashCode and the id check in isEquivalentTo.
     */
    public long getTweetId()
    {
        return data.getId();
    }

    /**
     * Collects values in three sub-builders (dataBuilder for the core record, metaBuilder for the
     * author, retweetBuilder for the retweeted status) and in its own fields for wrapper-only
     * state. validate turns the sub-builders into data, and createInstance passes this builder to
     * Tweet2's private constructor.
     */
    public static final class TweetBuilder extends ObjectBuilder<Tweet2>
    {

        /**
         * Public, so callers can configure it directly; its values reach Tweet2 only when validate
         * builds data.
         */
        public final Tweet.Builder dataBuilder;
        public final CachedUser.Builder metaBuilder;
        public final RetweetedStatus.Builder retweetBuilder;
        public int kind;
        /**
         * Gates retweetBuilder: unless this is true, validate passes null, and values given to the
         * setRetweet setters are not used.
         */
        private boolean retweeted;
        /**
         * latitude and longitude reach data only when this is true; setLatitude and setLongitude
         * do not set it.
         */
        public boolean hasGeo;
        private double latitude;
        private double longitude;
        private PromotedTweetInfo socialContext;
        private long seenAt;
        private boolean hasMedia;
        private ClientEventInfo source;
        public Tweet2 quotedTweet;
        private Long scheduledAt;
        private SpanEntity media[];
        private List<MediaItem3> entities;
        private SocialContext card;
        private GeoData geo;
        /**
         * Becomes Tweet2.flags, the hidden, muted, spam and similar bits. setTotal and the copy
         * constructor set it.
         */
        private int rank;
        private TimelineContext timelineContext;
        private PromotionInfo promotion;
        private UserSignal userSignal;
        private SocialContext quotedCard;
        private RequestConfig2 primaryAction;
        private RequestConfig2 secondaryAction;
        private Moderation moderation;
        private TweetExtras extras;
        private Map<FeedbackAction.Tweet.TweetActionKind, Long> metricCounts;
        private TweetAttachedTopicFollowPrompt annotation;
        /**
         * Null until validate runs; the Tweet2 constructor reads it through getData.
         */
        private Tweet data;
        /**
         * Becomes Tweet2.position. It is -1 until setPosition or the copy constructor sets it.
         */
        private long sortIndex;
        private int displayIndex;
        /**
         * Becomes Tweet2.rank and is -1 by default.
         */
        private int position;

        /**
         * Static readers the Tweet2 constructor uses to pull builder fields. Each returns its
         * field unchanged, so nulls pass through, except where the constructor applies orEmptyList
         * or orEmptyMap.
         */
        static Map getMetricCounts(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.metricCounts;
        }

        static long getSeenAt(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.seenAt;
        }

        static ClientEventInfo getSource(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.source;
        }

        static long getSortIndex(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.sortIndex;
        }

        /**
         * Returns geo, which the constructor stores in Tweet2.geo.
         */
        static GeoData getSocialCard(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.geo;
        }

        static TweetAttachedTopicFollowPrompt getAnnotation(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.annotation;
        }

        static UserSignal getUserSignal(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.userSignal;
        }

        static TweetExtras getExtras(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.extras;
        }

        static SocialContext getCardData(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.card;
        }

        static Tweet getData(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.data;
        }

        static Moderation getModeration(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.moderation;
        }

        static int getRank(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.rank;
        }

        static Long getScheduledAt(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.scheduledAt;
        }

        static RequestConfig2 getPrimaryAction(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.primaryAction;
        }

        static SpanEntity[] getMedia(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.media;
        }

        static SocialContext getQuotedCard(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.quotedCard;
        }

        static RequestConfig2 getSecondaryAction(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.secondaryAction;
        }

        static boolean hasMedia(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.hasMedia;
        }

        static int getPosition(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.position;
        }

        static TimelineContext getTimelineContext(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.timelineContext;
        }

        static List getEntities(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.entities;
        }

        static PromotionInfo getPromotion(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.promotion;
        }

        static PromotedTweetInfo getSocialContext(TweetBuilder tweetbuilder)
        {
            return tweetbuilder.socialContext;
        }

        /**
         * Only stored here. validate uses it only when setHasGeo(true) was also called; the same
         * holds for setLongitude.
         */
        public TweetBuilder setLatitude(double d)
        {
            latitude = d;
            return this;
        }

        public TweetBuilder setSuggestion(TweetQuickPromoteEligibility suggestion)
        {
            dataBuilder.setSuggestion(suggestion);
            return this;
        }

        public TweetBuilder setAltText(String s)
        {
            dataBuilder.setShortUrl(s);
            return this;
        }

        public TweetBuilder setUrl(String s)
        {
            dataBuilder.setQuoteText(s);
            return this;
        }

        public TweetBuilder setLongitude(double d)
        {
            longitude = d;
            return this;
        }

        public TweetBuilder setAnalytics(AnalyticsData ad)
        {
            dataBuilder.setAnalytics(ad);
            return this;
        }

        /**
         * Goes to retweetBuilder, which validate uses only after setRetweeted(true). The same
         * holds for setRetweetId, setRetweetUrl, setRetweetSource, setRetweetLevel and
         * setRetweetSortIndex.
         */
        public TweetBuilder setRetweetText(String s)
        {
            retweetBuilder.setText(s);
            return this;
        }

        public TweetBuilder setUnmentionInfo(UnmentionInfo rankInfo)
        {
            dataBuilder.setRankInfo(rankInfo);
            return this;
        }

        public TweetBuilder setDisplayName(String s)
        {
            metaBuilder.setDisplayName(s);
            return this;
        }

        public TweetBuilder setFollowersCount(int i)
        {
            metaBuilder.setFollowersCount(i);
            return this;
        }

        public TweetBuilder setBadges(List<ProfileImageColor> list)
        {
            metaBuilder.setBadges(list);
            return this;
        }

        public TweetBuilder setRetweetId(long l)
        {
            retweetBuilder.setId(l);
            return this;
        }

        public TweetBuilder setBio(String s)
        {
            metaBuilder.setBio(s);
            return this;
        }

        public TweetBuilder setProfileStyle(UserLabelData profileStyle)
        {
            metaBuilder.setProfileStyle(profileStyle);
            return this;
        }

        public TweetBuilder setUserId(long l)
        {
            metaBuilder.setUserId(l);
            return this;
        }

        public TweetBuilder setRetweetUrl(String s)
        {
            retweetBuilder.setUrl(s);
            return this;
        }

        public TweetBuilder setScreenName(String s)
        {
            metaBuilder.setScreenName(s);
            return this;
        }

        public TweetBuilder setLikeCount(long l)
        {
            dataBuilder.setLastModified(l);
            return this;
        }

        public TweetBuilder setQuote(QuotedStatus place)
        {
            dataBuilder.setQuote(place);
            return this;
        }

        /**
         * Depends on validate having filled data first, since data is assigned nowhere else.
         */
        @Override
        protected Tweet2 createInstance()
        {
            return new Tweet2(this);
        }

        public TweetBuilder setTimelineContext(TimelineContext context)
        {
            timelineContext = context;
            return this;
        }

        public TweetBuilder setMediaPreview(VisibilityInfo preview)
        {
            dataBuilder.setVisibility(preview);
            return this;
        }

        public TweetBuilder setDisplayFlag(CardContext displayFlag)
        {
            dataBuilder.setCardContext(displayFlag);
            return this;
        }

        public TweetBuilder setEntities(List<MediaItem3> list)
        {
            entities = list;
            return this;
        }

        public TweetBuilder setScheduleInfo(ChoiceValue scheduleInfo)
        {
            dataBuilder.setScheduleInfo(scheduleInfo);
            return this;
        }

        public TweetBuilder setContributorInfo(ContributorInfo contributorInfo)
        {
            dataBuilder.setContributorInfo(contributorInfo);
            return this;
        }

        public TweetBuilder setPromotion(PromotionInfo promotionInfo)
        {
            promotion = promotionInfo;
            return this;
        }

        public TweetBuilder setCardData(CardData3 cardData)
        {
            dataBuilder.setMedia(cardData);
            return this;
        }

        public TweetBuilder setRetweetSource(String s)
        {
            retweetBuilder.setSource(s);
            return this;
        }

        public TweetBuilder setWithheldInfo(WithheldInfo badge)
        {
            dataBuilder.setWithheldInfo(badge);
            return this;
        }

        public TweetBuilder setSocialContext(PromotedTweetInfo info)
        {
            socialContext = info;
            return this;
        }

        public TweetBuilder setAttribution(Collaborators attribution)
        {
            dataBuilder.setAttribution(attribution);
            return this;
        }

        public TweetBuilder setQuoteInfo(Community2 community)
        {
            dataBuilder.setQuoteInfo(community);
            return this;
        }

        public TweetBuilder setQuoteCount(int i)
        {
            dataBuilder.setQuoteCount(i);
            return this;
        }

        public TweetBuilder setStamp(long l)
        {
            dataBuilder.setStamp(l);
            return this;
        }

        public TweetBuilder setPromotedContent(ButtonEntity entity)
        {
            dataBuilder.setPromotedContent(entity);
            return this;
        }

        public TweetBuilder setNote(String s)
        {
            dataBuilder.setNote(s);
            return this;
        }

        /**
         * Besides storing the quoted instance, this copies its id into dataBuilder's sort index. A
         * null tweet clears the instance but keeps any id set earlier. setQuotedId writes the same
         * dataBuilder field, so the later of the two calls wins.
         */
        public TweetBuilder setQuotedTweet(Tweet2 tweet)
        {
            quotedTweet = tweet;
            if(tweet != null)
                dataBuilder.setSortIndex(tweet.getId());
            return this;
        }

        public TweetBuilder setEntitySet(AttributeMap attributeMap)
        {
            dataBuilder.setEntities(attributeMap);
            return this;
        }

        public TweetBuilder setQuotedId(long l)
        {
            dataBuilder.setSortIndex(l);
            return this;
        }

        public TweetBuilder setModeration(Moderation value)
        {
            moderation = value;
            return this;
        }

        public TweetBuilder setImageInfo(ConversationControl imageInfo)
        {
            dataBuilder.setImageInfo(imageInfo);
            return this;
        }

        /**
         * Stores the wrapper bit set that becomes Tweet2.flags. For example, 0x82 makes the result
         * both muted and hidden.
         */
        public TweetBuilder setTotal(int i)
        {
            rank = i;
            return this;
        }

        public TweetBuilder setPermissions(Permissions permissions)
        {
            dataBuilder.setPermissions(permissions);
            return this;
        }

        public TweetBuilder setInReplyToId(long l)
        {
            dataBuilder.setInReplyToId(l);
            return this;
        }

        public TweetBuilder setMetricCounts(Map<FeedbackAction.Tweet.TweetActionKind, Long> map)
        {
            metricCounts = map;
            return this;
        }

        public TweetBuilder setCreatedAt(long l)
        {
            dataBuilder.setCreatedAt(l);
            return this;
        }

        public TweetBuilder setDisplayRange(AttributeMap attributeMap)
        {
            dataBuilder.setDisplayRange(attributeMap);
            return this;
        }

        /**
         * Sets previewable on dataBuilder, not the builder's hasMedia field; setHasMediaPresent
         * sets that field.
         */
        public TweetBuilder setHasMedia(boolean flag)
        {
            dataBuilder.setPreviewable(flag);
            return this;
        }

        public TweetBuilder setText(String s)
        {
            dataBuilder.setText(s);
            return this;
        }

        public TweetBuilder setExpiresAt(long l)
        {
            dataBuilder.setExpiresAt(l);
            return this;
        }

        /**
         * Becomes Tweet2.sortIndex. Leaving it null leaves hasScheduledAt false.
         */
        public TweetBuilder setScheduledAt(Long long1)
        {
            scheduledAt = long1;
            return this;
        }

        public TweetBuilder setUpdatedAt(long l)
        {
            dataBuilder.setUpdatedAt(l);
            return this;
        }

        public TweetBuilder setCommunityNote(String s)
        {
            dataBuilder.setCommunityNote(s);
            return this;
        }

        public TweetBuilder setCount(int i)
        {
            dataBuilder.setCount(i);
            return this;
        }

        public TweetBuilder setLevel(int i)
        {
            dataBuilder.setLevel(i);
            return this;
        }

        public TweetBuilder setReplyCount(int i)
        {
            dataBuilder.setReplyCount(i);
            return this;
        }

        public TweetBuilder setFlags(int i)
        {
            dataBuilder.setFlags(i);
            return this;
        }

        public TweetBuilder setRetweetLevel(int i)
        {
            retweetBuilder.setLevel(i);
            return this;
        }

        public TweetBuilder setPrimaryAction(RequestConfig2 action)
        {
            primaryAction = action;
            return this;
        }

        /**
         * Becomes Tweet2.seenAt.
         */
        public TweetBuilder setSortKey(long l)
        {
            seenAt = l;
            return this;
        }

        public TweetBuilder setStatusCount(int i)
        {
            metaBuilder.setStatusCount(i);
            return this;
        }

        public TweetBuilder setLastUpdated(long l)
        {
            metaBuilder.setLastUpdated(l);
            return this;
        }

        public TweetBuilder setClientEventInfo(ClientEventInfo eventInfo)
        {
            source = eventInfo;
            return this;
        }

        public TweetBuilder setKind(int i)
        {
            kind = i;
            return this;
        }

        public TweetBuilder setLastEdited(long l)
        {
            dataBuilder.setLastEdited(l);
            return this;
        }

        public TweetBuilder setTrimmed(boolean flag)
        {
            dataBuilder.setTrimmed(flag);
            return this;
        }

        public TweetBuilder setCard(SocialContext context)
        {
            card = context;
            return this;
        }

        public TweetBuilder setTweetId(long l)
        {
            dataBuilder.setTweetId(l);
            return this;
        }

        public TweetBuilder setHasGeo(boolean flag)
        {
            hasGeo = flag;
            return this;
        }

        public TweetBuilder setReplySettings(String s)
        {
            dataBuilder.setReplySettings(s);
            return this;
        }

        public TweetBuilder setVerified(Boolean boolean1)
        {
            metaBuilder.setVerified(boolean1);
            return this;
        }

        public TweetBuilder setFilterLevel(String s)
        {
            dataBuilder.setFilterLevel(s);
            return this;
        }

        public TweetBuilder setMedia(SpanEntity spanEntities[])
        {
            media = spanEntities;
            return this;
        }

        public TweetBuilder setQuotedCard(SocialContext context)
        {
            quotedCard = context;
            return this;
        }

        public TweetBuilder setSource(String s)
        {
            dataBuilder.setSource(s);
            return this;
        }

        public TweetBuilder setSecondaryAction(RequestConfig2 action)
        {
            secondaryAction = action;
            return this;
        }

        /**
         * Becomes Tweet2.position, which getSortIndex returns.
         */
        public TweetBuilder setPosition(long l)
        {
            sortIndex = l;
            return this;
        }

        public TweetBuilder setGeo(GeoData geoData)
        {
            geo = geoData;
            return this;
        }

        public TweetBuilder setFlagged(boolean flag)
        {
            dataBuilder.setFlagged(flag);
            return this;
        }

        public TweetBuilder setAnnotation(TweetAttachedTopicFollowPrompt prompt)
        {
            annotation = prompt;
            return this;
        }

        public TweetBuilder setReplyToName(String s)
        {
            dataBuilder.setReplyToName(s);
            return this;
        }

        public TweetBuilder setHasMediaPresent(boolean flag)
        {
            hasMedia = flag;
            return this;
        }

        public TweetBuilder setUserSignal(UserSignal signal)
        {
            userSignal = signal;
            return this;
        }

        public TweetBuilder setSensitive(boolean flag)
        {
            dataBuilder.setSensitive(flag);
            return this;
        }

        public TweetBuilder setRetweetSortIndex(long l)
        {
            retweetBuilder.setSortIndex(l);
            return this;
        }

        /**
         * validate passes retweetBuilder only when this is true, and null otherwise.
         */
        public TweetBuilder setRetweeted(boolean flag)
        {
            retweeted = flag;
            return this;
        }

        public TweetBuilder setFavorited(boolean flag)
        {
            dataBuilder.setFavorited(flag);
            return this;
        }

        public TweetBuilder setLanguage(String s)
        {
            dataBuilder.setLanguage(s);
            return this;
        }

        public TweetBuilder setExtras(TweetExtras tweetExtras)
        {
            extras = tweetExtras;
            return this;
        }

        // assembles the tweet data from the data, user and retweet builders
        @Override
        protected void validate()
        {
            super.validate();
            // Coordinates become a PlaceInfo only when hasGeo is set; otherwise null is passed.
            // The user is rebuilt from metaBuilder on every call, and the retweet builder is
            // passed only when retweeted is set.
            data = dataBuilder.setPlaceInfo(hasGeo ? new PlaceInfo(latitude, longitude) : null)
                    .setUser(metaBuilder.build())
                    .setRetweetedStatus(retweeted ? retweetBuilder : null)
                    .build();
        }

        /**
         * sortIndex and position start at -1, which Tweet2 keeps as position and rank when no
         * setter changes them.
         */
        public TweetBuilder()
        {
            sortIndex = -1L;
            displayIndex = -1;
            position = -1;
            dataBuilder = new Tweet.Builder();
            metaBuilder = new CachedUser.Builder();
            retweetBuilder = new RetweetedStatus.Builder();
        }

        /**
         * Rebuilds a builder from an existing instance so that some fields can change while the
         * rest survive build. The sub-builders are seeded from data, its user and its retweeted
         * status, and coordinates return from placeInfo with hasGeo set. The private flags and
         * position come back through getFlags and readSortIndex, so they land in rank and
         * sortIndex again.
         */
        public TweetBuilder(Tweet2 tweet)
        {
            sortIndex = -1L;
            displayIndex = -1;
            position = -1;
            dataBuilder = new Tweet.Builder(tweet.data);
            metaBuilder = new CachedUser.Builder(tweet.data.user);
            if(tweet.data.getRetweetedStatus() != null)
                retweetBuilder = new RetweetedStatus.Builder(tweet.data.getRetweetedStatus());
            else
                retweetBuilder = new RetweetedStatus.Builder();
            kind = tweet.kind;
            // Mirroring isRetweet makes validate reattach the retweeted status that retweetBuilder
            // was seeded with.
            retweeted = tweet.isRetweet();
            PlaceInfo coordinates = tweet.data.placeInfo;
            if(coordinates != null)
            {
                hasGeo = true;
                latitude = coordinates.getLatitude();
                longitude = tweet.data.placeInfo.getLongitude();
            }
            socialContext = tweet.socialContext;
            seenAt = tweet.seenAt;
            hasMedia = tweet.hasMedia;
            source = tweet.source;
            quotedTweet = tweet.quotedTweet;
            scheduledAt = tweet.sortIndex;
            media = tweet.media;
            entities = tweet.entities;
            card = tweet.card;
            geo = tweet.geo;
            rank = Tweet2.getFlags(tweet);
            sortIndex = Tweet2.readSortIndex(tweet);
            timelineContext = tweet.timelineContext;
            promotion = tweet.promotion;
            userSignal = tweet.userSignal;
            quotedCard = tweet.quotedCard;
            primaryAction = tweet.primaryAction;
            secondaryAction = tweet.secondaryAction;
            moderation = tweet.moderation;
            extras = tweet.extras;
            metricCounts = tweet.metricCounts;
            annotation = tweet.annotation;
            position = tweet.rank;
        }

        /**
         * Seeds the sub-builders from the API status, its user and its retweeted status, and takes
         * coordinates and the card-supplied social context. Wrapper fields not set here keep their
         * constructor defaults.
         */
        public TweetBuilder(ApiTweet apitweet)
        {
            sortIndex = -1L;
            displayIndex = -1;
            position = -1;
            dataBuilder = new Tweet.Builder(apitweet.getStatus());
            metaBuilder = new CachedUser.Builder(apitweet.getStatus().user);
            if(apitweet.getStatus().getRetweetedStatus() != null)
                retweetBuilder = new RetweetedStatus.Builder(apitweet.getStatus().getRetweetedStatus());
            else
                retweetBuilder = new RetweetedStatus.Builder();
            if(apitweet.getStatus().placeInfo != null)
            {
                hasGeo = true;
                latitude = apitweet.getStatus().placeInfo.getLatitude();
                longitude = apitweet.getStatus().placeInfo.getLongitude();
            }
            socialContext = apitweet.getCard();
            // Whatever this field holds becomes the quoted tweet. It is unwrapped and built
            // recursively with this same constructor, so nested quotes are built to any depth, and
            // an unwrap that yields null leaves quotedTweet unset.
            ModeratedTweet result = apitweet.retweet;
            if(result != null)
            {
                ApiTweet quoted = TweetResults.unwrap(result);
                if(quoted != null)
                    quotedTweet = new TweetBuilder(quoted).build();
            }
        }
    }

}
