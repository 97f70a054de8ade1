/*
 * Drives one player surface by posting command events to the player's event bus. Most commands are
 * honoured only while this controller's state is IN_CONTROL. State changes go through setState,
 * which also notifies the controller's own SurfaceEventBus. When not in control, start drops back
 * to IDLE and setControlRequired only records a resume for later. Queries delegate to the player,
 * the service connection or the session.
 */
package unnamed;

import android.view.Surface;

import java.util.Map;

public class SurfaceController {
    private final AvPlayerController player;
    private final int index;
    private final ServiceHandle connection;
    private final ContextHolder audioTracker;
    private final Map<ParcelableItem2, Surface> surfaces;
    private final PlayerEvents playerEvents;
    /**
     * Volatile so that a state written on one thread is seen by isInControl on another.
     */
    private volatile PlaybackState state = PlaybackState.IDLE;
    private final PlayerSession session;
    private final SurfaceEventBus eventBus;
    /**
     * Set when control was required while out of control; restartIfNeeded consumes it and every
     * stop call clears it.
     */
    private boolean resumeOnControl;
    /**
     * Set by queuePause and cleared by queueResume; pauseIfPending acts only while it is set.
     */
    private boolean playPending;

    public SurfaceController(AvPlayerController player, ServiceHandle connection, PlayerSession session, int index) {
        this(player, connection, session, new SurfaceEventBus(player.getEventBus()), index);
    }

    SurfaceController(AvPlayerController player, ServiceHandle connection, PlayerSession session, SurfaceEventBus eventBus, int index) {
        surfaces = CollectionFactory.newMap();
        this.player = player;
        playerEvents = player.getEventBus();
        this.connection = connection;
        this.session = session;
        this.eventBus = eventBus;
        this.index = index;
        audioTracker = new ContextHolder(player);
    }

    private void dispatchMode(AvPlayerController.PlaybackMode mode) {
        playerEvents.post(new StopEvent(mode));
    }

    /**
     * When attached, the mute is deferred as a DeferredEvent on the surface bus, with muteInternal
     * yielding TRUE as its result; when detached, it goes to the player bus immediately.
     */
    private void applyMute(boolean mute) {
        if (isAttached()) {
            getEventBus().dispatch(new DeferredEvent(() -> muteInternal(mute)));
        } else {
            playerEvents.post(new MuteStateEvent(mute));
        }
    }

    private void queuePause() {
        playerEvents.post(new QueuePauseEvent());
        playPending = true;
    }

    private void queueResume() {
        playerEvents.post(new QueueResumeEvent());
        playPending = false;
    }

    private Boolean muteInternal(boolean mute) {
        playerEvents.post(new MuteStateEvent(mute));
        return Boolean.TRUE;
    }

    public void stop() {
        stopWithMode(AvPlayerController.PlaybackMode.HARD);
    }

    /**
     * The surface bus receives SurfaceStopEvent before the player receives the mode event.
     * resumeOnControl is cleared even outside control, so any stop cancels a pending resume.
     */
    public void stopWithMode(AvPlayerController.PlaybackMode mode) {
        if (isInControl()) {
            getEventBus().dispatch(new SurfaceStopEvent());
            dispatchMode(mode);
        }

        resumeOnControl = false;
    }

    /**
     * Adds a listener to the player bus that accepts every node and answers each GateEvent with a
     * HARD stop of this controller.
     */
    protected void registerGateListener() {
        playerEvents.addListener(new BaseEventListener() {
            @Override
            protected void onRegister() {
                subscribe(GateEvent.class, (event, context) -> stop(event, context));
            }

            private void stop(GateEvent event, EventContext context) throws Exception {
                SurfaceController.this.stop();
            }

            @Override
            public boolean accepts(ViewBase node) {
                return true;
            }
        });
    }

    public void pause() {
        if (isInControl()) {
            this.playerEvents.post(new PauseEvent(false));
        }
    }

    public SurfaceController start() {
        if (isInControl()) {
            // && binds tighter than ||, so this reads isPlaybackReady OR (shouldWaitForItem AND
            // isReadyForPlayback); either case issues a SOFT stop before the new StartEvent.
            if (player.isPlaybackReady() || player.shouldWaitForItem() && player.isReadyForPlayback()) {
                stopWithMode(AvPlayerController.PlaybackMode.SOFT);
            }

            playerEvents.post(new StartEvent(this));
        } else {
            // Out of control, start posts nothing and resets to IDLE, which still notifies the
            // surface bus.
            setState(PlaybackState.IDLE);
        }

        return this;
    }

    public void resume() {
        if (isInControl()) {
            playerEvents.post(new ResumeEvent());
        }
    }

