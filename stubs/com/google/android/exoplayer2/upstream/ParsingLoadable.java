// Stand-in for ExoPlayer 2's ParsingLoadable (media engine, not served as a jar): the parser type that loads hand their data to.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

public final class ParsingLoadable<T> {
    public interface Parser<T> {
        T parse(Uri uri, InputStream inputStream) throws IOException;
    }

    private ParsingLoadable() {}
}
