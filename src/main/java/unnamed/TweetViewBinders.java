/*
 * Static factory methods that assemble the binders, holders and controllers used to render a tweet
 * view; nothing here keeps state between calls. Most methods take a delegate binder and wrap it in
 * a ViewDelegateBinder together with a factory that turns the bound view into its view delegate. A
 * second group passes a Boolean predicate over TweetViewViewState and an Integer to
 * createConditionalInflationBinder, or an Integer-or-null resolver to createInflationBinder. The
 * predicates are public static methods that those lambdas call, and isMatchingFlag is the only one
 * that reads the Integer argument. Some results depend on global switches read when the method
 * runs, such as the double-tap-to-like setting and RingedAvatarFeature.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.twitter.media.ui.image.UserImageView;
import com.twitter.subsystem.gifts.actionbar.AwardsActionBarViewModel;
import com.twitter.subsystems.interests.ui.topics.implicitprompt.ImplicitTopicPromptViewModel;
import com.twitter.tweetview.core.TweetView;
import com.twitter.tweetview.core.ui.ConstraintsViewDelegateBinder;
import com.twitter.tweetview.core.ui.TweetViewViewDelegateBinder;
import com.twitter.tweetview.core.ui.TweetViewViewStubDelegateBinderKt;
import com.twitter.tweetview.core.ui.accessibility.TweetAccessibilityViewDelegateBinderImpl;
import com.twitter.tweetview.core.ui.actionbar.InlineActionBarViewDelegateBinder;
import com.twitter.tweetview.core.ui.additionalcontext.AdditionalContextView;
import com.twitter.tweetview.core.ui.additionalcontext.AdditionalContextViewDelegateBinder;
import com.twitter.tweetview.core.ui.authorappeals.AuthorAppealForwardPivotViewDelegateBinder;
import com.twitter.tweetview.core.ui.badge.BadgeViewDelegateBinder;
import com.twitter.tweetview.core.ui.birdwatch.BirdwatchPivotViewDelegateBinder;
import com.twitter.tweetview.core.ui.birdwatch.BirdwatchPivotViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.collab.CollabFacePileViewDelegateBinder;
import com.twitter.tweetview.core.ui.collab.CollabFacePileViewStubBinder;
import com.twitter.tweetview.core.ui.communities.CommunitiesHiddenTweetViewDelegateBinder;
import com.twitter.tweetview.core.ui.connector.BottomConnectorViewDelegateBinder;
import com.twitter.tweetview.core.ui.connector.ConnectorViewDelegate;
import com.twitter.tweetview.core.ui.connector.TopConnectorViewDelegateBinder;
import com.twitter.tweetview.core.ui.contenthost.ContentHostContainerViewDelegateBinder;
import com.twitter.tweetview.core.ui.conversationbanner.ConversationBannerViewDelegateBinder;
import com.twitter.tweetview.core.ui.conversationcontrols.ConversationControlsViewDelegateBinder;
import com.twitter.tweetview.core.ui.conversationcontrols.ConversationControlsViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.curation.CurationSocialContextDelegateBinder;
import com.twitter.tweetview.core.ui.curation.CurationViewDelegateBinder;
import com.twitter.tweetview.core.ui.doubletapheart.DoubleTapHeartViewDelegateBinder;
import com.twitter.tweetview.core.ui.forwardpivot.SoftInterventionForwardPivotV1ViewDelegateBinder;
import com.twitter.tweetview.core.ui.forwardpivot.SoftInterventionForwardPivotV2ViewDelegateBinder;
import com.twitter.tweetview.core.ui.forwardpivot.SoftInterventionForwardPivotViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.gesture.TweetViewGestureViewDelegateBinder;
import com.twitter.tweetview.core.ui.inlinesocialproof.InlineSocialProofViewDelegate;
import com.twitter.tweetview.core.ui.inlinesocialproof.InlineSocialProofViewDelegateBinder;
import com.twitter.tweetview.core.ui.inlinesocialproof.InlineSocialProofViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.mediatags.MediaTagsViewDelegate;
import com.twitter.tweetview.core.ui.mediatags.MediaTagsViewDelegateBinder;
import com.twitter.tweetview.core.ui.nux.TweetViewNuxViewDelegateBinder;
import com.twitter.tweetview.core.ui.preview.TweetViewPreviewDelegateBinder;
import com.twitter.tweetview.core.ui.quickpromote.QuickPromoteButtonViewDelegateBinder;
import com.twitter.tweetview.core.ui.quote.QuoteViewDelegateBinder;
import com.twitter.tweetview.core.ui.quote.QuoteViewHolder;
import com.twitter.tweetview.core.ui.reactions.ReactionsInstructionModuleViewDelegateBinder;
import com.twitter.tweetview.core.ui.replycontext.ReplyContextViewDelegateBinder;
import com.twitter.tweetview.core.ui.replycontext.ReplyContextViewHolder;
import com.twitter.tweetview.core.ui.rooms.RoomEntityLabelViewDelegateBinder;
import com.twitter.tweetview.core.ui.socialcontext.BaseSocialContextDelegateBinder;
import com.twitter.tweetview.core.ui.socialcontext.SocialContextDelegateBinder;
import com.twitter.tweetview.core.ui.socialproof.SocialProofViewDelegateBinder;
import com.twitter.tweetview.core.ui.socialproof.SocialProofViewHolder;
import com.twitter.tweetview.core.ui.superfollow.ExclusiveTimelineTweetEducationViewDelegateBinder;
import com.twitter.tweetview.core.ui.superfollow.ExclusiveTimelineTweetEducationViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.superfollow.SuperFollowerLabelViewDelegateBinder;
import com.twitter.tweetview.core.ui.textcontent.TextContentViewDelegateBinder;
import com.twitter.tweetview.core.ui.tombstone.InnerTombstoneViewDelegateBinder;
import com.twitter.tweetview.core.ui.tombstone.InnerTombstoneViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.tombstone.NonCompliantTombstoneViewDelegateBinder;
import com.twitter.tweetview.core.ui.tombstone.NonCompliantTombstoneViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.tombstone.SensitiveMediaBlurPreviewInterstitialViewDelegateBinder;
import com.twitter.tweetview.core.ui.tombstone.SensitiveMediaBlurPreviewInterstitialViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.tombstone.SensitiveMediaNoPreviewInterstitialViewDelegate;
import com.twitter.tweetview.core.ui.tombstone.SensitiveMediaNoPreviewInterstitialViewDelegateBinder;
import com.twitter.tweetview.core.ui.tombstone.SensitiveMediaTombstoneViewDelegateBinder;
import com.twitter.tweetview.core.ui.tombstone.SensitiveMediaTwitterTombstoneViewDelegateBinder;
import com.twitter.tweetview.core.ui.tombstone.TombstoneViewDelegate;
import com.twitter.tweetview.core.ui.translation.AutoTranslationViewDelegate;
import com.twitter.tweetview.core.ui.translation.AutoTranslationViewDelegateBinder;
import com.twitter.tweetview.core.ui.translation.AutoTranslationViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.translation.fatigue.FatigueAutoTranslationViewDelegate;
import com.twitter.tweetview.core.ui.translation.fatigue.FatigueAutoTranslationViewDelegateBinder;
import com.twitter.tweetview.core.ui.translation.fatigue.FatigueAutoTranslationViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.trustedfriends.TrustedFriendsBannerViewDelegateBinder;
import com.twitter.tweetview.core.ui.trustedfriends.TrustedFriendsBannerViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetCollabHeaderView;
import com.twitter.tweetview.core.ui.tweetheader.TweetCollabHeaderViewDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetCompositeHeaderViewDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetHeaderE2EViewDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetHeaderFollowButtonDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetHeaderGalleryViewDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetHeaderOonViewDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetHeaderViewDelegate;
import com.twitter.tweetview.core.ui.tweetheader.TweetHeaderViewDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetHeaderViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.userimage.ConnectorUserImageViewDelegateBinder;
import com.twitter.tweetview.core.ui.userimage.OuterUserImageViewDelegateBinder;
import com.twitter.tweetview.core.ui.userimage.UserImageViewDelegateBinder;
import com.twitter.tweetview.core.ui.userimage.avatarring.RingedUserImageViewDelegateBinder;
import com.twitter.tweetview.core.ui.userlabel.UserLabelViewDelegateBinder;
import com.twitter.tweetview.core.ui.vibe.TweetViewVibeCardViewDelegateBinder;
import com.twitter.tweetview.core.ui.vibe.TweetViewVibePillViewDelegateBinder;
import com.twitter.ui.user.UserLabelView;
import com.twitter.ui.view.AsyncView;

import java.util.Set;

/**
 * All members are static and the class declares no fields, so its methods can be called in any
 * order. A holder factory and the binder factory that captures it, such as
 * createUserImageDecorator and createUserImageBinder, meet only through the lambdas built here.
 */