    public void seekTo(long timeMs) {
        if (isInControl()) {
            playerEvents.post(new SeekEvent(timeMs));
        }
    }

    /**
     * Notifies the surface bus on every call, even when the state does not change.
     */
    SurfaceController setState(PlaybackState state) {
        this.state = state;
        this.eventBus.onStateChanged(state);
        return this;
    }

    public void setVolume(float volume) {
        playerEvents.post(new FloatValue(volume));
    }

    public void setSubtitle(VisibilityLevel level) {
        if (isInControl()) {
            // The subtitle level reaches both buses as two separate DelegateHolder3 instances.
            playerEvents.post(new DelegateHolder3(level));
            eventBus.dispatch(new DelegateHolder3(level));
        }
    }

    public boolean isConnected() {
        return connection.isConnected();
    }

    public void mute() {
        if (isInControl()) {
            playerEvents.post(new MuteEvent());
        }
    }

    /**
     * In control, the surface bus hears ControlRequiredEvent first, then require is used as the
     * mute value. Otherwise the request is only remembered and later replayed by restartIfNeeded.
     */
    public void setControlRequired(boolean require) {
        if (isInControl()) {
            eventBus.dispatch(new ControlRequiredEvent());
            applyMute(require);
        } else {
            resumeOnControl = true;
        }
    }

    public SurfaceController prepare() {
        playerEvents.post(new PrepareEvent(this));
        return this;
    }

    public void release() {
        if (isInControl()) {
            playerEvents.post(new ReleaseEvent());
        }
    }

    public void unmute() {
        if (isInControl()) {
            playerEvents.post(new PlaybackEnabledEvent(false));
        }
    }

    public void reset() {
        playerEvents.post(new ResetEvent());
    }

    public TopicsEntity getPlayer() {
        return player.getCurrentEntity();
    }

    public int getIndex() {
        return index;
    }

    PlaybackState getState() {
        return state;
    }

    public ParcelableItem2 getSurfaceSession() {
        return player.getCurrentMedia();
    }

    public PlaybackInfo getPlaybackInfo() {
        return player.getEventState();
    }

    public PlayableMedia getMediaItem() {
        TopicsEntity header = getPlayer();
        // Yields null unless the current entity is a MediaItemHolder, and a null result makes
        // isAttached false.
        return header instanceof MediaItemHolder ? ((MediaItemHolder) header).getSource() : null;
    }

    public FilterBuilder getEventBus() {
        return this.eventBus;
    }

    public PlayerSession getCallbacks() {
        return session;
    }

    public ServiceHandle getController() {
        return connection;
    }

    public PlaybackSpeed2 getMediaType() {
        return PlaybackSpeed2.Companion.from(player.getPlaybackSpeed());
    }

    public ContextHolder getAudioTracker() {
        return audioTracker;
    }

    /**
     * All three must hold: a media item exists, the player state is ready, and the connection
     * holds this controller's session.
     */
    public boolean isAttached() {
        return getMediaItem() != null && player.getPlayerState().isReady() && connection.hasSession(session);
    }

    public boolean isInControl() {
        return state == PlaybackState.IN_CONTROL;
    }

    public boolean isPlaying() {
        return player.isMuted();
    }

    public boolean isBuffering() {
        return player.isPlayingLive();
    }

    public boolean isPrepared() {
        return player.hasMoreContent();
    }

    public boolean isStalled() {
        return player.isPlaybackReady();
    }

    public boolean isEnded() {
        return player.isReadyForPlayback();
    }

    public void enablePlayback() {
        if (isInControl()) {
            this.playerEvents.post(new PlaybackEnabledEvent(true));
        }

    }

    void restartIfNeeded() {
        // Grouped as (live AND SOFT mode AND not suspended) OR resumeOnControl. When true, it
        // clears the flag and applies mute with isPrepared as the value, so a remembered request
        // fires even outside live SOFT playback.
        if ((player.isPlayingLive() && player.getMode() == AvPlayerController.PlaybackMode.SOFT) && !connection.isSuspended() || resumeOnControl) {
            resumeOnControl = false;
            applyMute(isPrepared());
        }
    }

    /**
     * Acts only while queuePause has left the pending flag set; a second call does nothing,
     * because queueResume clears the flag.
     */
    void pauseIfPending() {
        if (playPending) {
           queueResume();
        }
    }

    public void playIfControlled() {
        if (isInControl()) {
            queuePause();
        }

    }

    public void stopIfControlled() {
        if (isInControl()) {
            queueResume();
        }

    }

    enum PlaybackState {
        IDLE,
        WAITING_FOR_CONTROL,
        IN_CONTROL
    }
}
