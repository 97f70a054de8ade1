package unnamed;

import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.twitter.media.util.transcode.TranscoderException;
import com.twitter.media.util.transcode.TranscoderExecutionException;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads media samples from a local file through an extractor, for transcoding.
 */
public class MediaTranscoder implements MediaSampleSource, v7g {

    private static final String TAG = "cxf";
    private final v50 allocator;
    private final FileDataSource fileDataSource;
    private final r7g extractor;
    private final z7g extractorFactory;
    private final VideoMetadataExtractor outputCallbacks;
    private final TranscodeInput source;
    private final TranscoderLogger logger;

    private final kqs sampleHolder = new kqs();
    /**
     * Keys are the track types found in the input. A value turns true once that track has given
     * its last sample. A type with no key counts as done, so it is never waited on.
     */
    private final Map<TrackType, Boolean> trackEnabled = MapUtils.newMap();

    private s7g inputReader;
    /**
     * sampleQueues and sampleQueueIds are parallel: entry k of one belongs to entry k of the
     * other. sampleTrackTypes uses the same indices once p() has run.
     */
    private f8y[] sampleQueues = new f8y[0];
    private int[] sampleQueueIds = new int[0];
    private TrackType[] sampleTrackTypes = new TrackType[0];
    private com.google.android.exoplayer2.upstream.b dataSpec;
    private fwy seekMap;
    private List<MediaFormatWrapper> otherTracks;
    private boolean seekPending;
    private boolean prepared;

    public MediaTranscoder(final TranscodeInput source, final TranscoderLogger logger,
                           final PairListListener callback) throws TranscoderException {
        this(source, logger,
                new qmd(true, 64 * 1024),
                new FileDataSource(),
                new epd(),
                new VideoMetadataExtractor(logger),
                callback);
    }

    /**
     * Constructs an instance.
     *
     * @param allocator to allocate {@link ByteBuffer} for receiving media bytes.
     * @param callback  for notifying metadata extraction result.
     */
    public MediaTranscoder(final TranscodeInput source, final TranscoderLogger logger, final v50 allocator,
                    final FileDataSource fileDataSource, final z7g extractorFactory,
                    final VideoMetadataExtractor videoMetadataExtractor,
                    final PairListListener callback)
            throws TranscoderException {
        this.source = source;
        this.logger = logger;
        this.allocator = allocator;
        this.fileDataSource = fileDataSource;
        this.extractorFactory = extractorFactory;
        this.outputCallbacks = videoMetadataExtractor;

        callback.onDone();

        final long position = 0L;
        // seekPending is still false here, so restartAt does not call the extractor, which is not
        // assigned yet.
        restartAt(position, /* samplePosition */ 0);

        // Probes the reader and data spec that restartAt has just created, so this must come after
        // it.
        final r7g selectedExtractor = selectExtractor(inputReader, dataSpec.a);
        // Null means every extractor declined or threw IOException. Only the last path segment
        // goes into the message.
        if (selectedExtractor == null) {
            zl70.m(fileDataSource);
            final String path = Uri.parse(source.getPath()).getLastPathSegment();
            throw new TranscoderException(true, "Input file not supported: " + path, null);
        }
        extractor = selectedExtractor;
        extractor.b(this);

        // The pending seek is taken up by the next restartAt. Feeding stops once p() sets prepared
        // or the extractor returns -1.
        seekPending = true;
        try {
            while (!prepared && feedExtractor()) ;
            // Does nothing unless the extractor supplied a seek map through m().
            seek();
        } catch (TranscoderException e) {
            zl70.m(fileDataSource);
            throw e;
        }

        // The metadata extractor reads through this instance, so it runs only after tracks are
        // known and the input is positioned.
        outputCallbacks.setDataSource(this);
        outputCallbacks.extract();

        callback.onResult(SourceMetadata.of(this, source));
    }

    private static com.google.android.exoplayer2.upstream.b buildDataSpec(String filename, long position) {
        return new com.google.android.exoplayer2.upstream.b.b_2()
                .i(Uri.fromFile(new File(filename)))
                .h(position)
                .b(6)
                .a();
    }

    /**
     * Tries file types until one fits.
     * Terminates when an extractor recognizes the input format; an {@link IOException}
     * moves on to the next extractor.
     * Extractors are consumed in the order they were enumerated.
     * Aside from {@link IOException}, any other exception is propagated as-is.
     *
     * @param input reader over the local file
     * @param uri   uri of the local file
     * @return an extractor suitable for the input, or null if none is suitable.
     */
    private r7g selectExtractor(final s7g input, final Uri uri) {
        // Each probe gets a new, empty header map.
        for (final r7g extractor : extractorFactory.a(uri, new HashMap<String, List<String>>())) {
            try {
                if (extractor.d(input)) {
                    return extractor;
                }
            } catch (IOException ignore) {
                // try the next extractor.
            } finally {
                // Runs after every probe: one that matches, one that declines, and one that
                // throws.
                input.e();
            }
        }

        return null;
    }


