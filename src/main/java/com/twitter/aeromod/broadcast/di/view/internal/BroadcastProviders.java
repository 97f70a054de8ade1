/*
 * Builds and wires the parts of the broadcast viewing screen. It looks up views inside a
 * RootDragLayout, creates presenters, controllers and chat components, and picks broadcaster,
 * viewer or guest variants. Collaborators arrive as parameters, so the methods chain:
 * findChatRoomView and createChatMessageDelegate feed createChatController, which registers itself
 * back on the ChatRoomView and the ChatMessageHandler. Most branching uses the Broadcast from
 * AutoPlayMediaItem.resolveTweet: its isVerified flag, combined with HydraGuestGate, selects call
 * and queue presenters, and a replay URL equal to the participant manager's room id selects
 * broadcaster variants. Several factories have side effects (inflating view stubs, starting the
 * player manager, registering listeners), so each should run once per screen.
 */
package com.twitter.aeromod.broadcast.di.view.internal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.twitter.database.schema.TwitterSchema;
import com.twitter.media.av.broadcast.util.PlayModeUtil;
import com.twitter.media.av.broadcast.view.fullscreen.FullscreenChromeDelegate;
import com.twitter.media.av.broadcast.view.fullscreen.FullscreenChromeListener;
import com.twitter.util.user.UserIdentifier;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import okhttp3.logging.HttpLoggingInterceptor;

import tv.periscope.android.api.ApiManager;
import tv.periscope.android.api.AuthedApiService;
import tv.periscope.android.api.BackendServiceName;
import tv.periscope.android.api.RestClient;
import tv.periscope.android.api.service.BackendServiceInterceptor;
import tv.periscope.android.api.service.GuestServiceApi;
import tv.periscope.android.api.service.hydra.GuestServiceInteractor;
import tv.periscope.android.api.service.hydra.HydraGuestServiceApi;
import tv.periscope.android.api.service.payman.PaymanService;
import tv.periscope.android.graphics.GraphicsBuffer;
import tv.periscope.android.hydra.actions.HydraActions;
import tv.periscope.android.lib.webrtc.CallInParamsFactory;
import tv.periscope.android.ui.broadcast.BroadcastActionSheetLayout;
import tv.periscope.android.ui.broadcast.ChatRoomView;
import tv.periscope.android.ui.broadcast.replay.ReplayScrubView;
import tv.periscope.android.ui.broadcast.replay.ScrubController;
import tv.periscope.android.ui.broadcast.view.MenuViewPager;
import tv.periscope.android.ui.chat.ChatMessageQueue;
import tv.periscope.android.view.ActionSheet;
import tv.periscope.android.view.BroadcastActionSheet;
import tv.periscope.android.view.PsTextView;
import tv.periscope.android.view.RootDragLayout;
import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;

import unnamed.ActionDialogFactory;
import unnamed.ActionRowPresenter;
import unnamed.ActionSheetLayouts;
import unnamed.ActivityArgsIntentFactory;
import unnamed.ActivityComponent;
import unnamed.ActivityPermissionHelper;
import unnamed.ActivityResult;
import unnamed.Analytics2;
import unnamed.AnimatedGuestInfoSource;
import unnamed.ApiEndpoints;
import unnamed.AutoPlayMediaItem;
import unnamed.BackendServiceManager;
import unnamed.BackgroundProvider;
import unnamed.BackgroundStyle;
import unnamed.BlockedIdProvider;
import unnamed.BlockedIdRegistry;
import unnamed.BlueSubscriptionChecker;
import unnamed.BottomTrayButtonPresenter;
import unnamed.Broadcast;
import unnamed.BroadcastCallbacks;
import unnamed.BroadcastConfig;
import unnamed.BroadcastControls;
import unnamed.BroadcastControlsFactory;
import unnamed.BroadcastCore;
import unnamed.BroadcastFeatures;
import unnamed.BroadcastHolder;
import unnamed.BroadcastInfoView;
import unnamed.BroadcastLayouts;
import unnamed.BroadcastOverlay;
import unnamed.BroadcastPolicy;
import unnamed.BroadcastPolicyFactory;
import unnamed.BroadcastPresenter;
import unnamed.BroadcastPresenterImpl;
import unnamed.BroadcastScribeItemProvider;
import unnamed.BroadcastStatusView;
import unnamed.BroadcastStyles;
import unnamed.BroadcastSummary;
import unnamed.BroadcastTimecodeSource;
import unnamed.BroadcastType;
import unnamed.BroadcastViewIds;
import unnamed.BroadcasterCore;
import unnamed.BroadcasterParticipantListPresenter;
import unnamed.BroadcastsApi;
import unnamed.BroadcastsFactory;
import unnamed.CachedUserRepository;
import unnamed.CallerGuestServiceManager;
import unnamed.CameraReflector;
import unnamed.CastUtils;
import unnamed.ChatApiSource;
import unnamed.ChatConfig;
import unnamed.ChatController;
import unnamed.ChatMessageBinder;
import unnamed.ChatMessageDelegate;
import unnamed.ChatMessageHandler;
import unnamed.ChatMessageListener2;
import unnamed.ChatMessageMuteListener;
import unnamed.ChatPromptController;
import unnamed.ChatRoomOverlayController;
import unnamed.ChatRoomStateController;
import unnamed.ChatScribeReporter;
import unnamed.ChatView;
import unnamed.ChatView2;
import unnamed.ChatViewFactories;
import unnamed.ChatViewFactory;
import unnamed.ChatViewOptions;
import unnamed.ChromeController;
import unnamed.ClockProvider;
import unnamed.CommentRowBinder;
import unnamed.CompletableAction;
import unnamed.ContentLauncher;
import unnamed.ContentSourceUtils;
import unnamed.ContentViewArgsIntentFactory;
import unnamed.CopyRequestRunner;
import unnamed.DefaultFileCallback;
import unnamed.DefaultKeywordMatcher;
import unnamed.DefaultMessageDialogPresenter;
import unnamed.DefaultPreferenceEditor;
import unnamed.DefaultReporterRegistry;
import unnamed.DefaultTimeJumpPolicy;
import unnamed.DefaultWebRtcLoader;
import unnamed.DelegatingStats;
import unnamed.DimenIdentifier;
import unnamed.DragPanelController;
import unnamed.EditBroadcastController;
import unnamed.EditBroadcastFactory;
import unnamed.EditBroadcastLayouts;
import unnamed.EditBroadcastView;
import unnamed.EditBroadcastViews;
import unnamed.ElapsedClock;
import unnamed.EmptyItemProvider;
import unnamed.Event2;
import unnamed.EventHub;
import unnamed.EventReporter;
import unnamed.EventStream;
import unnamed.FileCallback;
import unnamed.FlipperInterceptorProvider;
import unnamed.FlowLifecycle;
import unnamed.FollowManager;
import unnamed.FollowRepository;
import unnamed.GuestCallPresenter;
import unnamed.GuestCallPresenterImpl;
import unnamed.GuestQueuePresenter;
import unnamed.GuestQueuePresenterImpl;
import unnamed.GuestRequestBinder;
import unnamed.GuestStatusTracker;
import unnamed.GuestStatusViewModel;
import unnamed.HostActivity;
import unnamed.HydraCallPresenter2;
import unnamed.HydraChatController;
import unnamed.HydraGuestController2;
import unnamed.HydraGuestGate;
import unnamed.HydraGuestServiceApi2;
import unnamed.HydraGuestStatusCache;
import unnamed.HydraVideoTarget;
import unnamed.HydraViewIds;
import unnamed.IdRes2;
import unnamed.ImageUrlLoader;
import unnamed.ItemListProvider2;
import unnamed.ItemSource;
import unnamed.ItemSourceProvider2;
import unnamed.KeyValueStore2;
import unnamed.KeyValueStore4;
import unnamed.KeywordMatcher;
import unnamed.KfSource;
import unnamed.LastSessionTracker;
import unnamed.Launcher;
import unnamed.LayoutConfig;
import unnamed.LayoutTouchHelper;
import unnamed.LeaderboardRepository;
import unnamed.Logger3;
import unnamed.Logger6;
import unnamed.LoggerButtonTouch;
import unnamed.LoginHelper;
import unnamed.MainSurfaceViewModel;
import unnamed.MediaGalleryAdapter;
import unnamed.MediaPlayerManager;
import unnamed.MenuViewBinder;
import unnamed.MessageDialogPresenter;
import unnamed.ModerationListener;
import unnamed.ModerationMenuDelegate;
import unnamed.ModerationPromptEvents;
import unnamed.MultiWindowChecker;
import unnamed.MuteButtonController;
import unnamed.MutedMessageFilter;
import unnamed.MutedUserStore;
import unnamed.Navigator;
import unnamed.NoOpChatListener;
import unnamed.ObservableValue;
import unnamed.OneShotStringSet;
import unnamed.OverlayPresenter;
import unnamed.OverlayView;
import unnamed.ParticipantIndicatorPresenter;
import unnamed.ParticipantIndicatorView;
import unnamed.ParticipantListPresenter;
import unnamed.ParticipantManager;
import unnamed.PeekListener;
import unnamed.PeekSoundPlayer;
import unnamed.PeriodicRefresher;
import unnamed.PeriscopeAuthenticator;
import unnamed.PeriscopeStatusView;
import unnamed.PermissionRequestHelper;
import unnamed.PermissionRequester;
import unnamed.PermissionUtil;
import unnamed.PlaybackControlsView;
import unnamed.PlaybackGestureBinder;
import unnamed.PlaybackGesturePresenter;
import unnamed.PlaybackParams;
import unnamed.PlaybackRateLimiter;
import unnamed.PlaybackSpeedController;
import unnamed.PlaybackView;
import unnamed.PlayerManager;
import unnamed.PlaytimeRefresher;
import unnamed.Preconditions2;
import unnamed.PreferenceDialogFactory;
import unnamed.PreferenceEditor;
import unnamed.PreferencesStoreFactory;
import unnamed.PresenceEvent;
import unnamed.PresenterFactory;
import unnamed.ProductFeatureAvailability;
import unnamed.ProfileActionBinder;
import unnamed.ProgressListener;
import javax.inject.Provider;
import unnamed.ReplayThumbnailPlaylistLoader;
import unnamed.ReporterRegistry;
import unnamed.RepostingController;
import unnamed.ResourceProvider;
import unnamed.RootDragController;
import unnamed.RoomViewIds;
import unnamed.ScreenController;
import unnamed.ScribeAssociation2;
import unnamed.ScribeEvent;
import unnamed.ScribeLogger;
import unnamed.ScribeLoggerFactory;
import unnamed.ScribeReporter;
import unnamed.ScrollStateTracker;
import unnamed.Sentinel4;
import unnamed.Session;
import unnamed.SessionInfo;
import unnamed.SessionManager;
import unnamed.SessionSink;
import unnamed.SessionStore;
import unnamed.SessionTimer;
import unnamed.ShareHelper;
import unnamed.ShareMenuController;
import unnamed.ShareMenuControllerFactory;
import unnamed.SharePresenter;
import unnamed.SizedEntryGroup;
import unnamed.StarsController;
import unnamed.StarsControllerImpl;
import unnamed.StarsLeaderboardRepository;
import unnamed.StatsOverlay;
import unnamed.StatusViewIds;
import unnamed.StoredConfig;
import unnamed.StreamTimestamps;
import unnamed.StringPair2;
import unnamed.StringSetStore;
import unnamed.StringUtilsKt;
import unnamed.SuperHeartAssetLoader;
import unnamed.SuperHeartDrawableProvider;
import unnamed.SuperHeartImageLoader;
import unnamed.SuperHeartRepositoryImpl;
import unnamed.SuperHeartTimer;
import unnamed.SurfaceController;
import unnamed.SurfaceLifecycleListener;
import unnamed.SurfaceSession;
import unnamed.ThemeRegistry;
import unnamed.TimeJumpPolicy;
import unnamed.TimelineFilters;
import unnamed.ToastHelper;
import unnamed.TrayPresenter;
import unnamed.TrayView;
import unnamed.TugLoader;
import unnamed.Tweet2;
import unnamed.UserActionSink;
import unnamed.UserDataStore;
import unnamed.UserScopedCache;
import unnamed.UserSettings;
import unnamed.UyFactoryHolder;
import unnamed.VideoSourceParams;
import unnamed.VideoSurfaceManagerImpl;
import unnamed.ViewDefaults;
import unnamed.ViewLogger;
import unnamed.ViewState2;
import unnamed.ViewerCallPresenter;
import unnamed.ViewerCallPresenterImpl;
import unnamed.ViewerCore;
import unnamed.ViewerParticipantListPresenter;
import unnamed.VisibilityCheck;
import unnamed.WebRtcLoader;
import unnamed.WrappedCallbacks;
import unnamed.WriteStoragePermissionRequest;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Static factory methods for the dependencies of the broadcast view.
 */
