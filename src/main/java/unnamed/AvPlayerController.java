/*
 * Runs one media player session, with the player itself owned by the player manager. Commands and
 * events reach it through an event bus built in the constructor, and command handling, media
 * events and player callbacks are processed on the handler of the thread pair's second thread. An
 * item is requested from the data source's playlist factory, delivered by PlaylistObserver into
 * setCurrentItem and onItemReady, and then attached to the player manager. startPlayback,
 * stopPlayback, setMode and release move the session between states, while setState, setLoading
 * and applyVolume keep volume and audio focus matched to the current service handle.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Surface;

import com.twitter.media.av.di.app.AVPlayerObjectGraph;
import com.twitter.media.av.model.ContentDownloadError;
import com.twitter.media.av.model.PlaylistError;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;

/**
 * Acts as the player manager's completion listener and playback callbacks and as the audio focus
 * listener, so player and focus callbacks all return to this object.
 */
public class AvPlayerController implements MediaPlayer.OnCompletionListener, AudioFocusController.FocusListener, PlaybackCallbacks {
    private final TopicsEntity dataSource;
    /**
     * Handle put back into state when release is called with resetState true.
     */
    private final ServiceHandle defaultState;
    private final Context context;
    private final ThreadPair handlerProvider;
    private final VideoRenderer videoRenderer;
    private final PlayerGraphFactory graphFactory;
    private final AttachmentController attachmentController;
    private final ApplicationManager focusManager;
    private final PlayerEventBus eventBus;
    private final InternalEventHandler eventHandler;
    private final FallbackResolver fallbackResolver;
    private final NetworkQuality clock;
    private final Emptyable bitrateHelper;
    /**
     * Current service handle, volatile so a replacement made by setState or release is seen by
     * readers on other threads, such as getServiceHandle in the host callbacks.
     */
    volatile ServiceHandle state;
    private final SurfaceTextureController outputSurface;
    /**
     * Random UUID made once per controller and copied into every snapshot built by onCreate.
     */
    private final String sessionId;
    private final PlayerManager.Callbacks hostCallbacks;
    private final SurfaceRenderer surfaceRenderer;
    /**
     * Subscription to media events, disposed only by a release with resetState.
     */
    private final SubscriptionHandle eventDisposable;
    private final PlaybackParams playbackParams;
    private final Handler playerHandler;
    private final AudioFocusController audioFocus;
    final PlayerManager playerManager;

    /**
     * Item the player works on: null until the playlist observer delivers one, and reset to null
     * by release with resetState, by a retry, and by startPlayback for type 8 sources.
     */
    volatile Playlist currentItem;
    /**
     * Subscription to the caption style enabled stream, disposed by every release.
     */
    private final SubscriptionHandle listenerDisposable;
    final PlaybackEventsSource playbackEvents;
    /**
     * Set when a ShouldStopEvent arrives and cleared when a new item is attached; while true,
     * release skips the ItemReleased and ReleaseEvent posts.
     */
    boolean contentCompleted = false;
    PlaybackMode playbackMode = PlaybackMode.HARD;
    /**
     * Held weakly so the controller does not keep the surface alive; the empty start value makes
     * the first non-null surface count as changed.
     */
    private WeakReference<Surface> surfaceRef = new WeakReference<>(null);
    /**
     * Starts true; cleared before an item is prepared and on a mode change, set again when
     * playback is started or the controller is released.
     */
    private boolean readyForPlayback = true;
    /**
     * Volume in percent, 100 normally and 50 while ducked; getVolume returns 0 instead while
     * muted.
     */
    private int volume = 100;
    /**
     * Replay flag of a startPlayback call that left nothing playing, so the next PlayerReadyEvent
     * starts playback as a replay.
     */
    boolean replayRequested;
    /**
     * True when the latest surface differs from the one held before; attachSurface posts one
     * SurfaceWrapper for it and clears the flag.
     */
    private boolean surfaceChanged;
    /**
     * Set by each RetryEvent so the next stopPlayback posts no StopEvent; stopPlayback clears it
     * every time.
     */
    private boolean shouldStop;
    /**
     * Last requested speed, reported as the previous value in the next speed change event.
     */
    private float playbackSpeed = 1.0f;
    /**
     * Guards InitializedEvent so only the first startPlayback posts it.
     */
    boolean initialized;
    /**
     * Set by VideoScaleCommand and copied into every snapshot.
     */
    private VisibilityLevel videoScale = VisibilityLevel.DEFAULT;
    private ScaleMode displayMode = ScaleMode.DEFAULT;
    /**
     * App state subscription, created once by startPlayback and disposed in release.
     */
    private SubscriptionHandle focusDisposable;
    /**
     * Running playlist request; while it is non-null and not disposed, subscribePlaylist starts no
     * other.
     */
    SubscriptionHandle playlistDisposable;
    /**
     * Observer of the latest playlist request, kept so cancelPlaylistObservation can mark it
     * cancelled.
     */
    PlaylistObserver playlistObserver;
    /**
     * Limits the missing playlist factory report to once per controller.
     */
    private boolean errorLogged;
    /**
     * Mute flag set by setLoading; forces the applied volume to 0 and is copied into snapshots.
     */
    private boolean muted;

