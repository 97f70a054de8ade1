/*
 * Provides the static factory methods that a dependency-injection graph calls to build view-level
 * objects such as binders, view stubs, delegate binders, data sources and hosts. Most methods
 * follow one sequence: they fetch a BindingDeclarations object for their subgraph from
 * BindingDeclarationsRegistry, or take a static INSTANCE for the broadcast bindings. They then
 * reject null arguments with Intrinsics checks, null-check the declarations with getClass, and
 * finally construct and return the object. Values obtained from collaborators go through
 * Preconditions.checkNotNull before they are returned. The class has no fields, so the methods
 * share no state and may be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.twitter.aeromod.broadcast.di.view.BroadcastViewGraph;
import com.twitter.app.bookmarks.folders.folder.FolderTimelineViewModel;
import com.twitter.app.bookmarks.folders.folder.di.FolderTimelineViewObjectSubgraph;
import com.twitter.app.common.inject.view.ViewScopeEventsSubgraph;
import com.twitter.card.unified.di.card.UnifiedCardObjectGraph;
import com.twitter.channels.di.retained.ChannelsSharedRetainedObjectSubgraph;
import com.twitter.conversationcontrol.ConversationControlPresenter;
import com.twitter.database.schema.TwitterSchema;
import com.twitter.dm.search.di.DMSearchSubsystemRetainedSubgraph;
import com.twitter.downloader.di.FileDownloaderViewSubgraphImpl;
import com.twitter.explore.immersive.di.view.ExploreImmersiveViewSubgraph;
import com.twitter.explore.immersive.ui.playbackcontrol.PlaybackControlViewDelegateBinder;
import com.twitter.explore.immersive.ui.tweetheader.ImmersiveTweetHeaderViewDelegateBinder;
import com.twitter.onboarding.ocf.di.TweetComponentViewSubgraphImpl;
import com.twitter.onboarding.ocf.di.TweetViewSubgraph;
import com.twitter.onboarding.tweetselectionurt.di.retained.DefaultGenericComponent;
import com.twitter.onboarding.tweetselectionurt.di.retained.TweetSelectionGenericComponentsViewSubgraph;
import com.twitter.onboarding.tweetselectionurt.di.view.TweetSelectionUrtViewGraph;
import com.twitter.permissions.PermissionContentViewResult;
import com.twitter.revenue.api.PlayableContentArgs;
import com.twitter.revenue.di.PlayableViewObjectGraph;
import com.twitter.rooms.cards.di.card.SpacesCardObjectGraph;
import com.twitter.rooms.cards.di.view.SpacesCardViewDelegateFactory;
import com.twitter.rooms.cards.di.view.SpacesCardViewObjectSubgraph;
import com.twitter.rooms.entrypoint.RoomEntrypointViewModel;
import com.twitter.rooms.entrypoint.di.RoomEntrypointViewSubgraph;
import com.twitter.rooms.replay.RoomReplayDockStubViewModel;
import com.twitter.rooms.replay.di.RoomReplayDockViewSubgraph;
import com.twitter.timeline.itembinders.di.view.ItemBindersMultiBindingSubgraph;
import com.twitter.tweetview.core.di.TweetHostObjectGraph;
import com.twitter.util.user.UserIdentifier;

import java.util.HashMap;
import java.util.TreeSet;

import tv.periscope.android.ui.broadcast.ChatRoomView;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

/**
 * Has no fields and only static methods, so each method depends solely on its arguments and on any
 * registry lookup it makes.
 */
public final class TwitterViewBindings implements GeneratedBindings {
    /**
     * Returns the motion-event subject held by the chat message list, reached through the chat
     * room view. The subject itself is returned, so every caller observes the same stream of
     * touches.
     */
    public static EventSource provideChatMessageTouchHandler(ChatRoomView chatRoomView) {
        BroadcastViewDeclarations declarations;
        declarations = BroadcastViewGraph.BindingDeclarations.INSTANCE;
        PublishSubject<MotionEvent> events = chatRoomView.getChatMessageContainerView().getChatMessageRecyclerView().motionEvents;
        // Throws NullPointerException if that field is null, rather than handing null to the
        // graph.
        Preconditions.checkNotNull(events);
        return events;
    }

