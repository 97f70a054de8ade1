/*
 * Drives live-event video playback in the container host held by a PlayerSession. It binds a video
 * into that container, wires event-bus subscribers to each attachment the container emits, and
 * reacts to visibility changes by docking or pausing, then resuming. Resume, start, pause, stop
 * and destroy lifecycle streams route into handlers that update a pending-start flag, the mute and
 * play state and a snapshot; destroy tears everything down. The mutedState field holds a pending
 * play or pause choice that applyMutedState consumes on the next player event before resetting it
 * to UNDEFINED. Four CompositeDisposable groups keep attachment, host, playback and frame
 * subscriptions apart, so each group can be cleared on its own.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.twitter.media.av.autoplay.ui.VideoContainerHost;
import com.twitter.model.liveevent.LiveEventConfiguration;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Controller to show video in a {@link VideoContainerHost} object.
 */
public class LiveEventVideoPresenter implements
        PlaybackController.Listener,
        ModuleEventListener,
        VisibilityMonitor.Listener {

    /**
     * Notified when playback ends without a next tweet to play
     */
    public interface PlaybackCallback {
        /**
         * A no-op default, so stateCallback never needs a null check. tearDown resets the field
         * back to this.
         */
        PlaybackCallback EMPTY = new PlaybackCallback() {
            @Override
            public void onPlaybackEnded() {

            }
        };

        /**
         * Called after playback is terminated.
         */
        void onPlaybackEnded();
    }

    private final VideoFrameProvider videoFrameProvider;
    private final MediaViewFactory mediaViewFactory;
    private final AutoPlayManager autoPlayManager;
    private final PlayerSession playerSession;
    private final VisibilityMonitor visibilityMonitor;
    private final PlaybackController playbackController;
    private final VideoListener videoListener;
    private final AutoPlayController autoPlayController;
    private final VisibilityCalculator visibilityCalculator;
    private final PlayerManager playerManager;
    private final LiveEventSettings liveEventSettings;
    private final FeatureGate2 featureGate;
    private final ViewLifecycle2 viewLifecycle;

    /**
     * Holds the saved-state subscription made in the constructor and is cleared first in tearDown.
     */
    private final CompositeDisposable attachDisposables;
    /**
     * Holds the container's attachment subscription. releasePlayer clears it, which also
     * unregisters the event-bus subscribers through doOnDispose.
     */
    private final CompositeDisposable hostDisposables = new CompositeDisposable();
    /**
     * Holds the primary player's visibility subscription. It is cleared on each new bind and in
     * tearDown.
     */
    private final CompositeDisposable playbackDisposables = new CompositeDisposable();
    /**
     * Holds the lifecycle subscriptions and any delayed autoplay check. All of them are dropped
     * when createAction completes.
     */
    private final CompositeDisposable frameDisposables = new CompositeDisposable();
    private final BroadcastFullscreenPresenter fullscreenPresenter;
    /**
     * Passed to visibilityCalculator on every getVisibilityLevel call; this class never writes to
     * it.
     */
    private final Rect playerBounds = new Rect();
    private final Predicate2<VideoInfo> predicate;
    private final AttachmentSource attachmentSource;
    private PlaybackCallback stateCallback = PlaybackCallback.EMPTY;
    /**
     * Subscribers currently registered on the attachment's event bus, or null when none are
     * registered. detachPlayerSubscriptions relies on that null.
     */
    private List<EventSubscriber> pendingSubscriptions;

    /**
     * Set when becoming visible pauses a playing attachment without docking. It is read when
     * visibility turns false, to decide whether to resume.
     */
    boolean wasPlayingBeforeDetach = false;
    /**
     * Pending choice for applyMutedState: TRUE plays, FALSE pauses and UNDEFINED leaves the player
     * untouched.
     */
    private TriState mutedState = TriState.TRUE;
    private PlaybackStateSnapshot playbackStateSnapshot = new PlaybackStateSnapshot();
    /**
     * Lets the auto-start persist happen only on the first primary bind. It is cleared after that
     * bind and when saved state is restored.
     */
    private boolean firstAttach = true;
    /**
     * Set by resume and stop. onStateChanged clears it after its first call, so the started
     * bookkeeping runs at most once after each of those events.
     */
    private boolean pendingStart = true;

    public LiveEventVideoPresenter(
            ViewLifecycle2 viewLifecycleListener,
            PlayerSession playerSession, //player reference
            final PlaybackController playbackController,
            AutoPlayManager autoPlayManager,
            final VideoFrameProvider videoFrameProvider,
            VideoListener videoListener,
            final AutoPlayController autoPlayController,
            final AttachmentSource attachmentSource,
            final StateNotifier stateNotifier,
            final MediaViewFactory mediaViewFactory,
            BroadcastFullscreenPresenter fullscreenPresenter,
            final PlayerManager playerManager,
            final VisibilityCalculator visibilityCalculator,
            FeatureGate2 featureGate,
            LiveEventConfiguration configuration,
            LiveEventSettings liveEventSettings,
            Predicate2<VideoInfo> predicate,
            VisibilityMonitor visibilityMonitor,
            CompletableAction createAction) {
        viewLifecycle = viewLifecycleListener;
        this.liveEventSettings=liveEventSettings;

        this.playerSession = playerSession;
        this.playbackController = playbackController;
        this.featureGate = featureGate;
        this.fullscreenPresenter = fullscreenPresenter;
        this.predicate = predicate;
        this.visibilityMonitor = visibilityMonitor;
        this.visibilityMonitor.addListener(this);
        playbackController.addListener(this);
        this.attachDisposables = new CompositeDisposable();
        this.visibilityCalculator = visibilityCalculator;
        this.playerManager = playerManager;
        this.autoPlayController = autoPlayController;
        this.autoPlayManager = autoPlayManager;
        this.videoFrameProvider = videoFrameProvider;
        this.videoListener = videoListener;
        this.attachmentSource = attachmentSource;
        this.mediaViewFactory = mediaViewFactory;

        // The configuration decides only when live events are enabled and no mute choice exists
        // yet: starting unmuted gives FALSE, otherwise TRUE.
        if (liveEventSettings.isEnabled()
                && fullscreenPresenter.getMutedState() == TriState.UNDEFINED) {
            fullscreenPresenter.setMutedState(configuration.shouldStartUnmuted() ?
                    TriState.FALSE
                    : TriState.TRUE);
        }

        // The controller turns action ids into callbacks through createPlaybackCallback.
        playbackController.setCallbackFactory(createCallbackMapper());
        // Saved state goes through saveState and restoreState. The subscription sits in
        // attachDisposables, so tearDown ends it.
        attachDisposables.add(stateNotifier.subscribeAll(new BundleCallback() {
            @Override
            public void onSaveState( Bundle bundle) {
                saveState(bundle);
            }

            @Override
            public void onRestoreState( Bundle bundle) {
                restoreState(bundle);
            }
        }));
        // The session starts at state 0. bindVideo moves it to 1 and startPlaybackFromTweet to 3,
        // and bindVideo uses a non-zero earlier state to decide whether to reset the preloaded
        // item.
        playerSession.setState(0);

        // Once createAction completes, the lifecycle subscriptions and any pending frame check are
        // dropped.
        createAction.onCompleteRun(this::clearFrameDisposables);

        subscribeToLifecycle();
    }

    private void clearFrameDisposables() {
        frameDisposables.clear();
    }

    /**
     * Clears the saved-state subscription, then releases the player, persisting only when
     * fullConfiguration is true. It then unregisters the bus subscribers, releases the host and
     * controller, and resets the callback. onReset passes true and destroy passes false.
     */
    private void tearDown(boolean fullConfiguration) {
        attachDisposables.clear();
        releasePlayer(fullConfiguration);
        detachPlayerSubscriptions();

        playerSession.getHost().release();
        playbackController.clear();

        playbackDisposables.clear();
        visibilityMonitor.dispose();
        autoPlayController.reset();

        stateCallback = PlaybackCallback.EMPTY;
    }

    /**
     * May return null, so releasePlayer and detachPlayerSubscriptions check the result before
     * using it.
     */
    private AVPlayerAttachment getPlayerAttachment() {
        return playerSession.getHost().getAVPlayerAttachment();
    }

    /**
     * Each callback reads the current attachment when it runs, not when it is created, so it
     * follows later attachment changes.
     */
    private Callback6 createPlaybackCallback(
            final String id) {
        return new KeyedCallback(id) {
            @Override
            public void run() {
                playbackController.handleAction(id, getPlayerAttachment());
            }
        };
    }

    private void onPlayerViewClicked(View view) {
        playbackController.play(getPlayerAttachment());
    }

    /**
     * The visibility value is ignored. Only emissions that arrive while the controller is active
     * pass the filter in bindVideo.
     */
    private boolean isAutoPlayEnabled( Boolean visible) throws Exception {
        return playbackController.isActive();
    }

    /**
     * Only the attachment is used; the other event fields are ignored. Each player event applies
     * the pending play or pause choice and then clears it.
     */
    private void onPlayerEvent(
            AVPlayerAttachment attachment,
            int playerState,
            int playType,
            boolean lastItem,
            boolean hasAudioFocus,
            MediaInfo mediaInfo) {
        applyMutedState(attachment);
    }

    /**
     * Unregisters any earlier list first, so subscribers are never registered twice on the bus.
     * The completion handler moves on to the next tweet, and the buffering observer mirrors
     * buffering state into the controller.
     */
    private void setupPlaybackSubscriptions(AVPlayerAttachment attachment) throws Exception {
        detachPlayerSubscriptions();
        pendingSubscriptions = new ArrayList<>();
        pendingSubscriptions.add(new AttachmentObserver(attachment, attachmentSource));
        pendingSubscriptions.add(new EventRouter2((playerState, playerType, lastItemInPlaylist, hasAudioFocus, mediaInfo) -> onPlayerEvent(attachment, playerState,
                playerType, lastItemInPlaylist, hasAudioFocus, mediaInfo)));
        pendingSubscriptions.add(new HandlerProvidingBase() {
            private void onPlayOrResume( PlaybackCompletedEvent event,  EventContext context) throws Exception {
                playOrResumeTweet();
            }

            @Override
            protected void registerHandlers() {
                // When playback completes, the next or current tweet is played; if neither exists,
                // the player is released and the callback is told playback ended.
                registerHandler(PlaybackCompletedEvent.class,
                        (event, context) -> onPlayOrResume(event, context));
            }
        });
        pendingSubscriptions.add(new AttachmentObserver(attachment, new AttachmentObserver.Callback2() {
            @Override
            public void onCompleted() {
                playerManager.notifyAttachment(attachment);
            }

            @Override
            public void onReset() {
                AttachmentObserverDefaults.onReset(this);
            }
        }));
        pendingSubscriptions.add(new BufferingObserver(new BufferingObserver.Listener() {
            @Override
            public void onBufferingEnd(MediaInfo mediaInfo) {
                playbackController.setBuffering(false);
            }

            @Override
            public void onBufferingStart(MediaInfo mediaInfo) {
                playbackController.setBuffering(true);
            }

            @Override
            public void onBufferingCleared() {
                // A cleared buffer counts the same as a finished one.
                playbackController.setBuffering(false);
            }
        }));
        // The fullscreen presenter receives the same list before it is registered on the event
        // bus.
        fullscreenPresenter.addLifecycleHook(pendingSubscriptions);
        //Let's wire up all the event bus subscriptions now
        attachment.getEventBus().register(pendingSubscriptions);
    }

    /**
     * This and the next four methods adapt lifecycle streams to handlers; the event value itself
     * is ignored.
     */
    private void handleResume( ConstantFunction event) throws Exception {
        onResumeEvent();
    }

    private void handleSubscribe( ConstantFunction event) throws Exception {
        subscribeToEventsIfEnabled();
    }

    private void handleDetach( ConstantFunction event) throws Exception {
        onDetachEvent();
    }

    private void handleCapture( ConstantFunction event) throws Exception {
        onCaptureEvent();
    }

    private void handleTearDown( ConstantFunction event) throws Exception {
        onTearDownEvent();
    }

    /**
     * Does nothing unless the controller is active. The item and host subscriptions go first, then
     * the attachment and host are released. Persisting, when requested, comes before the
     * attachment, host and controller are released.
     */
    private void releasePlayer(boolean fullTeardown) {
        if (!playbackController.isActive()) {
            return;
        }

        playerSession.getHost().getAutoPlayableItem().reset();
        hostDisposables.clear();

        AVPlayerAttachment attachment = getPlayerAttachment();
        // Persisting comes before the release so the attachment is still live. Only a full
        // teardown asks for it, and only when the controller is persistent.
        if (fullTeardown && playbackController.isPersistent()) {
            playbackController.persist(attachment);
        }

        if (attachment != null) {
            playerManager.release(attachment);
        }
        playerSession.getHost().release();

        playbackController.release();
    }

    /**
     * The scheduled check joins frameDisposables, so createAction completing cancels it if it has
     * not yet run.
     */
    private void maybeScheduleFrameCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Delay the autoplay check on Android O and above
            frameDisposables.add(
                    BackgroundExecutor.schedule(600L,
                            playbackController::checkAutoPlay));
        } else {
            playbackController.checkAutoPlay();
        }
    }

    private void onTearDownEvent() {
        tearDown(false);
    }

    /**
     * The fullscreen presenter is started only when live events are enabled.
     */
    private void subscribeToEventsIfEnabled() {
        if (liveEventSettings.isEnabled()) {
            fullscreenPresenter.onStart();
        }
    }

    /**
     * Marks a start as pending, so the next onStateChanged records that playback started.
     */
    private void onResumeEvent() {
        pendingStart = true;
        resumeIfVisible();
    }

    /**
     * When active, it stores the current mute on the fullscreen presenter and whether the player
     * is playing in mutedState. The next player event then restores play or pause.
     */
    private void onDetachEvent() {
        if (playbackController.isActive()) {
            fullscreenPresenter.setMutedState(TriState.of(PlaybackController.isMuted(getPlayerAttachment())));
            setMutedState(TriState.of(playbackController.isPlaying(getPlayerAttachment())));
        }
        fullscreenPresenter.onPause();
    }

    protected void onCaptureEvent() {
        pendingStart = true;
        captureSnapshot();
    }

    @Override
    public boolean onModuleType(int moduleType) {
        return PlaybackController.handlesModuleType(moduleType);
    }

    public void setStateCallback( PlaybackCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    private Mapper2<String, Callback6> createCallbackMapper() {
        return this::createPlaybackCallback;
    }


    /**
     * Every attachment the container emits gets a fresh set of subscribers, and errors go to
     * ErrorReporter. Disposing the subscription unregisters those subscribers.
     */
    void attachVideoContainer(
             VideoContainerHost container,
             VideoContainerConfig mediaViewConfig) {
        hostDisposables.add(container.getSubscriptionToAttachment()
                .doOnDispose(this::detachPlayerSubscriptions)
                .subscribe(this::setupPlaybackSubscriptions, ErrorReporter::report));
        container.setVisibility(View.VISIBLE);
        container.setVideoContainerConfig(mediaViewConfig);
    }

    /**
     * Binds the fullscreen presenter, then applies the pending choice once. Example: after a pause
     * while playing, mutedState is TRUE, so the next event plays in the attachment's mode and
     * resets the choice to UNDEFINED. Later events leave the player alone.
     */
    void applyMutedState( AVPlayerAttachment attachment) {
        fullscreenPresenter.bind(attachment);
        if (mutedState == TriState.TRUE) {
            attachment.play(attachment.getPlaybackMode());
        } else if (mutedState == TriState.FALSE) {
            attachment.pause();
        }
        setMutedState(TriState.UNDEFINED);
    }



    /**
     * Plays whenever the feature gate is on; visibility itself is not checked here.
     */
    void resumeIfVisible() {
        if (!featureGate.isEnabled()) {
            return;
        }

        playbackController.play(getPlayerAttachment());
    }

    /**
     * Releases the player, allowing a persist, then marks the session state 3 with the new tweet.
     */
    public void startPlaybackFromTweet( TweetData tweet) {
        releasePlayer(true);

        playerSession.setState(3);
        playerSession.setTweet(tweet);
    }

    @Override
    public NullableOptional<VisibilityLevel> getVisibilityLevel() {
        // Tells the host its window has focus before computing the level from the host and
        // playerBounds.
        playerSession.getHost().onWindowFocusChanged(true);
        return NullableOptional.of(visibilityCalculator.calculate(playerSession.getHost(), playerBounds));
    }

    @Override
    public void bindVideo(VideoInfo videoInfo) {
        boolean primaryPlayer = predicate.apply(videoInfo);
        int previousPlayerState = playerSession.getState();

        // State 1 is set before the already-bound early return, so even a repeat bind moves the
        // session to 1. The earlier state is kept in previousPlayerState for the preload check.
        playerSession.setState(1);
        if (playbackController.isAlreadyBound(videoInfo)) {
            return;
        }

        playbackDisposables.clear();

        if (primaryPlayer) {
            maybeScheduleFrameCheck();
            // Only the first primary bind, and only when the controller wants auto-start, triggers
            // onAutoStart and a persist.
            if (firstAttach && playbackController.shouldAutoStart()) {
                autoPlayManager.onAutoStart();
                playbackController.persist(getPlayerAttachment());
            }
            firstAttach = false;
        }
        VideoContainerHost videoContainer = playerSession.getHost();
        attachVideoContainer(videoContainer, createVideoContainerConfig(videoInfo));

        resumeIfVisible();

        // Example: a non-persistent controller with preload enabled and previous state 3 resets
        // the autoplay item. A previous state of 0 keeps it.
        if (!playbackController.isPersistent()
                && autoPlayManager.isPreloadEnabled()
                && previousPlayerState != 0) {
            playerSession.getHost().getAutoPlayableItem().reset();
        }

        if (primaryPlayer) {
            // Visibility is forced to false before the subscription is made, and only emissions
            // that pass isAutoPlayEnabled reach onVisibilityChanged.
            visibilityMonitor.setVisible(false);
            playbackDisposables.add(visibilityMonitor.observeVisibility()
                    .filter(visible -> isAutoPlayEnabled(visible))
                    .subscribe(this::onVisibilityChanged));
        }

        videoListener.onVideoBound(videoInfo);
    }

    /**
     * When true, the next event is set to pause; the player docks if docking is enabled and
     * allowed, otherwise it remembers whether it was playing and pauses. When false, the choice is
     * cleared and auto-play undocks; if still docked, the player persists and undocks, else it
     * resumes if it was playing.
     */
    void onVisibilityChanged(boolean visible) {
        AVPlayerAttachment attachment = getPlayerAttachment();
        if (visible) {
            setMutedState(TriState.FALSE);
            if (autoPlayController.isDockingEnabled()) {
                if (playbackController.canDock(attachment)) {
                    autoPlayController.dock();
                    playbackController.dock();
                }
            } else if (attachment != null) {
                wasPlayingBeforeDetach = playbackController.isPlaying(attachment);
                attachment.pause();
            }
        } else {
            setMutedState(TriState.UNDEFINED);
            autoPlayController.undock();

            if (autoPlayController.isDocked()) {
                playbackController.persist(attachment);
                playbackController.undock();
            } else if (wasPlayingBeforeDetach) {
                resumeIfVisible();
            }
        }
    }

    void playOrResumeTweet() {
        MediaItem item = playbackController.getCurrentItem();
        // Falls back to the current tweet, so that tweet replays when there is no next one. The
        // player is released and onPlaybackEnded fires only when both are null.
        TweetData nextTweet = Preconditions2.defaultIfNull(item.nextTweet, item.currentTweet);
        if (nextTweet != null) {
            startPlaybackFromTweet(nextTweet);
        } else {
            releasePlayer(true);
            stateCallback.onPlaybackEnded();
        }
    }

    @Override
    public void onStateChanged(boolean easyPlayable, boolean preloadable) {
        if (pendingStart && playbackController.isStarted()) {
            autoPlayController.setHasDocked(true);
            autoPlayManager.onPlaybackStarted();
        }

        pendingStart = false;
    }

    @Override
    public void onAction(MediaItem previewItem) {
        playbackController.handleItemAction(previewItem);
    }

    @Override
    public void onReset() {
        // A full teardown, so a persistent controller persists before the release.
        tearDown(true);
    }

    @Override
    public void onRefresh() {
        subscribeToEventsIfEnabled();
        onResumeEvent();
    }

    VideoContainerConfig createVideoContainerConfig( VideoInfo videoInfo) {
        // Fixed 16:9 ratio with autoplay on; a click plays the current attachment. The feature
        // gate value is handed to the builder.
        return videoInfo
                .newConfigBuilder(this.featureGate.isEnabled())
                .setFrameProvider(videoFrameProvider)
                .setAspectRatio(AspectRatio.of(16f / 9f))
                .setMediaViewFactory(mediaViewFactory)
                .setOnClickListener(this::onPlayerViewClicked)
                .setAutoPlay(true)
                .build();
    }

    private void detachPlayerSubscriptions() {
        AVPlayerAttachment attachment = getPlayerAttachment();
        // Needs both the attachment and the list. The list is set to null, so repeat calls do
        // nothing.
        if (attachment != null && pendingSubscriptions != null) {
            attachment.getEventBus().unregister(pendingSubscriptions);
            pendingSubscriptions.clear();
            pendingSubscriptions = null;
        }
    }

    private void setMutedState( TriState state) {
        this.mutedState = state;
    }

    public void saveState( Bundle bundle) {
        if (Build.VERSION.SDK_INT < 28) {
            // Below API 28 the player state is captured here before it is saved.
            captureSnapshot();
        }

        // Playing and muted are written only while the controller is active. restoreState then
        // falls back to muted false and playing true.
        if (playbackController.isActive()) {
            bundle.putBoolean("broadcast_muted", playbackStateSnapshot.isMuted());
            bundle.putBoolean("broadcast_playing", playbackStateSnapshot.isPlaying());
        }
        bundle.putBoolean("broadcast_has_docked", autoPlayController.hasDocked());
    }

    /**
     * Replaces the snapshot with the current playing and muted flags of the attachment.
     */
    private void captureSnapshot() {
        AVPlayerAttachment attachment = getPlayerAttachment();
        playbackStateSnapshot = new PlaybackStateSnapshot(
                playbackController.isPlaying(attachment),
                PlaybackController.isMuted(attachment));
    }

    /**
     * A restore turns off the first-attach auto-start. The muted flag goes to the fullscreen
     * presenter, and the playing flag becomes mutedState, so the next player event plays when it
     * is true and pauses when it is false.
     */
    private void restoreState( Bundle savedState) {
        if (savedState != null) {
            firstAttach = false;

            fullscreenPresenter.setMutedState(TriState.of(savedState.getBoolean("broadcast_muted", false)));
            setMutedState(TriState.of(savedState.getBoolean("broadcast_playing", true)));
            autoPlayController.setHasDocked(savedState.getBoolean("broadcast_has_docked", false));
        }
    }

    /**
     * All five subscriptions go into frameDisposables, so they end when createAction completes.
     */
    private void subscribeToLifecycle() {
        frameDisposables.addAll(
                viewLifecycle.observeResume()
                        .subscribe(event -> handleResume(event)),
                viewLifecycle.observeStart()
                        .subscribe(event -> handleSubscribe(event)),
                viewLifecycle.observePause()
                        .subscribe(event -> handleDetach(event)),
                viewLifecycle.observeStop()
                        .subscribe(event -> handleCapture(event)),
                viewLifecycle.observeDestroy()
                        .subscribe(event -> handleTearDown(event))
        );
    }
}