public abstract class BroadcastProviders {
    /**
     * One shared instance. Every presenter built by createBroadcastController receives it, and
     * getEmptyKey returns it, so all of them hold the same object rather than equal copies.
     */
    public static final BroadcastSummary EMPTY_KEY = new BroadcastSummary("");
    /**
     * One permission request object shared by every PermissionRequestHelper that createGalleryList
     * builds. It is held under the ActivityPermissionHelper type, so only that interface is
     * visible to the helpers.
     */
    private static final ActivityPermissionHelper DEFAULT_LOGGER = new WriteStoragePermissionRequest();

    /**
     * Returns a new, empty EmptyItemProvider on each call. The ItemSource parameters of
     * createStreamController and buildPolicy accept this type.
     */
    static ItemSource createRoomState() {
        return new EmptyItemProvider();
    }

    /**
     * Wraps the guest service API, such as the one buildGuestService creates, in the interactor
     * that createGuestRepository takes.
     */
    static GuestServiceInteractor provideGuestServiceInteractor(final GuestServiceApi service) {
        return new GuestServiceInteractor(service);
    }

    /**
     * The TrayView is looked up by bottom_tray in the same drag layout that the presenter
     * receives, so that view must already be in the layout. A view of another type under that id
     * fails the cast with a ClassCastException.
     */
    static Event2 createTrayPresenter(final RootDragLayout dragLayout) {
        return new TrayPresenter(dragLayout, (TrayView) dragLayout.findViewById(BroadcastViewIds.bottom_tray));
    }

    /**
     * Returns a new provider on each call. createStreamController (broadcaster branch) and
     * buildPolicy share one background state only if they are handed the same instance.
     */
    static BackgroundProvider createSheetState() {
        return new BackgroundProvider();
    }

    /**
     * The host activity itself must act as the ItemSourceProvider2. getConfigurationFlow,
     * getPresenceFlow and getActivityResultFlow all read their event streams from the object
     * returned here.
     */
    static ItemSourceProvider2 requireHostComponent(final Activity activity) {
        return (ItemSourceProvider2) CastUtils.cast(activity);
    }

    /**
     * Supplies no moderation listener. createBroadcastController wraps the listener it gets in a
     * WeakReference, so with this binding that reference holds null from the start.
     */
    static ModerationListener nullFeedbackSink() {
        return null;
    }

    /**
     * The lambda reads the session prefs each time the check runs, not once at creation, so a
     * change to the setting made later is seen on the next check.
     */
    static VisibilityCheck createVisibilityCheck(final Session session) {
        return () -> isSettingEnabled(session);
    }

    /**
     * Exposes the guest status tracker, for example the BROADCASTER cache from
     * createBroadcasterRole, through a GuestStatusViewModel typed as ProductFeatureAvailability.
     */
    static ProductFeatureAvailability createRoleWrapper(final GuestStatusTracker guestStatusTracker) {
        return new GuestStatusViewModel(guestStatusTracker);
    }

    /**
     * The condition is evaluated lazily through hasSourceId. It is true only while the
     * controller's current source has a non-empty source id, so its answer follows later source
     * changes.
     */
    static ItemListProvider2.Condition createLifecycleCallback(final SurfaceController controller) {
        return () -> hasSourceId(controller);
    }

    /**
     * A plain cast, so an activity that is not a HostActivity throws ClassCastException here.
     * createGalleryList consumes the result.
     */
    static HostActivity asGalleryHost(final Activity activity) {
        return (HostActivity) activity;
    }

    /**
     * Returns the stub without inflating it. Whoever inflates it later replaces it in the layout.
     */
    static ViewStub findBroadcastStub(final RootDragLayout layout) {
        return (ViewStub) layout.findViewById(RoomViewIds.broadcast_stub);
    }

    static SessionInfo getSessionInfo(final SurfaceSession surfaceSession) {
        return surfaceSession.getSessionInfo();
    }

    /**
     * Looks up a provider by the media item's broadcast id in the shared BlockedIdRegistry
     * instance and casts it to BlockedIdProvider. The registry decides what comes back for an id
     * it does not know.
     */
    static BlockedIdProvider resolveUserService(final AutoPlayMediaItem mediaItem) {
        return (BlockedIdProvider) BlockedIdRegistry.getInstance().getProvider(mediaItem.getBroadcastId());
    }

    /**
     * Inflates guest_container_stub immediately. A ViewStub can be inflated only once, so this
     * must run once per layout, and the inflated root must be a ConstraintLayout for the cast to
     * succeed.
     */
    static ConstraintLayout inflateConstraintLayout(final RootDragLayout layout) {
        return (ConstraintLayout) CastUtils.cast(((ViewStub) layout.findViewById(HydraViewIds.guest_container_stub)).inflate());
    }

    /**
     * Returns the same playing-state value that createBroadcastConfig copies from the player
     * manager into the BroadcastConfig.
     */
    static ObservableValue<Boolean> getPlayingState(final PlayerManager manager) {
        return manager.getPlayingState();
    }

    /**
     * Searches the whole activity window, not the drag layout, so the overlay view can sit outside
     * RootDragLayout.
     */
    static OverlayView findOverlayView(final Activity activity) {
        return (OverlayView) activity.findViewById(IdRes2.overlay_view);
    }

    /**
     * Each call creates a separate cache fixed to the BROADCASTER role. Code that must share guest
     * status needs to receive the same instance.
     */
    static GuestStatusTracker createBroadcasterRole() {
        return new HydraGuestStatusCache(HydraGuestStatusCache.GuestRole.BROADCASTER);
    }