public final class TweetViewBinders {
    /**
     * Each call builds a new DoubleTapHeartViewDelegateBinder around the given limited-actions
     * factory, with false as its second argument. DoubleTapHeartViewDelegate.FACTORY then builds
     * the delegate from whatever view the wrapper is bound to.
     */
    public static ViewBinder7<?, ?> createDoubleTapHeartBinder(TweetLimitedActions.Factory provider) {
        return new ViewDelegateBinder<>(new DoubleTapHeartViewDelegateBinder(provider, false), DoubleTapHeartViewDelegate.FACTORY);
    }

    /**
     * This is a pure pass-through to TweetHolders.create with both arguments unchanged, so any
     * change in how the holder is built belongs there.
     */
    public static TweetHolder createRenderer(AppConfig2 appConfig, Preferences preferences) {
        return TweetHolders.create(appConfig, preferences);
    }

    public static ViewBinder7<?, ?> createFeatureFlagBinder() {
        // The gate calls isEnabledFlag, which ignores both the state and the Integer. Each time
        // the lambda runs, the result therefore depends only on the global double-tap-to-like
        // setting.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((state, _unused) -> isEnabledFlag(state, _unused));
    }

    /**
     * The top and bottom connector binders share ConnectorViewDelegate.FACTORY and differ only in
     * the delegate binder passed in.
     */
    public static ViewBinder7<?, ?> createTopConnectorBinder(TopConnectorViewDelegateBinder tweetConnectorViewDelegateBinder) {
        return new ViewDelegateBinder<>(tweetConnectorViewDelegateBinder, ConnectorViewDelegate.FACTORY);
    }

    /**
     * Both conditions must hold. For example, with the promoted badge enabled and id equal to
     * getBadgeStubId(), the result is true. With the badge disabled, the result is false, and
     * because && short-circuits, id is never unboxed in that case.
     */
    public static Boolean isMatchingFlag(TweetViewViewState tweetViewViewState, Integer id) {
        return tweetViewViewState.isPromotedBadgeEnabled() && TweetViewExperiments.getBadgeStubId() == id.intValue();
    }

    /**
     * The binder is built from the four collaborators in the order given. createContentHostBinder
     * instead wraps a binder that was built elsewhere, using the same
     * ContentHostContainerViewDelegate.FACTORY.
     */
    public static ViewBinder7<?, ?> createContentHostContainerBinder(TweetInlineActionsListener delegate, SensitiveMediaState delegate1, Session session, TweetLikeTracker delegateInlineActionHandler) {
        return new ViewDelegateBinder<>(new ContentHostContainerViewDelegateBinder(delegate, delegate1, session, delegateInlineActionHandler), ContentHostContainerViewDelegate.FACTORY);
    }

    /**
     * The banner view comes from HelpTextBannerView.FACTORY. Its stub counterpart,
     * createTrustedFriendsBannerStubBinder, uses ViewStubHolder.FACTORY instead.
     */
    public static ViewBinder7<?, ?> createTrustedFriendsBannerBinder(TrustedFriendsBannerViewDelegateBinder trustedFriendsBannerViewDelegateBinder) {
        return new ViewDelegateBinder<>(trustedFriendsBannerViewDelegateBinder, HelpTextBannerView.FACTORY);
    }

    /**
     * Each evaluation builds a fresh TweetLimitedActions for the contextual tweet and returns true
     * if it is hidden or its member is removed; id is ignored. For example, hidden false and
     * member removed true gives true.
     */
    public static Boolean hasBadgeEligibility(TweetLimitedActions.Factory limitedActionsProvider, TweetViewViewState contextualTweet, Integer id) {
        TweetLimitedActions actions = limitedActionsProvider.create(contextualTweet.getContextualTweet());
        return actions.isHidden() || actions.isMemberRemoved();
    }

    public static ViewBinder7<?, ?> createExclusiveTimelineEducationBinder(ExclusiveTimelineTweetEducationViewDelegateBinder exclusiveTimelineTweetEducationViewDelegateBinder) {
        return new ViewDelegateBinder<>(exclusiveTimelineTweetEducationViewDelegateBinder, ExclusiveTimelineTweetEducationViewDelegate.FACTORY);
    }

    /**
     * This is one of several stub binders paired with ViewStubHolder.FACTORY. The non-stub binder
     * for the same banner is paired with its own view factory.
     */
    public static ViewBinder7<?, ?> createTrustedFriendsBannerStubBinder(TrustedFriendsBannerViewStubDelegateBinder trustedFriendsBannerViewStubDelegateBinder) {
        return new ViewDelegateBinder<>(trustedFriendsBannerViewStubDelegateBinder, ViewStubHolder.FACTORY);
    }

    /**
     * Unlike createUserImageHolder and createUserImageDecorator, this passes an explicit null as
     * the third constructor argument. createConnectorUserImageBinder uses it as the view factory
     * for its binder.
     */
    public static ProfileImageController createUserImageViewHolder(ClickBceDelegate clickBceDelegate, UserImageView userImageView) {
        return new ProfileImageController(userImageView, clickBceDelegate, null);
    }

