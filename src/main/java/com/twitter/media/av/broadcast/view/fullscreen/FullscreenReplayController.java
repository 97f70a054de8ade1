/*
 * Drives replay scrubbing for a broadcast shown in fullscreen. attachPlayer stores the player and
 * registers a handler on the player's event bus, and for replay-capable playback types it enters
 * replay mode at once. Replay mode does four things: it routes chat room touches through the scrub
 * gestures, makes this object the scrub listener, registers it on the main-thread bus and requests
 * the thumbnail playlist. onEventMainThread sets replayReady and passes the thumbnails to the
 * scrub controller. A long press then starts a scrub only if the player is stalled, no scrub is
 * active and replayReady is set. detachPlayer clears the listeners and unregisters.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import tv.periscope.android.api.ApiManager;
import tv.periscope.android.api.ThumbnailPlaylistResponse;
import tv.periscope.android.event.ApiEvent;
import tv.periscope.android.ui.broadcast.ChatRoomView;
import tv.periscope.android.ui.broadcast.replay.ReplayScrubView;
import tv.periscope.android.ui.broadcast.replay.ReplayTouchListener;
import tv.periscope.android.ui.broadcast.replay.ScrubController;
import tv.periscope.android.view.RootDragLayout;

import com.twitter.media.av.broadcast.util.PlayModeUtil;

import unnamed.ActionList;
import unnamed.AutoPlayMediaItem;
import unnamed.AvMediaPolicy;
import unnamed.Broadcast;
import unnamed.ChatRoomStateController;
import unnamed.ChatView2;
import unnamed.ChromeGestureDetector;
import unnamed.EventBus;
import unnamed.HandlerProvidingBase;
import unnamed.ListenerDispatcher;
import unnamed.ListenerDispatchers;
import unnamed.ObjectUtils;
import unnamed.Preconditions2;
import unnamed.PlaybackController;
import unnamed.PlaybackType;
import unnamed.PlaybackView;
import unnamed.PreviewHolder;
import javax.inject.Provider;
import unnamed.ReplayDisabledEvent;
import unnamed.ReplayTouchFactory;
import unnamed.StreamEndedEvent;
import unnamed.StreamStoppedEvent;
import unnamed.SurfaceController;
import unnamed.VideoFrameSource;
import unnamed.VideoSizeChangedEvent;

/**
 * Handles replay scrubbing for a broadcast shown in fullscreen.
 */
public class FullscreenReplayController implements FullscreenChromeListener, ScrubController.ScrubListener {

    private final AutoPlayMediaItem broadcastSource;
    private final ChatRoomView chatRoomView;
    private final ChatRoomStateController shadeController;
    private final PreviewHolder previewHolder;
    private final RootDragLayout dragLayout;
    private final ReplayScrubView scrubView;
    private final ChatView2 mediaControls;
    private final PlayModeUtil.PlayModeWrapper replayStateProvider;
    private final PlaybackController playbackController;
    private final ScrubController scrubController;

    private final FullscreenChromeListener.ChromeVisibilityListener playbackListener;

    private final Provider<VideoFrameSource> videoProvider;

    private final Context context;
    private final PlaybackView visibilityController;
    private final ApiManager apiManager;
    private final EventBus eventBus;
    /**
     * Last zoom reported by VideoSizeChangedEvent, passed to captureFrame so the scrub preview
     * frame is taken at the zoom currently in use.
     */
    private double zoom;
    /**
     * Gates onChromeTouch. It is cleared on each startReplayMode and by ReplayDisabledEvent. It is
     * set only when a matching, non-empty thumbnail playlist arrives and the playback type allows
     * replay.
     */
    private boolean replayReady;
    private SurfaceController player;
    /**
     * Non-null means touch routing is already installed; installTouchListeners returns early on it
     * and detachPlayer resets it so the next attach installs fresh listeners.
     */
    private ChromeGestureDetector gestureDetector;
    /**
     * The handler currently on the player's bus; each event callback compares itself against this
     * field, so a handler from an earlier attach, or any handler after detach, ignores stream
     * events.
     */
    private HandlerProvidingBase replayHandler;

