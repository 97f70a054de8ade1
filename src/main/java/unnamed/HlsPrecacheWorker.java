/*
 * Precaches the start of an HLS stream and reports which bitrate is already cached. precache loads
 * the master playlist and picks a variant with selectVariant. It then loads that variant's media
 * playlist and caches only its first segment. getCachedBitrate goes through the variants from the
 * highest b.m0 down and returns the first one whose playlist and first segment are both cached, or
 * 0. All loads go through loadPlaylist, which returns null on IOException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.source.hls.playlist.c;
import com.google.android.exoplayer2.source.hls.playlist.d;
import com.google.android.exoplayer2.upstream.j;
import com.twitter.media.av.player.precache.PrecacheDownloadEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HlsPrecacheWorker extends BasePrecacheWorker{
    private final com.google.android.exoplayer2.upstream.cache.b cache;

    /**
     * Sorted from high to low, the first variant with b.m0 within limit is the largest that fits.
     * For example, with 3000, 1500 and 800 and a limit of 1000 it returns 800. With a limit of 500
     * nothing fits, so it falls back to the smallest, 800. An empty list throws
     * IndexOutOfBoundsException.
     */
    protected static c.b selectVariant(List<c.b> list, long limit) {
        List<c.b> sortByBitrateDesc = sortByBitrateDesc(list);
        for (int i = 0; i < sortByBitrateDesc.size(); i++) {
            if (sortByBitrateDesc.get(i).b.m0 <= limit) {
                return sortByBitrateDesc.get(i);
            }
        }
        return sortByBitrateDesc.get(sortByBitrateDesc.size() - 1);
    }

    public HlsPrecacheWorker(Context context, PrecacheTask precacheTask, BandwidthEstimator2 bandwidthMeter, int networkType, ProgressListener3<PrecacheDownloadEvent> progressHandler) {
        this(precacheTask, bandwidthMeter, networkType, BasePrecacheWorker.createCache(context, precacheTask, bandwidthMeter, progressHandler));
    }

    /**
     * Takes the cache directly instead of building it, so a caller can supply its own.
     */
    HlsPrecacheWorker(PrecacheTask precacheTask, BandwidthEstimator2 bandwidthMeter, int networkType, com.google.android.exoplayer2.upstream.cache.b cache) {
        super(precacheTask, bandwidthMeter, networkType);
        this.cache = cache;
    }

    private c getMasterPlaylist(Uri uri) {
        return loadMasterPlaylist(new com.google.android.exoplayer2.upstream.b(uri), this.cache.b());
    }

    private d getMediaPlaylist(Uri uri) {
        return loadMediaPlaylist(new com.google.android.exoplayer2.upstream.b(uri), this.cache.b());
    }

    /**
     * segmentUrl is resolved against the master playlist's baseUri before caching.
     */
    private void cacheFirstSegment(c masterPlaylist, String segmentUrl) {
        Uri resolveUri = UriResolver.resolveUri(masterPlaylist.baseUri, segmentUrl);
        cache(new com.google.android.exoplayer2.upstream.b(resolveUri), this.cache.b());
    }

    /**
     * Only variants whose playlist URI variant.a is cached are loaded, so nothing here needs the
     * network.
     */
    private int findFirstCachedBitrate(c masterPlaylist, com.google.android.exoplayer2.upstream.a dataSource) {
        int bitrate = 0;
        List<c.b> sortByBitrateDesc = sortByBitrateDesc(masterPlaylist.e);
        for (int i = 0; i < sortByBitrateDesc.size(); i++) {
            c.b variant = sortByBitrateDesc.get(i);
            com.google.android.exoplayer2.upstream.b dataSpec = new com.google.android.exoplayer2.upstream.b(variant.a);
            if (isCached(dataSpec)) {
                d mediaPlaylist = loadMediaPlaylist(dataSpec, dataSource);
                if (mediaPlaylist != null && hasPlayableSegment(masterPlaylist, mediaPlaylist)) {
                    return variant.b.m0;
                }
            }
        }
        return bitrate;
    }

    /**
     * Returns null when loading fails. A playlist that is not a c is passed to c.e with its
     * baseUri, so callers always get a c.
     */
    private c loadMasterPlaylist(com.google.android.exoplayer2.upstream.b dataSpec, com.google.android.exoplayer2.upstream.a dataSource) {
        Playlist playlist = loadPlaylist(dataSpec, dataSource);
        if (playlist == null) {
            return null;
        }
        return playlist instanceof c ? (c) playlist : c.e(playlist.baseUri);
    }

    /**
     * Returns null both on failure and when the loaded playlist is not a d.
     */
    private d loadMediaPlaylist(com.google.android.exoplayer2.upstream.b dataSpec, com.google.android.exoplayer2.upstream.a dataSource) {
        Playlist playlist = loadPlaylist(dataSpec, dataSource);
        if (playlist instanceof d) {
            return (d) playlist;
        }
        return null;
    }

    /**
     * masterPlaylist is not read; only the media playlist's first segment decides the result.
     */
    private boolean hasPlayableSegment(c masterPlaylist, d mediaPlaylist) {
        List<d.d> list = mediaPlaylist.r;
        // Only the first segment is checked, resolved against the media playlist's base URI.
        if (list.isEmpty()) {
            return false;
        }
        Uri resolveUri = UriResolver.resolveUri(mediaPlaylist.baseUri, list.get(0).f0);
        return isCached(new com.google.android.exoplayer2.upstream.b(resolveUri));
    }

    /**
     * The arguments are swapped to give descending order, and Integer.compare avoids the overflow
     * that subtraction could cause.
     */
    private static int compareBitrates(c.b variant1, c.b variant2) {
        return Integer.compare(variant2.b.m0, variant1.b.m0);
    }

    private static List<c.b> sortByBitrateDesc(List<c.b> list) {
        // Sorts a copy so the playlist's own list keeps its order. Collections.sort is stable, so
        // equal bitrates stay in playlist order.
        List<c.b> sortableList = new ArrayList<>(list);
        Collections.sort(sortableList, (left, right) -> HlsPrecacheWorker.compareBitrates(left, right));
        return sortableList;
    }

    @Override
    public int getCachedBitrate(Uri uri) {
        com.google.android.exoplayer2.upstream.b dataSpec = new com.google.android.exoplayer2.upstream.b(uri);
        // A master playlist that is not cached, or that fails to load, yields 0.
        if (isCached(dataSpec)) {
            com.google.android.exoplayer2.upstream.cache.a dataSource = this.cache.b();
            c playlist = loadMasterPlaylist(dataSpec, dataSource);
            if (playlist != null) {
                return findFirstCachedBitrate(playlist, dataSource);
            }
        }
        return 0;
    }

    @Override
    public void precache(String url, boolean isCellular) {
        c masterPlaylist = getMasterPlaylist(Uri.parse(url));
        // Thread.interrupted is checked between loads so a cancelled worker stops early; the call
        // also clears the interrupt flag.
        if (masterPlaylist != null && !Thread.interrupted()) {
            d mediaPlaylist = getMediaPlaylist(selectVariant(masterPlaylist.e, getPrefetchBytes(isCellular)).a);
            if (mediaPlaylist == null || Thread.interrupted()) {
                return;
            }
            List<d.d> list = mediaPlaylist.r;
            // A media playlist with no segments leaves nothing cached.
            if (!list.isEmpty()) {
                cacheFirstSegment(masterPlaylist, UriResolver.resolveUri(mediaPlaylist.baseUri, list.get(0).f0).toString());
            }
        }
    }

    protected Playlist loadPlaylist(com.google.android.exoplayer2.upstream.b dataSpec, com.google.android.exoplayer2.upstream.a dataSource) {
        try {
            j loader = new j<>(dataSource, dataSpec, 4, new HlsPlaylistParser());
            loader.b();
            return (Playlist) loader.e();
        } catch (IOException e) {
            loadErrorHandler.onLoadError(dataSpec);
            return null;
        }
    }
}