    public static CachedTweetRepository createTweetComponentViewer(Context appContext,
            UserIdentifier userIdentifier,
            TwitterSchema twitterSchema,
            ReleaseCompletable releaseCompletable) {
        TweetComponentViewSubgraphImpl.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(TweetComponentViewSubgraphImpl.BindingDeclarations.class);
        // The registry returns Object, so this cast throws ClassCastException if the entry
        // registered for this class has another type.
        declarations = (TweetComponentViewSubgraphImpl.BindingDeclarations) declarationsObject;
        // Each check throws on a null argument and names it in the message. The third check
        // reports the schema argument under the name schema.
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(userIdentifier, "userIdentifier");
        Intrinsics.checkNotNullParameter(twitterSchema, "schema");
        Intrinsics.checkNotNullParameter(releaseCompletable, "releaseCompletable");
        // getClass is called only so that a null declarations object throws NullPointerException
        // here, before anything is built.
        declarations.getClass();
        // The four arguments go to CachedTweetRepository.create in the order they arrive.
        return CachedTweetRepository.create(appContext, userIdentifier, twitterSchema, releaseCompletable);
    }

    public static ResultStream getPermissionContentResult(ContentNavigator navigator) {
        FileDownloaderViewSubgraphImpl.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(FileDownloaderViewSubgraphImpl.BindingDeclarations.class);
        declarations = (FileDownloaderViewSubgraphImpl.BindingDeclarations) declarationsObject;
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        declarations.getClass();
        NavigationResultKeys.Companion.getClass();
        // The double cast through the raw Class type lets the result class fit a key typed on
        // Object. The key and the class passed to observeResult name the same result type.
        NavigationResultKey navigationResultKey = new NavigationResultKey((Class<Object>) (Class) PermissionContentViewResult.class);

        ResultStream result = navigator.observeResult(PermissionContentViewResult.class, navigationResultKey);
        // A null stream from the navigator fails here with NullPointerException instead of being
        // injected.
        Preconditions.checkNotNull(result);
        return result;
    }

    /**
     * Makes no registry lookup. The owner's item, declared as DefaultViewHostItem, is returned
     * widened to ViewHostItem, and a null item throws.
     */
    public static ViewHostItem getViewHostItem(ViewHostItemOwner owner) {
        DefaultViewHostItem item = owner.getItem();
        Preconditions.checkNotNull(item);
        return item;
    }

    public static TweetViewBinder provideTweetViewBinder() {
        TweetViewSubgraph.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(TweetViewSubgraph.BindingDeclarations.class);
        declarations = (TweetViewSubgraph.BindingDeclarations) declarationsObject;
        declarations.getClass();
        // Creates a new binder on every call, so two calls never return the same object.
        return new TweetViewBinder();
    }

    public static ViewStubBinding provideRoomEntrypointViewStub() {
        RoomEntrypointViewSubgraph.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(RoomEntrypointViewSubgraph.BindingDeclarations.class);
        declarations = (RoomEntrypointViewSubgraph.BindingDeclarations) declarationsObject;
        declarations.getClass();
        // The stub binding pairs a view-model reference for RoomEntrypointViewModel with a view
        // key and the default stub mode. This method uses a ViewKey.Named key, whereas the replay
        // dock and folder timeline stubs below use ViewKey.Stub.
        ViewStubMode.Default mode = ViewStubMode.Default.INSTANCE;
        ViewKey.Named viewName = new ViewKey.Named("RoomEntrypoint");
        return new ViewStubBinding(new ViewModelReference(
            RoomEntrypointViewModel.class,
            ""), viewName, mode);
    }

    /**
     * Returns nothing. A call completes only when both the registry entry and eventBroadcaster are
     * non-null; otherwise it throws.
     */
    public static void injectChannelsEventBroadcaster(EventBroadcaster eventBroadcaster) {
        ChannelsSharedRetainedObjectSubgraph.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(ChannelsSharedRetainedObjectSubgraph.BindingDeclarations.class);
        declarations = (ChannelsSharedRetainedObjectSubgraph.BindingDeclarations) declarationsObject;
        Intrinsics.checkNotNullParameter(eventBroadcaster, "eventBroadcaster");
        declarations.getClass();
    }