    /**
     * The menu pager is looked up again from the same layout by menu_pager and passed as a plain
     * View. findMenuPager and createMenuController perform the same lookup.
     */
    static BroadcastOverlay createBroadcastOverlay(final RootDragLayout rootDragLayout, final ModerationMenuDelegate moderationMenuDelegate) {
        return new BroadcastOverlay(rootDragLayout, moderationMenuDelegate, rootDragLayout.findViewById(RoomViewIds.menu_pager));
    }

    /**
     * Returns the bottom tray button presenter that the surface session holds. findChatRoomView
     * installs it on the chat room view.
     */
    static BottomTrayButtonPresenter getStreamDetails(final SurfaceSession surfaceSession) {
        return surfaceSession.getBottomTrayButtonPresenter();
    }

    /**
     * The companion factory takes its arguments in a different order (service, screen controller,
     * tracker, participant manager, then context last). Keep that order in mind when adding or
     * changing parameters.
     */
    static BroadcastControls buildHydraGuestInteractor(final Context context, final AuthedApiService authedApiService, final ScreenController screenController, final ParticipantManager participantManager, final LastSessionTracker lastSessionTracker) {
        return BroadcastControlsFactory.Companion.create(authedApiService, screenController, lastSessionTracker, participantManager, context);
    }

    /**
     * Builds a chain from the inside out: the image URL loader feeds a SuperHeartImageLoader,
     * which feeds a repository with the payman service, which feeds a drawable provider with the
     * resources. buildStreamSession takes the result.
     */
    static SuperHeartDrawableProvider createPaymanBridge(final Context context, final Resources resources, final ImageUrlLoader imageUrlLoader, final PaymanService paymanService) {
        return new SuperHeartDrawableProvider(resources, new SuperHeartRepositoryImpl(context, new SuperHeartImageLoader(context, imageUrlLoader), paymanService));
    }

    /**
     * Wraps the reposting controller with a constant false second argument.
     * createEmptyTouchHandler takes the resulting adapter as its model.
     */
    static MediaGalleryAdapter createGuardedWrapper(final RepostingController repostingController) {
        return new MediaGalleryAdapter(repostingController, false);
    }

    static BroadcastTimecodeSource getDefaultTimecodeSource() {
        return BroadcastTimecodeSource.Companion.getDefault();
    }

    static BroadcastConfig createBroadcastConfig(final PlayerManager playerManager, final StarsController starsController, final ScrollStateTracker shareMenuEventReporter, final ScreenController activityStartedState, final AutoPlayMediaItem mediaItem) {
        // The broadcast is resolved once and used both for the feature check and for the initial
        // playback URL.
        Broadcast broadcast = AutoPlayMediaItem.resolveTweet(mediaItem);
        SuperHeartAssetLoader superHeartAssetLoader = playerManager.getSuperHeartAssetLoader();
        // This flag is stored in the config's enabled slot and also decides whether initial
        // playback parameters are built.
        boolean enabled = BroadcastFeatures.isEnabled(activityStartedState, broadcast);
        final PlaybackParams initialPlaybackParams;
        // Initial parameters exist only for a feature-enabled, non-public broadcast. With
        // enabled=true and isPublic=false the config gets the broadcast's video URL with a null
        // second value; enabled=true with a public broadcast, or enabled=false, leaves them null.
        if (enabled && !broadcast.isPublic()) {
            initialPlaybackParams = new PlaybackParams(broadcast.getVideoUrl(), null);
        } else {
            initialPlaybackParams = null;
        }
        // The playing state comes from the player manager, so the config and getPlayingState
        // expose the same value. The three null slots and the trailing false are fixed here and
        // never vary per broadcast.
        return new BroadcastConfig(initialPlaybackParams, null, null, null, playerManager.getPlayingState(), superHeartAssetLoader, shareMenuEventReporter, starsController, enabled, false);
    }

    /**
     * Inflated with a null parent, so layout params from the XML root are not applied until the
     * sheet is added to a parent. The root element must be a BroadcastActionSheet.
     */
    static BroadcastActionSheet inflateActionSheet(final LayoutInflater inflater) {
        return (BroadcastActionSheet) inflater.inflate(ActionSheetLayouts.broadcast_action_sheet, null);
    }

    static int getDefaultLayoutId() {
        return BroadcastLayouts.default_layout;
    }

    /**
     * The title view must be a PsTextView for the cast to succeed.
     */
    static PsTextView findTextView(final RootDragLayout layout) {
        return (PsTextView) layout.findViewById(BroadcastViewIds.broadcast_title);
    }

    static BroadcastPresenter createBroadcastController(final Activity activity, final ModerationMenuDelegate moderationMenuDelegate, final BroadcastOverlay broadcastOverlay, final RootDragController scope, final UserActionSink peekPlayerViewModule, final PeekSoundPlayer peekSoundPlayer, final FullscreenChromeDelegate chromeDelegate, final ModerationListener button, final StreamTimestamps timeSource, final ActionDialogFactory dialogFactory, final BroadcastConfig broadcastConfig, final PreferenceEditor preferenceEditor, final AutoPlayMediaItem mediaItem, final HydraChatController dataSource, final ChromeController participantListPresenter, final ApiManager apiManager, final KeyValueStore2 chatRoomStateController, final MediaPlayerManager mediaPlayerManager, final boolean playerControlsInitiallyHidden) {
        // The activity is held weakly so the presenter does not keep it reachable after it is
        // destroyed. The presenter must handle a cleared reference.
        final WeakReference<Activity> activityReference = new WeakReference<>(activity);
        final BroadcastSummary emptyKey = EMPTY_KEY;
        // With nullFeedbackSink bound, this reference holds null from the start; otherwise the
        // listener can be collected once nothing else references it.
        final WeakReference<ModerationListener> buttonReference = new WeakReference<>(button);
        // Raw ObservableValue type. This is the player manager's playing state that
        // createBroadcastConfig placed in the config.
        final ObservableValue playingState = broadcastConfig.playingState;
        // The call state is passed through Preconditions2.checkNotNull before it reaches the
        // presenter.
        final ObservableValue callState = Preconditions2.checkNotNull(broadcastConfig.callState);
        final ViewDefaults viewDefaults = ViewDefaults.INSTANCE;
        // The lambda defers the lookup: the playback type is recomputed from the media item each
        // time the presenter asks, not fixed at construction.
        final BroadcastPresenterImpl.PlaybackTypeProvider playbackTypeProvider = () -> getBroadcastType(mediaItem);
        final ClockProvider clockProvider = ClockProvider.Companion.getDefault();
        // The positional arguments must match the presenter's constructor exactly. The null, the
        // false and viewDefaults are fixed here, while playerControlsInitiallyHidden comes from
        // the caller.
        final BroadcastPresenterImpl presenter = new BroadcastPresenterImpl(activityReference, apiManager, mediaItem, chatRoomStateController, moderationMenuDelegate, broadcastOverlay, scope, peekPlayerViewModule, peekSoundPlayer, dialogFactory, chromeDelegate, emptyKey, buttonReference, preferenceEditor, timeSource,
                playingState, null, callState, viewDefaults, playbackTypeProvider, clockProvider, dataSource, participantListPresenter, mediaPlayerManager, false, playerControlsInitiallyHidden);
        // The config may carry a holder that needs to know the presenter.
        final BroadcastHolder holder = broadcastConfig.holder;
        // A config without a holder is fine; the presenter is simply not handed to anyone.
        if (holder != null) {
            holder.setPresenter(presenter);
        }
        return presenter;
    }

    static int getDefaultStyleId() {
        return BroadcastStyles.broadcast_style;
    }

    /**
     * Fixed values. createChatController forwards this config unchanged to ChatController.
     */
    static ChatConfig createChatConfig() {
        return new ChatConfig(25, 500, 4);
    }

    static BroadcastActionSheetLayout createActionSheetLayout(final Context context) {
        return new BroadcastActionSheetLayout(context);
    }

    static GuestRequestBinder createPlayerOptions(final ImageUrlLoader imageUrlLoader) {
        return new GuestRequestBinder(imageUrlLoader);
    }

    /**
     * Creates a new factory instance per call and passes the four collaborators straight through
     * in the same order.
     */
    static ShareMenuController createHydraClient(final ImageUrlLoader imageUrlLoader, final Context context, final ReplayThumbnailPlaylistLoader replayThumbnailPlaylistLoader, final ScrollStateTracker scrollStateTracker) {
        return new ShareMenuControllerFactory().create(imageUrlLoader, context, replayThumbnailPlaylistLoader, scrollStateTracker);
    }

    static ParticipantListPresenter createStreamController(final Context context, final AutoPlayMediaItem mediaItem, final ParticipantManager participantManager, final SizedEntryGroup sizedEntryGroup, final KeyValueStore2 keyValueStore2, final AnimatedGuestInfoSource animatedGuestInfoSource, final BackgroundProvider backgroundProvider, final ItemSource itemSource) {
        ParticipantListPresenter participantListPresenter;
        // A broadcast whose replay URL equals the participant manager's room id gets the
        // broadcaster list. For example, replay URL "r1" with room id "r1" takes the broadcaster
        // branch and "r2" takes the viewer branch. createBroadcastCore makes the same test, and a
        // null replay URL would throw here.
        if (AutoPlayMediaItem.resolveTweet(mediaItem).getReplayUrl().equals(participantManager.getRoomId())) {
            // Only the broadcaster variant receives the background provider and item source.
            participantListPresenter = new BroadcasterParticipantListPresenter(context, participantManager, sizedEntryGroup, keyValueStore2, animatedGuestInfoSource, backgroundProvider, itemSource);
        } else {
            // The viewer variant gets a constant false flag instead of the background arguments.
            participantListPresenter = new ViewerParticipantListPresenter(context, participantManager, sizedEntryGroup, keyValueStore2, animatedGuestInfoSource, false);
        }
        // The broadcast id is set after construction in both branches, so either presenter is tied
        // to the item before it is returned.
        participantListPresenter.setBroadcastId(mediaItem.getBroadcastId());
        return participantListPresenter;
    }