    public static ViewBinder7<?, ?> createExclusiveTimelineEducationStubBinder(ExclusiveTimelineTweetEducationViewStubDelegateBinder exclusiveTimelineTweetEducationViewStubDelegateBinder) {
        return new ViewDelegateBinder<>(exclusiveTimelineTweetEducationViewStubDelegateBinder, ViewStubHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> createAccessibilityBinder(TweetAccessibilityViewDelegateBinderImpl viewBinder, TweetViewLayoutController.TweetViewControllerFactory layoutController) {
        // The method reference layoutController::create serves as the view factory. This binder
        // therefore gets the same TweetViewLayoutController construction as the preview,
        // constraints and composite tweet view binders.
        return new ViewDelegateBinder<>(viewBinder, layoutController::create);
    }

    /**
     * It builds the same holder as createCurationViewHolder, passing the view first and the click
     * delegate second. createCurationSocialContextBinder uses it as its view factory.
     */
    public static CurationViewHolder createCurationImageHolder(ClickBceDelegate clickBceDelegate, ImageView imageView) {
        return new CurationViewHolder(imageView, clickBceDelegate);
    }

    public static ViewBinder7<?, ?> createFatigueAutoTranslationBinder(FatigueAutoTranslationViewDelegateBinder fatigueAutoTranslationViewDelegateBinder) {
        return new ViewDelegateBinder<>(fatigueAutoTranslationViewDelegateBinder, FatigueAutoTranslationViewDelegate.FACTORY);
    }

    /**
     * Takes no arguments and returns a new TweetInlineActionsFactory on each call.
     */
    public static TweetInlineActionsFactory createEmptyHolder() {
        return new TweetInlineActionsFactory();
    }

    /**
     * createCurationBinder uses this one. Its construction is identical to
     * createCurationImageHolder.
     */
    public static CurationViewHolder createCurationViewHolder(ClickBceDelegate clickBceDelegate, ImageView imageView) {
        return new CurationViewHolder(imageView, clickBceDelegate);
    }

    public static ViewBinder7<?, ?> createFatigueAutoTranslationStubBinder(FatigueAutoTranslationViewStubDelegateBinder fatigueAutoTranslationViewStubDelegateBinder) {
        return new ViewDelegateBinder<>(fatigueAutoTranslationViewStubDelegateBinder, ViewStubHolder.FACTORY);
    }

    /**
     * The lambda captures resourceProvider, so every collab header view this binder handles gets
     * its own TweetCollabHeaderPresenter, and all of those presenters share that one provider.
     */
    public static ViewBinder7<?, ?> createTweetCollabHeaderBinder(TweetCollabHeaderViewDelegateBinder tweetCollabHeaderViewDelegateBinder, ResourceProvider resourceProvider) {
        return new ViewDelegateBinder<>(tweetCollabHeaderViewDelegateBinder, view -> createCollabHeaderHolder(resourceProvider, view));
    }

    /**
     * Both parameters are ignored and the result comes from the DoubleTapToLikeSettings singleton.
     * createTweetViewAdapter uses the same check to decide whether to install a touch interceptor.
     */
    public static Boolean isEnabledFlag(TweetViewViewState tweetViewViewState, Integer id) {
        return DoubleTapToLikeSettings.getInstance().isDoubleTapToLikeEnabled();
    }

    public static ViewBinder7<?, ?> createViewStateRendererBinder() {
        // ViewStateRenderer::new is passed as the view factory and no delegate binder is given.
        // That differs from the ViewDelegateBinder-based methods in this class.
        return ViewDelegateKt.createViewDelegateBinder(ViewStateRenderer::new);
    }

    public static ViewBinder7<?, ?> createTweetCompositeHeaderBinder(TweetCompositeHeaderViewDelegateBinder tweetCompositeHeaderViewDelegateBinder) {
        return new ViewDelegateBinder<>(tweetCompositeHeaderViewDelegateBinder, TweetCompositeHeaderViewDelegate.FACTORY);
    }

    /**
     * The arguments are reordered to put the view first, then the data and the prompt, to fit the
     * ImplicitTopicPromptViewDelegate constructor. The result is typed only as ViewDelegate.
     */
    public static ViewDelegate createSocialContextHolder(ImplicitTopicPromptData data, ConfirmationPrompt confirmationPrompt, View row) {
        return new ImplicitTopicPromptViewDelegate(row, data, confirmationPrompt);
    }

    public static ViewBinder7<?, ?> createSoftInterventionV1Binder(SoftInterventionForwardPivotV1ViewDelegateBinder softInterventionForwardPivotV1ViewDelegateBinder) {
        // It shares TextPairHolder.CREATOR with createAuthorAppealBinder, while the V2 binder uses
        // InterventionViewHolder.CREATOR.
        return new ViewDelegateBinder<>(softInterventionForwardPivotV1ViewDelegateBinder, TextPairHolder.CREATOR);
    }

    public static ViewBinder7<?, ?> createTweetAuthorFlagBinder(Session session) {
        // The gate runs isTopicFollowed with the captured session. It passes only when the tweet's
        // unmention info exists and lists the current user's id.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((state, _unused) -> isTopicFollowed(session, state, _unused));
    }

    /**
     * The authorship decision is delegated to AuthorChecks with the contextual tweet and the
     * session, and id is ignored. createAuthoredByBinder uses this as its gate.
     */
    public static Boolean isTweetAuthoredBy(Session session, TweetViewViewState viewState, Integer id) {
        return AuthorChecks.isAuthoredBy(viewState.getContextualTweet(), session);
    }

    public static ViewBinder7<?, ?> createSoftInterventionV2Binder(SoftInterventionForwardPivotV2ViewDelegateBinder softInterventionForwardPivotV2ViewDelegateBinder) {
        return new ViewDelegateBinder<>(softInterventionForwardPivotV2ViewDelegateBinder, InterventionViewHolder.CREATOR);
    }

    /**
     * Its construction is identical to createTweetRendererAlt: the same three collaborators in the
     * same order.
     */
    public static MisinfoLabelController createTweetRenderer(TweetDetailSource sourceId, ScribeAssociation2 presenter, ForwardPivotLogger impressionLogger) {
        return new MisinfoLabelController(sourceId, presenter, impressionLogger);
    }

    /**
     * The arguments are forwarded with asyncView moved to the front and the others kept in their
     * order, matching the InlineActionBars constructor.
     */
    public static InlineActionBars createAsyncTweetView(TweetInlineActionsListener presenterDelegate, InlineActionHandler inlineActionHandler, CompletableAction contextualTweet, ContextualTweetSubject scribeAssociation, TweetStatusObserver scribeItemsProvider, ScribeAssociation2 scribeAssociationPassthroughProvider, AsyncView asyncView) {
        return new InlineActionBars(asyncView, presenterDelegate, inlineActionHandler, contextualTweet, scribeAssociation, scribeItemsProvider, scribeAssociationPassthroughProvider);
    }

    public static ViewBinder7<?, ?> createSoftInterventionStubBinder(SoftInterventionForwardPivotViewStubDelegateBinder softInterventionForwardPivotViewStubDelegateBinder) {
        // LazyViewStubHolder.FACTORY is used here and by the tweet header stub binder and the
        // sensitive-media blur stub binder. The other stub binders use ViewStubHolder.FACTORY.
        return new ViewDelegateBinder<>(softInterventionForwardPivotViewStubDelegateBinder, LazyViewStubHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> createTweetHeaderE2EBinder(TweetHeaderE2EViewDelegateBinder tweetHeaderE2EViewDelegateBinder) {
        // The E2E, gallery, OON and plain header binders all use TweetHeaderViewDelegate.FACTORY
        // and differ only in the delegate binder.
        return new ViewDelegateBinder<>(tweetHeaderE2EViewDelegateBinder, TweetHeaderViewDelegate.FACTORY);
    }

    /**
     * Returns the negation of isHideInlineActions. For example, when inline actions are hidden the
     * result is false, so a gate built on it fails.
     */
    public static Boolean isNotHidden(TweetViewViewState tweetViewViewState, Integer id) {
        return !tweetViewViewState.isHideInlineActions();
    }

    public static ViewBinder7<?, ?> createSocialContextViewBinder(ImplicitTopicPromptData implicitTopicPromptData, ConfirmationPrompt confirmationPrompt) {
        // The lambda captures the prompt data and the confirmation prompt. Each bound view then
        // gets a new ImplicitTopicPromptViewDelegate through createSocialContextHolder.
        return ViewDelegateKt.createViewDelegateBinder(view -> createSocialContextHolder(implicitTopicPromptData, confirmationPrompt, view));
    }

    public static ViewBinder7<?, ?> createTweetHeaderFollowButtonBinder(TweetHeaderFollowButtonDelegateBinder tweetHeaderFollowButtonDelegateBinder) {
        return new ViewDelegateBinder<>(tweetHeaderFollowButtonDelegateBinder, FollowButtonViewHolder.FACTORY);
    }

    /**
     * If the tweet source is null the result is false at once, before any limited actions are
     * built. Otherwise QuickPromoteEligibility receives the contextual tweet, the source kind and
     * whether TweetAction2.ViewQuickPromote can be performed; getTweetSource is called twice on
     * that path. id is ignored.
     */
    public static Boolean isQuickPromoteVisible(TweetLimitedActions.Factory limitedActionsProvider, TweetViewViewState contextualTweet, Integer id) {
        return contextualTweet.getTweetSource() != null && QuickPromoteEligibility.isEligible(contextualTweet.getContextualTweet(), contextualTweet.getTweetSource().getSourceKind(), limitedActionsProvider.create(contextualTweet.getContextualTweet()).canPerform(TweetAction2.ViewQuickPromote));
    }

    public static ViewBinder7<?, ?> createImplicitTopicPromptBinder() {
        // The binder is bound by the ImplicitTopicPromptViewModel class, with
        // ImplicitTopicPromptState::isEnabled as the accessor. createAwardsActionBarBinder follows
        // the same pattern.
        return ViewStubBinders.bindByClass(ImplicitTopicPromptViewModel.class, ImplicitTopicPromptState::isEnabled);
    }

    public static ViewBinder7<?, ?> createTweetHeaderGalleryBinder(TweetHeaderGalleryViewDelegateBinder tweetHeaderGalleryViewDelegateBinder) {
        return new ViewDelegateBinder<>(tweetHeaderGalleryViewDelegateBinder, TweetHeaderViewDelegate.FACTORY);
    }

    public static boolean isActivityAlive(Activity activity) {
        // This wraps TextUtils2.isAlive. createActivityAliveCheck's lambda calls it so the check
        // runs when the lambda is invoked.
        return TextUtils2.isAlive(activity);
    }

    public static ViewBinder7<?, ?> createAuthoredByBinder(Session session) {
        // The session is captured, and the gate passes for tweets that isTweetAuthoredBy reports
        // as authored by that session.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((state, _unused) -> isTweetAuthoredBy(session, state, _unused));
    }

    public static ViewBinder7<?, ?> createTweetHeaderOonBinder(TweetHeaderOonViewDelegateBinder tweetHeaderOonViewDelegateBinder) {
        return new ViewDelegateBinder<>(tweetHeaderOonViewDelegateBinder, TweetHeaderViewDelegate.FACTORY);
    }

    /**
     * Returns the view state's show-reactions-instruction-module flag unchanged; id is ignored.
     * createReplyableBinder uses this as its gate.
     */
    public static Boolean isReplyable(TweetViewViewState tweetViewViewState, Integer id) {
        return tweetViewViewState.getShowReactionsInstructionModule();
    }

    public static ViewBinder7<?, ?> createInlineActionBarBinder(InlineActionBarViewDelegateBinder inlineActionBarViewDelegateBinder, InlineActionBars.InlineActionBarBinder inlineActionBarBinderFactory) {
        // inlineActionBarBinderFactory::create becomes the view factory. createAsyncViewFactory
        // produces such a factory, which builds InlineActionBars around each AsyncView.
        return new ViewDelegateBinder<>(inlineActionBarViewDelegateBinder, inlineActionBarBinderFactory::create);
    }

    public static ViewBinder7<?, ?> createTweetHeaderBinder(TweetHeaderViewDelegateBinder tweetHeaderViewDelegateBinder) {
        return new ViewDelegateBinder<>(tweetHeaderViewDelegateBinder, TweetHeaderViewDelegate.FACTORY);
    }

    /**
     * createUserImageSelectBinder uses this holder only when RingedAvatarFeature is enabled;
     * otherwise it uses ProfileImageController.
     */
    public static AvatarImageController createRingedUserImageHolder(ClickBceDelegate clickBceDelegate, UserImageView userImageView) {
        return new AvatarImageController(userImageView, clickBceDelegate);
    }

    public static InlineActionBars.InlineActionBarBinder createAsyncViewFactory(TweetInlineActionsListener delegate, InlineActionHandler inlineActionHandler, ContextualTweetSubject scribeAssociation, CompletableAction delegateInlineActionHandler, TweetStatusObserver<TweetViewItem, ActionState> scribeItemsProvider, ScribeAssociation2 scribeAssociationPassthroughProvider) {
        // All six collaborators are captured once, so every AsyncView passed to the factory shares
        // them. delegateInlineActionHandler and scribeAssociation change places relative to this
        // method's parameters, so each lands in the createAsyncTweetView slot of its type:
        // CompletableAction third and ContextualTweetSubject fourth.
        return view -> createAsyncTweetView(delegate, inlineActionHandler, delegateInlineActionHandler, scribeAssociation, scribeItemsProvider, scribeAssociationPassthroughProvider, view);
    }

    public static ViewBinder7<?, ?> createTweetHeaderStubBinder(TweetHeaderViewStubDelegateBinder tweetHeaderViewStubDelegateBinder) {
        return new ViewDelegateBinder<>(tweetHeaderViewStubDelegateBinder, LazyViewStubHolder.FACTORY);
    }

    /**
     * Its construction is identical to createUserImageDecorator. createUserImageSelectBinder uses
     * it in the branch where the ringed-avatar feature is off.
     */
    public static ProfileImageController createUserImageHolder(ClickBceDelegate clickBceDelegate, UserImageView userImageView) {
        return new ProfileImageController(userImageView, clickBceDelegate);
    }

    public static ViewBinder7<?, ?> createInlineSocialProofBinder(InlineSocialProofViewDelegateBinder inlineSocialProofViewDelegateBinder) {
        return new ViewDelegateBinder<>(inlineSocialProofViewDelegateBinder, InlineSocialProofViewDelegate.FACTORY);
    }

    public static ViewBinder7<?, ?> createConstraintsBinder(ConstraintsViewDelegateBinder viewBinder, TweetViewLayoutController.TweetViewControllerFactory layoutController) {
        // This has the same shape as createAccessibilityBinder and createTweetPreviewBinder: the
        // delegate binder differs, but the layout controller factory is the same.
        return new ViewDelegateBinder<>(viewBinder, layoutController::create);
    }

    public static ViewBinder7<?, ?> createInlineSocialProofStubBinder(InlineSocialProofViewStubDelegateBinder inlineSocialProofViewStubDelegateBinder) {
        return new ViewDelegateBinder<>(inlineSocialProofViewStubDelegateBinder, ViewStubHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> createTweetViewBinder(TweetAccessibilityViewDelegateBinderImpl accessibilityViewDelegateBinder, TweetViewPreviewDelegateBinder tweetViewPreviewDelegateBinder, ConstraintsViewDelegateBinder constraintsViewDelegateBinder, TweetViewGestureViewDelegateBinder tweetViewGestureViewDelegateBinder, TweetViewLayoutController.TweetViewControllerFactory layoutController) {
        // ListUtils.listOf takes the accessibility binder as its head and the array as the rest,
        // so the list order is accessibility, preview, constraints, gesture. The combined
        // TweetViewViewDelegateBinder is then paired with the layout controller factory.
        return new ViewDelegateBinder<>(new TweetViewViewDelegateBinder(ListUtils.listOf(accessibilityViewDelegateBinder, new DelegateBinder[]{tweetViewPreviewDelegateBinder, constraintsViewDelegateBinder, tweetViewGestureViewDelegateBinder})), layoutController::create);
    }

    public static Integer resolveDisplayModeA(SensitiveMediaState sensitiveMediaState, Session session, TweetViewViewState tweetViewViewState) {
        // The session settings and the sensitive-media state are consulted on each call. When
        // display mode A applies, the result is the DISPLAY_MODE_A style id.
        if (SensitiveMediaDisplay.isDisplayModeA(tweetViewViewState, sensitiveMediaState, session.getSettings())) {
            return LabelStyle.DISPLAY_MODE_A;
        }
        // When mode A does not apply, the result is null, not a default style.
        // createDisplayModeBinderA hands this result on as it is.
        return null;
    }

    /**
     * Its construction is identical to createTweetRenderer; only the parameter names differ.
     */
    public static MisinfoLabelController createTweetRendererAlt(TweetDetailSource sourceId, ScribeAssociation2 scribeAssociationPassthroughProvider, ForwardPivotLogger forwardPivotImpressionLogger) {
        return new MisinfoLabelController(sourceId, scribeAssociationPassthroughProvider, forwardPivotImpressionLogger);
    }

    public static ViewBinder7<?, ?> createTweetViewNuxBinder(TweetViewNuxViewDelegateBinder tweetViewNuxViewDelegateBinder) {
        // The Kotlin companion's factory() is called once for each call of this method, and the
        // factory it returns serves as the view factory.
        return new ViewDelegateBinder<>(tweetViewNuxViewDelegateBinder, HorizonCalloutPresenter.Companion.factory());
    }

    public static Integer resolveDisplayModeB(SensitiveMediaState sensitiveMediaState, Session session, TweetViewViewState tweetViewViewState) {
        // This mirrors resolveDisplayModeA but checks display mode B and returns DISPLAY_MODE_B.
        if (SensitiveMediaDisplay.isDisplayModeB(tweetViewViewState, sensitiveMediaState, session.getSettings())) {
            return LabelStyle.DISPLAY_MODE_B;
        }
        // As in the A variant, the result is null when mode B does not apply.
        return null;
    }

    public static ViewBinder7<?, ?> createInnerTombstoneBinder(InnerTombstoneViewDelegateBinder innerTombstoneViewDelegateBinder) {
        // The inner, non-compliant, sensitive-media and sensitive-media twitter tombstone binders
        // all use TombstoneViewDelegate.FACTORY.
        return new ViewDelegateBinder<>(innerTombstoneViewDelegateBinder, TombstoneViewDelegate.FACTORY);
    }

    public static ViewBinder7<?, ?> createTombstoneFilterBinder(LongBooleanMap<Long, Boolean> tombstoneFilter) {
        // The lambda holds the map reference itself, not a snapshot, so each evaluation reads the
        // map's contents at that moment through isInTombstoneFilter.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((type, _unused) -> isInTombstoneFilter(tombstoneFilter, type, _unused));
    }

    public static SocialContextGroupHolder createSocialContextGroupHolder(TopicContextControlsHelper topicContextControlsHelper, ClickBceDelegate clickBceDelegate, ViewGroup group) {
        // The constructor takes the group first, then the topic helper and the click delegate.
        // createSocialContextBinder uses this as its view factory.
        return new SocialContextGroupHolder(group, topicContextControlsHelper, clickBceDelegate);
    }

    public static ViewBinder7<?, ?> createInnerTombstoneStubBinder(InnerTombstoneViewStubDelegateBinder innerTombstoneViewStubDelegateBinder) {
        return new ViewDelegateBinder<>(innerTombstoneViewStubDelegateBinder, ViewStubHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> createTweetPreviewBinder(TweetViewPreviewDelegateBinder tweetViewPreviewDelegateBinder, TweetViewLayoutController.TweetViewControllerFactory layoutController) {
        // This pairs the standalone preview binder with the same layout-controller factory that
        // the composite tweet view binders use.
        return new ViewDelegateBinder<>(tweetViewPreviewDelegateBinder, layoutController::create);
    }

    public static Boolean hasCardContent(TweetViewViewState viewState, Integer id) {
        // The result is true if either card or alternateCard is non-null. For example, card null
        // and alternateCard set gives true. id is ignored, and the fields are read straight from
        // tweetData.
        return viewState.getContextualTweet().tweetData.card != null || viewState.getContextualTweet().tweetData.alternateCard != null;
    }

    public static ViewBinder7<?, ?> createMediaTagsBinder(MediaTagsViewDelegateBinder mediaTagsViewDelegateBinder) {
        return new ViewDelegateBinder<>(mediaTagsViewDelegateBinder, MediaTagsViewDelegate.FACTORY);
    }

    public static ViewBinder7<?, ?> createVibeCardBinder(TweetViewVibeCardViewDelegateBinder tweetViewVibeCardViewDelegateBinder, VibeCardArgs.VibeCardSupplier vibeCardSupplier) {
        // vibeCardSupplier::create serves as the view factory, so the supplier decides what is
        // built for each bound view.
        return new ViewDelegateBinder<>(tweetViewVibeCardViewDelegateBinder, vibeCardSupplier::create);
    }

    public static TweetCollabHeaderPresenter createCollabHeaderHolder(ResourceProvider resourceProvider, TweetCollabHeaderView tweetCollabHeaderView) {
        // The view comes first and the resource provider second. createTweetCollabHeaderBinder's
        // lambda supplies both.
        return new TweetCollabHeaderPresenter(tweetCollabHeaderView, resourceProvider);
    }

    public static ViewBinder7<?, ?> createNotHiddenBinder() {
        // The gate passes when inline actions are not hidden, following isNotHidden.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((viewState, _unused) -> isNotHidden(viewState, _unused));
    }

    public static ViewBinder7<?, ?> createVibePillBinder(TweetViewVibePillViewDelegateBinder viewVibeCardViewDelegateBinder, VibePillView.Factory viewBinderFactory) {
        // viewBinderFactory::create serves as the view factory for the pill binder.
        return new ViewDelegateBinder<>(viewVibeCardViewDelegateBinder, viewBinderFactory::create);
    }

    public static Boolean isTopicFollowed(Session session, TweetViewViewState viewState, Integer viewVisibilityGate) {
        // With no unmention info the result is false. Otherwise it asks whether the session user's
        // id is unmentioned. The Integer parameter is not used.
        UnmentionInfo unmentionInfo = viewState.getContextualTweet().tweetData.unmentionInfo;
        return unmentionInfo != null && unmentionInfo.isUnmentioned(session.getUserIdentifier().getId());
    }

    public static ViewBinder7<?, ?> createNonCompliantTombstoneBinder(NonCompliantTombstoneViewDelegateBinder nonCompliantTombstoneViewDelegateBinder) {
        return new ViewDelegateBinder<>(nonCompliantTombstoneViewDelegateBinder, TombstoneViewDelegate.FACTORY);
    }

    public static ViewBinder7<?, ?> createTweetViewBinderNoGesture(TweetAccessibilityViewDelegateBinderImpl accessibilityViewDelegateBinder, TweetViewPreviewDelegateBinder tweetViewPreviewDelegateBinder, ConstraintsViewDelegateBinder constraintsViewDelegateBinder, TweetViewLayoutController.TweetViewControllerFactory layoutController) {
        // This is the createTweetViewBinder composition without the gesture binder. The list order
        // is accessibility, preview, constraints.
        return new ViewDelegateBinder<>(new TweetViewViewDelegateBinder(ListUtils.listOf(accessibilityViewDelegateBinder, new DelegateBinder[]{tweetViewPreviewDelegateBinder, constraintsViewDelegateBinder})), layoutController::create);
    }

    public static Boolean isInTombstoneFilter(LongBooleanMap tombstoneFilter, TweetViewViewState viewState, Integer viewVisibilityGate) {
        // containsKey checks only whether the key is present, so a tweet id mapped to false still
        // counts. The reply-voting nux flag alone also makes the result true. Example: map
        // {42→false}, tweet id 42, nux off gives true.
        return tombstoneFilter.containsKey(viewState.getContextualTweet().getId()) || viewState.getShowReplyVotingNux();
    }

    public static ViewBinder7<?, ?> createNonCompliantTombstoneStubBinder(NonCompliantTombstoneViewStubDelegateBinder nonCompliantTombstoneViewStubDelegateBinder) {
        return new ViewDelegateBinder<>(nonCompliantTombstoneViewStubDelegateBinder, ViewStubHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> createTweetViewBinderNoConstraints(TweetAccessibilityViewDelegateBinderImpl accessibilityViewDelegateBinder, TweetViewPreviewDelegateBinder tweetViewPreviewDelegateBinder, TweetViewGestureViewDelegateBinder tweetViewGestureViewDelegateBinder, TweetViewLayoutController.TweetViewControllerFactory layoutController) {
        // This is the composition without the constraints binder, in the order accessibility,
        // preview, gesture.
        return new ViewDelegateBinder<>(new TweetViewViewDelegateBinder(ListUtils.listOf(accessibilityViewDelegateBinder, new DelegateBinder[]{tweetViewPreviewDelegateBinder, tweetViewGestureViewDelegateBinder})), layoutController::create);
    }

    public static TweetViewLayoutController createTweetViewAdapter(Set set, TweetView presentedTweetView) {
        // The setting is read when the controller is built. If double-tap-to-like is on, a
        // TweetViewTouchInterceptor gets the view and the id set; if it is off, null is passed
        // instead.
        return new TweetViewLayoutController(presentedTweetView, (DoubleTapToLikeSettings.getInstance().isDoubleTapToLikeEnabled()) ? new TweetViewTouchInterceptor(presentedTweetView, set) : null);
    }

    public static ViewBinder7<?, ?> createOuterUserImageBinder(OuterUserImageViewDelegateBinder outerUserImageViewDelegateBinder) {
        // The feature flag is read once for each call. The returned binder keeps the factory it
        // chose even if the flag changes later.
        if (RingedAvatarFeature.isEnabled()) {
            return new ViewDelegateBinder<>(outerUserImageViewDelegateBinder, UserImageBadgeController.FACTORY);
        }
        return new ViewDelegateBinder<>(outerUserImageViewDelegateBinder, UserImageViewHolder.FACTORY);
    }

    public static TweetViewLayoutController.TweetViewControllerFactory createTweetViewAdapterFactory() {
        // The set is built once, outside the lambda, so every controller this factory creates
        // shares the same Set instance. It holds the action bar, media, card, quote and user image
        // ids, with any duplicates collapsed.
        final Set set = CollectionUtils.setOf(TweetViewIds.ACTION_BAR, new Integer[]{TweetViewIds.MEDIA, TweetViewIds.CARD, TweetViewIds.QUOTE, TweetViewIds.USER_IMAGE});
        return tweetView -> createTweetViewAdapter(set, tweetView);
    }

    public static ProfileImageController createUserImageDecorator(ClickBceDelegate clickBceDelegate, UserImageView userImageView) {
        // createUserImageBinder uses this as its view factory, passing the view first.
        return new ProfileImageController(userImageView, clickBceDelegate);
    }

    public static ViewBinder7<?, ?> createQuickPromoteButtonBinder(QuickPromoteButtonViewDelegateBinder quickPromoteButtonViewDelegateBinder) {
        return new ViewDelegateBinder<>(quickPromoteButtonViewDelegateBinder, QuickPromoteButtonViewDelegate.FACTORY);
    }

    public static ViewBinder7<?, ?> createConversationBannerBinder(ConversationBannerViewDelegateBinder conversationBannerViewDelegateBinder) {
        return new ViewDelegateBinder<>(conversationBannerViewDelegateBinder, ConversationBannerViewDelegate.FACTORY);
    }

    public static UserLabelPresenter createUserLabelHolder(ClickBceDelegate clickBceDelegate, UserLabelView userLabelView) {
        return new UserLabelPresenter(userLabelView, clickBceDelegate);
    }

    public static ViewBinder7<?, ?> createQuickPromoteVisibilityBinder(TweetLimitedActions.Factory limitedActionsProvider) {
        // The limited-actions factory is captured, and isQuickPromoteVisible runs with it for each
        // view state the gate checks.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((state, _unused) -> isQuickPromoteVisible(limitedActionsProvider, state, _unused));
    }

    public static ViewBinder7<?, ?> createUserImageBinder(UserImageViewDelegateBinder userImageViewDelegateBinder, ClickBceDelegate clickBceDelegate) {
        // The captured click delegate is passed to createUserImageDecorator, so each bound view
        // gets its own ProfileImageController.
        return new ViewDelegateBinder<>(userImageViewDelegateBinder, view -> createUserImageDecorator(clickBceDelegate, view));
    }

    public static Boolean isVibeCardEnabled(TweetViewViewState tweetViewViewState, Integer id) {
        // The state and id are ignored; the result depends only on the announcement-display flag.
        return VibeFeatureFlags.isAnnouncementDisplayEnabled();
    }

    public static ViewBinder7<?, ?> createQuoteViewBinder(QuoteViewDelegateBinder quoteViewDelegateBinder) {
        return new ViewDelegateBinder<>(quoteViewDelegateBinder, QuoteViewHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> createUserLabelBinder(UserLabelViewDelegateBinder userLabelViewDelegateBinder, ClickBceDelegate clickBceDelegate) {
        return new ViewDelegateBinder<>(userLabelViewDelegateBinder, view -> createUserLabelHolder(clickBceDelegate, view));
    }

    public static Boolean hasVibeCardInfo(TweetViewViewState viewState, Integer id) {
        // A null vibe gives false without reading the flag. Both the vibe and the tweet-context
        // flag are needed for true.
        return viewState.getContextualTweet().getVibe() != null && VibeFeatureFlags.isTweetContextEnabled();
    }

    public static ActivityBinders.ActivityBinderBuilder createActivityAliveCheck(Activity activity) {
        // The lambda keeps the activity and checks liveness each time it is invoked, not when it
        // is created.
        return () -> isActivityAlive(activity);
    }

    public static Boolean isExperimentEnabled() {
        // This is a plain pass-through to TweetViewExperiments.isEnabled, and it takes no view
        // state.
        return TweetViewExperiments.isEnabled();
    }

    public static ViewBinder7<?, ?> createAdditionalContextBinder(AdditionalContextViewDelegateBinder additionalContextViewDelegateBinder) {
        return new ViewDelegateBinder<>(additionalContextViewDelegateBinder, AdditionalContextView.FACTORY);
    }

    public static ViewBinder7<?, ?> createReactionsInstructionBinder(ReactionsInstructionModuleViewDelegateBinder reactionsInstructionModuleViewDelegateBinder) {
        // Like the NUX binder, it gets its view factory from a Kotlin companion's factory(),
        // called once for each call of this method.
        return new ViewDelegateBinder<>(reactionsInstructionModuleViewDelegateBinder, ReactionsInstructionModuleViewDelegate.Companion.factory());
    }

    public static ViewBinder7<?, ?> createVibeCardFlagBinder() {
        // This gate evaluates isVibeCardEnabled, a global flag check that does not look at the
        // tweet.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((viewState, _unused) -> isVibeCardEnabled(viewState, _unused));
    }

    public static ViewBinder7<?, ?> createAuthorAppealBinder(AuthorAppealForwardPivotViewDelegateBinder authorAppealForwardPivotViewDelegateBinder) {
        return new ViewDelegateBinder<>(authorAppealForwardPivotViewDelegateBinder, TextPairHolder.CREATOR);
    }

    public static ViewBinder7<?, ?> createReplyableBinder() {
        // This gate uses isReplyable, which returns the show-reactions-instruction-module flag.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((viewState, _unused) -> isReplyable(viewState, _unused));
    }

    public static ViewBinder7<?, ?> createVibeCardAvailableBinder() {
        // This gate needs a vibe on the contextual tweet and the tweet-context flag, as
        // hasVibeCardInfo requires.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((viewState, _unused) -> hasVibeCardInfo(viewState, _unused));
    }

    public static ViewBinder7<?, ?> createAutoTranslationBinder(AutoTranslationViewDelegateBinder autoTranslationViewDelegateBinder) {
        return new ViewDelegateBinder<>(autoTranslationViewDelegateBinder, AutoTranslationViewDelegate.FACTORY);
    }

    public static ViewBinder7<?, ?> createReplyContextBinder(ReplyContextViewDelegateBinder replyContextViewDelegateBinder) {
        return new ViewDelegateBinder<>(replyContextViewDelegateBinder, ReplyContextViewHolder.FACTORY);
    }

    public static UserImageViewDelegateBinder createUserImageBinderFactory(TweetInlineActionsListener presenterDelegate) {
        // Each call builds a new UserImageViewDelegateBinder from the listener, with false as its
        // second argument.
        return new UserImageViewDelegateBinder(presenterDelegate, false);
    }

    public static ViewBinder7<?, ?> createAutoTranslationStubBinder(AutoTranslationViewStubDelegateBinder autoTranslationViewStubDelegateBinder) {
        return new ViewDelegateBinder<>(autoTranslationViewStubDelegateBinder, ViewStubHolder.FACTORY);
    }

    public static ResourceProvider createCollabHeaderState(androidx.fragment.app.FragmentActivity activity) {
        // ResourceProvider.forActivity receives the activity; createTweetCollabHeaderBinder can
        // take the resulting provider.
        return ResourceProvider.forActivity(activity);
    }

    public static ViewBinder7<?, ?> createAwardsBinder() {
        // RootViewDelegate::new serves as the factory and no delegate binder is supplied, as in
        // createViewStateRendererBinder.
        return ViewDelegateKt.createViewDelegateBinder(RootViewDelegate::new);
    }

    public static ViewBinder7<?, ?> createUserImageSelectBinder(UserImageViewDelegateBinder userImageViewDelegateBinder, RingedUserImageViewDelegateBinder ringedUserImageViewDelegateBinder, ClickBceDelegate clickBceDelegate) {
        // Both binders are injected, but only one is used, chosen by the flag at call time. The
        // ringed binder is paired with AvatarImageController holders.
        if (RingedAvatarFeature.isEnabled()) {
            return new ViewDelegateBinder<>(ringedUserImageViewDelegateBinder, view -> createRingedUserImageHolder(clickBceDelegate, view));
        }
        // With the flag off, the plain binder is paired with ProfileImageController holders
        // through createUserImageHolder.
        return new ViewDelegateBinder<>(userImageViewDelegateBinder, view -> createUserImageHolder(clickBceDelegate, view));
    }

    public static ViewBinder7<?, ?> createAwardsActionBarBinder() {
        // The binder is bound by the AwardsActionBarViewModel class, with
        // AwardsActionBarState::isEnabled as the accessor, in the same pattern as the implicit
        // topic prompt.
        return ViewStubBinders.bindByClass(AwardsActionBarViewModel.class, AwardsActionBarState::isEnabled);
    }

    public static RingedUserImageViewDelegateBinder createRingedUserImageBinder(TweetInlineActionsListener presenterDelegate, FleetRepository fleetRepository, RingEventReporter eventReporter, NftAvatarLogger nftAvatarLogger) {
        // The four collaborators are passed straight to the constructor in the same order.
        return new RingedUserImageViewDelegateBinder(presenterDelegate, fleetRepository, eventReporter, nftAvatarLogger);
    }

    public static ViewBinder7<?, ?> createBadgeBinder(BadgeViewDelegateBinder badgeViewDelegateBinder) {
        return new ViewDelegateBinder<>(badgeViewDelegateBinder, BadgeViewDelegate.FACTORY);
    }

    public static ViewBinder7<?, ?> createRoomEntityLabelBinder(RoomEntityLabelViewDelegateBinder roomEntityLabelViewDelegateBinder) {
        // The room entity label binder is paired with FleetAvatarView.CREATOR as its view factory.
        return new ViewDelegateBinder<>(roomEntityLabelViewDelegateBinder, FleetAvatarView.CREATOR);
    }

    public static ViewBinder7<?, ?> createMatchingFlagBinder() {
        // This gate uses isMatchingFlag, the only predicate here that compares the Integer
        // argument against a stub id.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((viewState, _unused) -> isMatchingFlag(viewState, _unused));
    }

    public static ViewBinder7<?, ?> createHasMediaFlagBinder() {
        // This gate evaluates isVoiceRoomsEntity on the contextual tweet.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((viewState, _unused) -> isVoiceRoomsEntity(viewState, _unused));
    }

    public static Boolean isVoiceRoomsEntity(TweetViewViewState tweetViewViewState, Integer id) {
        // The check is delegated to VoiceRoomsEntityCheck with the contextual tweet, and id is
        // ignored.
        return VoiceRoomsEntityCheck.isVoiceRoomsEntityTweet(tweetViewViewState.getContextualTweet());
    }

    public static ViewBinder7<?, ?> createBirdwatchPivotBinder(BirdwatchPivotViewDelegateBinder birdwatchPivotViewDelegateBinder) {
        return new ViewDelegateBinder<>(birdwatchPivotViewDelegateBinder, BirdwatchPivotViewDelegate.FACTORY);
    }

    public static ViewBinder7<?, ?> createSensitiveMediaBlurBinder(SensitiveMediaBlurPreviewInterstitialViewDelegateBinder sensitiveMediaBlurPreviewInterstitialViewDelegateBinder) {
        return new ViewDelegateBinder<>(sensitiveMediaBlurPreviewInterstitialViewDelegateBinder, SensitiveMediaBlurPreviewInterstitialViewDelegate.FACTORY);
    }

    public static ViewBinder7<?, ?> createBirdwatchPivotStubBinder(BirdwatchPivotViewStubDelegateBinder birdwatchPivotViewStubDelegateBinder) {
        return new ViewDelegateBinder<>(birdwatchPivotViewStubDelegateBinder, ViewStubHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> createSensitiveMediaNoPreviewBinder(SensitiveMediaNoPreviewInterstitialViewDelegateBinder sensitiveMediaNoPreviewInterstitialViewDelegateBinder) {
        return new ViewDelegateBinder<>(sensitiveMediaNoPreviewInterstitialViewDelegateBinder, SensitiveMediaNoPreviewInterstitialViewDelegate.FACTORY);
    }

    public static ViewBinder7<?, ?> createBottomConnectorBinder(BottomConnectorViewDelegateBinder tweetConnectorViewDelegateBinder) {
        return new ViewDelegateBinder<>(tweetConnectorViewDelegateBinder, ConnectorViewDelegate.FACTORY);
    }

    public static ViewBinder7<?, ?> createSensitiveMediaTombstoneBinder(SensitiveMediaTombstoneViewDelegateBinder sensitiveMediaTombstoneViewDelegateBinder) {
        return new ViewDelegateBinder<>(sensitiveMediaTombstoneViewDelegateBinder, TombstoneViewDelegate.FACTORY);
    }

    public static ViewBinder7<?, ?> createCollabFacePileBinder(CollabFacePileViewDelegateBinder collabFacePileViewDelegateBinder) {
        return new ViewDelegateBinder<>(collabFacePileViewDelegateBinder, CollabFacePileBinder.FACTORY);
    }

    public static ViewBinder7<?, ?> createDisplayModeBinderA(SensitiveMediaState sensitiveMediaState, Session session) {
        // createInflationBinder takes a one-argument resolver that returns an Integer or null,
        // unlike the two-argument Boolean gates. The resolver captures the sensitive-media state
        // and the session.
        return TweetViewViewStubDelegateBinderKt.createInflationBinder(viewState -> resolveDisplayModeA(sensitiveMediaState, session, viewState));
    }

    public static ViewBinder7<?, ?> createCollabFacePileStubBinder(CollabFacePileViewStubBinder collabFacePileViewStubDelegateBinder) {
        return new ViewDelegateBinder<>(collabFacePileViewStubDelegateBinder, ViewStubHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> createDisplayModeBinderB(SensitiveMediaState sensitiveMediaState, Session session) {
        // This is the B counterpart: it resolves through resolveDisplayModeB with the same
        // captured state and session.
        return TweetViewViewStubDelegateBinderKt.createInflationBinder(viewState -> resolveDisplayModeB(sensitiveMediaState, session, viewState));
    }

    public static ViewBinder7<?, ?> createCommunitiesHiddenBinder(CommunitiesHiddenTweetViewDelegateBinder communitiesHiddenTweetViewDelegateBinder) {
        // The hidden-community binder is paired with ActionsCalloutView.CREATOR as its view
        // factory.
        return new ViewDelegateBinder<>(communitiesHiddenTweetViewDelegateBinder, ActionsCalloutView.CREATOR);
    }

    public static ViewBinder7<?, ?> createSensitiveMediaTwitterTombstoneBinder(SensitiveMediaTwitterTombstoneViewDelegateBinder sensitiveMediaTwitterTombstoneViewDelegateBinder) {
        return new ViewDelegateBinder<>(sensitiveMediaTwitterTombstoneViewDelegateBinder, TombstoneViewDelegate.FACTORY);
    }

    public static ViewBinder7<?, ?> createPromotedBadgeBinder(TweetLimitedActions.Factory limitedActionsProvider) {
        // This gate passes when the tweet's limited actions report it hidden or its member
        // removed, following hasBadgeEligibility.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((viewState, _unused) -> hasBadgeEligibility(limitedActionsProvider, viewState, _unused));
    }

    public static ViewBinder7<?, ?> createSensitiveMediaBlurStubBinder(SensitiveMediaBlurPreviewInterstitialViewStubDelegateBinder sensitiveMediaBlurPreviewInterstitialViewStubDelegateBinder) {
        return new ViewDelegateBinder<>(sensitiveMediaBlurPreviewInterstitialViewStubDelegateBinder, LazyViewStubHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> createConnectorUserImageBinder(ConnectorUserImageViewDelegateBinder connectorUserImageViewDelegateBinder, ClickBceDelegate clickBceDelegate) {
        // This connector variant builds its holders with createUserImageViewHolder, the one that
        // passes a null third argument.
        return new ViewDelegateBinder<>(connectorUserImageViewDelegateBinder, view -> createUserImageViewHolder(clickBceDelegate, view));
    }

    public static ViewBinder7<?, ?> createBaseSocialContextBinder(BaseSocialContextDelegateBinder<BadgeViewHolder> baseSocialContextDelegateBinder) {
        // The generic argument BadgeViewHolder matches BadgeViewHolder.FACTORY. The B variant
        // pairs a SocialContextView binder with SocialContextView.FACTORY.
        return new ViewDelegateBinder<>(baseSocialContextDelegateBinder, BadgeViewHolder.FACTORY);
    }

    public static ConstraintsViewDelegateBinder createConstraintsBinderDefault() {
        // This builds a constraints binder configured with LabelStyle.CONSTRAINTS. That binder can
        // then go into the composite tweet view binders.
        return new ConstraintsViewDelegateBinder(LabelStyle.CONSTRAINTS);
    }

    public static ViewBinder7<?, ?> createBaseSocialContextBinderB(BaseSocialContextDelegateBinder<SocialContextView> baseSocialContextViewDelegateBinderB) {
        return new ViewDelegateBinder<>(baseSocialContextViewDelegateBinderB, SocialContextView.FACTORY);
    }

    public static ViewBinder7<?, ?> createContentHostBinder(ContentHostContainerViewDelegateBinder contentHostContainerViewDelegateBinder) {
        return new ViewDelegateBinder<>(contentHostContainerViewDelegateBinder, ContentHostContainerViewDelegate.FACTORY);
    }

    public static ViewBinder7<?, ?> createSocialContextBinder(SocialContextDelegateBinder socialContextViewDelegateBinder, TopicContextControlsHelper topicContextControlsHelper, ClickBceDelegate clickBceDelegate) {
        // The topic helper and click delegate are captured, so each view group gets a new
        // SocialContextGroupHolder through createSocialContextGroupHolder.
        return new ViewDelegateBinder<>(socialContextViewDelegateBinder, viewGroup -> createSocialContextGroupHolder(topicContextControlsHelper, clickBceDelegate, viewGroup));
    }

    public static ViewBinder7<?, ?> createConversationControlsBinder(ConversationControlsViewDelegateBinder conversationControlsViewDelegateBinder) {
        return new ViewDelegateBinder<>(conversationControlsViewDelegateBinder, ConversationControlsViewHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> createSocialProofBinder(SocialProofViewDelegateBinder socialProofViewDelegateBinder) {
        return new ViewDelegateBinder<>(socialProofViewDelegateBinder, SocialProofViewHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> createConversationControlsStubBinder(ConversationControlsViewStubDelegateBinder conversationControlsViewStubDelegateBinder) {
        return new ViewDelegateBinder<>(conversationControlsViewStubDelegateBinder, ViewStubHolder.FACTORY);
    }

    public static ViewBinder7<?, ?> createSuperFollowerLabelBinder(SuperFollowerLabelViewDelegateBinder superFollowerLabelViewDelegateBinder) {
        // The super-follower label binder is paired with TypefacesTextViewBinder.FACTORY as its
        // view factory.
        return new ViewDelegateBinder<>(superFollowerLabelViewDelegateBinder, TypefacesTextViewBinder.FACTORY);
    }

    public static ViewBinder7<?, ?> createCurationSocialContextBinder(CurationSocialContextDelegateBinder curationSocialContextViewDelegateBinder, ClickBceDelegate clickBceDelegate) {
        // Views are turned into CurationViewHolder instances by createCurationImageHolder with the
        // captured click delegate.
        return new ViewDelegateBinder<>(curationSocialContextViewDelegateBinder, view -> createCurationImageHolder(clickBceDelegate, view));
    }

    public static ViewBinder7<?, ?> createVisibleFlagBinder() {
        // This gate passes when the contextual tweet has a card or an alternate card, following
        // hasCardContent.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((viewState, _unused) -> hasCardContent(viewState, _unused));
    }

    public static ViewBinder7<?, ?> createCurationBinder(CurationViewDelegateBinder curationViewDelegateBinder, ClickBceDelegate clickBceDelegate) {
        // This uses createCurationViewHolder, which builds the same holder type as the
        // social-context curation binder.
        return new ViewDelegateBinder<>(curationViewDelegateBinder, view -> createCurationViewHolder(clickBceDelegate, view));
    }

    public static ViewBinder7<?, ?> createTextContentBinder(TextContentViewDelegateBinder textContentViewDelegateBinder) {
        // The text content binder is paired with TextContentViewDelegate.FACTORY as its view
        // factory.
        return new ViewDelegateBinder<>(textContentViewDelegateBinder, TextContentViewDelegate.FACTORY);
    }
}
