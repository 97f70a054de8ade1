/*
 * Supplies static factory methods that dependency-injection graphs use to build view binders,
 * controllers and accessors. Many methods start by fetching a graph's BindingDeclarations object
 * through BindingLookup and calling getClass on it; the result is ignored, so the call only throws
 * a NullPointerException when the lookup yields null. The methods return several kinds of result.
 * ViewBinderSpecs are keyed by a view-model class with a tag and options. DelegateBindings pair a
 * binder with a singleton view factory. Accessors pull one field from a dependencies object and
 * pass it through a non-null check. The class holds no state, and each method stands alone.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;

import com.twitter.aeromod.broadcast.di.view.BroadcastViewGraph;
import com.twitter.aeromod.search.implementation.results.di.SearchResultsTimelineViewGraph;
import com.twitter.app.bookmarks.di.view.BookmarkFolderViewBindersSubgraph;
import com.twitter.app.bookmarks.folders.BookmarkFolderViewModel;
import com.twitter.app.bookmarks.folders.create.CreateFolderViewModel;
import com.twitter.app.bookmarks.folders.create.di.CreateFolderViewSubgraph;
import com.twitter.app.bookmarks.folders.list.FolderListViewModel;
import com.twitter.app.bookmarks.folders.list.di.FolderListViewSubgraph;
import com.twitter.app.common.timeline.di.view.BaseTimelineViewGraph;
import com.twitter.app.legacy.list.di.TwitterListViewObjectGraph;
import com.twitter.business.moduledisplay.nomodule.NoModuleViewModel;
import com.twitter.business.moduledisplay.nomodule.di.NoModuleViewSubgraph;
import com.twitter.commerce.shopmodule.core.ShopModuleViewModel;
import com.twitter.commerce.shopmodule.core.di.ShopModuleViewObjectSubgraph;
import com.twitter.database.schema.TwitterSchema;
import com.twitter.rooms.cards.di.card.SpacesCardObjectGraph;
import com.twitter.rooms.docker.reaction.RoomDockerReactionViewModel;
import com.twitter.rooms.docker.reaction.di.RoomDockerReactionViewSubgraph;
import com.twitter.rooms.ui.topics.item.RoomTopicItemObjectGraph;
import com.twitter.timeline.itembinder.di.IconLabelViewSubgraph;
import com.twitter.timeline.itembinder.ui.IconLabelViewModel;
import com.twitter.tweetdetail.destinationoverlay.TweetDetailDestinationOverlayViewModel;
import com.twitter.tweetdetail.destinationoverlay.di.TweetDetailSKOverlayViewSubgraph;
import com.twitter.tweetdetail.newreplies.di.TweetDetailNewRepliesBannerRetainedSubgraph;
import com.twitter.tweetview.core.di.TweetViewBinderViewSubgraph;
import com.twitter.tweetview.core.ui.TweetViewViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.TweetViewViewStubDelegateBinderKt;
import com.twitter.tweetview.core.ui.analyticsbar.AnalyticsBarViewDelegateBinder;
import com.twitter.tweetview.core.ui.article.ArticlePreviewViewStubDelegateBinder;
import com.twitter.tweetview.core.ui.conversationcontrols.ConversationControlsViewDelegateBinder;
import com.twitter.tweetview.core.ui.edit.FocalEditOutdatedCalloutViewDelegateBinder;
import com.twitter.tweetview.core.ui.moderatedreplies.ModeratedRepliesIconViewDelegateBinder;
import com.twitter.tweetview.core.ui.preview.TweetPreviewOverlayViewDelegateBinder;
import com.twitter.tweetview.core.ui.quickpromote.QuickPromoteButtonViewDelegateBinder;
import com.twitter.tweetview.core.ui.quote.QuoteViewDelegateBinder;
import com.twitter.tweetview.core.ui.socialcontext.SocialContextBadgeDelegateBinder;
import com.twitter.tweetview.core.ui.subscription.SubscriptionsLabelViewDelegateBinder;
import com.twitter.tweetview.core.ui.userimage.UserImageViewDelegateBinder;
import com.twitter.tweetview.core.ui.withheld.WithheldTombstoneDelegateBinder;
import com.twitter.tweetview.focal.di.FocalTweetViewBinderSubgraph;
import com.twitter.tweetview.focal.ui.communities.FocalTweetCommunitiesHiddenTweetViewDelegateBinder;
import com.twitter.tweetview.focal.ui.follownudge.FollowNudgeButtonViewDelegateBinder;
import com.twitter.tweetview.focal.ui.quotetweetspivot.FocalTweetQuoteTweetsTimelinePivotViewStubDelegateBinder;
import com.twitter.ui.adapters.inject.ItemObjectGraph;
import com.twitter.ui.components.announcement.di.AnnouncementOverlayViewGraph;
import com.twitter.ui.text.di.URTCompositeRichTextProcessorViewObjectSubgraph;
import com.twitter.ui.widget.EditTextViewModel;
import com.twitter.ui.widget.EditTextViewSubgraph;
import com.twitter.util.user.UserIdentifier;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import tv.periscope.android.ui.broadcast.ChatRoomView;
import tv.periscope.android.video.VideoRecorder;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;

public final class ViewBindingFactory implements Provider {
   /**
    * The key uses FolderListViewModel with an empty qualifier. The Named tag and default options
    * identify this binder among others that share the same key class.
    */
   public static ViewBinderSpec createFolderListBinder() {
      ((FolderListViewSubgraph.BindingDeclarations)BindingLookup.get(FolderListViewSubgraph.BindingDeclarations.class)).getClass();
      BinderOptions.Default options = BinderOptions.Default.INSTANCE;
      BinderTag.Named tag = new BinderTag.Named("FolderList");
      return new ViewBinderSpec(new ViewModelKey(FolderListViewModel.class, ""), tag, options);
   }

   /**
    * Follows the same pattern as the folder list binder, keyed by the destination-overlay view
    * model.
    */
   public static ViewBinderSpec createTweetDetailOverlayBinder() {
      ((TweetDetailSKOverlayViewSubgraph.BindingDeclarations)BindingLookup.get(TweetDetailSKOverlayViewSubgraph.BindingDeclarations.class)).getClass();
      BinderOptions.Default options = BinderOptions.Default.INSTANCE;
      BinderTag.Named tag = new BinderTag.Named("TweetDetailDestinationOverlay");
      return new ViewBinderSpec(new ViewModelKey(TweetDetailDestinationOverlayViewModel.class, ""), tag, options);
   }

   /**
    * Follows the same pattern, keyed by the room docker reaction view model.
    */
   public static ViewBinderSpec createRoomDockerReactionBinder() {
      ((RoomDockerReactionViewSubgraph.BindingDeclarations)BindingLookup.get(RoomDockerReactionViewSubgraph.BindingDeclarations.class)).getClass();
      BinderOptions.Default options = BinderOptions.Default.INSTANCE;
      BinderTag.Named tag = new BinderTag.Named("RoomDockerReaction");
      return new ViewBinderSpec(new ViewModelKey(RoomDockerReactionViewModel.class, ""), tag, options);
   }

   /**
    * The given binder is paired with the shared factory singleton and is not null-checked here.
    */
   public static DelegateBinding createArticlePreviewBinder(ArticlePreviewViewStubDelegateBinder binder) {
      ArticlePreviewViewFactory factory = ArticlePreviewViewFactory.INSTANCE;
      return new DelegateBinding<>(binder, factory);
   }

   /**
    * Forwards all 35 parameters into a 44-argument constructor and fills the 9 positions it has no
    * value for with null. The order is not the parameter order: identifier comes before
    * bookmarkActionHandler, and replyActionHandler comes after conversationControlHandler. Any
    * change to either signature must keep these positions aligned.
    */
   public static TimelineController createTimelineController(HostActivity hostActivity, TweetActionHandler tweetActionHandler, ScribeReporter scribeReporter, MediaActionHandler mediaActionHandler, ShareActionHandler shareActionHandler, LikeActionHandler likeActionHandler, RetweetActionHandler retweetActionHandler, ReplyActionHandler replyActionHandler, BookmarkActionHandler bookmarkActionHandler, FeatureSwitches featureSwitches, LinkNavigator linkNavigator, com.twitter.conversationcontrol.ConversationControlHandler conversationControlHandler, BlockActionHandler blockActionHandler, ReleaseCompletable releaseCompletable, FollowActionHandler followActionHandler, TweetRepository tweetRepository, UserIdentifier identifier, VideoPlayerController videoPlayerController, NotificationController notificationController, MuteActionHandler muteActionHandler, TranslationHandler translationHandler, TweetFocusHandler tweetFocusHandler, UserActionHandler userActionHandler, TweetEngagementHandler tweetEngagementHandler, TimelineItemTracker timelineItemTracker, FeedbackHandler feedbackHandler, ToastPresenter toastPresenter, CommunityActionHandler communityActionHandler, CommunityMembershipHandler communityMembershipHandler, EditHistoryHandler editHistoryHandler, CommunityNoteHandler communityNoteHandler, SpacesActionHandler spacesActionHandler, CommunityRepository communityRepository, ReportActionHandler reportActionHandler, ImpressionTracker impressionTracker) {
      return new TimelineController(hostActivity, null, tweetActionHandler, scribeReporter, mediaActionHandler, shareActionHandler, likeActionHandler, retweetActionHandler, null, null, null, null, followActionHandler, tweetRepository, identifier, bookmarkActionHandler, null, featureSwitches, linkNavigator, conversationControlHandler, replyActionHandler, blockActionHandler, releaseCompletable, null, videoPlayerController, notificationController, null, muteActionHandler, translationHandler, tweetFocusHandler, userActionHandler, tweetEngagementHandler, timelineItemTracker, feedbackHandler, toastPresenter, communityActionHandler, communityMembershipHandler, editHistoryHandler, communityNoteHandler, spacesActionHandler, null, communityRepository, reportActionHandler, impressionTracker);
   }

   public static DelegateBinding createFocalEditOutdatedBinder(FocalEditOutdatedCalloutViewDelegateBinder binder) {
      FocalEditOutdatedViewFactory factory = FocalEditOutdatedViewFactory.INSTANCE;
      return new DelegateBinding<>(binder, factory);
   }

   /**
    * Wraps a UserRequestFactory built from the identifier and controller, so requests are made for
    * that one user.
    */
   public static UserRequestProvider createUserRequestProvider(UserIdentifier identifier, RequestController requestController) {
      return new UserRequestProvider<>(new UserRequestFactory(identifier, requestController));
   }

   /**
    * The timeline is found on the host activity by type; checkNotNull throws a
    * NullPointerException when the activity supplies none.
    */
   public static SearchResultsTimeline getSearchResultsTimeline(HostActivity hostActivity) {
      ((SearchResultsTimelineViewGraph.BindingDeclarations)BindingLookup.get(SearchResultsTimelineViewGraph.BindingDeclarations.class)).getClass();
      SearchResultsTimeline timeline = (SearchResultsTimeline)ComponentLookup.find(hostActivity, SearchResultsTimeline.class);
      Preconditions.checkNotNull(timeline);
      return timeline;
   }

   /**
    * The parameter is null-checked by name before the declarations are used. The returned
    * completable comes straight from the dependencies object and must be non-null.
    */
   public static ReleaseCompletable getReleaseCompletable(ItemObjectGraphDependencies dependencies) {
      ItemObjectGraph.BindingDeclarations declarations = (ItemObjectGraph.BindingDeclarations)BindingLookup.get(ItemObjectGraph.BindingDeclarations.class);
      Intrinsics.checkNotNullParameter(dependencies, "itemObjectGraphDependencies");
      declarations.getClass();
      ReleaseCompletable releaseCompletable = dependencies.releaseCompletable;
      Preconditions.checkNotNull(releaseCompletable);
      return releaseCompletable;
   }

   /**
    * Uses a Stub tag where most other specs use Named, so this binding is identified as a stub by
    * name.
    */
   public static ViewBinderSpec createNoModuleStubBinder() {
      ((NoModuleViewSubgraph.BindingDeclarations)BindingLookup.get(NoModuleViewSubgraph.BindingDeclarations.class)).getClass();
      BinderOptions.Default options = BinderOptions.Default.INSTANCE;
      BinderTag.Stub tag = new BinderTag.Stub("NoModuleStub");
      return new ViewBinderSpec(new ViewModelKey(NoModuleViewModel.class, ""), tag, options);
   }

   /**
    * Keyed by the bookmark folder view model, with its own Named tag to distinguish it from other
    * binders of that model.
    */
   public static ViewBinderSpec createBookmarkFolderFabBinder() {
      ((BookmarkFolderViewBindersSubgraph.BindingDeclarations)BindingLookup.get(BookmarkFolderViewBindersSubgraph.BindingDeclarations.class)).getClass();
      BinderOptions.Default options = BinderOptions.Default.INSTANCE;
      BinderTag.Named tag = new BinderTag.Named("BookmarkFolderFab");
      return new ViewBinderSpec(new ViewModelKey(BookmarkFolderViewModel.class, ""), tag, options);
   }

   /**
    * Checks the provider parameter first, then checks the viewHost field it reads, so each kind of
    * null fails with its own message.
    */
   public static ViewHost getTimelineViewHost(TimelineContentViewProvider provider) {
      BaseTimelineViewGraph.BindingDeclarations declarations = (BaseTimelineViewGraph.BindingDeclarations)BindingLookup.get(BaseTimelineViewGraph.BindingDeclarations.class);
      Intrinsics.checkNotNullParameter(provider, "timelineContentViewProvider");
      declarations.getClass();
      ViewHost<TimelineContentView> viewHost = provider.viewHost;
      Intrinsics.checkNotNullExpressionValue(viewHost, "timelineContentViewProvider.viewHost");
      return viewHost;
   }

   /**
    * The given binder is paired with the singleton factory for the hidden-community view.
    */
   public static DelegateBinding createCommunitiesHiddenBinder(FocalTweetCommunitiesHiddenTweetViewDelegateBinder binder) {
      CommunitiesHiddenViewFactory factory = CommunitiesHiddenViewFactory.INSTANCE;
      return new DelegateBinding<>(binder, factory);
   }

   /**
    * The given binder is paired with the singleton factory for the subscriptions label.
    */
   public static DelegateBinding createSubscriptionsLabelBinder(SubscriptionsLabelViewDelegateBinder binder) {
      SubscriptionsLabelViewFactory factory = SubscriptionsLabelViewFactory.INSTANCE;
      return new DelegateBinding<>(binder, factory);
   }

   /**
    * The delegate binding comes from ViewStubBinderConfig through the Kotlin helper; the alternate
    * variant below differs only in its config class.
    */
   public static DelegateBinding createTweetViewStubBinder() {
      return TweetViewViewStubDelegateBinderKt.toDelegateBinding(new ViewStubBinderConfig());
   }

   /**
    * Built through the focal-tweet subgraph helper with a null qualifier, unlike the tweet-view
    * helper used elsewhere.
    */
   public static ViewBinderSpec createFocalQuoteTweetsPivotBinder() {
      return FocalTweetViewBinderSubgraph.viewStubBinderSpec(FocalTweetQuoteTweetsTimelinePivotViewStubDelegateBinder.class, null);
   }

   public static VideoRecorder createVideoRecorder(RecorderCallbacks callbacks) {
      // Null callbacks are rejected here, before the adapter and recorder are built around them.
      Objects.requireNonNull(callbacks);
      RecorderCallbackAdapter adapter = new RecorderCallbackAdapter(5, callbacks);
      return new VideoRecorder(adapter);
   }

   public static DelegateBinding createAlternateTweetViewStubBinder() {
      return TweetViewViewStubDelegateBinderKt.toDelegateBinding(new AlternateViewStubBinderConfig());
   }

   /**
    * A fragment that does not implement TwitterListHost fails the cast with a ClassCastException.
    * A null fragment passes the cast and is then rejected by checkNotNull.
    */
   public static TwitterListHost asTwitterListFragment(Fragment fragment) {
      ((TwitterListViewObjectGraph.BindingDeclarations)BindingLookup.get(TwitterListViewObjectGraph.BindingDeclarations.class)).getClass();
      TwitterListHost host = (TwitterListHost)fragment;
      Preconditions.checkNotNull(host);
      return host;
   }

   /**
    * The dependencies are null-checked by name, then the view field they carry is checked before
    * it is returned.
    */
   public static View getSpacesCardView(SpacesCardDependencies dependencies) {
      SpacesCardObjectGraph.BindingDeclarations declarations = (SpacesCardObjectGraph.BindingDeclarations)BindingLookup.get(SpacesCardObjectGraph.BindingDeclarations.class);
      Intrinsics.checkNotNullParameter(dependencies, "spacesCardDependencies");
      declarations.getClass();
      View view = dependencies.view;
      Preconditions.checkNotNull(view);
      return view;
   }

   /**
    * The tag here is lower-case with underscores, so lookups by tag must use this exact spelling.
    */
   public static ViewBinderSpec createShopModuleBinder() {
      ((ShopModuleViewObjectSubgraph.BindingDeclarations)BindingLookup.get(ShopModuleViewObjectSubgraph.BindingDeclarations.class)).getClass();
      BinderOptions.Default options = BinderOptions.Default.INSTANCE;
      BinderTag.Named tag = new BinderTag.Named("shop_module_binder");
      return new ViewBinderSpec(new ViewModelKey(ShopModuleViewModel.class, ""), tag, options);
   }

   public static UserImageViewDelegateBinder createUserImageBinder(UserImageBinderDependencies dependencies) {
      // The second constructor argument is fixed at false for every binder this method creates.
      return new UserImageViewDelegateBinder(dependencies, false);
   }

   /**
    * The map's contents at this moment are passed to MapCopies.copyOf, and the provider is built
    * from what that returns.
    */
   public static ImmutableMapProvider createImmutableMapProvider(HashMap map) {
      ((ItemObjectGraph.BindingDeclarations)BindingLookup.get(ItemObjectGraph.BindingDeclarations.class)).getClass();
      return new ImmutableMapProvider(MapCopies.copyOf(map));
   }

   public static DelegateBinding createTweetPreviewOverlayBinder(TweetPreviewOverlayViewDelegateBinder binder) {
      TweetPreviewOverlayViewFactory factory = TweetPreviewOverlayViewFactory.INSTANCE;
      return new DelegateBinding<>(binder, factory);
   }

   /**
    * The "ad_badge" qualifier separates this spec from the "room_entity_label" one below, which
    * uses the same binder class.
    */
   public static ViewBinderSpec createAdBadgeBinder() {
      return TweetViewBinderViewSubgraph.viewBinderSpec(TweetViewViewStubDelegateBinder.class, "ad_badge");
   }

   public static DelegateBinding createAnalyticsBarBinder(AnalyticsBarViewDelegateBinder binder) {
      AnalyticsBarViewFactory factory = AnalyticsBarViewFactory.INSTANCE;
      return new DelegateBinding<>(binder, factory);
   }

   /**
    * Every parameter is null-checked before anything is built. The URL, navigation, link and
    * mention processors are then appended, in that order, to whatever list
    * RichTextProcessor.create already set up, so list order is the order they were added.
    */
   public static RichTextProcessor createRichTextProcessor(Activity activity, UriNavigator uriNavigator, LinkClickListener linkClickListener, MentionClickHandler mentionClickHandler, UrlClickHandler urlClickHandler) {
      URTCompositeRichTextProcessorViewObjectSubgraph.BindingDeclarations declarations = (URTCompositeRichTextProcessorViewObjectSubgraph.BindingDeclarations)BindingLookup.get(URTCompositeRichTextProcessorViewObjectSubgraph.BindingDeclarations.class);
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(uriNavigator, "uriNavigator");
      Intrinsics.checkNotNullParameter(linkClickListener, "linkClickListener");
      Intrinsics.checkNotNullParameter(urlClickHandler, "urlClickHandler");
      Intrinsics.checkNotNullParameter(mentionClickHandler, "mentionClickHandler");
      declarations.getClass();
      RichTextProcessor processor = RichTextProcessor.create(activity);
      // The URL processor takes null as its third argument.
      UrlTextProcessor urlProcessor = UrlTextProcessors.create(activity, urlClickHandler, null);
      List processors = processor.processors;
      processors.add(urlProcessor);
      UriNavigatorAction navigatorAction = new UriNavigatorAction(9, uriNavigator);
      processors.add(NavigationTextProcessors.create(activity, navigatorAction));
      processors.add(new LinkTextProcessor(activity, linkClickListener));
      processors.add(new MentionTextProcessor(activity, mentionClickHandler));
      return processor;
   }

   public static BroadcastSession createBroadcastSession(Context context, SharedPreferences preferences, UserCache userCache, BroadcastConfig config) {
      BroadcastBindings bindings = BroadcastViewGraph.BindingDeclarations.bindings;
      // The session is built entirely by BroadcastSessions.create from the four arguments.
      return BroadcastSessions.create(context, preferences, userCache, config);
   }

   /**
    * Does no declarations lookup; it only reads the host's media source and requires it to be
    * non-null.
    */
   public static MediaSource getMediaSource(MediaSourceHost host) {
      MediaSourceImpl mediaSource = host.getMediaSource();
      Preconditions.checkNotNull(mediaSource);
      return mediaSource;
   }

   public static tv.periscope.android.graphics.ChatGraphics createChatGraphics() {
      BroadcastBindings bindings = BroadcastViewGraph.BindingDeclarations.bindings;
      tv.periscope.android.graphics.ChatGraphics graphics = new tv.periscope.android.graphics.ChatGraphics();
      // The graphics object is initialised with two nulls before it is handed out, so callers
      // receive it ready to use.
      graphics.init(null, null);
      return graphics;
   }

   /**
    * The settings come from the factory with no arguments, and a null result fails the check.
    */
   public static SessionSettings createDefaultSettings() {
      SessionSettings settings = SessionSettingsFactory.create();
      Preconditions.checkNotNull(settings);
      return settings;
   }

   /**
    * The supplier decides the set's size. A null provider gives the empty set, and a present
    * provider gives a one-element set holding a HostedTimelineView that pairs it with viewHost.
    */
   public static Set createViewSet(ViewHost viewHost, TimelineViewProviderSupplier supplier) {
      TimelineViewProvider viewProvider = supplier.get();
      SmallSet viewSet;
      if(viewProvider != null) {
         HostedTimelineView hostedView = new HostedTimelineView(viewHost, viewProvider);
         SmallSet.EmptySet empty = SmallSet.EMPTY;
         viewSet = new SmallSet.SingletonSet<>(hostedView);
      } else {
         viewSet = SmallSet.EMPTY;
      }

      Preconditions.checkNotNull(viewSet);
      return viewSet;
   }

   /**
    * Only validates the identifier and that the declarations exist; it builds and returns nothing.
    */
   public static void initUserList(UserIdentifier identifier) {
      TwitterListViewObjectGraph.BindingDeclarations declarations = (TwitterListViewObjectGraph.BindingDeclarations)BindingLookup.get(TwitterListViewObjectGraph.BindingDeclarations.class);
      Intrinsics.checkNotNullParameter(identifier, "userIdentifier");
      declarations.getClass();
   }

   public static AnnouncementOverlayHost asAnnouncementDialog(Fragment fragment) {
      ((AnnouncementOverlayViewGraph.BindingDeclarations)BindingLookup.get(AnnouncementOverlayViewGraph.BindingDeclarations.class)).getClass();

      // The cast runs inside try, so a ClassCastException becomes a failure value instead of
      // propagating.
      Object result;
      try {
         result = (AnnouncementOverlayHost)fragment;
      } catch (Throwable error) {
         result = ResultFailures.createFailure(error);
      }

      // Any failure from the cast is reported as an IllegalStateException with this message. A
      // null fragment casts successfully and is then rejected by checkNotNull instead.
      if(ResultValues.exceptionOrNull(result) != null) {
         throw new IllegalStateException("This dialog expects to be displayed in an AnnouncementOverlayFragment subclass".toString());
      } else {
         AnnouncementOverlayHost host = (AnnouncementOverlayHost)result;
         Preconditions.checkNotNull(host);
         return host;
      }
   }

   public static RoomTopic getRoomTopicItem(ItemWrapper wrapper) {
      RoomTopicItemObjectGraph.BindingDeclarations declarations = (RoomTopicItemObjectGraph.BindingDeclarations)BindingLookup.get(RoomTopicItemObjectGraph.BindingDeclarations.class);
      Intrinsics.checkNotNullParameter(wrapper, "item");
      declarations.getClass();
      // An item of any other type fails the cast with a ClassCastException; a null item fails the
      // non-null check.
      RoomTopic topic = (RoomTopic)wrapper.item;
      Preconditions.checkNotNull(topic);
      return topic;
   }

   public static ViewBinderSpec createEditTextBinder() {
      ((EditTextViewSubgraph.BindingDeclarations)BindingLookup.get(EditTextViewSubgraph.BindingDeclarations.class)).getClass();
      // Uses Custom options with a null argument, unlike the Default options used by the other
      // specs.
      BinderOptions.Custom options = new BinderOptions.Custom(null);
      BinderTag.Named tag = new BinderTag.Named("EditText");
      return new ViewBinderSpec(new ViewModelKey(EditTextViewModel.class, ""), tag, options);
   }

   /**
    * Keyed by the icon-label view model with a Named tag.
    */
   public static ViewBinderSpec createIconLabelBinder() {
      ((IconLabelViewSubgraph.BindingDeclarations)BindingLookup.get(IconLabelViewSubgraph.BindingDeclarations.class)).getClass();
      BinderOptions.Default options = BinderOptions.Default.INSTANCE;
      BinderTag.Named tag = new BinderTag.Named("IconLabel");
      return new ViewBinderSpec(new ViewModelKey(IconLabelViewModel.class, ""), tag, options);
   }

   public static ViewBinderSpec createConversationControlsBinder() {
      // Passing null as the qualifier to the tweet-view helper, as the quote, quick-promote and
      // withheld specs also do, leaves only the binder class to tell these specs apart.
      return TweetViewBinderViewSubgraph.viewBinderSpec(ConversationControlsViewDelegateBinder.class, null);
   }

   public static ViewBinderSpec createQuickPromoteButtonBinder() {
      return TweetViewBinderViewSubgraph.viewBinderSpec(QuickPromoteButtonViewDelegateBinder.class, null);
   }

   public static ChatRoomViewHolder createChatRoomController(ChatRoomView chatRoomView, Activity activity) {
      BroadcastBindings bindings = BroadcastViewGraph.BindingDeclarations.bindings;
      // Each call creates a fresh, empty View from the activity to pair with the chat room view.
      View placeholder = new View(activity);
      return new ChatRoomViewHolder(chatRoomView, placeholder);
   }

   public static ViewBinderSpec createQuoteBinder() {
      return TweetViewBinderViewSubgraph.viewBinderSpec(QuoteViewDelegateBinder.class, null);
   }

   public static ActivityNavigator getActivityNavigator(Activity activity) {
      // The companion call has no effect on the result; the navigator comes from the factory for
      // this activity.
      ActivityNavigator.Companion.getClass();
      return ActivityNavigator.Factory.create(activity);
   }

   public static GestureHandler createGestureHandler(HostActivity hostActivity, TouchListener touchListener, FeatureSwitches featureSwitches, TweetGestureCallbacks gestureCallbacks, DoubleTapHandler doubleTapHandler, LongPressHandler longPressHandler) {
      // Touch slop is read from ViewConfiguration for this activity, so it is already scaled for
      // the display. Note the argument order: it goes in fourth, while touchListener moves to
      // sixth.
      int touchSlop = ViewConfiguration.get(hostActivity).getScaledTouchSlop();
      return new GestureHandler(hostActivity, featureSwitches, gestureCallbacks, touchSlop, doubleTapHandler, touchListener, longPressHandler);
   }

   public static ViewBinderSpec createRoomEntityLabelBinder() {
      return TweetViewBinderViewSubgraph.viewBinderSpec(TweetViewViewStubDelegateBinder.class, "room_entity_label");
   }

   public static DelegateBinding createSocialContextBadgeBinder(SocialContextBadgeDelegateBinder binder) {
      SocialContextBadgeViewFactory factory = SocialContextBadgeViewFactory.INSTANCE;
      return new DelegateBinding<>(binder, factory);
   }

   public static ViewBinderSpec createWithheldTombstoneBinder() {
      return TweetViewBinderViewSubgraph.viewBinderSpec(WithheldTombstoneDelegateBinder.class, null);
   }

   public static DelegateBinding createModeratedRepliesIconBinder(ModeratedRepliesIconViewDelegateBinder binder) {
      ModeratedRepliesIconViewFactory factory = ModeratedRepliesIconViewFactory.INSTANCE;
      return new DelegateBinding<>(binder, factory);
   }

   public static ScrollablePromptController createScrollablePrompt(ChatRoomView chatRoomView) {
      BroadcastBindings bindings = BroadcastViewGraph.BindingDeclarations.bindings;
      // The prompt is reached through the chat room view's message container; a null at either
      // step throws a NullPointerException here.
      return new ScrollablePromptController(chatRoomView.getChatMessageContainerView().getScrollableChatPrompt());
   }

   public static ChatAdapter createChatAdapter(ChatRoomView chatRoomView, ChatItemFactory itemFactory, ImageLoader imageLoader) {
      BroadcastBindings bindings = BroadcastViewGraph.BindingDeclarations.bindings;
      // The adapter is built by ChatAdapters.create from the chat room view, item factory and
      // image loader.
      return ChatAdapters.create(chatRoomView, itemFactory, imageLoader);
   }

   public static DelegateBinding createFollowNudgeButtonBinder(FollowNudgeButtonViewDelegateBinder binder) {
      FollowNudgeButtonViewFactory factory = FollowNudgeButtonViewFactory.INSTANCE;
      return new DelegateBinding<>(binder, factory);
   }

   public static EmptyHolder createEmptyHolder() {
      // A new holder is created on each call rather than shared.
      return new EmptyHolder();
   }

   /**
    * Four parameters are null-checked by name. The repository is then built from all of them and
    * wrapped in the banner, so the banner depends on whatever the repository needs.
    */
   public static NewRepliesBanner createNewRepliesBanner(Context context, UserIdentifier identifier, TwitterSchema schema, ReleaseCompletable releaseCompletable) {
      TweetDetailNewRepliesBannerRetainedSubgraph.BindingDeclarations declarations = (TweetDetailNewRepliesBannerRetainedSubgraph.BindingDeclarations)BindingLookup.get(TweetDetailNewRepliesBannerRetainedSubgraph.BindingDeclarations.class);
      Intrinsics.checkNotNullParameter(context, "appContext");
      Intrinsics.checkNotNullParameter(identifier, "userIdentifier");
      Intrinsics.checkNotNullParameter(schema, "schema");
      Intrinsics.checkNotNullParameter(releaseCompletable, "releaseCompletable");
      declarations.getClass();
      NewRepliesRepository repository = NewRepliesRepository.create(context, identifier, schema, releaseCompletable);
      return new NewRepliesBanner(repository);
   }

   /**
    * Keyed by the create-folder view model, with the Named tag "FolderCreate".
    */
   public static ViewBinderSpec createFolderCreateBinder() {
      ((CreateFolderViewSubgraph.BindingDeclarations)BindingLookup.get(CreateFolderViewSubgraph.BindingDeclarations.class)).getClass();
      BinderOptions.Default options = BinderOptions.Default.INSTANCE;
      BinderTag.Named tag = new BinderTag.Named("FolderCreate");
      return new ViewBinderSpec(new ViewModelKey(CreateFolderViewModel.class, ""), tag, options);
   }
}
