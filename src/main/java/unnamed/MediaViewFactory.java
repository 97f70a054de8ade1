/*
 * Creates a new MediaPlayerViewHost on each call from the context, the surface controller and the
 * view config, adding the defaults from PlayerDefaults.get().
 */
package unnamed;

import android.content.Context;

import com.twitter.media.av.ui.MediaPlayerViewHost;

public class MediaViewFactory implements TriFactory<Context, SurfaceController, MediaViewConfig, MediaPlayerViewHost> {
   @Override
   public MediaPlayerViewHost create(Context context, SurfaceController associatedView, MediaViewConfig mediaView) {
      return new MediaPlayerViewHost(context, associatedView, mediaView, PlayerDefaults.get());
   }
}
