/*
 * Drives a renderer-backed media player: lifecycle requests from BaseMediaPlayer become calls on
 * the PlayerDelegate, while player callbacks arrive as bus events that the inner
 * PlayerEventHandler routes to private handlers on the playback Handler. Actions that need video
 * output go through runWhenReady, which queues them until a Surface is set unless surface waiting
 * is bypassed; setSurface3 later drains that queue on the handler. Player creation runs in a
 * chain: createPlayer hands this controller to the factory as callback, onPlayerCreated posts
 * PrepareEvent, and its handler calls prepareAndStart. When a feature flag is on, the controller
 * also steers toward a target position, changing playback speed for small gaps and seeking for
 * large ones, tracked in speedMode and targetPosition.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.periscope.android.video.rtmp.NTPTime;

public class PlaybackController3<Renderer> extends BaseMediaPlayer implements PlayerFactory.Callback {
    /**
     * SEEK marks a seek started by adjustSpeed to reach the target; onSeekFinished keeps
     * targetPosition only in that mode.
     */
    private enum SpeedMode {
        SPEED_NORMAL,
        SPEED_INCREASED,
        SPEED_DECREASED,
        SEEK
    }

    public static final int ONE_SECOND_MILLIS =
            (int) TimeUnit.SECONDS.toMillis(1);

    /**
     * Gaps larger than this (5000 ms) are closed by seeking rather than by changing speed.
     */
    static final long SEEK_THRESHOLD_MILLIS =
            TimeUnit.SECONDS.toMillis(5);

    /**
     * Gaps within this many milliseconds (10) count as on target; converting milliseconds to
     * milliseconds leaves the value at 10.
     */
    static final long SPEED_THRESHOLD_MILLIS =
            TimeUnit.MILLISECONDS.toMillis(10);
    private final PlayerFactory<Renderer> playerFactory;

    private final PlayerDelegate<Renderer> renderer;
    private final PlaybackSyncer sink;
    private final PlayerEventHandler eventHandler;
    /**
     * Actions waiting for a Surface; filled by runWhenReady and drained by runPending.
     */
    private final List<Runnable> pendingActions;
    private final NTPTime clock;

    private final Handler handler;

    /**
     * Set when a PlayingEvent arrives before the state is PLAYING, so onPlayWhenReady posts the
     * started event later.
     */
    private boolean pendingPlay;
    /**
     * Keeps the PREPARED state and PreparedEvent to the first ready state only.
     */
    private boolean prepared;
    /**
     * Set by seekRenderer so the next ready state posts the BooleanStateWrapper that
     * onSeekFinished handles.
     */
    private boolean seekPending;
    /**
     * Last numeric state reported by the player, starting at 1; onStateChanged compares new states
     * with it.
     */
    private int playbackState = 1;
    /**
     * Held weakly, so the controller does not keep the Surface alive, and getSurface returns null
     * once it has been collected.
     */
    private WeakReference<Surface> surfaceRef = new WeakReference<>(null);

    /**
     * Both stay 0 until a VideoSizeEvent arrives, so a PreparedEvent posted earlier reports a 0 by
     * 0 size.
     */
    private volatile int videoWidth;
    private volatile int videoHeight;

    private boolean buffering;

    /**
     * Long.MIN_VALUE means no target; set by onSeekTo and cleared by onSeekFinished unless the
     * seek was started to reach it.
     */
    private long targetPosition = Long.MIN_VALUE;
    private SpeedMode speedMode = SpeedMode.SPEED_NORMAL;

    /**
     * When set to {@code true}, playback actions are run right away instead of waiting
     * until a {@link Surface} is set.
     */
    private boolean bypassSurfaceWait;

    /**
     * Uses the shared NTPTime clock, which buildMetadata reads when building snapshot timing.
     */
    public PlaybackController3(ComposerArgs2 args2,
                               PlayerDelegate<Renderer> renderer,
                               PlayerFactory<Renderer> postRender) {
        this(args2, renderer, postRender, NTPTime.getClock());
    }

    public PlaybackController3(ComposerArgs2 args2,
                               PlayerDelegate<Renderer> renderer,
                               PlayerFactory<Renderer> postRender,
                               NTPTime clock) {
        // The event handler is registered last, after every field its callbacks use is assigned;
        // createSyncer is called from here, so an override runs before any subclass fields are
        // set.
        super(args2);
        pendingActions = CollectionUtils.newList();
        this.clock = clock;
        playerFactory = postRender;
        handler = args2.user.getPlaybackHandler();
        this.renderer = renderer;
        this.renderer.attach(args2.user, args2.session);
        this.sink = createSyncer(args2.session);
        this.eventHandler = new PlayerEventHandler(args2.session);
        this.bypassSurfaceWait = args2.enabled;

        getEventBus().register(eventHandler);

    }

    /**
     * True when speed is decreased and the target is below the current position, or increased and
     * the target is above it; onSyncTarget then reports a missed target and recomputes. In SEEK or
     * normal mode it is always false.
     */
    private boolean isSpeedMismatch(long positionDifference) {
        return speedMode == SpeedMode.SPEED_DECREASED && positionDifference < 0
                || speedMode == SpeedMode.SPEED_INCREASED && positionDifference > 0;
    }

    private void setSurfaceOnPlayer(Surface surface) {
        renderer.clearSurface();
        renderer.setSurface(surface);
    }

    /**
     * Snapshots without timing are ignored. While not at normal speed, a gap of at most 10 ms
     * restores speed 1 and posts TargetReachedEvent, a mismatch posts TargetMissedEvent and
     * recomputes, and any other gap is left alone; at normal speed with a target set, the speed is
     * recomputed on each sync. Example: target 5000 and current 4995 give a gap of 5, so the
     * target counts as reached.
     */
    private void onSyncTarget(PlaybackSnapshot sv) {
        if (sv.timing == null) return;

        if (speedMode != SpeedMode.SPEED_NORMAL) {
            final long positionDiff = targetPosition - sv.timing.second;
            if (Math.abs(positionDiff) <= SPEED_THRESHOLD_MILLIS) {
                applySpeed(1);
                Logger7.log("AVMediaExoPlayer", "Reached Target: " + targetPosition);
                getEventBus().post(new TargetReachedEvent(getPlayerConfig(), sv.timing.second, targetPosition));
            } else if (isSpeedMismatch(positionDiff)) {
                final long currentPosition = sv.timing.second;
                Logger7.log("AVMediaExoPlayer", "Missed Target ("+targetPosition+") " +
                        "current Rpo: " + currentPosition);
                getEventBus().post(new TargetMissedEvent(getPlayerConfig(), targetPosition, currentPosition, sv.elapsed));
                adjustSpeed(sv);
            }
        } else if (targetPosition != Long.MIN_VALUE) {
            adjustSpeed(sv);
        }
    }

    private void sendStarted() {
        getEventBus().post(new PlaybackStartedEvent(getPlayerConfig()));
    }

    public Surface getSurface() {
        return this.surfaceRef.get();
    }

    private void applySurface() {
        Surface surface = getSurface();
        // The surface is attached unless there is none or audio-only playback is both enabled and
        // configured for this player; in those cases the renderer's surface is cleared.
        if (surface != null && (!VideoPlaybackFlags.isAudioOnlyPlaybackEnabled() || !PlaybackConfigs.isAudioOnly(getPlayerConfig()))) {
            setSurfaceOnPlayer(surface);
        } else {
            renderer.clearSurface();
        }
    }

    private void seekRenderer(long position) {
        // Raised before the seek so that the next ready state reports seek completion.
        this.seekPending = true;
        renderer.seekTo(position);
    }

    private void runPending() {
        if (!pendingActions.isEmpty()) {
            // Copying and clearing before running means an action that queues again adds to the
            // emptied list, not the one being iterated.
            List<Runnable> actions = new ArrayList<>(pendingActions);
            pendingActions.clear();
            for (Runnable command : actions) command.run();
        }
    }

    private void setRate(double rate) {
        this.renderer.setPlaybackSpeed(rate);
    }

    private void muteRenderer() {
        // onMute reaches the renderer only through this call, which sets play-when-ready to true.
        renderer.setPlayWhenReady(true);
    }

    /**
     * positionDiff is current minus target. Gaps over 5000 ms reset speed to 1, enter SEEK and
     * seek the snapshot timestamp by the gap; gaps over 10 ms take a rate from
     * PlaybackRateAdjustment; smaller gaps return to speed 1. Example: target 10000, current 2000
     * and timestamp 50000 give a diff of -8000 and a seek to 42000.
     */
    private void adjustSpeed(PlaybackSnapshot sv) {
        if (sv.timing == null) return;
        final long currentPosition = sv.timing.second;
        final long positionDiff = -(targetPosition - currentPosition);
        final long forwardShift = Math.abs(positionDiff);

        if (forwardShift > SEEK_THRESHOLD_MILLIS) {
            long currentTimestamp = sv.timestamp;
            long seekTimestamp = currentTimestamp + positionDiff;
            applySpeed(1);
            // Assigned after applySpeed, which would otherwise leave the mode at SPEED_NORMAL.
            speedMode = SpeedMode.SEEK;
            Logger7.log("AVMediaExoPlayer", "Seeking from: " + currentTimestamp + " to: " +
                    seekTimestamp + " to reach target: " + targetPosition);
            seekTo(seekTimestamp);
        } else if (forwardShift > SPEED_THRESHOLD_MILLIS) {
            float adjustment = PlaybackRateAdjustment.getRateFor(targetPosition, currentPosition);
            Logger7.log("AVMediaExoPlayer", "Changing Speed(" + adjustment + ") to reach target " +
                    "(" + targetPosition + ") from current (" + currentPosition + ")");
            applySpeed(adjustment);
        } else {
            applySpeed(1);
        }
    }

    /**
     * If the state is already PLAYING the started event goes out now; otherwise pendingPlay defers
     * it until onPlayWhenReady sees play-when-ready.
     */
    private void onPlayingState() {
        if (getCurrentState() == PlayerStatus.State.PLAYING) {
            sendStarted();
        } else {
            pendingPlay = true;
        }
    }

    private void onTracks(ServiceHandle trackSelections) {
        if (!getPlayerConfig().isSelected()) {
            renderer.selectTracks(trackSelections.getSelection());
        }
    }

    /**
     * With playWhenReady, moves to PLAYING, reports the start with the current playReason, flushes
     * a deferred started event, then sets playReason to PAUSE_RESUME for later starts. Without it,
     * and only when the target state is PLAYING, the replaying flag becomes true exactly when the
     * stored reason is REPLAY.
     */
    private void onPlayWhenReady(boolean playWhenReady) {
        boolean replay = false;

        if (playWhenReady) {
            setState(PlayerStatus.State.PLAYING);
            onPlayStarted(playReason);
            if (pendingPlay) {
                sendStarted();
                pendingPlay = false;
            }

            playReason = PlayReason.PAUSE_RESUME;
            setReplaying(false);
        } else {
            if (getTargetState() == PlayerStatus.State.PLAYING) {
                replay = (playReason == PlayReason.REPLAY);
                setReplaying(replay);
            }
        }
    }

    private void onError(PlayerError error) {
        Throwable cause = error.cause;
        Logger7.log("AVMediaExoPlayer", "onPlayerError() called with: error = [" + cause + "]");

        // An OutOfMemoryError cause triggers recover when isRecoverable allows, but the error is
        // reported through stopWithError in every case.
        if (error.cause instanceof OutOfMemoryError && isRecoverable()) {
            recover();
        }
        stopWithError(false, error);
    }

    /**
     * A seek started by adjustSpeed keeps its target, so later sync events keep steering toward
     * it; any other seek drops the target. Speed mode returns to normal either way.
     */
    private void onSeekFinished(boolean forward) {
        if (speedMode != SpeedMode.SEEK) {
            targetPosition = Long.MIN_VALUE;
        }
        speedMode = SpeedMode.SPEED_NORMAL;

        getEventBus().post(new SeekCompletedEvent(getPlayerConfig(), getSnapshot(), forward));
    }

    private void onStateChanged(boolean playWhenReady, int state) {
        // playbackState and buffering are updated even for a released player. The first ready
        // state marks the player prepared even while suspended; the rest is skipped when
        // suspended. With a previous state of 2, BufferingEndedEvent is posted unless the new
        // state is 2 again, while onBufferingEnded runs in both cases.
        int oldPlaybackState = playbackState;

        playbackState = state;
        buffering = (playbackState == 2);

        if (isReleased()) {
            return;
        }

        if (state == 3 && !prepared) {
            prepared = true;
            setState(PlayerStatus.State.PREPARED);
            getEventBus().post(new PreparedEvent(getPlayerConfig(), videoWidth, videoHeight, false, false));
        }

        if (isSuspended()) {
            return;
        }

        int i = oldPlaybackState;
        switch (state) {
            case 1: // idle
                setState(PlayerStatus.State.IDLE);
                break;
            case 2: // buffering
                // A repeated buffering report posts no second start event, and none is posted
                // while in ERROR.
                if (i != 2 && getCurrentState() != PlayerStatus.State.ERROR) {
                    getEventBus().post(new BufferingStartedEvent(getPlayerConfig()));
                }
                break;
            case 3: // ready
                // Seek completion is announced before this ready state's play-when-ready handling.
                if (seekPending) {
                    seekPending = false;
                    getEventBus().post(new BooleanStateWrapper(getPlayerConfig(), playWhenReady));
                }
                onPlayWhenReady(playWhenReady);
                break;
            case 4: // ended
                setState(PlayerStatus.State.PLAYBACK_COMPLETED);
                getEventBus().post(new PlaybackCompletedEvent(getPlayerConfig()));
                if (completionListener != null) {
                    completionListener.onCompletion(null);
                }
                break;
        }

        if (i == 2) {
            if (state != 2) {
                getEventBus().post(new BufferingEndedEvent(getPlayerConfig(), getSnapshot()));
            }
            onBufferingEnded();
        }
    }

    private void onVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    private void runWhenReady(final Runnable command) {
        // Runs the command at once when a surface exists, when audio-only playback is both enabled
        // and configured, or when bypassSurfaceWait is set; otherwise it queues the command and
        // posts a WrappedController event, one per queued call.
        boolean bypass = VideoPlaybackFlags.isAudioOnlyPlaybackEnabled()
                && PlaybackConfigs.isAudioOnly(getPlayerConfig())
                || bypassSurfaceWait;
        if (getSurface() != null || bypass) {
            command.run();
        } else {
            // Wait until we have a surface
            pendingActions.add(command);
            getEventBus().post(new WrappedController(getPlayerConfig()));
        }
    }

    private void stopWithError(boolean cacheMetadata, PlayerError error) {
        // Reset to 1 before reporting, so the next state callback compares against that value and
        // does not treat the player as leaving buffering.
        playbackState = 1;
        reportError(cacheMetadata, error);
    }

    /**
     * Mode follows the speed's relation to 1: 0.9 gives SPEED_DECREASED, 1.1 gives
     * SPEED_INCREASED, exactly 1 gives SPEED_NORMAL. The renderer is called only when the speed
     * differs from its current one.
     */
    private void applySpeed(float adjustedSpeed) {
        if (adjustedSpeed < 1f) {
            speedMode = SpeedMode.SPEED_DECREASED;
        } else if (adjustedSpeed > 1f) {
            speedMode = SpeedMode.SPEED_INCREASED;
        } else {
            speedMode = SpeedMode.SPEED_NORMAL;
        }
        if (adjustedSpeed != renderer.getPlaybackSpeed()) {
            renderer.setPlaybackSpeed(adjustedSpeed);
        }
    }

    private void onSeekTo(long vsTime) {
        // A request for the current target is ignored; a new target is applied at once against a
        // fresh snapshot.
        if (vsTime != targetPosition) {
            targetPosition = vsTime;
            adjustSpeed(getSnapshot());
        }
    }

    protected PlaybackSyncer createSyncer(ParcelableItem2 playerConfig) {
        // Gated configs get a GatedDataSource, which this code treats as a PlaybackSyncer.
        return playerConfig.isGated()
                ? new GatedDataSource(getEventBus(), playerConfig)
                : new PlaybackSyncer(getEventBus(), playerConfig);
    }

    @Override
    protected void onRelease() {
        // Unregistering first stops further events from reaching the controller while the syncer
        // and renderer are released.
        getEventBus().unregister(eventHandler);
        sink.release();
        renderer.release();
    }

    public PlaybackSyncer getSyncer() {
        return sink;
    }

    protected PlayerDelegate<Renderer> getRenderer() {
        return renderer;
    }

    @Override
    public long getDuration() {
        return renderer.getDuration();
    }

    protected Handler getHandler() {
        return handler;
    }

    @Override
    protected long getBufferedPosition() {
        return renderer.getBufferedPosition();
    }

    public PlayerFactory<Renderer> getPlayerFactory() {
        return playerFactory;
    }

    @Override
    protected long getCurrentPosition() {
        return renderer.getCurrentPosition();
    }

    @Override
    protected boolean supportsTimeShift() {
        return true;
    }

    @Override
    protected boolean isRendererReady(long position) {
        return renderer.isPositionReady(position);
    }

    @Override
    protected boolean isBuffering() {
        return buffering;
    }

    //
    // Renderer callback
    //

    @Override
    protected void onPrepareContext(Context appContext) {
        createPlayer(appContext, getPlayerConfig());
    }

    void createPlayer(Context appContext, ParcelableItem2 controllerConfig) {
        // The controller is passed both inside PlayerParams and as the factory callback, so the
        // factory can report back through onPlayerCreated.
        getPlayerFactory().create(new PlayerParams<>(appContext, playbackSession,
                controllerConfig, this, getSyncer(), getRenderer(),
                getHandler()), this);
    }

    @Override
    protected void onReleaseContext(Context appContext) {}

    //
    // Playback actions
    //

    protected void prepareAndStart() {
        // Ignored after release; otherwise the surface is applied as soon as runWhenReady allows.
        if (isReleased()) {
            return;
        }
        runWhenReady(this::applySurface);
    }

    @Override
    public void onPlayerCreated() {
        getEventBus().post(new PrepareEvent(getPlayerConfig()));
    }

    @Override
    protected final void onPause() {
        renderer.setPlayWhenReady(false);
    }

    @Override
    public void setVolume(float speed) {
        renderer.setVolume(speed);
    }

    @Override
    protected void onResume() {
        renderer.resume();
    }

    @Override
    protected final void onSeekRequest(final long position) {
        // The position is captured by the lambda, so a queued seek uses the requested value even
        // when it runs later.
        runWhenReady(() -> seekRenderer(position));
    }

    @Override
    public boolean isPlaying() {
        return renderer.isPlaying();
    }

    @Override
    protected void setSurface3(Surface surface) {
        // A repeated surface is ignored. Queued actions are drained through handler.post, so they
        // run on the handler's thread after this call returns; a null surface drains them as well.
        if (surfaceRef.get() == surface) {
            return;
        }
        Logger7.log("AVMediaExoPlayer", "setSurface(Surface)" + surface);
        this.surfaceRef = new WeakReference<>(surface);
        renderer.setSurface(surface);
        handler.post(this::runPending);
    }

    @Override
    protected final void onMute() {
        runWhenReady(this::muteRenderer);
    }

    @Override
    public void onStop() {
    }

    @Override
    protected PlaybackSnapshot.Builder buildMetadata() {
        PlaybackSnapshot.Builder builder = super.buildMetadata();
        final long elapsed = renderer.getElapsedTime();
        final long position = renderer.getPositionTime();
        // Timing is added only when elapsed differs from the value checked here; snapshots without
        // timing are ignored by onSyncTarget and adjustSpeed.
        if (elapsed != -9223372036854775807L) {
            builder.setTiming(new LongPair.LinearMapper(elapsed, clock.getTime(), position));
        }
        builder.setSpeed(renderer.getPlaybackSpeed());
        return builder;
    }

    @Override
    public final void setPlaybackRate(final double rate) {
        // This calls the renderer directly through setRate, so speedMode is not updated.
        runWhenReady(() -> setRate(rate));
    }

    @Override
    public ParcelableItem2 getPlayerConfig() {
        return playbackSession.config;
    }

    /**
     * Subscribes the controller's private callbacks to bus events and delivers them on the
     * controller's handler, with accepts filtering which events reach it.
     */
    private class PlayerEventHandler extends EventHandlerBase {
        PlayerEventHandler(ParcelableItem2 config) {
            super(config);
        }

        @Override
        protected void registerHandlers() {
            subscribe(PrepareEvent.class,
                    (s, vsCtx) -> PlaybackController3.this.prepareAndStart());
            subscribe(PlayerStateEvent.class,
                    (s, vsCtx) -> PlaybackController3.this.onStateChanged(s.playWhenReady, s.state));
            subscribe(FlaggedWrapper.class,
                    (s, vsCtx) -> PlaybackController3.this.onPlayWhenReady(s.flag));
            subscribe(BooleanStateWrapper.class,
                    (s, vsCtx) -> PlaybackController3.this.onSeekFinished(s.enabled));
            subscribe(ErrorInfo.class,
                    (s, vsCtx) -> handleError(s));
            subscribe(VideoSizeEvent.class,
                    (fs, vsCtx) -> PlaybackController3.this.onVideoSize(
                            fs.size.getWidth(), fs.size.getHeight()));
            subscribe(PlayingEvent.class,
                    (s, vsCtx) -> PlaybackController3.this.onPlayingState());
            subscribe(TracksEvent.class,
                    (s, vsCtx) -> PlaybackController3.this.onTracks(s.tracks));
            // Target events are subscribed only when this flag is on; without it onSeekTo never
            // runs, so targetPosition stays unset.
            if (VideoPlaybackFlags.isHydraMediaPlayerEnabled()) {
                subscribeWithMode(LongValueHolder.class,
                        (s, vsCtx) -> PlaybackController3.this.onSeekTo(s.value),
                        2);
                subscribe(SyncEvent.class,
                        (s, vsCtx) -> PlaybackController3.this.onSyncTarget(s.snapshot));
            }
        }

        private void handleError(ErrorInfo error) {
            // Errors without a cause are dropped; fatal ones go through onError, which may attempt
            // recovery first, and the rest stop directly.
            if (error.cause != null) {
                if (error.fatal) {
                    PlaybackController3.this.onError(error);
                } else {
                    PlaybackController3.this.stopWithError(false, error);
                }
            }
        }

        @Override
        public Handler handlerFor(EventSource bus) {
            return PlaybackController3.this.getHandler();
        }

        @Override
        public boolean accepts(ViewBase event) {
            // Check for player error, otherwise let superclass determine
            if (event instanceof ErrorInfo) {
                final PlayerError playerError = (PlayerError) event;
                final ParcelableItem2 config = playerError.config;
                return config != null && config.equals(PlaybackController3.this.playbackSession.config);
            } else {
                return super.accepts(event);
            }
        }
    }

}