    /**
     * Wires the bus to both threads of the pair: it gets handlers on the first and second loopers
     * and uses onCreate as its source of snapshots, while command handling is bound to the second
     * looper.
     */
    public AvPlayerController(TopicsEntity topicsEntity, ResolverSource resolverSource, Context context, ThreadPair threadPair, SurfaceTextureController.Factory factory, PlayerManager playerManager, PlaybackEventsSource playbackEventsSource,
            AudioFocusController audioFocusController, Emptyable emptyable, EventBus.Factory factory2, CaptionStyleProvider captionStyleProvider, PlayerGraphFactory playerGraphFactory, VideoRenderer videoRenderer,
            ServiceHandle defaultState, ApplicationManager applicationManager, NetworkQuality clock, PlaybackParams playbackParams) {
        this.context = context;
        this.dataSource = topicsEntity;
        this.videoRenderer = videoRenderer;
        // The surface callback may fire before any item exists; onSurfaceChanged then only records
        // the surface.
        this.outputSurface = factory.create(surface -> onSurfaceChanged(surface));
        this.sessionId = UUID.randomUUID().toString();
        this.defaultState = defaultState;
        this.state = defaultState;
        this.focusManager = applicationManager;
        this.handlerProvider = threadPair;
        // Player work is serialized on the second thread of the pair through this handler.
        this.playerHandler = new Handler(threadPair.getSecond().getLooper());
        this.clock = clock;
        this.audioFocus = audioFocusController;
        this.bitrateHelper = emptyable;
        this.playbackEvents = playbackEventsSource;
        this.playerManager = playerManager;
        this.graphFactory = playerGraphFactory;
        Handler handler = new Handler(threadPair.getFirst().getLooper());
        this.eventBus = factory2.create(this::onCreate, handler, this.playerHandler);
        this.attachmentController = new AttachmentController(this.eventBus, this);
        // The resolver's fallback is read into each snapshot by onCreate.
        this.fallbackResolver = new FallbackResolver(resolverSource, this.attachmentController);
        this.eventHandler = new PlayerCommandHandler(this.playerHandler, this);
        this.eventBus.addHandler(this.eventHandler);
        // The player manager reaches this controller's data source, renderer, completion listener
        // and bus only through these callbacks.
        this.hostCallbacks = createPlayerListener();
        playerManager.setCallbacks(this.hostCallbacks);
        this.eventDisposable = playbackEventsSource.observeEvents().subscribe(mediaEvent -> onMediaEvent(mediaEvent));
        // Graph registration is posted to the player handler because setupListeners asserts it
        // runs on that looper.
        this.playerHandler.post(() -> setupListeners());
        this.listenerDisposable = captionStyleProvider.observeEnabled().subscribe(bool -> onReplayRequested(bool));
        this.playbackParams = playbackParams;
        // The renderer is chosen once here, so the flag's value at construction decides it for
        // this controller's whole life.
        if (VideoPlaybackFlags.isSeamlessTransitionEnabled()) {
            this.surfaceRenderer = new SurfaceRendererNew();
        } else {
            this.surfaceRenderer = new SurfaceRendererLegacy();
        }
    }

    /**
     * Receives one playlist result, holding the controller weakly so a pending request does not
     * keep it alive, and disposes itself after its first onNext or onError.
     */
    static class PlaylistObserver extends SimpleObserver<Playlist> {
        /**
         * Set by cancelPlaylistObservation; a result that arrives later is dropped instead of
         * applied.
         */
        boolean isCancelled;
        private final WeakReference<AvPlayerController> controllerRef;

        PlaylistObserver(AvPlayerController controller) {
            this.controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void onNext(Playlist item) {
            AvPlayerController controller = this.controllerRef.get();
            if (controller != null && !this.isCancelled) {
                // setCurrentItem runs first so the held surface is attached and
                // CurrentItemChangedEvent posted before the item reaches the player manager.
                controller.setCurrentItem(item);
                controller.onItemReady(item);
            }
            this.dispose();
        }

        @Override
        public void onError(Throwable throwable) {
            // A null throwable is neither reported nor applied to the controller.
            if (throwable != null) {
                ErrorReporter.get().report(throwable);
                AvPlayerController controller = this.controllerRef.get();
                if (controller != null && !this.isCancelled) {
                    Playlist errorItem;
                    // A ContentDownloadError is carried into the ErrorItem so its code and message
                    // reach listeners; any other failure gets a default ErrorItem.
                    if (throwable instanceof ContentDownloadError) {
                        errorItem = new ErrorItem((ContentDownloadError) throwable);
                    } else {
                        errorItem = new ErrorItem();
                    }
                    controller.setCurrentItem(errorItem);
                    // Playlist errors are posted as they are; every other error becomes a
                    // RetryErrorEvent, which PlayerEventSubscriber may turn into a retry.
                    if (throwable instanceof PlaylistError) {
                        controller.getEventBus().post(new PlaylistErrorEvent((PlaylistError) throwable));
                    } else {
                        RetryErrorEvent errorEvent = RetryErrorEvent.create(controller.getCurrentMedia(), errorItem.getErrorCode(), errorItem.getErrorMessage(), throwable);
                        controller.getEventBus().post(errorEvent);
                    }
                }
            }
            this.dispose();
        }
    }

    /**
     * Returns true when the content player had a pending playback, after posting PlaybackEventArgs
     * for the current media, if any, and clearing the pending flag; returns false and posts
     * nothing when there is no player or nothing pending.
     */
    private boolean notifyMediaChangedIfNeeded() {
        if (this.playerManager.hasPlayer() && this.playerManager.getContentPlayer().hasPendingPlayback()) {
            AvMedia media = getCurrentMedia();
            if (media != null) {
                this.eventBus.post(new PlaybackEventArgs(media, getMediaInfo()));
            }
            // Clearing the flag makes the next call return false until a new playback is pending.
            this.playerManager.getContentPlayer().clearPendingPlayback();
            return true;
        }
        return false;
    }

    /**
     * Builds the callbacks given to the player manager; the map, shared by all calls, records
     * which media have had their graph registered.
     */
    private PlayerManager.Callbacks createPlayerListener() {
        final Map map = MapFactory.create();
        return new PlayerManager.Callbacks() {
            @Override
            public TopicsEntity getDataSource() {
                return AvPlayerController.this.getSource();
            }

            @Override
            public VideoRenderer getVideoRenderer() {
                return AvPlayerController.this.videoRenderer;
            }

            @Override
            public MediaPlayer.OnCompletionListener getCompletionListener() {
                return AvPlayerController.this;
            }

            @Override
            public boolean registerMedia(AvMedia media) {
                // Registers each media once: the first call creates and registers its graph and
                // returns true, later calls with an equal media return false.
                if (!map.containsKey(media)) {
                    map.put(media, Boolean.TRUE);
                    AvPlayerController.this.eventBus.register(AvPlayerController.this.graphFactory.createMediaGraph(AvPlayerController.this.createDataContext(), media));
                    return true;
                }
                return false;
            }

            @Override
            public PlaybackCallbacks getPlaybackCallbacks() {
                return AvPlayerController.this;
            }

            @Override
            public ServiceHandle getServiceHandle() {
                return AvPlayerController.this.getState();
            }

            @Override
            public EventBus getEventBus() {
                return AvPlayerController.this.getEventBus();
            }

            @Override
            public Context getContext() {
                return AvPlayerController.this.getContext();
            }
        };
    }

