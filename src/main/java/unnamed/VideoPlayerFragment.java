/*
 * Sets up a full-screen video screen. The constructor picks an entry transition, checks the media
 * type, and either closes the screen for unsupported types or builds the player view. Setup adds
 * an optional pull-to-dismiss handler, a player view filling the root layout and an optional
 * overlay on top. The transition holder is shared with the drag listener, which sets the exit
 * transition before calling v() on the navigator sink; the base class receives the same sink.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.twitter.aeromod.av.video.TwitterMediaPlayerArgs;
import com.twitter.media.av.ui.VideoPlayerView;
import com.twitter.ui.widget.touchintercept.TouchInterceptingFrameLayout;
import com.twitter.util.user.UserIdentifier;
import javax.inject.Provider;

/**
 * Activity for playing videos in full screen.
 */
public class VideoPlayerFragment extends SearchActivity2 {

    /**
     * Holds the transition chosen on entry, which the drag listener replaces when a drag ends.
     */
    protected final TransitionAnimationHolder eventDispatcher;
    protected final bqp<?> playerEventSink;

    public VideoPlayerFragment(
            Intent intent,
            ViewLifecycle2 viewLifecycle2,
            Resources resources,
            RequestFactory requestFactory,
            Provider<PageOption> provider2,
            ResultSink resultSink,
            androidx.fragment.app.FragmentActivity activity,
            TimelineConfig timelineDefinition,
            TweetComposeListener tweetComposeListener,
            LayoutInflater layoutInflater,
            orf<MenuEvent> eventSource,
            UserIdentifier userIdentifier,
            ActivityViewConfig activityViewConfig,
            MediaTheme mediaTheme,
            MediaSizing mediaSizing,
            DeviceInfo deviceInfo,
            MenuController menuDefinition,
            PlaybackPolicy playbackPolicy,
            bqp<?> navigator,
            SearchRequestListener searchRequestListener,
            TopicsEntity topic,
            TwitterMediaPlayerArgs playerArgs,
            SurfaceController surfaceController,
            MediaOverlay overlay,
            TransitionAnimationHolder eventDispatcher) {
        super(intent, viewLifecycle2, resources, requestFactory, provider2, resultSink, activity, timelineDefinition, tweetComposeListener, layoutInflater,
                eventSource, userIdentifier, activityViewConfig, mediaTheme, mediaSizing,
                deviceInfo, menuDefinition, playbackPolicy, navigator, searchRequestListener);
        this.eventDispatcher = eventDispatcher;

        // A second reference to the navigator, so the anonymous drag listener can reach it as a
        // field.
        this.playerEventSink = navigator;

        // Either flag selects the dock transition; the second value is the inline constant only
        // when the inline flag is set, so a dock-only entry passes 0.
        if (playerArgs.getFromDock() || playerArgs.getFromInline()) {
            eventDispatcher.setTransitionAnimation(new TransitionAnimations(TransitionConstants.FROM_DOCK,
                    playerArgs.getFromInline() ? TransitionConstants.FROM_INLINE : 0));
        }

        int videoType = topic.getType();

        // Unsupported types increment a metric by one and call the navigator's v() without
        // building any player view.
        if (!isSupportedMediaType(videoType)) {
            fd30.g().b(MetricKeys.UNSUPPORTED_MEDIA_TYPE, 1);
            navigator.v();
        } else {
            // Setup and create the playerView
            this.setupPlayerView(topic, surfaceController, overlay);
        }
    }

    private static boolean isSupportedMediaType(int videoType) {
        // Types 0, 1, 2, 3, 4, 7 and 8 are accepted; 5, 6 and every other value are rejected.
        return videoType == 1 || videoType == 0 || videoType == 7 || videoType == 4 || videoType == 2 || videoType == 3 || videoType == 8;
    }

