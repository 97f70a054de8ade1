/*
 * Assembles the item adapter that picks a view binder for each timeline item. The constructor
 * registers binders, sub-adapters and predicate fallbacks into one builder in a fixed sequence,
 * with feature switches and the experiment matcher set choosing which entries appear. It stores
 * the built result in adapterItems, which create returns. Sub-adapters from buildBinderMap
 * dispatch on an item's content kind through ITEM_BINDERS_BY_TYPE, and a userFactory entry also
 * dispatches on content flag bits through ITEM_BINDERS_BY_FEATURE. Several predicates send items
 * to one shared ItemBinding and report malformed items as they are matched.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.twitter.util.user.UserIdentifier;

import java.util.Map;
import java.util.SortedSet;
import javax.inject.Provider;

public class TimelineBinderFactory {
    /**
     * Filled in the static block below with bit-mask matchers for flag bits 2 and 4; the
     * constructor reads it for its second userFactory entry.
     */
    private static final Map<Integer, ItemBinder4> ITEM_BINDERS_BY_FEATURE;
    /**
     * Maps content kinds 0, 1 and 2 to matchers for that exact kind; buildBinderMap reads keys 0
     * and 1.
     */
    private static final Map<Integer, ItemBinder4> ITEM_BINDERS_BY_TYPE = (Map) ItemBinderMatchers.<Integer, ItemBinder4>builder()
            .put(2, new KindMatcher(2))
            .put(1, new KindMatcher(1))
            .put(0, new KindMatcher(0))
            .build();
    /**
     * The finished adapter. create returns it and drops the factory, though the predicate
     * registered with handleMonetizedTweet still holds this instance.
     */
    public final ItemAdapterBuilder<TimelineItem6> adapterItems;
    private final Analytics tweetActionHandler;
    /**
     * Queried by tweet id in handleMonetizedTweet to decide whether the hidden-ad event is logged.
     */
    private final AbstractImpressionLogger<Long> userIdCache;

    /**
     * Kind here means the matcher's priority value; the public isFeatureKindOne and
     * isFeatureKindTwo delegate to these checks.
     */
    private static boolean isKindOne(PrioritizedItemBinderMatcher item) { return item.getPriority() == 1; }

    private static boolean isKindTwo(PrioritizedItemBinderMatcher item) { return item.getPriority() == 2; }

    public static DmSearchAdapterSpec<TimelineItem6> create(Context context, TimelineBinderConfig viewBinders, SortedSet<PrioritizedItemBinderMatcher> adapterExperiments, Analytics tweetActionHandler, boolean isRichRevealEnabled) {
        return new TimelineBinderFactory(context, LayoutInflater.from(context), viewBinders, adapterExperiments, tweetActionHandler, isRichRevealEnabled).adapterItems;
    }

    TimelineBinderFactory(Context context, LayoutInflater inflater, TimelineBinderConfig viewBinders, SortedSet<PrioritizedItemBinderMatcher> adapterExperiments, Analytics tweetActionHandler, boolean isRichRevealEnabled) {
        this.userIdCache = new AbstractImpressionLogger<>(LoggedInFilter.createDefaultSettings());
        // One binding serves as the shared fallback: every addIf entry maps to it, and
        // errorBinding and errorProvider wrap this same instance.
        ItemBinding binding = new ItemBinding<>(TimelineItem6.class, new ItemViewFactory(context, inflater));

        Provider errorBinding =  () -> {
            return binding;
        };
        // errorProvider wraps errorBinding as a factory and is passed as the second, kind-1,
        // argument of several buildBinderMap calls.
        BaseItemBinder2.Factory<TimelineItem6> errorProvider = new BaseItemBinder2.Factory<>(TimelineItem6.class, errorBinding);
        this.tweetActionHandler = tweetActionHandler;
        // Read once, so the experiment branch here and the one near the end agree even if the
        // switch changes while the adapter is built.
        boolean moduleEnabled = FeatureSwitches.getInstance().isEnabled("timeline_multibinding_itembinders_enabled");
        ItemAdapterBuilder.Builder<TimelineItem6> builder = new ItemAdapterBuilder.Builder<>();

        if (moduleEnabled) {
            // Each experiment matcher that passes the multibinding filter is registered in the
            // sorted set's order with its own fallback directory; a null result registers nothing.
            Iterable<PrioritizedItemBinderMatcher> opInlineBinders = getMultibindingItemBinders(adapterExperiments);
            if (opInlineBinders != null) {
                for (PrioritizedItemBinderMatcher m : opInlineBinders) {
                    builder.put(m.getItemBinderMatcher(), m.getFallbackDirectory());
                }
            }
        } else {
            // With the switch off, the topic item factory gets a kind-based sub-adapter, and the
            // topic binders are added in place of the experiment matchers.
            TopicItemBinder.Factory dmMetricsWrapper = viewBinders.topicItemFactory;
            builder.put(dmMetricsWrapper, buildBinderMap(dmMetricsWrapper, viewBinders.featureFactory))
                    .add(viewBinders.topicHeaderBinder)
                    .add(viewBinders.topicFooterBinder)
                    .add(viewBinders.topicHeaderBinder)
                    .add(viewBinders.topicTitleBinder)
                    .add(viewBinders.topicDescriptionBinder)
                    .add(viewBinders.topicStatusBinder);
        }

        // Added whatever the switches say.
        builder.add(viewBinders.headerBinder)
                .add(viewBinders.footerBinder)
                .add(viewBinders.gridBinder)
                .add(viewBinders.listBinder)
                .add(viewBinders.dividerBinder)
                .add(viewBinders.headerItemBinder)
                .add(viewBinders.tombstoneBinder)
                .add(viewBinders.promotedBinder)
                .add(viewBinders.richRevealBinder)
                .add(viewBinders.conversationBinder)
                .add(viewBinders.moduleBinder)
                .add(viewBinders.carouselBinder)
                .add(viewBinders.mediaBinder)
                .add(viewBinders.bannerBinder)
                .add(viewBinders.pivotBinder)
                .add(viewBinders.quoteBinder)
                .add(viewBinders.replyBinder)
                .add(viewBinders.summaryBinder)
                .add(viewBinders.timelineBinder)
                .add(viewBinders.viewBinder)
                .add(viewBinders.cueBinder)
                .add(viewBinders.draftBinder)
                .add(viewBinders.inlineBinder)
                .add(viewBinders.inlineActionBinder)
                .add(viewBinders.userBinder2)
                .add(viewBinders.ellipsisBinder)
                .add(viewBinders.toolbarBinder)
                .add(viewBinders.shareBinder)
                .add(viewBinders.loadingBinder)
                .add(viewBinders.emptyBinder)
                .add(viewBinders.errorBinder)
                .add(viewBinders.retryBinder)
                .add(viewBinders.trailingBinder);
        // The monetized binder needs all three conditions: the caller's flag, the monetization
        // switch on, and edge-to-edge cropping off.
        if (isRichRevealEnabled && FeatureSwitches.getInstance().isEnabled("tweet_details_monetization_enabled") && !MediaCropConfig.isEdgeToEdgeEnabled()) {
            builder.add(viewBinders.monetizedBinder);
        }
        builder.add(viewBinders.adBinder);
        builder.add(viewBinders.dmBinder);
        builder.add(viewBinders.promotionBinder);
        builder.add(viewBinders.sponsoredBinder);

        // Items for which handleMonetizedTweet returns true go to the shared binding, and the
        // check may log an event as a side effect.
        builder.addIf(o -> {
                    return this.handleMonetizedTweet(context, o);
                }, binding);

        // Each of these factories gets a sub-adapter whose kind-0 entry comes from the factory
        // itself and whose kind-1 entry comes from the default factory.
        builder.put(viewBinders.carouselItemFilter, buildBinderMap(viewBinders.carouselItemFilter, viewBinders.defaultFactory));

        builder.put(viewBinders.mediaFactory, buildBinderMap(viewBinders.mediaFactory, viewBinders.defaultFactory));

        builder.put(viewBinders.carouselFactory, buildBinderMap(viewBinders.carouselFactory, viewBinders.defaultFactory));

        builder.put(viewBinders.impressionFactory, buildBinderMap(viewBinders.impressionFactory, viewBinders.defaultFactory));

        builder.put(viewBinders.contextFactory, buildBinderMap(viewBinders.contextFactory, viewBinders.defaultFactory));

        builder.put(viewBinders.socialFactory, buildBinderMap(viewBinders.socialFactory, viewBinders.defaultFactory));

        builder.put(viewBinders.cardFactory, buildBinderMap(viewBinders.cardFactory, viewBinders.defaultFactory));

        builder.put(viewBinders.noticeFactory, buildBinderMap(viewBinders.noticeFactory, viewBinders.defaultFactory));

        // The first userFactory entry is a nested adapter that applies the kind-based sub-adapter
        // only to items whose content flags pass ItemContentFlags.check.
        builder.put(viewBinders.userFactory, (DmSearchAdapterSpec<TimelineItem6>) new ItemAdapterBuilder.Builder<TimelineItem6>()
                .put(o -> {
                    return hasFlaggedContent(o);
                }, buildBinderMap(viewBinders.userFactory, viewBinders.defaultFactory))
                .build());
        ItemAdapterBuilder.Builder<TimelineItem6> builder2 = new ItemAdapterBuilder.Builder<>();
        Map<Integer, ItemBinder4> ITEM_BINDERS_BY_FEATURE2 = ITEM_BINDERS_BY_FEATURE;
        // A second userFactory entry dispatches on flag bits: flags with bit 2 use userFactory
        // with errorProvider, and flags with bit 4 use userFactory with the default factory. Flags
        // of 6 satisfy both matchers.
        builder.put(viewBinders.userFactory, (DmSearchAdapterSpec<TimelineItem6>) builder2.put(ITEM_BINDERS_BY_FEATURE2.get(2), buildBinderMap(viewBinders.userFactory, errorProvider))
                .put(ITEM_BINDERS_BY_FEATURE2.get(4), buildBinderMap(viewBinders.userFactory, viewBinders.defaultFactory))
                .build());
        builder.put(viewBinders.socialUserFactory, buildBinderMap(viewBinders.socialUserFactory, viewBinders.defaultFactory));

        // The image, conversation, live banner and place card sub-adapters take errorProvider
        // instead of the default factory for kind 1.
        builder.put(viewBinders.imageFactory, buildBinderMap(viewBinders.imageFactory, errorProvider));

        builder.put(viewBinders.promptFactory, buildBinderMap(viewBinders.promptFactory, viewBinders.defaultFactory));

        builder.put(viewBinders.conversationFactory, buildBinderMap(viewBinders.conversationFactory, errorProvider));

        builder.put(viewBinders.gridFactory, buildBinderMap(viewBinders.gridFactory, viewBinders.defaultFactory));

        builder.put(viewBinders.listFactory, buildBinderMap(viewBinders.listFactory, viewBinders.defaultFactory));

        builder.put(viewBinders.communityFactory, buildBinderMap(viewBinders.communityFactory, viewBinders.defaultFactory));

        builder.put(viewBinders.topicItemFactory2, buildBinderMap(viewBinders.topicItemFactory2, viewBinders.defaultFactory));

        builder.add(viewBinders.flagBinder);
        // With the switch off, the factory is still registered but is served by errorBinding
        // through addProvided instead of a kind-based sub-adapter.
        if (FeatureSwitches.getInstance().isEnabled("timeline_live_banner_v2_enabled")) {
            builder.put(viewBinders.liveBannerFactory, buildBinderMap(viewBinders.liveBannerFactory, errorProvider));
        } else {
            builder.addProvided(viewBinders.liveBannerFactory, errorBinding);
        }
        // The five prompt factories switch together: either all of them get sub-adapters or all of
        // them fall back to errorBinding.
        if (FeatureSwitches.getInstance().isEnabled("urt_message_prompt_android_enabled")) {
            builder.put(viewBinders.compactPromptFactory, buildBinderMap(viewBinders.compactPromptFactory, viewBinders.defaultFactory));
            builder.put(viewBinders.timelinePromptFactory, buildBinderMap(viewBinders.timelinePromptFactory, viewBinders.defaultFactory));
            builder.put(viewBinders.promptViewHolderFactory, buildBinderMap(viewBinders.promptViewHolderFactory, viewBinders.defaultFactory));
            builder.put(viewBinders.promptBannerFactory, buildBinderMap(viewBinders.promptBannerFactory, viewBinders.defaultFactory));
            builder.put(viewBinders.largePromptFactory, buildBinderMap(viewBinders.largePromptFactory, viewBinders.defaultFactory));
        } else {
            builder.addProvided(viewBinders.promptViewHolderFactory, errorBinding);
            builder.addProvided(viewBinders.promptBannerFactory, errorBinding);
            builder.addProvided(viewBinders.compactPromptFactory, errorBinding);
            builder.addProvided(viewBinders.timelinePromptFactory, errorBinding);
            builder.addProvided(viewBinders.largePromptFactory, errorBinding);
        }
        if (FeatureSwitches.getInstance().isEnabled("topic_follow_prompt_enabled")) {
            builder.put(viewBinders.topicFollowFactory, buildBinderMap(viewBinders.topicFollowFactory, viewBinders.defaultFactory));
            builder.put(viewBinders.topicLandingFactory, buildBinderMap(viewBinders.topicLandingFactory, viewBinders.defaultFactory));
        } else {
            // Here the factories themselves are passed in the predicate position of addIf, mapping
            // what they match to the shared binding.
            builder.addIf(viewBinders.topicFollowFactory, binding);
            builder.addIf(viewBinders.topicLandingFactory, binding);
        }
        // Tombstones caught by isRichRevealTombstone are reported and given the shared binding.
        builder.addIf(o -> {
            return isRichRevealTombstone(o);
        }, binding);
        builder.add(viewBinders.liveBinder);
        if (FeatureSwitches.getInstance().isEnabled("android_urt_geo_enabled")) {
            builder.put(viewBinders.placeCardFactory, buildBinderMap(viewBinders.placeCardFactory, errorProvider));
        } else {
            builder.addIf(viewBinders.placeCardFactory, binding);
        }
        builder.put(viewBinders.promptTemplateFactory, buildBinderMap(viewBinders.promptTemplateFactory, viewBinders.defaultFactory));
        builder.put(viewBinders.topicPromptFilter, buildBinderMap(viewBinders.topicPromptFilter, viewBinders.defaultFactory));
        builder.put(viewBinders.promptRowFactory, buildBinderMap(viewBinders.promptRowFactory, viewBinders.defaultFactory));
        // Promoted tweets whose tweet reports isRetweetedByMe go to the shared binding.
        builder.addIf(o -> {
            return isRetweetedPromotedTweet(o);
        }, binding);
        if (moduleEnabled) {
            // Only the experiment found by the single-binder filter is used here, in place of the
            // tweet factory's sub-adapter; null means none was found.
            PrioritizedItemBinderMatcher opInlineBinder = getSingleMultibindingItemBinder(adapterExperiments);
            if (opInlineBinder != null) {
                builder.put(opInlineBinder.getItemBinderMatcher(), opInlineBinder.getFallbackDirectory());
            }
        } else {
            builder.put(viewBinders.tweetFactory, buildBinderMap(viewBinders.tweetFactory, viewBinders.defaultFactory));
        }
        // Cards with an unsupported display type are reported and given the shared binding.
        builder.addIf(o -> {
            return isInvalidCardItem(o);
        }, binding);
        builder.add(viewBinders.timestampBinder);
        builder.add(viewBinders.dateBinder);
        builder.add(viewBinders.titleBinder);
        builder.add(viewBinders.subtitleBinder);
        this.adapterItems = (ItemAdapterBuilder<TimelineItem6>) builder.build();
    }

    public static boolean isFeatureKindTwo(PrioritizedItemBinderMatcher item) { return isKindTwo(item); }

    public static boolean isFeatureKindOne(PrioritizedItemBinderMatcher item) { return isKindOne(item); }

    /**
     * Calls get on both factories now, during construction, and registers the results for content
     * kinds 0 and 1. Items of kind 2, or items without content, match neither entry.
     */
    private static ItemAdapterBuilder<TimelineItem6> buildBinderMap(BaseItemBinder2.Factory<? extends TimelineItem6> defaultBinders, BaseItemBinder2.Factory<? extends TimelineItem6> conversationBinders) {
        ItemAdapterBuilder.Builder<TimelineItem6> builder = new ItemAdapterBuilder.Builder<>();
        return (ItemAdapterBuilder<TimelineItem6>) builder.addProvided(ITEM_BINDERS_BY_TYPE.get(0), defaultBinders.get())
                .addProvided(ITEM_BINDERS_BY_TYPE.get(1), conversationBinders.get())
                .build();
    }

    private Iterable<PrioritizedItemBinderMatcher> getMultibindingItemBinders(final SortedSet<PrioritizedItemBinderMatcher> adapterExperiments) {
        return IterablesUtil.filter(adapterExperiments, MultibindingItemBinderFilter.INSTANCE);
    }

    /**
     * Returns whatever IterablesUtil.find yields for the single-binder filter; the caller treats
     * null as no match.
     */
    private PrioritizedItemBinderMatcher getSingleMultibindingItemBinder(final SortedSet<PrioritizedItemBinderMatcher> adapterExperiments) {
        return IterablesUtil.find(adapterExperiments, SingleItemBinderFilter.INSTANCE);
    }

    /**
     * Returns true exactly when a promoted tweet's card name equals the map card name, whether or
     * not anything is logged. The hidden-ad event is logged only if, in addition, edge-to-edge is
     * on, the monetization switch is on and the impression logger contains the tweet id. Items of
     * other types return false.
     */
    private boolean handleMonetizedTweet(Context context, Object item) {
        if (item instanceof PromotedTweet) {
            PromotedTweet promotedTweet = (PromotedTweet) item;
            boolean isNotNative = FeatureSwitches.getInstance().isEnabled("tweet_details_monetization_enabled");
            boolean isNotMonetized = StringUtilsKt.equal(promotedTweet.cardName, "MapCardPromotedTweet");

            if (isNotMonetized && MediaCropConfig.isEdgeToEdgeEnabled() && isNotNative && userIdCache.contains(promotedTweet.getTweet().getId())) {
                ClientEventLog logEvent = new ClientEventLog(UserIdentifier.getCurrent())
                        .setEventName(EventName.create("tweet::tweet::edge_to_edge_ad_hidden"))
                        .setScribeItem(ScribeItemFactory.createItem(context, promotedTweet.promotion, null));
                tweetActionHandler.log(logEvent);
            }
            return isNotMonetized;
        }
        return false;
    }

    private static boolean hasFlaggedContent(Object item) {
        // Items that are not timeline items, and items whose flags fail ItemContentFlags.check,
        // return false.
        return item instanceof TimelineItem6 && ItemContentFlags.check(((TimelineItem6) item).getItemContent().flags);
    }

    private static boolean isInvalidCardItem(Object obj) {
        if (obj instanceof CardItem) {
            CardItem item = (CardItem) obj;
            // Display type 2 passes only when isLexCard or isPeriscopeCard holds; any other card
            // with it is reported each time the predicate sees it and is sent to the fallback.
            if (item.displayType == 2 && !item.card.isLexCard() && !item.card.isPeriscopeCard()) {
                ErrorReporter.report(new IllegalStateException("CardItem has inconsistent support across clients. On Android, we only support the Cell display type for LEX and Periscope cards. See ANDROID-64583 for updates on Card support investigations."));
                return true;
            }
        }
        return false;
    }

    /**
     * Matches when the item's content flags share any bit with the mask. For mask 4, flags of 6
     * give 6 & 4 = 4 and match, while flags of 3 give 0 and do not.
     */
    private static class KindBitMaskMatcher implements ItemBinder4 {
        private final int bitMask;

        private KindBitMaskMatcher(int bitMask) {
            this.bitMask = bitMask;
        }

        @Override
        public boolean matches(Object item) {
            ItemContent itemState = TimelineBinderFactory.getTimelineItemState(item);
            // Items that are not timeline items, or that have no content, give a null state and
            // never match.
            return itemState != null && (itemState.flags & bitMask) != 0;
        }
    }

    /**
     * Matches only content whose kind equals this value exactly, unlike the bit test above.
     */
    private static class KindMatcher implements ItemBinder4 {
        private final int kind;

        private KindMatcher(int kind) {
            this.kind = kind;
        }

        @Override
        public boolean matches(Object item) {
            ItemContent itemState = TimelineBinderFactory.getTimelineItemState(item);
            return itemState != null && itemState.kind == kind;
        }
    }

    static {
        // Runs after the field initializer above and before any constructor, so both maps are
        // ready when the constructor reads them.
        ItemBinderMatchers featureMatchers = ItemBinderMatchers.builder();
        ITEM_BINDERS_BY_FEATURE = (Map) featureMatchers.put(2, new KindBitMaskMatcher(2))
                .put(4, new KindBitMaskMatcher(4))
                .build();
    }

    static ItemContent getTimelineItemState(Object item) {
        return getTimelineItemOrNull(item);
    }

    /**
     * Reports and matches a tombstone whose connection has metadata and a reason with a video but
     * which carries no tweet.
     */
    private static boolean isRichRevealTombstone(Object item) {
        if (item instanceof TombstoneItem) {
            TombstoneItem tombstone = (TombstoneItem) item;
            ReplyConnection connection = tombstone.connection;
            if (connection.metadata != null && connection.reason != null && tombstone.tweet == null && connection.reason.video != null) {
                ErrorReporter.report(new IllegalStateException("Corrupt URT Tombstone found with richRevealText but no Tweet"));
                return true;
            }
        }
        return false;
    }

    private static boolean isRetweetedPromotedTweet(Object item) {
        return item instanceof PromotedTweet && ((PromotedTweet) item).getTweet().isRetweetedByMe();
    }

    /**
     * Returns null when the cast gives null or the item has no content, so the matchers never call
     * getItemContent on an item without content.
     */
    private static ItemContent getTimelineItemOrNull(Object obj) {
        TimelineItem6 td = ObjectUtils.castOrDefault(obj, TimelineItem6.class, null);
        return td != null && td.hasContent() ? td.getItemContent(): null;
    }
}