    /**
     * The guest container is attached after construction. Pass the layout that
     * inflateConstraintLayout produced so the controller draws guests into the inflated container.
     */
    static HydraGuestController2 createLayoutBinder(final ImageUrlLoader imageUrlLoader, final ConstraintLayout layout, final BlueSubscriptionChecker blueSubscriptionChecker) {
        final HydraGuestController2 controller = new HydraGuestController2(blueSubscriptionChecker, imageUrlLoader);
        controller.setHydraGuestContainer(layout);
        return controller;
    }

    static SharePresenter createSessionManager(final ScrollStateTracker scrollStateTracker, final ShareMenuController hydraClient, final PlaybackRateLimiter playbackRatelimiter) {
        return new SharePresenter(scrollStateTracker, hydraClient, playbackRatelimiter);
    }

    /**
     * Supplies no Logger3, so anything that receives it gets null.
     */
    static Logger3 noOpLogger() {
        return null;
    }

    /**
     * Picks the chat controller from two flags. verified with the gate on yields the call
     * presenter; verified with the gate off yields a listener that resets guests when a call ends;
     * unverified yields the companion default. selectViewerCallPresenter, selectGuestCallPresenter
     * and selectGuestQueuePresenter branch on the same two flags.
     */
    static HydraChatController selectViewerBinding(final AutoPlayMediaItem mediaItem, final Provider<HydraCallPresenter2> callProvider, final Provider<HydraGuestController2> guestController, final HydraGuestGate hydraGuestGate) {
        Broadcast broadcast = AutoPlayMediaItem.resolveTweet(mediaItem);
        if (broadcast.isVerified() && hydraGuestGate.isHydraGuestEnabled()) {
            // Provider.get runs only in this branch, so no call presenter is obtained when another
            // branch is taken.
            return callProvider.get();
        }
        if (broadcast.isVerified()) {
            return new NoOpChatListener() {
                @Override
                public void onCallEnded() {
                    super.onCallEnded();
                    // The guest controller is fetched from its provider only when a call ends,
                    // after the base handling in super, so it is not created up front for viewers
                    // who never join a call.
                    guestController.get().resetGuests();
                }
            };
        }
        return HydraChatController.Companion.getDefault();
    }

    /**
     * Delegates to CachedUserRepository.createWithQueue. The completable action is handed to the
     * repository together with the schema and user id.
     */
    static UserDataStore createDatabaseHelper(final Context context, final UserIdentifier userIdentifier, final TwitterSchema twitterSchema, final CompletableAction completableAction) {
        return CachedUserRepository.createWithQueue(context, userIdentifier, twitterSchema, completableAction);
    }

    static ActionRowPresenter createViewHolder(final ViewState2 viewState2, final Resources resources) {
        // The state is set after construction; createViewWrapper builds the ViewState2 for the
        // playback controls that this presenter updates.
        final ActionRowPresenter presenter = new ActionRowPresenter(resources);
        presenter.setState(viewState2);
        return presenter;
    }

    static ChatMessageDelegate getDefaultChatMessageDelegate() {
        return ChatMessageDelegate.EMPTY;
    }

    /**
     * The repository takes the loader before the layout, which is the reverse of this method's
     * parameter order. The current user id is read once here and passed on, so later changes in
     * the participant manager do not reach this callback.
     */
    static FileCallback createMetricsLogger(final LayoutConfig.Params layoutConfig, final ViewLogger logger, final RootDragLayout layout, final ImageUrlLoader loader, final ParticipantManager participantManager) {
        return new DefaultFileCallback(layoutConfig, logger, loader, layout, participantManager.getCurrentUserId());
    }

    static ViewState2 createViewWrapper(final RootDragLayout layout) {
        // Both lookups use the same layout. If neither playback_controls nor the stub is present,
        // stub is null and the inflate call below throws.
        final ViewStub stub = (ViewStub) layout.findViewById(BroadcastViewIds.playback_controls_stub);
        final View view = layout.findViewById(BroadcastViewIds.playback_controls);
        // Inflate the controls only if they are not in the layout yet.
        return new PlaybackControlsView(view == null ? stub.inflate() : view);
    }

    static boolean isLiveDisabled() {
        return false;
    }

    static ScribeAssociation2 createScribeAssociation() {
        return new ScribeAssociation2();
    }

    static Logger6 createPreferencesStore(final Context context, final SharedPreferences prefs, final ParticipantManager participantManager, final PreferenceDialogFactory dialogFactory) {
        return PreferencesStoreFactory.create(context, prefs, participantManager, dialogFactory);
    }

    /**
     * Returns hydraGuestGate.isHydraGuestEnabled() as read at the moment of the call, not a live
     * value.
     */
    static boolean isMuted(final HydraGuestGate hydraGuestGate) {
        return hydraGuestGate.isHydraGuestEnabled();
    }

    static SurfaceLifecycleListener createChatSubscription(final ChatView chatView, final UserActionSink sink) {
        // One composite per listener, shared by attach and detach, so detach disposes exactly the
        // subscriptions that attach added.
        final CompositeDisposable disposables = new CompositeDisposable();
        return new SurfaceLifecycleListener() {
            @Override
            public void onAttached(final SurfaceController controller) {
                // Each attach adds a new subscription. Attaching twice without a detach in between
                // forwards every message twice.
                disposables.add(chatView.getMessageStream().subscribe(message -> forwardMessage(sink, message)));
            }

            @Override
            public void onDetached(final SurfaceController controller) {
                // clear() disposes the current subscriptions but leaves the composite usable, so a
                // later onAttached can subscribe again. dispose() would not allow that.
                disposables.clear();
            }

            // Forwards only the message's session id, paired with null. The throws clause lets the
            // method be used as an RxJava Consumer, whose accept may throw.
            private static void forwardMessage(final UserActionSink sink, final Message message) throws Exception {
                sink.send(new StringPair2(message.getSessionId(), null));
            }
        };
    }

    static PlaybackView createPanelController(final BroadcastStatusView peekDragPresenter) {
        // The three boolean flags are fixed. The controller is attached to the status view before
        // it is returned as a PlaybackView.
        final DragPanelController controller = new DragPanelController(true, true, false);
        controller.attach(peekDragPresenter);
        return controller;
    }

    static ShareHelper createShareHelper(final Context context, final ParticipantManager participantManager) {
        return new ShareHelper(context, participantManager);
    }

    static UserScopedCache createUserProfileCache(final Context context, final UserIdentifier userIdentifier) {
        // Delegates to UserScopedCache.create for the given user. createActionBinder takes the
        // resulting cache.
        return UserScopedCache.create(context, userIdentifier);
    }

    static LayoutConfig.Params createLayoutParams(final RootDragLayout layout, final Resources resources) {
        // The chat_prompt_offset dimension is converted to whole pixels by getDimensionPixelSize
        // before it is stored with the layout.
        return new LayoutConfig.Params(layout, resources.getDimensionPixelSize(DimenIdentifier.chat_prompt_offset));
    }

    static LoggerButtonTouch createTouchHelper(final RootDragLayout layout) {
        return new LayoutTouchHelper(layout);
    }

    static BroadcastStatusView createStatusController(final RootDragLayout layout, final ProfileActionBinder actionBinder, final ChatRoomOverlayController overlayView, final AutoPlayMediaItem mediaItem, final ChatController chatViewController, final ChromeController streamController, final ImageUrlLoader imageUrlLoader) {
        // The status view is looked up in the drag layout by status_view and paired with the image
        // loader.
        final BroadcastStatusView statusController = new PeriscopeStatusView(layout.findViewById(StatusViewIds.status_view), imageUrlLoader);
        statusController.setListener(new BroadcastStatusView.Listener() {
            @Override
            public void onUserClicked() {
                // The broadcast is resolved at click time, so the replay URL sent is the one for
                // the item current at that moment.
                Broadcast broadcast = AutoPlayMediaItem.resolveTweet(mediaItem);
                actionBinder.send(new StringPair2(broadcast.getReplayUrl(), null));
            }

            @Override
            public void onEnded() {
                // When the broadcast ends, chat switches to replay mode and the overlay is marked
                // not live; both updates happen in that order in the same callback.
                chatViewController.setReplay(true);
                overlayView.setLive(false);
            }

            @Override
            public void onChromeRequested() {
                // Asks the stream controller to show the chrome.
                streamController.setChromeVisible(true);
            }
        });
        return statusController;
    }

    static BroadcastSummary getEmptyKey() {
        return EMPTY_KEY;
    }

    static LayoutInflater getLayoutInflater(final Activity activity) {
        return LayoutInflater.from(activity);
    }

