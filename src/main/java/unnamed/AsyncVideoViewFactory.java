/*
 * Wraps the three inputs in an AsyncVideoView and passes it a callback that builds the inner
 * VideoPlayerView through the wrapped factory only when that callback runs. create() supplies a
 * MediaViewFactory as that factory.
 */
package unnamed;

import android.content.Context;

import com.twitter.media.av.ui.AsyncVideoView;
import com.twitter.media.av.ui.VideoPlayerView;

/**
 * Creates an {@link AsyncVideoView} whose view is built by the given factory.
 */
public class AsyncVideoViewFactory implements TriFunction<Context, SurfaceController, PlayerViewSpec, AsyncVideoView> {

    private final TriFunction<Context, SurfaceController, PlayerViewSpec, VideoPlayerView> factory;

    public AsyncVideoViewFactory(final TriFunction<Context, SurfaceController, PlayerViewSpec, VideoPlayerView> factory) {
        this.factory = factory;
    }

    public static AsyncVideoViewFactory create() {
        return new AsyncVideoViewFactory(new MediaViewFactory());
    }

    private VideoPlayerView createView(final Context context,
                                       final SurfaceController surfaceController,
                                       final PlayerViewSpec spec) throws Exception {
        return factory.apply(context, surfaceController, spec);
    }

    @Override
    public AsyncVideoView apply(Context context,
                                SurfaceController surfaceController,
                                PlayerViewSpec spec) {
        // The lambda captures all three arguments, so the deferred view is built with the same
        // context, controller and spec given here. Any exception from the factory leaves through
        // createView's throws clause.
        return AsyncVideoView.create(context, surfaceController, () -> createView(context, surfaceController, spec));
    }
}