    private void postOnHandler(Runnable runnable) {
        this.playerHandler.post(runnable);
    }

    /**
     * True when not muted and the source type is not 3; startPlayback requests audio focus only in
     * that case.
     */
    private boolean isIdleAndPlayable() {
        return !isMuted() && isNotType3();
    }

    private void seekTo(long position) {
        this.playerManager.getContentPlayer().seekTo(position);
    }

    /**
     * Returns empty for a null or invalid component; otherwise the display mode resolves the
     * component's key with the toggle helper taken from clock.
     */
    private NullableOptional<String> loadCaptions(TaggedComponent taggedComponent) {
        if (taggedComponent == null || !taggedComponent.isValid()) {
            return NullableOptional.empty();
        }
        DualToggleHelper helper = this.clock.getToggleHelper();
        return this.displayMode.resolve(taggedComponent.getKey(), helper);
    }

    /**
     * Compares by identity with the held surface, so passing the same surface again triggers no
     * second SurfaceWrapper event.
     */
    private void onSurfaceChanged(Surface surface) {
        this.surfaceChanged = this.surfaceRef.get() != surface;
        this.surfaceRef = new WeakReference<>(surface);
        Playlist item = getCurrentItem();
        if (item != null) {
            attachSurface(surface, item);
        }
    }

    /**
     * The field is updated before the player, so getPlaybackSpeedValue reports the new speed; the
     * event carries old and new values, e.g. 1.0 then 1.5, each mapped by PlaybackSpeed.fromValue.
     */
    private void setVideoScaleAndSpeed(float speed) {
        float previousSpeed = this.playbackSpeed;
        this.playbackSpeed = speed;
        this.playerManager.getContentPlayer().setPlaybackSpeed(speed);
        this.eventBus.post(new VariablePlaybackSpeedChangedEvent(PlaybackSpeed.Companion.fromValue(previousSpeed), PlaybackSpeed.Companion.fromValue(speed)));
    }

    private DataInjector createDataContext() {
        return new DataInjector(getSource(), getEventBus(), getContext());
    }

    /**
     * Muting wins over ducking: muted gives 0, otherwise 100, or 50 after onMute.
     */
    private int getVolume() {
        return this.muted ? 0 : this.volume;
    }

    /**
     * The SurfaceWrapper event goes out only on the first attach after a surface change, while the
     * renderer attach happens on every call.
     */
    private void attachSurface(Surface surface, Playlist item) {
        if (this.surfaceChanged) {
            this.surfaceChanged = false;
            getEventBus().post(new SurfaceWrapper(surface));
        }
        this.surfaceRenderer.attach(surface, item, this.videoRenderer);
    }

    /**
     * Uses error code 0 with the generic error string and no cause.
     */
    private void showError() {
        this.eventBus.post(ErrorEvent.create(getCurrentMedia(), 0, this.context.getString(AvStrings.genericError), null));
    }

    private boolean isNotType3() {
        return getSource().getType() != 3;
    }

    /**
     * Marks playback not ready, asks the player manager to prepare the item, and on success
     * announces the transition for the current media, applies volume and calls play(false);
     * returns null when no player was prepared, which advanceToNext treats as the end of the
     * playlist.
     */
    private MediaPlayerHandle startItem(Playlist item) {
        setReadyForPlayback(false);
        MediaPlayerHandle handle = this.playerManager.preparePlayer(item);
        if (handle != null) {
            AvMedia media = getCurrentMedia();
            if (media != null) {
                this.eventBus.post(new PlayerEvent(PlayerEvent.EventType.MEDIA_TRANSITION));
                this.eventBus.post(new ItemSelected(media));
                this.eventBus.post(new ItemChanged(media));
            }
            applyVolume(handle);
            handle.play(false);
        }
        return handle;
    }

    /**
     * Must run on the player handler's looper, where the assertion passes; this is why the
     * constructor posts it.
     */
    private void setupListeners() {
        ThreadUtils.assertLooper(this.playerHandler.getLooper());
        this.eventBus.register(this.graphFactory.createGraph(createDataContext()));
        this.eventBus.subscribe(new PlayerEventSubscriber());
    }

    /**
     * Delegates to the current service handle.
     */
    private boolean hasNoReplay() {
        return getState().hasNoReplay();
    }

    /**
     * True when no player exists yet and the current item is usable, so startPlayback can attach
     * it directly.
     */
    private boolean isReadyToPlay() {
        Playlist item = getCurrentItem();
        return !this.playerManager.hasPlayer() && item != null && item.isValid();
    }

    private boolean isType8() {
        return getSource().getType() == 8;
    }

    /**
     * True when no player exists and there is no usable item, so a playlist must be requested.
     */
    private boolean isWaitingForItem() {
        Playlist item = getCurrentItem();
        return !this.playerManager.hasPlayer() && (item == null || !item.isValid());
    }

    /**
     * Handles playback and error events on the player handler and keeps the retry count, which
     * ResetPlaybackEvent and checkRetry set back to zero.
     */
    class PlayerEventSubscriber extends BaseEventSubscriber {
        private int retryCount;
        /**
         * Limit read once per subscriber; with a limit of 3, the fourth RetryErrorEvent for the
         * current media becomes a plain ErrorEvent.
         */
        private final int maxRetries = VideoPlaybackFlags.getMaxRetryCount();

        @Override
        public Handler getHandler(EventKey key) {
            return AvPlayerController.this.playerHandler;
        }

        @Override
        public boolean shouldHandle(BusEvent event) {
            return true;
        }

        @Override
        protected void registerHandlers() {
            registerHandler(ErrorEvent.class, (event, snapshot) -> onErrorEvent(event, snapshot));
            registerHandler(PlayerReadyEvent.class, (event, snapshot) -> onRetry(event, snapshot));
            registerHandler(FocusLostEvent.class, (event, snapshot) -> onPlaybackError(event, snapshot));
            registerHandler(ResetPlaybackEvent.class, (event, snapshot) -> onPlaybackReset(event, snapshot));
            registerHandler(RetryErrorEvent.class, (event, snapshot) -> onRetryError(event, snapshot));
            registerHandler(RetryEvent.class, (event, snapshot) -> onShouldStop(event, snapshot));
            registerHandler(ContentUpdateEvent.class, this::onGuestAdded);
            registerHandler(ShouldStopEvent.class, (event, snapshot) -> onReplayEvent(event, snapshot));
        }

