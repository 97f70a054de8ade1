/*
 * Creates HLS playlist loaders that pair an HlsPlaylistParser2 with one shared list of variants.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Factory for HLS playlist parsers.
 */
public final class HlsPlaylistFactory implements PlaylistParserFactory {

  private final List<HlsVariant> variants;

  /**
   * With no variants given, an empty list is used.
   */
  public HlsPlaylistFactory() {
    this(Collections.emptyList());
  }

  public HlsPlaylistFactory(List<HlsVariant> variants) {
    this.variants = variants;
  }

  /**
   * This overload gives the parser the master playlist; the media argument is not used.
   */
  @Override
  public com.google.android.exoplayer2.upstream.j.a<HlsPlaylistData> createPlaylistLoader(
      com.google.android.exoplayer2.source.hls.playlist.c master,
      com.google.android.exoplayer2.source.hls.playlist.d media) {
    return new HlsLoader<>(new HlsPlaylistParser2(master), variants);
  }

  @Override
  public com.google.android.exoplayer2.upstream.j.a<HlsPlaylistData> createPlaylistLoader() {
    return new HlsLoader<>(new HlsPlaylistParser2(), variants);
  }

}
