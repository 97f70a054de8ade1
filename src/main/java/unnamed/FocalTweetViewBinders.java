/*
 * Static factory methods that build the focal tweet view's binders, preferences and helpers. Most
 * wrap an injected delegate binder in a ViewDelegateBinder with the factory that creates the
 * holder it binds, so each provider pairs one binder with one holder type. Stub binders from
 * createConditionalInflationBinder instead take a predicate over TweetViewViewState and adapter
 * position. Those predicates are the public Boolean methods here, called from lambdas that capture
 * the provider's arguments. The OneOffPref providers build preferences of the type
 * provideFocalTweetViewBinder passes on, and the two should helpers forward shouldShow.
 */
package unnamed;

import com.twitter.subsystems.interests.ui.aggressiveprompt.TopicContextAggressivePromptViewModel;
import com.twitter.tweetview.core.ui.ConstraintsViewDelegateBinder;
import com.twitter.tweetview.core.ui.FocalTweetViewViewDelegateBinder;
import com.twitter.tweetview.core.ui.TweetViewViewStubDelegateBinderKt;
import com.twitter.tweetview.core.ui.analyticsbar.AnalyticsBarView;
import com.twitter.tweetview.core.ui.analyticsbar.AnalyticsBarViewDelegateBinder;
import com.twitter.tweetview.core.ui.birdwatch.BirdwatchIconViewDelegateBinder;
import com.twitter.tweetview.core.ui.gesture.TweetViewGestureViewDelegateBinder;
import com.twitter.tweetview.core.ui.mediatags.MediaTagsViewHolder;
import com.twitter.tweetview.core.ui.moderatedreplies.ModeratedRepliesIconViewDelegateBinder;
import com.twitter.tweetview.core.ui.monetization.MediaMonetizationMetadataViewDelegateBinder;
import com.twitter.tweetview.core.ui.quote.QuoteViewHolder;
import com.twitter.tweetview.core.ui.reactions.ReactionsStatsViewDelegateBinder;
import com.twitter.tweetview.core.ui.replycontext.ReplyContextViewHolder;
import com.twitter.tweetview.core.ui.superfollow.ExclusiveFocalTweetEducationViewDelegateBinder;
import com.twitter.tweetview.core.ui.tombstone.TombstoneViewDelegate;
import com.twitter.tweetview.focal.ui.FocalTweetViewStubDelegateBinder;
import com.twitter.tweetview.focal.ui.accessibility.FocalTweetAccessibilityViewDelegateBinderImpl;
import com.twitter.tweetview.focal.ui.actionbar.FocalTweetInlineActionBarViewDelegateBinder;
import com.twitter.tweetview.focal.ui.avatar.FocalTweetAvatarViewStubDelegateBinder;
import com.twitter.tweetview.focal.ui.badge.FocalTweetBadgeViewDelegateBinder;
import com.twitter.tweetview.focal.ui.badge.PromotedBadgeDotDelegateBinder;
import com.twitter.tweetview.focal.ui.combinedbyline.CombinedBylineViewDelegateBinder;
import com.twitter.tweetview.focal.ui.combinedbyline.CombinedBylineViewHolder;
import com.twitter.tweetview.focal.ui.communities.FocalTweetCommunitiesHiddenTweetViewDelegateBinder;
import com.twitter.tweetview.focal.ui.contenthost.FocalTweetContentHostContainerViewDelegateBinder;
import com.twitter.tweetview.focal.ui.conversationcontrols.FocalTweetConversationControlsViewDelegateBinder;
import com.twitter.tweetview.focal.ui.conversationcontrols.FocalTweetConversationControlsViewStubDelegateBinder;
import com.twitter.tweetview.focal.ui.education.EducationBannerViewDelegateBinder;
import com.twitter.tweetview.focal.ui.headsup.FocalTweetHeadsUpViewDelegateBinder;
import com.twitter.tweetview.focal.ui.headsup.FocalTweetHeadsUpViewStubDelegateBinder;
import com.twitter.tweetview.focal.ui.mediatags.FocalTweetMediaTagsViewDelegateBinder;
import com.twitter.tweetview.focal.ui.quote.FocalQuoteViewDelegateBinder;
import com.twitter.tweetview.focal.ui.quotetweetspivot.FocalTweetQuoteTweetsTimelinePivotViewDelegateBinder;
import com.twitter.tweetview.focal.ui.quotetweetspivot.FocalTweetQuoteTweetsTimelinePivotViewStubDelegateBinder;
import com.twitter.tweetview.focal.ui.reader.ReaderModeEntryButtonTweetViewDelegateBinder;
import com.twitter.tweetview.focal.ui.replycontext.FocalTweetReplyContextViewDelegateBinder;
import com.twitter.tweetview.focal.ui.textcontent.FocalTweetTextContentViewDelegateBinder;
import com.twitter.tweetview.focal.ui.tombstone.FocalTweetNonCompliantViewDelegateBinder;
import com.twitter.tweetview.focal.ui.tweetheader.FocalTweetCollaborationHeaderViewDelegateBinder;
import com.twitter.tweetview.focal.ui.tweetheader.FocalTweetHeaderViewDelegateBinder;
import com.twitter.tweetview.focal.ui.tweetheader.FocalTweetHeaderViewStubDelegateBinder;
import com.twitter.tweetview.focal.ui.tweetstats.FocalTweetStatsViewDelegateBinder;
import com.twitter.tweetview.focal.ui.tweetstats.TweetStatsViewHolder;
import com.twitter.util.user.UserIdentifier;

