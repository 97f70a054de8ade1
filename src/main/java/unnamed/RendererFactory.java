package unnamed;

import android.os.Handler;

/** A factory for creating the renderers used by a player. */
public interface RendererFactory {
  /**
   * Returns the renderers to use for a player instance.
   */
  com.google.android.exoplayer2.v0[] buildRenderers(
      Handler eventHandler, EventForwarder eventForwarder,
      com.google.android.exoplayer2.audio.a audioListener, TextOutput textRendererOutput,
      MetadataOutput metadataRendererOutput);
}