        /**
         * Updates content only when the flag is on, the content is available and the event names a
         * media.
         */
        public void onGuestAdded(ContentUpdateEvent event, PlaybackSnapshot snapshot) {
            if (VideoPlaybackFlags.isContentUpdateEnabled() && event.content.isAvailable()) {
                AvMedia media = event.media;
                if (media != null) {
                    AvPlayerController.this.playerManager.updateContent(event.content.id, media);
                }
            }
        }

        /**
         * Every ErrorEvent goes through checkRetry, which acts only when ads are enabled.
         */
        private void onErrorEvent(ErrorEvent event, PlaybackSnapshot snapshot) throws Exception {
            checkRetry();
        }

        /**
         * Offline, the failure becomes an ErrorEvent at once without using a retry. Otherwise only
         * failures for the current media, or with no media, count: each posts a RetryEvent with
         * the new count and dispatches RetryFlagEvent(true), which makes the command handler stop,
         * clear the item and request the playlist again; at the limit an ErrorEvent is posted
         * instead.
         */
        private void onRetryError(RetryErrorEvent retryErrorEvent, PlaybackSnapshot snapshot) {
            AvMedia media = retryErrorEvent.media;
            if (!AvPlayerController.this.clock.isConnected()) {
                AvPlayerController.this.eventBus.post(ErrorEvent.fromDetails(retryErrorEvent.media, retryErrorEvent.errorCode, retryErrorEvent.errorMessage));
                return;
            }
            if (media == null || media.equals(AvPlayerController.this.getCurrentMedia())) {
                int count = this.retryCount;
                if (count < this.maxRetries) {
                    this.retryCount = count + 1;
                    AvPlayerController.this.eventBus.post(new RetryEvent(retryErrorEvent, this.retryCount));
                    AvPlayerController.this.eventBus.dispatch(new RetryFlagEvent(true));
                } else {
                    AvPlayerController.this.eventBus.post(ErrorEvent.fromRetryError(retryErrorEvent));
                }
            }
        }

        /**
         * Stops playback only when the state is active and does not ignore focus loss.
         */
        private void onPlaybackError(FocusLostEvent focusLostEvent, PlaybackSnapshot snapshot) {
            if (ServiceHandleUtils.isActive(AvPlayerController.this.state) && !AvPlayerController.this.state.ignoresFocusLoss()) {
                AvPlayerController.this.stopPlayback();
            }
        }

        /**
         * A reset gives the next failure the full number of retries.
         */
        private void onPlaybackReset(ResetPlaybackEvent resetPlaybackEvent, PlaybackSnapshot snapshot) throws Exception {
            this.retryCount = 0;
        }

        /**
         * With ads enabled an error is handled like the end of content: onCompletion moves on and
         * the retry count restarts.
         */
        private void checkRetry() {
            if (AvPlayerController.this.isAdsEnabled()) {
                AvPlayerController.this.onCompletion(null);
                this.retryCount = 0;
            }
        }

        /**
         * A pending replay is started first; then, if playback is still marked ready and the
         * stream is not live, playback is started normally, so both calls can happen for one
         * event.
         */
        private void onRetry(PlayerReadyEvent playerReadyEvent, PlaybackSnapshot snapshot) {
            MediaPlayerHandle handle = AvPlayerController.this.playerManager.getContentPlayer();
            if (AvPlayerController.this.replayRequested) {
                AvPlayerController.this.startPlayback(true);
            }
            AvPlayerController.this.applyVolume(handle);
            if (AvPlayerController.this.isReadyForPlayback() && !AvPlayerController.this.isPlayingLive()) {
                AvPlayerController.this.startPlayback(false);
            }
        }

        /**
         * Sets shouldStop so the next stopPlayback posts no StopEvent.
         */
        private void onShouldStop(RetryEvent retryEvent, PlaybackSnapshot snapshot) throws Exception {
            AvPlayerController.this.shouldStop = true;
        }

        /**
         * Marks content as completed, so release will not post ItemReleased or ReleaseEvent.
         */
        private void onReplayEvent(ShouldStopEvent shouldStopEvent, PlaybackSnapshot snapshot) throws Exception {
            onCompletionPending();
        }

        private void onCompletionPending() {
            AvPlayerController.this.contentCompleted = true;
        }
    }

    /**
     * True when a player exists but its content player is not playing; startPlayback uses this to
     * resume an existing player.
     */
    private boolean isPlayingAd() {
        return this.playerManager.hasPlayer() && !this.playerManager.getContentPlayer().isPlaying();
    }

    /**
     * Forwards each value of the caption style enabled stream as a BooleanFlagEvent.
     */
    private void onReplayRequested(Boolean bool) throws Exception {
        this.eventBus.post(new BooleanFlagEvent(bool));
    }

    /**
     * Resumes playback only if the player still has a pending playback.
     */
    private void onAdCompleted() {
        if (this.playerManager.hasPlayer() && this.playerManager.getContentPlayer().hasPendingPlayback()) {
            startPlayback(false);
        }
    }

    /**
     * Ducks to half volume; getVolume still returns 0 while muted.
     */
    private void onMute() {
        this.volume = 50;
        applyVolume(this.playerManager.getContentPlayer());
    }

    /**
     * Applies content only for an event aimed at this source with the same PlaybackParams
     * instance, and only to an AlternateItem that has neither a variant nor resolved content; the
     * player manager's playlist is updated only when captions were found.
     */
    private void handleSurfaceEvent(MediaEvent mediaEvent) {
        if (getSource().getMediaSource().matches(mediaEvent.getMediaId()) && this.playbackParams == mediaEvent.getPlaybackParams()) {
            Playlist item = getCurrentItem();
            if (item instanceof AlternateItem) {
                AlternateItem alternateItem = (AlternateItem) ObjectUtils.cast(item);
                if (item.getVariant() == null && alternateItem.getResolvedContent() == null) {
                    NullableOptional<String> captions = loadCaptions(mediaEvent.getContent().captionTrack);
                    setCurrentItem(alternateItem.withContent(mediaEvent.getContent(), captions));
                    if (captions.isPresent()) {
                        this.playerManager.updatePlaylist(getCurrentItem());
                    }
                }
            }
        }
    }

