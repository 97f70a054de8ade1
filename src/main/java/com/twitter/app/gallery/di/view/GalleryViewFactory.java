/*
 * Static helpers that wire the gallery screen: they inflate the gallery layout, look up its child
 * views by id, build sensitive-media states, and assemble the tweet action handler plus the
 * listeners that send inline actions and media taps through it. The class holds no state. Each
 * findViewById lookup searches only below the view passed in, so it must be given the inflated
 * layout or a view above the target, and it yields null when the id is absent. createMediaListener
 * takes the handler that createAdapter returns, so the adapter has to be built first.
 */
package com.twitter.app.gallery.di.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.twitter.app.gallery.chrome.GalleryVideoChromeView;
import com.twitter.tweetview.core.TweetView;
import com.twitter.util.user.UserIdentifier;

import unnamed.ActionCallback;
import unnamed.ActionItemFactory;
import unnamed.ActionLauncher;
import unnamed.ActionStrategy;
import unnamed.AutoPlayController;
import unnamed.CommunityRepository2;
import unnamed.CompletableAction;
import unnamed.Conversation;
import unnamed.DatabaseHelper2;
import unnamed.DefaultSensitiveMediaState;
import unnamed.DraftActionRouter;
import unnamed.DraftStore3;
import unnamed.EmptyState;
import unnamed.ExploreRouter;
import unnamed.FleetRepository;
import unnamed.FollowManager;
import unnamed.FollowStateStore;
import unnamed.FooterItem;
import unnamed.ItemActionListener;
import unnamed.LayoutIds25;
import unnamed.LazyLoadingProvider;
import unnamed.Mapper2;
import unnamed.NavSource;
import unnamed.Navigator;
import unnamed.ObjectUtils;
import unnamed.PlayerControls;
import unnamed.ProfileLauncher;
import unnamed.PromotedTweet;
import javax.inject.Provider;
import unnamed.ReplyGalleryFeature;
import unnamed.RequestDispatcher;
import unnamed.ScribeAssociation2;
import unnamed.SensitiveMediaMode;
import unnamed.SensitiveMediaState;
import unnamed.SensitiveMediaStore;
import unnamed.SimpleAction;
import unnamed.SpacesLauncher;
import unnamed.TimelineItem6;
import unnamed.TombstoneScribeLogger;
import unnamed.TopicInterestManager;
import unnamed.TranslateStore;
import unnamed.Tweet2;
import unnamed.TweetActionContext;
import unnamed.TweetActionHandler;
import unnamed.TweetActionType;
import unnamed.TweetActionsDispatcher;
import unnamed.TweetInlineActionsListener;
import unnamed.TweetIntentBuilder;
import unnamed.TweetNavigationSource;
import unnamed.TweetUpdateManager;
import unnamed.TweetUserClickEvent;
import unnamed.VideoRouter;
import unnamed.ViewIds2;
import unnamed.ViewSlot;
import unnamed.ViewStateListener;
import io.reactivex.Observer;

public final class GalleryViewFactory {