    static RootDragController createActionSheetBinder(final RootDragLayout layout, final PresenterFactory presenterFactory, final PeekSoundPlayer peekSoundPlayer, final ChatController chatViewController, final AutoPlayMediaItem mediaItem, final UserSettings userSettings, final SizedEntryGroup localeLoader, final EventReporter<ScribeEvent> scribeController, final ReporterRegistry hydraAvatarPresenter, final PeekListener peekListener, final ChatMessageListener2 peekDragPresenter, final ParticipantManager participantManager, final KeyValueStore2 avatarBinder, final ImageUrlLoader profileImageView, final ImageUrlLoader backgroundImageView) {
        // The last argument is the authenticator's isEnabled result for the user settings. It is
        // read once, so later changes to the setting do not reach this controller.
        final RootDragController controller = new RootDragController(layout, (ActionSheet) layout.findViewById(RoomViewIds.action_sheet), presenterFactory, peekSoundPlayer, participantManager, avatarBinder, profileImageView, scribeController, hydraAvatarPresenter, peekListener, peekDragPresenter,
                PeriscopeAuthenticator.isEnabled(userSettings));
        // The chat controller is set before the click listener is installed, and the listener
        // below calls it through updateMessageBinding.
        controller.setChatController(chatViewController);
        // The reporter registry is passed both to the constructor and again here to bind.
        controller.bind(participantManager, backgroundImageView, localeLoader, hydraAvatarPresenter);
        // When a message is clicked, the handler builds actions for the current broadcast id and
        // the clicked message and shows them on this same controller.
        controller.setOnMessageClickListener((binding, chatMessage) -> updateMessageBinding(chatViewController, controller, mediaItem, binding, chatMessage));
        return controller;
    }

    static Analytics2 createCallInParams(final Context context, final Executor executor, final AuthedApiService authedApiService, final ScreenController screenController) {
        // The screen controller goes through Preconditions2.checkNotNull. The null and true
        // arguments are fixed.
        return CallInParamsFactory.getDefault(context, executor, authedApiService, Preconditions2.checkNotNull(screenController), null, true);
    }

    static LeaderboardRepository createPaymanGateway(final PaymanService paymanService, final AuthedApiService authedApiService, final SessionManager sessionManager, final ParticipantManager participantManager) {
        return new StarsLeaderboardRepository(paymanService, authedApiService, sessionManager, participantManager);
    }

    static MutedMessageFilter createStreamPresenter(final ReporterRegistry reporterRegistry, final MutedUserStore streamClient, final ParticipantManager participantManager) {
        return new MutedMessageFilter(reporterRegistry, streamClient, participantManager);
    }

    static HydraGuestServiceApi2 createGuestRepository(final ParticipantManager participantManager, final GuestServiceInteractor guestServiceInteractor, final LastSessionTracker lastSessionTracker) {
        // The last two collaborators of the guest service manager are always null in this binding.
        return new CallerGuestServiceManager(participantManager, guestServiceInteractor, lastSessionTracker, null, null);
    }

    static StarsController createStarsController(final ParticipantManager participantManager, final SizedEntryGroup sized, final LeaderboardRepository leaderboardRepository) {
        // The trailing true is a constant flag. The leaderboard repository comes first, ahead of
        // the participant manager and sized group.
        return new StarsControllerImpl(leaderboardRepository, participantManager, sized, true);
    }

    static ChatViewFactory createChatRoomBinder(final ChatRoomView chatRoomView, final ChatViewOptions chatViewOptions, final ImageUrlLoader imageUrlLoader, final SizedEntryGroup sized) {
        return ChatViewFactories.create(chatRoomView, chatViewOptions, imageUrlLoader, sized);
    }

    static KeywordMatcher createFlowHelper(final FlowLifecycle flowLifecycle) {
        // Wraps the flow lifecycle in the default matcher; createChatController receives it as its
        // chat lifecycle.
        return new DefaultKeywordMatcher(flowLifecycle);
    }

    static SurfaceLifecycleListener createCallbackRemover(final Handler handler, final PlayerManager streamPlayer) {
        return new SurfaceLifecycleListener.Adapter() {
            @Override
            public void onDetached(final SurfaceController controller) {
                // A null token removes every pending callback and message on this Handler,
                // including those posted by any other component that was given the same Handler.
                handler.removeCallbacksAndMessages(null);
                // Pending posts are dropped before the player is released, so none of them runs
                // after the release.
                streamPlayer.release();
            }
        };
    }

    static Sentinel4 getDefaultSentinel() {
        return Sentinel4.Companion.getDefault();
    }

    static io.reactivex.Observable<MotionEvent> getTouchObservable(final ChatRoomView chatRoomView) {
        // Follows the chat room view to its message container and its recycler view, and exposes
        // that view's touch events as an Observable.
        return chatRoomView.getChatMessageContainerView().getChatMessageRecyclerView().touchEvents();
    }

    static ViewerCallPresenter selectViewerCallPresenter(final AutoPlayMediaItem mediaItem, final Provider<ViewerCallPresenterImpl> provider, final HydraGuestGate hydraGuestGate) {
        // The opposite gate check from selectGuestCallPresenter: a verified broadcast with the
        // gate off gets the real viewer presenter. Every other case gets EMPTY.
        if (AutoPlayMediaItem.resolveTweet(mediaItem).isVerified() && !hydraGuestGate.isHydraGuestEnabled()) {
            return provider.get();
        }
        return ViewerCallPresenter.EMPTY;
    }

    static WebRtcLoader getDefaultWebRtcLoader() {
        return DefaultWebRtcLoader.INSTANCE;
    }

    static SessionSink createSessionSink(final ImageUrlLoader imageUrlLoader) {
        return new SessionSink(imageUrlLoader);
    }

    static GuestCallPresenter selectGuestCallPresenter(final AutoPlayMediaItem mediaItem, final Provider<GuestCallPresenterImpl> provider, final HydraGuestGate hydraGuestGate) {
        // A verified broadcast with the gate on gets the real guest call presenter; anything else
        // gets EMPTY, and the provider is not asked.
        if (AutoPlayMediaItem.resolveTweet(mediaItem).isVerified() && hydraGuestGate.isHydraGuestEnabled()) {
            return provider.get();
        }
        return GuestCallPresenter.EMPTY;
    }

    static WindowManager getWindowManager(final Activity activity) {
        return activity.getWindowManager();
    }

    static ChatMessageBinder createPlaybackController(final Resources resources, final ParticipantManager participantManager, final BlockedIdProvider blockedIdProvider, final SizedEntryGroup sized, final AutoPlayMediaItem mediaItem, final ReporterRegistry reporterRegistry, final MutedMessageFilter mutedMessageFilter, final ChatMessageMuteListener chatMessageMuteListener, final ImageUrlLoader imageUrlLoader) {
        // The current user id and username are read once here. The true and false flags are fixed,
        // and the broadcast id ties the binder to the item.
        return new ChatMessageBinder(resources, participantManager.getCurrentUserId(), participantManager.getUsername(), true, false, blockedIdProvider, imageUrlLoader, participantManager, sized, mediaItem.getBroadcastId(), reporterRegistry, chatMessageMuteListener, mutedMessageFilter);
    }

    static GuestQueuePresenter selectGuestQueuePresenter(final AutoPlayMediaItem mediaItem, final Provider<GuestQueuePresenterImpl> provider, final HydraGuestGate hydraGuestGate) {
        // Same two-flag test as selectGuestCallPresenter: the queue presenter exists only for
        // verified broadcasts with the gate on.
        if (AutoPlayMediaItem.resolveTweet(mediaItem).isVerified() && hydraGuestGate.isHydraGuestEnabled()) {
            return provider.get();
        }
        return GuestQueuePresenter.EMPTY;
    }

    static ChatMessageMuteListener createMessageHandler(final ChatController controller, final ChatView2 delegate) {
        // The callback reports the message through the controller as GroupModeration, the same
        // call that createModerationListener makes for deleted messages.
        return new ChatMessageMuteListener(chatMessage -> handleGroupModeration(controller, chatMessage), delegate);
    }

    static ActivityComponent getActivityComponent(final Activity activity) {
        return (ActivityComponent) CastUtils.cast(activity);
    }

    static ChatView2 createChatMessageDelegate(final BlockedIdProvider blockedIdProvider, final Handler handler, final ChatMessageHandler chatMessageHandler) {
        // The queue posts through the given Handler. The handler is registered with the chat
        // message handler while the delegate is built, so each call adds another chat view there.
        final ChatView2 delegate = new ChatMessageQueue(handler);
        delegate.setBlockedIdProvider(blockedIdProvider);
        chatMessageHandler.addChatView(delegate);
        return delegate;
    }

    static MainSurfaceViewModel createStubHelper(final HydraVideoTarget hydraVideoTarget, final ImageUrlLoader av_cover_loader, final ImageUrlLoader cover_loader, final ViewStub viewStub) {
        // The constructor takes the view stub second, ahead of both loaders, which differs from
        // this method's parameter order.
        return new MainSurfaceViewModel(hydraVideoTarget, viewStub, av_cover_loader, cover_loader);
    }

    static ChatRoomStateController createRoomListener(final ChatRoomView chatRoomView, final MultiWindowChecker listener) {
        return new ChatRoomStateController(chatRoomView, listener);
    }

    static HydraVideoTarget createVideoTarget() {
        // Both nulls and the true flag are fixed for every video target.
        return new HydraVideoTarget(null, null, true);
    }