    private void onUnmute() {
        this.volume = 100;
        applyVolume(this.playerManager.getContentPlayer());
    }

    /**
     * On gain posts FocusGainedEvent; on loss, an active state that does not ignore focus loss is
     * first switched to HARD mode, and FocusLostEvent is posted in every loss case.
     */
    private void onFocusChanged(Boolean bool) throws Exception {
        if (bool) {
            this.eventBus.post(new FocusGainedEvent());
        } else {
            if (ServiceHandleUtils.isActive(this.state) && !this.state.ignoresFocusLoss()) {
                this.eventBus.dispatch(new ZeroPlaybackMode(PlaybackMode.HARD));
            }
            this.eventBus.post(new FocusLostEvent());
        }
    }

    /**
     * Starts a request only when none is running, no item is set and the source has a playlist
     * factory; results are observed on the second looper, where PlaylistObserver applies them.
     * With no item and no factory, an error event is posted on each call and the failure reported
     * once.
     */
    void subscribePlaylist() {
        Playlist item = getCurrentItem();
        PlaylistFactory playlistFactory = getSource().getPlaylistFactory();
        this.playlistObserver = new PlaylistObserver(this);
        SubscriptionHandle disposable = this.playlistDisposable;
        if ((disposable == null || disposable.isDisposed()) && item == null && playlistFactory != null) {
            this.playlistDisposable = playlistFactory.createPlaylist(this.context, this.playbackParams).observeOn(LooperSchedulers.from(this.handlerProvider.getSecond().getLooper())).subscribeWith(this.playlistObserver);
        } else if (item == null && playlistFactory == null) {
            getEventBus().post(createErrorEvent(getCurrentMedia(), this.context.getResources()));
            if (!this.errorLogged) {
                // The report names the data source class, type and url so the source lacking a
                // factory can be found.
                ErrorReporter.get().report(new Throwable("Playlist factory is null for datasource: "
                        + this.dataSource.getClass().getCanonicalName() + "; AVType: " + this.dataSource.getType() + "; and url: "
                        + this.dataSource.getUrl()));
                this.errorLogged = true;
            }
        }
    }

    /**
     * Error code 1 with the playback error string, built as a retryable error event.
     */
    private static PlayerErrorEvent createErrorEvent(AvMedia media, Resources resources) {
        return RetryErrorEvent.create(media, 1, resources.getString(AvStrings.playbackError), null);
    }

    private void notifyPlayback(boolean muted, boolean userInitiated) {
        AvMedia media = getCurrentMedia();
        if (media != null) {
            this.eventBus.post(new PlaybackNotification(media, muted, userInitiated));
        }
    }

    /**
     * Does nothing without a current item. When the state has no replay, only audio focus is
     * released; otherwise the item is started again, and if no player can be prepared the playlist
     * end is posted and focus released.
     */
    private void advanceToNext() {
        Playlist item = getCurrentItem();
        if (item == null) {
            return;
        }
        if (hasNoReplay()) {
            releaseAudioFocus();
        } else if (startItem(item) == null) {
            this.eventBus.post(new PlaylistEndEvent(getMediaInfo()));
            releaseAudioFocus();
        }
    }

    private void notifyMediaChanged() {
        AvMedia media = getCurrentMedia();
        if (media != null) {
            this.eventBus.post(new MediaChangedEvent(media, getMediaInfo()));
        }
    }

    /**
     * Moves each media event to the player handler so item updates happen on the player thread.
     */
    private void onMediaEvent(MediaEvent mediaEvent) {
        postOnHandler(() -> handleSurfaceEvent(mediaEvent));
    }

    /**
     * Gives up audio focus when a focus controller exists.
     */
    private void releaseAudioFocus() {
        AudioFocusController focusController = this.audioFocus;
        if (focusController != null) {
            focusController.abandonFocus(this);
        }
    }

    /**
     * Runs when the player finishes, and with null from checkRetry: renders a frame for the
     * current media, posts MediaChangedEvent and moves on through advanceToNext.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        AvMedia media = getCurrentMedia();
        if (media != null) {
            this.outputSurface.renderFrame(media, this.eventBus);
        }
        notifyMediaChanged();
        advanceToNext();
    }

    void restartHard() {
        setMode(PlaybackMode.HARD);
    }

    public void stepForward() {
        this.playerManager.getContentPlayer().stepForward();
    }

    public void stepBack() {
        this.playerManager.getContentPlayer().stepBack();
    }

    /**
     * Ignores null or invalid items; clears contentCompleted so a later release reports this item,
     * then posts ItemSelected if the player manager returns media for it.
     */
    protected void attachItem(Playlist item) {
        if (item != null && item.isValid()) {
            this.contentCompleted = false;
            AvMedia media = this.playerManager.attachPlaylist(item);
            if (media != null) {
                this.eventBus.post(new ItemSelected(media));
            }
        }
    }

    protected void onItemReady(Playlist item) {
        attachItem(item);
        getEventBus().post(new PlaybackReadyEvent());
    }

    /**
     * With current media, announces it in order: frame render, media change, state, graph
     * registration through registerMedia (once per media), then transition, selection and change
     * events.
     */
    @Override
    public void onStart() {
        AvMedia media = getCurrentMedia();
        if (media != null) {
            this.outputSurface.renderFrame(media, this.eventBus);
            notifyMediaChanged();
            this.eventBus.post(new StateChangedEvent(media, getState()));
            this.hostCallbacks.registerMedia(media);
            this.eventBus.post(new PlayerEvent(PlayerEvent.EventType.MEDIA_TRANSITION));
            this.eventBus.post(new ItemSelected(media));
            this.eventBus.post(new ItemChanged(media));
        }
    }

    @Override
    public void onStop() {}

    /**
     * Player callbacks are moved to the player handler before they touch state.
     */
    @Override
    public void onPlay() {
        postOnHandler(() -> onAdCompleted());
    }

    /**
     * True while no usable item exists but a playlist request has been made.
     */
    protected boolean shouldWaitForItem() {
        return isWaitingForItem() && this.playlistDisposable != null;
    }

    @Override
    public void onPause() {
        postOnHandler(() -> notifyMediaChangedIfNeeded());
    }

    public boolean isMuted() {
        return this.muted;
    }

    /**
     * Volume restore and ducking from the audio focus controller are applied on the player
     * handler.
     */
    @Override
    public void onVolumeRestore() {
        postOnHandler(() -> onUnmute());
    }

