/*
 * Collects static factory methods that build the view binders for the parts of a tweet view. Each
 * method is a single call to a static builder on TweetViewBinders, so the class itself holds no
 * state. Most methods carry a BinderMetadata annotation that pairs a delegate-binder type with a
 * name. Where one type appears more than once, the name is what sets the entries apart, and no two
 * annotated methods here share both. The unannotated methods build the collaborators that
 * annotated ones take as parameters: the controller factory, the constraints binder, the plain and
 * ringed user image binders, the inline action bar binder and the ResourceProvider. Those
 * collaborators therefore have to be created before the entries that need them.
 */
package unnamed;

import android.app.Activity;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.app.arch.base.WeaverViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.ConstraintsViewDelegateBinder;
import com.twitter.tweetview.core.ui.TweetViewViewDelegateBinder;
import com.twitter.tweetview.core.ui.TweetViewViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.accessibility.TweetAccessibilityViewDelegateBinderImpl;
import com.twitter.tweetview.core.ui.actionbar.InlineActionBarViewDelegateBinder;
import com.twitter.tweetview.core.ui.additionalcontext.AdditionalContextViewDelegateBinder;
import com.twitter.tweetview.core.ui.authorappeals.AuthorAppealForwardPivotViewDelegateBinder;
import com.twitter.tweetview.core.ui.badge.BadgeViewDelegateBinder;
import com.twitter.tweetview.core.ui.birdwatch.BirdwatchPivotViewDelegateBinder;
import com.twitter.tweetview.core.ui.birdwatch.BirdwatchPivotViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.collab.CollabFacePileViewDelegateBinder;
import com.twitter.tweetview.core.ui.collab.CollabFacePileViewStubBinder;
import com.twitter.tweetview.core.ui.communities.CommunitiesHiddenTweetViewDelegateBinder;
import com.twitter.tweetview.core.ui.connector.BottomConnectorViewDelegateBinder;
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
import com.twitter.tweetview.core.ui.inlinesocialproof.InlineSocialProofViewDelegateBinder;
import com.twitter.tweetview.core.ui.inlinesocialproof.InlineSocialProofViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.mediatags.MediaTagsViewDelegateBinder;
import com.twitter.tweetview.core.ui.nux.TweetViewNuxViewDelegateBinder;
import com.twitter.tweetview.core.ui.preview.TweetViewPreviewDelegateBinder;
import com.twitter.tweetview.core.ui.quickpromote.QuickPromoteButtonViewDelegateBinder;
import com.twitter.tweetview.core.ui.quote.QuoteViewDelegateBinder;
import com.twitter.tweetview.core.ui.reactions.ReactionsInstructionModuleViewDelegateBinder;
import com.twitter.tweetview.core.ui.replycontext.ReplyContextViewDelegateBinder;
import com.twitter.tweetview.core.ui.rooms.RoomEntityLabelViewDelegateBinder;
import com.twitter.tweetview.core.ui.socialcontext.BaseSocialContextDelegateBinder;
import com.twitter.tweetview.core.ui.socialcontext.SocialContextDelegateBinder;
import com.twitter.tweetview.core.ui.socialproof.SocialProofViewDelegateBinder;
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
import com.twitter.tweetview.core.ui.tombstone.SensitiveMediaNoPreviewInterstitialViewDelegateBinder;
import com.twitter.tweetview.core.ui.tombstone.SensitiveMediaTombstoneViewDelegateBinder;
import com.twitter.tweetview.core.ui.tombstone.SensitiveMediaTwitterTombstoneViewDelegateBinder;
import com.twitter.tweetview.core.ui.translation.AutoTranslationViewDelegateBinder;
import com.twitter.tweetview.core.ui.translation.AutoTranslationViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.translation.fatigue.FatigueAutoTranslationViewDelegateBinder;
import com.twitter.tweetview.core.ui.translation.fatigue.FatigueAutoTranslationViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.trustedfriends.TrustedFriendsBannerViewDelegateBinder;
import com.twitter.tweetview.core.ui.trustedfriends.TrustedFriendsBannerViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetCollabHeaderViewDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetCompositeHeaderViewDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetHeaderE2EViewDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetHeaderFollowButtonDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetHeaderGalleryViewDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetHeaderOonViewDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetHeaderViewDelegateBinder;
import com.twitter.tweetview.core.ui.tweetheader.TweetHeaderViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.userimage.ConnectorUserImageViewDelegateBinder;
import com.twitter.tweetview.core.ui.userimage.OuterUserImageViewDelegateBinder;
import com.twitter.tweetview.core.ui.userimage.UserImageViewDelegateBinder;
import com.twitter.tweetview.core.ui.userimage.avatarring.RingedUserImageViewDelegateBinder;
import com.twitter.tweetview.core.ui.userlabel.UserLabelViewDelegateBinder;
import com.twitter.tweetview.core.ui.vibe.TweetViewVibeCardViewDelegateBinder;
import com.twitter.tweetview.core.ui.vibe.TweetViewVibePillViewDelegateBinder;

/**
 * Final, with only static members and no fields, so every result comes from TweetViewBinders.
 * Types used here but not imported, such as ViewBinder7, BinderMetadata and TweetViewBinders,
 * resolve within package unnamed.
 */
public final class TweetViewBindings {