/**
 * Keeps no state of its own; every member is static. Results depend only on the arguments plus the
 * global flag and feature-switch reads in isFatigueEligible and
 * provideReplyVotingLearnMoreFatigue.
 */
public final class FocalTweetViewBinders {

    public static TextSelectionActionModeCallback provideTextSelectionActionModeCallback(Session session) {
        return new TextSelectionActionModeCallback(session);
    }

    /**
     * The avatar stub, header stub and focal tweet stub binders all use
     * FocalStubViewHolder.FACTORY, so one stub holder type serves several delegate binders.
     */
    public static ViewBinder7<?, ?> provideAvatarStubBinder(FocalTweetAvatarViewStubDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, FocalStubViewHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> provideBadgeBinder(FocalTweetBadgeViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, BadgeViewHolder.FACTORY);
    }

    /**
     * Uses TweetHeaderViewHolder2, a different holder type from the one provideHeaderBinder pairs
     * with the regular header binder.
     */
    public static ViewBinder7<?, ?> provideCollaborationHeaderBinder(FocalTweetCollaborationHeaderViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, TweetHeaderViewHolder2.FACTORY);
    }

    public static ViewBinder7<?, ?> provideContentHostContainerBinder(FocalTweetContentHostContainerViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, TweetContentHostBinder.FACTORY);
    }

    public static ViewBinder7<?, ?> provideHeaderBinder(FocalTweetHeaderViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, TweetHeaderViewHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> provideHeaderStubBinder(FocalTweetHeaderViewStubDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, FocalStubViewHolder.FACTORY);
    }

    /**
     * Like provideFocalTweetViewBinder, this gets its holder from an injected factory rather than
     * a FACTORY constant. Because it is passed as a method reference, create runs only when
     * ViewDelegateBinder invokes it, not during this call.
     */
    public static ViewBinder7<?, ?> provideInlineActionBarBinder(FocalTweetInlineActionBarViewDelegateBinder binder, InlineActionBarBinder.Factory inlineBinderFactory) {
        return new ViewDelegateBinder<>(binder, inlineBinderFactory::create);
    }

    public static ViewBinder7<?, ?> provideMediaTagsBinder(FocalTweetMediaTagsViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, MediaTagsViewHolder.FACTORY);
    }

    /**
     * Builds a new DispatcherHolder on each call with a limit of 52 and enabled set to false; both
     * values are fixed here, not read from configuration.
     */
    public static DispatcherHolder provideDispatcherHolder() {
        return new DispatcherHolder.Builder()
                .setLimit(52)
                .setEnabled(false)
                .build();
    }

    public static ViewBinder7<?, ?> provideReplyContextBinder(FocalTweetReplyContextViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, ReplyContextViewHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> provideTextContentBinder(FocalTweetTextContentViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, ViewDelegateFactory2.DELEGATE_FACTORY);
    }

    /**
     * Composes the root binder. ActionList.of receives the accessibility binder as its first
     * argument and the constraints and gesture binders as a ViewModelBinder array. That list goes
     * to FocalTweetViewViewDelegateBinder along with the launcher and oneOffPref. The holder
     * factory is tweetViewControllerFactory::create, so a controller is created only when
     * ViewDelegateBinder calls it.
     */
    public static ViewBinder7<?, ?> provideFocalTweetViewBinder(BottomSheetLauncher launcher, FocalTweetAccessibilityViewDelegateBinderImpl accessibilityBinder, ConstraintsViewDelegateBinder constraintsBinder, OneOffPref oneOffPref, TweetViewGestureViewDelegateBinder gestureBinder, TweetViewController.Factory tweetViewControllerFactory) {
        FocalTweetViewViewDelegateBinder binder = new FocalTweetViewViewDelegateBinder(launcher, ActionList.of(accessibilityBinder, new ViewModelBinder[]{constraintsBinder, gestureBinder}), oneOffPref);
        return new ViewDelegateBinder<>(binder, tweetViewControllerFactory::create);
    }

    public static ViewBinder7<?, ?> provideFocalTweetViewStubBinder(FocalTweetViewStubDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, FocalStubViewHolder.FACTORY);
    }

    /**
     * The heads-up area has two binders: this one binds a ContainerViewWrapper, while the stub
     * binder below pairs with ViewStubHolder.FACTORY.
     */
    public static ViewBinder7<?, ?> provideHeadsUpBinder(FocalTweetHeadsUpViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, ContainerViewWrapper.FACTORY);
    }

    /**
     * ViewStubHolder.FACTORY is shared by the heads-up, quote-tweets pivot and
     * conversation-controls stub binders, each alongside a non-stub binder for the same area.
     */
    public static ViewBinder7<?, ?> provideHeadsUpStubBinder(FocalTweetHeadsUpViewStubDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, ViewStubHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> provideMediaMonetizationMetadataBinder(MediaMonetizationMetadataViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, MediaMonetizationBarController.FACTORY);
    }

    public static ViewBinder7<?, ?> provideModeratedRepliesIconBinder(ModeratedRepliesIconViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, ModeratedRepliesIconHolder.CREATOR);
    }

    public static ViewBinder7<?, ?> providePromotedBadgeDotBinder(PromotedBadgeDotDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, PromotedBadgeDotViewHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> provideQuoteTweetsPivotBinder(FocalTweetQuoteTweetsTimelinePivotViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, QuoteTweetsPivotViewHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> provideQuoteTweetsPivotStubBinder(FocalTweetQuoteTweetsTimelinePivotViewStubDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, ViewStubHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> provideReactionsStatsBinder(ReactionsStatsViewDelegateBinder binder) {
        // The holder factory comes from ReactionStatsViewHolder.Companion.factory(), called each
        // time this provider runs; the education banner binder works the same way.
        return new ViewDelegateBinder<>(binder, ReactionStatsViewHolder.Companion.factory());
    }

    public static ViewBinder7<?, ?> provideReaderModeEntryButtonBinder(ReaderModeEntryButtonTweetViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, EntryReaderModeViewHolder.FACTORY);
    }

    /**
     * Inflates the stub only when isVisibleForViewer returns true. The lambda captures
     * subscriptionFeatures, so isEnabled is read each time the predicate runs rather than once
     * when the binder is built.
     */
    public static ViewBinder7<?, ?> provideViewerVisibilityStubBinder(SubscriptionFeatures subscriptionFeatures) {
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((tweetViewViewState, adapterPosition) -> isVisibleForViewer(subscriptionFeatures, tweetViewViewState, adapterPosition));
    }

    public static ViewBinder7<?, ?> provideTopicContextAggressivePromptBinder() {
        // Binds by the TopicContextAggressivePromptViewModel class and passes
        // TopicContextAggressiveViewState::isEnabled to bindByClass as the condition.
        return ViewStubBinders.bindByClass(TopicContextAggressivePromptViewModel.class, TopicContextAggressiveViewState::isEnabled);
    }

    public static ViewBinder7<?, ?> provideTopicContextBinder() {
        // No delegate binder is injected; TopicContextViewHolder::new serves as the holder
        // constructor.
        return ViewDelegateKt.createViewDelegateBinder(TopicContextViewHolder::new);
    }

    public static ViewBinder7<?, ?> provideTweetStatsBinder(FocalTweetStatsViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, TweetStatsViewHolder.FACTORY);
    }

    public static Boolean isPromptEligible(TweetLimitedActions.Factory tweetLimitedActionsFactory, TweetViewViewState state, Integer adapterPosition) {
        // Calls the factory's create with the contextual tweet on every evaluation. The tweet is
        // eligible when the result reports it hidden or its member removed. adapterPosition is
        // unused, as in every predicate here.
        TweetLimitedActions limitedActions = tweetLimitedActionsFactory.create(state.getContextualTweet());
        return limitedActions.isHidden() || limitedActions.isMemberRemoved();
    }

    public static Boolean isFatigueEligible(Boolean isReaderModePromptVisible, Boolean useStablePagination, TweetViewViewState state, Integer adapterPosition) {
        // All eight conditions must hold, evaluated left to right with short-circuiting, so later
        // flag and state reads are skipped once one fails. Worked case: reply voting on, reactions
        // off, prompt visible, stable pagination off, and a non-promoted compliant tweet with no
        // banner. That tweet is eligible with 10 replies but not with 9. The Boolean flags are
        // unboxed, so a null one throws NullPointerException when reached.
        return ReplyVotingFlags.INSTANCE.isReplyVotingEnabled()
                && !ReactionsFeatureFlags.INSTANCE.isEnabled()
                && isReaderModePromptVisible
                && !useStablePagination
                && !state.getContextualTweet().isPromoted()
                && state.getContextualTweet().getReplyCount() >= 10
                && !state.isNonCompliant()
                && !state.isBannerShown();
    }

    public static Boolean hasBirdwatchNote(TweetViewViewState state, Integer adapterPosition) {
        return state.getContextualTweet().data.birdwatchNote != null;
    }

    public static ViewBinder7<?, ?> provideAnalyticsBarBinder(AnalyticsBarViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, AnalyticsBarView.FACTORY);
    }

    public static Boolean isVisibleForViewer(SubscriptionFeatures subscriptionFeatures, TweetViewViewState state, Integer adapterPosition) {
        // A state without a tweet source returns false before the content flags or
        // subscriptionFeatures are read. Otherwise ViewFlags.isFlagged on the content's flags and
        // subscriptionFeatures.isEnabled must both be true.
        TimelineItem6 timelineItem  = state.getTweetSource();

        return timelineItem != null
                && ViewFlags.isFlagged(timelineItem.getContent().flags)
                && subscriptionFeatures.isEnabled();
    }

    public static ViewBinder7<?, ?> provideBirdwatchIconBinder(BirdwatchIconViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, BirdwatchIconViewHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> provideCombinedBylineBinder(CombinedBylineViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, CombinedBylineViewHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> provideCommunitiesHiddenTweetBinder(FocalTweetCommunitiesHiddenTweetViewDelegateBinder binder) {
       return new ViewDelegateBinder<>(binder, HeaderViewHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> provideLimitedActionsStubBinder(TweetLimitedActions.Factory tweetLimitedActionsFactory) {
        // Inflates its stub only when isPromptEligible holds, using the captured
        // TweetLimitedActions factory on each evaluation.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((tweetViewViewState, adapterPosition) -> isPromptEligible(tweetLimitedActionsFactory, tweetViewViewState, adapterPosition));
    }

    public static ConstraintsViewDelegateBinder provideConstraintsBinder() {
        // Fixes LabelStyle.DEFAULT for the constraints binder; provideFocalTweetViewBinder takes
        // this binder type as its constraintsBinder argument.
        return new ConstraintsViewDelegateBinder(LabelStyle.DEFAULT);
    }

    public static ViewBinder7<?, ?> provideConversationControlsBinder(FocalTweetConversationControlsViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, EmptyStateViewHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> provideConversationControlsStubBinder(FocalTweetConversationControlsViewStubDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, ViewStubHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> provideEducationBannerBinder(EducationBannerViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, EducationBannerViewHolder.Companion.factory());
    }

    public static ViewBinder7<?, ?> provideFatigueStubBinder(Boolean useStablePagination, Boolean isReaderModePromptVisible) {
        // This provider takes useStablePagination first, but isFatigueEligible takes
        // isReaderModePromptVisible first. The lambda passes them by name in the predicate's
        // order, so keep the names matched when editing either signature.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((tweetViewViewState, adapterPosition) -> isFatigueEligible(isReaderModePromptVisible, useStablePagination, tweetViewViewState, adapterPosition));
    }

    public static ViewBinder7<?, ?> provideExclusiveEducationBinder(ExclusiveFocalTweetEducationViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, ExclusiveEducationViewHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> provideBirdwatchNoteStubBinder() {
        // Needs no injected dependency because hasBirdwatchNote reads only the view state. It
        // returns true when the contextual tweet's data holds a non-null note.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((tweetViewViewState, adapterPosition) -> hasBirdwatchNote(tweetViewViewState, adapterPosition));
    }

    public static OneOffPref provideReplyDownvoteSheetFatigue() {
        // Built through OneOffPref.forKey with only a key. The learn-more pref below instead
        // passes its count, interval and user to the constructor.
        return OneOffPref.forKey("pref_fatigue_reply_downvote_sheet_nux");
    }

    public static Boolean shouldShowReplyDownvoteSheet(OneOffPref replyDownvotePref) {
        // Returns the pref's shouldShow at call time; nothing is cached, so each call asks again.
        return replyDownvotePref.shouldShow();
    }

    public static OneOffPref provideReplyVotingLearnMoreFatigue() {
        // The interval in days comes from a feature switch read on each call, with 7 as the
        // fallback passed to getInt. Durations converts it for the constructor, which also
        // receives Integer.MAX_VALUE and UserIdentifier.LOGGED_OUT.
        int learnMoreFrequency = FeatureSwitches.get().getInt("reply_voting_android_learn_more_frequency", 7);
        return new OneOffPref("pref_fatigue_reply_voting_learn_more", Integer.MAX_VALUE, Durations.INSTANCE.daysToMillis(learnMoreFrequency), UserIdentifier.LOGGED_OUT);
    }

    public static Boolean shouldShowReplyVotingLearnMore(OneOffPref replyVotingLearnMorePref) {
        // Like shouldShowReplyDownvoteSheet, this forwards shouldShow for whichever pref is passed
        // in.
        return replyVotingLearnMorePref.shouldShow();
    }

    public static ViewBinder7<?, ?> provideNonCompliantBinder(FocalTweetNonCompliantViewDelegateBinder binder) {
        // Non-compliant tweets reuse TombstoneViewDelegate.FACTORY from the core UI package for
        // their holder.
        return new ViewDelegateBinder<>(binder, TombstoneViewDelegate.FACTORY);
    }

    public static ViewBinder7<?, ?> provideQuoteBinder(FocalQuoteViewDelegateBinder binder) {
        return new ViewDelegateBinder<>(binder, QuoteViewHolder.FACTORY);
    }
}
