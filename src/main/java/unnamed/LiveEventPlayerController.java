/*
 * Drives the player of a live event card: once attached, it watches a stream of broadcast info
 * and, for eligible broadcasts, builds a LiveEventPlayerConfig and binds it to the PlayerHost.
 * After binding it registers handlers on the player's event dispatcher. Status events call
 * refreshState, the end of playback stops the player, and errors are routed through onStreamUpdate
 * into a paused, error or idle display. The paused flag and the pluggable PlaybackState are shared
 * by these paths. setClickListener must run before startPlayback for the listener to reach the
 * config.
 */
package unnamed;

import android.view.View;
import io.reactivex.disposables.CompositeDisposable;

public class LiveEventPlayerController implements CardLifecycleListener, AutoPlayableSource {
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final PlayerHost playerHost;
    private final BroadcastSource streamSource;
    private final Behaviour displayMode;
    private final DialogCreator<BroadcastContext, ParcelableItem, ThumbnailSpec> thumbnailResolver;
    private final CardEventBus eventBus;
    /**
     * Read only when startPlayback builds a config, so later changes do not reach a player that is
     * already bound.
     */
    private View.OnClickListener clickListener;

    private PlaybackState playbackState = PlaybackState.IDLE;
    /**
     * Set by pausePlayback and cleared by stopPlayback; while set, showIdleState does nothing, so
     * a later untitled error cannot replace the paused display.
     */
    private boolean paused = false;

    LiveEventPlayerController(PlayerHost playerHost, BroadcastSource streamSource,
                                DialogCreator<BroadcastContext, ParcelableItem, ThumbnailSpec> thumbnailResolver, Behaviour displayMode,
                                CardEventBus eventBus) {
        this.playerHost = playerHost;
        this.streamSource = streamSource;
        this.displayMode = displayMode;
        this.thumbnailResolver = thumbnailResolver;
        this.eventBus = eventBus;
    }

    static void onSessionEnded(LiveEventPlayerController controller) {
        controller.stopPlayback();
    }

    private void onStreamChanged(BroadcastInfo broadcastInfo) {
        applyStreamState(broadcastInfo);
    }

    private void applyStreamState(BroadcastInfo broadcastInfo) {
        // Broadcasts that are not eligible are ignored: nothing is prepared, and a player that is
        // already running is left as it is.
        if (broadcastInfo.isEligible()) {
            playerHost.prepare();
            ParcelableItem player = ParcelableItem.Builder.create()
                    .setEntry(broadcastInfo.toBroadcast())
                    .setAttachment(broadcastInfo.getTweet())
                    .setTimestamp(broadcastInfo.getStartTimeMillis())
                    .build();
            startPlayback(player,
                    broadcastInfo.getContext(),
                    broadcastInfo.getAspectRatio(),
                    CardUtils.resolveCardStyle(broadcastInfo));
        }
    }

    /**
     * THUMBNAIL_ONLY gives a static thumbnail, a mode rejected by CardUtils.isNotTerminalState
     * gives a plain thumbnail, and any other mode lets the system decide.
     */
    private LiveEventPlayerConfig.ThumbnailMode resolveThumbnailMode() {
        if (displayMode == Behaviour.THUMBNAIL_ONLY) {
            return LiveEventPlayerConfig.ThumbnailMode.THUMBNAIL_STATIC;
        } else if (!CardUtils.isNotTerminalState(displayMode)) {
            return LiveEventPlayerConfig.ThumbnailMode.THUMBNAIL;
        } else {
            return LiveEventPlayerConfig.ThumbnailMode.SYSTEM_DEFINED;
        }
    }

    private void stopPlayback() {
        paused = false;
        playerHost.stop();
    }

    private static boolean isStreamError(int errorCode) {
        // Only code -200 takes the pause path in onStreamUpdate; every other code goes to message
        // parsing.
        return errorCode == -200;
    }

    private void showError(String line1, String line2) {
        playbackState.reset();
        playerHost.showError(line1, line2);
    }

    private void showIdleState() {
        if (paused) {
            return;
        }
        playbackState.reset();
        if (!playbackState.isActive()) {
            playerHost.showIdle();
        }
    }

    private void pausePlayback() {
        paused = true;
        playbackState.start();
        if (!playbackState.isActive()) {
            playerHost.showPaused();
        }
    }

    public void releasePlayer() {
        playerHost.release();
    }

    @Override
    public void onDetach() {
        // Empty.
    }

    @Override
    public void onStop() {
        // Calling clear rather than dispose keeps the CompositeDisposable usable, so the next
        // onAttach can add a new subscription that is not disposed at once.
        subscriptions.clear();
    }