    boolean isPlayingLive() {
        return this.playerManager.getContentPlayer().isLive();
    }

    @Override
    public void onVolumeDuck() {
        postOnHandler(() -> onMute());
    }

    /**
     * True when content has finished and either ads are disabled or replay is allowed; the toggle
     * command passes this as the replay flag.
     */
    boolean hasMoreContent() {
        return this.playerManager.getContentPlayer().isCompleted() && (!isAdsEnabled() || !hasNoReplay());
    }

    /**
     * Whether the content player is playing; stopPlayback, the toggle command and startPlayback
     * use this check.
     */
    public boolean isPlaybackReady() {
        return this.playerManager.getContentPlayer().isPlaying();
    }

    protected boolean isReadyForPlayback() {
        return this.readyForPlayback;
    }

    /**
     * Requests a playlist only when there is no current item and no request is waiting; playback
     * stays not ready until the item arrives.
     */
    void checkAdvance() {
        if (getCurrentItem() != null || shouldWaitForItem()) {
            return;
        }
        setReadyForPlayback(false);
        subscribePlaylist();
    }

    /**
     * Records the mode, marks playback not ready and gives up audio focus; a pending playback is
     * reported through notifyMediaChangedIfNeeded, otherwise a ResetEvent is posted.
     */
    void setMode(PlaybackMode playbackMode) {
        this.playbackMode = playbackMode;
        setReadyForPlayback(false);
        this.audioFocus.abandonFocus(this);
        if (!notifyMediaChangedIfNeeded()) {
            this.eventBus.post(new ResetEvent());
        }
    }

    /**
     * Removes the command handler, drops the focus and listener subscriptions, releases the
     * renderer, reports an unfinished item, stops the player, optionally releases output surfaces
     * and resets state, cancels the playlist request and releases the bus last, after every event
     * posted here.
     */
    protected void release(boolean releaseOutput, boolean resetState) {
        this.eventBus.removeHandler(this.eventHandler);
        Playlist item = getCurrentItem();
        SubscriptionHandle focusSubscription = this.focusDisposable;
        if (focusSubscription != null) {
            focusSubscription.dispose();
            this.focusDisposable = null;
        }
        if (!this.listenerDisposable.isDisposed()) {
            this.listenerDisposable.dispose();
        }
        AudioFocusController focusController = this.audioFocus;
        if (focusController != null) {
            focusController.abandonFocus(this);
        }
        this.videoRenderer.release();
        if (!this.contentCompleted && item != null) {
            AvMedia media = getCurrentMedia();
            if (media != null) {
                this.eventBus.post(new ItemReleased(media, item));
            }
        }
        stopPlayback();
        if (!this.contentCompleted) {
            this.eventBus.post(new ReleaseEvent());
        }
        if (releaseOutput) {
            releaseOutput();
        }
        // Left ready, the same value it has at construction.
        setReadyForPlayback(true);
        // Only with resetState are state, item and the media event subscription reset; the item is
        // cleared directly, without CurrentItemChangedEvent.
        if (resetState) {
            this.state = this.defaultState;
            this.currentItem = null;
            if (!this.eventDisposable.isDisposed()) {
                this.eventDisposable.dispose();
            }
        }
        cancelPlaylistObservation();
        this.eventBus.release();
    }

    void releaseOutput() {
        this.outputSurface.releaseAll();
    }

    public TopicsEntity getSource() {
        return this.dataSource;
    }

    public AttachmentController getAttachments() {
        return this.attachmentController;
    }

    /**
     * Switches to HARD mode first if the player is playing, then releases the player; the
     * StopEvent is skipped once after a RetryEvent, and shouldStop is cleared either way.
     */
    public void stopPlayback() {
        if (isPlaybackReady()) {
            restartHard();
        }
        this.playerManager.releasePlayer();
        if (!this.shouldStop) {
            getEventBus().post(new StopEvent());
        }
        this.shouldStop = false;
    }

    public MediaPlayerHandle getPlayerState() {
        return this.playerManager.getActivePlayer();
    }

    public Context getContext() {
        return this.context;
    }

    public AvMedia getCurrentMedia() {
        return this.playerManager.getCurrentMedia();
    }

    public PlayerMetadata getMediaInfo() {
        return this.playerManager.getMediaInfo();
    }

    /**
     * The identity check makes a repeat call with the same item a no-op. A held surface is
     * attached to a new non-null item before the field changes, and CurrentItemChangedEvent is
     * posted even for null.
     */
    public void setCurrentItem(Playlist item) {
        if (item == this.currentItem) {
            return;
        }
        Surface currentSurface = this.surfaceRef.get();
        if (item != null && currentSurface != null) {
            attachSurface(currentSurface, item);
        }
        this.currentItem = item;
        this.eventBus.post(new CurrentItemChangedEvent(item));
    }

    public ServiceHandle getState() {
        return this.state;
    }

    /**
     * Applies the mute flag: volume is recomputed at once; muting clears audio focus, unmuting
     * requests it only for sources not of type 3, and the playback notification is posted in those
     * two cases only.
     */
    void setLoading(boolean muted, boolean userInitiated) {
        this.muted = muted;
        applyVolume(this.playerManager.getContentPlayer());
        if (muted) {
            this.audioFocus.clearFocus();
            notifyPlayback(true, userInitiated);
        } else if (isNotType3()) {
            this.audioFocus.requestFocus(this);
            notifyPlayback(false, userInitiated);
        }
    }

    PlaybackParams getPlaybackParams() {
        return this.playbackParams;
    }

    /**
     * Acts only on a different handle instance: posts StateChangedEvent for current media, matches
     * the ready flag to whether an existing player is playing, and applies the handle's mute
     * setting, which also updates audio focus.
     */
    void setState(ServiceHandle newState) {
        if (newState != this.state) {
            this.state = newState;
            AvMedia media = getCurrentMedia();
            if (media != null) {
                this.eventBus.post(new StateChangedEvent(media, newState));
            }
            if (this.playerManager.hasPlayer()) {
                setReadyForPlayback(this.playerManager.getContentPlayer().isPlaying());
            }
            setLoading(newState.isMuted(), false);
            applyVolume(this.playerManager.getContentPlayer());
        }
    }

