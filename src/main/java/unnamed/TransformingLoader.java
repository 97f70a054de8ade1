/*
 * Wraps another playlist parser. The delegate parses the stream first, and the result is then
 * passed through FilterablePlaylist.filter with the variant list.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * {@link ParsingLoadable.Parser} which filters the parsed playlist by the given variants, if there are any.
 */
public final class TransformingLoader<T extends FilterablePlaylist<T>> implements ParsingLoadable.Parser<T> {

    private final ParsingLoadable.Parser<? extends T> delegate;
    private final List<HlsVariant> transformers;

    public TransformingLoader(ParsingLoadable.Parser<? extends T> delegate, List<HlsVariant> transformers) {
        this.delegate = delegate;
        this.transformers = transformers;
    }

    @Override
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        T playlist = delegate.parse(uri, inputStream);
        // When the variant list is null or empty, filter is skipped and the delegate's playlist is
        // returned unchanged.
        if (transformers != null && !transformers.isEmpty()) {
            playlist = playlist.filter(transformers);
        }
        return playlist;
    }
}
