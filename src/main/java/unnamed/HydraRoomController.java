/*
 * Builds and starts a room's guest-call machinery entirely in its constructor. A session state
 * resolver, guest container coordinator, guest state coordinator, Janus chat coordinator and guest
 * session controller are created in dependency order and share one HydraServiceBundle, and a
 * GuestCallCoordinator joins the container and Janus coordinators with the audio manager. The
 * constructor then subscribes handlers bound to this controller to their event streams, broadcast
 * updates, call-in requests and filtered room user events, collecting the subscriptions in one
 * CompositeDisposable. Several helpers are lazy and are created on first access. The remaining
 * methods expose the broadcast and audio manager, refresh room state and react to the end of a
 * call-in.
 */
package unnamed;

import android.content.Context;

import com.twitter.rooms.manager.RoomStateManager;

import java.util.LinkedHashSet;

import tv.periscope.android.api.ApiManager;
import tv.periscope.model.Broadcast;
import tv.periscope.model.BroadcastDetails;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class HydraRoomController implements RoomCallController, GuestCallCoordinator.Listener, ViewerAnalyticsHelper.Host,
        GuestStateHelper.Callback, CallInRequestsHelper.Callback, BroadcastObserverHelper.Callback {

    /**
     * Not assigned in the constructor; refreshRoomState resets its state indicator only after it
     * is set.
     */
    @Nullable
    public LiveRoomView liveRoomView;

    @NonNull
    public final Context appContext;

    @NonNull
    public final HydraMetricsManager hydraMetricsManager;

    @NonNull
    public final UserCache userCache;

    @Nullable
    public final HostSession hostSession;

    @NonNull
    public final CallerGuestServiceManager callerGuestServiceManager;

    @NonNull
    public final HydraUserInfoRepository hydraUserInfoRepository;

    @NonNull
    public final CallInRequestController callInRequestController;

    @NonNull
    public final ApiManager apiManager;

    @NonNull
    public final RoomStreamPresenter roomStreamPresenter;

    @NonNull
    public final RoomStateManager roomStateManager;

    @NonNull
    public final Toaster toaster;

    @NonNull
    public final AudioFocusManager audioFocusManager;

    @NonNull
    public final RoomsScribeReporter roomsScribeReporter;

    @NonNull
    public final BroadcastInfo broadcastInfo;

    @NonNull
    public final Broadcast broadcast;

    /**
     * A non-empty value makes the constructor start viewer analytics and resume guest state; null
     * instead lets onCallInEnded start viewer-only analytics, and an empty string does neither.
     */
    @Nullable
    public final String broadcastId;

    /**
     * The guest state helper is created on the first getValue; the constructor forces it only for
     * a non-empty broadcastId.
     */
    @NonNull
    public final Lazy lazyGuestState$delegate;

    @NonNull
    public final Lazy lazyViewerAnalyticsHelper$delegate;

    @NonNull
    public final Lazy lazyCallInRequests$delegate;

    /**
     * Forced during construction by getHydraAudioManager, so the audio manager exists once the
     * constructor returns.
     */
    @NonNull
    public final Lazy lazyAudioManager$delegate;

    /**
     * Holds every subscription the constructor makes; this class never disposes it, so stopping
     * the streams is up to code outside it.
     */
    @NonNull
    public final CompositeDisposable subscriptions;

    @NonNull
    public final GuestStateHolder guestStateHolder;

    @NonNull
    public final HydraEventDispatcher eventDispatcher;

    @NonNull
    public final GuestStateStore guestStateStore;

    @NonNull
    public final GuestSessionStore sessionStore;

    @NonNull
    public final StreamConfigStore streamConfig;

    @NonNull
    public final SessionEventsTracker sessionEvents;

    @NonNull
    public final LinkedHashSet seenUserIds;

    /**
     * These coordinator fields are public and non-final but set in the constructor; where the
     * constructor reads one back, a null value throws UninitializedPropertyAccessException naming
     * the field.
     */
    public CallerGuestSessionStateResolver callerGuestSessionStateResolver;

    public HydraGuestContainerCoordinator hydraGuestContainerCoordinator;

    public GuestStateCoordinator guestStateCoordinator;

    public JanusVideoChatClientCoordinator janusVideoChatClientCoordinator;

    public GuestSessionController guestSessionController;

    public HydraRoomController(@NonNull Context appContext, @NonNull HydraMetricsManager hydraMetricsManager, @NonNull UserCache userCache,
            @NonNull CallInParams callInParams, @Nullable HostSession hostSession, @NonNull CallerGuestServiceManager callerGuestServiceManager,
            @NonNull HydraUserInfoRepository hydraUserInfoRepository, @NonNull CallInRequestController callInRequestController,
            @NonNull HydraViewerAnalyticsHelperRegistry hydraViewerAnalyticsHelperRegistry, @NonNull ApiManager apiManager,
            @NonNull RoomStreamPresenter roomStreamPresenter, @NonNull Observable chatMessageObservable, @NonNull RoomStateManager roomStateManager,
            @NonNull Toaster toaster, @NonNull AudioFocusManager audioFocusManager, @NonNull RoomUserEventDispatcher roomUserEventDispatcher,
            @NonNull RoomsScribeReporter roomsScribeReporter, @NonNull BroadcastInfo broadcastInfo, @NonNull BroadcastDetails broadcast,
            @Nullable String broadcastId) {
        // Each listed parameter throws if null, before any field is set; hostSession,
        // broadcastInfo, broadcast and broadcastId are not checked here.
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(hydraMetricsManager, "hydraMetricsManager");
        Intrinsics.checkNotNullParameter(userCache, "userCache");
        Intrinsics.checkNotNullParameter(callInParams, "callInParams");
        Intrinsics.checkNotNullParameter(callerGuestServiceManager, "callerGuestServiceManager");
        Intrinsics.checkNotNullParameter(hydraUserInfoRepository, "hydraUserInfoRepository");
        Intrinsics.checkNotNullParameter(callInRequestController, "callInRequestController");
        Intrinsics.checkNotNullParameter(hydraViewerAnalyticsHelperRegistry, "hydraViewerAnalyticsHelperRegistry");
        Intrinsics.checkNotNullParameter(apiManager, "apiManager");
        Intrinsics.checkNotNullParameter(roomStreamPresenter, "roomStreamPresenter");
        Intrinsics.checkNotNullParameter(chatMessageObservable, "chatMessageObservable");
        Intrinsics.checkNotNullParameter(roomStateManager, "roomStateManager");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(audioFocusManager, "audioFocusManager");
        Intrinsics.checkNotNullParameter(roomUserEventDispatcher, "roomUserEventDispatcher");
        Intrinsics.checkNotNullParameter(roomsScribeReporter, "roomsScribeReporter");
        this.appContext = appContext;
        this.hydraMetricsManager = hydraMetricsManager;
        this.userCache = userCache;
        this.hostSession = hostSession;
        this.callerGuestServiceManager = callerGuestServiceManager;
        this.hydraUserInfoRepository = hydraUserInfoRepository;
        this.callInRequestController = callInRequestController;
        this.apiManager = apiManager;
        this.roomStreamPresenter = roomStreamPresenter;
        this.roomStateManager = roomStateManager;
        this.toaster = toaster;
        this.audioFocusManager = audioFocusManager;
        this.roomsScribeReporter = roomsScribeReporter;
        this.broadcastInfo = broadcastInfo;
        this.broadcast = broadcast;
        this.broadcastId = broadcastId;
        // Each lazy stores only its factory, which receives this controller; the helper itself is
        // created on the first getValue.
        this.lazyGuestState$delegate = LazyKt.lazy(new CreateGuestStateHelper(this));
        final Lazy lazyGuestState = this.lazyGuestState$delegate;
        this.lazyViewerAnalyticsHelper$delegate = LazyKt.lazy(new CreateViewerAnalyticsHelper(hydraViewerAnalyticsHelperRegistry, this));
        this.lazyCallInRequests$delegate = LazyKt.lazy(new CreateCallInRequestsHelper(this));
        // The broadcast observer lazy is kept only as a local and is forced below to start the
        // broadcast update subscription.
        Lazy lazyBroadcastObserver = LazyKt.lazy(new CreateBroadcastObserverHelper(this));
        this.lazyAudioManager$delegate = LazyKt.lazy(new CreateHydraAudioManager(this));
        this.subscriptions = new CompositeDisposable();
        CompositeDisposable subscriptions = this.subscriptions;
        this.guestStateHolder = new GuestStateHolder(2);
        // The event dispatcher and the four stores are taken from the analytics helper registry
        // rather than created here, so they are the registry's own instances.
        this.eventDispatcher = hydraViewerAnalyticsHelperRegistry.eventDispatcher;
        this.guestStateStore = hydraViewerAnalyticsHelperRegistry.guestStateStore;
        this.sessionStore = hydraViewerAnalyticsHelperRegistry.sessionStore;
        this.streamConfig = hydraViewerAnalyticsHelperRegistry.streamConfig;
        this.sessionEvents = hydraViewerAnalyticsHelperRegistry.sessionEvents;
        this.seenUserIds = new LinkedHashSet<>();
        // The resolver has to exist first because the container coordinator and the session
        // controller both take it.
        this.callerGuestSessionStateResolver = new CallerGuestSessionStateResolver(this.guestStateHolder, callInParams, userCache, hostSession);
        GuestServiceCallbacks serviceCallbacks = new GuestServiceCallbacks(this);
        // This single service bundle, holding the service callbacks, ApiManager, user info
        // repository and guest service manager, is shared by the container, guest state and Janus
        // coordinators.
        HydraServiceBundle services = new HydraServiceBundle(serviceCallbacks, null, null, apiManager, null, hydraUserInfoRepository,
                callerGuestServiceManager, null, null, null);
        Object containerCompanion = HydraGuestContainerCoordinator.Companion;
        CallerGuestSessionStateResolver resolver = this.callerGuestSessionStateResolver;
        if (resolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callerGuestSessionStateResolver");
            throw null;
        }
        this.hydraGuestContainerCoordinator = new HydraGuestContainerCoordinator(appContext, userCache, services, roomStreamPresenter, null,
                hydraUserInfoRepository, hydraMetricsManager, resolver);
        GuestStateListener guestStateListener = new GuestStateListener(this);
        // Built before the Janus coordinator, which takes it as an argument.
        GuestStateCoordinator guestStateCoordinator = this.guestStateCoordinator = new GuestStateCoordinator(services, userCache,
                hydraMetricsManager, roomStreamPresenter, false, callInParams, null, guestStateListener);
        JanusService janusService = callerGuestServiceManager.getJanusService();
        // The Janus coordinator also gets the session store from the registry and the Janus
        // service from the guest service manager.
        JanusVideoChatClientCoordinator janusCoordinator = this.janusVideoChatClientCoordinator = new JanusVideoChatClientCoordinator(appContext,
                userCache, null, hydraMetricsManager, true, callInParams, this.sessionStore, guestStateCoordinator, null, services, janusService,
                roomsScribeReporter, hostSession, 2048);
        // Caller, connection and error events from the Janus coordinator each go to their own
        // handler bound to this controller; the three subscriptions enter subscriptions together.
        Disposable[] janusSubscriptions = new Disposable[3];
        janusSubscriptions[0] = janusCoordinator.callerEvents.subscribe(new ForwardingConsumer(13, new JanusCallerEventHandler(this)));
        JanusVideoChatClientCoordinator janusCoordinator1 = this.janusVideoChatClientCoordinator;
        if (janusCoordinator1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("janusVideoChatClientCoordinator");
            throw null;
        }
        janusSubscriptions[1] = janusCoordinator1.connectionEvents.subscribe(new DelegatingConsumer(12, new JanusConnectionEventHandler(this)));
        JanusVideoChatClientCoordinator janusCoordinator2 = this.janusVideoChatClientCoordinator;
        if (janusCoordinator2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("janusVideoChatClientCoordinator");
            throw null;
        }
        janusSubscriptions[2] = janusCoordinator2.errorEvents.subscribe(new RelayConsumer(11, new JanusErrorEventHandler(this)));
        subscriptions.addAll(janusSubscriptions);
        HydraGuestContainerCoordinator containerCoordinator = this.hydraGuestContainerCoordinator;
        if (containerCoordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hydraGuestContainerCoordinator");
            throw null;
        }
        JanusVideoChatClientCoordinator janusCoordinator3 = this.janusVideoChatClientCoordinator;
        if (janusCoordinator3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("janusVideoChatClientCoordinator");
            throw null;
        }
        // Forcing the lazy here hands GuestCallCoordinator a ready audio manager.
        HydraAudioManager audioManager = getHydraAudioManager();
        // This controller, which implements GuestCallCoordinator.Listener, is passed in as the
        // last argument.
        GuestCallCoordinator guestCallCoordinator = new GuestCallCoordinator(containerCoordinator, janusCoordinator3, audioManager, null, null,
                null, null, null, callerGuestServiceManager, this);
        CallerGuestSessionStateResolver resolver1 = this.callerGuestSessionStateResolver;
        if (resolver1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callerGuestSessionStateResolver");
            throw null;
        }
        // The session controller takes the call coordinator plus the registry's stores and events
        // tracker, and its events go to GuestSessionEventHandler.
        GuestSessionController sessionController = this.guestSessionController = new GuestSessionController(null, userCache, resolver1,
                this.guestStateStore, this.sessionStore, this.streamConfig, this.sessionEvents, guestCallCoordinator, true, hydraMetricsManager,
                hydraUserInfoRepository, null);
        subscriptions.add(sessionController.events.subscribe(new InvokingConsumer(13, new GuestSessionEventHandler(this))));
        // Getting the value creates the observer helper now, so its subscription to broadcast
        // updates starts during construction.
        BroadcastObserverHelper broadcastObserver = (BroadcastObserverHelper) lazyBroadcastObserver.getValue();
        Observable broadcastUpdates = broadcastObserver.broadcastSource.observe();
        BroadcastUpdateHandler updateHandler = new BroadcastUpdateHandler(broadcastObserver);
        Disposable broadcastSubscription = broadcastUpdates.subscribe(new CallbackConsumer(23, updateHandler));
        // This subscription goes into the observer's own disposables and into subscriptions.
        // Disposing subscriptions therefore ends it as well.
        broadcastObserver.disposables.add(broadcastSubscription);
        subscriptions.add(broadcastSubscription);
        // Only this subscription supplies an error consumer, so failures in the call-in request
        // stream go to CallInRequestErrorHandler.
        subscriptions.add(callInRequestController.requests.subscribe(new HandlerConsumer(11, new CallInRequestHandler(this)),
                new ErrorConsumer(11, CallInRequestErrorHandler.INSTANCE)));
        // A null hostSession is not attached; the resolver and the Janus coordinator were given
        // the same nullable value.
        if (hostSession != null) {
            callerGuestServiceManager.attachHostSession(hostSession);
        }
        CallerGuestSessionStateResolver resolver2 = this.callerGuestSessionStateResolver;
        if (resolver2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callerGuestSessionStateResolver");
            throw null;
        }
        resolver2.observeChatMessages(chatMessageObservable);
        hydraUserInfoRepository.load(userCache, broadcastInfo);
        // A null or zero-length id skips this block; otherwise analytics is prepared, then
        // started, and guest state resumes for this broadcast.
        if (broadcastId != null && broadcastId.length() > 0) {
            getViewerAnalyticsHelper().prepare();
            getViewerAnalyticsHelper().start();
            ((GuestStateHelper) lazyGuestState.getValue()).resume(broadcastId, true);
        }
        callInRequestController.setState(2);
        JanusVideoChatClientCoordinator janusCoordinator4 = this.janusVideoChatClientCoordinator;
        if (janusCoordinator4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("janusVideoChatClientCoordinator");
            throw null;
        }
        CallType callType = CallType.AUDIO;
        janusCoordinator4.callTypeState.update(callType);
        JanusVideoChatClientCoordinator janusCoordinator5 = this.janusVideoChatClientCoordinator;
        if (janusCoordinator5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("janusVideoChatClientCoordinator");
            throw null;
        }
        // The broadcast is stored on the Janus coordinator; its stream session gets the broadcast
        // id only when a Janus session already exists.
        janusCoordinator5.broadcast = broadcast;
        if (janusCoordinator5.janusSession != null) {
            String id = broadcast.id();
            Intrinsics.checkNotNullExpressionValue(id, "broadcast.id()");
            janusCoordinator5.streamSession.setBroadcastId(id);
        }
        HydraGuestContainerCoordinator containerCoordinator1 = this.hydraGuestContainerCoordinator;
        if (containerCoordinator1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hydraGuestContainerCoordinator");
            throw null;
        }
        // The container coordinator and the user info repository receive the same broadcast after
        // the Janus coordinator.
        containerCoordinator1.setBroadcast(broadcast);
        hydraUserInfoRepository.setBroadcast(broadcast);
        Disposable[] userEventSubscriptions = new Disposable[1];
        // Room user events pass RoomUserEventFilter before reaching RoomUserEventHandler; this is
        // the last subscription the constructor adds.
        Observable userEvents = roomUserEventDispatcher.events.filter(new FunctionPredicate(2, RoomUserEventFilter.INSTANCE));
        userEventSubscriptions[0] = userEvents.subscribe(new DispatchingConsumer(11, new RoomUserEventHandler(this)));
        subscriptions.addAll(userEventSubscriptions);
    }

    /**
     * Refreshes the room state; bit 0 of {@code mask} selects the default of {@code false} for {@code force}.
     */
    public static void refreshRoomState(HydraRoomController controller, boolean force, int mask) {
        // For example, mask 1 with force true yields false, while mask 0 with force true yields
        // true; only bit 0 counts, so mask 3 acts like 1.
        boolean forced = (mask & 1) != 0 ? false : force;
        String id = controller.broadcast.id();
        Intrinsics.checkNotNullExpressionValue(id, "broadcast.id()");
        // The broadcast id is required: a null id throws before the room state manager refreshes.
        controller.roomStateManager.refresh(forced, id, false);
        LiveRoomView liveRoomView = controller.liveRoomView;
        // With no view attached, the refresh still happens but no indicator is reset.
        if (liveRoomView != null) {
            liveRoomView.stateIndicator.reset();
        }
    }

    @Override
    public final void onCallInEnded() {
        // Viewer-only analytics start only for a controller built with a null broadcastId; any
        // other value, even an empty one, leaves this callback without effect.
        if (this.broadcastId == null) {
            getViewerAnalyticsHelper().startViewerOnly();
        }
    }

    @Override
    @NonNull
    public final HydraAudioManager getHydraAudioManager() {
        // The first call creates the manager through CreateHydraAudioManager; the constructor
        // already makes that call, so later calls get the stored instance.
        Object value = this.lazyAudioManager$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-hydraAudioManager>(...)");
        return (HydraAudioManager) value;
    }

    @Override
    @NonNull
    public final Broadcast getBroadcast() {
        // Returns the constructor's broadcast parameter, which is stored without a null check.
        return this.broadcast;
    }

    public final ViewerAnalyticsHelper getViewerAnalyticsHelper() {
        // Creates the helper through the registry on the first call; the constructor uses it for a
        // non-empty broadcastId, and onCallInEnded uses it for a null one.
        return (ViewerAnalyticsHelper) this.lazyViewerAnalyticsHelper$delegate.getValue();
    }

    @Override
    @NonNull
    public final BroadcastInfo getBroadcastInfo() {
        return this.broadcastInfo;
    }

    /**
     * The host, guest and room event callbacks have empty bodies, so those notifications are
     * ignored here.
     */
    @Override
    public final void onHostEvent() {
    }

    @Override
    @Nullable
    public final Broadcast getNullableBroadcast() {
        // Returns the same field as getBroadcast.
        return this.broadcast;
    }

    @Override
    public final void onGuestEvent() {
    }

    @Override
    public final void onRoomEvent() {
    }
}