    static ChatController createChatController(final Context context, final Resources resources, final Handler handler, final ChatRoomView chatRoomView, final KeywordMatcher chatLifecycle, final ParticipantIndicatorView participantIndicatorView, final StreamTimestamps streamTimestamps, final ChatConfig config, final KeyValueStore4 chatPreferences, final Logger6 dialogFactory, final ChatApiSource apiSource, final SurfaceSession surfaceSession, final ChatView2 chatMessageDelegate, final MessageDialogPresenter chatLoader, final FullscreenChromeDelegate chromeFeatureFlips, final ChatViewFactory chatViewFactory, final AutoPlayMediaItem mediaItem, final ParticipantManager participantManager, final ScribeLogger<ScribeEvent> scribeController, final PlayerManager playbackState, final StarsController messageBuffer, final ChatMessageHandler chatSettings, final MuteButtonController muteButtonController, final UyFactoryHolder mediaStorage, final BroadcastSummary messageDispatcher, final ApiManager apiManager, final CameraReflector cameraReflector, final ImageUrlLoader avatarImageView, final ChatMessageDelegate defaultChatMessageDelegate) {
        // Needs the player manager's super heart loader, so buildStreamSession must have produced
        // it first. The ChatScribeReporter wraps a ScribeReporter and carries the broadcast id and
        // summary.
        final ChatController controller = new ChatController(context, resources, handler, apiManager,
                chatLifecycle, participantIndicatorView, streamTimestamps, config,
                new ChatScribeReporter(new ScribeReporter<>(scribeController, mediaStorage), participantManager, mediaItem.getBroadcastId(), messageDispatcher), participantManager,
                cameraReflector, chatPreferences, dialogFactory, apiSource, surfaceSession,
                playbackState.getSuperHeartAssetLoader(), messageBuffer, avatarImageView, chatMessageDelegate,
                chatLoader, chromeFeatureFlips, chatViewFactory, chatMessageDelegate,
                muteButtonController, defaultChatMessageDelegate, true, false);
        // The view routes sent comments and punishment status back to this controller, so building
        // a second controller for the same view would take those roles over.
        chatRoomView.setSendCommentDelegate(controller);
        chatRoomView.setPunishmentStatusDelegate(controller);
        // The chat message handler is pointed at this controller; createChatMessageDelegate added
        // the delegate to that same handler.
        chatSettings.setController(controller);
        return controller;
    }

    static MenuViewPager findMenuPager(final RootDragLayout layout) {
        return (MenuViewPager) layout.findViewById(RoomViewIds.menu_pager);
    }

    static ChatRoomView findChatRoomView(final RootDragLayout layout, final ChatView2 chatMessageDelegate, final BottomTrayButtonPresenter presenterState, final ImageUrlLoader imageUrlLoader, final UserSettings userSettings, final ThemeRegistry customHeartCache, final ModerationPromptEvents eventEmitter) {
        final ChatRoomView chatRoomView = (ChatRoomView) layout.findViewById(RoomViewIds.chat_room);
        // The chat room is enabled only when the authenticator check passes for the user settings;
        // otherwise the view keeps its default state.
        if (PeriscopeAuthenticator.isEnabled(userSettings)) {
            chatRoomView.enableChatRoom();
        }
        // The delegate, moderator listener, tray presenter, image loader and heart cache are all
        // set before the view is returned, so consumers receive it fully configured.
        chatRoomView.setChatMessageDelegate(chatMessageDelegate);
        chatRoomView.setModeratorSelectionListener(eventEmitter);
        chatRoomView.setBottomTrayActionButtonPresenter(presenterState);
        chatRoomView.setImageLoader(imageUrlLoader);
        chatRoomView.setCustomHeartCache(customHeartCache);
        return chatRoomView;
    }

    static KeyValueStore4 createStringSet() {
        // Returns a new OneShotStringSet as the KeyValueStore4 type, which matches the chat
        // preferences parameter of createChatController.
        return new OneShotStringSet();
    }

    static MessageDialogPresenter createPermissionStore(final Activity activity, final SizedEntryGroup sized, final ParticipantManager avatarBinder, final ImageUrlLoader av_cover_loader) {
        // The presenter takes the participant manager before the sized group, the reverse of the
        // parameter order here.
        return new DefaultMessageDialogPresenter(activity, avatarBinder, sized, av_cover_loader);
    }

    static OverlayPresenter getNullOverlayPresenter() {
        // Supplies no overlay presenter, so anything that receives it gets null.
        return null;
    }

    static FullscreenChromeListener.ChromeVisibilityListener getFullscreenDefault() {
        return FullscreenChromeListener.ChromeVisibilityListener.EMPTY_LISTENER;
    }

    static ChatMessageListener2 createModerationListener(final ChatController chatViewController) {
        return new ChatMessageListener2() {
            @Override
            public void onMessageReceived(final Message message) {
                // Incoming messages go straight into the chat controller.
                chatViewController.addMessage(message);
            }

            @Override
            public void onMessageDeleted(final Message message) {
                // A deleted message is passed to reportMessage with GroupModeration, the same call
                // that handleGroupModeration makes.
                chatViewController.reportMessage(message, MessageType.ReportType.GroupModeration);
            }
        };
    }

    static EventStream<Configuration> getConfigurationFlow(final ItemSourceProvider2 host) {
        return host.getConfigurationSource();
    }

    static MultiWindowChecker createFullscreenChecker(final Activity activity) {
        // The check runs each time the lambda is called, so it follows multi-window changes made
        // while the screen is alive.
        return () -> isInMultiWindow(activity);
    }

    static SizedEntryGroup createSessionToken(final ParticipantManager participantManager) {
        // The room id is read once, when the group is created.
        return new SizedEntryGroup(participantManager.getRoomId());
    }

    static ReporterRegistry createReporterRegistry() {
        return new DefaultReporterRegistry();
    }

    static PlaybackSpeedController createPlaybackHelper(final Context context, final ApiManager apiManager, final EventHub eventBus, final ParticipantManager participantManager, final PlaybackGesturePresenter playbackGesturePresenter) {
        // The static speed flag is read once here. createVideoBinder and createBroadcastCore read
        // it separately, so they agree only if it does not change between calls.
        final boolean playbackSpeedEnabled = PlaybackSpeedController.isPlaybackSpeedEnabled();
        final PlaybackSpeedController helper = new PlaybackSpeedController(context, apiManager, eventBus, participantManager, playbackSpeedEnabled);
        // The gesture presenter, for example from createVideoBinder, is attached after
        // construction.
        helper.setGesturePresenter(playbackGesturePresenter);
        return helper;
    }

    static ModerationMenuDelegate createEmptyTouchHandler(final MediaGalleryAdapter model, final ScrollStateTracker scrollStateTracker, final BroadcastActionSheet actionSheet) {
        final ModerationMenuDelegate handler = new ModerationMenuDelegate(model, actionSheet, scrollStateTracker);
        // The handler is registered with the action sheet as soon as it is built, so taps on the
        // sheet's empty space reach onEmptySpaceTouch.
        actionSheet.setEmptySpaceTouchListener(handler::onEmptySpaceTouch);
        return handler;
    }

    static Launcher createAudioController(final Activity activity, final ActivityArgsIntentFactory periscopeGagArgsIntentFactory, final ContentViewArgsIntentFactory cardGagArgsIntentFactory, final EventStream<ActivityResult> activityResultFlow) {
        // The launcher takes both intent factories before the activity, then the result stream,
        // which differs from the parameter order here.
        return new ContentLauncher(periscopeGagArgsIntentFactory, cardGagArgsIntentFactory, activity, activityResultFlow);
    }

    static PlaybackGesturePresenter createVideoBinder(final RootDragLayout rootDragLayout) {
        // Binds playback gestures to the drag layout with the current value of the static speed
        // flag.
        return PlaybackGestureBinder.create(rootDragLayout, PlaybackSpeedController.isPlaybackSpeedEnabled());
    }

    static ScrollStateTracker createMenuController(final RootDragLayout layout, final ChatRoomOverlayController controller) {
        // The menu pager is looked up again by menu_pager and bound with its layout; the tracker
        // then reports scroll state changes to the overlay controller set next.
        final ScrollStateTracker scrollStateTracker = new ScrollStateTracker(new MenuViewBinder(layout, (MenuViewPager) layout.findViewById(RoomViewIds.menu_pager)));
        scrollStateTracker.setCallback(controller);
        return scrollStateTracker;
    }

    static boolean isDebugDisabled() {
        return false;
    }

    static ThemeRegistry createHeartCache() {
        return new ThemeRegistry();
    }

    static SurfaceSession createSession(final Context context, final ResourceProvider resourceProvider, final UserIdentifier userIdentifier, final AutoPlayMediaItem mediaItem, final ScribeLogger<ScribeEvent> scribeController, final UyFactoryHolder mediaStorage, final UserDataStore databaseHelper) {
        Broadcast broadcast = AutoPlayMediaItem.resolveTweet(mediaItem);
        Tweet2 status = null;
        // Only a KfSource item carries a source tweet; for every other item the status stays null.
        if (mediaItem instanceof KfSource) {
            KfSource mediaItem2 = (KfSource) mediaItem;
            status = mediaItem2.getSource();
        }
        // The final argument is the broadcast subtitle passed through parseLongOrDefault, with 0L
        // as the fallback.
        return new SurfaceSession(context, resourceProvider, userIdentifier, status, scribeController, mediaStorage, databaseHelper, StringUtilsKt.parseLongOrDefault(broadcast.getSubtitle(), 0L));
    }