    /**
     * With a null parent the returned root is not attached to anything and its layout_* attributes
     * are not applied, so the caller must add it to a container itself.
     */
    public static View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds25.gallery_layout, null);
    }

    public static View findRootView(View view) {
        return view.findViewById(ViewIds2.root_view);
    }

    /**
     * Wraps the view with two ids, a stub id and a separate target id, which lets the slot be
     * resolved later rather than at lookup time.
     */
    public static ViewSlot<View> findAnimatedView(View view) {
        return new ViewSlot<>(view, ViewIds2.animated_view_stub, ViewIds2.animated_view);
    }

    public static SensitiveMediaState createHeaderItem() {
        return null;
    }

    public static FooterItem createFooterItem() {
        return null;
    }

    /**
     * The primary and secondary states differ only in mode; both start from false and share the
     * store that is passed in.
     */
    public static SensitiveMediaState createPrimaryMediaState(SensitiveMediaStore store) {
        return new DefaultSensitiveMediaState(false, SensitiveMediaMode.PRIMARY, store);
    }

    public static SensitiveMediaState createSecondaryMediaState(SensitiveMediaStore store) {
        return new DefaultSensitiveMediaState(false, SensitiveMediaMode.SECONDARY, store);
    }

    public static TweetActionHandler createAdapter(FragmentActivity activity, ActionItemFactory itemFactory, final DraftActionRouter draftActionRouter, final ActionLauncher launcher, final VideoRouter videoRouter, final AutoPlayController autoPlayController, final ScribeAssociation2 scribeAssociation, final ActionCallback primaryActionCallback, final ItemActionListener<Tweet2> actionListener, final FollowManager followManager, final Provider<ExploreRouter> exploreRouterProvider, final Conversation conversation, final TopicInterestManager topicInterestManager,
                                         final TweetActionsDispatcher tweetActionsDispatcher, final CompletableAction followTopicsAction, final RequestDispatcher requestDispatcher, final DatabaseHelper2 databaseHelper, final UserIdentifier userIdentifier, final TranslateStore translateStore,
                                         final Observer<TweetActionContext> fleetsRouter, Navigator<?> navigator, final NavSource navSource, final FollowStateStore followStateStore, final DraftStore3 draftStore, TweetUpdateManager tweetUpdateManager, final TweetIntentBuilder tweetIntentBuilder, final FleetRepository fleetRepository, final LazyLoadingProvider<SpacesLauncher> spacesLauncherLazyLoadingProvider,
                                         CommunityRepository2 extendedRepository, final ActionCallback primaryActionCallback2, final Mapper2<PromotedTweet, String> engagementTrackingJsonMapper) {
        // Arguments are positional, and nulls fill the slots the gallery does not supply. The two
        // ActionCallback parameters sit far apart in the list and have the same type, so swapping
        // primaryActionCallback and primaryActionCallback2 would still compile but would change
        // behaviour. Any edit must match the constructor order exactly.
        return new TweetActionHandler(activity, null, itemFactory, draftActionRouter, launcher, videoRouter, autoPlayController, scribeAssociation, null, null, null, requestDispatcher, databaseHelper, userIdentifier, actionListener, null, followManager, exploreRouterProvider, conversation,
                primaryActionCallback, topicInterestManager, tweetActionsDispatcher, followTopicsAction, null, translateStore, fleetsRouter, null, navigator, navSource, followStateStore, draftStore, tweetUpdateManager, tweetIntentBuilder, fleetRepository, spacesLauncherLazyLoadingProvider, extendedRepository, primaryActionCallback2, engagementTrackingJsonMapper);
    }

    public static TweetInlineActionsListener createMediaListener(final TweetActionHandler viewFactory, final FragmentActivity activity, final ScribeAssociation2 scribeAssociation) {
        // Every inline action is sent to the handler built by createAdapter, while a media tap
        // skips the handler and opens a profile directly.
        return new TweetInlineActionsListener() {

            @Override
            public void onBindActions(TweetActionType type, Tweet2 tweet, TimelineItem6 item, ViewStateListener listener, ActionStrategy strategy) {
                // Opening a conversation from the gallery is attributed to the reply gallery when enabled
                TweetNavigationSource impressionLogger = ReplyGalleryFeature.isEnabled() && type == TweetActionType.ViewConversation ? TweetNavigationSource.ReplyGallery : TweetNavigationSource.Unknown;
                // For example, a ViewConversation action with the feature on is sent as
                // ReplyGallery; a Like, or any action while the feature is off, is sent as
                // Unknown.
                viewFactory.handleAction(type, tweet, null, listener, true, item, impressionLogger, strategy);
            }

            @Override
            public void onMediaTapped(TweetUserClickEvent event) {
                Tweet2 tweet = event.tweet;
                // The tapped user's id and screen name come from the event, while the social
                // context and source come from its tweet. event.tweet is dereferenced, so it must
                // be non-null.
                ProfileLauncher.launch(activity, UserIdentifier.fromId(event.getUserId()), event.getScreenName(), tweet.socialContext, scribeAssociation, tweet.source, event.getScribeComponent());
            }
        };
    }

    public static View emptyView() {
        return null;
    }

    public static EmptyState createEmptyState() {
        return null;
    }

    public static ViewGroup findContentContainer(View view) {
        return view.findViewById(ViewIds2.content_container);
    }

    public static LinearLayout findDetailsLayout(View view) {
        return view.findViewById(ViewIds2.details_layout);
    }

    public static FrameLayout findOverlayLayout(View view) {
        return view.findViewById(ViewIds2.overlay_layout);
    }

    public static Mapper2<Tweet2, TombstoneScribeLogger> mediaViewFactory(final Context context, final ScribeAssociation2 scribeAssociation) {
        // Creation is deferred, so each mapped tweet gets a new TombstoneScribeLogger that shares
        // this context and scribe association.
        return tweet -> createMediaView(context, scribeAssociation, tweet);
    }

    public static TombstoneScribeLogger createMediaView(Context context, ScribeAssociation2 scribeAssociation, Tweet2 tweet) {
        return new TombstoneScribeLogger(context, scribeAssociation, tweet);
    }

    public static PlayerControls.ControlsHost getGraph(FragmentActivity activity) {
        // The activity hosting the gallery has to implement ControlsHost; otherwise the explicit
        // cast throws ClassCastException.
        return (PlayerControls.ControlsHost) ObjectUtils.cast(activity);
    }

    public static ViewSlot<TextView> findAnimatedTextView(View view) {
        // Both id arguments are the same, so the slot's two ids point at one view.
        return new ViewSlot<>(view, ViewIds2.animated_text_view, ViewIds2.animated_text_view);
    }

    public static View findView(View view) {
        return (View) view.findViewById(ViewIds2.header_layout);
    }

    public static ViewStub findViewStub(View view) {
        return view.findViewById(ViewIds2.media_session_stub);
    }

    public static TextView findTextView(View view) {
        return view.findViewById(ViewIds2.text);
    }

    public static TweetView findTweetView(View view) {
        return view.findViewById(ViewIds2.tweet_view);
    }

    public static GalleryVideoChromeView findVideoChromeView(View view) {
        return view.findViewById(ViewIds2.video_chrome_view);
    }

    public static SimpleAction createNoopAction() {
        // The method reference produces a SimpleAction whose run does nothing.
        return GalleryViewFactory::noop;
    }

    public static void noop() {
    }

    public static void onViewClick(View view) {
    }

    public static Mapper2<PromotedTweet, View.OnClickListener> createClickListenerFactory() {
        // Each PromotedTweet maps to a listener that ignores the tweet.
        return (Mapper2<PromotedTweet, View.OnClickListener>) GalleryViewFactory::clickListenerFactory;
    }

    public static View.OnClickListener clickListenerFactory(PromotedTweet promotedTweet) {
        // Clicks are passed to onViewClick, whose body is empty.
        return view -> onViewClick(view);
    }

    public static FrameLayout findMediaOverlay(View view) {
        // findViewById is generic, so if this id belongs to a view that is not a FrameLayout, the
        // ClassCastException is thrown here at the call site.
        return view.findViewById(ViewIds2.media_background);
    }

    public static TextView findCaption(View view) {
        return view.findViewById(ViewIds2.media_caption);
    }

    public static FrameLayout findFrameContainer(View view) {
        return view.findViewById(ViewIds2.media_panel);
    }

}