    public static TweetSelectionDynamicViewObject createTweetSelectionView(LayoutInflater layoutInflater) {
        TweetSelectionUrtViewGraph.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(TweetSelectionUrtViewGraph.BindingDeclarations.class);
        declarations = (TweetSelectionUrtViewGraph.BindingDeclarations) declarationsObject;
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        declarations.getClass();
        // Inflates the layout with a null root, so the view is not attached to any parent and is
        // returned as the inflated root, which the view object then wraps.
        View view = layoutInflater.inflate(
            2131624884,
            null);
        // Throws if inflate returned null, with a message quoting the inflate expression.
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(\n\u2026r, null\n                )");
        return new TweetSelectionDynamicViewObject(view);
    }

    public static BroadcastChatDecorator createBroadcastChatDecorator() {
        BroadcastViewDeclarations declarations;
        declarations = BroadcastViewGraph.BindingDeclarations.INSTANCE;
        // Builds a new decorator on every call, with a fixed constructor argument of 4. No
        // registry lookup is made.
        return new BroadcastChatDecorator(4);
    }

    public static Weaver createSpacesCardWeaver(WeaverFactory weaverFactory, View view) {
        SpacesCardObjectGraph.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(SpacesCardObjectGraph.BindingDeclarations.class);
        declarations = (SpacesCardObjectGraph.BindingDeclarations) declarationsObject;
        Intrinsics.checkNotNullParameter(weaverFactory, "weaverFactory");
        Intrinsics.checkNotNullParameter(view, "view");
        declarations.getClass();
        // Hands construction of the weaver for this view to the supplied factory. A null result
        // fails immediately.
        Weaver weaver = weaverFactory.create(view);
        Preconditions.checkNotNull(weaver);
        return weaver;
    }

    public static GenericComponent provideTweetSelectionGenericComponent() {
        TweetSelectionGenericComponentsViewSubgraph.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(TweetSelectionGenericComponentsViewSubgraph.BindingDeclarations.class);
        declarations = (TweetSelectionGenericComponentsViewSubgraph.BindingDeclarations) declarationsObject;
        declarations.getClass();
        // Returns the same DefaultGenericComponent singleton on every call.
        DefaultGenericComponent component = DefaultGenericComponent.INSTANCE;
        Preconditions.checkNotNull(component);
        return component;
    }

    public static ReleaseCompletable getRetainedReleaseCompletable(ReleaseScopes releaseScopes) {
        // Looks up the release completable for the scope named Retained. If none is returned, the
        // method throws rather than injecting null.
        ReleaseCompletable completable = releaseScopes.releaseCompletableFor("Retained");
        Preconditions.checkNotNull(completable);
        return completable;
    }

    public static FragmentHost createFragmentHost(Activity activity,
            androidx.fragment.app.FragmentManager fragmentManager,
            FragmentCreator fragmentFactory,
            ResultLauncher activityResultLauncher,
            UserIdentifier userIdentifier,
            ContentNavigator navigator,
            TweetViewBinder tweetViewBinder,
            DismissHandler dismissHandler,
            EventReporter eventReporter) {
        // The arguments are positional. Besides the supplied values, the host receives a new
        // ClickHandlers instance, a null and a false in fixed slots, so any change to
        // FragmentHost's parameters must keep these slots aligned. Each call creates its own
        // ClickHandlers.
        return new FragmentHost(
            activity,
            fragmentManager,
            fragmentFactory,
            activityResultLauncher,
            userIdentifier,
            new ClickHandlers(),
            navigator,
            null,
            tweetViewBinder,
            false,
            dismissHandler,
            eventReporter);
    }

    public static TweetHostController createTweetHostController(HashMap map) {
        TweetHostObjectGraph.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(TweetHostObjectGraph.BindingDeclarations.class);
        declarations = (TweetHostObjectGraph.BindingDeclarations) declarationsObject;
        declarations.getClass();
        // The raw HashMap goes through MapCopies.toImmutable before it reaches the controller.
        return new TweetHostController(MapCopies.toImmutable(map));
    }