    public FullscreenReplayController(Context context, AutoPlayMediaItem broadcastSource,
            RootDragLayout dragLayout, ScrubController scrubController,
            ReplayScrubView scrubView, PreviewHolder previewHolder, ChatRoomView chatRoomView,
            ChatView2 mediaControls, ChatRoomStateController shadeController,
            PlaybackView visibilityController, FullscreenChromeListener.ChromeVisibilityListener playbackListener,
            PlaybackController playbackController, PlayModeUtil.PlayModeWrapper replayStateProvider,
            Provider<VideoFrameSource> videoProvider, ApiManager apiManager, EventBus mainThreadEventBus) {
        this.context = context;
        this.broadcastSource = broadcastSource;
        this.dragLayout = dragLayout;
        this.scrubController = scrubController;
        this.scrubView = scrubView;
        this.previewHolder = previewHolder;
        this.chatRoomView = chatRoomView;
        this.mediaControls = mediaControls;
        this.shadeController = shadeController;
        this.visibilityController = visibilityController;
        this.playbackListener = playbackListener;
        this.playbackController = playbackController;
        this.replayStateProvider = replayStateProvider;
        this.videoProvider = videoProvider;
        this.apiManager = apiManager;
        this.eventBus = mainThreadEventBus;
    }

    /**
     * Guarded by gestureDetector because startReplayMode can run several times (at attach, on
     * stream end, on stream stop) and must not stack dispatchers.
     */
    private void installTouchListeners() {
        if (gestureDetector != null) {
            return;
        }
        // Only long presses are handled here, and they go to onChromeTouch, which decides whether
        // a scrub may start.
        gestureDetector = new ChromeGestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                onChromeTouch(e);
            }
        });

        ReplayTouchListener touchListener =
                ReplayTouchFactory.create(context, scrubController, scrubView, gestureDetector);

        ActionList touchActions = ActionList.create()
                .add(touchListener);

        ActionList hoverActions = ActionList.create()
                .add(touchListener);

        // The same replay touch listener is passed as both the touch and the hover handler, and
        // the dispatcher is built around the preview view.
        ListenerDispatcher listenerDispatcher = ListenerDispatchers.create(context,
                previewHolder.getPreview(),
                (View.OnTouchListener[]) touchActions.getItems().toArray(new View.OnTouchListener[touchActions.size()]),
                (View.OnHoverListener[]) hoverActions.getItems().toArray(new View.OnHoverListener[hoverActions.size()]));

        // Route chat room touches through the replay gesture handling
        chatRoomView.setOnTouchListener(listenerDispatcher);
        chatRoomView.setOnInterceptTouchEventListener(listenerDispatcher);
    }

    /**
     * Clearing replayReady first means no scrub can start until the new playlist request below is
     * answered with a usable response.
     */
    private void startReplayMode() {
        replayReady = false;

        installTouchListeners();

        scrubController.setScrubListener(this);
        // The isRegistered check prevents a second registration when replay mode is entered again
        // for the same attach.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // The response arrives later as an ApiEvent handled by onEventMainThread, not as a return
        // value.
        apiManager.replayThumbnailPlaylist(broadcastSource.getBroadcastId());
    }

    @Override
    public void onSeekCommitted(long positionMs) {
        if (player == null) {
            return;
        }
        if (!player.isBuffering() || player.isPrepared()) {
            scrubController.stopScrub(false);
        } else {
            player.seekTo(positionMs);
            player.stopIfControlled();
            player.setControlRequired(false);
        }
    }

    @Override
    public void onScrubClosed() {
        if (scrubController.isScrubbing()) {
            scrubController.endScrub();
        }
    }

    @Override
    public void onSeekPreview(long previewPositionMs) {
        playbackController.seekTo(previewPositionMs);
    }

    @Override
    public void onChromeTouch(MotionEvent event) {
        if (player == null) {
            return;
        }
        Bitmap currentFrame = null;
        VideoFrameSource surface = videoProvider.get();
        if (surface != null) {
            Point videoSize = surface.getVideoSize();
            currentFrame = surface.captureFrame(AvMediaPolicy.BEST_FIT,
                    videoSize.x, videoSize.y, zoom);
        }

        // All four must hold: the player is stalled, no scrub is running, the scrub view is hidden
        // and the thumbnails are ready.
        if (player.isStalled() && !scrubController.isScrubbing()
                && !scrubController.isScrubViewVisible() && replayReady) {
            Broadcast source = AutoPlayMediaItem.resolveTweet(broadcastSource);
            // The third argument is true when the resolved broadcast is not hidden.
            scrubController.startScrub(currentFrame, event, !source.isHidden(), false);
            // The preview and chat room are hidden for the scrub; hideChrome shows them again when
            // the scrub is stopped.
            previewHolder.clearPreview();
            chatRoomView.setVisibility(View.GONE);
            player.playIfControlled();
            //Apply feedback to user action.
            previewHolder.getPreview().performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
    }

    @Override
    public void onResume() {
        if (player == null) {
            return;
        }
        playbackListener.onHide();
        if (player.isStalled()) {
            player.stop();

            previewHolder.hide();
            mediaControls.clearMessages();
            shadeController.setHidden(true);
            chatRoomView.setBottomTrayState(ChatRoomView.ComposerState.NONE);

            dragLayout.setDraggable(false);
        }
        visibilityController.setVisible(/* visible= */ false);
    }

    @Override
    public void onShareRequested() {
        if (player == null) {
            return;
        }
        previewHolder.show();
        chatRoomView.setVisibility(View.VISIBLE);
        playbackListener.onShow();
        shadeController.setHidden(false);
        dragLayout.setDraggable(false);
    }

    @Override
    public void hideChrome() {
        if (player == null) {
            return;
        }
        if (scrubController.isScrubbing()) {
            playbackListener.onShow();
            chatRoomView.setVisibility(View.VISIBLE);
            previewHolder.show();
            player.stopIfControlled();
            scrubController.stopScrub(false);
            dragLayout.setDraggable(false);
        }
    }

    @Override
    public void attachPlayer(final SurfaceController player) {
        this.player = player;
        AutoPlayMediaItem.resolveTweet(broadcastSource);
        // The playback type is read once here and captured by the handler below, so the event set
        // it registers does not follow later type changes.
        final PlaybackType playbackType = replayStateProvider.getPlaybackType(broadcastSource);

        replayHandler = new HandlerProvidingBase() {

            @Override
            protected void registerEvents() {
                // Stream lifecycle events are handled only for Live and LiveReplay. Both stream
                // end and stream stop enter replay mode, while a replay-disabled event only blocks
                // scrubbing.
                if (playbackType == PlaybackType.Live || playbackType == PlaybackType.LiveReplay) {
                    onEvent(StreamEndedEvent.class, (event, eventContext) -> {
                        if (FullscreenReplayController.this.replayHandler == this) {
                            FullscreenReplayController.this.startReplayMode();
                        }
                    });
                    onEvent(ReplayDisabledEvent.class, (event, eventContext) -> {
                        if (FullscreenReplayController.this.replayHandler == this) {
                            FullscreenReplayController.this.replayReady = false;
                        }
                    });
                    onEvent(StreamStoppedEvent.class, (event, eventContext) -> {
                        if (FullscreenReplayController.this.replayHandler == this) {
                            FullscreenReplayController.this.startReplayMode();
                        }
                    });
                }
                // Zoom tracking is registered for every playback type, with priority 2.
                onEventWithPriority(VideoSizeChangedEvent.class, (event, eventContext) ->
                        FullscreenReplayController.this.zoom = event.zoom, 2);
            }
        };
        player.getEventBus().addHandler(replayHandler);

        // Replay-capable types enter replay mode immediately instead of waiting for the stream to
        // end.
        if (playbackType.replayAvailable) {
            startReplayMode();
        }
    }

    @Override
    public boolean handleBackPress() {
        if (scrubController.isScrubbing()) {
            scrubController.endScrub();
            return true;
        }
        return false;
    }

    @Override
    public void detachPlayer(final SurfaceController player) {
        this.player = null;
        replayHandler = null;
        scrubController.setScrubListener(null);
        gestureDetector = null;
        chatRoomView.setOnTouchListener(null);
        chatRoomView.setOnInterceptTouchEventListener(null);
        eventBus.unregister(this);
    }

    /**
     * Only successful thumbnail playlist responses count. A response for another broadcast id or
     * with no chunks is dropped and leaves replayReady false. The playback type is read again at
     * arrival, so readiness follows the current type.
     */
    public void onEventMainThread(ApiEvent apiEvent) {
        if (apiEvent.type == ApiEvent.EventType.OnReplayThumbnailPlaylistComplete && apiEvent.isSuccessful()) {
            Preconditions2.checkNotNull(apiEvent.data);
            ThumbnailPlaylistResponse playlistResponse = ObjectUtils.cast(apiEvent.data);
            if (!broadcastSource.getBroadcastId().equals(playlistResponse.broadcastId) ||
                    playlistResponse.chunks.isEmpty()) {
                return;
            }
            PlaybackType playbackType = replayStateProvider.getPlaybackType(broadcastSource);
            replayReady = playbackType.replayAvailable;
            scrubController.setThumbnails(playlistResponse.chunks);
        }
    }
}
