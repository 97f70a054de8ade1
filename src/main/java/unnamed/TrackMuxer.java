/*
 * Writes encoded audio and video samples into a MediaMuxer in timestamp order, after a lifecycle
 * of configure, addTrack and start. Callers hand samples to writeSampleData, which queues them per
 * track. drainQueues then releases samples that keep the two tracks within half a second of each
 * other and passes each to the executor, where writeSampleNow writes it, records progress and
 * detects completion. When a track finishes, its callback drains the queues again so the other
 * track's held samples can flow. A video track that yields only one frame has that frame written
 * again at a synthetic timestamp once every track has ended.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.os.Build;

import com.twitter.media.util.transcode.TranscoderConfigurationException;
import com.twitter.media.util.transcode.TranscoderException;
import com.twitter.media.util.transcode.TranscoderExecutionException;
import com.twitter.media.util.transcode.TranscoderInitializationException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TrackMuxer implements Muxer {
    /**
     * Largest lead, in microseconds (500 ms gives 500000), that a sample may have over the other
     * track's last written timestamp before shouldHoldSample returns false.
     */
    private static final long SYNC_THRESHOLD_US;
    private static final String TAG;
    /**
     * Samples waiting to be scheduled; every track type other than VIDEO is queued here.
     */
    private final LinkedList<TrackSample> audioSamples;
    private final TaskExecutor executor;
    /**
     * Set by the first non-end-of-stream video sample, so only that first frame is copied into
     * pendingVideoFrame.
     */
    private boolean hasFirstVideoFrame;
    /**
     * Copy of a video end-of-stream sample that arrived while no nonzero video timestamp was
     * recorded; it is written after the synthetic frame once all tracks end.
     */
    private TrackSample delayedVideoFrame;
    /**
     * Copy of the first video frame, kept only until a second video frame arrives; while it is
     * set, getProgress leaves the video track out.
     */
    private TrackSample pendingVideoFrame;
    /**
     * Last non-end-of-stream timestamp written per track; a missing entry reads as 0 through
     * getLastPresentationTime.
     */
    private final Map<TrackType, Long> lastPresentationTimes;
    private MuxerListener listener;
    private final TranscoderLogger logger;
    private final MediaMuxer mediaMuxer;
    private final int orientationHint;
    private final long durationUs;
    private final Map<TrackType, MediaFormatWrapper> trackFormats;
    private final Map<TrackType, Integer> trackIndexes;
    /**
     * Per-track end-of-stream flags; the key set also serves as the set of registered tracks for
     * getOtherTrack and for the two-track check in shouldHoldSample.
     */
    private final Map<TrackType, Boolean> trackCompleted;
    private final Map<TrackType, Float> trackProgress;
    /**
     * Written both by caller threads and by writeSampleSafely on the executor thread; volatile
     * makes each write visible to other threads.
     */
    private volatile MuxerState state;
    private final LinkedList<TrackSample> videoSamples;

    static {
        TAG = "v92";
        SYNC_THRESHOLD_US = TimeUnit.MILLISECONDS.toMicros(500L);
    }

    /**
     * Takes ownership of the muxer and executor: on a non-positive duration both are released and
     * shut down before the exception is thrown, because the duration later divides each timestamp
     * to give progress.
     */
    public TrackMuxer(final MediaMuxer mediaMuxer, final int orientationHint, final long durationUs, final TaskExecutor executor, final TranscoderLogger logger) throws TranscoderException {
        this.audioSamples = new LinkedList<TrackSample>();
        this.videoSamples = new LinkedList<TrackSample>();
        this.hasFirstVideoFrame = false;
        this.mediaMuxer = mediaMuxer;
        this.trackIndexes = CollectionFactory.newMap();
        this.trackCompleted = CollectionFactory.newMap();
        this.lastPresentationTimes = CollectionFactory.newMap();
        this.trackProgress = CollectionFactory.newMap();
        this.trackFormats = CollectionFactory.newMap();
        this.executor = executor;
        this.orientationHint = orientationHint;
        this.durationUs = durationUs;
        this.logger = logger;
        logger.logInfo(TrackMuxer.TAG, "Muxer: created in thread " + Thread.currentThread().getName());
        if (durationUs <= 0L) {
            final String s = "Cannot create muxer with unknown or negative duration: " + durationUs;
            logger.logError(TrackMuxer.TAG, s);
            mediaMuxer.release();
            executor.shutdown();
            throw new TranscoderInitializationException(true, s);
        }
        this.state = MuxerState.INITIALIZED;
    }

    /**
     * Opens a muxer on the file with output format 0 (MPEG-4) and uses a timer named muxer-thread
     * as the executor that performs the writes.
     */
    public TrackMuxer(final File file, final int n, final long n2, final TimerFactory timerFactory, final TranscoderLogger transcoderLogger) throws TranscoderException {
        this(createMediaMuxer(file, transcoderLogger), n, n2, timerFactory.createTimer("muxer-thread", transcoderLogger), transcoderLogger);
    }

    /**
     * Writes one sample at its track's index and skips zero-size buffers, such as an empty
     * end-of-stream marker, and tracks that were never added. MediaMuxer failures set the state to
     * FAILED and are rethrown as transcoder exceptions.
     */
    private void writeToMuxer(final TrackType trackType, final ByteBuffer byteBuffer, final MediaCodec.BufferInfo bufferInfo) throws TranscoderException {
        try {
            if (bufferInfo.size != 0) {
                final Integer n = this.trackIndexes.get(trackType);
                if (n != null) {
                    this.mediaMuxer.writeSampleData((int)n, byteBuffer, bufferInfo);
                }
            }
        }
        catch (IllegalArgumentException ex) {
            final String string = "Muxer trackIndex, buffer or bufferInfo is invalid Index " + this.trackIndexes.get(trackType) + describeBufferInfo(bufferInfo);
            this.logger.logException(TrackMuxer.TAG, string, ex);
            this.setState(MuxerState.FAILED);
            throw new TranscoderExecutionException(true, string, ex);
        }
        catch (IllegalStateException ex2) {
            final String string2 = "Muxer is in the wrong state when trying to write sample for track " + trackType.name() + " Index " + this.trackIndexes.get(trackType) + describeBufferInfo(bufferInfo);
            this.logger.logException(TrackMuxer.TAG, string2, ex2);
            this.setState(MuxerState.FAILED);
            throw new TranscoderConfigurationException(false, string2, ex2);
        }
    }

    /**
     * Returns true when a queued sample may be released now and false when it must wait. Example
     * with interleaving on, two non-live tracks, and the other track last written at 1000000us: a
     * sample at 1400000us leads by 400000 and is released, while one at 1600000us leads by 600000
     * and is held.
     */
    private boolean shouldHoldSample(final TrackType trackType, final long n) throws TranscoderException {
        final boolean interleavedOutputEnabled = VideoTranscodeFlags.isInterleavedOutputEnabled();
        boolean b = true;
        // With interleaving off, or with any number of registered tracks other than two, every
        // sample is released at once.
        if (!interleavedOutputEnabled) {
            return true;
        }
        if (this.trackCompleted.size() != 2) {
            return true;
        }
        final MediaFormatWrapper mediaFormatWrapper = this.trackFormats.get(trackType);
        boolean b2 = b;
        // Samples of a live-format track are never held.
        if (mediaFormatWrapper != null) {
            b2 = b;
            if (mediaFormatWrapper.isLive()) {
                return b2;
            }
        }
        final TrackType trackType2 = this.getOtherTrack(trackType);
        b2 = b;
        // A completed or unregistered other track cannot fall behind, so nothing waits for it.
        if (!this.isTrackCompleted(trackType2)) {
            b2 = (n - this.getLastPresentationTime(trackType2) <= SYNC_THRESHOLD_US && b);
        }
        return b2;
    }

    /**
     * Runs on the executor for each scheduled sample. Codec-config buffers are only acknowledged
     * and never written. When the muxer is not started, the sample is dropped and its callback is
     * not run. Otherwise the sample is written, progress and completion are updated, the callback
     * runs, and the listener gets onCompleted once every registered track has ended. Only
     * codec-config buffers return true.
     */
    private synchronized boolean writeSampleNow(final TrackType trackType, final ByteBuffer byteBuffer, final MediaCodec.BufferInfo bufferInfo, final Runnable runnable) throws TranscoderException {
        if (MediaCodecUtils.isCodecConfig(bufferInfo)) {
            this.logger.logVerbose(TrackMuxer.TAG, "Muxer: " + trackType.name() + " codec config " + describeBufferInfo(bufferInfo));
            runnable.run();
            return true;
        }
        if (this.state != MuxerState.STARTED) {
            return false;
        }
        final boolean endOfStream = MediaCodecUtils.isEndOfStream(bufferInfo);
        boolean b = true;
        boolean b2 = true;
        // Video is handled separately so that a single-frame video still gets a frame at a usable
        // timestamp and an end marker.
        if (trackType == TrackType.VIDEO) {
            if (endOfStream) {
                // A last video timestamp of 0 means no frame with a nonzero time has been
                // recorded, so the end marker is copied and held back instead of written.
                if (this.getLastPresentationTime(TrackType.VIDEO) == 0L) {
                    this.logger.logVerbose(TrackMuxer.TAG, "Muxer: Single frame video detected, delaying end of stream");
                    this.delayedVideoFrame = copySample(TrackType.VIDEO, byteBuffer, bufferInfo);
                    b2 = false;
                }
            }
            else if (!this.hasFirstVideoFrame) {
                // The first frame is still written below; this copy, in its own direct buffer, is
                // kept in case no second frame follows.
                this.pendingVideoFrame = copySample(TrackType.VIDEO, byteBuffer, bufferInfo);
                this.hasFirstVideoFrame = true;
            }
            else {
                // A second frame shows the video has more than one frame, which turns off the
                // synthetic-frame path.
                this.pendingVideoFrame = null;
            }
            b = b2;
        }
        if (b) {
            this.logger.logVerbose(TrackMuxer.TAG, "Muxer: write " + trackType.name() + " sample " + describeBufferInfo(bufferInfo));
            this.writeToMuxer(trackType, byteBuffer, bufferInfo);
        }
        // Progress is the timestamp divided by the duration, so 2500000us of a 10000000us duration
        // gives 0.25; an end-of-stream sample sets it to 1.
        if (!endOfStream) {
            this.lastPresentationTimes.put(trackType, bufferInfo.presentationTimeUs);
            this.trackProgress.put(trackType, bufferInfo.presentationTimeUs / (float)this.durationUs);
        }
        else {
            this.trackProgress.put(trackType, 1.0f);
        }
        // Only an end-of-stream sample can complete the last remaining track
        boolean b4 = false;
        if (MediaCodecUtils.isEndOfStream(bufferInfo)) {
            this.trackCompleted.put(trackType, true);
            this.logger.logVerbose(TrackMuxer.TAG, "Muxer: " + trackType.name() + " track completed");
            final Iterator<Boolean> iterator = this.trackCompleted.values().iterator();
            b4 = true;
            while (iterator.hasNext()) {
                if (!iterator.next()) {
                    b4 = false;
                    break;
                }
            }
        }
        // For a single-frame video only: the saved first frame is written again at half the last
        // audio timestamp (audio ending at 3000000us places it at 1500000us), followed by the
        // delayed end marker if one was held.
        if (b4 && this.pendingVideoFrame != null) {
            final long n = this.getLastPresentationTime(TrackType.AUDIO) / 2L;
            this.logger.logVerbose(TrackMuxer.TAG, "Muxer: Creating synthetic video frame: " + n + "us");
            this.pendingVideoFrame.info.presentationTimeUs = n;
            this.writeToMuxer(TrackType.VIDEO, this.pendingVideoFrame.buffer, this.pendingVideoFrame.info);
            this.pendingVideoFrame = null;
            if (this.delayedVideoFrame != null) {
                this.logger.logVerbose(TrackMuxer.TAG, "Muxer: Ending delayed video stream");
                this.writeToMuxer(TrackType.VIDEO, this.delayedVideoFrame.buffer, this.delayedVideoFrame.info);
                this.delayedVideoFrame = null;
            }
        }
        // For queued samples this callback leads to onSampleWritten, which may drain the queues
        // again; it runs before the listener's onCompleted.
        runnable.run();
        if (b4 && this.listener != null) {
            this.logger.logVerbose(TrackMuxer.TAG, "Muxer: All tracks completed");
            this.listener.onCompleted();
        }
        return false;
    }

    /**
     * Copies a sample into a new native-order direct buffer sized to the source limit, with a
     * separate BufferInfo, so changing the copy's timestamp leaves the original untouched. The put
     * moves the source buffer's position to its limit.
     */
    private static TrackSample copySample(final TrackType trackType, final ByteBuffer byteBuffer, final MediaCodec.BufferInfo bufferInfo) {
        final ByteBuffer order = ByteBuffer.allocateDirect(byteBuffer.limit()).order(ByteOrder.nativeOrder());
        order.put(byteBuffer);
        final MediaCodec.BufferInfo bufferInfo2 = new MediaCodec.BufferInfo();
        bufferInfo2.set(bufferInfo.offset, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);
        return new TrackSample(trackType, order, bufferInfo2, () -> noOp());
    }

    /**
     * A file that cannot be opened and an invalid path are both logged and rethrown as
     * initialization exceptions.
     */
    private static MediaMuxer createMediaMuxer(final File file, final TranscoderLogger logger) throws TranscoderException {
        try {
            return new MediaMuxer(file.getAbsolutePath(), 0);
        }
        catch (IOException ex) {
            logger.logException(TrackMuxer.TAG, "Muxer failed to open the file", ex);
            throw new TranscoderInitializationException(true, "Muxer failed to open the file", ex);
        }
        catch (IllegalArgumentException ex2) {
            logger.logException(TrackMuxer.TAG, "Muxer invalid output file", ex2);
            throw new TranscoderInitializationException(true, "Muxer invalid output file", ex2);
        }
    }

    private static String describeBufferInfo(final MediaCodec.BufferInfo bufferInfo) {
        return " BufferInfo.size: " + bufferInfo.size + " BufferInfo.offset: " + bufferInfo.offset + " BufferInfo.flag: " + bufferInfo.flags + " BufferInfo.presentationTime: " + bufferInfo.presentationTimeUs + "us";
    }

    /**
     * Returns 0 for a track with no recorded timestamp; writeSampleNow reads 0 on video as no
     * nonzero frame seen yet.
     */
    private long getLastPresentationTime(final TrackType trackType) {
        if (this.lastPresentationTimes.containsKey(trackType)) {
            return this.lastPresentationTimes.get(trackType);
        }
        return 0L;
    }

    /**
     * Returns the one registered track other than the given one. Throws when removing the given
     * track does not leave exactly one, for example when the given track was never added.
     */
    private TrackType getOtherTrack(final TrackType trackType) throws TranscoderException {
        final List<TrackType> list = new ArrayList<TrackType>(this.trackCompleted.keySet());
        list.remove(trackType);
        if (list.size() != 1) {
            final TranscoderExecutionException ex = new TranscoderExecutionException(false, "Muxer didn't contain expected tracks");
            this.logger.logException(TrackMuxer.TAG, "Muxer didn't contain expected tracks", ex);
            throw ex;
        }
        return list.get(0);
    }

    /**
     * True when both queues are non-empty and the first queue's head is not later than the
     * second's; equal timestamps make it true in both directions.
     */
    private static boolean hasEarlierSample(final List<TrackSample> list, final List<TrackSample> list2) {
        return !list.isEmpty() && !list2.isEmpty() && list.get(0).info.presentationTimeUs <= list2.get(0).info.presentationTimeUs;
    }

    /**
     * A track missing from trackCompleted counts as completed, so an unregistered track never
     * holds back the other.
     */
    private boolean isTrackCompleted(final TrackType trackType) {
        return !this.trackCompleted.containsKey(trackType) || this.trackCompleted.get(trackType);
    }

    // Completion callback for copied samples; nothing to do.
    private static void noOp() {
    }

    /**
     * Executor entry point: any TranscoderException from writing sets the state to FAILED and goes
     * to the listener instead of propagating on the executor thread.
     */
    private void writeSampleSafely(final TrackType trackType, final ByteBuffer byteBuffer, final MediaCodec.BufferInfo bufferInfo, final Runnable runnable) {
        try {
            this.writeSampleNow(trackType, byteBuffer, bufferInfo, runnable);
        }
        catch (TranscoderException ex) {
            this.setState(MuxerState.FAILED);
            if (this.listener != null) {
                this.listener.onError(ex);
            }
        }
    }

    /**
     * Once this sample's track has completed, samples of the other track held back by the
     * timestamp window become releasable, so the queues are drained before the caller's callback
     * runs.
     */
    private void onSampleWritten(final TrackType trackType, final Runnable runnable) {
        if (this.isTrackCompleted(trackType)) {
            this.drainQueues();
        }
        runnable.run();
    }

    /**
     * Before start the queues are left untouched so samples accumulate until start drains them. In
     * any other state besides STARTED, an exception is raised, caught below and reported as a
     * failure.
     */
    private synchronized void drainQueues() {
        if (this.state != MuxerState.INITIALIZED && this.state != MuxerState.CONFIGURED) {
            try {
                if (this.state != MuxerState.STARTED) {
                    throw new TranscoderExecutionException(false, "Muxer is not in started state " + this.state.name());
                }
                // Interleave queued samples by timestamp until neither queue makes progress
                boolean drainedAudio = true;
                boolean drainedVideo = true;
                while (drainedAudio || drainedVideo) {
                    final boolean b4 = !this.audioSamples.isEmpty() && !this.videoSamples.isEmpty();
                    // A queue whose head is not later than the other queue's head is forced
                    // through without the timestamp window; an audio head at 100us against a video
                    // head at 200us forces audio only.
                    final boolean b5 = b4 && hasEarlierSample(this.audioSamples, this.videoSamples);
                    final boolean b6 = b4 && hasEarlierSample(this.videoSamples, this.audioSamples);
                    drainedAudio = this.drainTrack(TrackType.AUDIO, this.audioSamples, b5);
                    drainedVideo = this.drainTrack(TrackType.VIDEO, this.videoSamples, b6);
                }
            }
            catch (TranscoderException ex) {
                this.setState(MuxerState.FAILED);
                this.logger.logException(TrackMuxer.TAG, "Muxer unable to write samples", ex);
                if (this.listener != null) {
                    this.listener.onError(ex);
                }
            }
        }
    }

    /**
     * Samples of a track that was never added set the state to FAILED and are discarded; other
     * samples are written asynchronously on the executor.
     */
    private synchronized void scheduleSample(final TrackType trackType, final ByteBuffer byteBuffer, final MediaCodec.BufferInfo bufferInfo, final Runnable runnable) {
        if (!this.trackIndexes.containsKey(trackType)) {
            this.setState(MuxerState.FAILED);
            if (this.listener != null) {
                this.listener.onError(new TranscoderExecutionException(true, "Unknown track type " + trackType.name()));
            }
        }
        else {
            this.executor.execute(() -> this.writeSampleSafely(trackType, byteBuffer, bufferInfo, runnable));
        }
    }

    /**
     * Stops the muxer and absorbs an IllegalStateException. Below SDK 30 the muxer's private state
     * field is then set to its stopped constant by reflection, and a reflection failure is only
     * reported, never thrown; on newer versions the exception is simply dropped.
     */
    private static void stopMuxer(final MediaMuxer mediaMuxer) {
        try {
            mediaMuxer.stop();
        }
        catch (IllegalStateException ex) {
            if (Build.VERSION.SDK_INT < 30) {
                try {
                    final Field declaredField = MediaMuxer.class.getDeclaredField("MUXER_STATE_STOPPED");
                    declaredField.setAccessible(true);
                    final int intValue = (int)declaredField.get(mediaMuxer);
                    final Field declaredField2 = MediaMuxer.class.getDeclaredField("mState");
                    declaredField2.setAccessible(true);
                    declaredField2.set(mediaMuxer, intValue);
                }
                catch (Exception ex2) {
                    ErrorReporter.report(new TranscoderException(false, "Unable to safely stop muxer", ex2));
                }
            }
        }
    }

    private void setState(final MuxerState state) {
        this.state = state;
        this.logger.logInfo(TrackMuxer.TAG, "Muxer state updated" + state.name());
    }

    /**
     * Visits at most the number of samples present on entry. When forced, every one of them is
     * scheduled; otherwise scheduling stops at the first head that shouldHoldSample refuses. The
     * return value tells drainQueues whether to loop again.
     */
    private boolean drainTrack(final TrackType trackType, final LinkedList<TrackSample> list, final boolean b) throws TranscoderException {
        boolean b2 = false;
        for (int size = list.size(), i = 0; i < size; ++i) {
            final TrackSample trackSample = list.peek();
            if (trackSample != null) {
                final long presentationTimeUs = trackSample.info.presentationTimeUs;
                if (!b && !this.shouldHoldSample(trackType, presentationTimeUs)) {
                    break;
                }
                final TrackSample trackSample2 = list.poll();
                if (trackSample2 != null) {
                    this.scheduleSample(trackSample2.track, trackSample2.buffer, trackSample2.info, trackSample2.onWritten);
                    b2 = true;
                }
            }
        }
        return b2;
    }

    /**
     * Valid only from INITIALIZED; an orientation hint of 0 is not passed to the muxer. In any
     * other state the call sets the state to FAILED and throws.
     */
    @Override
    public synchronized void configure() throws TranscoderException {
        if (this.state == MuxerState.INITIALIZED) {
            try {
                if (this.orientationHint != 0) {
                    this.mediaMuxer.setOrientationHint(this.orientationHint);
                    this.logger.logInfo(TrackMuxer.TAG, "Muxer set orientation " + this.orientationHint);
                }
                this.setState(MuxerState.CONFIGURED);
                return;
            }
            catch (IllegalArgumentException ex) {
                final String string = "Muxer invalid orientation " + this.orientationHint;
                this.logger.logException(TrackMuxer.TAG, string, ex);
                this.setState(MuxerState.FAILED);
                throw new TranscoderConfigurationException(true, string, ex);
            }
            catch (IllegalStateException ex2) {
                this.logger.logException(TrackMuxer.TAG, "Muxer is in the wrong state", ex2);
                this.setState(MuxerState.FAILED);
                throw new TranscoderConfigurationException(false, "Muxer is in the wrong state", ex2);
            }
        }
        this.setState(MuxerState.FAILED);
        final String string2 = "Muxer is not in initialized state " + this.state.name();
        final TranscoderExecutionException ex3 = new TranscoderExecutionException(false, string2);
        this.logger.logException(TrackMuxer.TAG, string2, ex3);
        throw new TranscoderConfigurationException(true, string2, ex3);
    }

    /**
     * Gives each track equal weight, so audio at 0.5 and video at 1.0 give 0.75. While
     * pendingVideoFrame is set, video is excluded and audio at 0.5 alone gives 0.5. With no tracks
     * the loop never runs and 0 is returned.
     */
    @Override
    public float getProgress() {
        final List<TrackType> list = new ArrayList<TrackType>(this.trackProgress.keySet());
        if (this.pendingVideoFrame != null) {
            list.remove(TrackType.VIDEO);
        }
        final double n = 1.0f / list.size();
        float n2 = 0.0f;
        final Iterator<TrackType> iterator = list.iterator();
        while (iterator.hasNext()) {
            final Float n3 = this.trackProgress.get(iterator.next());
            double n4;
            if (n3 == null) {
                n4 = 0.0;
            }
            else {
                n4 = n3 * n;
            }
            n2 = (float)(n2 + n4);
        }
        return n2;
    }

    /**
     * Registers a track only while CONFIGURED; in other states the call does nothing. A rejected
     * format sets the state to FAILED and is reported to the listener rather than thrown, leaving
     * every map unchanged.
     */
    @Override
    public synchronized void addTrack(final TrackType trackType, final MediaFormatWrapper mediaFormatWrapper) {
        if (this.state == MuxerState.CONFIGURED) {
            try {
                this.trackIndexes.put(trackType, this.mediaMuxer.addTrack(mediaFormatWrapper.getFormat()));
            }
            catch (IllegalArgumentException ex) {
                final String string = "Muxer invalid format " + trackType.name() + " " + mediaFormatWrapper.getFormat();
                this.logger.logException(TrackMuxer.TAG, string, ex);
                this.setState(MuxerState.FAILED);
                if (this.listener != null) {
                    this.listener.onError(new TranscoderConfigurationException(true, string, ex));
                }
                return;
            }
            this.trackFormats.put(trackType, mediaFormatWrapper);
            this.trackProgress.put(trackType, 0.0f);
            this.logger.logInfo(TrackMuxer.TAG, "Muxer track " + trackType.name() + " added with format " + mediaFormatWrapper.getFormat());
            this.trackCompleted.put(trackType, false);
        }
    }

    @Override
    public synchronized boolean isStarted() {
        return this.state == MuxerState.STARTED;
    }

    @Override
    public synchronized void setListener(final MuxerListener listener) {
        this.listener = listener;
    }

    /**
     * Wraps the caller's callback so onSampleWritten runs first, queues the sample by track and
     * tries a drain; before start the sample just waits in its queue.
     */
    @Override
    public synchronized void writeSampleData(final TrackType trackType, final ByteBuffer byteBuffer, final MediaCodec.BufferInfo bufferInfo, final Runnable runnable) {
        final TrackSample trackSample = new TrackSample(trackType, byteBuffer, bufferInfo, () -> this.onSampleWritten(trackType, runnable));
        LinkedList<TrackSample> list;
        if (trackType == TrackType.VIDEO) {
            list = this.videoSamples;
        }
        else {
            list = this.audioSamples;
        }
        list.add(trackSample);
        this.drainQueues();
    }

    /**
     * Stop and release failures are only logged, and the executor is shut down either way.
     * Clearing the track indexes makes any sample scheduled later fail as an unknown track.
     */
    @Override
    public synchronized void release() {
        try {
            stopMuxer(this.mediaMuxer);
            this.setState(MuxerState.STOPPED);
        }
        catch (Exception ex) {
            this.logger.logException(TrackMuxer.TAG, "Error while stoping muxer", ex);
        }
        try {
            this.mediaMuxer.release();
            this.setState(MuxerState.RELEASED);
        }
        catch (Exception ex2) {
            this.logger.logException(TrackMuxer.TAG, "Error while releasing muxer", ex2);
        }
        this.executor.shutdown();
        this.trackIndexes.clear();
        this.trackCompleted.clear();
    }

    /**
     * Valid only from CONFIGURED. The drain right after the muxer starts flushes samples queued
     * before start; in any other state the call sets the state to FAILED and throws.
     */
    @Override
    public synchronized void start() throws TranscoderException {
        if (this.state == MuxerState.CONFIGURED) {
            try {
                this.mediaMuxer.start();
                this.logger.logInfo(TrackMuxer.TAG, "Muxer: started");
                this.setState(MuxerState.STARTED);
                this.drainQueues();
                return;
            }
            catch (IllegalStateException ex) {
                this.logger.logException(TrackMuxer.TAG, "Muxer is in the wrong state", ex);
                this.setState(MuxerState.FAILED);
                throw new TranscoderExecutionException(true, "Muxer is in the wrong state", ex);
            }
        }
        this.setState(MuxerState.FAILED);
        final String string = "Muxer is not in configured state " + this.state.name();
        final TranscoderExecutionException ex2 = new TranscoderExecutionException(false, string);
        this.logger.logException(TrackMuxer.TAG, string, ex2);
        throw new TranscoderExecutionException(true, string, ex2);
    }

    /**
     * One queued sample: the buffer and BufferInfo to write, its track, and the callback run once
     * it has been handled.
     */
    private static class TrackSample
    {
        public final ByteBuffer buffer;
        public final MediaCodec.BufferInfo info;
        public final Runnable onWritten;
        public final TrackType track;

        private TrackSample(final TrackType track, final ByteBuffer buffer, final MediaCodec.BufferInfo info, final Runnable onWritten) {
            this.track = track;
            this.buffer = buffer;
            this.info = info;
            this.onWritten = onWritten;
        }
    }
}