    /**
     * Reports a single MediaCodec flag. The key-frame test comes first, and 0 is returned when
     * neither test holds.
     */
    private static int getBufferFlags(final DecoderInputBuffer buffer) {
        if (buffer.isKeyFrame()) {
            return MediaCodec.BUFFER_FLAG_KEY_FRAME;
        }
        if (buffer.isEndOfStream()) {
            return MediaCodec.BUFFER_FLAG_END_OF_STREAM;
        }
        return 0;
    }

    private f8y getSampleQueue(final TrackType t) throws TranscoderException {
        // Only types recorded by p() may be requested. Any other type throws.
        if (!getTrackTypes().contains(t)) {
            logger.error(TAG, "Track type " + t.name() + " is not in " + getTrackTypes());
            throw new TranscoderExecutionException(true, "Unknown track type " + t.name());
        }

        // map the requested type to the type within the container.
        final List<TrackType> trackTypes = Arrays.asList(sampleTrackTypes);
        // GENERATED_VIDEO has no container track. It reads the audio queue, so audio and generated
        // video reads share one queue position.
        final TrackType tt = t == TrackType.GENERATED_VIDEO ? TrackType.AUDIO : t;
        return sampleQueues[trackTypes.indexOf(tt)];
    }

    /**
     * Read a sample from the extractor into the internal sample queues.
     *
     * @return whether the extractor has more samples.
     */
    private boolean feedExtractor() throws TranscoderException {
        int result;
        try {
            result = extractor.c(/* input */ inputReader, /* holder */ sampleHolder);
            if (result == 1) {
                // The input is reopened at the position held in sampleHolder, with sample time 0.
                restartAt(sampleHolder.a, 0L);
            }
        } catch (InterruptedIOException e) {
            throw new TranscoderException(true, "Read interrupted, cancelled?", e);
        } catch (IOException e) {
            throw new TranscoderException(true, "Unable to read from Extractor", e);
        }

        // Only -1 ends feeding. Every other result counts as more data.
        return result != -1;
    }

    private void resetSampleQueues() {
        for (final f8y q : sampleQueues) {
            q.U(false);
        }
    }

    /**
     * Reopens the input at the given position.
     *
     * @param seekPosition    number of bytes to skip to start sampling at, typically the result of the seek map.
     * @param samplePositions time passed to the extractor when a seek is pending.
     */
    private void restartAt(final long seekPosition, final long samplePositions) throws TranscoderException {
        // If a seek is pending, the extractor is told the new position. Every queue is then reset.
        try {
            zl70.m(fileDataSource);
            dataSpec = buildDataSpec(source.getPath(), seekPosition);
            long length = fileDataSource.b(dataSpec);
            // The opened length counts from seekPosition, so it is shifted to an absolute end.
            // Opening at 1,000 with 4,000 bytes left gives 5,000. An unknown length (-1) stays -1.
            if (length != -1L) {
                length += seekPosition;
            }
            inputReader = new dpd(fileDataSource, seekPosition, length);
            if (seekPending) {
                extractor.a(/* position */ seekPosition, samplePositions);
                // Cleared after one use, so later reopens from feedExtractor do not seek the
                // extractor again.
                seekPending = false;
            }
            resetSampleQueues();
        } catch (IOException e) {
            throw new TranscoderException(true, "", e);
        }
    }

    @Override
    public int getVideoHeight() {
        try {
            hoh format = getSampleQueue(TrackType.VIDEO).D();
            // Gives 0 when there is no video track or its format is not known yet.
            return format != null ? format.y0 : 0;
        } catch (TranscoderException e) {
            return 0;
        }
    }

    @Override
    public List<TrackType> getTrackTypes() {
        // Returns a copy, so callers cannot change the key set.
        return new ArrayList<>(trackEnabled.keySet());
    }

    /**
     * Reads one sample from the extractor into the given {@link ByteBuffer}.
     */
    @Override
    public synchronized MediaCodec.BufferInfo readSample(final TrackType type, final ByteBuffer byteBuffer)
            throws TranscoderException {

        final ioh drmSessionHolder = new ioh();
        final f8y queue = getSampleQueue(type);
        int result;
        final SampleBuffer buffer = new SampleBuffer(byteBuffer);
        for (;;) {
            result = queue.Q(
                    /* outputFormatHolder */ drmSessionHolder,
                    /* outputBuffer */       buffer,
                    /* readFlags */          0,
                    /* loadingFinished */    false);

            // A sample was read.
            if (result == -4) {
                queue.s();
                break;
            }
            // End of input.
            if (result == -1) {
                // From here on isTrackDone reports this type as finished.
                trackEnabled.put(type, true);
                queue.s();
                break;
            }
            // Nothing read yet: feed the extractor and retry while it has data.
            if (result == -3 && !feedExtractor()) {
                // Leaves the loop with nothing read, so the buffer size stays 0.
                break;
            }
        }
        if (buffer.isEndOfStream()) {
            trackEnabled.put(type, true);
        }
        final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        // An empty sample from a finished track marks the end of input.
        int size = buffer.size;
        // An empty sample becomes size -1 only when the track is done. An empty sample from a
        // track still running keeps size 0.
        if (size == 0 && isTrackDone(type)) {
            size = -1;
        }
        // The offset is always 0, since the sample data starts at the front of the caller's
        // buffer.
        bufferInfo.set(0, size, buffer.timeUs, getBufferFlags(buffer));
        return bufferInfo;
    }