    public EventBus getEventBus() {
        return this.eventBus;
    }

    void setReadyForPlayback(boolean ready) {
        this.readyForPlayback = ready;
    }

    protected Playlist getCurrentItem() {
        return this.currentItem;
    }

    public void setVideoScale(VisibilityLevel visibilityLevel) {
        this.videoScale = visibilityLevel;
    }

    public PlaybackMode getMode() {
        return this.playbackMode;
    }

    float getPlaybackSpeedValue() {
        return this.playbackSpeed;
    }

    /**
     * Acts only when the player manager's queue is not empty; with seamless transitions the
     * current media is announced and the current item prepared directly, otherwise the completion
     * path is taken.
     */
    void onRenderReady() {
        if (this.playerManager.getQueueSize() > 0L) {
            AvMedia media = getCurrentMedia();
            if (media != null) {
                this.eventBus.post(new RenderReadyEvent(media));
            }
            if (VideoPlaybackFlags.isSeamlessTransitionEnabled()) {
                onStart();
                this.playerManager.preparePlayer(this.currentItem);
            } else {
                notifyMediaChanged();
                advanceToNext();
            }
        }
    }

    /**
     * Builds the snapshot given to event handlers from the current item, media, orientation, mute
     * flag, bitrate, video scale, state, fallback and session id.
     */
    public PlaybackSnapshot onCreate() {
        Context context = this.context;
        Playlist item = getCurrentItem();
        int orientation = context.getResources().getConfiguration().orientation;
        PlaybackSnapshot.Builder builder = new PlaybackSnapshot.Builder(context);
        builder.setDataSource(getSource()).setFallback(this.fallbackResolver.getFallback()).setPlaylist(item).setMedia(getCurrentMedia()).setOrientation(orientation).setMuted(this.muted).setBitrate(this.bitrateHelper.getValue()).setVideoScale(this.videoScale).setServiceHandle(this.state).setSessionId(this.sessionId);
        return builder.build();
    }

    /**
     * Posts REPLAY or PLAYER_START, then releases an existing player that is playing content, or
     * one whose item is invalid for a type 8 source, clearing the item for type 8 sources. Then it
     * resumes an existing player, attaches a ready item, or requests a playlist; if nothing ended
     * up playing, the replay flag is kept for the next PlayerReadyEvent.
     */
    void startPlayback(boolean replay) {
        boolean isType8 = isType8();
        if (replay) {
            this.eventBus.post(new PlayerEvent(PlayerEvent.EventType.REPLAY));
        } else {
            this.eventBus.post(new PlayerEvent(PlayerEvent.EventType.PLAYER_START));
        }
        boolean playingContent = isPlayingContent();
        PlaybackStartEvent startEvent = null;
        if (playingContent || isItemInvalid() && isType8) {
            this.playerManager.releasePlayer();
            if (isType8) {
                setCurrentItem(null);
            }
        }
        if (!this.initialized) {
            this.eventBus.post(new InitializedEvent());
            this.initialized = true;
        }
        // Resume path: the start event is a replay, a pause for non-live media not yet past
        // position 0, or a seek to the current position otherwise.
        if (isPlayingAd()) {
            if (this.focusDisposable == null) {
                this.focusDisposable = this.focusManager.getAppState().observeChanges().subscribe(bool -> onFocusChanged(bool));
            }
            if (replay) {
                if (getCurrentMedia() != null) {
                    startEvent = new ReplayEvent(getCurrentMedia());
                }
            } else if (!this.playerManager.getContentPlayer().isLive() && this.playerManager.getMediaInfo().position <= 0L) {
                if (getCurrentMedia() != null) {
                    startEvent = new PauseEvent(getCurrentMedia());
                }
            } else if (getCurrentMedia() != null) {
                startEvent = new SeekEvent(getCurrentMedia(), getMediaInfo());
            }
            if (startEvent != null) {
                this.eventBus.post(startEvent);
            }
            // When focus is needed, unmuted and not type 3, and the request fails, an error is
            // shown and the player is not started.
            if (isIdleAndPlayable() && !this.audioFocus.requestFocus(this)) {
                showError();
            } else {
                // A finished item with no replay allowed goes to advanceToNext instead of being
                // replayed, and the return skips the final check below.
                if (hasNoReplay() && this.playerManager.getContentPlayer().isCompleted() && !replay) {
                    advanceToNext();
                    return;
                }
                setReadyForPlayback(true);
                this.playerManager.getContentPlayer().play(replay);
            }
        } else if (isReadyToPlay()) {
            setReadyForPlayback(true);
            attachItem(getCurrentItem());
        } else if (isWaitingForItem()) {
            setReadyForPlayback(true);
            subscribePlaylist();
        }
        // Checked after the paths above, since they may have released or attached a player.
        if (!isPlaybackReady() && !isPlayingContent() && !isItemInvalid()) {
            this.replayRequested = replay;
            AvMedia media = getCurrentMedia();
            if (media != null) {
                getEventBus().post(new ItemChanged(media));
            } else {
                getEventBus().post(new NoOpEvent());
            }
        }
    }

    public SurfaceTextureController getOutputSurface() {
        return this.outputSurface;
    }

    public boolean isAdsEnabled() {
        return this.playerManager.isAdsEnabled();
    }

    public boolean isPlayingContent() {
        return this.playerManager.getContentPlayer().isPlayingContent();
    }

    public boolean isItemInvalid() {
        Playlist item = getCurrentItem();
        return item != null && !item.isValid();
    }

    /**
     * Only marks the observer cancelled and forgets the handle when an observer exists; the
     * subscription itself is not disposed, so a later result reaches the observer and is dropped.
     */
    public void cancelPlaylistObservation() {
        if (this.playlistDisposable != null) {
            PlaylistObserver observer = this.playlistObserver;
            if (observer != null) {
                observer.isCancelled = true;
                this.playlistDisposable = null;
            }
        }
    }

    /**
     * The level passed on is computed by AudioFocusController.computeVolume from a base of 100 and
     * the effective volume.
     */
    void applyVolume(MediaPlayerHandle mediaPlayerHandle) {
        mediaPlayerHandle.setVolume(AudioFocusController.computeVolume(100, getVolume()));
    }

    /**
     * Turns command events into controller calls on the handler passed in, which the constructor
     * sets to the player handler.
     */
    static class PlayerCommandHandler extends InternalEventHandler {
        private final AvPlayerController controller;

