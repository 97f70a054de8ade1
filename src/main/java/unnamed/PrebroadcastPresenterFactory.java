/*
 * Creates the prebroadcast mapping from BroadcastSession to BroadcastController by forwarding a
 * long list of collaborators, from Android objects such as the Activity and SharedPreferences to
 * API, chat, camera and recording services, straight into
 * GuestServiceModule.createBroadcastMapper. The class keeps no state: each call asks
 * createBroadcastMapper again with exactly the arguments given, so the caller decides how long
 * those collaborators live and whether they are shared. No argument is inspected here; only the
 * returned mapper is checked, and a null result shows up as a NullPointerException at this call
 * instead of later, when the mapper is used.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import okhttp3.logging.HttpLoggingInterceptor;

import tv.periscope.android.api.ApiManager;
import tv.periscope.android.signer.SignerClient;
import tv.periscope.android.ui.OnboardingDialog;
import tv.periscope.android.ui.broadcast.ChatRoomView;
import tv.periscope.android.ui.broadcaster.prebroadcast.PreBroadcastState;
import tv.periscope.android.video.VideoRecorder;
import dagger.internal.Preconditions;

/**
 * Implements Provider3 for the mapper type, but all the work is in the static method, so callers
 * need no instance of this class.
 */
public final class PrebroadcastPresenterFactory implements Provider3<Mapper2<BroadcastSession, BroadcastController>> {
    /**
     * Passes every argument to GuestServiceModule.createBroadcastMapper in the same order, and
     * returns the result through Preconditions.checkNotNull. The order must match that method's
     * parameter list. imageUrlLoader and imageUrlLoader2 share a type, so swapping them still
     * compiles but hands each loader to the other's slot. The same holds for any other neighbours
     * of equal type.
     */
    public static Mapper2<BroadcastSession, BroadcastController> createPrebroadcastPresenter(
            Activity activity,
            UserCache userCache,
            BroadcastCache broadcastCache,
            PreBroadcastState preBroadcastState,
            ContentListView contentListView,
            CameraManager cameraManager,
            Broadcaster broadcaster,
            ScrollStateTracker scrollStateTracker,
            TweetBroadcastAssociator tweetBroadcastAssociator,
            BroadcastInfoRepository broadcastInfoRepository,
            ViewSlot<ChatRoomView> chatRoomViewSlot,
            GuestStatusTracker guestStatusTracker,
            Analytics2 analytics2,
            OnboardingDialog onboardingDialog,
            BroadcastControls broadcastControls,
            GuestServiceApi2 guestServiceApi2,
            HydraGuestGate hydraGuestGate,
            NetworkMonitor networkMonitor,
            BroadcastStarter broadcastStarter,
            SessionManager sessionManager,
            GuestEventListener guestEventListener,
            Preferences preferences,
            InviteeService inviteeService,
            BroadcastApi broadcastApi,
            ApiManager apiManager,
            ScreenController screenController,
            ImageUrlLoader imageUrlLoader,
            ImageUrlLoader imageUrlLoader2,
            KeyValueStore2 keyValueStore2,
            HttpLoggingInterceptor.Level level,
            StringSetStore stringSetStore,
            ParticipantManager participantManager,
            ChatClient chatClient,
            Executor executor,
            MetricsReporter metricsReporter,
            EventBus eventBus,
            BroadcastStore broadcastStore,
            SharedPreferences sharedPreferences,
            SignerClient signerClient,
            MediaStorage mediaStorage,
            VideoRecorder videoRecorder,
            boolean z,
            HydraEvents.Listener listener,
            RequestContext requestContext,
            ScreenshotDetector screenshotDetector
    ) {
        // The boolean z, the logging Level and the Executor are passed on untouched, so the mapper
        // gets the same flag, log level and threading choice the caller supplied; to change them,
        // change the caller, not this method. To add or remove a collaborator, edit the parameter
        // list and this call together and keep both in createBroadcastMapper's order, since
        // nothing else here maps arguments to parameters.
        return Preconditions.checkNotNull(GuestServiceModule.createBroadcastMapper(
                activity,
                userCache,
                broadcastCache,
                preBroadcastState,
                contentListView,
                cameraManager,
                broadcaster,
                scrollStateTracker,
                tweetBroadcastAssociator,
                broadcastInfoRepository,
                chatRoomViewSlot,
                guestStatusTracker,
                analytics2,
                onboardingDialog,
                broadcastControls,
                guestServiceApi2,
                hydraGuestGate,
                networkMonitor,
                broadcastStarter,
                sessionManager,
                guestEventListener,
                preferences,
                inviteeService,
                broadcastApi,
                apiManager,
                screenController,
                imageUrlLoader,
                imageUrlLoader2,
                keyValueStore2,
                level,
                stringSetStore,
                participantManager,
                chatClient,
                executor,
                metricsReporter,
                eventBus,
                broadcastStore,
                sharedPreferences,
                signerClient,
                mediaStorage,
                videoRecorder,
                z,
                listener,
                requestContext,
                screenshotDetector
        ));
    }
}