    private static boolean isNotLiveReplay(final AutoPlayMediaItem mediaItem) {
        // True for every playback type except LiveReplay. ViewerCore receives this as a lazy
        // check.
        return PlayModeUtil.getPlaybackType(mediaItem) != BroadcastType.LiveReplay;
    }

    static ToastHelper createToastHelper(final Context context) {
        return new ToastHelper(context);
    }

    static ScribeLogger<ScribeEvent> createWatchSource(final UserIdentifier userIdentifier) {
        // The logger is created for the given user under a fixed name string.
        return ScribeLoggerFactory.create(userIdentifier, "periscope_watch");
    }

    private static boolean isSettingEnabled(final Session session) {
        // Reads the authenticator setting from the session prefs each time it is called.
        return PeriscopeAuthenticator.isEnabled(session.getPrefs());
    }

    static WrappedCallbacks wrapReceiverCallback(final BroadcastCallbacks broadcastCallbacks) {
        // The returned callback is bound to this broadcastCallbacks instance and calls its onStart
        // when invoked.
        return broadcastCallbacks::onStart;
    }

    static UyFactoryHolder createSessionStore(final AutoPlayMediaItem mediaItem, final BroadcastsFactory broadcastsFactory) {
        // The scribe item provider is keyed by the media item's broadcast id.
        return new BroadcastScribeItemProvider(mediaItem.getBroadcastId(), broadcastsFactory);
    }

    private static BroadcastType getBroadcastType(final AutoPlayMediaItem mediaItem) {
        // Backs the playback type provider lambda in createBroadcastController, so it runs each
        // time the presenter asks.
        return PlayModeUtil.getPlaybackType(mediaItem);
    }

    static EditBroadcastView createEditBroadcastView(final LayoutInflater inflater, final EditBroadcastFactory editBroadcastFactory, final ReplayThumbnailPlaylistLoader manager, final ScrollStateTracker dragController, final Activity activity, final ImageUrlLoader uploadViewController, final AuthedApiService service, final ScreenController context, final KeyValueStore2 validatorStorage) {
        // The edit layout is inflated with no parent. The arguments are passed in a different
        // order from the parameters here, with the activity last.
        return EditBroadcastViews.create(inflater.inflate(EditBroadcastLayouts.edit_broadcast, null), editBroadcastFactory, manager, uploadViewController, dragController, service, context, validatorStorage, activity);
    }

    static PermissionRequester createGalleryList(final HostActivity hostActivity, final PermissionUtil permissionUtil, final Navigator<?> navigator) {
        // All helpers share DEFAULT_LOGGER and a fixed tag string; only the permission util, host
        // and navigator differ per call.
        return new PermissionRequestHelper(DEFAULT_LOGGER, permissionUtil, hostActivity, navigator, "periscope_gallery");
    }

    private static void handleGroupModeration(final ChatController controller, final Message message) {
        controller.reportMessage(message, MessageType.ReportType.GroupModeration);
    }

    static EditBroadcastFactory createEditBroadcastFactory(final Context context, final KeyValueStore2 keyValueStore) {
        return new EditBroadcastFactory(context, keyValueStore);
    }

    static EventStream<PresenceEvent> getPresenceFlow(final ItemSourceProvider2 host) {
        return host.getPresenceSource();
    }

    private static boolean isSessionDisabled() {
        // Returns false on every call; createActiveCheck wraps it.
        return false;
    }

    static BroadcastCallbacks createEditBroadcastController(final ActionRowPresenter actionRowPresenter, final WeakReference<Activity> activityWeakReference, final EditBroadcastView editBroadcastView, final EditBroadcastFactory editBroadcastFactory, final AutoPlayMediaItem mediaItem) {
        BroadcastCallbacks editBroadcastController = new EditBroadcastController(activityWeakReference, actionRowPresenter, editBroadcastFactory, editBroadcastView);
        // The broadcast id is set after construction.
        editBroadcastController.setBroadcastId(mediaItem.getBroadcastId());
        return editBroadcastController;
    }

    static ChatRoomOverlayController createOverlayController(final ChatRoomView chatRoomView, final Activity activity) {
        // The second argument is a new, unattached View created from the activity, not a view from
        // the layout.
        return new ChatRoomOverlayController(chatRoomView, new View(activity));
    }

    private static boolean isFeatureDisabled(final String s) {
        // The argument is ignored and the result is false for every string, so the filter from
        // createHydraActionHandler rejects nothing.
        return false;
    }

    static PreferenceEditor createPreferenceEditor(final Activity activity, final TugLoader tugLoader, final ScribeLogger<ScribeEvent> scribeController, final KeyValueStore2 queueService, final UserDataStore databaseHelper, final UserIdentifier userIdentifier, final AutoPlayMediaItem mediaItem, final Navigator<?> navigator) {
        Tweet2 status = null;
        // Same KfSource test as createSession: only such items contribute a status, otherwise null
        // is passed.
        if (mediaItem instanceof KfSource) {
            KfSource mediaItem2 = (KfSource) mediaItem;
            status = mediaItem2.getSource();
        }
        // UyFactoryHolder.factory is a static field read at the moment of the call; the last
        // argument is fixed at null.
        return new DefaultPreferenceEditor(activity, tugLoader, scribeController, UyFactoryHolder.factory, queueService, databaseHelper, userIdentifier, navigator, status, null);
    }

    static BroadcastInfoView findInfoView(final RootDragLayout layout) {
        return (BroadcastInfoView) layout.findViewById(BroadcastViewIds.info_view);
    }

    private static boolean isInMultiWindow(final Activity activity) {
        // The SDK check runs first and short-circuits, so isInMultiWindowMode, added in API 24, is
        // never called on older devices.
        return Build.VERSION.SDK_INT >= 24 && activity.isInMultiWindowMode();
    }

    static StoredConfig resolveStoredConfig(final StringSetStore store) {
        // The store goes through Preconditions2.checkNotNull before it is cast to StoredConfig.
        return (StoredConfig) CastUtils.cast(Preconditions2.checkNotNull(store));
    }

    static PeriodicRefresher createPlaytimeRefresher(final ChatRoomView chatRoomView, final ParticipantIndicatorPresenter participantIndicatorPresenter, final DelegatingStats metricsProvider, final Handler handler) {
        // Each refresher gets its own new ElapsedClock and posts through the given Handler, which
        // createCallbackRemover clears on detach when given the same Handler.
        return new PlaytimeRefresher(chatRoomView.getPlaytimeViewModule(), participantIndicatorPresenter, metricsProvider, new ElapsedClock(), handler);
    }

    private static boolean hasSourceId(final SurfaceController controller) {
        // Reads the controller's current source each time it is called and checks that its source
        // id is non-empty.
        return StringUtilsKt.isNotEmpty(ContentSourceUtils.getSourceId(controller.getSource()));
    }

    static VideoSurfaceManagerImpl.FocusDelegate createActiveCheck() {
        // The focus delegate returns false on every call because isSessionDisabled does.
        return () -> isSessionDisabled();
    }

    static DelegatingStats createMetricsClock() {
        // Returns a new DelegatingStats on each call; createPlaytimeRefresher takes it as the
        // metrics provider.
        return new DelegatingStats();
    }

    private static void updateMessageBinding(final ChatController chatViewController, final RootDragController dragController, final AutoPlayMediaItem mediaItem, final View binding, final Message chatMessage) {
        // Whether chat messages are enabled is read at click time, so the actions built reflect
        // the current chat state.
        final boolean chatEnabled = chatViewController.isMessageTypeEnabled(MessageType.Chat);
        // The actions are created for the current broadcast id and the clicked message, then shown
        // with a null first argument.
        dragController.show(null, dragController.createActions(mediaItem.getBroadcastId(), chatMessage, chatEnabled));
    }

    static CommentRowBinder createCommentView(final LayoutInflater inflater, final Session session, final ScribeLogger<ScribeEvent> scribeController, final UyFactoryHolder scribeLabel, final ImageUrlLoader imageUrlLoader, final ProfileActionBinder pkMessageController) {
        // All six collaborators are passed straight through to CommentRowBinder in the same order.
        return new CommentRowBinder(inflater, session, scribeController, scribeLabel, imageUrlLoader, pkMessageController);
    }

    static ProfileActionBinder createActionBinder(final Activity activity, final RootDragLayout layout, final UserScopedCache userScopedCache, final Session session, final ScribeLogger<ScribeEvent> scribeController, final UyFactoryHolder scribeLabel, final PeekSoundPlayer peekSoundPlayer, final SharedPreferences prefs, final ApiManager apiManager, final EventHub eventBus, final ParticipantManager participantManager, final ImageUrlLoader uploadViewController, final ScreenController context, final BroadcastsApi broadcastsService, final KeyValueStore2 validatorStorage, final ImageUrlLoader imageUrlLoader, final Navigator<?> navigator) {
        final ProfileActionBinder actionBinder = new ProfileActionBinder(activity, userScopedCache, session, layout, scribeController, scribeLabel, apiManager, participantManager, eventBus, uploadViewController, prefs, context, broadcastsService, validatorStorage, imageUrlLoader, navigator);
        // The sound player is attached only when the authenticator check passes for the session
        // prefs; otherwise the binder has none.
        if (PeriscopeAuthenticator.isEnabled(session.getPrefs())) {
            actionBinder.setSoundPlayer(peekSoundPlayer);
        }
        return actionBinder;
    }