    public static TreeSet createItemBinderSet(ItemBinderMatchers itemBinderMatchers) {
        ItemBindersMultiBindingSubgraph.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(ItemBindersMultiBindingSubgraph.BindingDeclarations.class);
        declarations = (ItemBindersMultiBindingSubgraph.BindingDeclarations) declarationsObject;
        Intrinsics.checkNotNullParameter(itemBinderMatchers, "itemBinderMatchers");
        declarations.getClass();
        // The set is ordered by ItemBinderMatcherComparator, and TreeSet keeps only the first of
        // any matchers that compare as equal. For example, with matchers a, b and c, where b
        // compares equal to a, the set ends up holding a and c. Iteration follows the comparator's
        // order, not the input order.
        TreeSet treeSet = new TreeSet<>(new ItemBinderMatcherComparator());
        treeSet.addAll(itemBinderMatchers);
        return treeSet;
    }

    public static ViewDelegateBinder createPlaybackControlDelegate() {
        ExploreImmersiveViewSubgraph.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(ExploreImmersiveViewSubgraph.BindingDeclarations.class);
        declarations = (ExploreImmersiveViewSubgraph.BindingDeclarations) declarationsObject;
        declarations.getClass();
        // Pairs a playback binder constructed with false with the shared
        // PlaybackControlViewCreator instance.
        return new ViewDelegateBinder<>(new PlaybackControlViewDelegateBinder(false), PlaybackControlViewCreator.INSTANCE);
    }

    public static ConversationHost createConversationHost(HostScope hostScope,
            TweetViewConfig tweetViewConfig,
            UserSession userSession,
            TweetMediaController mediaController,
            ShareHandler shareHandler,
            LinkOpener linkOpener,
            TweetViewBinder tweetViewBinder,
            TweetActionHandler tweetActionHandler,
            LikeHandler likeHandler,
            ProfileLauncher profileLauncher,
            ContentDescriptionBuilder contentDescriptionBuilder,
            MenuPresenter menuPresenter,
            ClickHandlers clickHandlers,
            LinkifyHelper linkifyHelper,
            ConversationControlPresenter conversationControlPresenter,
            BadgeRenderer badgeRenderer,
            ReleaseCompletable releaseCompletable,
            VideoPlayerFactory videoPlayerFactory,
            ImpressionTracker impressionTracker,
            EngagementTracker engagementTracker,
            ContentNavigator navigator,
            TranslationHandler translationHandler,
            TranslationSettings translationSettings,
            TweetViewState tweetViewState,
            TweetStats tweetStats,
            TopicHandler topicHandler,
            FeatureSwitches featureSwitches,
            SpacesHandler spacesHandler,
            CommunityHandler communityHandler,
            CommunityNavigator communityNavigator,
            FollowHandler followHandler,
            CommunityRepository communityRepository,
            EventReporter eventReporter,
            CommunityBadgeRenderer communityBadgeRenderer,
            ReplyHandler replyHandler,
            TweetImageLoader imageLoader) {
        // hostScope reaches the host twice: directly as the first argument, and again wrapped in
        // this HostScopeHelper further down the list.
        HostScopeHelper hostScopeHelper = new HostScopeHelper(hostScope);
        // The constructor is positional, and its order differs from this method's parameters.
        // profileLauncher is passed after conversationControlPresenter, and three slots receive
        // null: after tweetActionHandler, after likeHandler and after eventReporter. No argument
        // is null-checked here.
        ConversationHost conversationHost = new ConversationHost(hostScope,
            tweetViewConfig,
            userSession,
            mediaController,
            shareHandler,
            linkOpener,
            tweetViewBinder,
            tweetActionHandler,
            null,
            likeHandler,
            null,
            contentDescriptionBuilder,
            menuPresenter,
            clickHandlers,
            linkifyHelper,
            conversationControlPresenter,
            profileLauncher,
            badgeRenderer,
            releaseCompletable,
            videoPlayerFactory,
            impressionTracker,
            engagementTracker,
            navigator,
            translationHandler,
            translationSettings,
            tweetViewState,
            tweetStats,
            topicHandler,
            hostScopeHelper,
            featureSwitches,
            spacesHandler,
            communityHandler,
            communityNavigator,
            followHandler,
            communityRepository,
            eventReporter,
            null,
            communityBadgeRenderer,
            replyHandler,
            imageLoader);
        return conversationHost;
    }

