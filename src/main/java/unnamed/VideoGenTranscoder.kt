/*
 * Produces a generated AVC video track: input video is decoded and, for each selected frame, the
 * first byte of decoded data goes to a frame generator before the EGL surface feeding the encoder
 * renders a frame. The constructors build the encoder, decoder and surface on dedicated executors.
 * The frame generator supplies width, height and frame rate for the encoder formats, and bitrates
 * come from per-profile limits. start configures the encoder, then the surface, then starts the
 * decoder with a callback that filters frames by time window and rate. Encoder output, format
 * changes and all errors go to the listener with this transcoder as their source.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaCodecInfo
import com.twitter.media.util.transcode.TranscoderConfigurationException
import com.twitter.media.util.transcode.TranscoderException
import com.twitter.media.util.transcode.TranscoderInitializationException
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReference

class VideoGenTranscoder : BaseTranscoder {
    /**
     * Creates the named decoder and encoder executors and hands them to the main constructor,
     * which builds the codecs on them.
     */
    @kotlin.Throws(TranscoderException::class)
    constructor(
        configuration: TranscodeInput,
        inputFormat: MediaFormatWrapper,
        threadFactory: TimerFactory,
        logger: TranscoderLogger
    ) : this(
        configuration,
        inputFormat,
        logger,
        threadFactory.create("video-generated-decoder-thread", logger),
        threadFactory.create("video-generated-encoder-thread", logger)
    ) {
    }

    /**
     * Default arguments run left to right, so the encoder is created first, then the decoder, then
     * the EGL input surface; each of these can throw TranscoderException.
     */
    constructor(
        configuration: TranscodeInput,
        inputFormat: MediaFormatWrapper,
        logger: TranscoderLogger,
        decoderThread: TaskExecutor,
        encoderThread: TaskExecutor,
        encoder: EncoderState = createEncoder("video/avc", encoderThread, logger),
        decoder: MediaDecoder = createDecoder(inputFormat, decoderThread, logger),
        surface: TranscodeSurfaceWriter = EglInputSurface(encoderThread, logger)
    ) : super(
        configuration,
        inputFormat,
        decoderThread,
        encoderThread,
        encoder,
        decoder,
        logger,
        "VideoGenTranscoder"
    ) {
        surface_ = surface
        // A configuration without a frame generator fails here with a NullPointerException.
        frameGenerator = configuration.frameGenerator!!
        // buildProfiles takes the bitrate for each AVC profile from these limits, which are built
        // from the maximum dimension.
        profileLimits = VideoTranscodeConfig.create(configuration.maxDimension)
    }

    protected override fun createEncoderCallback(): EncoderState.EncoderCallback {
        return object : EncoderState.EncoderCallback() {
            override fun onError(encoder: EncoderState, exception: TranscoderException) {
                listener?.onError(this@VideoGenTranscoder, exception)
            }

            override fun onOutputFormatChanged(encoder: EncoderState, outputFormat: MediaFormatWrapper) {
                listener?.onOutputFormatChanged(this@VideoGenTranscoder, outputFormat)
            }

            override fun onOutputBufferAvailable(
                encoder: EncoderState,
                index: Int,
                info: MediaCodec.BufferInfo
            ) {
                listener?.onOutputBufferAvailable(this@VideoGenTranscoder, index, info)
            }

            /**
             * The encoder takes its input from the surface set in configureSurface, so it has no
             * input buffers to fill.
             */
            override fun onInputBufferAvailable(encoder: EncoderState, index: Int) {
                // no-op
            }
        }
    }

    /**
     * A failure here is reported to the listener as a configuration exception rather than thrown,
     * so start still goes on to generateFrames.
     */
    private fun configureSurface() {
        // config surface
        try {
            surface_.setOutputSurface(mEncoder.inputSurface, listOf())
        } catch (ex: Exception) {
            listener?.onError(
                this, TranscoderConfigurationException(
                    true,
                    "Surface configuration problem",
                    ex
                )
            )
        }
    }

    /**
     * msPerFrame is a spacing in microseconds, the same unit as presentation times; a value of 0
     * turns rate dropping off.
     */
    private fun createDecoderCallback(msPerFrame: Long): MediaDecoder.DecoderCallback {
        return object : MediaDecoder.DecoderCallback() {
            /**
             * Starting at Long.MIN_VALUE lets the first in-window frame pass the spacing check.
             */
            private var lastPresentationTimeUs = Long.MIN_VALUE;
            override fun onInputBufferAvailable(decoder: MediaDecoder, index: Int) {
                listener?.onInputBufferAvailable(this@VideoGenTranscoder, index)
            }

            override fun onError(decoder: MediaDecoder, exception: TranscoderException) {
                listener?.onError(this@VideoGenTranscoder, exception)
            }

            override fun onOutputFormatChanged(
                decoder: MediaDecoder,
                outputFormat: MediaFormatWrapper
            ) {
                // no-op
            }

            override fun onOutputBufferAvailable(
                decoder: MediaDecoder,
                index: Int,
                info: MediaCodec.BufferInfo
            ) {
                try {
                    // Codec configuration buffers are released without rendering and skip the
                    // end-of-stream check.
                    if (0 != (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG)) {
                        decoder.releaseOutputBuffer(index, false)
                        return
                    }
                    val pts: Long = info.presentationTimeUs
                    // A frame is kept only if it is non-empty, lies inside [startTimeUs,
                    // endTimeUs) and comes at least msPerFrame after the last kept frame. For
                    // example, at 30 fps the spacing is 33,333 µs, so of frames at 0, 16,666,
                    // 33,333 and 50,000 µs only 0 and 33,333 are kept.
                    var transcodeFrame =
                        info.size != 0 && pts >= configuration.startTimeUs && pts < configuration.endTimeUs
                    // simple drop frame algorithm
                    transcodeFrame =
                        transcodeFrame && pts >= (lastPresentationTimeUs + msPerFrame)
                    if (transcodeFrame) {
                        lastPresentationTimeUs = pts
                        // send the frame
                        val outputBuffer: ByteBuffer? = this@VideoGenTranscoder.decoder.getOutputBuffer(index)
                        if (outputBuffer != null) {
                            val frameBytes = ByteArray(info.size);
                            // The position is restored so the copy leaves the codec's buffer as it
                            // found it.
                            val oldPosition = outputBuffer.position()
                            outputBuffer.get(frameBytes)
                            outputBuffer.position(oldPosition)
                            try {
                                // The surface is made current before the generator and the render
                                // run, and initialize runs in the finally block even if either of
                                // them throws.
                                surface_.makeCurrent()
                                frameGenerator.accept(frameBytes.firstOrNull() ?: Byte.MIN_VALUE)
                                // The time is converted from µs to ns relative to the window
                                // start: pts 2,500,000 with startTimeUs 2,000,000 gives
                                // 500,000,000.
                                surface_.renderFrame((pts - configuration.startTimeUs) * 1000, 0)
                            } finally {
                                surface_.initialize()
                            }
                        }
                    }
                    // Each non-config buffer is released here, kept or dropped, and an
                    // end-of-stream flag ends the encoder's input even when its frame was dropped.
                    decoder.releaseOutputBuffer(index, false)
                    if (0 != (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM)) {
                        mEncoder.signalEndOfStream()
                    }
                } catch (ex: InterruptedException) {
                    // ignored
                } catch (ex: TranscoderException) {
                    // Interrupts are swallowed; a TranscoderException goes to the listener instead
                    // of back into the codec callback.
                    listener?.onError(this@VideoGenTranscoder, ex)
                }
            }
        }
    }

    @kotlin.Throws(TranscoderException::class)
    private fun generateFramesOnThread(
        exceptionReference: AtomicReference<TranscoderException>
    ) {
        try {
            // A GlBitmapRenderer is reset while the surface is current, and the surface is then
            // initialized.
            if (frameGenerator is GlBitmapRenderer) {
                surface_.makeCurrent()
                (frameGenerator as GlBitmapRenderer).reset()
                surface_.initialize()
            }

            // The value from getPosition() counts as a frame rate only when it is positive; null,
            // zero or a negative value give a spacing of 0, so no frame is dropped for rate.
            val desiredFps: Int? = frameGenerator.getPosition()?.let {
                if (it > 0) {
                    return@let it
                }
                return@let null
            }
            // For example, 24 gives 1,000,000 / 24 = 41,666 µs between kept frames.
            val msPerAverageFrame = desiredFps?.let { 1_000_000L / it } ?: 0L
            decoder.start(inputFormat, null, createDecoderCallback(msPerAverageFrame))
        } catch (ex: TranscoderException) {
            decoder.stop()
            decoder.release()
            exceptionReference.set(ex)
        }
        val exception: TranscoderException? = exceptionReference.get()
        exceptionReference.set(null)
        if (null != exception) {
            throw exception
        }
    }

    @kotlin.Throws(TranscoderException::class)
    private fun generateFrames() {
        val exceptionReference = AtomicReference<TranscoderException>()
        // The reference is not read back here, so a failure inside the task is not thrown from
        // this method.
        decoderThread.execute(Runnable { generateFramesOnThread(exceptionReference) })
    }

    /**
     * Builds one AVC format per profile from defaultProfiles, in the order High, Main, Baseline.
     * Each is sized to the generator, takes its frame rate from getPosition() and its bitrate from
     * maxLevelForProfile.
     */
    protected override fun buildProfiles(inputFormat: MediaFormatWrapper): MutableList<EncoderFormat> {

        val formats = mutableListOf<EncoderFormat>()

        for (profile in defaultProfiles()) {
            formats.add(AvcEncoderFormat.EncoderFormatBuilder("Profile$profile").setWidth(
                frameGenerator.getWidth()
            ).setHeight(frameGenerator.getHeight()).setFrameRate(frameGenerator.getPosition()).setBitrate(
                maxLevelForProfile(profile)
            ).setProfile(profile).build()
            )
        }
        return formats;
    }

    @kotlin.Throws(TranscoderException::class)
    override fun start() {
        // configureEncoder runs first because configureSurface reads the encoder's input surface;
        // frame generation starts last.
        configureEncoder()
        configureSurface()
        generateFrames()
    }

    override fun release() {
        // The surface is released before the base class releases the rest.
        surface_.release()
        super.release()
    }

    private val frameGenerator: MeasuredItem<Byte>;
    private val profileLimits: VideoTranscodeConfig
    private val surface_: TranscodeSurfaceWriter;
    override val trackType: TrackType
        get() {
            return TrackType.GENERATED_VIDEO
        }

    /**
     * Returns a bitrate from profileLimits; any profile not listed falls back to the baseline
     * bitrate.
     */
    private fun maxLevelForProfile(profile: Int): Int {
        return when (profile) {
            MediaCodecInfo.CodecProfileLevel.AVCProfileMain -> profileLimits.getMainBitrate()
            MediaCodecInfo.CodecProfileLevel.AVCProfileHigh -> profileLimits.getHighBitrate()
            MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline -> profileLimits.getBaselineBitrate()
            else -> profileLimits.getBaselineBitrate()
        }
    }

    companion object {
        @kotlin.Throws(TranscoderException::class)
        private fun createDecoder(
            format: MediaFormatWrapper,
            thread: TaskExecutor,
            logger: TranscoderLogger
        ): MediaDecoder {
            // An empty MIME type fails before any work is scheduled on the thread.
            val mime: CharSequence = format.mimeType
            if (mime.isEmpty()) {
                throw TranscoderInitializationException(
                    true,
                    "Video input format unknown"
                )
            }
            val decoderRef = AtomicReference<MediaDecoder?>();
            val exceptionRef = AtomicReference<TranscoderException?>();
            thread.execute(
                Runnable { initDecoderOnThread(decoderRef, format, logger, exceptionRef) }
            )
            // The references are read right after execute returns and then cleared; a null decoder
            // with no stored exception becomes "Decoder creation failed".
            val decoder: MediaDecoder? = decoderRef.get();
            val exception: TranscoderException? = exceptionRef.get();
            decoderRef.set(null)
            exceptionRef.set(null)
            if (null != exception) {
                throw exception
            } else if (null == decoder) {
                throw TranscoderInitializationException(
                    true,
                    "Decoder creation failed"
                )
            }
            return decoder
        }

        private fun initDecoderOnThread(
            decoderRef: AtomicReference<MediaDecoder?>,
            format: MediaFormatWrapper,
            logger: TranscoderLogger,
            exceptionRef: AtomicReference<TranscoderException?>
        ) {
            try {
                decoderRef.set(MediaDecoder3(format, logger))
            } catch (ex: TranscoderException) {
                exceptionRef.set(ex)
            }
        }

        @kotlin.Throws(TranscoderException::class)
        private fun createEncoder(
            mimeType: String,
            thread: TaskExecutor,
            logger: TranscoderLogger
        ): EncoderState {
            val encoderRef: AtomicReference<EncoderState?>? = AtomicReference<EncoderState?>()
            val exceptionRef = AtomicReference<TranscoderException?>()
            thread.execute(Runnable {
                initEncoderOnThread(
                    encoderRef,
                    mimeType,
                    logger,
                    exceptionRef
                )
            })
            // Same pattern as createDecoder but with no MIME check: a stored exception is
            // rethrown, and a null encoder becomes "Encoder creation failed".
            val encoder = encoderRef!!.get()
            val ex = exceptionRef.get()
            encoderRef.set(null)
            exceptionRef.set(null)
            if (null != ex) {
                throw ex
            } else if (null == encoder) {
                throw TranscoderInitializationException(true, "Encoder creation failed")
            }
            return encoder
        }

        private fun initEncoderOnThread(
            encoderRef: AtomicReference<EncoderState?>?,
            mimeType: String,
            logger: TranscoderLogger,
            exceptionRef: AtomicReference<TranscoderException?>
        ) {
            try {
                encoderRef!!.set(VideoEncoder2(mimeType, logger))
            } catch (ex: TranscoderException) {
                exceptionRef.set(ex)
            }
        }

        private fun defaultProfiles(): IntArray {
            // This order sets the order of the formats built in buildProfiles.
            return intArrayOf(
                MediaCodecInfo.CodecProfileLevel.AVCProfileHigh,
                MediaCodecInfo.CodecProfileLevel.AVCProfileMain,
                MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline
            )
        }
    }
}
