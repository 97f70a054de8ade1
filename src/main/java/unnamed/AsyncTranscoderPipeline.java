/*
 * Transcodes or copies one input media file into an MP4 output and publishes the outcome through
 * reactive subjects. The constructors open a media source, check the request, build a muxer, plan
 * the work with a TranscodePlanner, and create one track codec per track type that the source
 * reports. start2 emits the plan and then takes one of two paths. If the plan is a full copy, it
 * hands back the input file unchanged. Otherwise it starts the source, muxer and codecs, whose
 * callbacks read samples into codec inputs, pass encoded outputs to the muxer, and start the muxer
 * once every track has reported its format. Muxer completion or a reported error ends in release,
 * which frees the muxer, codecs and source once.
 */
package unnamed;

import android.media.MediaCodec;

import com.twitter.media.util.transcode.TranscoderException;
import com.twitter.media.util.transcode.TranscoderInitializationException;
import com.twitter.media.util.transcode.async.audio.TranscoderCancelledException;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AsyncTranscoderPipeline {
    /**
     * Log tag passed to every logger call in this class.
     */
    private static final String TAG = "la1";
    /**
     * Stream returned by start2: it re-emits the output file after each muxed sample and is
     * completed by finishPipeline or failed by reportError.
     */
    private final BufferedSubject<File> fileSubject = BufferedSubject.create(1);
    /**
     * Progress starts at 0 in start2, then follows muxer.getProgress after each written sample, or
     * jumps to 1 on the copy path.
     */
    private final FloatSubject<Float> progressSubject = FloatSubject.create();
    /**
     * Receives the transcode plan once in start2; exposed through getResults.
     */
    private final BufferedSubject<IngestDecision> resultSubject = BufferedSubject.create(1);
    private final io.reactivex.Observable<Float> progressObservable = progressSubject.toObservable().share();
    /**
     * Receives only video output formats, from onOutputFormatChanged; exposed through
     * getFormatObservable.
     */
    private final BufferedSubject<MediaFormatWrapper> formatSubject = BufferedSubject.create(1);
    private final MediaSource mediaSource;
    private final TranscoderLogger logger;
    /**
     * Per track type, whether that track's output format has been added to the muxer; every entry
     * must be true before muxer.start is called.
     */
    private final Map<TrackType, Boolean> trackCompleted;
    private final List<MediaTranscoderCodec> trackTranscoders;
    private final Muxer muxer;
    private final TranscodeInput request;
    private final IngestDecision transcodePlan;
    private final File outputFile;
    /**
     * Guarded by synchronized(this) so that only the first release call frees resources.
     */
    private boolean released;
    /**
     * Volatile because it is read at the top of each codec callback, which may run on codec
     * threads.
     */
    private volatile boolean cancelled;

    public AsyncTranscoderPipeline(TranscodeInput request, PairListListener listener) throws TranscoderException {
        // Same as the three-argument constructor, with a new TranscoderLogger.
        this(request, listener, new TranscoderLogger());
    }

    public AsyncTranscoderPipeline(TranscodeInput request,
            PairListListener listener, TranscoderLogger log) throws TranscoderException {
        // The output file is created before the source is opened, so a failure to create it throws
        // before anything needs releasing.
        this(request, resolveFactory(request), createOutputFile(log), listener, log);
    }

    private AsyncTranscoderPipeline(TranscodeInput request, Transcoder2 factory, File output,
            PairListListener listener, TranscoderLogger log) throws TranscoderException {
        // Uses default factories for track codecs, the muxer and timers.
        this(request, factory, output, new TrackTranscoderFactory(), new MuxerFactory(), new TimerFactory(),
                listener, log);
    }

    public AsyncTranscoderPipeline(TranscodeInput request,
                                   Transcoder2 factory,
                                   File output,
                                   TrackTranscoderFactory trackReaderFactory,
                                   MuxerFactory newMuxerFactory,
                                   TimerFactory newTimerFactory,
                                   PairListListener listener,
                                   TranscoderLogger log) throws TranscoderException {
        // The source is opened first, so every later failure path must release it before throwing.
        mediaSource = factory.transcode(request, listener, log);
        List<TrackType> allTracks = mediaSource.getTrackTypes();
        logger = log;
        // Rejects unreadable input after the source exists, which is why the source is released
        // here.
        if (!new File(request.getInputPath()).canRead()) {
            String error = "Unable to read input file, missing Permissions?";
            logger.warn(TAG, error);
            mediaSource.release();
            throw new TranscoderInitializationException(true, error);
        }
        // Only both values being zero is rejected: start 0 and end 0 throws, while start 0 and end
        // 5000000 passes.
        if (request.getStartTime() == 0 && request.getEndTime() == 0) {
            String error = "Start and end trim values cannot be 0";
            logger.warn(TAG, error);
            mediaSource.release();
            throw new TranscoderInitializationException(true, error);
        }
        if (request.isAudioMuted()) {
            logger.info(TAG, "Audio is muted");
        }
        // From here on, failure paths release both the muxer and the source.
        muxer = newMuxerFactory.createMuxer(request, mediaSource, output, newTimerFactory, logger);
        trackTranscoders = ListFactory.create();
        trackCompleted = MapFactory.create();
        // When video is not muted, the source must expose a VIDEO track. Audio has no such check.
        if (!request.isVideoMuted() && !allTracks.contains(TrackType.VIDEO)) {
            String error = "Video track not found";
            logger.warn(TAG, error);
            muxer.release();
            mediaSource.release();
            throw new TranscoderInitializationException(true, error);
        }
        VideoTranscodeConfig config = computeOutputSize(request, mediaSource);
        transcodePlan = createTranscoder(logger, request, config, mediaSource);
        transcodePlan.logDecision(logger);
        // One codec per source track type, each registered as not yet having reported a format.
        for (TrackType type : allTracks) {
            MediaTranscoderCodec transcoder = trackReaderFactory.createTrackTranscoder(type, request,
                    transcodePlan.decisionFor(type), config, mediaSource, newTimerFactory, logger);
            trackTranscoders.add(transcoder);
            trackCompleted.put(type, false);
            logger.info(TAG, "Transcoder for " + type.name() + " created");
        }
        // Reached only when the source reports no track types.
        if (trackTranscoders.isEmpty()) {
            String error = "Cannot create a trackTranscoder for track types " + allTracks;
            logger.warn(TAG, error);
            muxer.release();
            mediaSource.release();
            throw new TranscoderInitializationException(true, error);
        }
        this.request = request;
        outputFile = output;
    }

    /**
     * Reports a TranscoderCancelledException through reportError and returns true so the calling
     * callback stops at once.
     */
    private boolean handleCancellation() {
        if (cancelled) {
            reportError(new TranscoderCancelledException());
            return true;
        }
        return false;
    }

    /**
     * The copy path: progress is set to 1, the unchanged input file is emitted as the result, and
     * finishPipeline releases everything and completes the file stream.
     */
    private void copyInputFile() {
        progressSubject.onNext(1F);
        fileSubject.onNext(new File(request.getInputPath()));
        finishPipeline();
    }

    /**
     * Prefers the transcoder carried by the request and falls back to DefaultTranscoder.
     */
    private static Transcoder2 resolveFactory(TranscodeInput request) {
        if (request.getTranscoder() != null) {
            return request.getTranscoder();
        } else {
            return new DefaultTranscoder();
        }
    }

    /**
     * Routes muxer completion to finishPipeline and muxer errors to reportError.
     */
    private Muxer.MuxerListener createTranscoderCallback() {
        return new Muxer.MuxerListener() {
            @Override
            public void onFinished() {
                finishPipeline();
            }

            @Override
            public void onError(TranscoderException e) {
                reportError(e);
            }
        };
    }

    /**
     * requireNonNull turns a null file from the store into a NullPointerException. That exception
     * is caught and rethrown as a TranscoderInitializationException.
     */
    private static File createOutputFile(TranscoderLogger log) throws TranscoderException {
        try {
            return Objects.requireNonNull(UserFileStore.getDefault().createFile("mp4"));
        } catch (NullPointerException e) {
            log.error(TAG, "Cannot create output file", e);
            throw new TranscoderInitializationException(true, "Cannot create output file", e);
        }
    }

    /**
     * The track type is captured so each callback knows which track its codec belongs to.
     */
    private MediaTranscoderCodec.Callback2 createTrackCallback(TrackType type) {
        return new MediaTranscoderCodec.Callback2() {
            @Override
            public void onInputBufferAvailable(MediaTranscoderCodec transcoder, int index) {
                if (handleCancellation()) {
                    return;
                }
                try {
                    ByteBuffer buffer = transcoder.getInputBuffer(index);
                    // With no buffer for this index nothing is queued, not even end of stream.
                    if (buffer == null) {
                        return;
                    }
                    // Stays true unless a sample is queued: when the track is done, the sample is
                    // at or past the end time, or the sample is empty. With end time 10000000 µs,
                    // a sample at 10000000 µs gets end of stream instead.
                    boolean error = true;
                    if (!mediaSource.isTrackDone(type)) {
                        MediaCodec.BufferInfo info = mediaSource.readSample(type, buffer);
                        logger.debug(TAG, "DataSource: returned " + type.name() + " buffer with size " + info.size + " and time " + info.presentationTimeUs);
                        if (info.presentationTimeUs < request.getEndTime() && info.size > 0) {
                            logger.debug(TAG, "async pipeline: queue " + type.name() + " buffer " + index);
                            transcoder.queueInputBuffer(index, info);
                            error = false;
                        }
                    }
                    if (error) {
                        // No more samples within the trim range: signal end of stream
                        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                        info.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        logger.info(TAG, "async pipeline: queue " + type.name() + " EOS " + index);
                        transcoder.queueInputBuffer(index, info);
                    }
                } catch (TranscoderException e) {
                    reportError(e);
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaTranscoderCodec transcoder, int index, MediaCodec.BufferInfo info) {
                if (handleCancellation()) {
                    return;
                }
                try {
                    ByteBuffer buffer = transcoder.getOutputBuffer(index);
                    if (buffer != null) {
                        muxer.writeSample(type, buffer, info, () -> {
                            try {
                                transcoder.releaseOutputBuffer(index);
                                fileSubject.onNext(outputFile);
                                progressSubject.onNext(muxer.getProgress());
                            } catch (TranscoderException e) {
                                reportError(e);
                            }
                        });
                    }
                } catch (TranscoderException e) {
                    reportError(e);
                }
            }

            @Override
            public void onOutputFormatChanged(MediaTranscoderCodec transcoder, MediaFormatWrapper newFormat) {
                if (handleCancellation()) {
                    return;
                }
                // Only video formats reach the format stream; every track's format still goes to
                // the muxer below.
                if (type == TrackType.VIDEO) {
                    formatSubject.onNext(newFormat);
                }
                // Locking on the muxer serialises format reports from different tracks, so tracks
                // are added and the muxer started only once. Once the muxer has started, later
                // format changes are ignored.
                synchronized (muxer) {
                    try {
                        if (muxer.isStarted()) {
                            return;
                        }
                        // With video and audio tracks: video arrives and sets VIDEO to true while
                        // AUDIO is false, so the method returns. When audio arrives, both are true
                        // and the muxer starts.
                        muxer.addTrack(type, newFormat);
                        trackCompleted.put(type, true);
                        // The muxer starts only once every track has reported its format
                        for (boolean completed : trackCompleted.values()) {
                            if (!completed) {
                                return;
                            }
                        }
                        muxer.start();
                    } catch (TranscoderException e) {
                        reportError(e);
                    }
                }
            }

            @Override
            public void onError(MediaTranscoderCodec transcoder, TranscoderException e) {
                reportError(e);
            }
        };
    }

    /**
     * Uses the default size when there is no video track. Otherwise each dimension is clamped to
     * the request maximum on its own: 1920x1080 with a maximum of 1280x720 gives 1280x720, and
     * 720x1280 gives 720x720.
     */
    private static VideoTranscodeConfig computeOutputSize(TranscodeInput request,
                                                          MediaSource mediaSource) throws TranscoderException {
        Size3 size = VideoDefaults.DEFAULT_SIZE;
        int width = size.getWidthPixels();
        int height = size.getHeightPixels();
        List<TrackType> allTracks = mediaSource.getTrackTypes();
        if (allTracks.contains(TrackType.VIDEO)) {
            MediaFormatWrapper videoFormat = mediaSource.getFormat(TrackType.VIDEO);
            width = Math.min(videoFormat.getWidth(), request.getMaxSize().getWidthPixels());
            height = Math.min(videoFormat.getHeight(), request.getMaxSize().getHeightPixels());
        }
        return VideoTranscodeConfig.forResolution(width, height);
    }

    /**
     * The planner targets the config's remux resolution, with a maximum bitrate of eight times the
     * config's remux bitrate, and plans against the request.
     */
    private static IngestDecision createTranscoder(TranscoderLogger log, TranscodeInput config,
            VideoTranscodeConfig transcodeConfig, MediaSource mediaSource) {
        return new TranscodePlanner.Builder(log, mediaSource)
                .setTargetSize(transcodeConfig.getRemuxResolution())
                .setMaxBitrate(transcodeConfig.getRemuxBitrate() * 8)
                .build()
                .plan(config);
    }

    /**
     * Reached from the copy path and from the muxer's onFinished. Resources are released before
     * the file stream completes.
     */
    private synchronized void finishPipeline() {
        logger.debug(TAG, "async pipeline: transcoder completed");
        release();
        fileSubject.onComplete();
    }

    /**
     * The error is forwarded, and resources released, only while the file stream has observers.
     * Otherwise it is just logged as silent and nothing is released. The choice is made under the
     * lock, but release runs outside it.
     */
    private void reportError(Exception e) {
        boolean release = false;
        synchronized (this) {
            if (fileSubject.hasObservers()) {
                logger.error(TAG, "async pipeline: error ", e);
                fileSubject.onError(e);
                release = true;
            } else {
                logger.error(TAG, "async pipeline: silent error ", e);
            }
        }
        if (release) {
            release();
        }
    }

    /**
     * The flag is set under the lock so that only one caller proceeds. The freeing runs outside
     * the lock, in this order: muxer, then codecs, then source. The lists are then cleared.
     */
    public void release() {
        synchronized (this) {
            if (released) {
                return;
            }
            released = true;
        }
        logger.debug(TAG, "releasing async transcoder pipeline");
        muxer.release();
        for (MediaTranscoderCodec decoder : trackTranscoders) {
            decoder.release();
        }
        trackTranscoders.clear();
        trackCompleted.clear();
        mediaSource.release();
        logger.debug(TAG, "released async transcoder pipeline");
    }

    /**
     * Emits progress 0 and the plan before branching. On the copy path the returned stream has
     * already received the file and completed.
     */
    public io.reactivex.Observable<File> start2() throws TranscoderException {
        progressSubject.onNext(0F);
        resultSubject.onNext(transcodePlan);
        if (transcodePlan.isFullCopy()) {
            logger.debug(TAG, "Performing file copy");
            copyInputFile();
        } else {
            logger.debug(TAG, "Starting transcode/remux");
            startTranscoding();
        }
        return fileSubject;
    }

    public io.reactivex.Observable<IngestDecision> getResults() {
        return resultSubject;
    }

    public TranscoderLogger getLoggerInstance() {
        return logger;
    }

    public io.reactivex.Observable<MediaFormatWrapper> getFormatObservable() {
        return formatSubject;
    }

    /**
     * The source is started and the muxer's listener set and prepared before any codec starts.
     * Each codec gets its callback before start, keyed by the track type from getFormat, so no
     * early event reaches an unprepared stage.
     */
    private void startTranscoding() throws TranscoderException {
        mediaSource.start();
        muxer.setListener(createTranscoderCallback());
        muxer.prepare();
        for (MediaTranscoderCodec decoder : trackTranscoders) {
            decoder.setCallback(createTrackCallback(decoder.getFormat()));
            decoder.start();
        }
    }

}