    public static ViewDelegateBinder createImmersiveTweetHeaderDelegate(ImmersiveTweetHeaderViewDelegateBinder binder,
            Resources resources) {
        ExploreImmersiveViewSubgraph.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(ExploreImmersiveViewSubgraph.BindingDeclarations.class);
        declarations = (ExploreImmersiveViewSubgraph.BindingDeclarations) declarationsObject;
        // A null binder is reported under the name viewBinder.
        Intrinsics.checkNotNullParameter(binder, "viewBinder");
        Intrinsics.checkNotNullParameter(resources, "resources");
        declarations.getClass();
        // Builds a new delegate binder that pairs the supplied binder with a new
        // TweetHeaderViewCreator given 0.
        return new ViewDelegateBinder<>(binder, new TweetHeaderViewCreator(0));
    }

    public static ResultsSource createDmSearchResultsSource(TwitterSchema twitterSchema) {
        DMSearchSubsystemRetainedSubgraph.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(DMSearchSubsystemRetainedSubgraph.BindingDeclarations.class);
        declarations = (DMSearchSubsystemRetainedSubgraph.BindingDeclarations) declarationsObject;
        Intrinsics.checkNotNullParameter(twitterSchema, "twitterSchema");
        declarations.getClass();
        DMSearchSubsystemRetainedSubgraph.Companion.getClass();
        // Obtains a reader from the schema's source for DmSearchTable; the reader is checked for
        // null before it is wrapped.
        DatabaseReader reader = twitterSchema.getSource(DmSearchTable.class).getReader();
        Intrinsics.checkNotNullExpressionValue(reader, "twitterSchema.getSource(…::class.java).getReader()");
        DmSearchResultMapper mapper = new DmSearchResultMapper();
        // Rows from the reader are mapped by a new DmSearchResultMapper inside a ReaderDataSource
        // created with 0, and the data source is then wrapped with the default result transform.
        return DataSources.wrap(new ReaderDataSource<>(reader, mapper, 0), ResultTransforms.DEFAULT);
    }

    public static AudioSpaceLoader createAudioSpaceLoader(Context context,
            PlayerAnalyticsMetricsFactory playerAnalyticsMetricsFactory,
            AudioSpaceMediaProvider audioSpaceMediaProvider,
            TimeSourceFactory timeSourceFactory,
            AudioSpacesFeatures audioSpacesFeatures) {
        // timeSourceFactory.create() runs once for each loader built, so each loader gets the time
        // source returned by its own call.
        AudioSpaceLoader audioSpaceLoader;
        // The feature flag is handed on as an int: 1 when enabled, else 0.
        audioSpaceLoader = new AudioSpaceLoader(
            context,
            playerAnalyticsMetricsFactory,
            audioSpaceMediaProvider,
            timeSourceFactory.create(),
            audioSpacesFeatures.enabled ? 1 : 0);
        return audioSpaceLoader;
    }

