/*
 * Feeds encoded audio and video samples to a muxer writer, either MediaMuxer or an ffmpeg-based
 * writer picked by a feature switch. Tracks are added with addTrack in state 2; samples arriving
 * before start() are queued per track, and writeQueuedSamples drains them earliest head first,
 * posting each write to a worker thread. Once in state 3, writeSample writes directly and records
 * per-track completion, last time and progress in shared maps. Any failure moves the state to 6
 * and is reported to the listener. A video with a single frame gets an extra synthetic frame once
 * all tracks finish.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.twitter.media.transcode.TranscoderConfigurationException;
import com.twitter.media.transcode.TranscoderException;
import com.twitter.media.transcode.TranscoderExecutionException;
import com.twitter.media.transcode.TranscoderInitializationException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class TranscoderMuxer {
    public static final int DEFAULT_OFFSET = 0;
    // How far a track may run ahead of an unfinished other track before its samples are held back.
    public static final long INTERLEAVE_TOLERANCE_US = TimeUnit.MILLISECONDS.toMicros(500);

    @NeverNull
    public final MuxerWriter muxerWriter;

    /**
     * Worker that performs the writes drainTrack posts as WriteSampleTask instances.
     */
    @NeverNull
    public final WorkerThread muxerThread;
    public final int options;

    /**
     * Samples received before start, in arrival order; each buffer is held as given, not copied,
     * so it must stay unchanged until its completion runs.
     */
    @NeverNull
    public final LinkedList<PendingSample> audioQueue;

    @NeverNull
    public final LinkedList<PendingSample> videoQueue;

    /**
     * Maps each TrackType to the index the writer returned from addTrack; writeToMuxer skips
     * tracks absent here, while drainTrack treats them as an error.
     */
    @NeverNull
    public final MapFactory.CapacityMap trackIndexes;

    /**
     * Holds FALSE per successfully added track until its end-of-stream sample is written in state
     * 3; completion means every value is TRUE, and drainTrack interleaves only when this map has
     * exactly two entries.
     */
    @NeverNull
    public final MapFactory.CapacityMap trackCompleted;

    /**
     * Latest non-end-of-stream presentation time written per track in state 3.
     */
    @NeverNull
    public final MapFactory.CapacityMap lastPresentationTimes;

    /**
     * Fraction from 0 to 1 per added track, averaged by getProgress.
     */
    @NeverNull
    public final MapFactory.CapacityMap trackProgress;

    @NeverNull
    public final MapFactory.CapacityMap trackFormats;

    @NeverNull
    public final TranscodeLogger logger;

    /**
     * May be null; every error and completion report checks it first.
     */
    @MaybeNull
    public MuxerListener listener;

    /**
     * 1 after construction, 2 is the configured state that addTrack and start() need, 3 is
     * started, 6 follows any failure; volatile so reads outside the synchronized methods see the
     * latest setState.
     */
    @NeverNull
    public volatile int state;
    /**
     * Largest track duration given to addTrack, starting at 0; it becomes -1 once a live track is
     * added and then stays -1, which turns off fractional progress.
     */
    public long totalDurationUs;

    /**
     * Copy of the first non-end video sample written in state 3, cleared when a second one
     * arrives; still set at completion means the video had one frame.
     */
    public PendingSample pendingVideoFrame;

    /**
     * Video end-of-stream sample held back when no video time above 0 was recorded, written after
     * the synthetic frame.
     */
    public PendingSample delayedVideoFrame;

    /**
     * Set once the first video frame is copied, so every later frame clears pendingVideoFrame
     * instead of replacing it.
     */
    public boolean hasPendingVideoFrame;

    public TranscoderMuxer(@NeverNull File file, int options, @NeverNull MuxerConfig config, @NeverNull TranscodeLogger logger) throws TranscoderException, FileNotFoundException, IOException {
        MuxerWriter writer;
        try {
            // The ffmpeg writer is used only when this switch is on; the default false picks
            // MediaMuxer, whose format argument 0 is MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4.
            if (FeatureSwitches.get().getBoolean("android_video_transcode_use_ffmpeg_muxer", false)) {
                FileOutputStream fos = new FileOutputStream(file);
                writer = new FfmpegMuxerWriter(fos, fos);
            } else {
                MediaMuxer mediaMuxer = new MediaMuxer(file.getPath(), 0);
                writer = new MediaMuxerWriter(mediaMuxer);
            }
        } catch (IOException e) {
            logger.error("xai", "Muxer failed to open the file", e);
            throw new TranscoderInitializationException(true, "Muxer failed to open the file", e);
        } catch (IllegalArgumentException e2) {
            logger.error("xai", "Muxer invalid output file", e2);
            throw new TranscoderInitializationException(true, "Muxer invalid output file", e2);
        }
        WorkerThread thread = new WorkerThread("muxer-thread", logger);
        this.audioQueue = new LinkedList();
        this.videoQueue = new LinkedList();
        this.hasPendingVideoFrame = false;
        this.muxerWriter = writer;
        this.trackIndexes = MapFactory.create(0);
        this.trackCompleted = MapFactory.create(0);
        this.lastPresentationTimes = MapFactory.create(0);
        this.trackProgress = MapFactory.create(0);
        this.trackFormats = MapFactory.create(0);
        this.muxerThread = thread;
        this.options = options;
        this.logger = logger;
        logger.info("xai", "Muxer: created in thread " + Thread.currentThread().getName());
        // Construction ends in state 1, while addTrack and start() both need state 2, which must
        // be set through setState before use.
        this.state = 1;
    }

    @NeverNull
    public static PendingSample copyToPendingSample(@NeverNull ByteBuffer buffer, @NeverNull MediaCodec.BufferInfo bufferInfo) {
        TrackType videoTrackType = TrackType.VIDEO;
        // The copy has capacity buffer.limit() and receives the bytes from buffer's position to
        // its limit, which advances buffer's position to its limit.
        ByteBuffer copy = ByteBuffer.allocateDirect(buffer.limit()).order(ByteOrder.nativeOrder());
        copy.put(buffer);
        // BufferInfo is copied too, so later setting presentationTimeUs on the held frame leaves
        // the caller's object unchanged.
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(bufferInfo.offset, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);
        // Always tagged VIDEO with a no-op completion, because writeSample runs the original
        // sample's completion itself.
        return new PendingSample(videoTrackType, copy, info, new NoOpRunnable());
    }

    @NeverNull
    public static String describeBufferInfo(@NeverNull MediaCodec.BufferInfo bufferInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(" BufferInfo.size: ");
        sb.append(bufferInfo.size);
        sb.append(" BufferInfo.offset: ");
        sb.append(bufferInfo.offset);
        sb.append(" BufferInfo.flag: ");
        sb.append(bufferInfo.flags);
        sb.append(" BufferInfo.presentationTime: ");
        sb.append(bufferInfo.presentationTimeUs);
        sb.append("us");
        return sb.toString();
    }

    /**
     * True only when both lists have a head and the first head's time is not later than the
     * second's; equal heads, e.g. both at 1000us, make it true in both directions.
     */
    public static boolean isFirstEarlier(@NeverNull LinkedList linkedList, @NeverNull LinkedList linkedList2) {
        return (linkedList.isEmpty() || linkedList2.isEmpty() || ((PendingSample) linkedList.get(0)).info.presentationTimeUs > ((PendingSample) linkedList2.get(0)).info.presentationTimeUs) ? false : true;
    }

    public final synchronized void addTrack(@NeverNull TrackType track, @NeverNull TrackFormat mediaFormat, long durationUs) {
        // Calls outside state 2 are ignored without logging or error.
        if (this.state != 2) {
            return;
        }
        try {
            MediaFormat mediaFormat2 = mediaFormat.format;
            // The duration is written into the caller's MediaFormat before the format is
            // registered with the writer.
            mediaFormat2.setLong("durationUs", durationUs);
            this.trackIndexes.put(track, this.muxerWriter.addTrack(mediaFormat2));
            this.trackFormats.put(track, mediaFormat);
            this.trackProgress.put(track, Float.valueOf(0.0f));
            // A format whose twt-is-live integer is 1 sets the total to -1, and the check below
            // keeps it there for every later track.
            if (mediaFormat.getInteger(0, "twt-is-live") == 1) {
                this.totalDurationUs = -1L;
            }
            long currentDuration = this.totalDurationUs;
            // Otherwise the total is the largest duration so far, e.g. tracks of 3,000,000us and
            // 5,000,000us give 5,000,000us.
            if (currentDuration != -1) {
                this.totalDurationUs = Math.max(currentDuration, durationUs);
            }
        } catch (IllegalArgumentException e) {
            String str = "Muxer invalid format " + track.name() + " " + mediaFormat.format;
            this.logger.error("xai", str, e);
            this.setState(6);
            MuxerListener l = this.listener;
            if (l != null) {
                l.onError(new TranscoderConfigurationException(true, str, e));
            }
            return;
        }
        this.logger.info("xai", "Muxer track " + track.name() + " added with format " + mediaFormat.format);
        // Only a successfully added track enters trackCompleted, so only such tracks are waited
        // for before completion is reported.
        this.trackCompleted.put(track, Boolean.FALSE);
    }

    public final synchronized void writeSample(@NeverNull TrackType track, @NeverNull ByteBuffer buffer, @NeverNull MediaCodec.BufferInfo bufferInfo, @NeverNull Runnable runnable) throws TranscoderException {
        boolean endOfStream;
        // Flag 2 is MediaCodec.BUFFER_FLAG_CODEC_CONFIG; such buffers are never written or queued,
        // only released by running the completion.
        if ((bufferInfo.flags & 2) != 0) {
            this.logger.debug("xai", "Muxer: " + track.name() + " codec config " + describeBufferInfo(bufferInfo));
            runnable.run();
        } else if (this.state != 3) {
            // Before start, samples are queued with a copied BufferInfo but the same buffer; in
            // any state other than 1, 2 or 3 the sample is dropped and its completion never runs.
            if (this.state == 1 || this.state == 2) {
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                info.set(bufferInfo.offset, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);
                (track == TrackType.AUDIO ? this.audioQueue : this.videoQueue).add(new PendingSample(track, buffer, info, runnable));
            }
        } else {
            boolean shouldWrite = true;
            // Flag 4 is MediaCodec.BUFFER_FLAG_END_OF_STREAM.
            if ((bufferInfo.flags & 4) != 0) {
                endOfStream = true;
            } else {
                endOfStream = false;
            }
            if (track == TrackType.VIDEO) {
                if (endOfStream) {
                    // A video end with no recorded video time above 0 is held in delayedVideoFrame
                    // rather than written, so it can follow the synthetic frame.
                    if (getLastPresentationTime(TrackType.VIDEO) == 0) {
                        this.logger.debug("xai", "Muxer: Single frame video detected, delaying end of stream");
                        this.delayedVideoFrame = copyToPendingSample(buffer, bufferInfo);
                        shouldWrite = false;
                    }
                } else if (!this.hasPendingVideoFrame) {
                    this.pendingVideoFrame = copyToPendingSample(buffer, bufferInfo);
                    this.hasPendingVideoFrame = true;
                } else {
                    this.pendingVideoFrame = null;
                }
            }
            if (shouldWrite) {
                this.logger.debug("xai", "Muxer: write " + track.name() + " sample " + describeBufferInfo(bufferInfo));
                writeToMuxer(track, buffer, bufferInfo);
            }
            // End-of-stream samples leave the last time unchanged and set progress to 1; otherwise
            // progress is time over total, e.g. 1,500,000us of 3,000,000us gives 0.5, left
            // unchanged when the total is 0 or -1.
            if (!endOfStream) {
                this.lastPresentationTimes.put(track, Long.valueOf(bufferInfo.presentationTimeUs));
                long totalDuration = this.totalDurationUs;
                if (totalDuration > 0) {
                    this.trackProgress.put(track, Float.valueOf(((float) bufferInfo.presentationTimeUs) / ((float) totalDuration)));
                }
            } else {
                this.trackProgress.put(track, Float.valueOf(1.0f));
            }
            boolean allTracksCompleted = false;
            if ((bufferInfo.flags & 4) != 0) {
                this.trackCompleted.put(track, Boolean.TRUE);
                this.logger.debug("xai", "Muxer: " + track.name() + " track completed");
                // allTracksCompleted becomes true only when no trackCompleted value is FALSE.
                Iterator it = this.trackCompleted.values().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        allTracksCompleted = true;
                        break;
                    } else if (!((Boolean) it.next())) {
                        break;
                    }
                }
                // A video with only one frame gets a synthetic frame halfway through the audio.
                if (allTracksCompleted && this.pendingVideoFrame != null) {
                    // E.g. a last audio time of 4,000,000us puts the synthetic frame at
                    // 2,000,000us; the copied frame was already written once at its own time.
                    long lastAudioTime = getLastPresentationTime(TrackType.AUDIO) / 2;
                    this.logger.debug("xai", "Muxer: Creating synthetic video frame: " + lastAudioTime + "us");
                    PendingSample pendingSample = this.pendingVideoFrame;
                    pendingSample.info.presentationTimeUs = lastAudioTime;
                    writeToMuxer(TrackType.VIDEO, pendingSample.buffer, pendingSample.info);
                    this.pendingVideoFrame = null;
                    if (this.delayedVideoFrame != null) {
                        this.logger.debug("xai", "Muxer: Ending delayed video stream");
                        PendingSample pendingSample2 = this.delayedVideoFrame;
                        writeToMuxer(TrackType.VIDEO, pendingSample2.buffer, pendingSample2.info);
                        this.delayedVideoFrame = null;
                    }
                }
            }
            // The completion runs before onComplete, so the caller's buffer is released before
            // completion is reported.
            runnable.run();
            if (allTracksCompleted && this.listener != null) {
                this.logger.debug("xai", "Muxer: All tracks completed");
                this.listener.onComplete();
            }
        }
    }

    /**
     * Returns 0 for a track with no recorded time, so a recorded 0 and no record look the same to
     * callers.
     */
    public final long getLastPresentationTime(@NeverNull TrackType track) {
        Long l = (Long) this.lastPresentationTimes.get(track);
        if (l != null) {
            return l.longValue();
        }
        return 0L;
    }

    /**
     * Averages per-track progress with equal weight, e.g. audio 0.6 and video 0.2 give 0.4; while
     * a single-frame copy is pending, video is left out, so audio 0.6 gives 0.6. With no tracks
     * the weight is infinite but the loop never runs, giving 0.
     */
    public final float getProgress() {
        MapFactory.CapacityMap progress = this.trackProgress;
        ArrayList arrayList = new ArrayList(progress.keySet());
        if (this.pendingVideoFrame != null) {
            arrayList.remove(TrackType.VIDEO);
        }
        double size = 1.0f / arrayList.size();
        float f = 0.0f;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            TrackType track = (TrackType) it.next();
            Float trackValue = (Float) progress.get(track);
            f = (float) (f + (trackValue == null ? 0.0d : trackValue.floatValue() * size));
        }
        return f;
    }

    public final synchronized void writeQueuedSamples() {
        // Before start (state 1 or 2) samples simply stay queued.
        if (this.state == 1 || this.state == 2) {
            return;
        }
        try {
            // Any other state than 3, e.g. 6, becomes an exception that the catch below reports to
            // the listener instead of throwing.
            if (this.state != 3) {
                String str = "Muxer is not in started state ".concat(StateNames.muxerState(this.state));
                throw new TranscoderExecutionException(false, str);
            }
            boolean audioDrained = true;
            boolean videoDrained = true;
            // Keep draining both queues, earliest head first, until neither makes progress.
            while (videoDrained || audioDrained) {
                // A queue whose head is not later than the other's is passed as earlier and skips
                // the interleave check; when either queue is empty both flags are false.
                boolean bothQueued = (this.audioQueue.isEmpty() || this.videoQueue.isEmpty()) ? false : true;
                boolean audioFirst = bothQueued && isFirstEarlier(this.audioQueue, this.videoQueue);
                boolean videoFirst = bothQueued && isFirstEarlier(this.videoQueue, this.audioQueue);
                audioDrained = drainTrack(TrackType.AUDIO, this.audioQueue, audioFirst);
                videoDrained = drainTrack(TrackType.VIDEO, this.videoQueue, videoFirst);
            }
        } catch (TranscoderException e) {
            setState(6);
            this.logger.error("xai", "Muxer unable to write samples", e);
            MuxerListener l = this.listener;
            if (l != null) {
                l.onError(e);
            }
        }
    }

    public final synchronized void start() throws TranscoderException {
        // Calling start outside state 2 moves to state 6 and throws.
        if (this.state != 2) {
            String str = "Muxer is not in configured state ".concat(StateNames.muxerState(this.state));
            setState(6);
            TranscoderExecutionException e = new TranscoderExecutionException(false, str);
            this.logger.error("xai", str, e);
            throw new TranscoderExecutionException(true, str, e);
        }
        try {
            this.muxerWriter.start();
            this.logger.info("xai", "Muxer: started");
            // State 3 must be set before writeQueuedSamples, which returns early in states 1 and 2
            // and fails in any other.
            setState(3);
            writeQueuedSamples();
        } catch (IllegalStateException e2) {
            this.logger.error("xai", "Muxer is in the wrong state", e2);
            setState(6);
            throw new TranscoderExecutionException(true, "Muxer is in the wrong state", e2);
        }
    }

    public final void setState(@NeverNull int newState) {
        this.state = newState;
        this.logger.info("xai", "Muxer state updated".concat(StateNames.muxerState(newState)));
    }

    /**
     * Removes samples from the head, up to the queue's starting size, and posts each to the muxer
     * thread, returning true if any were removed; it stops early when a sample would run too far
     * ahead of the other, unfinished track.
     */
    public final boolean drainTrack(@NeverNull TrackType track, @NeverNull LinkedList<PendingSample> queue, boolean isEarlier) throws TranscoderException {
        boolean canWrite;
        int size = queue.size();
        boolean drained = false;
        for (int i = 0; i < size; i++) {
            PendingSample peek = queue.peek();
            if (peek != null) {
                long presentationTimeUs = peek.info.presentationTimeUs;
                // The interleave check applies only when the switch is on (default true), exactly
                // two tracks are in trackCompleted and this track's format is not live.
                if (!isEarlier) {
                    if (FeatureSwitches.get().getBoolean("android_video_interleaved_output_enabled", true)) {
                        MapFactory.CapacityMap completed = this.trackCompleted;
                        if (completed.size() == 2) {
                            TrackFormat format = (TrackFormat) this.trackFormats.get(track);
                            if (format == null || format.getInteger(0, "twt-is-live") != 1) {
                                ArrayList keys = new ArrayList(completed.keySet());
                                keys.remove(track);
                                if (keys.size() == 1) {
                                    TrackType otherTrack = (TrackType) keys.get(0);
                                    Boolean bool = (Boolean) this.trackCompleted.get(otherTrack);
                                    // A sample may go when the other track is done or at most
                                    // INTERLEAVE_TOLERANCE_US past the other's last time; e.g.
                                    // video at 2,700,000us against audio at 2,000,000us is
                                    // 700,000us ahead and waits, while 2,400,000us goes.
                                    if ((bool == null || bool.booleanValue()) || presentationTimeUs - getLastPresentationTime(otherTrack) <= INTERLEAVE_TOLERANCE_US) {
                                        canWrite = true;
                                    } else {
                                        canWrite = false;
                                    }
                                } else {
                                    // Reached when this track is not one of the two trackCompleted
                                    // entries.
                                    TranscoderExecutionException e = new TranscoderExecutionException(false, "Muxer didn't contain expected tracks");
                                    this.logger.error("xai", "Muxer didn't contain expected tracks", e);
                                    throw e;
                                }
                            } else {
                                canWrite = true;
                            }
                        } else {
                            canWrite = true;
                        }
                    } else {
                        canWrite = true;
                    }
                    if (!canWrite) {
                        break;
                    }
                }
                PendingSample first = queue.poll();
                if (first != null) {
                    TrackType sampleTrack = first.track;
                    ByteBuffer sampleBuffer = first.buffer;
                    MediaCodec.BufferInfo sampleInfo = first.info;
                    Runnable completion = first.completion;
                    // Java monitors are reentrant, so this block also works when
                    // writeQueuedSamples already holds the lock.
                    synchronized (this) {
                        // The write itself happens later on muxerThread; a sample for a track with
                        // no index moves to state 6, is dropped without running its completion and
                        // still counts as drained.
                        if (this.trackIndexes.containsKey(sampleTrack)) {
                            this.muxerThread.post(new WriteSampleTask(this, sampleTrack, sampleBuffer, sampleInfo, completion));
                        } else {
                            setState(6);
                            MuxerListener l = this.listener;
                            if (l != null) {
                                l.onError(new TranscoderExecutionException(true, "Unknown track type " + sampleTrack.name()));
                            }
                        }
                    }
                    drained = true;
                }
            }
        }
        return drained;
    }

    public final void writeToMuxer(@NeverNull TrackType track, @NeverNull ByteBuffer buffer, @NeverNull MediaCodec.BufferInfo bufferInfo) throws TranscoderException {
        TranscodeLogger log = this.logger;
        MapFactory.CapacityMap index = this.trackIndexes;
        try {
            // Zero-size samples and tracks without an index are skipped without error, so an empty
            // end-of-stream buffer never reaches the writer.
            if (bufferInfo.size != 0) {
                Integer num = (Integer) index.get(track);
                if (num != null) {
                    this.muxerWriter.writeSampleData(num, buffer, bufferInfo);
                }
            }
        } catch (IllegalArgumentException e) {
            String str = "Muxer trackIndex, buffer or bufferInfo is invalid Index " + index.get(track) + describeBufferInfo(bufferInfo);
            log.error("xai", str, e);
            this.setState(6);
            throw new TranscoderExecutionException(true, str, e);
        } catch (IllegalStateException e2) {
            String str = "Muxer is in the wrong state when trying to write sample for track " + track.name() + " Index " + index.get(track) + describeBufferInfo(bufferInfo);
            log.error("xai", str, e2);
            this.setState(6);
            throw new TranscoderConfigurationException(false, str, e2);
        }
    }

    /**
     * A queued or held-back sample: the buffer and BufferInfo to write for a track, plus the
     * completion to run once it is handled.
     */
    public static final class PendingSample {

        @NeverNull
        public final TrackType track;

        @NeverNull
        public final ByteBuffer buffer;

        @NeverNull
        public final MediaCodec.BufferInfo info;

        @NeverNull
        public final Runnable completion;

        public PendingSample(TrackType track, ByteBuffer buffer, MediaCodec.BufferInfo info, Runnable completion) {
            this.track = track;
            this.buffer = buffer;
            this.info = info;
            this.completion = completion;
        }
    }
}