    private void setupPlayerView(final TopicsEntity video, SurfaceController surfaceController, MediaOverlay overlay) {
        // The root view must be this frame layout type; any other type throws ClassCastException
        // here.
        TouchInterceptingFrameLayout touchInterceptingFrameLayout = (TouchInterceptingFrameLayout) (this.getViewComponent().getView());

        // Type 8 gets no pull-to-dismiss handler, so it cannot be dragged; every other supported
        // type gets one.
        if (video.getType() != 8) {
            PullToDismissTouchHandler touchHandler = new PullToDismissTouchHandler(this.activity, false);

            touchHandler.setListener(new PullToDismissTouchHandler.DismissListener() {

                // Keeps the last drag offset so onDragEnded can tell which way the drag finished.
                private float lastTranslation = 0f;

                @Override
                public boolean onSingleTapUp(final MotionEvent motionEvent) {
                    // Tap, double-tap, long-press and drag-start events go to the shared defaults
                    // unchanged.
                    return DismissDefaults.singleTapUp(this, motionEvent);
                }

                @Override
                public boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
                    return DismissDefaults.singleTapConfirmed(this, motionEvent);
                }

                @Override
                public boolean onDoubleTap(final MotionEvent motionEvent) {
                    return DismissDefaults.doubleTap(this, motionEvent);
                }

                @Override
                public void onLongPress(final MotionEvent motionEvent) {
                    DismissDefaults.longPress(this, motionEvent);
                }

                @Override
                public void onDragTranslated(final ViewGroup viewGroup, final float translation) {
                    lastTranslation = translation;
                    final ViewGroup contentGroup = getContentGroup();
                    if (contentGroup != null) {
                        // The content only ever moves upward by the drag distance: a translation
                        // of 40 becomes -40, and -40 stays -40.
                        contentGroup.setTranslationY(translation < 0 ? translation : -translation);
                    }
                }

                @Override
                public void onDragStarted(final ViewGroup viewGroup) {
                    DismissDefaults.dragStarted(this, viewGroup);
                }

                @Override
                public void onDragEnded(final ViewGroup viewGroup) {
                    // A drag ending at a positive offset sets the dismiss exit, while zero or
                    // negative sets the cancel exit; both paths then call v() on the sink.
                    if (lastTranslation > 0) {
                        eventDispatcher.setTransitionAnimation(
                                new TransitionAnimations(ExitTransitions.TYPE, ExitTransitions.DISMISS));
                    } else {
                        eventDispatcher.setTransitionAnimation(
                                new TransitionAnimations(ExitTransitions.TYPE, ExitTransitions.CANCEL));
                    }
                    playerEventSink.v();
                }
            });

            // The handler receives touches through the root layout's intercept hook.
            touchInterceptingFrameLayout.setTouchInterceptListener(touchHandler);
        }

        // Create PlayerView & add to viewGroup
        VideoPlayerView playerView = this.createPlayerView(video, surfaceController);

        playerView.setId(IdRes2.PLAYER_VIEW);
        // The player fills the whole layout and is added before the overlay, so the overlay is
        // drawn above it.
        touchInterceptingFrameLayout.addView(playerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // When present, the overlay's view is added on top, the player uses it as external chrome,
        // and it is attached to the same surface controller as the player.
        if (overlay != null) {
            touchInterceptingFrameLayout.addView(overlay.getView());
            playerView.setExternalChromeView(overlay);
            overlay.attach(surfaceController);
        }
    }

    /**
     * Subclasses can override this to supply a different player view; setupPlayerView then assigns
     * its id and adds it.
     */
    protected VideoPlayerView createPlayerView(TopicsEntity video, SurfaceController surfaceController) {
        return new VideoPlayerView(this.activity,
                surfaceController,
                PlayerConfigs.from(video),
                PlayerDefaults.create());
    }

    @Override
    public boolean onBackPressed() {
        // Back always finishes the screen and reports the event as handled.
        this.finishActivity();
        return true;
    }
}
