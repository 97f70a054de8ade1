/*
 * Transcodes one video track: a decoder renders source frames into an EGL surface, which applies
 * preview, overlay or downscale filters and feeds the input surface of an AVC encoder. The decoder
 * and the encoder run on separate executors. The constructor fixes the scale, the encoded and
 * target sizes and the frame pacing from the source format. start() then prepares the codecs,
 * builds the filter chain and configures the decoder on the GL thread, in that order. Decoder and
 * encoder callbacks pass buffers, format changes and errors to the listener, and encoder
 * timestamps are shifted by the trim start.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodec;
import android.net.Uri;
import android.view.Surface;

import com.twitter.media.util.transcode.TranscoderConfigurationException;
import com.twitter.media.util.transcode.TranscoderException;
import com.twitter.media.util.transcode.TranscoderExecutionException;
import com.twitter.media.util.transcode.TranscoderInitializationException;

import java.util.ArrayList;
import java.util.List;

public class VideoTrackTranscoder extends BaseTranscoder {
    private static final String TAG = "ga80";
    /**
     * Guards nextPresentationTimeUs, which the decoder callback reads and advances while dequeuing
     * frames.
     */
    private final Object frameLock = new Object();
    /**
     * True when the source format's getFeature value, queried with the frame-rate flag, exceeds
     * that flag; only then does the decoder callback step timestamps.
     */
    private final boolean hasExtraReferences;
    /**
     * Timestamp passed to the decoder's dequeue call; start() resets it to 0, and it stays 0
     * unless hasExtraReferences is set.
     */
    private long nextPresentationTimeUs;
    private final VideoTranscodeConfig encoderConfig;
    /**
     * EGL surface the decoder renders into; setupFilters binds it and its filter chain to the
     * encoder's input surface.
     */
    private final EglOutputSurface encoderSurface;
    /**
     * Index handed to every overlay and bitmap filter; it is 0 when an explicit encode size was
     * requested.
     */
    private final int trackIndex;
    /**
     * Size the encoder reports through resolveEncodedSize, starting from the requested encode size
     * or the scaled input size.
     */
    private final Size3 encodedSize;
    private final Size3 inputSize;
    /**
     * Gives every filter its aspect ratio, and is the target size for each filter that is not
     * first in the chain.
     */
    private final Size3 targetSize;
    /**
     * Smaller of the source getFeature value and the frame-rate flag; it is used as the encoder
     * frame rate and sets the size of the timestamp step.
     */
    private final int maxReferenceFrames;
    /**
     * At most 1.0; a value below 1.0 means the source is shrunk and may trigger the downscale
     * filter.
     */
    private final float scale;

    /**
     * Creates separate decoder and encoder timers so the two codecs run on different executors,
     * then builds the surface and both codecs through the private constructor.
     */
    public VideoTrackTranscoder(TranscodeInput input, VideoTranscodeConfig config, MediaFormatWrapper sourceFormat, int trackIndex, TimerFactory timerFactory, TranscoderLogger logger) throws TranscoderException {
        this(input, config, sourceFormat, trackIndex, timerFactory.createTimer("video-decoder-thread", logger), timerFactory.createTimer("video-encoder-thread", logger), logger);
    }

    public VideoTrackTranscoder(TranscodeInput input, VideoTranscodeConfig config, MediaFormatWrapper sourceFormat, int trackIndex, TaskExecutor decoderExecutor, TaskExecutor encoderExecutor, EglOutputSurface encoderSurface, EncoderState encoder, MediaDecoder decoder, TranscoderLogger logger) {
        super(input, sourceFormat, decoderExecutor, encoderExecutor, encoder, decoder, logger, TAG);
        this.encoderConfig = config;
        this.encoderSurface = encoderSurface;
        this.inputSize = Size3.of(sourceFormat.getWidth(), sourceFormat.getHeight());
        // Example: a rotated aspect ratio of 0.5 against the display size gives a scale of 0.5;
        // any ratio above 1 is capped at 1, so the source is never upscaled.
        this.scale = Math.min(1.0f, VideoSizeUtils.getRotatedAspectRatio(this.inputSize, input.getDisplaySize()));
        // A requested encode size wins once made even; otherwise the input is scaled, e.g.
        // 1920x1080 at 0.5 gives 960x540, before the encoder resolves the final size.
        this.encodedSize = encoder.resolveEncodedSize(Preconditions2.defaultIfNull(VideoSizeUtils.toEvenDimensions(input.getRequestedEncodeSize()), scaleDimensions(this.inputSize, this.scale)));
        // Without a requested target size, the filters target the encoded size.
        this.targetSize = Preconditions2.defaultIfNull(VideoSizeUtils.toEvenDimensions(input.getRequestedTargetSize()), this.encodedSize);
        int depth = VideoTranscodeFlags.getFrameRate();
        this.maxReferenceFrames = computeMaxReferenceFrames(sourceFormat, depth);
        this.hasExtraReferences = needsExtraReferences(sourceFormat, depth);
        this.trackIndex = input.getRequestedEncodeSize() != null ? 0 : trackIndex;
        this.logger.info(TAG, "video transcoder: created in thread " + Thread.currentThread().getName());
    }

    private VideoTrackTranscoder(TranscodeInput input, VideoTranscodeConfig config, MediaFormatWrapper sourceFormat, int trackIndex, TaskExecutor decoderExecutor, TaskExecutor encoderExecutor, TranscoderLogger logger) throws TranscoderException {
        // Arguments evaluate left to right, so the EGL surface is built first, then the encoder,
        // then the decoder; a failure in any of them throws before the object exists.
        this(input, config, sourceFormat, trackIndex, decoderExecutor, encoderExecutor, new EglOutputSurface(encoderExecutor, logger), createEncoder("video/avc", encoderExecutor, logger), createDecoder(sourceFormat, decoderExecutor, logger), logger);
    }

    @Override
    public TrackType getTrackType() {
        return TrackType.VIDEO;
    }

    @Override
    protected EncoderState.EncoderCallback createEncoderCallback() {
        return new EncoderState.EncoderCallback() {
            @Override
            public void onOutputBufferAvailable(EncoderState encoder, int bufferIndex, MediaCodec.BufferInfo info) {
                VideoTrackTranscoder.this.logger.debug(TAG, "video encoder: returned output buffer " + bufferIndex);
                if (VideoTrackTranscoder.this.listener != null) {
                    // Shifts timestamps so the output starts at the trim start: a frame at
                    // 2,500,000 µs with a start of 2,000,000 µs becomes 500,000 µs. The
                    // end-of-stream buffer keeps its timestamp.
                    if (!MediaCodecUtils.isEndOfStream(info)) {
                        info.presentationTimeUs -= VideoTrackTranscoder.this.input.getStartTimeUs();
                    }
                    VideoTrackTranscoder.this.listener.onOutputBufferAvailable(VideoTrackTranscoder.this, bufferIndex, info);
                }
            }

            @Override
            public void onInputBufferAvailable(EncoderState encoder, int bufferIndex) {
            }

            @Override
            public void onOutputFormatChanged(EncoderState encoder, MediaFormatWrapper format) {
                VideoTrackTranscoder.this.logger.debug(TAG, "video encoder: output format changed " + format.getFormat());
                if (VideoTrackTranscoder.this.listener != null) {
                    VideoTrackTranscoder.this.listener.onOutputFormatChanged(VideoTrackTranscoder.this, format);
                }
            }

            @Override
            public void onError(EncoderState encoder, final TranscoderException e) {
                VideoTrackTranscoder.this.logger.error(TAG, "video transcoder: error while encoding", e);
                if (VideoTrackTranscoder.this.listener != null) {
                    VideoTrackTranscoder.this.listener.onError(VideoTrackTranscoder.this, e);
                }
            }
        };
    }

    @Override
    public List<CodecProfile> getOutputFormats(MediaFormatWrapper inputFormat) {
        List<CodecProfile> outputFormats = CollectionUtils.newArrayList();
        VideoEncoderFormat.EncoderFormatBuilder avcFormat;
        for (int profileType : getProfileTypes()) {
            int profileLimit = getProfileLimit(profileType, this.encoderConfig);
            // -1 means no override; otherwise the smaller value wins, e.g. a limit of 5,000,000
            // with an override of 2,000,000 gives 2,000,000.
            if (this.input.getProfileLimitOverride() != -1) {
                profileLimit = Math.min(profileLimit, this.input.getProfileLimitOverride());
            }
            avcFormat = new VideoEncoderFormat.EncoderFormatBuilder("Profile" + profileType);
            avcFormat.setWidth(this.encodedSize.getWidthPixels());
            avcFormat.setHeight(this.encodedSize.getHeightPixels());
            avcFormat.setFrameRate(this.maxReferenceFrames);
            avcFormat.setBitrate(profileLimit);
            avcFormat.setProfile(profileType);
            outputFormats.add(avcFormat.build());
        }
        return outputFormats;
    }

    @Override
    public void release() {
        // The base class releases first, then the EGL surface the decoder rendered into.
        super.release();
        this.encoderSurface.release();
        this.logger.info(TAG, "Video trackTranscoder released");
    }

    @Override
    public void start() throws TranscoderException {
        this.nextPresentationTimeUs = 0L;
        prepareCodecs();
        configureSurface();
        initDecoderOnGlThread();
    }

    private void configureSurface() throws TranscoderConfigurationException {
        try {
            // True when a preview image path is set, despite its name; the preview then becomes
            // the first filter.
            boolean noFilters = this.input.getPreviewImagePath() != null;
            boolean needsDownscaleFilter = MediaCodecUtils.needsLegacyCodecWorkaround();
            boolean needsScaling = this.scale < 1.0f;
            if (needsDownscaleFilter) {
                this.logger.debug(TAG, "Device need encoder surface workaround");
            }
            // Stays true until a filter is added; the first filter added gets a null target size
            // and later ones get targetSize.
            boolean noFilters2 = true;
            List<EncoderSurface> filters = new ArrayList<>();
            if (noFilters) {
                filters.add(createBitmapFilter(this.input.getPreviewImagePath(), true));
                noFilters2 = false;
                this.logger.info(TAG, "video transcoder: added Fleet media preview image");
            }
            if (!this.input.getOverlays().isEmpty()) {
                for (ComposerOverlay overlay : this.input.getOverlays()) {
                    float targetAspectRatio = (float) this.targetSize.getWidthPixels() / this.targetSize.getHeightPixels();
                    Size3 filterTargetSize = noFilters2 ? null : this.targetSize;
                    if (overlay instanceof ComposerOverlayVideo) {
                        filters.add(new VideoOverlayFilter((ComposerOverlayVideo) ObjectUtils.requireNonNull(overlay), filterTargetSize, targetAspectRatio, this.trackIndex));
                        this.logger.info(TAG, "video transcoder: added overlay video");
                    } else if (overlay instanceof ComposerOverlayImage) {
                        filters.add(new ImageOverlayFilter((ComposerOverlayImage) ObjectUtils.requireNonNull(overlay), filterTargetSize, targetAspectRatio, this.trackIndex));
                        this.logger.info(TAG, "video transcoder: added overlay image");
                    } else if (overlay instanceof ComposerOverlayText) {
                        // Text overlays are decoded from their file as a bitmap; the second
                        // argument gives a null target size only when this is the first filter.
                        filters.add(createBitmapFilter(Uri.fromFile(((ComposerOverlayText) ObjectUtils.requireNonNull(overlay)).getFile()).getPath(), noFilters2));
                        this.logger.info(TAG, "video transcoder: added overlay text");
                    } else {
                        this.logger.info(TAG, "video transcoder: unsupported overlay");
                        // Skipping here leaves noFilters2 unchanged, so an unsupported overlay
                        // does not count as a filter.
                        continue;
                    }
                    noFilters2 = false;
                }
            }
            // The downscale filter is added only when no other filter was added, and only when the
            // scale is below 1 (e.g. 0.5 with no preview or overlays) or the legacy workaround
            // applies.
            if (noFilters2 && (needsScaling || needsDownscaleFilter)) {
                filters.add(createDownscaleFilter());
                this.logger.info(TAG, "video transcoder: downscale filter  scale " + this.scale);
            }
            Surface encoderSurface = this.encoder.getInputSurface();
            this.encoderSurface.setupFilters(encoderSurface, filters);
            this.logger.info(TAG, "video transcoder: Surface configured");
        } catch (Exception ex) {
            this.logger.error(TAG, "Surface configuration problem", ex);
            throw new TranscoderConfigurationException(true, "Surface configuration problem", ex);
        }
    }

    /**
     * Wraps the decoded image in a filter; isProtected true passes a null target size, otherwise
     * targetSize is passed.
     */
    private BitmapFilter createBitmapFilter(String path, boolean isProtected) {
        // decodeFile returns null when the file cannot be decoded, and that null is passed to the
        // filter as is.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        float aspectRatio = (float) this.targetSize.getWidthPixels() / this.targetSize.getHeightPixels();
        BitmapFilter filter = new BitmapFilter(isProtected ? null : this.targetSize, bitmap, aspectRatio, this.trackIndex);
        this.logger.info(TAG, "Bitmap filter created");
        return filter;
    }

    private static MediaDecoder createDecoder(final MediaFormatWrapper format, final TaskExecutor decoderExecutor, final TranscoderLogger logger) throws TranscoderException {
        // An empty MIME type is rejected before any work is sent to the executor.
        if (format.getMime().isEmpty()) {
            String message = "Video input format unknown " + format.getFormat();
            logger.warn(TAG, message);
            throw new TranscoderInitializationException(true, message);
        }
        final MediaDecoder[] decoderRef = new MediaDecoder[1];
        final TranscoderException[] exceptionRef = new TranscoderException[1];
        // The task stores its result or exception in one-element arrays, because an anonymous
        // class can only write through captured final references.
        decoderExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    decoderRef[0] = new VideoDecoder(format, logger);
                } catch (TranscoderException e) {
                    exceptionRef[0] = e;
                }
            }
        });
        String message2 = "Decoder creation failed " + format.getFormat();
        // The slots are read as soon as execute returns; if neither is set, a generic
        // initialization exception is thrown.
        if (exceptionRef[0] != null) {
            logger.error(TAG, message2, exceptionRef[0]);
            throw exceptionRef[0];
        } else if (decoderRef[0] == null) {
            logger.warn(TAG, message2);
            throw new TranscoderInitializationException(true, message2);
        } else {
            return decoderRef[0];
        }
    }

    private MediaDecoder.DecoderCallback createDecoderCallback() {
        return new MediaDecoder.DecoderCallback() {
            @Override
            public void onOutputBufferAvailable(MediaDecoder decoder, int bufferIndex, MediaCodec.BufferInfo info) {
                VideoTrackTranscoder.this.logger.debug(TAG, "video decoder: returned output buffer " + bufferIndex);
                try {
                    // Codec config buffers carry no image, so they are released without rendering
                    // and nothing reaches the encoder.
                    if (MediaCodecUtils.isCodecConfig(info)) {
                        VideoTrackTranscoder.this.logger.debug(TAG, "video decoder: codec config buffer");
                        decoder.releaseOutputBuffer(bufferIndex, false);
                        return;
                    }
                    releaseDecodedFrame(decoder);
                    // End of stream is signalled only after this buffer has been handled, so the
                    // encoder first gets every frame rendered before it.
                    if (MediaCodecUtils.isEndOfStream(info)) {
                        VideoTrackTranscoder.this.encoder.signalEndOfInputStream();
                        VideoTrackTranscoder.this.logger.info(TAG, "video decoder: signal EOS to encoder ");
                    }
                } catch (TranscoderException e) {
                    VideoTrackTranscoder.this.logger.error(TAG, "Error while decoding video", e);
                    if (VideoTrackTranscoder.this.listener != null) {
                        VideoTrackTranscoder.this.listener.onError(VideoTrackTranscoder.this, e);
                    }
                } catch (InterruptedException e2) {
                    VideoTrackTranscoder.this.logger.error(TAG, "Video decoder interrupted", e2);
                } catch (Exception e3) {
                    VideoTrackTranscoder.this.logger.error(TAG, "Unknown error in video OutputBufferAvailable", e3);
                    if (VideoTrackTranscoder.this.listener != null) {
                        VideoTrackTranscoder.this.listener.onError(VideoTrackTranscoder.this, new TranscoderExecutionException(false, "Unknown error in video OutputBufferAvailable", e3));
                    }
                } finally {
                    // Runs on every path, including the config-buffer return, to release the EGL
                    // context that releaseDecodedFrame may have made current.
                    VideoTrackTranscoder.this.encoderSurface.releaseCurrent();
                }
            }

            private void releaseDecodedFrame(MediaDecoder decoder) throws TranscoderException, InterruptedException {
                MediaCodec.BufferInfo info = null;
                synchronized (VideoTrackTranscoder.this.frameLock) {
                    // Dequeues using nextPresentationTimeUs; a result of -1 means no buffer, and
                    // then nothing is rendered and the timestamp does not advance.
                    int i = decoder.dequeueOutputBuffer(VideoTrackTranscoder.this.nextPresentationTimeUs, true);
                    if (i != -1) {
                        info = decoder.getOutputBufferInfo(i);
                    }
                    if (info != null) {
                        long presentationTimeUs = info.presentationTimeUs;
                        // Renders only non-empty frames inside the half-open trim window: with a
                        // start of 1,000,000 µs and an end of 5,000,000 µs, a frame at 5,000,000
                        // µs is dropped.
                        boolean doRender = info.size != 0 && presentationTimeUs >= VideoTrackTranscoder.this.input.getStartTimeUs() && presentationTimeUs < VideoTrackTranscoder.this.input.getEndTimeUs();
                        // The EGL context must be current before the release so that the frame
                        // renders into this surface.
                        VideoTrackTranscoder.this.encoderSurface.makeCurrent();
                        decoder.releaseOutputBuffer(i, doRender);
                        if (doRender) {
                            // The surface takes nanoseconds, so microseconds are multiplied by
                            // 1000.
                            VideoTrackTranscoder.this.encoderSurface.setPresentationTime(presentationTimeUs * 1000L, 0);
                        }
                        VideoTrackTranscoder.this.nextPresentationTimeUs = computeNextPresentationTimeUs();
                    }
                }
            }

            // Advances the dequeue timestamp by one output frame when the source has more frames than the target rate.
            private long computeNextPresentationTimeUs() {
                // Without extra references the dequeue timestamp stays 0.
                if (!VideoTrackTranscoder.this.hasExtraReferences) {
                    return 0L;
                }
                synchronized (VideoTrackTranscoder.this.frameLock) {
                    // The nested lock is reentrant. Example: a maxReferenceFrames of 30 gives a
                    // step of 33,333.33 µs, and the cast truncates the sum.
                    return (long) (VideoTrackTranscoder.this.nextPresentationTimeUs + 1.0d / VideoTrackTranscoder.this.maxReferenceFrames * 1000.0d * 1000.0d);
                }
            }

            @Override
            public void onOutputFormatChanged(MediaDecoder decoder, MediaFormatWrapper format) {
                VideoTrackTranscoder.this.logger.debug(TAG, "Video decoder format changed" + format.getFormat());
            }

            @Override
            public void onInputBufferAvailable(MediaDecoder decoder, int bufferIndex) {
                VideoTrackTranscoder.this.logger.debug(TAG, "video decoder: returned input buffer " + bufferIndex);
                if (VideoTrackTranscoder.this.listener != null) {
                    VideoTrackTranscoder.this.listener.onInputBufferAvailable(VideoTrackTranscoder.this, bufferIndex);
                }
            }

            @Override
            public void onError(MediaDecoder decoder, TranscoderException exception) {
                VideoTrackTranscoder.this.logger.error(TAG, "video transcoder: error while decoding", exception);
                if (VideoTrackTranscoder.this.listener != null) {
                    VideoTrackTranscoder.this.listener.onError(VideoTrackTranscoder.this, exception);
                }
            }
        };
    }

    /**
     * Follows the same pattern as createDecoder on the encoder executor; the private constructor
     * always passes "video/avc".
     */
    private static EncoderState createEncoder(final String mimeType, final TaskExecutor encoderExecutor, final TranscoderLogger logger) throws TranscoderException {
        final EncoderState[] encoderRef = new EncoderState[1];
        final TranscoderException[] exceptionRef = new TranscoderException[1];
        encoderExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    encoderRef[0] = new VideoEncoder2(mimeType, logger);
                } catch (TranscoderException e) {
                    exceptionRef[0] = e;
                }
            }
        });
        String message = "Encoder creation failed " + mimeType;
        if (exceptionRef[0] != null) {
            logger.error(TAG, message, exceptionRef[0]);
            throw exceptionRef[0];
        } else if (encoderRef[0] == null) {
            logger.warn(TAG, message);
            throw new TranscoderInitializationException(true, message);
        } else {
            return encoderRef[0];
        }
    }

    /**
     * A feature switch picks a Gaussian low-pass downsizer built from inputSize and scale;
     * otherwise a nearest-neighbor filter with no parameters is used.
     */
    private EncoderSurface createDownscaleFilter() {
        EncoderSurface filter;
        FeatureSwitches featureSwitches = FeatureSwitches.getInstance();
        if (featureSwitches.isEnabled("android_video_downsize_lowpass_enabled")) {
            filter = new GaussianDownsizeFilter(this.inputSize, this.scale);
            this.logger.info(TAG, "Gaussian downsize filter created");
        } else {
            filter = new NearestNeighborFilter();
            this.logger.info(TAG, "Nearest neighbor filter created");
        }
        return filter;
    }

    /**
     * The order of this array fixes the order of the formats that getOutputFormats returns.
     */
    private static int[] getProfileTypes() {
        return new int[]{8, 2, 1};
    }

    private static int getProfileLimit(int type, VideoTranscodeConfig config) {
        // Type 1 maps to the baseline bitrate, 2 to the high bitrate and 8 to the main bitrate;
        // any other type falls back to the baseline bitrate.
        if (type == 1) {
            return config.getBaselineBitrate();
        }
        if (type == 2) {
            return config.getHighBitrate();
        }
        if (type == 8) {
            return config.getMainBitrate();
        }
        return config.getBaselineBitrate();
    }

    public static Size3 scaleDimensions(Size3 size, float scale) {
        // Scales only when scale is below 1, and makes the dimensions even in both cases.
        return VideoSizeUtils.toEvenDimensions(scale < 1.0f ? size.scale(scale) : size);
    }

    /**
     * Example: a flag of 30 and a source value of 60 give 30, while a source value of 24 gives 24;
     * a value of 0 or less fails the argument check.
     */
    private static int computeMaxReferenceFrames(MediaFormatWrapper inputFormat, int depth) {
        int rFrames = inputFormat.getFeature(depth);
        Assertions.checkArgument(rFrames > 0);
        return Math.min(rFrames, depth);
    }

    private static boolean needsExtraReferences(MediaFormatWrapper inputFormat, int fps) {
        // With a flag of 30, a source value of 60 gives true and a source value of 30 gives false.
        return inputFormat.getFeature(fps) > fps;
    }

    /**
     * Runs on the GL thread and blocks until done, then rethrows any captured failure on the
     * caller's thread.
     */
    private void initDecoderOnGlThread() throws TranscoderException {
        final TranscoderException[] exceptionRef = new TranscoderException[1];
        this.glThread.runAndWait(new Runnable() {
            @Override
            public void run() {
                try {
                    // The surface is fetched while the context is current, and the context is
                    // released again before the decoder is configured.
                    VideoTrackTranscoder.this.encoderSurface.makeCurrent();
                    Surface surface = VideoTrackTranscoder.this.encoderSurface.getSurface();
                    VideoTrackTranscoder.this.encoderSurface.releaseCurrent();
                    VideoTrackTranscoder.this.decoder.configure(VideoTrackTranscoder.this.decoderTrackIndex, surface, VideoTrackTranscoder.this.createDecoderCallback());
                } catch (TranscoderException e) {
                    // On failure the decoder is stopped and released before the exception is
                    // handed back to the caller.
                    VideoTrackTranscoder.this.decoder.stop();
                    VideoTrackTranscoder.this.decoder.release();
                    exceptionRef[0] = e;
                }
            }
        });
        if (exceptionRef[0] != null) {
            this.logger.error(TAG, "Video decoder failed", exceptionRef[0]);
            throw exceptionRef[0];
        }
    }
}