        protected PlayerCommandHandler(Handler handler, AvPlayerController controller) {
            super(handler);
            this.controller = controller;
        }

        /**
         * Applies the new handle, then requests a playlist if no item is present.
         */
        private void onServiceHandleChanged(ServiceHandleChangedEvent event, PlaybackSnapshot snapshot) throws Exception {
            controller.setState(event.serviceHandle);
            controller.checkAdvance();
        }

        private void onPlaylistRequest(PlaylistRequestEvent event, PlaybackSnapshot snapshot) throws Exception {
            controller.checkAdvance();
        }

        private void onReadyState(ReadyStateCommand event, PlaybackSnapshot snapshot) throws Exception {
            controller.setReadyForPlayback(event.ready);
        }

        /**
         * Requires the renderer to be a ResizableVideoRenderer, since the cast throws
         * ClassCastException for any other type.
         */
        private void onVideoSize(VideoSizeEvent event, PlaybackSnapshot snapshot) throws Exception {
            ((ResizableVideoRenderer) controller.videoRenderer).setVideoSize(event.width, event.height);
        }

        private void onVideoScale(VideoScaleCommand event, PlaybackSnapshot snapshot) throws Exception {
            controller.setVideoScale(event.scale);
        }

        private void onRender(RenderEvent event, PlaybackSnapshot snapshot) throws Exception {
            controller.onRenderReady();
        }

        private void onPlay(PlayCommand event, PlaybackSnapshot snapshot) throws Exception {
            controller.startPlayback(event.replay);
        }

        /**
         * A playing player is switched to HARD mode; otherwise playback starts, as a replay when
         * content has finished.
         */
        private void onToggle(TogglePlaybackCommand event, PlaybackSnapshot snapshot) throws Exception {
            if (controller.isPlaybackReady()) {
                controller.setMode(PlaybackMode.HARD);
            } else {
                controller.startPlayback(controller.hasMoreContent());
            }
        }

        private void onRelease(ReleaseCommand event, PlaybackSnapshot snapshot) throws Exception {
            controller.release(true, true);
        }

        private void onMute(MuteEvent event, PlaybackSnapshot snapshot) throws Exception {
            controller.setLoading(event.muted, event.userInitiated);
        }

        private void onStepForward(StepForwardEvent event, PlaybackSnapshot snapshot) throws Exception {
            controller.stepForward();
        }

        private void onStepBack(StepBackEvent event, PlaybackSnapshot snapshot) throws Exception {
            controller.stepBack();
        }

        private void onModeChange(ZeroPlaybackMode event, PlaybackSnapshot snapshot) throws Exception {
            controller.setMode(event.mode);
        }

        /**
         * Stops the player and clears the item so subscribePlaylist sees no item and can fetch a
         * new one, then sets the ready flag from the event.
         */
        private void onRetry(RetryFlagEvent event, PlaybackSnapshot snapshot) throws Exception {
            controller.stopPlayback();
            controller.setCurrentItem(null);
            controller.subscribePlaylist();
            controller.setReadyForPlayback(event.retry);
        }

        private void onStopCommand(StopCommand event, PlaybackSnapshot snapshot) throws Exception {
            controller.stopPlayback();
        }

        private void onSeek(SeekCommand event, PlaybackSnapshot snapshot) throws Exception {
            controller.seekTo(event.position);
        }

        private void onSpeed(SpeedCommand event, PlaybackSnapshot snapshot) throws Exception {
            controller.setVideoScaleAndSpeed(event.speed);
        }

        @Override
        protected void registerHandlers() {
            registerHandler(ServiceHandleChangedEvent.class, (event, snapshot) -> onServiceHandleChanged(event, snapshot));
            registerHandler(PlaylistRequestEvent.class, (event, snapshot) -> onPlaylistRequest(event, snapshot));
            registerHandler(MuteEvent.class, (event, snapshot) -> onMute(event, snapshot));
            registerHandler(StepForwardEvent.class, (event, snapshot) -> onStepForward(event, snapshot));
            registerHandler(StepBackEvent.class, (event, snapshot) -> onStepBack(event, snapshot));
            registerHandler(ZeroPlaybackMode.class, (event, snapshot) -> onModeChange(event, snapshot));
            registerHandler(RetryFlagEvent.class, (event, snapshot) -> onRetry(event, snapshot));
            registerHandler(StopCommand.class, (event, snapshot) -> onStopCommand(event, snapshot));
            registerHandler(SeekCommand.class, (event, snapshot) -> onSeek(event, snapshot));
            registerHandler(SpeedCommand.class, (event, snapshot) -> onSpeed(event, snapshot));
            registerHandler(ReadyStateCommand.class, (event, snapshot) -> onReadyState(event, snapshot));
            registerHandler(VideoSizeEvent.class, (event, snapshot) -> onVideoSize(event, snapshot));
            registerHandler(VideoScaleCommand.class, (event, snapshot) -> onVideoScale(event, snapshot));
            registerHandler(RenderEvent.class, (event, snapshot) -> onRender(event, snapshot));
            registerHandler(PlayCommand.class, (event, snapshot) -> onPlay(event, snapshot));
            registerHandler(TogglePlaybackCommand.class, (event, snapshot) -> onToggle(event, snapshot));
            registerHandler(ReleaseCommand.class, (event, snapshot) -> onRelease(event, snapshot));
        }
    }

    /**
     * HARD is the default and the mode set on stop, focus loss and toggle.
     */
    public enum PlaybackMode {
        SOFT,
        HARD
    }

    /**
     * Builds each controller through the player object graph builder, giving the graph the data
     * source and thread pair for it.
     */
    public static class AvPlayerControllerFactory extends BaseControllerFactory {
        private final AVPlayerObjectGraph.Builder playerBuilder;

        public AvPlayerControllerFactory(AvPlayerFactory.FactoryArgs factoryArgs, PlayerBinding playerBinding, AVPlayerObjectGraph.Builder builder) {
            super(factoryArgs, playerBinding);
            this.playerBuilder = builder;
        }

        @Override
        protected AvPlayerController createController(PlayerDataSource dataSource, ThreadPair threadPair) {
            return this.playerBuilder.setDataSource(dataSource).setThreads(threadPair).build().getAvPlayerController();
        }
    }
}