    @Override
    public String getMimeType() {
        final String extension = MimeTypeMap.getFileExtensionFromUrl(source.getPath());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    @Override
    public boolean isTrackDone(final TrackType type) throws TranscoderException {
        // Types absent from the map are done.
        return !trackEnabled.containsKey(type) || trackEnabled.get(type);
    }

    @Override
    public void seek() throws TranscoderException {
        if (seekMap != null) {
            // Every track is marked not done again, so reads can continue from the new position.
            for (TrackType t : trackEnabled.keySet()) {
                trackEnabled.put(t, false);
            }
            seekPending = true;
            final long position = source.getStartTimeUs();
            // Reopens at the byte position the seek map gives for the source start time, and
            // passes that time to the extractor.
            restartAt(seekMap.e(position).a.b, position);
        }
    }

    @Override
    public List<MediaFormatWrapper> getOtherTracks() {
        return otherTracks;
    }

    @Override
    public MediaFormatWrapper getOutputFormat(final TrackType type) throws TranscoderException {
        final f8y tsq = getSampleQueue(type);
        final MediaFormatWrapper wrapper = new MediaFormatWrapper(pzn.a(tsq.D()));
        if (type == TrackType.VIDEO && Build.VERSION.SDK_INT >= 23) {
            wrapper.applyVideoDefaults();
        }
        return outputCallbacks.processFormat(wrapper);
    }

    @Override
    public long getFileLength() {
        return new File(source.getPath()).length();
    }

    @Override
    public void m(final fwy seekMap) {
        this.seekMap = seekMap;
    }


    @Override
    public void p() {
        // Sized like sampleQueues so that indices match getSampleQueue's lookup. With two audio
        // tracks, indexOf finds the first one.
        sampleTrackTypes = new TrackType[sampleQueues.length];
        otherTracks = CollectionUtils.newList();
        for (int i = 0; i < sampleQueues.length; i++) {
            final hoh format = sampleQueues[i].D();

            // Queues without a format stay null in sampleTrackTypes and are not listed in
            // otherTracks.
            if (format != null) {
                if (zfo.q(format.q0)) {
                    sampleTrackTypes[i] = TrackType.VIDEO;
                    trackEnabled.put(TrackType.VIDEO, false);
                } else if (zfo.o(format.q0)) {
                    sampleTrackTypes[i] = TrackType.AUDIO;
                    trackEnabled.put(TrackType.AUDIO, false);
                    // GENERATED_VIDEO is listed only when an audio track exists and the source
                    // asks for it.
                    if (source.shouldGenerateVideo()) {
                        trackEnabled.put(TrackType.GENERATED_VIDEO, false);
                    }
                } else {
                    otherTracks.add(new MediaFormatWrapper(pzn.a(format)));
                }
            }
        }
        logger.info(TAG, "Track Types Found: " + trackEnabled.keySet());
        // Ends the constructor's feed loop.
        prepared = true;
    }

    @Override
    public void release() {
        extractor.release();
        zl70.m(fileDataSource);
        resetSampleQueues();
    }

    @Override
    public j240 s(int id, int type) {
        // Audio tracks are dropped when the input asks to remove audio.
        if (source.isAudioRemoved() && type == 1) {
            return new ore();
        }

        // Lookup.
        final int i = sampleQueues.length;
        // A repeated id returns its existing queue, so each id has exactly one queue.
        for (int k = 0; k < i; k++) {
            if (id == sampleQueueIds[k]) {
                return sampleQueues[k];
            }
        }
        // Register and return a new sample queue.
        final f8y sampleQueue = f8y.l(allocator);
        // Both arrays grow by one, and the new id and the new queue share index i.
        int[] newArray = Arrays.copyOf(sampleQueueIds, i + 1);
        newArray[i] = id;
        sampleQueueIds = newArray;

        f8y[] newSQArray = Arrays.copyOf(sampleQueues, i + 1);
        newSQArray[i] = sampleQueue;
        sampleQueues = newSQArray;

        return sampleQueue;
    }

    /**
     * Writes samples into the caller's ByteBuffer. size holds the last size requested through ensureSpaceForWrite.
     */
    private static class SampleBuffer extends DecoderInputBuffer {
        public int size = 0;

        private SampleBuffer(final ByteBuffer byteBuffer) {
            super(0);
            super.data = byteBuffer;
        }

        // Records the size requested for the sample data.
        @Override
        public void ensureSpaceForWrite(int newSize) {
            super.ensureSpaceForWrite(newSize);
            size = newSize;
        }
    }
}
