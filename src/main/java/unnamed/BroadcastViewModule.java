/*
 * Static factory methods that look up views in the inflated broadcast layout and build the objects
 * a live broadcast screen needs. Many of these results are inputs to later methods:
 * createStreamingState, createPreBroadcastState, createCallInParams and createRtcSession all
 * supply arguments to createBroadcastController. createBroadcastController fills one
 * BroadcasterController builder with the shared dependencies and returns a mapper. For each
 * BroadcastInfo, that mapper runs bindBroadcastController, which inflates the chat room slot, sets
 * the per-broadcast values on that same builder and builds the controller. HydraGuestGate is
 * checked in several places and decides whether real or empty guest components are wired in.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.twitter.media.ui.image.UserImageView;
import com.twitter.subsystem.composer.ComposerCountProgressBarView;
import com.twitter.ui.autocomplete.SuggestionEditText;
import com.twitter.ui.components.button.legacy.TwitterButton;
import com.twitter.util.user.UserIdentifier;

import java.util.concurrent.Executor;

import okhttp3.logging.HttpLoggingInterceptor;

import tv.periscope.android.api.ApiManager;
import tv.periscope.android.api.AssociateTweetWithBroadcastRequest;
import tv.periscope.android.api.AuthedApiService;
import tv.periscope.android.api.BackendServiceName;
import tv.periscope.android.api.RestClient;
import tv.periscope.android.api.service.BackendServiceInterceptor;
import tv.periscope.android.api.service.GuestServiceApi;
import tv.periscope.android.api.service.hydra.GuestServiceInteractor;
import tv.periscope.android.api.service.hydra.HydraGuestServiceApi;
import tv.periscope.android.graphics.GLRenderView;
import tv.periscope.android.lib.webrtc.CallInParamsFactory;
import tv.periscope.android.signer.SignerClient;
import tv.periscope.android.ui.broadcast.ChatRoomView;
import tv.periscope.android.ui.broadcast.view.MenuViewPager;
import tv.periscope.android.ui.broadcaster.CameraPreviewLayout;
import tv.periscope.android.ui.broadcaster.FocusMarkerView;
import tv.periscope.android.video.VideoRecorder;
import tv.periscope.android.view.RootDragLayout;
import tv.periscope.android.view.WaitingTextView;
import javax.inject.Provider;

public final class BroadcastViewModule {

	/**
	 * Makes the given view the inverse of the guest list: the view is hidden while the list is
	 * shown and made visible again when the list hides.
	 */
	public static HydraInviteGuestListPresenter.Listener visibilityListener(final View view) {
		return new HydraInviteGuestListPresenter.Listener() {
			@Override
			public void onShow() {
				view.setVisibility(View.GONE);
			}

			@Override
			public void onHide() {
				view.setVisibility(View.VISIBLE);
			}
		};
	}

	public static int getBroadcastLayoutId() {
		return BroadcasterLayouts.broadcast_layout;
	}

	/**
	 * getDimensionPixelSize turns the dimension into whole pixels for the current screen density,
	 * so the result changes from device to device.
	 */
	public static int getStandardDimen(Resources resources) {
		return resources.getDimensionPixelSize(BroadcasterDimens.standard_dimen);
	}

	public static int getIntegerResource() {
		return BroadcasterResources.broadcast_resource;
	}

	/**
	 * Each find method here returns null if the id is missing from the layout. It throws
	 * ClassCastException if the view under that id has a different type.
	 */
	public static TextView findTitleView(View root) {
		return (TextView)root.findViewById(BroadcasterViewIds.broadcast_title);
	}

	public static UserImageView findUserImage(View root) {
		return (UserImageView) root.findViewById(BroadcasterViewIds.user_image);
	}

	/**
	 * Resolves the provider at the moment this method is called instead of when the provider was
	 * injected.
	 */
	public static BroadcastTitleHelper unwrapTitleHelper(Provider<BroadcastTitleHelper> broadcastTitleProvider) {
		return broadcastTitleProvider.get();
	}

	public static RecyclerView findRecyclerView(View root) {
		return (RecyclerView) root.findViewById(BroadcasterViewIds.message_list);
	}

	public static View findOverlayView(View root) {
		return root.findViewById(BroadcasterViewIds.message_overlay);
	}

	public static TextView findTextView(View root) {
		return (TextView) root.findViewById(BroadcasterViewIds.join_chat_message);
	}

	public static ScrollView findScrollView(View root) {
		return (ScrollView) root.findViewById(BroadcasterViewIds.comments_scroll_view);
	}

	/**
	 * The fade controller is given the scroll view together with the two fade views, which are
	 * looked up by id under the same root.
	 */
	public static ScrollFadeController createScrollController(
			View root,
			ScrollView scrollView) {
		return new ScrollFadeController(scrollView,
										root.findViewById(BroadcasterViewIds.scroll_fade_primary),
										root.findViewById(BroadcasterViewIds.scroll_fade_secondary));
	}

	public static SuggestionEditText findSuggestionEditText(View root) {
		return (SuggestionEditText)root.findViewById(BroadcasterViewIds.suggestion_edit_text);
	}

	/**
	 * The slot pairs a container id with the id of the view it holds. The view is not looked up
	 * here.
	 */
	public static ViewSlot<ComposerCountProgressBarView> findComposerProgressBar(View root) {
		return new ViewSlot<>(root, BroadcasterViewIds.composer_count_slot, BroadcasterViewIds.composer_count_progress);
	}

	public static MenuViewPager findMenuViewPager(View root) {
		return (MenuViewPager) root.findViewById(BroadcasterViewIds.menu_view_pager);
	}

	public static ScrollStateTracker createPanelPresenter(ScrollView2 pagedMenuController) {
		return new ScrollStateTracker(pagedMenuController);
	}

	/**
	 * The root must be a RootDragLayout, because it is cast to that type before being wrapped
	 * together with the menu pager.
	 */
	public static ScrollView2 createDragLayoutController(View root, MenuViewPager viewPager) {
		return new DragLayoutScrollView((RootDragLayout) ObjectUtils.cast(root), viewPager);
	}

	public static ChatCursorSource createCursorSource(UserIdentifier currentUserId) {
		return new ChatCursorSource(currentUserId, null);
	}

	/**
	 * Collects every shared dependency now but builds nothing yet. The returned mapper builds one
	 * controller for each BroadcastInfo it receives.
	 */
	public static Mapper<BroadcastInfo, BroadcasterController>
	createBroadcastController(Activity activity,
							  BroadcastEventSource eventSource,
							  BroadcastSession broadcastSession,
							  tv.periscope.android.ui.broadcaster.prebroadcast.PreBroadcastState preBroadcastConfig,
							  ContentListView streamSettings,
							  CameraOpener cameraManager,
							  CameraConfig broadcaster,
							  ScrollStateTracker scrollStateTracker,
							  TweetBroadcastAssociator tweetBroadcastAssociator,
							  CameraStateSource ln4Provider,
							  ViewSlot<ChatRoomView> chatRoomSlot,
							  GuestStatusCache guestStatusCache,
							  Analytics2 analytics,
							  tv.periscope.android.ui.OnboardingDialog onboardingDialog,
							  HydraMetricsManager broadcastControls,
							  GuestServiceController guestServiceApi,
							  HydraGuestGate hydraGuestGate,
							  NetworkMonitor networkMonitor,
							  BroadcastController broadcastController,
							  CutoutSource cutoutSource,
							  LiveBroadcastListener guestEventListener,
							  ExperimentSource preferences,
							  LiveBroadcastScribeLogger scribeLogger,
							  InviteeService inviteeService,
							  ApiManager apiManager,
							  ScreenController screenController,
							  ImageUrlLoader avatarLoader,
							  ImageUrlLoader imageLoader,
							  KeyValueStore2 broadcastCache,
							  HttpLoggingInterceptor.Level level,
							  StringSetStore chatSource,
							  HydraUserInfoRepository userSession,
							  ParticipantManager userLookup,
							  Executor executor,
							  BroadcastPreferences broadcastPreferences,
							  EventBusRegistry eventBusRegistry,
							  BroadcastMetrics metrics,
							  SharedPreferences sharedPreferences,
							  SignerClient signerClient,
							  MediaStorage recorderConfig,
							  VideoRecorder videoRecorder,
							  boolean debugMode,
							  HydraInviteGuestListPresenter.Listener guestSheetConfig,
							  RequestContext requestContext,
							  ScreenshotDetector screenshotDetector) {
		// If the feature switch is missing it reads as false, so the flag passed to setFlagW is
		// off by default.
		final boolean flagWEnabled = FeatureSwitches.current().getBoolean(
				"android_automated_copyright_content_matching", false);
		final LiveAllowed isLiveAllowed = requestContext.liveAllowed;
		// Set only when the request context holds LiveAllowed.Yes and that value reports
		// isAllowed(). Any other LiveAllowed value counts as false.
		final boolean alwaysAllowGuests = isLiveAllowed instanceof LiveAllowed.Yes && ((LiveAllowed.Yes) isLiveAllowed).isAllowed();
		// Hydra is on only if the gate is enabled and either guests are allowed or the stored
		// toggle is set. Example: gate on, LiveAllowed not Yes, toggle false gives false. Gate off
		// gives false whatever the other two values are.
		final boolean isHydraEnabled = hydraGuestGate.isEnabled() && ((alwaysAllowGuests
				|| preferences.getBoolean("pref_broadcast_hydra_toggle_on", false)));

		// Besides the injected objects, this chain sets several fixed defaults and no-op
		// implementations. The one scribe logger fills both the feedback and lifecycle roles, and
		// auto-end, limited chat, picture-in-picture and keep-alive are all set to true.
		BroadcasterController.BroadcasterBuilder tempBuilder = new BroadcasterController.BroadcasterBuilder()
				.setActivityTarget(activity)
				.setApiManager(apiManager)
				.setConfigManager(screenController)
				.setAvatarLoader(avatarLoader)
				.setImageLoader(imageLoader)
				.setBroadcastCache(broadcastCache)
				.setHttpLogLevel(level)
				.setChatSource(chatSource)
				.setUserSession(userSession)
				.setUserLookup(userLookup)
				.setExecutor(executor)
				.setBroadcastPreferences(broadcastPreferences)
				.setEventBusRegistry(eventBusRegistry)
				.setMetrics(metrics)
				.setSharedPreferences(sharedPreferences)
				.setSignerClient(signerClient)
				.setDebugMode(debugMode)
				.setEventSource(eventSource)
				.setBroadcastSession(broadcastSession)
				.setPreBroadcastConfig(preBroadcastConfig)
				.setStreamSettings(streamSettings)
				.setCacheConfig(new DefaultCacheConfig())
				.setAnalyticsTracker(new BroadcastCreatedAnalytics())
				.setCameraManager(cameraManager)
				.setAudioRouter(broadcaster)
				.setLocationProvider(new ActivityLocationProvider(activity))
				.setChatFactory(new ContextBoundFactory())
				.setMediaConfig(new EmptyItemProvider())
				.setTelemetry(new NoOpTelemetry())
				.setBackPressHandler(new NoOpCallback3())
				.setSuperHeartAssets(new NoOpSuperHeartAssets())
				.setPagedMenuPresenter(scrollStateTracker)
				.setShareManager(tweetBroadcastAssociator)
				.setFeedbackController(scribeLogger)
				.setLifecycleListener(scribeLogger)
				.setFlagW(flagWEnabled)
				.setCameraStateSource(ln4Provider)
				.setGuestSessionStore(new DefaultGuestSessionStore())
				.setPipController(broadcastController)
				.setAutoEnd(true)
				.setCutoutSource(cutoutSource)
				.setGuestEventHandler(guestEventListener)
				.setLimitedChat(true)
				.setPipEnabled(true)
				.setStatsReporter(CountMapSource.Companion.create())
				.setInviteSettings(inviteeService)
				.setKeepAlive(true)
				.setGuestSheetConfig(guestSheetConfig)
				.setHydraEnabled(isHydraEnabled)
				.setRecorderConfig(recorderConfig)
				.setVideoRecorder(videoRecorder)
				.setBroadcastEventSource(screenshotDetector);

		final BroadcasterController.BroadcasterBuilder builder = tempBuilder;
		// The lambda captures this one builder. Every mapping call sets its values on that same
		// instance before calling build(), so values set by an earlier call stay on the builder.
		return (yd) -> bindBroadcastController(chatRoomSlot,
											   hydraGuestGate,
											   builder,
											   guestStatusCache,
											   analytics,
											   onboardingDialog,
											   guestServiceApi,
											   broadcastControls,
											   networkMonitor,
											   eventSource,
											   yd);
	}

	/**
	 * Finishes the shared builder for one broadcast. The guest-related setters depend only on the
	 * gate, not on the preference and LiveAllowed test behind setHydraEnabled.
	 */
	public static BroadcasterController bindBroadcastController(
			ViewSlot<ChatRoomView> chatRoomSlot,
			HydraGuestGate hydraGuestGate,
			BroadcasterController.BroadcasterBuilder builder,
			GuestStatusCache guestStatusCache,
			Analytics2 analytics,
			tv.periscope.android.ui.OnboardingDialog onboardingDialog,
			GuestServiceController guestServiceApi,
			HydraMetricsManager broadcastControls,
			NetworkMonitor networkMonitor,
			BroadcastEventSource eventSource,
			BroadcastInfo yd) {
		// Inflates the chat room slot in both branches before the controller is built.
		chatRoomSlot.inflate();

		if (hydraGuestGate.isEnabled()) {
			BroadcasterController controller = builder
					.setBroadcastInfo(yd)
					.setGuestStatusCache(guestStatusCache)
					.setAnalytics(analytics)
					.setOnboardingDialog(onboardingDialog)
					.setGuestServiceController(guestServiceApi)
					.setHydraMetricsManager(broadcastControls)
					.setNetworkMonitor(networkMonitor)
					.build();
			// Only the Hydra branch attaches the new controller to the event source; the other
			// branch returns its controller without attaching it.
			eventSource.attachController(controller);
			return controller;
		} else {
			// Without Hydra the guest components get their empty implementations
			return builder
					.setBroadcastInfo(yd)
					.setHydraMetricsManager(HydraMetricsManager.Companion.empty())
					.setGuestStatusCache(GuestStatusCache.Companion.empty())
					.setGuestServiceController(GuestServiceController.Companion.empty())
					.build();
		}
	}

	/**
	 * Returns a monitor that already has the gate's Hydra state and is active, so callers do not
	 * need to set these themselves.
	 */
	public  static NetworkMonitor createStreamSettings(HydraGuestGate hydraGuestGate) {
		NetworkMonitor networkMonitor = new NetworkMonitor();
		networkMonitor.setHydraEnabled(hydraGuestGate.isEnabled());
		networkMonitor.setActive(true);
		return networkMonitor;
	}

	public static PeriscopeScribeHelper createSessionTokens(UserIdentifier identifier) {
		return ScribeLoggerFactory.create(identifier, null);
	}

	/**
	 * Keeps the default stream settings unless the context holds LiveAllowed.Yes, in which case
	 * the settings it carries are applied on top.
	 */
	public static ContentListView createStreamingState(RequestContext requestContext) {
		DefaultStreamSettings streamSettings = new DefaultStreamSettings();
		LiveAllowed liveAllowed = requestContext.liveAllowed;
		if (liveAllowed instanceof LiveAllowed.Yes) {
			streamSettings.applySettings(((LiveAllowed.Yes) liveAllowed).getSettings());
		}
		return streamSettings;
	}

	/**
	 * The returned pre-broadcast state always reports that it is not expanded.
	 */
	public static tv.periscope.android.ui.broadcaster.prebroadcast.PreBroadcastState createPreBroadcastState() {
		return new BasePreBroadcastState() {
			@Override
			public boolean isExpanded() {
				return false;
			}
		};
	}

	public static BroadcastEventSource createBroadcastSession(Activity activity,
											 UserCache2 userCache,
											 UserInfo userInfo,
											 PeriscopeScribeHelper scribeLogger,
											 Navigator<?> navigator,
											 BroadcastSessionFactory<Activity, UserCache2, PeriscopeScribeHelper<? extends JsonSerializable>, Navigator<?>, UserInfo, BroadcastEventSource> sessionFactory) {
		// The factory gets its arguments in a different order from this method's parameters: the
		// scribe logger and navigator come before the user info.
		BroadcastEventSource eventSource = sessionFactory.create(activity,
										   userCache,
										   scribeLogger,
										   navigator,
										   userInfo);
		// The event source is enabled before it is returned, so callers receive it already
		// enabled.
		eventSource.setEnabled(true);
		return eventSource;
	}

	/**
	 * Returns a factory that turns a text and a Long into a tweet-association request by calling
	 * buildAssociateTweetRequest.
	 */
	public static MediaViewFactory<String, Long, AssociateTweetWithBroadcastRequest> createAssociateTweetFactory(ScreenController screenController) {
		return (text, tweetId) -> {
          return buildAssociateTweetRequest(screenController, text, tweetId);
      };
	}

	public static UserCache2 createAccountSession(Context context, UserIdentifier identifier) {
		return UserCache2.create(context, identifier);
	}

	public static VideoRecorder createVideoRecorder(CameraConfig broadcaster) {
		// The recorder holds a method reference, so each time it calls requestSyncFrame the call
		// goes to this broadcaster.
		return new VideoRecorder(broadcaster::requestSyncFrame);
	}

	/**
	 * Returns the shared WebRtcLoader instance, not a new object.
	 */
	public static BroadcastController getDefaultConfig() {
		return WebRtcLoader.instance;
	}

	/**
	 * The screen title comes first and goes through HandlerHelper.checkNotNull. The Long is
	 * converted with String.valueOf, so 42L becomes "42" and a null becomes "null". The last
	 * argument is always true.
	 */
	public static AssociateTweetWithBroadcastRequest buildAssociateTweetRequest(ScreenController screenController, String mediaID, Long cropRegion) {
		return new AssociateTweetWithBroadcastRequest(HandlerHelper.checkNotNull(screenController.getTitle()),
													  mediaID,
													  String.valueOf(cropRegion),
													  true);
	}

	public static CameraOpener createLifecycleObserver() {
		return CameraOpener.createDefault();
	}

	public static GuestServiceController createHydraPresenter(GuestServiceInteractor controls,
									  GuestServiceSessionRepository apiSession,
									  GuestStatusCache statusCache,
									  Analytics2 callInParams) {
		// The call-in parameters are read from the Analytics2 argument when the component is
		// created.
		return GuestServiceComponentProvider.INSTANCE.createGuestServiceComponent(
				controls,
				apiSession,
				statusCache,
				callInParams.getParams()
		);
	}

	public static Analytics2 createCallInParams(Activity activity, Executor executor,
												HydraGuestGate hydraGuestGate,
												AuthedApiService service,
												ScreenController screenController){
		// When the gate is disabled, the none instance is returned and none of the other arguments
		// are used.
		return hydraGuestGate.isEnabled()
			   ? CallInParamsFactory.getDefault(activity, executor, service, screenController, null, true)
			   : CallInParamsFactory.getNone();
	}

	public static CameraConfig createRtcSession(Context context,
												CameraOpener cameraManager,
												VideoEncoderFactory videoEncoderFactory,
												EncoderSettingsSource callInParams,
												RequestContext requestContext) {
		// The feature flag counts as false when the request context is null.
		return new CameraBroadcaster(context,
									 cameraManager,
									 videoEncoderFactory,
									 callInParams.getSettings(),
									 requestContext != null && requestContext.featureEnabled);
	}

	public static CameraSettings getVideoPipeline(CameraConfig broadcaster){
		return broadcaster.getCameraSettings();
	}

	public static CameraPreviewLayout findCameraPreview(View root) {
		return (CameraPreviewLayout) root.findViewById(BroadcasterViewIds.camera_preview);
	}

	public static View findPlaceholderView(View root) {
		return root.findViewById(BroadcasterViewIds.placeholder_view);
	}

	public static ViewSlot<ChatRoomView> createChatRoomHolder(View root) {
		return new ViewSlot<ChatRoomView>(root, BroadcasterViewIds.chat_room_slot, BroadcasterViewIds.chat_room_view);
	}

	public static TooltipHelper createTooltipHelper(final Activity activity) {
		return new TooltipHelper(activity);
	}

	public static WaitingTextView findWaitingTextView(View root) {
		return (WaitingTextView) root.findViewById(BroadcasterViewIds.waiting_text);
	}

	public static FocusMarkerView findFocusMarkerView(View root) {
		return (FocusMarkerView) root.findViewById(BroadcasterViewIds.focus_marker);
	}

	public static GLRenderView findGLRenderView(View root) {
		return (GLRenderView) root.findViewById(BroadcasterViewIds.gl_render_view);
	}

	public static TwitterButton findTwitterButton(View root) {
		return (TwitterButton) root.findViewById(BroadcasterViewIds.capsule_button);

	}

	public static GuestServiceApi createGuestServiceApi(Context context,
														Executor executor,
														HttpLoggingInterceptor.Level level,
														ServiceTokenProvider tokenProvider) {
		// The client targets the guest service endpoint. Its interceptor tags requests with the
		// GUEST backend name and the token provider, and the shared network interceptors are added
		// after it. The result is the HydraGuestServiceApi interface.
		return new RestClient.Builder()
				.context(context)
				.executor(executor)
				.endpoint(ApiEndpoints.guestServiceEndpoint())
				.logLevel(level)
				.addInterceptor(new BackendServiceInterceptor(BackendServiceName.GUEST, tokenProvider))
				.addNetworkInterceptor(NetworkInterceptors.create())
				.build()
				.getService(HydraGuestServiceApi.class);
	}

	public static GuestServiceInteractor createGuestServiceInteractor(GuestServiceApi guestServiceApi) {
		return new GuestServiceInteractor(HandlerHelper.checkNotNull(guestServiceApi));
	}

	public static GuestServiceSessionRepository createGuestSessionProvider() {
		return DefaultStateFactory.INSTANCE.createEmptyState();
	}

	public static OverlayStubController createOverlayController(View root,
																		ExperimentSource preferences) {
		// The controller is given the context, the two overlay view stubs under this root, the
		// experiment source and a fixed true value.
		return new OverlayStubController(
				root.getContext(),
				(ViewStub) root.findViewById(BroadcasterViewIds.overlay_stub_primary),
				(ViewStub) root.findViewById(BroadcasterViewIds.overlay_stub_secondary),
				preferences,
				true
		);
	}

	public static GuestStatusCache createBroadcasterType() {
		// The status cache is always created in the broadcaster role.
		return new HydraGuestStatusCache(HydraGuestStatusCache.GuestRole.BROADCASTER);
	}

	public static HydraMetricsManager createHydraGuestApi(ScreenController screenController,
													  GuestServiceSessionRepository apiSession,
													  Activity activity,
													  HydraUserInfoRepository userCache,
													  AuthedApiService authedApiService) {
		// The factory takes its arguments in a different order from this method's parameters, with
		// the API service first and the activity last.
		return HydraMetricsManagerFactory.INSTANCE.create(authedApiService, screenController, apiSession, userCache, activity);
	}
}
