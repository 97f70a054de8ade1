/*
 * Exposes one media file as per-track sample streams for a transcoder. Construction probes the
 * file's track formats, opens a separate MediaExtractor for each wanted track type, selects the
 * matching track in each, rewinds them to the configured start time and then lets the format
 * corrector read through this object. Callers then alternate readSample and isTrackEnded per track
 * and may rewind with seekToStart or seekTrack. The extractor, ended-flag and index maps share
 * TrackType keys, and release empties all three, after which readSample, isTrackEnded and
 * getTrackFormat throw the unknown-track exception.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.webkit.MimeTypeMap;

import com.twitter.media.util.transcode.TranscoderException;
import com.twitter.media.util.transcode.TranscoderExecutionException;
import com.twitter.media.util.transcode.TranscoderInitializationException;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExtractorDataSource implements DataSource {

    /**
     * One extractor per track type, each opened on the same path so each track keeps its own read
     * position; the key set defines which track types this source offers.
     */
    private final Map<TrackType, MediaExtractor> extractors;
    /**
     * Per track, whether the last readSample reached the end time or the end of data; seekToStart
     * resets every entry to false.
     */
    private final Map<TrackType, Boolean> trackEnded;
    /**
     * Index of the selected track inside each extractor, recorded at construction and read by
     * getTrackFormat.
     */
    private final Map<TrackType, Integer> trackIndices;
    private final MediaMetadataRetriever metadataRetriever;
    private final TranscoderLogger logger;
    /**
     * Receives this source during construction and later rewrites the video track format in
     * getTrackFormat.
     */
    private final VideoMetadataExtractor formatCorrector;
    private final TranscodeInput options;
    private static final String LOG_TAG = "ekg";

    /**
     * Opens the extractors itself from the input path; a file that cannot be opened surfaces as
     * TranscoderInitializationException.
     */
    public ExtractorDataSource(TranscodeInput options, TranscoderLogger logger, PairListListener log) throws TranscoderException {
        this(options, createExtractors(options, logger), new MediaMetadataRetriever(),
                new VideoMetadataExtractor(logger), logger, log);
    }

    /**
     * Accepts extractors that are already open. Throws TranscoderInitializationException when a
     * key's extractor has no track with the matching MIME prefix.
     */
    public ExtractorDataSource(TranscodeInput options, Map<TrackType, MediaExtractor> extractors,
                               MediaMetadataRetriever mediaMetadataRetriever, VideoMetadataExtractor formatCorrector,
                               TranscoderLogger logger, PairListListener log) throws TranscoderException {
        this.options = options;
        this.extractors = extractors;
        this.trackIndices = MapFactory.create();
        this.trackEnded = MapFactory.create();
        this.logger = logger;
        this.metadataRetriever = mediaMetadataRetriever;
        this.formatCorrector = formatCorrector;


        // The listener gets onDone before any work and gets onResult with the source metadata only
        // once construction has succeeded.
        log.onDone();
        String str = options.getPath();

        // An IllegalArgumentException from the metadata retriever is swallowed, so construction
        // goes on with the extractors alone.
        try {
            metadataRetriever.setDataSource(str);
        } catch (IllegalArgumentException e) {}

        for (Map.Entry<TrackType, MediaExtractor> entry : this.extractors.entrySet()) {
            TrackType trackType = entry.getKey();
            MediaExtractor extractor = entry.getValue();
            int index = -1;
            switch (trackType) {
                case VIDEO:
                    index = findTrackIndex(extractor, "video");
                    logger.log(LOG_TAG, "Extractor select video track");
                    break;
                case AUDIO:
                    index = findTrackIndex(extractor, "audio");
                    logger.log(LOG_TAG, "Extractor select audio track");
                    break;
                // The generated-video entry selects the first audio track;
                // createExtractorsForTracks only adds this key when it also adds audio.
                case GENERATED_VIDEO:
                    index = findTrackIndex(extractor, "audio");
                    logger.log(LOG_TAG, "Extractor select generated video track");
                    break;
                default:
                    logger.logError(LOG_TAG, "Unknown track type " + trackType);
                    throw new TranscoderInitializationException(true, "Unknown track type");
            }
            // findTrackIndex returns -1 when no track's MIME type starts with the prefix, which
            // aborts construction.
            if (index < 0) {
                logger.logError(LOG_TAG, "Missing media track " + index);
                throw new TranscoderInitializationException(true, "missing media track");
            }
            trackIndices.put(trackType, index);
            extractor.selectTrack(index);
        }
        // Seeks every extractor to the start time and stores false for each key in trackEnded;
        // isTrackEnded depends on those entries existing before any readSample.
        seekToStart();

        // Runs only after tracks are selected and rewound, because the corrector reads through
        // this source.
        formatCorrector.setDataSource(this);
        formatCorrector.extract();
        log.onResult(SourceMetadata.of(this, options));
    }

    /**
     * Opens a throwaway extractor only to list formats, builds the per-track map from it and then
     * releases it.
     */
    private static Map<TrackType, MediaExtractor> createExtractors(TranscodeInput options, TranscoderLogger logger) throws TranscoderException {
        MediaExtractor createExtractor = createExtractor(options, logger);
        Map<TrackType, MediaExtractor> extractorsForTracks = createExtractorsForTracks(options, createExtractor, logger);
        createExtractor.release();
        return extractorsForTracks;
    }

    /**
     * Walks the track formats in order and adds at most one extractor per track type. A file with
     * one video and two audio tracks, audio kept and video generation requested, yields VIDEO,
     * AUDIO and GENERATED_VIDEO, each a new extractor on the same path; with audio removed the
     * same file yields VIDEO only. Tracks of any other MIME type are ignored.
     */
    public static Map<TrackType, MediaExtractor> createExtractorsForTracks(TranscodeInput options, MediaExtractor mediaExtractor, TranscoderLogger logger) throws TranscoderException {
        Map<TrackType, MediaExtractor> create = MapFactory.create();
        Iterator<MediaFormatHolder> it = getTrackFormats(mediaExtractor).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            MediaFormatHolder next = it.next();
            String mime = next.getMime();
            logger.log(LOG_TAG, "Data source format found " + next.getFormat());
            if (mime.startsWith("video")) {
                if (!create.containsKey(TrackType.VIDEO)) {
                    create.put(TrackType.VIDEO, createExtractor(options, logger));
                    logger.log(LOG_TAG, "Extractor for video created");
                }
            } else if (mime.startsWith("audio")) {
                // When audio is removed, audio tracks add neither AUDIO nor GENERATED_VIDEO.
                if (!options.isAudioRemoved()) {
                    if (!create.containsKey(TrackType.AUDIO)) {
                        create.put(TrackType.AUDIO, createExtractor(options, logger));
                        logger.log(LOG_TAG, "Extractor for audio created");
                    }
                    if (options.shouldGenerateVideo() && !create.containsKey(TrackType.GENERATED_VIDEO)) {
                        create.put(TrackType.GENERATED_VIDEO, createExtractor(options, logger));
                        logger.log(LOG_TAG, "Extractor for generated video created");
                        continue;
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }
        }
        return create;
    }

    /**
     * Each call returns a new extractor that the caller must release; an IOException from
     * setDataSource is logged and rethrown as TranscoderInitializationException.
     */
    private static MediaExtractor createExtractor(TranscodeInput options, TranscoderLogger logger) throws TranscoderException {
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(options.getPath());
            return mediaExtractor;
        } catch (IOException e) {
            logger.logException(LOG_TAG, "Cannot create extractor for " + options.getPath(), e);
            throw new TranscoderInitializationException(true, "Cannot create extractor for " + options.getPath(), e);
        }
    }

    /**
     * Wraps the format of every track, in track order.
     */
    private static List<MediaFormatHolder> getTrackFormats(MediaExtractor mediaExtractor) {
        int tracks = mediaExtractor.getTrackCount();
        List<MediaFormatHolder> create = ListFactory.create();
        for (int i = 0; i < tracks; i++) {
            create.add(new MediaFormatHolder(mediaExtractor.getTrackFormat(i)));
        }
        return create;
    }

    // Maps extractor sample flags to codec buffer flags
    private static int getSampleFlagsCompat(MediaExtractor mediaExtractor) {
        // Only raw values 1 and 4 are mapped: 1 stays 1, and 4 becomes 8 on SDK 26 and later but 0
        // below it. Any other value, or any exception from the extractor, gives 0.
        try {
            int sampleFlags = mediaExtractor.getSampleFlags();
            if (sampleFlags == 1) {
                return 1;
            }
            if (sampleFlags != 4) {
                return 0;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                return 8;
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the first track whose MIME type starts with the prefix, skipping tracks with no MIME
     * entry, or -1 if none match.
     */
    private static int findTrackIndex(MediaExtractor extractor, String s) {
        int tracks = extractor.getTrackCount();
        for (int i = 0; i < tracks; i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            String mime = trackFormat.getString("mime");
            if (mime != null) {
                if (mime.startsWith(s)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Reads the current sample into the buffer at offset 0 and packs its size, time and translated
     * flags into a new BufferInfo; the extractor is not advanced here.
     */
    private static MediaCodec.BufferInfo readBufferInfo(ByteBuffer byteBuffer, MediaExtractor extractor) {
        int sampleSize = extractor.readSampleData(byteBuffer, 0);
        long sampleTime = extractor.getSampleTime();
        int sampleFlags = getSampleFlagsCompat(extractor);
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        bufferInfo.set(0, sampleSize, sampleTime, sampleFlags);
        return bufferInfo;
    }

    /**
     * Parses the rotation metadata as an integer and returns 0 when it is absent or not a number.
     */
    @Override
    public int getRotation() {
        MediaMetadataRetriever retriever = metadataRetriever;
        // 24 is the video rotation metadata key
        String rotat = retriever.extractMetadata(24);
        if (rotat != null) {
            try {
                return Integer.parseInt(rotat);
            } catch (NumberFormatException ignored) {

            }
        }
        return 0;
    }

    /**
     * Returns a fresh list, so callers may change it without touching the extractor map.
     */
    @Override
    public synchronized List<TrackType> getTrackTypes() {
        List<TrackType> create;
        create = ListFactory.create();
        create.addAll(extractors.keySet());
        return create;
    }

    /**
     * Reads one sample of the given track and updates that track's ended flag. The extractor
     * advances only when the sample lies before the end time and has data, and a false result from
     * advance marks the track ended. A sample at or past the end time, or a read of size 0 or -1,
     * marks it ended without advancing: with end time 5,000,000 us, a sample at 5,000,000 us ends
     * the track. An unknown track type throws TranscoderExecutionException.
     */
    @Override
    public synchronized MediaCodec.BufferInfo readSample(TrackType trackType, ByteBuffer byteBuffer) throws TranscoderException {
        boolean advance = true;
        if (!extractors.containsKey(trackType)) {
            logger.logError(LOG_TAG, "Track type " + trackType.name() + " is not in " + extractors.keySet());
            throw new TranscoderExecutionException(true, "Unknown track type " + trackType.name());
        } else {
            MediaExtractor extractor = extractors.get(trackType);
            MediaCodec.BufferInfo bufferInfo = readBufferInfo(byteBuffer, extractor);
            if (bufferInfo.presentationTimeUs < this.options.getEndTimeUs() && bufferInfo.size > 0) {
                advance = !extractor.advance();
            }
            trackEnded.put(trackType, advance);
            return bufferInfo;
        }
    }

    /**
     * Derives the type from the path's file extension, not from the content; MimeTypeMap gives
     * null for an unknown extension.
     */
    @Override
    public String getMimeType() {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(this.options.getPath());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
    }

    /**
     * Checks trackEnded rather than the extractor map, so a type with no flag, including every
     * type after release, throws TranscoderExecutionException.
     */
    @Override
    public synchronized boolean isTrackEnded(TrackType trackType) throws TranscoderException {
        if (!trackEnded.containsKey(trackType)) {
            logger.logError(LOG_TAG, "Track type " + trackType.name() + " is not in " + extractors.keySet());
            throw new TranscoderExecutionException(true, "Unknown track type " + trackType.name());
        } else {
            Boolean keyser;
            keyser = trackEnded.get(trackType);
            return keyser.booleanValue();
        }
    }

    /**
     * Rewinds every extractor to the configured start time with seek mode 0 and resets each ended
     * flag, so all tracks can be read again from the start.
     */
    @Override
    public synchronized void seekToStart() {
        for (Map.Entry<TrackType, MediaExtractor> entry : extractors.entrySet()) {
            TrackType trackType = entry.getKey();
            MediaExtractor extractor = entry.getValue();
            trackEnded.put(trackType, Boolean.FALSE);
            extractor.seekTo(this.options.getStartTimeUs(), 0);
        }
    }

    /**
     * Uses a separate extractor so the per-track read positions stay where they are, filters its
     * formats and releases it before returning.
     */
    @Override
    public List<MediaFormatHolder> getTracks() throws TranscoderException {
        MediaExtractor createExtractor = createExtractor(this.options, this.logger);
        List<MediaFormatHolder> filteredTracks = getFilteredTracks(createExtractor);
        createExtractor.release();
        return filteredTracks;
    }

    /**
     * Builds the format from the track index chosen at construction. For video it clears rotation
     * on SDK 23 and later and then passes the holder through the format corrector, returning the
     * corrected holder rather than the original.
     */
    @Override
    public synchronized MediaFormatHolder getTrackFormat(TrackType trackType) throws TranscoderException {
        if (!extractors.containsKey(trackType)) {
            logger.logError(LOG_TAG, "Track type " + trackType.name() + " is not in " + extractors.keySet());
            throw new TranscoderExecutionException(true, "Unknown track type " + trackType.name());
        } else {
            MediaExtractor extractor = extractors.get(trackType);
            int intValue = trackIndices.get(trackType);
            MediaFormatHolder mediaFormatHolder = new MediaFormatHolder(extractor.getTrackFormat(intValue));
            if (trackType == TrackType.VIDEO) {
                if (Build.VERSION.SDK_INT >= 23) {
                    mediaFormatHolder.clearRotation();
                }
                mediaFormatHolder = formatCorrector.applyTo(mediaFormatHolder);
            }
            // On SDK 28 only, an audio or generated-video encoder delay of 156555 or more is reset
            // to 0; smaller delays and other SDK levels keep their value.
            if ((trackType == TrackType.AUDIO || trackType == TrackType.GENERATED_VIDEO) && Build.VERSION.SDK_INT == 28 && mediaFormatHolder.getEncoderDelay() >= 156555) {
                mediaFormatHolder.setEncoderDelay(0);
            }
            return mediaFormatHolder;
        }
    }

    /**
     * File.length gives 0 when the file does not exist.
     */
    @Override
    public long getSize() {
        return new File(this.options.getPath()).length();
    }

    /**
     * Keeps tracks that are neither video nor audio, and also keeps audio tracks when audio is
     * removed; video tracks are always dropped.
     */
    public List<MediaFormatHolder> getFilteredTracks(MediaExtractor mediaExtractor) {
        List<MediaFormatHolder> trackFormats = getTrackFormats(mediaExtractor);
        List<MediaFormatHolder> create = ListFactory.create();
        for (MediaFormatHolder next : trackFormats) {
            String mime = next.getMime();
            if (!mime.startsWith("video") && (!mime.startsWith("audio") || this.options.isAudioRemoved())) {
                create.add(next);
            }
        }
        return create;
    }

    /**
     * Seeks one track to a caller-given time with a caller-given mode; a type with no extractor is
     * ignored without error.
     */
    public synchronized void seekTrack(TrackType trackType, long j, int i) {
        if (extractors.containsKey(trackType)) {
            MediaExtractor extractor = extractors.get(trackType);
            if (extractor != null) {
                extractor.seekTo(j, i);
            }
        }
    }

    /**
     * Releases every extractor and then the retriever, logging each failure separately so one
     * failed release does not stop the rest.
     */
    @Override
    public synchronized void release() {
        for (Map.Entry<TrackType, MediaExtractor> entry : extractors.entrySet()) {
            try {
                entry.getValue().release();
            } catch (Exception e) {
                logger.logException(LOG_TAG, "Error while releasing " + entry.getKey().name() + "Extractor", e);
            }
        }
        try {
            metadataRetriever.release();
        } catch (Exception e2) {
            logger.logException(LOG_TAG, "Error while releasing MetadataRetriever", e2);
        }
        // Emptying the maps makes later readSample, isTrackEnded and getTrackFormat calls fail
        // with the unknown-track exception, and getTrackTypes returns an empty list.
        extractors.clear();
        trackEnded.clear();
        trackIndices.clear();
    }
}