    /**
     * Registers the header binder under its own type with an empty name; the single argument
     * passes through unchanged. A separate stub entry, bindTweetHeaderStub, covers the header's
     * view stub.
     */
    @BinderMetadata(type = TweetHeaderViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindTweetHeader(TweetHeaderViewDelegateBinder tweetheaderviewdelegatebinder) {
        return TweetViewBinders.createTweetHeaderBinder(tweetheaderviewdelegatebinder);
    }

    /**
     * Hands the label binder and a ClickBceDelegate to the builder. The same delegate type is also
     * taken by the user image, social context, curation and connector image entries, so one
     * instance can feed all of them.
     */
    @BinderMetadata(type = UserLabelViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindUserLabel(final UserLabelViewDelegateBinder userLabelViewDelegateBinder,
                                                  final ClickBceDelegate clickBceDelegate) {
        return TweetViewBinders.createUserLabelBinder(userLabelViewDelegateBinder, clickBceDelegate);
    }

    /**
     * Default, empty-named entry for UserImageViewDelegateBinder, built from the plain image
     * binder and the click delegate. The ringed entry further down reuses the same type under a
     * different name.
     */
    @BinderMetadata(type = UserImageViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindUserImage(UserImageViewDelegateBinder userimageviewdelegatebinder,
                                                  ClickBceDelegate clickbcedelegate) {
        return TweetViewBinders.createUserImageBinder(userimageviewdelegatebinder, clickbcedelegate);
    }

    /**
     * One of three entries under TweetViewViewDelegateBinder. This one takes the gesture binder
     * but no ConstraintsViewDelegateBinder, so it goes to the no-constraints builder.
     * bindTweetView drops the gesture binder instead, and bindTweetViewDoubleTap takes both.
     */
    @BinderMetadata(type = TweetViewViewDelegateBinder.class, name = "TweetViewViewE2EDelegateBinder")
    public static ViewBinder7<?, ?> bindTweetViewE2E(final TweetAccessibilityViewDelegateBinderImpl tweetAccessibilityBinder,
                                                     final TweetViewPreviewDelegateBinder tweetViewPreviewDelegateBinder,
                                                     final TweetViewGestureViewDelegateBinder tweetViewGestureDelegateBinder,
                                                     TweetViewLayoutController.TweetViewControllerFactory factory) {

        return TweetViewBinders.createTweetViewBinderNoConstraints(tweetAccessibilityBinder,tweetViewPreviewDelegateBinder,tweetViewGestureDelegateBinder,factory);
    }

    /**
     * Empty-named default for TweetViewViewDelegateBinder. It takes the accessibility, preview and
     * constraints binders plus the controller factory but no gesture binder, which is why the
     * no-gesture builder is used.
     */
    @BinderMetadata(type = TweetViewViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindTweetView(final TweetAccessibilityViewDelegateBinderImpl tweetAccessibilityBinder,
                                                  final TweetViewPreviewDelegateBinder tweetViewPreviewDelegateBinder,
                                                  final ConstraintsViewDelegateBinder constraintsViewDelegateBinder,
                                                  TweetViewLayoutController.TweetViewControllerFactory factory) {
        return TweetViewBinders.createTweetViewBinderNoGesture(tweetAccessibilityBinder, tweetViewPreviewDelegateBinder, constraintsViewDelegateBinder, factory);
    }

    /**
     * The accessibility binder is paired with the controller factory that
     * createTweetAccessibilityBinder returns. That factory type is also required by the preview,
     * constraints and all three tweet view entries.
     */
    @BinderMetadata(type = TweetAccessibilityViewDelegateBinderImpl.class, name = "")
    public static ViewBinder7<?, ?> bindTweetAccessibility(final TweetAccessibilityViewDelegateBinderImpl tweetaccessibilityviewdelegatebinderimpl,
                                                           TweetViewLayoutController.TweetViewControllerFactory tweetviewcontrollerfactory) {
        return TweetViewBinders.createAccessibilityBinder(tweetaccessibilityviewdelegatebinderimpl,tweetviewcontrollerfactory);
    }

    /**
     * Social context needs a TopicContextControlsHelper besides the click delegate; all three
     * arguments pass to the builder in declaration order.
     */
    @BinderMetadata(type = SocialContextDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindSocialContext(SocialContextDelegateBinder socialcontextdelegatebinder,
                                                      TopicContextControlsHelper topicContextControlsHelper,
                                                      ClickBceDelegate clickbcedelegate
    ) {
        return TweetViewBinders.createSocialContextBinder(socialcontextdelegatebinder,topicContextControlsHelper, clickbcedelegate);
    }

    /**
     * Stub entry for inline social proof. The non-stub counterpart is bindInlineSocialProof,
     * registered under InlineSocialProofViewDelegateBinder.
     */
    @BinderMetadata(type = InlineSocialProofViewStubDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindInlineSocialProofStub(InlineSocialProofViewStubDelegateBinder inlinesocialproofviewstubdelegatebinder) {
        return TweetViewBinders.createInlineSocialProofStubBinder(inlinesocialproofviewstubdelegatebinder);
    }

    /**
     * Second entry for UserImageViewDelegateBinder, named for the ringed case. It passes both the
     * plain and the ringed image binder to a select builder. The plain one from
     * createUserImageBinder and the ringed one from createRingedUserImageBinder must therefore
     * both exist before this runs.
     */
    @BinderMetadata(type = UserImageViewDelegateBinder.class, name = "RingedUserImageViewDelegateBinder")
    public static ViewBinder7<?, ?> bindUserImageWithRing(final UserImageViewDelegateBinder userImageViewDelegateBinder,
        final RingedUserImageViewDelegateBinder imageViewDelegateBinder, ClickBceDelegate clickBceDelegate) {
        return TweetViewBinders.createUserImageSelectBinder(userImageViewDelegateBinder, imageViewDelegateBinder,clickBceDelegate);
    }

    /**
     * Sensitive media tombstone binder with an empty name. The stub for the same area is
     * registered separately under TweetViewViewStubDelegateBinder as sensitive_media_tombstone.
     */
    @BinderMetadata(type = SensitiveMediaTombstoneViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindSensitiveMediaTombstone(SensitiveMediaTombstoneViewDelegateBinder sensitivemediatombstoneviewdelegatebinder) {
        return TweetViewBinders.createSensitiveMediaTombstoneBinder(sensitivemediatombstoneviewdelegatebinder);
    }

    /**
     * Super follower label binder. The no-argument stub entry named super_follower_label is built
     * separately, through a visible-flag builder.
     */
    @BinderMetadata(type = SuperFollowerLabelViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindSuperFollowerLabel(SuperFollowerLabelViewDelegateBinder superfollowerlabelviewdelegatebinder) {
        return TweetViewBinders.createSuperFollowerLabelBinder(superfollowerlabelviewdelegatebinder);
    }

    /**
     * Takes the constraints binder and the shared controller factory. createConstraintsBinder and
     * createTweetAccessibilityBinder in this class produce those two inputs without any arguments.
     */
    @BinderMetadata(type = ConstraintsViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindConstraints(ConstraintsViewDelegateBinder constraintsviewdelegatebinder,
                                                    TweetViewLayoutController.TweetViewControllerFactory factory) {
        return TweetViewBinders.createConstraintsBinder(constraintsviewdelegatebinder,factory);
    }

    /**
     * Media tags binder, passed through unchanged.
     */
    @BinderMetadata(type = MediaTagsViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindMediaTags(MediaTagsViewDelegateBinder mediatagsviewdelegatebinder) {
        return TweetViewBinders.createMediaTagsBinder(mediatagsviewdelegatebinder);
    }

    /**
     * Stub entry for auto translation; bindAutoTranslation further down covers the non-stub view.
     */
    @BinderMetadata(type = AutoTranslationViewStubDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindAutoTranslationStub(AutoTranslationViewStubDelegateBinder autotranslationviewstubdelegatebinder) {
        return TweetViewBinders.createAutoTranslationStubBinder(autotranslationviewstubdelegatebinder);
    }

    /**
     * Blur preview interstitial binder. Its stub is registered under
     * TweetViewViewStubDelegateBinder as sensitive_media_user_interstitial rather than under this
     * type.
     */
    @BinderMetadata(type = SensitiveMediaBlurPreviewInterstitialViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindSensitiveMediaBlurPreviewInterstitial(SensitiveMediaBlurPreviewInterstitialViewDelegateBinder sensitivemediablurpreviewinterstitialviewdelegatebinder) {
        return TweetViewBinders.createSensitiveMediaBlurBinder(sensitivemediablurpreviewinterstitialviewdelegatebinder);
    }

    /**
     * The preview binder also needs the controller factory, the same factory the accessibility and
     * constraints entries take.
     */
    @BinderMetadata(type = TweetViewPreviewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindTweetViewPreview(TweetViewPreviewDelegateBinder tweetviewpreviewdelegatebinder,
                                                         TweetViewLayoutController.TweetViewControllerFactory tweetviewcontrollerfactory) {
        return TweetViewBinders.createTweetPreviewBinder(tweetviewpreviewdelegatebinder,tweetviewcontrollerfactory);
    }

    /**
     * Birdwatch pivot binder; bindBirdwatchPivotStub registers the matching stub under its own
     * stub type.
     */
    @BinderMetadata(type = BirdwatchPivotViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindBirdwatchPivot(BirdwatchPivotViewDelegateBinder birdwatchpivotviewdelegatebinder) {
        return TweetViewBinders.createBirdwatchPivotBinder(birdwatchpivotviewdelegatebinder);
    }

    /**
     * Registered under CollabFacePileViewStubBinder with a non-empty name. The non-stub face pile
     * entry, bindCollabFacePile, keeps an empty name.
     */
    @BinderMetadata(type = CollabFacePileViewStubBinder.class, name = "TweetCollabProfileImageBinder")
    public static ViewBinder7<?, ?> bindCollabFacePileStub(CollabFacePileViewStubBinder binder) {
        return TweetViewBinders.createCollabFacePileStubBinder(binder);
    }

    /**
     * The annotation names TweetViewViewStubDelegateBinder with sensitive_media_user_interstitial
     * as the type and name, while the parameter is the blur preview interstitial stub binder. The
     * name is what picks this entry out of the many stub entries sharing that type.
     */
    @BinderMetadata(type = TweetViewViewStubDelegateBinder.class, name = "sensitive_media_user_interstitial")
    public static ViewBinder7<?, ?> bindSensitiveMediaBlurPreviewInterstitialStub(SensitiveMediaBlurPreviewInterstitialViewStubDelegateBinder sensitivemediablurpreviewinterstitialviewstubdelegatebinder) {
        return TweetViewBinders.createSensitiveMediaBlurStubBinder(sensitivemediablurpreviewinterstitialviewstubdelegatebinder);
    }

    /**
     * Badge binder, passed through unchanged.
     */
    @BinderMetadata(type = BadgeViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindBadge(BadgeViewDelegateBinder badgeviewdelegatebinder) {
        return TweetViewBinders.createBadgeBinder(badgeviewdelegatebinder);
    }

    /**
     * Fatigue variant of auto translation. Its stub has its own type and entry right below.
     */
    @BinderMetadata(type = FatigueAutoTranslationViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindFatigueAutoTranslation(FatigueAutoTranslationViewDelegateBinder fatigueautotranslationviewdelegatebinder) {
        return TweetViewBinders.createFatigueAutoTranslationBinder(fatigueautotranslationviewdelegatebinder);
    }

    /**
     * Stub entry for the fatigue auto translation view.
     */
    @BinderMetadata(type = FatigueAutoTranslationViewStubDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindFatigueAutoTranslationStub(FatigueAutoTranslationViewStubDelegateBinder fatigueautotranslationviewstubdelegatebinder) {
        return TweetViewBinders.createFatigueAutoTranslationStubBinder(fatigueautotranslationviewstubdelegatebinder);
    }

    /**
     * Twitter tombstone binder for sensitive media. The matching stub is registered by name as
     * sensitive_media_twitter_interstitial.
     */
    @BinderMetadata(type = SensitiveMediaTwitterTombstoneViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindSensitiveMediaTwitterTombstone(SensitiveMediaTwitterTombstoneViewDelegateBinder sensitivemediatwittertombstoneviewdelegatebinder) {
        return TweetViewBinders.createSensitiveMediaTwitterTombstoneBinder(sensitivemediatwittertombstoneviewdelegatebinder);
    }

    /**
     * Stub for the non-compliant tombstone; the non-stub binder comes next under its own type.
     */
    @BinderMetadata(type = NonCompliantTombstoneViewStubDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindNonCompliantTombstoneStub(NonCompliantTombstoneViewStubDelegateBinder noncompliancetombstoneviewstubdelegatebinder) {
        return TweetViewBinders.createNonCompliantTombstoneStubBinder(noncompliancetombstoneviewstubdelegatebinder);
    }

    /**
     * Non-compliant tombstone binder, passed through unchanged.
     */
    @BinderMetadata(type = NonCompliantTombstoneViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindNonCompliantTombstone(NonCompliantTombstoneViewDelegateBinder noncompliancetombstoneviewdelegatebinder) {
        return TweetViewBinders.createNonCompliantTombstoneBinder(noncompliancetombstoneviewdelegatebinder);
    }

    /**
     * Vibe pill binder with a VibePillView.Factory. The no-argument VibePillViewStub entry builds
     * its stub separately.
     */
    @BinderMetadata(type = TweetViewVibePillViewDelegateBinder.class, name = "TweetViewVibePill")
    public static ViewBinder7<?, ?> bindVibePill(final TweetViewVibePillViewDelegateBinder tweetviewvibepillviewdelegatebinder, VibePillView.Factory factory) {
        return TweetViewBinders.createVibePillBinder(tweetviewvibepillviewdelegatebinder ,factory);
    }

    /**
     * Composite header binder, one of several header entries alongside the collab, E2E, Oon,
     * gallery and follow button binders.
     */
    @BinderMetadata(type = TweetCompositeHeaderViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindTweetCompositeHeader(TweetCompositeHeaderViewDelegateBinder tweetcompositeheaderviewdelegatebinder) {
        return TweetViewBinders.createTweetCompositeHeaderBinder(tweetcompositeheaderviewdelegatebinder);
    }

    /**
     * Second ContentHostContainerViewDelegateBinder entry. Unlike bindContentHostContainer, it
     * takes no delegate binder at all. It builds from a listener holder, sensitive media state,
     * session and like tracker.
     */
    @BinderMetadata(type = ContentHostContainerViewDelegateBinder.class, name = "EdgeToEdgeContentHostContainer")
    public static ViewBinder7<?, ?> bindEdgeToEdgeContentHost(ListenerHolder listenerHolder, SensitiveMediaState mediaState, Session session, TweetLikeTracker likeTracker) {
        return TweetViewBinders.createContentHostContainerBinder(listenerHolder,mediaState,session,likeTracker);
    }

    /**
     * Full tweet view variant: accessibility, preview, constraints and gesture binders together,
     * plus the controller factory. It is the only one of the three TweetViewViewDelegateBinder
     * entries that takes both constraints and gesture.
     */
    @BinderMetadata(type = TweetViewViewDelegateBinder.class, name = "TweetViewDoubleTapViewDelegateBinder")
    public static ViewBinder7<?, ?> bindTweetViewDoubleTap(final TweetAccessibilityViewDelegateBinderImpl tweetaccessibilityviewdelegatebinderimpl,
                                                           final TweetViewPreviewDelegateBinder tweetviewpreviewdelegatebinder,
                                                           final ConstraintsViewDelegateBinder constraintsviewdelegatebinder,
                                                           final TweetViewGestureViewDelegateBinder tweetviewgestureviewdelegatebinder,
                                                           TweetViewLayoutController.TweetViewControllerFactory adapterFactory) {
        return TweetViewBinders.createTweetViewBinder(tweetaccessibilityviewdelegatebinderimpl,tweetviewpreviewdelegatebinder,constraintsviewdelegatebinder,tweetviewgestureviewdelegatebinder,adapterFactory);

    }

    /**
     * Curation binder with the shared click delegate.
     */
    @BinderMetadata(type = CurationViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindCuration(CurationViewDelegateBinder curationviewdelegatebinder, ClickBceDelegate clickbcedelegate) {
        return TweetViewBinders.createCurationBinder(curationviewdelegatebinder, clickbcedelegate);
    }

    /**
     * Curation social context takes the same click delegate type as bindCuration, in the same
     * argument position.
     */
    @BinderMetadata(type = CurationSocialContextDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindCurationSocialContext(CurationSocialContextDelegateBinder curationsocialcontextdelegatebinder, ClickBceDelegate clickbcedelegate) {
        return TweetViewBinders.createCurationSocialContextBinder(curationsocialcontextdelegatebinder, clickbcedelegate);
    }

    /**
     * Inner tombstone stub; bindInnerTombstone registers the non-stub binder.
     */
    @BinderMetadata(type = InnerTombstoneViewStubDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindInnerTombstoneStub(InnerTombstoneViewStubDelegateBinder innertombstoneviewstubdelegatebinder) {
        return TweetViewBinders.createInnerTombstoneStubBinder(innertombstoneviewstubdelegatebinder);
    }

    /**
     * Takes no arguments, so the result depends only on TweetViewBinders. It is one of two entries
     * under WeaverViewStubDelegateBinder, told apart by name.
     */
    @BinderMetadata(type = WeaverViewStubDelegateBinder.class, name = "AwardsActionBarStubBinder")
    public static ViewBinder7<?, ?> bindAwardsActionBarStub() {
        return TweetViewBinders.createAwardsActionBarBinder();
    }

    /**
     * The annotation lists name before type, which does not change the pairing. It pairs the vibe
     * card binder with a VibeCardArgs.VibeCardSupplier.
     */
    @BinderMetadata(name = "TweetViewVibeCard", type = TweetViewVibeCardViewDelegateBinder.class)
    public static ViewBinder7<?, ?> bindVibeCard(final TweetViewVibeCardViewDelegateBinder binders, VibeCardArgs.VibeCardSupplier vibeCardArgs) {
        return TweetViewBinders.createVibeCardBinder( binders, vibeCardArgs);
    }

    /**
     * No-preview interstitial binder, passed through unchanged.
     */
    @BinderMetadata(type = SensitiveMediaNoPreviewInterstitialViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindSensitiveMediaNoPreviewInterstitial(SensitiveMediaNoPreviewInterstitialViewDelegateBinder sensitivemedianopreviewinterstitialviewdelegatebinder) {
        return TweetViewBinders.createSensitiveMediaNoPreviewBinder(sensitivemedianopreviewinterstitialviewdelegatebinder);
    }

    /**
     * Stub entry built from the Session alone, through the author-flag builder.
     */
    @BinderMetadata(name = "ConversationBannerViewStubBinder", type = TweetViewViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> bindConversationBannerStub(Session session) {
        return TweetViewBinders.createTweetAuthorFlagBinder(session);
    }

    /**
     * Author appeals pivot stub, also built from the Session alone. The non-stub binder is
     * bindAuthorAppealForwardPivot.
     */
    @BinderMetadata(name = "author_appeals_pivot", type = TweetViewViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> bindAuthorAppealsPivotStub(Session session) {
        return TweetViewBinders.createAuthorAppealsPivotStubBinder(session);
    }

    /**
     * No-argument stub for the implicit topic prompt. The non-stub entry, bindImplicitTopicPrompt,
     * takes prompt data and a confirmation prompt.
     */
    @BinderMetadata(type = WeaverViewStubDelegateBinder.class, name = "ImplicitTopicPromptViewStubBinder")
    public static ViewBinder7<?, ?> bindImplicitTopicPromptStub() {
        return TweetViewBinders.createImplicitTopicPromptBinder();
    }
    /**
     * Version two of the soft intervention forward pivot. Version one and the shared stub each
     * have their own entry.
     */
    @BinderMetadata(name = "", type = SoftInterventionForwardPivotV2ViewDelegateBinder.class)
    public static ViewBinder7<?, ?> bindSoftInterventionForwardPivotV2(final SoftInterventionForwardPivotV2ViewDelegateBinder fragmentbinders) {
        return TweetViewBinders.createSoftInterventionV2Binder(fragmentbinders);
    }

    /**
     * Trusted friends banner binder; the stub type has a separate entry,
     * bindTrustedFriendsBannerStub.
     */
    @BinderMetadata(type = TrustedFriendsBannerViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindTrustedFriendsBanner(TrustedFriendsBannerViewDelegateBinder trustedfriendsbannerviewdelegatebinder) {
        return TweetViewBinders.createTrustedFriendsBannerBinder(trustedfriendsbannerviewdelegatebinder);
    }

    /**
     * Reply context binder, passed through unchanged.
     */
    @BinderMetadata(type = ReplyContextViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindReplyContext(ReplyContextViewDelegateBinder replycontextviewdelegatebinder) {
        return TweetViewBinders.createReplyContextBinder(replycontextviewdelegatebinder);
    }

    /**
     * Inner tombstone binder counterpart to bindInnerTombstoneStub.
     */
    @BinderMetadata(type = InnerTombstoneViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindInnerTombstone(InnerTombstoneViewDelegateBinder innertombstoneviewdelegatebinder) {
        return TweetViewBinders.createInnerTombstoneBinder(innertombstoneviewdelegatebinder);
    }

    /**
     * The stub named tweet_view_nux_container takes a KeyValueMap from Long to Boolean rather than
     * a delegate binder. The map is handed to the tombstone-filter builder.
     */
    @BinderMetadata(type = TweetViewViewStubDelegateBinder.class, name = "tweet_view_nux_container")
    public static ViewBinder7<?, ?> bindTweetViewNuxContainerStub(KeyValueMap<Long, Boolean> tweetviewviewstubdelegatebinder) {
        return TweetViewBinders.createTombstoneFilterBinder(tweetviewviewstubdelegatebinder);
    }

    /**
     * No-argument stub built through a feature-flag builder. The double tap heart binder itself is
     * bindDoubleTapHeartStub further down.
     */
    @BinderMetadata(name = "TweetViewDoubleTapHeartViewStub", type = TweetViewViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> bindTweetViewDoubleTapHeartStub() {
        return TweetViewBinders.createFeatureFlagBinder();
    }

    /**
     * Built from a TweetLimitedActionsFactory, the same parameter type the quick_promote stub and
     * the double tap heart entry take.
     */
    @BinderMetadata(name = "hidden_communities_callout", type = TweetViewViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> bindHiddenCommunitiesCalloutStub(TweetLimitedActions.TweetLimitedActionsFactory block) {
        return TweetViewBinders.createHiddenCommunitiesCalloutBinder(block);
    }

    /**
     * The quick_promote stub uses the limited-actions factory. The button binder is registered
     * apart in bindQuickPromoteButton.
     */
    @BinderMetadata(name = "quick_promote", type = TweetViewViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> bindQuickPromoteStub(TweetLimitedActions.TweetLimitedActionsFactory block) {
        return TweetViewBinders.createQuickPromoteStubBinder(block);
    }

    /**
     * No-argument stub for reactions instruction text, built through the replyable builder.
     */
    @BinderMetadata(name = "reactions_instruction_text", type = TweetViewViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> bindReactionsInstructionTextStub() {
        return TweetViewBinders.createReplyableBinder();
    }

    /**
     * No-argument stub for the vibe pill; bindVibePill supplies the binder with its factory.
     */
    @BinderMetadata(name = "VibePillViewStub", type = TweetViewViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> bindVibePillStub() {
        return TweetViewBinders.createVibePillStubBinder();
    }

    /**
     * No-argument stub for the vibe card; bindVibeCard supplies the binder and its supplier.
     */
    @BinderMetadata(name = "VibeCardViewStub", type = TweetViewViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> bindVibeCardStub() {
        return TweetViewBinders.createVibeCardStubBinder();
    }

    /**
     * No-argument stub named room_entity_label, built through a has-media flag builder.
     * bindRoomEntityLabel registers the label binder itself.
     */
    @BinderMetadata(name = "room_entity_label", type = TweetViewViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> bindRoomEntityLabelStub() {
        return TweetViewBinders.createHasMediaFlagBinder();
    }

    /**
     * No-argument stub named super_follower_label, built through a visible-flag builder.
     */
    @BinderMetadata(name = "super_follower_label", type = TweetViewViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> bindSuperFollowerLabelStub() {
        return TweetViewBinders.createVisibleFlagBinder();
    }

    /**
     * Exclusive timeline education binder; its stub follows later under its own stub type.
     */
    @BinderMetadata(name="", type=ExclusiveTimelineTweetEducationViewDelegateBinder.class)
    public static ViewBinder7<?, ?> bindExclusiveTimelineEducation(final ExclusiveTimelineTweetEducationViewDelegateBinder binders) {
        return TweetViewBinders.createExclusiveTimelineEducationBinder(binders);
    }

    /**
     * Quote view binder, passed through unchanged.
     */
    @BinderMetadata(name = "", type = QuoteViewDelegateBinder.class)
    public static ViewBinder7<?, ?> bindQuoteView(final QuoteViewDelegateBinder fragmentbinders) {
        return TweetViewBinders.createQuoteViewBinder(fragmentbinders);
    }

    /**
     * Version one of the soft intervention forward pivot, kept as a separate entry from version
     * two under a different type.
     */
    @BinderMetadata(name = "", type = SoftInterventionForwardPivotV1ViewDelegateBinder.class)
    public static ViewBinder7<?, ?> bindSoftInterventionForwardPivotV1(final SoftInterventionForwardPivotV1ViewDelegateBinder fragmentbinders) {
        return TweetViewBinders.createSoftInterventionV1Binder(fragmentbinders);
    }

    /**
     * Trusted friends banner stub binder, passed through unchanged.
     */
    @BinderMetadata(name = "", type = TrustedFriendsBannerViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> bindTrustedFriendsBannerStub(final TrustedFriendsBannerViewStubDelegateBinder fragmentbinders) {
        return TweetViewBinders.createTrustedFriendsBannerStubBinder(fragmentbinders);
    }

    /**
     * Communities hidden tweet binder, passed through unchanged.
     */
    @BinderMetadata(name = "", type = CommunitiesHiddenTweetViewDelegateBinder.class)
    public static ViewBinder7<?, ?> bindCommunitiesHiddenTweet(final CommunitiesHiddenTweetViewDelegateBinder fragmentbinders) {
        return TweetViewBinders.createCommunitiesHiddenBinder(fragmentbinders);
    }

    /**
     * Builds the sensitive media tombstone stub from media state and session. That is the same
     * pair the twitter interstitial stub takes, and the edge-to-edge content host takes it too
     * along with other inputs.
     */
    @BinderMetadata(name = "sensitive_media_tombstone", type = TweetViewViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> bindSensitiveMediaTombstoneStub(SensitiveMediaState mediaState, Session session) {
        return TweetViewBinders.createSensitiveMediaTombstoneStubBinder(mediaState, session);
    }

    /**
     * Twitter interstitial stub from the same media state and session inputs as the tombstone
     * stub.
     */
    @BinderMetadata(name = "sensitive_media_twitter_interstitial", type = TweetViewViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> bindSensitiveMediaTwitterInterstitialStub(SensitiveMediaState mediaState, Session session) {
        return TweetViewBinders.createSensitiveMediaTwitterInterstitialStubBinder(mediaState, session);
    }

    /**
     * Registered under WeaverViewDelegateBinder. It takes prompt data and a confirmation prompt
     * and builds through the social context view builder.
     */
    @BinderMetadata(name = "implicit_topic_prompt_view", type = WeaverViewDelegateBinder.class)
    public static ViewBinder7<?, ?> bindImplicitTopicPrompt(ImplicitTopicPromptData promptProvider, ConfirmationPrompt promptHandler) {
        return TweetViewBinders.createSocialContextViewBinder(promptProvider, promptHandler);
    }

    /**
     * No-argument inline action stub, built through the not-hidden builder. The action bar itself
     * is bindInlineActionBar.
     */
    @BinderMetadata(name = "inline_action_view_stub", type = TweetViewViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> bindInlineActionViewStub() {
        return TweetViewBinders.createNotHiddenBinder();
    }

    /**
     * No-argument stub named promoted_badge, built through the matching-flag builder.
     */
    @BinderMetadata(name = "promoted_badge", type = TweetViewViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> bindPromotedBadgeStub() {
        return TweetViewBinders.createMatchingFlagBinder();
    }

    /**
     * Focal awards action bar with no inputs. It is one of three WeaverViewDelegateBinder entries,
     * the others being the implicit topic prompt and main_awards_action_bar_view.
     */
    @BinderMetadata(name = "focal_awards_action_bar_view", type = WeaverViewDelegateBinder.class)
    public static ViewBinder7<?, ?> bindFocalAwardsActionBar() {
        return TweetViewBinders.createFocalAwardsActionBarBinder();
    }

    /**
     * Header stub binder, passed through unchanged.
     */
    @BinderMetadata(type = TweetHeaderViewStubDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindTweetHeaderStub(TweetHeaderViewStubDelegateBinder tweetheaderviewstubdelegatebinder) {
        return TweetViewBinders.createTweetHeaderStubBinder(tweetheaderviewstubdelegatebinder);
    }

    /**
     * Stub for exclusive timeline education, counterpart to bindExclusiveTimelineEducation.
     */
    @BinderMetadata(type = ExclusiveTimelineTweetEducationViewStubDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindExclusiveTimelineEducationStub(ExclusiveTimelineTweetEducationViewStubDelegateBinder exclusivetimelinetweeteducationviewstubdelegatebinder) {
        return TweetViewBinders.createExclusiveTimelineEducationStubBinder(exclusivetimelinetweeteducationviewstubdelegatebinder);
    }

    /**
     * Conversation controls stub; bindConversationControls registers the non-stub binder.
     */
    @BinderMetadata(type = ConversationControlsViewStubDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindConversationControlsStub(ConversationControlsViewStubDelegateBinder conversationcontrolsviewstubdelegatebinder) {
        return TweetViewBinders.createConversationControlsStubBinder(conversationcontrolsviewstubdelegatebinder);
    }

    /**
     * Birdwatch pivot stub, counterpart to bindBirdwatchPivot.
     */
    @BinderMetadata(type = BirdwatchPivotViewStubDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindBirdwatchPivotStub(BirdwatchPivotViewStubDelegateBinder binder) {
        return TweetViewBinders.createBirdwatchPivotStubBinder(binder);
    }

    /**
     * Author appeal forward pivot binder, passed through unchanged.
     */
    @BinderMetadata(type = AuthorAppealForwardPivotViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindAuthorAppealForwardPivot(AuthorAppealForwardPivotViewDelegateBinder authorappealforwardpivotviewdelegatebinder) {
        return TweetViewBinders.createAuthorAppealBinder(authorappealforwardpivotviewdelegatebinder);
    }

    /**
     * Nux binder, passed through unchanged.
     */
    @BinderMetadata(type = TweetViewNuxViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindTweetViewNux(TweetViewNuxViewDelegateBinder tweetviewnuxviewdelegatebinder) {
        return TweetViewBinders.createTweetViewNuxBinder(tweetviewnuxviewdelegatebinder);
    }

    /**
     * Not annotated. It returns an ActivityBinders.ActivityBinderBuilder built from the given
     * Activity through the alive-check builder, rather than a ViewBinder7.
     */
    public static ActivityBinders.ActivityBinderBuilder createActivityBinder(Activity activity){
        return TweetViewBinders.createActivityAliveCheck(activity);
    }

    /**
     * Empty-named ContentHostContainerViewDelegateBinder entry, built from the delegate binder
     * alone. Compare bindEdgeToEdgeContentHost, which shares the type but not the inputs.
     */
    @BinderMetadata(type = ContentHostContainerViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindContentHostContainer(ContentHostContainerViewDelegateBinder contenthostcontainerviewdelegatebinder) {
        return TweetViewBinders.createContentHostBinder( contenthostcontainerviewdelegatebinder);
    }

    /**
     * Registered under DoubleTapHeartViewDelegateBinder with a name. Despite the method name, it
     * builds from the limited-actions factory, not from a delegate binder.
     */
    @BinderMetadata(type = DoubleTapHeartViewDelegateBinder.class, name = "TweetViewDoubleTapHeart")
    public static ViewBinder7<?, ?> bindDoubleTapHeartStub(TweetLimitedActions.TweetLimitedActionsFactory block) {
        return TweetViewBinders.createDoubleTapHeartBinder( block);

    }

    /**
     * Named ConversationBanner; the stub named ConversationBannerViewStubBinder is a separate,
     * session-based entry.
     */
    @BinderMetadata(type = ConversationBannerViewDelegateBinder.class, name="ConversationBanner")
    public static ViewBinder7<?, ?> bindConversationBanner(final ConversationBannerViewDelegateBinder conversationbannerviewdelegatebinder) {
        return TweetViewBinders.createConversationBannerBinder(conversationbannerviewdelegatebinder);
    }

    /**
     * Additional context binder, passed through unchanged.
     */
    @BinderMetadata(type = AdditionalContextViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindAdditionalContext(AdditionalContextViewDelegateBinder additionalcontextviewdelegatebinder) {
        return TweetViewBinders.createAdditionalContextBinder(additionalcontextviewdelegatebinder);
    }

    /**
     * One of two BaseSocialContextDelegateBinder entries. The generic argument, SocialContextBadge
     * here and SocialContextEducation in the other, matches the name that tells them apart.
     */
    @BinderMetadata(type = BaseSocialContextDelegateBinder.class, name = "SocialContextBadgeDelegateBinder")
    public static ViewBinder7<?, ?> bindSocialContextBadge(BaseSocialContextDelegateBinder<SocialContextBadge> binder) {
        return TweetViewBinders.createBaseSocialContextBinder(binder);
    }

    /**
     * Quick promote button binder, passed through unchanged.
     */
    @BinderMetadata(type = QuickPromoteButtonViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindQuickPromoteButton(QuickPromoteButtonViewDelegateBinder delegate) {
        return TweetViewBinders.createQuickPromoteButtonBinder(delegate);
    }

    /**
     * Needs a ResourceProvider besides the delegate; createFragmentBinder at the end of the class
     * builds one from a FragmentActivity.
     */
    @BinderMetadata(type = TweetCollabHeaderViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindTweetCollabHeader(TweetCollabHeaderViewDelegateBinder delegate,
                                                          ResourceProvider tweetProvider) {
        return TweetViewBinders.createTweetCollabHeaderBinder(delegate,tweetProvider);
    }

    /**
     * E2E header binder, passed through unchanged.
     */
    @BinderMetadata(type = TweetHeaderE2EViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindTweetHeaderE2E(TweetHeaderE2EViewDelegateBinder delegate) {
        return TweetViewBinders.createTweetHeaderE2EBinder(delegate);
    }

    /**
     * Social proof binder, passed through unchanged.
     */
    @BinderMetadata(type = SocialProofViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindSocialProof(SocialProofViewDelegateBinder socialProofViewDelegateBinder) {
        return TweetViewBinders.createSocialProofBinder(socialProofViewDelegateBinder);
    }

    /**
     * Oon header binder, passed through unchanged.
     */
    @BinderMetadata(type = TweetHeaderOonViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindTweetHeaderOon(TweetHeaderOonViewDelegateBinder delegate) {
        return TweetViewBinders.createTweetHeaderOonBinder(delegate);
    }

    /**
     * Reactions instruction module binder. The text stub is the separate
     * reactions_instruction_text entry.
     */
    @BinderMetadata(type = ReactionsInstructionModuleViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindReactionsInstruction(ReactionsInstructionModuleViewDelegateBinder reactionsInstructionModuleViewDelegateBinder) {
        return TweetViewBinders.createReactionsInstructionBinder(reactionsInstructionModuleViewDelegateBinder);
    }

    /**
     * Takes the delegate and an InlineActionBars.InlineActionBarBinder.
     * createInlineActionBarBinder builds the second from six collaborators, so that call must come
     * first.
     */
    @BinderMetadata(type = InlineActionBarViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindInlineActionBar(final InlineActionBarViewDelegateBinder delegateBinder, InlineActionBars.InlineActionBarBinder inlineActionBarBinder) {
        return TweetViewBinders.createInlineActionBarBinder(delegateBinder, inlineActionBarBinder);
    }

    /**
     * Auto translation binder, counterpart to bindAutoTranslationStub.
     */
    @BinderMetadata(type = AutoTranslationViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindAutoTranslation(AutoTranslationViewDelegateBinder autoTranslationViewDelegateBinder) {
        return TweetViewBinders.createAutoTranslationBinder(autoTranslationViewDelegateBinder);
    }

    /**
     * Shared stub for the soft intervention forward pivot. The V1 and V2 binders each have their
     * own entries.
     */
    @BinderMetadata(type = SoftInterventionForwardPivotViewStubDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindSoftInterventionForwardPivotStub(SoftInterventionForwardPivotViewStubDelegateBinder softInterventionForwardPivotViewDelegateBinder) {
        return TweetViewBinders.createSoftInterventionStubBinder(softInterventionForwardPivotViewDelegateBinder);
    }

    /**
     * No-argument main awards action bar. It sits beside the focal awards entry under
     * WeaverViewDelegateBinder, with a different name.
     */
    @BinderMetadata(type = WeaverViewDelegateBinder.class, name = "main_awards_action_bar_view")
    public static ViewBinder7<?, ?> bindMainAwardsActionBar() {
        return TweetViewBinders.createAwardsBinder();
    }

    /**
     * Education variant of BaseSocialContextDelegateBinder, parameterised with
     * SocialContextEducation. The badge variant, parameterised with SocialContextBadge, is
     * registered under the other name.
     */
    @BinderMetadata(type = BaseSocialContextDelegateBinder.class, name = "SocialContextEducationDelegateBinder")
    public static ViewBinder7<?, ?> bindSocialContextEducation(BaseSocialContextDelegateBinder<SocialContextEducation> binder) {
        return TweetViewBinders.createSocialContextEducationBinder(binder);
    }

    /**
     * Non-stub face pile binder, empty-named, unlike the named stub entry.
     */
    @BinderMetadata(type = CollabFacePileViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindCollabFacePile(CollabFacePileViewDelegateBinder collabFacePileViewDelegateBinder) {
        return TweetViewBinders.createCollabFacePileBinder(collabFacePileViewDelegateBinder);
    }

    /**
     * Not annotated. It returns a UserImageViewDelegateBinder built from a ListenerHolder, which
     * is the input both user image entries take.
     */
    public static UserImageViewDelegateBinder createUserImageBinder(ListenerHolder delegate) {
        return TweetViewBinders.createUserImageBinderFactory(delegate);
    }

    /**
     * This is not a registered entry. It returns a TweetHolder built from the AppConfig2 and
     * Preferences, in that order.
     */
    public static TweetHolder createHolderForTweet(AppConfig2 resolver, Preferences preferences) {
        return TweetViewBinders.createRenderer(resolver,preferences);

    }

    /**
     * Same three inputs as createTweetDetailDelegates, but built through the feature forward pivot
     * logger builder, so the two return loggers from different builders.
     */
    public static ForwardPivotLogger createFeatureDelegates(TweetDetailSource f, ScribeAssociation2 source, ForwardPivotPreferences preferences) {
        return TweetViewBinders.createFeatureForwardPivotLogger(f,source,preferences);
    }

    /**
     * Tweet detail counterpart of createFeatureDelegates, taking identical parameters.
     */
    public static ForwardPivotLogger createTweetDetailDelegates(TweetDetailSource f, ScribeAssociation2 source, ForwardPivotPreferences preferences) {
        return TweetViewBinders.createTweetDetailForwardPivotLogger(f,source,preferences);
    }

    /**
     * Takes no input and returns the empty TimelineHolder from TweetViewBinders.
     */
    public static TimelineHolder createTimelineHolder() {
        return TweetViewBinders.createEmptyHolder( );
    }

    /**
     * No-argument default ConstraintsViewDelegateBinder. It is suitable as the constraints input
     * of bindConstraints, bindTweetView and bindTweetViewDoubleTap.
     */
    public static ConstraintsViewDelegateBinder createConstraintsBinder( ) {
        return TweetViewBinders.createConstraintsBinderDefault();
    }

    /**
     * Returns a boxed Boolean; a caller that unboxes it into a primitive would throw if the
     * builder returned null.
     */
    public static Boolean isTweetViewEnabled(){
        return TweetViewBinders.isExperimentEnabled();
    }

    /**
     * Room entity label binder, apart from the room_entity_label stub entry.
     */
    @BinderMetadata(type= RoomEntityLabelViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindRoomEntityLabel(final RoomEntityLabelViewDelegateBinder binder){
        return TweetViewBinders.createRoomEntityLabelBinder(binder);
    }

    /**
     * Outer user image binder, passed through unchanged.
     */
    @BinderMetadata(type= OuterUserImageViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindOuterUserImage(final OuterUserImageViewDelegateBinder binder){
        return TweetViewBinders.createOuterUserImageBinder(binder);
    }

    /**
     * Connector user image binder with the shared click delegate.
     */
    @BinderMetadata(type= ConnectorUserImageViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindConnectorUserImage(final ConnectorUserImageViewDelegateBinder binder, ClickBceDelegate clickBceDelegate){
        return TweetViewBinders.createConnectorUserImageBinder(binder, clickBceDelegate);
    }

    /**
     * Top connector binder; the bottom connector has its own entry right below.
     */
    @BinderMetadata(type= TopConnectorViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindTopConnector(final TopConnectorViewDelegateBinder binder){
        return TweetViewBinders.createTopConnectorBinder(binder);
    }

    /**
     * Bottom connector binder, passed through unchanged.
     */
    @BinderMetadata(type= BottomConnectorViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindBottomConnector(final BottomConnectorViewDelegateBinder binder){
        return TweetViewBinders.createBottomConnectorBinder(binder);
    }

    /**
     * Text content binder, passed through unchanged.
     */
    @BinderMetadata(type= TextContentViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindTextContent(final TextContentViewDelegateBinder binder){
        return TweetViewBinders.createTextContentBinder(binder);
    }

    /**
     * Non-stub inline social proof, counterpart to bindInlineSocialProofStub.
     */
    @BinderMetadata(type= InlineSocialProofViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindInlineSocialProof(final InlineSocialProofViewDelegateBinder binder){
        return TweetViewBinders.createInlineSocialProofBinder(binder);
    }

    /**
     * Gallery header binder, passed through unchanged.
     */
    @BinderMetadata(type= TweetHeaderGalleryViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindTweetHeaderGallery(final TweetHeaderGalleryViewDelegateBinder binder){
        return TweetViewBinders.createTweetHeaderGalleryBinder(binder);
    }

    /**
     * Conversation controls binder, counterpart to bindConversationControlsStub.
     */
    @BinderMetadata(type= ConversationControlsViewDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindConversationControls(final ConversationControlsViewDelegateBinder binder){
        return TweetViewBinders.createConversationControlsBinder(binder);
    }

    /**
     * Header follow button binder, passed through unchanged.
     */
    @BinderMetadata(type= TweetHeaderFollowButtonDelegateBinder.class, name = "")
    public static ViewBinder7<?, ?> bindTweetHeaderFollowButton(final TweetHeaderFollowButtonDelegateBinder binder){
        return TweetViewBinders.createTweetHeaderFollowButtonBinder(binder);
    }

    /**
     * Not annotated. It gathers the listener holder, action handler, tweet subject, completable
     * action, status observer and scribe association into the InlineActionBarBinder that
     * bindInlineActionBar takes. Arguments pass through in declaration order.
     */
    public static InlineActionBars.InlineActionBarBinder createInlineActionBarBinder(ListenerHolder rendererListener,
        InlineActionHandler handler, ContextualTweetSubject tweetSubject, CompletableAction completableAction,
        TweetStatusObserver<TweetStatusRequest, TweetStatusResult> tweetStatusObserver,
        ScribeAssociation2 pageElement){
        return TweetViewBinders.createAsyncViewFactory(rendererListener,handler,tweetSubject,completableAction,tweetStatusObserver,pageElement);
    }

    /**
     * Despite the name, it returns the TweetViewControllerFactory from the adapter factory
     * builder. That factory is the input the accessibility, preview, constraints and tweet view
     * entries require.
     */
    public static TweetViewLayoutController.TweetViewControllerFactory createTweetAccessibilityBinder() {
        return TweetViewBinders.createTweetViewAdapterFactory();
    }

    /**
     * Builds the RingedUserImageViewDelegateBinder that bindUserImageWithRing takes. The four
     * inputs pass through in order: listener holder, fleet repository, ring event reporter and NFT
     * avatar logger.
     */
    public static RingedUserImageViewDelegateBinder createRingedUserImageBinder(ListenerHolder rendererListener,
         FleetRepository fleetRepository, RingEventReporter eventReporter, NftAvatarLogger logger) {
        return TweetViewBinders.createRingedUserImageBinder(rendererListener, fleetRepository, eventReporter, logger);
    }

    /**
     * This takes the fragment as androidx.fragment.app.FragmentActivity and returns the ResourceProvider that
     * bindTweetCollabHeader takes as its second parameter.
     */
    public static ResourceProvider createFragmentBinder(androidx.fragment.app.FragmentActivity fragment) {
        // Nothing is cached here, so each call asks TweetViewBinders for a new ResourceProvider
        // from the given activity.
        return TweetViewBinders.createResourceProvider(fragment);
    }
}
