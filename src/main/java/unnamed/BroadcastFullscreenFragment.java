/*
 * Full-screen broadcast video screen built on VideoPlayerFragment that forwards every constructor
 * dependency to the superclass and keeps the SurfaceController to report playback state. When the
 * arguments say the screen was opened from the events timeline, it dispatches a hold transition at
 * construction. Dismissing dispatches an exit transition and releases the inherited player event
 * sink. Back press hands the caller a result holding whether the surface is still playing. The
 * player view it creates is a BroadcastPlayerView built from the activity, the surface controller
 * and mapped player arguments.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.twitter.aeromod.av.video.BroadcastFullscreenContentViewArgs;
import com.twitter.aeromod.av.video.BroadcastFullscreenContentViewResult;
import com.twitter.aeromod.av.video.TwitterMediaPlayerArgs;
import com.twitter.util.user.UserIdentifier;
import javax.inject.Provider;

public class BroadcastFullscreenFragment extends VideoPlayerFragment implements FullscreenPlayerListener {

    /**
     * Kept so onBackPressed can read isPlaying at the moment the screen closes.
     */
    private final SurfaceController contentArgs;

    public BroadcastFullscreenFragment(
            Intent intent,
            ViewLifecycle2 viewLifecycle,
            Resources resources,
            RequestFactory viewRequestFactory,
            Provider<NavigationComponent> componentProvider,
            ResultSink resultSink,
            androidx.fragment.app.FragmentActivity fragmentActivity,
            ActivityCallbackRegistry resultRegistry,
            TweetComposeListener receiverRegistry,
            LayoutInflater layoutInflater,
            EventSource<MenuEvent> menuEventRelay,
            UserIdentifier userIdentifier,
            Graph injector,
            ScreenNavController navController,
            FragmentResultLauncher fragmentResultLauncher,
            ScreenEventDispatcher eventDispatcher,
            MenuController menuController,
            TrackingFacade trackFacade,
            Navigator<?> navigator,
            SearchRequestListener searchRequestListener,
            TopicsEntity topicsEntity,
            TwitterMediaPlayerArgs args,
            SurfaceController contentArgs,
            OrientationManipulator orientationManipulator,
            TransitionAnimationHolder transitionAnimationHolder) {
        super(
                intent,
                viewLifecycle,
                resources,
                viewRequestFactory,
                componentProvider,
                resultSink,
                fragmentActivity,
                resultRegistry,
                receiverRegistry,
                layoutInflater,
                menuEventRelay,
                userIdentifier,
                injector,
                navController,
                fragmentResultLauncher,
                eventDispatcher,
                menuController,
                trackFacade,
                navigator,
                searchRequestListener,
                topicsEntity,
                args,
                contentArgs,
                orientationManipulator,
                transitionAnimationHolder);
        this.contentArgs = contentArgs;
        // The cast requires args to be a BroadcastFullscreenContentViewArgs; any other
        // TwitterMediaPlayerArgs type throws ClassCastException here.
        BroadcastFullscreenContentViewArgs broadcastFullscreenContentViewArgs = (BroadcastFullscreenContentViewArgs) args;
        if (broadcastFullscreenContentViewArgs.getFromEventsTimeline()) {
            // eventDispatcher is inherited; the hold animation is paired with a theme attribute
            // only on this entry path.
            this.eventDispatcher.dispatch(new TransitionAnimations(TransitionAnimIds.hold, AttrIds.themeAttr));
        }
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onDismiss() {
        // The exit animation is dispatched before the player sink is released.
        eventDispatcher.dispatch(new TransitionAnimations(TransitionAnimIds.hold, TransitionAnimIds.exit));
        PlayerEventSink playerEventSink = this.playerEventSink;
        playerEventSink.release();
    }

    @Override
    protected com.twitter.media.av.ui.VideoPlayerView createPlayerView(TopicsEntity topicsEntity, SurfaceController contentArgs) {
        // The topics entity is turned into player arguments by PlayerArgsMapper, and the surface
        // controller is shared with the view.
        return new BroadcastPlayerView(
                fragmentActivity,
                contentArgs,
                PlayerArgsMapper.map(topicsEntity));
    }

    @Override
    public boolean onBackPressed() {
        // The result carries the playing state, so the caller can decide whether to keep playing
        // after full screen closes.
        finisher.deliverResult(
                new BroadcastFullscreenContentViewResult(contentArgs.isPlaying())
        );
        // Returning true reports the back press as handled by this screen.
        return true;
    }
}
