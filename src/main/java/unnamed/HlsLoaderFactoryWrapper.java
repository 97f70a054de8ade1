/*
 * Decorates another HlsExtractorFactory so every parser it creates is wrapped in a
 * TransformingLoader. Both factory methods delegate to the wrapped factory first, then pass its
 * parser together with the same shared transformer list.
 */
package unnamed;

import java.util.List;

public final class HlsLoaderFactoryWrapper implements HlsExtractorFactory {
    private final HlsExtractorFactory delegate;
    private final List<HlsVariant> transformers;

    public HlsLoaderFactoryWrapper(HlsExtractorFactory delegate, List<HlsVariant> transformers) {
        this.delegate = delegate;
        this.transformers = transformers;
    }

    @Override
    public com.google.android.exoplayer2.upstream.j.a<PlaylistModel> createParser(
            com.google.android.exoplayer2.source.hls.playlist.c playlist,
            com.google.android.exoplayer2.source.hls.playlist.d params) {
        return new TransformingLoader<PlaylistModel>(delegate.createParser(playlist, params), transformers);
    }

    @Override
    public com.google.android.exoplayer2.upstream.j.a<PlaylistModel> createDefaultParser() {
        return new TransformingLoader<PlaylistModel>(delegate.createDefaultParser(), transformers);
    }

}