    @Override
    public void onAttach(CardLifecycle lifecycle) {
        // When this switch is on, no subscription is made, so no broadcast info arrives and
        // playback is never started from the stream.
        if (!FeatureSwitches.get().getBoolean("live_event_thumbnail_only_card_enabled")) {
            // distinctUntilChanged skips emissions equal to the previous one, so an unchanged
            // broadcast does not rebuild the player; a stream error is logged by ErrorReporter and
            // ends that subscription.
            subscriptions.add(streamSource.observeBroadcasts()
                    .distinctUntilChanged()
                    .subscribe(this::onStreamChanged, ErrorReporter::logException));
        }
    }

    @Override
    public AutoPlayableItem getAutoPlayableItem() {
        return playerHost.getPlayer().getAutoPlayableItem();
    }

    public void startPlayback(ParcelableItem broadcast,
                            BroadcastContext context,
                            float aspectRatio,
                            CardStyle style) {
        Builder playerBuilder = new LiveEventPlayerConfig.ConfigBuilder()
                .setBroadcast(broadcast)
                .setContext(context)
                .setPlaybackConfig(PlaybackConfigs.LIVE_EVENT)
                .setCardStyle(style)
                .setThumbnail(thumbnailResolver.create(context, broadcast))
                .setClickListener(clickListener)
                .setAspectRatio(AspectRatio.of(aspectRatio))
                .setThumbnailMode(resolveThumbnailMode())
                .setEventBus(eventBus);

        playerHost.setAspectRatio(aspectRatio);
        playerHost.bind((LiveEventPlayerConfig) playerBuilder.build());

        // Each call registers a new status handler and error observer on the current player's
        // dispatcher; if the player exposes no dispatcher, status, end and error events are not
        // observed at all.
        final EventDispatcher eventDispatcher = playerHost.getPlayer().getEventDispatcher();
        if (eventDispatcher != null) {
            HandlerProvidingBase handler = new HandlerProvidingBase() {
                private void onPlaybackStatus(PlaybackStatusEvent status, EventContext context) throws Exception {
                    refreshState();
                }

                @Override
                protected void registerHandlers() {
                    // Any PlaybackStatusEvent, whatever its content, triggers refreshState.
                    addHandler(PlaybackStatusEvent.class, (e, b) -> onPlaybackStatus(e, b));
                }
            };
            eventDispatcher.a(handler);
            eventDispatcher.a(
                    new PlaybackErrorObserver(new PlaybackErrorObserver.Listener() {
                        @Override
                        public void onPlaybackEnded() {
                            onSessionEnded(LiveEventPlayerController.this);
                        }

                        @Override
                        public void onError(ErrorInfo errorInfo) {
                            onStreamUpdate(errorInfo);
                        }
                    }));
        }

    }

    public void resumePlayback() {
        if (playerHost.hasPlayer()) {
            PlayerProvider2 player = playerHost.getPlayer();
            SurfaceController playerAttachment = player.getAVPlayerAttachment();
            // Control is released and stopPlayback run only when the player has a surface
            // attachment; otherwise the call has no effect.
            if (playerAttachment != null) {
                playerAttachment.setControlRequired(false);
                stopPlayback();
            }
        }
    }

    public void setPlaybackState(PlaybackState predicate) {
        this.playbackState = Preconditions2.withDefault(predicate, PlaybackState.IDLE);
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Used as the playback status handler: the state's pause runs first, and the idle view is
     * shown only if the state then reports inactive.
     */
    public void refreshState() {
        playbackState.pause();
        if (!playbackState.isActive()) {
            playerHost.showIdle();
        }
    }

    public void show() {
        playerHost.show();
    }

    /**
     * Example: code -200 pauses; code 0 with a parsed message whose title is non-empty shows the
     * title and detail; an absent or untitled message falls back to showIdleState, which is
     * skipped while paused.
     */
    void onStreamUpdate(PlaybackError error) {
        int errorCode = error.code;
        if (isStreamError(errorCode)) {
            pausePlayback();
        } else {
            NullableOptional<ErrorMessage> option = ErrorMessageParser.parse(error);
            if (option.isPresent()
                    && StringUtilsKt.isNotEmpty(option.get().title)) {
                showError(option.get().title, option.get().detail);
            } else {
                showIdleState();
            }
        }
    }

    public interface PlaybackState {
        /**
         * Default state, also the initial one: each method hands this instance to a LifecycleHooks
         * call, so its behaviour lives there.
         */
        PlaybackState IDLE = new PlaybackState() {
            @Override
            public void start() {
                LifecycleHooks.onAttach(this);
            }

            @Override
            public void pause() {
                LifecycleHooks.onBind(this);
            }

            @Override
            public boolean isActive() {
                return LifecycleHooks.canHandle(this);
            }

            @Override
            public void reset() {
                LifecycleHooks.onDetach(this);
            }
        };

        void start();

        void pause();

        boolean isActive();

        void reset();

    }
}
