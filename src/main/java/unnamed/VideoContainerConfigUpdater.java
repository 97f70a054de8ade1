/*
 * Shared function that takes a video container host and, when the host already has a config,
 * replaces it with an embedded copy without controls. The same host is returned in every case, so
 * the result can be chained.
 */
package unnamed;

import com.twitter.media.av.autoplay.ui.VideoContainerHost;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds the host's video container config, copying part of it and fixing the rest.
 */
public final class VideoContainerConfigUpdater extends Lambda implements Function1 {
   public static final VideoContainerConfigUpdater instance = new VideoContainerConfigUpdater();

   public VideoContainerConfigUpdater() {
      super(1);
   }

   @Override
   public final Object invoke(Object p1) {
      VideoContainerHost host = (VideoContainerHost)p1;
      Intrinsics.checkNotNullParameter(host, "host");
      VideoContainerConfig parentConfig = host.getVideoContainerConfig();
      // A host without a config is returned untouched.
      if (parentConfig != null) {
         VideoContainerConfig.Builder builder = new VideoContainerConfig.Builder();
         // Data source, scribe details, attachment config and event listener carry over from the
         // old config unchanged.
         builder.dataSource = parentConfig.dataSource;
         builder.scribeDetails = parentConfig.scribeDetails;
         builder.attachmentConfig = parentConfig.attachmentConfig;
         // Display mode, playback policy, start type 2, hidden controls and disabled fullscreen
         // are set regardless of what the old config held.
         builder.displayMode = VideoDisplayMode.EMBEDDED;
         builder.playbackPolicy = PlaybackPolicy.DEFAULT;
         builder.eventListener = parentConfig.eventListener;
         builder.startType = 2;
         builder.showControls = false;
         builder.allowFullscreen = false;
         host.setVideoContainerConfig((VideoContainerConfig)builder.build());
      }

      return host;
   }
}
