/*
 * Assembles a HydraCallPresenter2 from thirty-two dependencies, each supplied by its own Provider.
 * The constructor only stores the providers. get() reads every provider once, unboxes the three
 * Boolean ones and passes the values to the static newInstance, which forwards them unchanged to
 * the HydraCallPresenter2 constructor. The argument order of newInstance differs from the order of
 * the fields and constructor parameters, so the argument list in get() is the only place that maps
 * each provider to a parameter position.
 */
package tv.periscope.android.ui.broadcast.hydra;

import android.app.Activity;
import android.content.Context;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

import tv.periscope.android.api.ApiManager;
import tv.periscope.android.graphics.LiveEventScribeClient;
import tv.periscope.android.ui.broadcast.ChatRoomView;
import tv.periscope.android.view.RootDragLayout;

import unnamed.AudioFocusController;
import unnamed.Analytics2;
import unnamed.BroadcastControls;
import unnamed.BroadcastFullscreenController;
import unnamed.BroadcastTimecodeSource;
import unnamed.CallAnalyticsHelpers;
import unnamed.CallViewDelegate;
import unnamed.CompletableSource;
import unnamed.ActionCallback3;
import unnamed.DynamicDeliveryController;
import unnamed.EventSource;
import unnamed.HydraCallPresenter2;
import unnamed.HydraGuestServiceApi2;
import unnamed.ImageUrlLoader;
import unnamed.Logger3;
import unnamed.ParticipantManager;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.RootDragController;
import unnamed.ScreenController;
import unnamed.ScrollStateTracker;
import unnamed.CallSessionStore;
import unnamed.UserInfoCache;
import unnamed.ViewerEvent;

/**
 * Every get() call constructs a new presenter and nothing is cached here, so any sharing of
 * dependencies between presenters comes from the providers themselves.
 */
public final class HydraViewerCoordinatorImpl_Factory implements Provider3<HydraCallPresenter2> {
    /**
     * The eleven fields from callViewDelegateProvider through viewerEventSourceProvider feed the
     * last eleven parameters of newInstance, in the same order. The twenty-one fields from
     * activityRefProvider on feed the first twenty-one parameters.
     */
    private Provider<CallViewDelegate> callViewDelegateProvider;
    private Provider<DynamicDeliveryController> dynamicDeliveryControllerProvider;
    private Provider<CallAnalyticsHelpers> callAnalyticsHelpersProvider;
    private Provider<BroadcastFullscreenController> broadcastFullscreenControllerProvider;
    private Provider<ApiManager> apiManagerProvider;
    private Provider<ScreenController> screenControllerProvider;
    /**
     * The first of the two loaders goes to the imageLoader parameter of newInstance, and the
     * second goes to secondaryImageLoader.
     */
    private Provider<ImageUrlLoader> imageLoaderProvider;
    /**
     * This has the same type as imageLoaderProvider, so swapping the two in the constructor or in
     * get() would still compile; only argument position tells them apart.
     */
    private Provider<ImageUrlLoader> secondaryImageLoaderProvider;
    /**
     * One of three Provider<Boolean> fields. Like the loaders, they are told apart only by
     * position, and each is unboxed in get(), so a provider that returns null would throw
     * NullPointerException there.
     */
    private Provider<Boolean> featureEnabledProvider;
    private Provider<AudioFocusController> audioFocusControllerProvider;
    /**
     * Feeds the final parameter of newInstance, which is named eventSource there.
     */
    private Provider<EventSource<ViewerEvent>> viewerEventSourceProvider;
    /**
     * The Activity arrives wrapped in a WeakReference, so this argument alone does not hold it
     * strongly.
     */
    private Provider<WeakReference<Activity>> activityRefProvider;
    private Provider<ConstraintLayout> constraintLayoutProvider;
    private Provider<ViewStub> viewStubProvider;
    /**
     * Fills the flagEnabled parameter of newInstance, and optionEnabledProvider fills
     * optionEnabled; both come just before the Context argument.
     */
    private Provider<Boolean> flagEnabledProvider;
    private Provider<Boolean> optionEnabledProvider;
    private Provider<Context> contextProvider;
    private Provider<BroadcastControls> broadcastControlsProvider;
    private Provider<ChatRoomView> chatRoomViewProvider;
    private Provider<ParticipantManager> participantManagerProvider;
    private Provider<LiveEventScribeClient> liveEventScribeClientProvider;
    private Provider<CompletableSource> completableSourceProvider;
    private Provider<ActionCallback3> actionCallbackProvider;
    private Provider<Analytics2> analyticsProvider;
    private Provider<BroadcastTimecodeSource> broadcastTimecodeSourceProvider;
    private Provider<Logger3> loggerProvider;
    private Provider<HydraGuestServiceApi2> hydraGuestServiceApiProvider;
    private Provider<ScrollStateTracker> scrollStateTrackerProvider;
    private Provider<RootDragController> rootDragControllerProvider;
    private Provider<CallSessionStore> callSessionStoreProvider;
    private Provider<RootDragLayout> rootDragLayoutProvider;
    private Provider<UserInfoCache> userInfoCacheProvider;