    public static ViewDelegateBinder createSpacesCardViewDelegate(Activity activity,
            Resources resources,
            ContentNavigator navigator,
            ReminderToaster reminderToaster,
            RoomToaster roomToaster,
            SpacesCardUtils spacesCardUtils,
            UserIdentifier currentUser) {
        SpacesCardViewObjectSubgraph.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(SpacesCardViewObjectSubgraph.BindingDeclarations.class);
        declarations = (SpacesCardViewObjectSubgraph.BindingDeclarations) declarationsObject;
        // The checks run in a different order from the parameters, so when several arguments are
        // null the message names the first one checked. For example, with both activity and
        // currentUser null, currentUser is reported.
        Intrinsics.checkNotNullParameter(currentUser, "currentUser");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(spacesCardUtils, "spacesCardUtils");
        Intrinsics.checkNotNullParameter(roomToaster, "roomToaster");
        Intrinsics.checkNotNullParameter(reminderToaster, "reminderToaster");
        declarations.getClass();
        SpacesCardViewDelegateFactory delegateFactory = new SpacesCardViewDelegateFactory(activity,
            resources,
            navigator,
            reminderToaster,
            roomToaster,
            spacesCardUtils,
            currentUser);
        // The factory receives the seven arguments in their declared order and is then wrapped by
        // ViewDelegateBindings.of.
        return ViewDelegateBindings.of(delegateFactory);
    }

    /**
     * Has the same stub shape as the room entrypoint binding, but the declarations cast and null
     * check are folded into one statement and the view key is a ViewKey.Stub.
     */
    public static ViewStubBinding createRoomReplayDockStub() {
        Object declarationsObject = BindingDeclarationsRegistry.get(RoomReplayDockViewSubgraph.BindingDeclarations.class);
        ((RoomReplayDockViewSubgraph.BindingDeclarations) declarationsObject).getClass();
        ViewStubMode.Default mode = ViewStubMode.Default.INSTANCE;
        ViewKey.Stub viewName = new ViewKey.Stub("RoomReplayDockViewStub");
        return new ViewStubBinding(new ViewModelReference(
            RoomReplayDockStubViewModel.class,
            ""), viewName, mode);
    }

    /**
     * Identical in form to the replay dock stub; only the view-model class and the stub name
     * differ.
     */
    public static ViewStubBinding createFolderTimelineStub() {
        Object declarationsObject = BindingDeclarationsRegistry.get(FolderTimelineViewObjectSubgraph.BindingDeclarations.class);
        ((FolderTimelineViewObjectSubgraph.BindingDeclarations) declarationsObject).getClass();
        ViewStubMode.Default mode = ViewStubMode.Default.INSTANCE;
        ViewKey.Stub viewName = new ViewKey.Stub("FolderTimelineStub");
        return new ViewStubBinding(new ViewModelReference(
            FolderTimelineViewModel.class,
            ""), viewName, mode);
    }

    /**
     * Like injectChannelsEventBroadcaster, returns nothing and only performs the declarations and
     * argument null checks.
     */
    public static void bindUnifiedCardViewHost(StandardViewHost standardViewHost) {
        UnifiedCardObjectGraph.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(UnifiedCardObjectGraph.BindingDeclarations.class);
        declarations = (UnifiedCardObjectGraph.BindingDeclarations) declarationsObject;
        Intrinsics.checkNotNullParameter(standardViewHost, "standardViewHost");
        declarations.getClass();
    }

    public static PlayableContentView createPlayableContentView(PlayableScope playableScope, PlayableContentArgs contentViewArgs) {
        PlayableViewObjectGraph.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(PlayableViewObjectGraph.BindingDeclarations.class);
        declarations = (PlayableViewObjectGraph.BindingDeclarations) declarationsObject;
        // Only contentViewArgs is null-checked; playableScope is passed to the constructor as
        // received.
        Intrinsics.checkNotNullParameter(contentViewArgs, "contentViewArgs");
        declarations.getClass();
        // The view gets the browser data source from its arguments and the main UI scheduler.
        return new PlayableContentView(playableScope,
            contentViewArgs.getBrowserDataSource(),
            UiSchedulers.main());
    }

    /**
     * Returns the events exposed by the supplied source after the declarations null check. No
     * check is applied to the returned value.
     */
    public static ViewScopeEvents getViewScopeEvents(ViewScopeEventSource scopeEvents) {
        ViewScopeEventsSubgraph.BindingDeclarations declarations;
        Object declarationsObject = BindingDeclarationsRegistry.get(ViewScopeEventsSubgraph.BindingDeclarations.class);
        declarations = (ViewScopeEventsSubgraph.BindingDeclarations) declarationsObject;
        declarations.getClass();
        return scopeEvents.getEvents();
    }
}
