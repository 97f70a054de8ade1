/*
 * Loads one HLS media segment, with an optional init segment, into an extractor that writes
 * samples to an output. The static create builds the data specs, wraps sources in decryption when
 * keys are given, computes the start and end times, and decides whether to take over the
 * extractor, ID3 decoder and scratch array of the previous chunk. The output must be set through
 * init before b runs. b then settles on an extractor, loads the init segment once, then the media
 * segment. Another thread can call c to set a volatile flag that stops the read loops.
 */
package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * An {@link mwn} that loads an HLS media segment.
 */
/* package */ final class HlsMediaChunk extends mwn {

    /**
     * Shared by all instances, so each chunk gets a distinct uid in construction order;
     * getAndIncrement keeps this true across threads.
     */
    private static final AtomicInteger uidCounter = new AtomicInteger();


    // Properties.

    public final Uri uri;
    /**
     * Used as skipLoadedBytes for the media load; create sets it to whether a segment key was
     * given.
     */
    private final boolean discontinuity;
    public final boolean packed;

    public final int discontinuityCount;
    public final int variantIndex;

    /**
     * The data source for the init segment, or null if there is none.
     */
    private final com.google.android.exoplayer2.upstream.a initDataSource;

    /**
     * The data spec for the init segment, or null if there is none.
     *
     * @see #keepInitPosition
     */
    private final com.google.android.exoplayer2.upstream.b initDataSpec;
    /**
     * Used as skipLoadedBytes for the init load; create sets it true only when an init segment
     * exists and iv is non-null.
     */
    private final boolean keepInitPosition;

    /**
     * Whether {@link #initDataSpec} must be loaded into {@link #initDataSource} before the media
     * segment is loaded.
     */
    private boolean pendingInitSegment;

    /**
     * When true, b skips loadMedia entirely; create fills it from the segment's p0 flag.
     */
    private final boolean independentSegments;

    private final boolean sharedKey;
    private final b430 timestampAdjuster;

    /**
     * Null after construction. b sets it to previousExtractor when that reports d(); otherwise
     * createExtractor fills it from previousExtractor.f() or parentTrackInfo.a.
     */
    private dxi extractor;

    private final axi parentTrackInfo;
    private final List<hoh> formats;
    /**
     * Holds nvj.v() until init replaces it; getTrackId reads from it.
     */
    private nvj<Integer> trackIds;

    private final com.google.android.exoplayer2.drm.h drmSessionManager;
    private final dxi previousExtractor;

    private oxi output;
    private boolean primed;
    /**
     * Volatile because c may run on a thread other than the one running b; the extractor loop and
     * b read it between steps.
     */
    private volatile boolean loadCanceled;
    private boolean loadCompleted;
    /**
     * Set by release; create then refuses to pass this chunk's extractor on to the next chunk.
     */
    private boolean released;
    /**
     * Bytes read by the last loadSegment call, counted from the spec's g position; loadInit resets
     * it to 0 after the init load.
     */
    private int bytesLoaded;
    private final gnj id3Decoder;
    private final jmr scratchArray;

    public final int uid;


    private HlsMediaChunk(
            axi parentTrackInfo,
            com.google.android.exoplayer2.upstream.a d,
            com.google.android.exoplayer2.upstream.b dataSpec,
            hoh trackFormat,
            boolean discontinuity,
            com.google.android.exoplayer2.upstream.a initDataSource,
            com.google.android.exoplayer2.upstream.b initDataSpec,
            boolean keepInitPosition,
            Uri playlistUri,
            List<hoh> variantStreamFormats,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long chunkMediaSequence,
            int partIndex,
            boolean isMasterTimestampSource,
            int discontinuitySequenceNumber,
            boolean independentSegments,
            boolean sharedKey,
            b430 timestampAdjuster,
            com.google.android.exoplayer2.drm.h drmSessionManager,
            dxi previousExtractor,
            gnj id3Decoder,
            jmr scratchArray,
            boolean packed) {
        super(d, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs,
                chunkMediaSequence);
        this.discontinuity = discontinuity;
        this.variantIndex = partIndex;
        // primed starts from the isMasterTimestampSource argument, which create passes as the
        // negation of segmentInfo.d; markPrimed can set it later.
        this.primed = isMasterTimestampSource;
        this.discontinuityCount = discontinuitySequenceNumber;
        this.initDataSpec = initDataSpec;
        this.initDataSource = initDataSource;
        // An init load is pending exactly when an init spec exists; b clears the flag when it
        // reuses a ready previous extractor.
        this.pendingInitSegment = initDataSpec != null;
        this.keepInitPosition = keepInitPosition;
        this.uri = playlistUri;
        this.sharedKey = sharedKey;
        this.timestampAdjuster = timestampAdjuster;
        this.independentSegments = independentSegments;
        this.parentTrackInfo = parentTrackInfo;
        this.formats = variantStreamFormats;
        this.drmSessionManager = drmSessionManager;
        this.previousExtractor = previousExtractor;

        this.id3Decoder = id3Decoder;
        this.scratchArray = scratchArray;
        this.packed = packed;

        this.trackIds = nvj.v();

        uid = uidCounter.getAndIncrement();
    }


    private static com.google.android.exoplayer2.upstream.a wrapWithDecryption(
            com.google.android.exoplayer2.upstream.a d, byte[] keyBytes, byte[] iv) {
        // With no key the source is returned unchanged; with a key, w71.e is applied to iv and the
        // source is wrapped in k40 with that key and iv.
        if (keyBytes != null) {
            w71.e(iv);
            return new k40(d, keyBytes, iv);
        }
        return d;
    }

    /**
     * Creates a chunk for the given segment, reusing the extractor of the previous chunk where
     * possible.
     */
    public static HlsMediaChunk create(
            axi parentTrackInfo,
            com.google.android.exoplayer2.upstream.a d,
            hoh trackFormat,
            long presentationStartTime,
            com.google.android.exoplayer2.source.hls.playlist.d mediaPlaylist,
            ywi.e segmentInfo,
            Uri rendSlideUri,
            List<hoh> variantStreamFormats,
            int trackSelectionReason,
            Object trackSelectionData,
            boolean sharedKey,
            c430 chunkExtractorFactory,
            HlsMediaChunk childHlsMediaChunk,
            byte[] segmentKey,
            byte[] iv,
            boolean packedAudioExtractorInitialized) {

        com.google.android.exoplayer2.source.hls.playlist.d.e segmentBasePlaylistInfo = segmentInfo.a;
        com.google.android.exoplayer2.upstream.b dataSpec = new com.google.android.exoplayer2.upstream.b.b_2()
                .i(ay60.d(mediaPlaylist.a, segmentBasePlaylistInfo.f0))
                .h(segmentBasePlaylistInfo.n0)
                .g(segmentBasePlaylistInfo.o0)
                .b(segmentInfo.d ? 8 : 0)
                .a();
        // Only segmentKey decides encryption; the IV is parsed from the segment's m0 string and
        // stays null for clear segments.
        boolean encrypted = segmentKey != null;
        byte[] d_iv = encrypted ? parseHexIv(w71.e(segmentBasePlaylistInfo.m0)) : null;
        com.google.android.exoplayer2.upstream.a dataSource = wrapWithDecryption(d, segmentKey, d_iv);

        com.google.android.exoplayer2.source.hls.playlist.d.e initSegmentPlaylistInfo = segmentBasePlaylistInfo.g0;
        com.google.android.exoplayer2.upstream.a initDataSource = null;
        com.google.android.exoplayer2.upstream.b initDataSpec = null;
        boolean keepInitPosition = false;
        if (initSegmentPlaylistInfo != null) {
            // Both keepInitPosition and the init IV depend on iv being non-null, and the init
            // source uses iv as its key, so without iv the init source is d itself.
            keepInitPosition = iv != null;
            byte[] segmentDecryptionIV = keepInitPosition ? parseHexIv(w71.e(initSegmentPlaylistInfo.m0)) : null;
            Uri initSegmentUri = ay60.d(mediaPlaylist.a, initSegmentPlaylistInfo.f0);
            initDataSpec = new com.google.android.exoplayer2.upstream.b(
                    initSegmentUri,
                    initSegmentPlaylistInfo.n0,
                    initSegmentPlaylistInfo.o0);
            initDataSource = wrapWithDecryption(d, iv, segmentDecryptionIV);
        }

        // Example: presentationStartTime 10_000_000 plus j0 2_000_000 gives a start of 12_000_000
        // us; with h0 6_000_000 the end is 18_000_000.
        long segmentStartTimeInPeriodUs = presentationStartTime + segmentBasePlaylistInfo.j0;
        long segmentEndTimeInPeriodUs = segmentStartTimeInPeriodUs + segmentBasePlaylistInfo.h0;
        // Example: a playlist j of 5 and a segment i0 of 2 give 7. The value becomes
        // discontinuityCount and selects the timestamp adjuster through chunkExtractorFactory.a.
        int partIndex = mediaPlaylist.j + segmentBasePlaylistInfo.i0;

        gnj id3Decoder;
        jmr scratchArray;
        dxi extractor;

        boolean shouldSpliceIn = false;
        if (childHlsMediaChunk != null) {

            // Reusing an extractor requires the same rendition URI and a previous chunk whose load
            // finished.
            boolean uriMatches = rendSlideUri.equals(childHlsMediaChunk.uri)
                             && childHlsMediaChunk.loadCompleted;

            // This starts as a reference comparison, so two null init specs give false and one
            // null gives true; when both exist, it becomes whether their a or g differ.
            shouldSpliceIn = initDataSpec != childHlsMediaChunk.initDataSpec;
            if (shouldSpliceIn && initDataSpec != null && childHlsMediaChunk.initDataSpec != null) {
                shouldSpliceIn = !initDataSpec.a.equals(childHlsMediaChunk.initDataSpec.a)
                        || initDataSpec.g != childHlsMediaChunk.initDataSpec.g;
            }

            // The ID3 decoder and scratch array are always taken from the previous chunk, even
            // when its extractor is not reused.
            id3Decoder = childHlsMediaChunk.id3Decoder;
            scratchArray = childHlsMediaChunk.scratchArray;
            // The previous extractor is kept only when no splice is needed, the URI matches and
            // its load completed, it was not released, and its discontinuityCount equals the new
            // partIndex. Otherwise null leaves the choice to createExtractor.
            extractor =
                    !shouldSpliceIn
                    && uriMatches
                    && !childHlsMediaChunk.released
                    && childHlsMediaChunk.discontinuityCount == partIndex
                        ? childHlsMediaChunk.extractor
                        : null;

        } else {

            // With no previous chunk, a new decoder and a jmr built with 10 are created, and no
            // extractor is offered for reuse.
            id3Decoder = new gnj();
            scratchArray = new jmr(10);
            extractor = null;
        }

        // Arguments map by position: encrypted becomes discontinuity, segmentInfo.c becomes
        // variantIndex, !segmentInfo.d becomes primed, partIndex becomes discontinuityCount, p0
        // becomes independentSegments and k0 becomes the DRM session manager.
        return new HlsMediaChunk(
                parentTrackInfo,
                dataSource,
                dataSpec,
                trackFormat,
                encrypted,
                initDataSource,
                initDataSpec,
                keepInitPosition,
                rendSlideUri,
                variantStreamFormats,
                trackSelectionReason,
                trackSelectionData,
                segmentStartTimeInPeriodUs,
                segmentEndTimeInPeriodUs,
                segmentInfo.b,
                segmentInfo.c,
                !segmentInfo.d,
                partIndex,
                segmentBasePlaylistInfo.p0,
                sharedKey,
                chunkExtractorFactory.a(partIndex),
                segmentBasePlaylistInfo.k0,
                extractor,
                id3Decoder,
                scratchArray,
                packedAudioExtractorInitialized);
    }


    @RequiresNonNull("output")
    private void loadSegment(
            com.google.android.exoplayer2.upstream.a dataSource,
            com.google.android.exoplayer2.upstream.b dataSpec,
            boolean skipLoadedBytes)
    throws IOException {

        // Both branches below depend on skipLoadedBytes. The spec goes through e(bytesLoaded) only
        // when the flag is false, and reader.k(bytesLoaded) runs only when it is true and
        // bytesLoaded is non-zero.
        boolean skipLoadedBytes_ = skipLoadedBytes && bytesLoaded != 0;

        com.google.android.exoplayer2.upstream.b input = skipLoadedBytes
                ? dataSpec
                : dataSpec.e(bytesLoaded);

        try {

            // createExtractor opens the source and, per @EnsuresNonNull, leaves extractor non-null
            // for the loop below.
            dpd inputReader = createExtractor(dataSource, input);

            if (skipLoadedBytes_) {
                inputReader.k(bytesLoaded);
            }
            try {
                try {
                    // Calls extractor.a(inputReader) repeatedly while it returns true and the load
                    // is not canceled; the body is empty because all the work happens in the
                    // condition.
                    while (!loadCanceled && extractor.a(inputReader)) {
                    }
                } catch (EOFException e) {
                    // A truncated segment is tolerated only for tracks with role flag 0x4000.
                    if ((d.j0 & 0x4000) == 0) {
                        throw e;
                    }
                    // For a tolerated truncation, extractor.c is called in place of rethrowing,
                    // and the load ends normally.
                    extractor.c();
                }
            } finally {
                // Because this runs in finally, bytesLoaded is updated even when reading throws.
                // Example: reader position 4096 with g 1024 gives 3072.
                bytesLoaded = (int) (inputReader.getPosition() - dataSpec.g);
            }

        } finally {
            // zl70.m runs on dataSource whether the load succeeds or throws.
            zl70.m(dataSource);
        }
    }


    private static byte[] parseHexIv(String hexIv) {

        // The 0x test uses the result of n71.c, but the first two characters are removed from the
        // original string.
        if (n71.c(hexIv).startsWith("0x")) {
            hexIv = hexIv.substring(2);
        }
        byte[] ivData = new BigInteger(hexIv, /* radix= */ 16).toByteArray();

        byte[] ivDataWithPadding = new byte[16];
        // Example: "0x1F" becomes "1F", which gives the single byte 0x1F at index 15 after 15 zero
        // bytes. Thirty-two hex digits starting with 8 or higher give 17 bytes with a leading sign
        // byte; offset 1 drops that byte and copies 16 bytes to index 0.
        int offset = ivData.length > 16 ? ivData.length - 16 : 0;
        System.arraycopy(
                ivData, offset,
                ivDataWithPadding,
                (ivDataWithPadding.length - ivData.length) + offset,
                ivData.length - offset);

        return ivDataWithPadding;
    }

    /**
     * Returns whether the given segment is independent: a part flagged as such, the first part
     * of an independent-segments playlist, or any segment of such a playlist.
     *
     * @param segmentInfo segment info
     * @param mediaPlaylist media playlist info
     */
    private static boolean isIndependentSegment(ywi.e segmentInfo,
                                                com.google.android.exoplayer2.source.hls.playlist.d mediaPlaylist) {

        boolean b;
        com.google.android.exoplayer2.source.hls.playlist.d.e segmentBaseInfo = segmentInfo.a;
        if (segmentBaseInfo instanceof com.google.android.exoplayer2.source.hls.playlist.d.b) {

            b = ((com.google.android.exoplayer2.source.hls.playlist.d.b) segmentBaseInfo).q0;
            // Example: a part with q0 false, c 0 and c_3 true counts as independent; the same part
            // with c 1 does not.
            if (!b && segmentInfo.c == 0 && mediaPlaylist.c_3) {
                b = true;
            }

        } else {

            b = mediaPlaylist.c_3;
        }

        return b;
    }


    // Loadable implementation

    /**
     * Cancels the load.
     */
    @Override
    public void c() {
        // Only sets the flag: the read loop stops at the next extractor step, and b skips the
        // media load and leaves loadCompleted false.
        loadCanceled = true;
    }

    @RequiresNonNull("output")
    private void loadMedia() throws IOException {
        try {
            // h receives sharedKey and the chunk's g before any media bytes are read; an
            // InterruptedException becomes InterruptedIOException, so callers see an IOException.
            timestampAdjuster.h(sharedKey, g);
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
        // Reads through the inherited i and b, with discontinuity as skipLoadedBytes.
        loadSegment(i, b, discontinuity);
    }

    @RequiresNonNull("output")
    private void loadInit() throws IOException {

        // Returns at once when there is no init spec or the init segment was already loaded or
        // skipped, so repeated calls to b load it at most once.
        if (!pendingInitSegment) {
            return;
        }

        w71.e(initDataSource);
        w71.e(initDataSpec);
        loadSegment(initDataSource, initDataSpec, keepInitPosition);
        // Reset so the media load that follows starts its own count at 0 instead of continuing
        // from the init bytes.
        bytesLoaded = 0;
        pendingInitSegment = false;
    }

    /**
     * Attempts to extract the ID3 timestamp from the input stream and returns it. Returns
     * {@code -9223372036854775807L} if no transport stream timestamp frame is found in the data.
     */
    private long readId3Timestamp(s7g input) throws IOException {
        long timestampUs = -9223372036854775807L;

        // input.e() is called before the 10-byte header read; createExtractor calls e() again
        // before the extractor sees the input.
        input.e();
        try {
            scratchArray.L(10);
            input.n(scratchArray.d(), 0, 10);
        } catch (EOFException e) {
            // The input isn't long enough for there to be any ID3 data.
            return timestampUs;
        }

        // 4801587 is "ID3" as a 24-bit integer.
        if (scratchArray.G() != 4801587) {
            return timestampUs;
        }

        scratchArray.Q(3);
        int id3Size = scratchArray.C();
        // Example: an id3Size of 100 needs 110 bytes. If that exceeds b(), the array is replaced
        // through L and the 10 header bytes are copied back, so the body read lands after them at
        // offset 10.
        int requiredCapacity = id3Size + 10;
        if (requiredCapacity > scratchArray.b()) {
            byte[] data = scratchArray.d();
            scratchArray.L(requiredCapacity);
            System.arraycopy(data, 0, scratchArray.d(), 0, 10);
        }

        input.n(scratchArray.d(), 10, id3Size);

        tdo metadata = id3Decoder.e(scratchArray.d(), id3Size);
        // A null decode leaves no frames to search, so the sentinel is returned.
        if (metadata == null) {
            return timestampUs;
        }

        int metadataLength = metadata.f();
        // Frames are scanned in order; the first e0t whose g0 matches the owner string wins, and
        // the first 8 bytes of its h0 are read through the scratch array.
        for (int i = 0; i < metadataLength; i++) {
            tdo.b frame = metadata.d(i);
            if (frame instanceof e0t) {
                e0t privFrame = (e0t) frame;
                if ("com.apple.streaming.transportStreamTimestamp".equals(privFrame.g0)) {
                    System.arraycopy(
                            privFrame.h0, 0, scratchArray.d(), 0, 8);
                    scratchArray.P(0);
                    scratchArray.O(8);
                    // The top 31 bits should be zeros; mask them explicitly.
                    return scratchArray.w() & 0x1FFFFFFFFL;
                }
            }
        }

        return timestampUs;
    }

    /**
     * Opens an input for the given data spec. The extractor that will read the
     * input is also selected.
     */
    @RequiresNonNull("output")
    @EnsuresNonNull("extractor")
    private dpd createExtractor(com.google.android.exoplayer2.upstream.a dataSource,
                                com.google.android.exoplayer2.upstream.b dataSpec)
            throws IOException {

        // The value returned by dataSource.b becomes the reader's length, and dataSpec.g becomes
        // its start position.
        long length = dataSource.b(dataSpec);
        dpd extractorInput =
                new dpd(dataSource, dataSpec.g, length);

        // Extractor selection and output setup happen only on the first open. A later call, such
        // as the media load after the init load, keeps the same extractor and only reattaches the
        // DRM session manager.
        if (extractor == null) {

            long id3Timestamp = readId3Timestamp(extractorInput);
            extractorInput.e();

            // Reuse the previous extractor or create a new one.
            dxi previousExtractor = this.previousExtractor;
            extractor = previousExtractor != null ? previousExtractor.f()
                                                  : parentTrackInfo.a(
                                                          dataSpec.a,
                                                          d,
                                                          formats,
                                                          timestampAdjuster,
                                                          dataSource.d(),
                                                          extractorInput);

            // Set the sample timestamp offset of the output.
            if (extractor.e()) {
                // When extractor.e() is true, the offset is the ID3 timestamp passed through
                // timestampAdjuster.b, or the chunk's g when none was found; otherwise it is 0.
                output.m0(id3Timestamp != -9223372036854775807L
                        ? timestampAdjuster.b(id3Timestamp)
                        : g);
            } else {
                output.m0(0L);
            }
            output.Y();

            // Connect the extractor to the output.
            extractor.b(output);
        }

        output.j0(drmSessionManager);
        return extractorInput;
    }


    public boolean isPrimed() {
        return primed;
    }

    public void markPrimed() {
        primed = true;
    }


    /**
     * Sets the output and the track ids.
     */
    public void init(oxi output, nvj<Integer> trackIds) {
        this.output = output;
        this.trackIds = trackIds;
    }

    public int getTrackId(int index) {

        // w71.f receives !packed before the lookup.
        w71.f(!packed);
        // An index past the end yields 0; for example, index 2 of [3, 5] returns 0.
        return index >= trackIds.size() ? 0 : trackIds.get(index);
    }

    /**
     * Prevents later chunks from reusing the extractor of this chunk.
     */
    public void release() {
        released = true;
    }

    public static boolean shouldSpliceIn(HlsMediaChunk nextChunk,
                                         Uri newRendSlideUri,
                                         com.google.android.exoplayer2.source.hls.playlist.d newMediaPlaylist,
                                         ywi.e newSegmentInfo,
                                         long newPresentationStartTime) {

        if (nextChunk == null) {
            return false;
        }

        // A next chunk already fully loaded from the same URI is never spliced.
        if (newRendSlideUri.equals(nextChunk.uri) && nextChunk.loadCompleted) {
            return false;
        }

        long thatStartUs = newPresentationStartTime + newSegmentInfo.a.j0;
        // Otherwise splice when the new segment is not independent or starts before nextChunk.h.
        // Example: 10_000_000 + j0 2_000_000 = 12_000_000, which is below an h of 15_000_000, so
        // the result is true.
        return !isIndependentSegment(newSegmentInfo, newMediaPlaylist) || thatStartUs < nextChunk.h;
    }

    public boolean isLoadCompleted() {
        return loadCompleted;
    }

    @Override
    public void b() throws IOException {

        // output comes only from init, so init must be called before b.
        w71.e(output);

        if (extractor == null && previousExtractor != null && previousExtractor.d()) {
            // Reuse the previous extractor; its init segment need not be loaded again.
            extractor = previousExtractor;
            pendingInitSegment = false;
        }

        // The init segment is read before the media, so the extractor sees it first; a reused
        // ready extractor has already cleared the pending flag.
        loadInit();

        if (!loadCanceled) {
            // Chunks with independentSegments set read only the init segment here.
            if (!independentSegments) {
                loadMedia();
            }
            // Set only when no cancel arrived during either load; create and shouldSpliceIn read
            // this flag on earlier chunks.
            loadCompleted = !loadCanceled;
        }
    }
}