    /**
     * The parameters follow field order, not newInstance order. Each argument is stored as given
     * with no null check, so a missing provider only shows up when get() dereferences it.
     */
    public HydraViewerCoordinatorImpl_Factory(Provider<CallViewDelegate> callViewDelegateProvider, Provider<DynamicDeliveryController> dynamicDeliveryControllerProvider, Provider<CallAnalyticsHelpers> callAnalyticsHelpersProvider, Provider<BroadcastFullscreenController> broadcastFullscreenControllerProvider, Provider<ApiManager> apiManagerProvider, Provider<ScreenController> screenControllerProvider, Provider<ImageUrlLoader> imageLoaderProvider, Provider<ImageUrlLoader> secondaryImageLoaderProvider, Provider<Boolean> featureEnabledProvider, Provider<AudioFocusController> audioFocusControllerProvider, Provider<EventSource<ViewerEvent>> viewerEventSourceProvider, Provider<WeakReference<Activity>> activityRefProvider, Provider<ConstraintLayout> constraintLayoutProvider, Provider<ViewStub> viewStubProvider, Provider<Boolean> flagEnabledProvider, Provider<Boolean> optionEnabledProvider, Provider<Context> contextProvider, Provider<BroadcastControls> broadcastControlsProvider, Provider<ChatRoomView> chatRoomViewProvider, Provider<ParticipantManager> participantManagerProvider, Provider<LiveEventScribeClient> liveEventScribeClientProvider, Provider<CompletableSource> completableSourceProvider, Provider<ActionCallback3> actionCallbackProvider, Provider<Analytics2> analyticsProvider, Provider<BroadcastTimecodeSource> broadcastTimecodeSourceProvider, Provider<Logger3> loggerProvider, Provider<HydraGuestServiceApi2> hydraGuestServiceApiProvider, Provider<ScrollStateTracker> scrollStateTrackerProvider, Provider<RootDragController> rootDragControllerProvider, Provider<CallSessionStore> callSessionStoreProvider, Provider<RootDragLayout> rootDragLayoutProvider, Provider<UserInfoCache> userInfoCacheProvider) {
        // Each assignment matches the parameter with the same name. Because many parameters share
        // a type, a mismatched name here would still compile, so the names are the only check.
        this.callViewDelegateProvider = callViewDelegateProvider;
        this.dynamicDeliveryControllerProvider = dynamicDeliveryControllerProvider;
        this.callAnalyticsHelpersProvider = callAnalyticsHelpersProvider;
        this.broadcastFullscreenControllerProvider = broadcastFullscreenControllerProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.screenControllerProvider = screenControllerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.secondaryImageLoaderProvider = secondaryImageLoaderProvider;
        this.featureEnabledProvider = featureEnabledProvider;
        this.audioFocusControllerProvider = audioFocusControllerProvider;
        this.viewerEventSourceProvider = viewerEventSourceProvider;
        this.activityRefProvider = activityRefProvider;
        this.constraintLayoutProvider = constraintLayoutProvider;
        this.viewStubProvider = viewStubProvider;
        this.flagEnabledProvider = flagEnabledProvider;
        this.optionEnabledProvider = optionEnabledProvider;
        this.contextProvider = contextProvider;
        this.broadcastControlsProvider = broadcastControlsProvider;
        this.chatRoomViewProvider = chatRoomViewProvider;
        this.participantManagerProvider = participantManagerProvider;
        this.liveEventScribeClientProvider = liveEventScribeClientProvider;
        this.completableSourceProvider = completableSourceProvider;
        this.actionCallbackProvider = actionCallbackProvider;
        this.analyticsProvider = analyticsProvider;
        this.broadcastTimecodeSourceProvider = broadcastTimecodeSourceProvider;
        this.loggerProvider = loggerProvider;
        this.hydraGuestServiceApiProvider = hydraGuestServiceApiProvider;
        this.scrollStateTrackerProvider = scrollStateTrackerProvider;
        this.rootDragControllerProvider = rootDragControllerProvider;
        this.callSessionStoreProvider = callSessionStoreProvider;
        this.rootDragLayoutProvider = rootDragLayoutProvider;
        this.userInfoCacheProvider = userInfoCacheProvider;
    }

