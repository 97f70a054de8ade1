// Stand-in for ExoPlayer 2's HlsPlaylistParser (media engine, not served as a jar): HLS playlists are not parsed; every parse fails as malformed.
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import java.io.IOException;
import java.io.InputStream;

public final class HlsPlaylistParser implements ParsingLoadable.Parser<Object> {
    public HlsPlaylistParser() {}

    @Override
    public Object parse(Uri uri, InputStream inputStream) throws IOException {
        throw ParserException.createForMalformedManifest("HLS playlists are not parsed without the media engine: " + uri, null);
    }
}
