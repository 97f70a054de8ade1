/*
 * Transcodes one audio track: a MediaDecoder's output is filtered and copied into an encoder's
 * input buffers, and decoded chunks larger than an encoder buffer are split. Decoder callbacks
 * park in-range decoded buffers in pendingOutputs, and encoder callbacks park free input indices
 * in availableInputIndices. The synchronized drainPending pairs the two, finishing a half-copied
 * chunk before taking new decoded output. start only configures the decoder; the encoder is
 * configured from the decoder's first output format, and filters are chosen once the encoder
 * reports its own output format. Codec creation and configuration run on the executor through
 * runAndWait, with results and exceptions passed back in one-element arrays.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.MediaCodec;

import com.twitter.media.util.transcode.TranscoderConfigurationException;
import com.twitter.media.util.transcode.TranscoderException;
import com.twitter.media.util.transcode.TranscoderInitializationException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

@SuppressLint({"DisallowedMethod"})
public class AudioTranscoder extends BaseTranscoder {
    // One second in microseconds (1,000,000), the numerator when turning a PCM frame count into a
    // duration.
    private static final long ONE_SECOND_US;
    private static final String TAG = "gk1";
    // Set once by initFilters; until then drainPending holds back decoded buffers, or drops them
    // for live input.
    private boolean filtersInitialized;
    // Encoder's reported output format, null until its format callback runs; queueEncoderInput
    // throws while it is null because channel count and sample rate come from it.
    private MediaFormatWrapper outputFormat;
    // Rest of a decoded chunk that did not fit into the last encoder buffer; while non-null,
    // drainPending gives it the next free encoder buffer before any new decoded output.
    private ByteBuffer pendingInputBuffer;
    // Position of that remainder: offset is where copying resumes, size is the chunk's end
    // position, and presentationTimeUs is already advanced past the copied frames.
    private MediaCodec.BufferInfo pendingInputInfo;
    // Decoded output buffers waiting for an encoder input buffer, in decoder order; a concurrent
    // queue because decoder callbacks add while drainPending polls.
    private final ConcurrentLinkedQueue<PendingBuffer> pendingOutputs = new ConcurrentLinkedQueue<>();
    // Encoder input indices announced by the encoder callback and not yet filled.
    private final ConcurrentLinkedQueue<Integer> availableInputIndices = new ConcurrentLinkedQueue<>();
    // Lets only the first successful decoder format change configure the encoder; it stays false
    // after a failed configure, so the next format change tries again.
    private boolean decoderFormatReceived = false;
    // Filters chosen by initFilters, guarded by synchronizing on the list itself and read only
    // through snapshotFilters copies.
    private final List<NativeBufferCodec> filters = new ArrayList();
    // Decoder output index behind pendingInputBuffer, -1 when there is none; that decoder buffer
    // is released only once its last byte is queued.
    private int pendingDecoderIndex = -1;
    // Running output timestamp used when useFixedPts is set, advanced by the duration of each
    // queued chunk.
    private long lastPresentationTimeUs = 0;
    // Read once at construction; when true, timestamps are built from the bytes queued instead of
    // taken from the decoder.
    private final boolean useFixedPts;

    // Decoder output index with its buffer info, held until an encoder input buffer is free.
    static final class PendingBuffer {
        final int index;
        final MediaCodec.BufferInfo info;

        PendingBuffer(int index, MediaCodec.BufferInfo info) {
            this.index = index;
            this.info = info;
        }
    }

    static {
        ONE_SECOND_US = TimeUnit.SECONDS.toMicros(1L);
    }

    // Runs all codec work on a timer named audio-thread from the factory.
    public AudioTranscoder(TranscodeInput input, MediaFormatWrapper outputFormat, TimerFactory factory, TranscoderLogger logger) throws TranscoderException {
        this(input, outputFormat, factory.createTimer("audio-thread", logger), logger);
    }

    // The same executor fills both executor parameters of the superclass.
    public AudioTranscoder(TranscodeInput input, MediaFormatWrapper outputFormat, TaskExecutor executor, EncoderState encoder, MediaDecoder decoder, TranscoderLogger logger) {
        super(input, outputFormat, executor, executor, encoder, decoder, logger, TAG);
        this.logger.logInfo(TAG, "Audio transcoder: created in thread " + Thread.currentThread().getName());
        this.useFixedPts = VideoTranscodeFlags.isAudioPtsEnabled();
    }

    // Creates an AAC (audio/mp4a-latm) encoder and a decoder chosen from the given format, each on
    // the executor, before delegating; either creation can throw.
    private AudioTranscoder(TranscodeInput input, MediaFormatWrapper outputFormat, TaskExecutor executor, TranscoderLogger logger) throws TranscoderException {
        this(input, outputFormat, executor, createEncoder("audio/mp4a-latm", executor, logger), createDecoder(outputFormat, executor, logger), logger);
    }

    // The frame count is multiplied before the division, so only the total truncates. Example:
    // 4096 bytes at 4 bytes per frame is 1024 frames; 1024 * 1_000_000 / 44100 = 23219; base +
    // 23219. A sampleRate of 0 throws ArithmeticException.
    private static long computePresentationTimeUs(long basePts, long bytesWritten, int bytesPerSample, int sampleRate) {
        long frameCount = bytesWritten / bytesPerSample;
        return basePts + ((frameCount * ONE_SECOND_US) / sampleRate);
    }

    private static MediaCodec.BufferInfo createBufferInfo(int offset, int size, long pts, int flags) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(offset, size, pts, flags);
        return info;
    }

    // Fails fast on an empty MIME type; otherwise builds the decoder on the executor, rethrows any
    // exception captured there, and treats a missing result as an initialization failure too.
    private static MediaDecoder createDecoder(MediaFormatWrapper format, TaskExecutor executor, TranscoderLogger logger) throws TranscoderException {
        if (format.getMime().isEmpty()) {
            String message = "Audio input format unknown " + format.getFormat();
            logger.logError(TAG, message);
            throw new TranscoderInitializationException(true, message);
        }
        // One-element arrays carry the result and exception out of the lambda; they are read after
        // runAndWait returns.
        MediaDecoder[] results = new MediaDecoder[1];
        TranscoderException[] exceptions = new TranscoderException[1];
        executor.runAndWait(() -> createDecoderOnExecutor(results, format, logger, exceptions));
        String message2 = "Decoder creation failed " + format.getFormat();
        if (exceptions[0] != null) {
            logger.logException(TAG, message2, exceptions[0]);
            throw exceptions[0];
        }
        if (results[0] == null) {
            logger.logError(TAG, message2);
            throw new TranscoderInitializationException(true, message2);
        }
        return results[0];
    }

    private MediaDecoder.DecoderCallback createDecoderCallback() {
        return new MediaDecoder.DecoderCallback() {
            @Override
            public void onOutputBufferAvailable(MediaDecoder decoder, int index, MediaCodec.BufferInfo info) {
                AudioTranscoder.this.logger.logDebug(AudioTranscoder.TAG, "audio decoder: returned output buffer " + index);
                try {
                    // Buffers flagged as codec config are handed straight back to the decoder and
                    // never reach the encoder.
                    if (MediaCodecUtils.isCodecConfig(info)) {
                        AudioTranscoder.this.logger.logDebug(AudioTranscoder.TAG, "audio decoder: codec config buffer");
                        decoder.releaseOutputBuffer(index, false);
                        return;
                    }
                    long presentationTimeUs = info.presentationTimeUs;
                    AudioTranscoder.this.logger.logDebug(AudioTranscoder.TAG, "audio decoder: returned buffer for time " + presentationTimeUs);
                    // Keeps only non-empty buffers whose timestamp lies in the half-open window
                    // [start, end); with start 1,000,000 and end 3,000,000, a buffer at 3,000,000
                    // is released unused.
                    boolean outputValid = info.size != 0 && presentationTimeUs >= AudioTranscoder.this.input.getStartTimeUs() && presentationTimeUs < AudioTranscoder.this.input.getEndTimeUs();
                    boolean endOfStream = MediaCodecUtils.isEndOfStream(info);
                    // An end-of-stream buffer is kept even when empty or out of range, so the
                    // encoder still receives end of stream.
                    if (outputValid || endOfStream) {
                        AudioTranscoder.this.logger.logDebug(AudioTranscoder.TAG, "audio decoder: added pending output buffer " + index);
                        AudioTranscoder.this.pendingOutputs.add(new PendingBuffer(index, info));
                        AudioTranscoder.this.drainPending();
                    } else {
                        decoder.releaseOutputBuffer(index, false);
                    }
                } catch (TranscoderException error) {
                    AudioTranscoder.this.logger.logException(AudioTranscoder.TAG, "error while audio decoding", error);
                    if (AudioTranscoder.this.listener != null) {
                        AudioTranscoder.this.listener.onError(AudioTranscoder.this, error);
                    }
                }
            }

            @Override
            public void onOutputFormatChanged(MediaDecoder decoder, MediaFormatWrapper format) {
                AudioTranscoder.this.logger.logInfo(AudioTranscoder.TAG, "audio decoder: output format changed " + format.getFormat());
                // Later format changes are only logged; the encoder is configured once.
                if (!AudioTranscoder.this.decoderFormatReceived) {
                    try {
                        AudioTranscoder.this.configureEncoder(format);
                        AudioTranscoder.this.decoderFormatReceived = true;
                    } catch (TranscoderException error) {
                        if (AudioTranscoder.this.listener != null) {
                            AudioTranscoder.this.listener.onError(AudioTranscoder.this, error);
                        }
                    }
                }
            }

            // This class never fills decoder input; the index only goes to the listener, and
            // nothing happens when none is set.
            @Override
            public void onInputBufferAvailable(MediaDecoder decoder, int index) {
                AudioTranscoder.this.logger.logDebug(AudioTranscoder.TAG, "audio decoder: returned input buffer " + index);
                if (AudioTranscoder.this.listener != null) {
                    AudioTranscoder.this.listener.onInputBufferAvailable(AudioTranscoder.this, index);
                }
            }

            @Override
            public void onError(MediaDecoder decoder, TranscoderException error) {
                AudioTranscoder.this.logger.logException(AudioTranscoder.TAG, "audio decoder: error while encoding", error);
                if (AudioTranscoder.this.listener != null) {
                    AudioTranscoder.this.listener.onError(AudioTranscoder.this, error);
                }
            }
        };
    }

    // Fails on an empty MIME type, then creates the AudioEncoder on the executor with the same
    // array handoff as createDecoder.
    private static EncoderState createEncoder(String mime, TaskExecutor executor, TranscoderLogger logger) throws TranscoderException {
        if (mime.isEmpty()) {
            throw new TranscoderInitializationException(true, "Audio encoder input mimetype unknown");
        }
        EncoderState[] results = new EncoderState[1];
        TranscoderException[] exceptions = new TranscoderException[1];
        executor.runAndWait(() -> createEncoderOnExecutor(results, mime, logger, exceptions));
        String message = "Encoder creation failed " + mime;
        if (exceptions[0] != null) {
            logger.logException(TAG, message, exceptions[0]);
            throw exceptions[0];
        }
        if (results[0] == null) {
            logger.logError(TAG, message);
            throw new TranscoderInitializationException(true, message);
        }
        return results[0];
    }

    // Copies the list under its lock so encodeDecodedBuffer can iterate without holding the lock
    // while initFilters may rebuild it.
    private List<NativeBufferCodec> snapshotFilters() {
        List<NativeBufferCodec> list;
        synchronized (this.filters) {
            list = new ArrayList<>(this.filters);
        }
        return list;
    }

    // Runs once: from the built-in filter, the passthrough transcoder and the input's own filters,
    // in that order, keeps each whose isEquivalent accepts the stored input format and the
    // encoder's output format; the kept order is the order they are applied.
    private void initFilters(MediaFormatWrapper inputFormat) {
        if (this.filtersInitialized) {
            return;
        }
        synchronized (this.filters) {
            this.filters.clear();
            this.logger.logDebug(TAG, "initialising audio filters");
            List<NativeBufferCodec> availableFilters = new ArrayList<>();
            availableFilters.add(new BuiltInAudioFilter(this.logger));
            availableFilters.add(new MediaAudioPassthroughTranscoder(this.logger));
            availableFilters.addAll(this.input.getAudioFilters());
            for (NativeBufferCodec filter : availableFilters) {
                if (filter.isEquivalent(this.inputFormat, inputFormat)) {
                    this.filters.add(filter);
                }
            }
        }
        // Set only after the list is filled and the lock released, so a drain that sees the flag
        // also sees the full list.
        this.filtersInitialized = true;
    }

    private boolean areFiltersReady() {
        return this.filtersInitialized;
    }

    private static boolean isRawAudio(String mime) {
        return "audio/raw".equals(mime);
    }

    private static void createDecoderOnExecutor(MediaDecoder[] result, MediaFormatWrapper format, TranscoderLogger logger, TranscoderException[] exception) {
        try {
            // Raw PCM input gets RawAudioDecoder; every other MIME type gets MediaDecoder3.
            if (isRawAudio(format.getMime())) {
                result[0] = new RawAudioDecoder(logger);
            } else {
                result[0] = new MediaDecoder3(format, logger);
            }
        } catch (TranscoderException error) {
            exception[0] = error;
        }
    }

    private static void createEncoderOnExecutor(EncoderState[] result, String mime, TranscoderLogger logger, TranscoderException[] exception) {
        try {
            result[0] = new AudioEncoder(mime, logger);
        } catch (TranscoderException error) {
            exception[0] = error;
        }
    }

    // On configure failure the decoder is stopped and released before the exception is handed
    // back, so it cannot be reused.
    private void configureDecoderOnExecutor(TranscoderException[] exception) {
        try {
            this.decoder.configure(this.inputFormat, null, createDecoderCallback());
        } catch (TranscoderException error) {
            this.decoder.stop();
            this.decoder.release();
            exception[0] = error;
        }
    }

    // Runs the filters over one decoded chunk and queues the result into the given encoder buffer
    // through queueEncoderInput.
    private void encodeDecodedBuffer(int encoderBufferIndex, int decoderBufferIndex, MediaCodec.BufferInfo info) throws TranscoderException {
        ByteBuffer encoderBuffer;
        ByteBuffer encoderBuffer2;
        ByteBuffer encoderBuffer3;
        // An end-of-stream buffer with no data becomes an empty encoder input with flag 4
        // (MediaCodec's end-of-stream flag) and timestamp 0, and the decoder buffer is released
        // right away.
        if (MediaCodecUtils.isEndOfStream(info) && info.size <= 0) {
            this.logger.logInfo(TAG, "audio encoder: queue empty buffer EOS ");
            MediaCodec.BufferInfo bufferInfo = createBufferInfo(0, 0, 0L, 4);
            this.encoder.queueInputBuffer(encoderBufferIndex, bufferInfo);
            this.decoder.releaseOutputBuffer(decoderBufferIndex, false);
            return;
        }
        encoderBuffer = this.encoder.getInputBuffer(encoderBufferIndex);
        ByteBuffer decoderBuffer = this.decoder.getOutputBuffer(decoderBufferIndex);
        if (decoderBuffer != null && encoderBuffer != null) {
            // A duplicate keeps the decoder buffer's own position and limit untouched while the
            // view is narrowed to the valid bytes [offset, offset + size).
            ByteBuffer duplicate = decoderBuffer.duplicate();
            duplicate.position(info.offset);
            duplicate.limit(info.offset + info.size);
            List<NativeBufferCodec> snapshot = snapshotFilters();
            encoderBuffer2 = duplicate;
            for (NativeBufferCodec filter : snapshot) {
                // Each filter's output feeds the next, in snapshot order.
                encoderBuffer2 = filter.transform(encoderBuffer2);
            }
            encoderBuffer3 = encoderBuffer2;
            // The filtered buffer starts at offset 0, so queueEncoderInput's size minus offset
            // equals its remaining bytes.
            MediaCodec.BufferInfo updatedInfo = createBufferInfo(0, encoderBuffer3.remaining(), info.presentationTimeUs, info.flags);
            queueEncoderInput(encoderBufferIndex, encoderBuffer, decoderBufferIndex, encoderBuffer3, updatedInfo);
        }
    }

    // Pairs waiting decoded buffers with free encoder input buffers; synchronized because
    // callbacks from both codecs call it.
    private synchronized void drainPending() {
        if (!areFiltersReady()) {
            this.logger.logDebug(TAG, "audio decoder: encoder not ready");
            // Before the filters are ready, live input releases every pending decoded buffer back
            // to the decoder instead of letting them pile up; other input stays queued for a later
            // drain.
            if (this.inputFormat.isLive()) {
                this.logger.logDebug(TAG, "audio decoder: dropping pending frames");
                for (PendingBuffer pending : this.pendingOutputs) {
                    try {
                        this.decoder.releaseOutputBuffer(pending.index, false);
                    } catch (TranscoderException ignored) {
                        // the frame is dropped either way
                    }
                }
                this.pendingOutputs.clear();
            }
            return;
        }
        try {
            // Runs while there is something to copy and a free encoder buffer; each pass uses up
            // one encoder index.
            while ((this.pendingInputBuffer != null || !this.pendingOutputs.isEmpty()) && !this.availableInputIndices.isEmpty()) {
                Integer encoderBufferIndex = this.availableInputIndices.poll();
                if (encoderBufferIndex == null) {
                    continue;
                }
                if (this.pendingInputBuffer != null) {
                    // finish the partially queued decoder buffer first
                    ByteBuffer encoderBuffer = this.encoder.getInputBuffer(encoderBufferIndex);
                    if (encoderBuffer != null && this.pendingInputInfo != null) {
                        queueEncoderInput(encoderBufferIndex, encoderBuffer, this.pendingDecoderIndex, this.pendingInputBuffer, this.pendingInputInfo);
                    }
                    continue;
                }
                PendingBuffer pending = this.pendingOutputs.poll();
                if (pending != null) {
                    encodeDecodedBuffer(encoderBufferIndex, pending.index, pending.info);
                }
            }
        } catch (TranscoderException error) {
            MediaTranscoderCodec.Listener listener = this.listener;
            if (listener != null) {
                listener.onError(this, error);
            }
        }
    }

    // Copies as many whole PCM frames as fit from decoderBuffer into the encoder buffer and queues
    // them; if bytes remain, the remainder goes into the pending fields for drainPending,
    // otherwise the decoder buffer is released.
    private void queueEncoderInput(int encoderBufferIndex, ByteBuffer encoderBuffer, int decoderBufferIndex, ByteBuffer decoderBuffer, MediaCodec.BufferInfo info) throws TranscoderException {
        boolean finishedChunk;
        MediaFormatWrapper mediaFormatWrapper = this.outputFormat;
        if (mediaFormatWrapper == null) {
            throw new TranscoderException(true, "Unable to queue input buffer since format unknown", null);
        }
        // Bytes per frame for 16-bit samples: two bytes times the channel count, e.g. 4 for
        // stereo.
        int bytesPerSample = mediaFormatWrapper.getChannelCount() * 2;
        // info.size acts as the chunk's end position: the first call gets offset 0, and the stored
        // remainder keeps the original size while its offset advances.
        int totalBytesRemaining = info.size - info.offset;
        int bytesToCopy = Math.min(encoderBuffer.remaining(), totalBytesRemaining);
        // Rounds down to whole frames; e.g. 4,098 free bytes in stereo copies 4,096 and leaves 2
        // for the next buffer.
        int bytesToCopy2 = bytesToCopy - (bytesToCopy % bytesPerSample);
        try {
            ByteBuffer decoderDuplicate = decoderBuffer.duplicate();
            decoderDuplicate.position(info.offset);
            decoderDuplicate.limit(info.offset + bytesToCopy2);
            // The encoder buffer is always filled from position 0.
            encoderBuffer.position(0);
            encoderBuffer.put(decoderDuplicate);
        } catch (Exception exception) {
            String message = "Error while copying the audio decoder buffer into the decoder buffer: decoder offset: " + info.offset + " decoder size:" + bytesToCopy2 + " decoder presentationTime:" + info.presentationTimeUs + " decoder flag: " + info.flags + " encoder capacity: " + encoderBuffer.capacity() + " encoder limit: " + encoderBuffer.limit();
            this.logger.logException(TAG, message, exception);
            throw new TranscoderException(true, message, exception);
        }
        // Timestamps are made relative to the trim start; with useFixedPts the chunk gets the
        // running counter instead, and the counter then advances by the chunk's duration.
        long relativePts = info.presentationTimeUs - this.input.getStartTimeUs();
        if (this.useFixedPts) {
            relativePts = this.lastPresentationTimeUs;
            this.lastPresentationTimeUs = computePresentationTimeUs(this.lastPresentationTimeUs, bytesToCopy2, bytesPerSample, this.outputFormat.getSampleRate());
        }
        // Only the final chunk keeps the end-of-stream flag, so the encoder does not see end of
        // stream before the last bytes.
        MediaCodec.BufferInfo encoderInfo = createBufferInfo(0, bytesToCopy2, relativePts, totalBytesRemaining == bytesToCopy2 ? info.flags : info.flags & ~MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        this.logger.logDebug(TAG, "audio encoder: queue buffer with size " + encoderInfo.size + " and presentationTime " + encoderInfo.presentationTimeUs);
        this.encoder.queueInputBuffer(encoderBufferIndex, encoderInfo);
        if (totalBytesRemaining == bytesToCopy2) {
            finishedChunk = true;
        } else {
            finishedChunk = false;
        }
        if (finishedChunk) {
            this.pendingInputBuffer = null;
            this.pendingInputInfo = null;
            this.pendingDecoderIndex = -1;
            this.decoder.releaseOutputBuffer(decoderBufferIndex, false);
            return;
        }
        this.pendingInputBuffer = decoderBuffer;
        // The remainder resumes after the copied bytes with its timestamp moved forward by their
        // duration; e.g. 4,096 stereo bytes at 48,000 Hz add 1024 × 1,000,000 / 48,000 = 21,333
        // µs. Of the flags, only end of stream is kept.
        this.pendingInputInfo = createBufferInfo(info.offset + bytesToCopy2, info.size, computePresentationTimeUs(info.presentationTimeUs, bytesToCopy2, bytesPerSample, this.outputFormat.getSampleRate()), info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        this.pendingDecoderIndex = decoderBufferIndex;
    }

    // Configures the decoder on the executor and rethrows any failure captured there.
    private void startDecoder() throws TranscoderException {
        TranscoderException[] exceptions = new TranscoderException[1];
        this.executor.runAndWait(() -> configureDecoderOnExecutor(exceptions));
        if (exceptions[0] != null) {
            this.logger.logException(TAG, "Video decoder failed", exceptions[0]);
            throw exceptions[0];
        }
    }

    @Override
    public TrackType getTrackType() {
        return TrackType.AUDIO;
    }

    // The format callback records the encoder's output format, copies the input's live flag onto
    // it, selects filters and drains waiting buffers before notifying the listener; each new input
    // index is queued and triggers a drain.
    @Override
    protected EncoderState.EncoderCallback createEncoderCallback() {
        return new EncoderState.EncoderCallback() {
            @Override
            public void onOutputFormatChanged(EncoderState encoder, MediaFormatWrapper outputFormat) {
                // Must be set before drainPending, since queueEncoderInput reads channel count and
                // sample rate from it.
                AudioTranscoder.this.outputFormat = outputFormat;
                AudioTranscoder.this.outputFormat.setLive(AudioTranscoder.this.inputFormat.isLive());
                AudioTranscoder.this.logger.logDebug(AudioTranscoder.TAG, "audio encoder: output format changed " + AudioTranscoder.this.outputFormat.getFormat());
                AudioTranscoder.this.initFilters(outputFormat);
                // Encodes decoded buffers that queued up while the filters were not ready.
                AudioTranscoder.this.drainPending();
                if (AudioTranscoder.this.listener != null) {
                    AudioTranscoder.this.listener.onOutputFormatChanged(AudioTranscoder.this, AudioTranscoder.this.outputFormat);
                }
            }

            @Override
            public void onInputBufferAvailable(EncoderState encoder, int index) {
                AudioTranscoder.this.logger.logDebug(AudioTranscoder.TAG, "audio encoder: added pending input buffer " + index);
                // Queued before draining so the drain can use this index at once.
                AudioTranscoder.this.availableInputIndices.add(Integer.valueOf(index));
                AudioTranscoder.this.drainPending();
            }

            @Override
            public void onOutputBufferAvailable(EncoderState encoder, int index, MediaCodec.BufferInfo info) {
                AudioTranscoder.this.logger.logDebug(AudioTranscoder.TAG, "audio encoder: returned output buffer " + index);
                if (AudioTranscoder.this.listener != null) {
                    AudioTranscoder.this.listener.onOutputBufferAvailable(AudioTranscoder.this, index, info);
                }
            }

            @Override
            public void onError(EncoderState encoder, TranscoderException error) {
                AudioTranscoder.this.logger.logException(AudioTranscoder.TAG, "audio encoder: error while decoding", error);
                if (AudioTranscoder.this.listener != null) {
                    AudioTranscoder.this.listener.onError(AudioTranscoder.this, error);
                }
            }
        };
    }

    // Builds one AAC profile: channels capped at 2, bit rate 65,536, and max input size channels ×
    // 2048 × 4, e.g. 16,384 bytes for stereo and 8,192 for mono.
    @Override
    protected List<CodecProfile> createCodecProfiles(MediaFormatWrapper mediaFormat) throws TranscoderException {
        int sampleRate = mediaFormat.getSampleRate();
        int channelCount = Math.min(2, mediaFormat.getChannelCount());
        int bytesPerSecond = channelCount * 2048;
        int maxOutputSize = bytesPerSecond * 4;
        // A missing or non-positive sample rate is a configuration error.
        if (sampleRate <= 0) {
            this.logger.logError(TAG, "No Sample Rate");
            throw new TranscoderConfigurationException(true, "No Sample Rate");
        }
        List<CodecProfile> codecProfiles = CollectionUtils.newArrayList();
        CodecProfile audioConfig = new AudioCodecConfig.Builder("defaultAudioConfig").setChannelCount(channelCount).setSampleRate(sampleRate).setBitRate(65536).setMaxInputSize(maxOutputSize).build();
        codecProfiles.add(audioConfig);
        return codecProfiles;
    }

    // Configures the encoder from the decoder's output format; on failure it stops and releases
    // the encoder before rethrowing, which leaves it unusable.
    protected void configureEncoder(MediaFormatWrapper inputFormat) throws TranscoderException {
        try {
            List<CodecProfile> codecProfiles = createCodecProfiles(inputFormat);
            this.encoder.configure(codecProfiles, createEncoderCallback());
        } catch (TranscoderException configurationException) {
            this.encoder.stop();
            this.encoder.release();
            throw configurationException;
        }
    }

    // Starts only the decoder; the encoder is configured later, when the decoder reports its
    // output format.
    @Override
    public void start() throws TranscoderException {
        startDecoder();
    }
}