    /**
     * Takes values that are already resolved, so callers can build a presenter without Provider
     * wrappers. The three boolean parameters are at positions four, five and thirty, and the two
     * ImageUrlLoader parameters are at twenty-eight and twenty-nine.
     */
    public static HydraCallPresenter2 newInstance(WeakReference<Activity> weakReference, ConstraintLayout constraintLayout, ViewStub viewStub, boolean flagEnabled, boolean optionEnabled, Context context, BroadcastControls broadcastControls, ChatRoomView chatRoomView, ParticipantManager participantManager, LiveEventScribeClient liveEventScribeClient, CompletableSource completableSource, ActionCallback3 actionCallback3, Analytics2 analytics2, BroadcastTimecodeSource broadcastTimecodeSource, Logger3 logger3, HydraGuestServiceApi2 hydraGuestServiceApi2, ScrollStateTracker scrollStateTracker, RootDragController rootDragController, CallSessionStore callSessionStore, RootDragLayout rootDragLayout, UserInfoCache userInfoCache, CallViewDelegate callViewDelegate, DynamicDeliveryController dynamicDeliveryController, CallAnalyticsHelpers callAnalyticsHelpers, BroadcastFullscreenController broadcastFullscreenController, ApiManager apiManager, ScreenController screenController, ImageUrlLoader imageLoader, ImageUrlLoader secondaryImageLoader, boolean featureEnabled, AudioFocusController audioFocusController, EventSource<ViewerEvent> eventSource) {
        // The arguments go to the constructor in exactly the order received, so this method adds
        // no mapping of its own.
        HydraCallPresenter2 hydraCallPresenter2 = new HydraCallPresenter2(weakReference, constraintLayout, viewStub, flagEnabled, optionEnabled, context, broadcastControls, chatRoomView, participantManager, liveEventScribeClient, completableSource, actionCallback3, analytics2, broadcastTimecodeSource, logger3, hydraGuestServiceApi2, scrollStateTracker, rootDragController, callSessionStore, rootDragLayout, userInfoCache, callViewDelegate, dynamicDeliveryController, callAnalyticsHelpers, broadcastFullscreenController, apiManager, screenController, imageLoader, secondaryImageLoader, featureEnabled, audioFocusController, eventSource);
        return hydraCallPresenter2;
    }

    @Override
    public HydraCallPresenter2 get() {
        // Java evaluates the provider calls left to right, so activityRefProvider is read first
        // and viewerEventSourceProvider last, and a provider with side effects sees that order.
        // The three booleanValue() calls unbox the Boolean providers at argument positions four,
        // five and thirty. For example, if featureEnabledProvider yields Boolean.TRUE,
        // featureEnabled receives true. If it yields null, booleanValue() throws before the last
        // two providers are read, and no presenter is built.
        HydraCallPresenter2 presenter = newInstance(this.activityRefProvider.get(), this.constraintLayoutProvider.get(), this.viewStubProvider.get(), this.flagEnabledProvider.get().booleanValue(), this.optionEnabledProvider.get().booleanValue(), this.contextProvider.get(), this.broadcastControlsProvider.get(), this.chatRoomViewProvider.get(), this.participantManagerProvider.get(), this.liveEventScribeClientProvider.get(), this.completableSourceProvider.get(), this.actionCallbackProvider.get(), this.analyticsProvider.get(), this.broadcastTimecodeSourceProvider.get(), this.loggerProvider.get(), this.hydraGuestServiceApiProvider.get(), this.scrollStateTrackerProvider.get(), this.rootDragControllerProvider.get(), this.callSessionStoreProvider.get(), this.rootDragLayoutProvider.get(), this.userInfoCacheProvider.get(), this.callViewDelegateProvider.get(), this.dynamicDeliveryControllerProvider.get(), this.callAnalyticsHelpersProvider.get(), this.broadcastFullscreenControllerProvider.get(), this.apiManagerProvider.get(), this.screenControllerProvider.get(), this.imageLoaderProvider.get(), this.secondaryImageLoaderProvider.get(), this.featureEnabledProvider.get().booleanValue(), this.audioFocusControllerProvider.get(), this.viewerEventSourceProvider.get());
        return presenter;
    }
}