    static PlayerManager buildStreamSession(final Activity activity, final SessionStore sessionStore, final CompletableAction audioFocusController, final StarsController starsController, final UserActionSink audioSessionManager, final LoginHelper loginHelper, final RootDragLayout layout, final ScrollStateTracker dependencyBindings, final MenuViewPager menuViewPager, final AutoPlayMediaItem mediaItem, final SuperHeartDrawableProvider tokenManager, final ImageUrlLoader promotedLoader, final ImageUrlLoader backgroundLoader, final SharedPreferences prefsStore, final PaymanService vpw, final EventHub eventManager, final ScreenController model, final ParticipantManager krzCallback) {
        final Broadcast broadcast = AutoPlayMediaItem.resolveTweet(mediaItem);
        // The owner flag is set on the stars controller before the player manager that takes it is
        // built.
        starsController.setOwner(broadcast.isOwner());
        // The enabled flag uses the same BroadcastFeatures.isEnabled check as
        // createBroadcastConfig, so both agree for one screen controller and broadcast.
        final PlayerManager manager = new PlayerManager.Builder().activity(activity).sessionStore(sessionStore).completableAction(audioFocusController).promotedLoader(promotedLoader).backgroundLoader(backgroundLoader).preferences(prefsStore).self(krzCallback.getSelf()).rootDragLayout(layout).scrollStateTracker(dependencyBindings)
                .menuViewPager(menuViewPager).paymanService(vpw).starsController(starsController).userActionSink(audioSessionManager).participantManager(krzCallback).eventHub(eventManager).loginHelper(loginHelper).superHeartDrawableProvider(tokenManager).enabled(BroadcastFeatures.isEnabled(model, broadcast)).build();
        // The manager is started before it is returned, so callers receive a running player.
        // createCallbackRemover releases it when the surface detaches.
        manager.start();
        return manager;
    }

    static HydraActions.ActionFilter createHydraActionHandler() {
        // The filter delegates to isFeatureDisabled, which returns false for every string.
        return s -> isFeatureDisabled(s);
    }

    static ReplayScrubView findReplayScrubView(final RootDragLayout layout) {
        return (ReplayScrubView) layout.findViewById(BroadcastViewIds.replay_scrub);
    }

    static BroadcastPolicy buildPolicy(final Context context, final BroadcastPresenter controller, final ParticipantListPresenter participantListPresenter, final BackgroundProvider backgroundProvider, final ItemSource backgroundSource, final ParticipantManager participantManager, final ImageUrlLoader imageUrlLoader) {
        // A new policy factory per call; the background style is fixed to DEFAULT.
        return new BroadcastPolicyFactory().create(context, participantManager, imageUrlLoader, controller, participantListPresenter, backgroundProvider, backgroundSource, BackgroundStyle.DEFAULT);
    }

    static LoginHelper createApiSource(final ParticipantManager participantManager, final ScreenController context, final AuthedApiService authedApiService) {
        // Follow work is split into a FollowManager over the participant manager and a
        // FollowRepository over the API service, both combined in a CopyRequestRunner.
        return new CopyRequestRunner(new FollowManager(participantManager), new FollowRepository(context, authedApiService));
    }

    static ScrubController createReplayController(final ReplayScrubView replayScrubView, final ImageUrlLoader imageUrlLoader, final StreamTimestamps streamTimestamps) {
        // Binds the scrub view, image loader and stream timestamps into one controller.
        return new ScrubController(replayScrubView, imageUrlLoader, streamTimestamps);
    }

    static AutoPlayMediaItem extractUserSession(final SurfaceController surfaceController) {
        // The surface controller's media item is cast to AutoPlayMediaItem; other item types fail
        // the cast.
        return (AutoPlayMediaItem) CastUtils.cast(surfaceController.getMediaItem());
    }

    static GraphicsBuffer createGraphicsBuffer() {
        final GraphicsBuffer dataSource = new GraphicsBuffer();
        // init runs with two nulls immediately, so callers receive an initialized buffer.
        dataSource.init(null, null);
        return dataSource;
    }

    static ReplayThumbnailPlaylistLoader createApiTransport(final ApiManager apiManager) {
        // The thumbnail loader wraps the shared ApiManager, which it uses for its requests.
        return new ReplayThumbnailPlaylistLoader(apiManager);
    }

    static BroadcastCore createBroadcastCore(final AutoPlayMediaItem mediaItem, final ParticipantManager participantManager, final ModerationMenuDelegate banEventBus, final BroadcastPresenter controller, final RepostingController repostingController, final SuperHeartTimer superHeartTimer, final BroadcastConfig broadcastConfig, final TimeJumpPolicy timeJumpHelper, final HydraGuestGate hydraGuestGate, final HydraChatController dataSource, final WrappedCallbacks dispatcher, final ImageUrlLoader imageUrlLoader, final KeyValueStore2 validatorStorage, final boolean debugBuild) {
        Broadcast broadcast = AutoPlayMediaItem.resolveTweet(mediaItem);
        // Same test as createStreamController: replay URL equal to the room id means this device
        // is the broadcaster. For example, replay URL "r1" and room id "r1" give a
        // BroadcasterCore, and "r2" gives a ViewerCore.
        final boolean replayingStream = broadcast.getReplayUrl().equals(participantManager.getRoomId());
        final boolean playbackSpeedEnabled = PlaybackSpeedController.isPlaybackSpeedEnabled();
        if (replayingStream) {
            // The broadcaster core gets a new SessionTimer; the super heart timer, reposting
            // controller, time jump policy and config holder are not passed in this branch.
            return new BroadcasterCore(banEventBus, imageUrlLoader, controller, dispatcher, participantManager, validatorStorage, new SessionTimer(), true, true, debugBuild, playbackSpeedEnabled, false, true);
        }
        // A viewer with the gate on starts without an initial video source; with the gate off the
        // source is the broadcast's video URL together with the presenter.
        final VideoSourceParams initialPlaybackParams = hydraGuestGate.isHydraGuestEnabled() ? null : new VideoSourceParams(broadcast.getVideoUrl(), controller);
        // The live-replay check is a lazy lambda, StatsOverlay::new supplies overlays on demand,
        // and the holder comes from the config built by createBroadcastConfig.
        return new ViewerCore(banEventBus, imageUrlLoader, controller, superHeartTimer, participantManager, validatorStorage, () -> isNotLiveReplay(mediaItem), StatsOverlay::new, repostingController, broadcastConfig.holder, timeJumpHelper, initialPlaybackParams, false, playbackSpeedEnabled, true);
    }

    static TimeJumpPolicy selectTimeJumpPolicy(final HydraGuestGate hydraGuestGate, final DefaultTimeJumpPolicy timeJumpGate) {
        // Inverted relative to the call presenter selectors: with the gate off an inline policy
        // asks TimelineFilters about itself, and with the gate on the provided
        // DefaultTimeJumpPolicy is used.
        return !hydraGuestGate.isHydraGuestEnabled() ? new TimeJumpPolicy() {
            @Override
            public boolean isVisible() {
                return TimelineFilters.isVisible(this);
            }

            @Override
            public boolean isHidden() {
                return TimelineFilters.isHidden(this);
            }
        } : timeJumpGate;
    }

    static ResourceProvider wrapActivityHelper(final Activity activity) {
        // Delegates to ResourceProvider.forActivity for the given activity.
        return ResourceProvider.forActivity(activity);
    }

    static EventStream<ActivityResult> getActivityResultFlow(final ItemSourceProvider2 host) {
        return host.getActivityResultSource();
    }

    static DefaultTimeJumpPolicy createTimeJumpPolicy(final HydraChatController deltaVisibilityProvider) {
        // Builds the default policy around the chat controller with a fixed false flag;
        // selectTimeJumpPolicy uses it when the gate is on.
        return new DefaultTimeJumpPolicy(deltaVisibilityProvider, false);
    }

    static Resources getResources(final Activity activity) {
        return activity.getResources();
    }

    static WeakReference<Activity> createActivityRef(final Activity activity) {
        // Each call makes a new reference, separate from the one createBroadcastController creates
        // internally.
        return new WeakReference<>(activity);
    }

    static GuestServiceApi buildGuestService(final Context context, final Executor executor, final HttpLoggingInterceptor.Level logLevel, final BackendServiceManager backendServiceManager) {
        // The client targets ApiEndpoints.getHost(), tags its requests with the GUEST backend name
        // through BackendServiceInterceptor, adds the default network interceptor, and exposes the
        // HydraGuestServiceApi service as a GuestServiceApi.
        return new RestClient.Builder().context(context).executor(executor).endpoint(ApiEndpoints.getHost()).logLevel(logLevel).addInterceptor(new BackendServiceInterceptor(BackendServiceName.GUEST, backendServiceManager)).addNetworkInterceptor(FlipperInterceptorProvider.createDefaultInterceptor()).build().getService(HydraGuestServiceApi.class);
    }

    static ProgressListener createChatPrompt(final ChatRoomView chatRoomView) {
        // The prompt controller drives the scrollable chat prompt that belongs to this chat room
        // view's message container.
        return new ChatPromptController(chatRoomView.getChatMessageContainerView().getScrollableChatPrompt());
    }
}
