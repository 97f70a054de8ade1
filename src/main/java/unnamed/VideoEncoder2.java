/*
 * Wraps a MediaCodec video encoder that takes its input through a Surface instead of byte buffers.
 * For that reason getInputBuffer returns null and releaseOutputBuffer only checks that the encoder
 * is not released. configureCodec tries each profile whose MIME type matches, in list order. It
 * sets the callback, configures the codec for encoding, creates the input surface and marks the
 * state CONFIGURED. getInputSurface works only after that step, and release frees the surface
 * before the base class releases the codec.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Range;
import android.view.Surface;

import com.twitter.media.util.transcode.TranscoderConfigurationException;
import com.twitter.media.util.transcode.TranscoderException;

import java.nio.ByteBuffer;
import java.util.List;

public class VideoEncoder2 extends BaseEncoder {

    /**
     * Serves both as the log tag and as the tag passed to the base encoder.
     */
    private static final String TAG = "v280";

    /**
     * Stays null until configureCodec creates it, and release sets it back to null.
     */
    private Surface inputSurface;

    public VideoEncoder2(String mime, final TranscoderLogger logger)
            throws TranscoderException {
        this(mime, CodecFactories.createDefault(), logger);
    }

    public VideoEncoder2(String mime, final CodecFactory codecFactory,
                         final TranscoderLogger logger) throws TranscoderException {
        super(mime, codecFactory, logger, TAG);
        this.logger.debug(TAG, "video encoder: created in thread " + Thread.currentThread().getName());
    }

    /** Aligns the given size down to the alignments and clamps it to the supported ranges. */
    public static Size3 clampSize(Size3 size, Range<Integer> widthSupported, Range<Integer> heightSupported,
                                   int alignedWidth, int alignedHeight) {
        // Rounds down to a multiple of the alignment. For example, a width of 1923 with alignment
        // 16 gives 1923 - 3 = 1920. An alignment of 0 throws ArithmeticException.
        int contentWidth = size.getWidthPixels() - (size.getWidthPixels() % alignedWidth);
        int contentHeight = size.getHeightPixels() - (size.getHeightPixels() % alignedHeight);
        // Clamping comes after alignment, so the supported range decides the result. A width of
        // 1920 with range 64..1280 becomes 1280.
        int width = widthSupported.clamp(contentWidth);
        int height = heightSupported.clamp(contentHeight);
        return Size3.of(width, height);
    }

    @Override
    public synchronized ByteBuffer getInputBuffer(final int index) throws TranscoderException {
        checkNotReleased();
        // Frames arrive through the input surface, so no byte buffer is offered.
        return null;
    }

    @Override
    public synchronized void releaseOutputBuffer(final int index, final MediaCodec.BufferInfo info)
            throws TranscoderException {
        checkNotReleased();
    }

    @Override
    public synchronized Surface getInputSurface() throws TranscoderException {
        checkNotReleased();
        Surface surface = inputSurface;
        // A null surface means configureCodec has not run or did not produce a surface.
        if (surface != null) {
            return surface;
        }
        logger.warn(TAG, "Video encoder is not in configured state");
        throw new TranscoderConfigurationException(true,
                "Video encoder is not in configured state");
    }

    @Override
    public Size3 adjustSize(Size3 size) {
        // The capabilities come from codecInfo in the base encoder.
        MediaCodecInfo.VideoCapabilities capabilities = codecInfo.getVideoCapabilities();
        return clampSize(size, capabilities.getSupportedWidths(), capabilities.getSupportedHeights(),
                capabilities.getWidthAlignment(), capabilities.getHeightAlignment());
    }

    @Override
    protected MediaFormatWrapper configureCodec(final List<CodecProfile> profiles,
                                                final EncoderState.EncoderCallback callback)
            throws TranscoderException {
        for (CodecProfile codecProfile : profiles) {
            // Profiles with a different MIME type are skipped without being tried.
            if (codecProfile.getMimeType().equals(mimeType)) {
                final MediaFormatWrapper formatWrapper = codecProfile.getFormatWrapper();
                try {
                    // The callback is installed before configure, which MediaCodec requires for
                    // asynchronous operation.
                    codec.setCallback(createCallback(callback));

                    final MediaFormat format = formatWrapper.getFormat();
                    logger.debug(TAG, "Try video encoder configuration with " + format);
                    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    logger.debug(TAG, "Video encoder configured with " + format);
                    // createInputSurface must follow configure; the surface becomes the frame
                    // source.
                    inputSurface = codec.createInputSurface();
                    if (inputSurface != null) {
                        logger.debug(TAG, "Video encoder input surface created");
                    } else {
                        // The state still becomes CONFIGURED, and getInputSurface later throws
                        // because the surface is null.
                        logger.warn(TAG, "Error while creating the video encoder input surface");
                    }
                    setState(EncoderState.State.CONFIGURED);
                    return formatWrapper;
                } catch (final IllegalArgumentException e) {
                    logger.error(TAG,
                            "Error while configuring video encoder", e);
                    setState(EncoderState.State.FAILED);
                    throw new TranscoderConfigurationException(true, "Video encoder initialization problem", e);
                } catch (final MediaCodec.CodecException e) {
                    logger.error(TAG,
                            "video encoder: reset encoder and retry configuration", e);
                    // Reset the codec and go on with the next matching profile.
                    resetCodec();
                } catch (final IllegalStateException e) {
                    logger.error(TAG, "Video encoder already initialized", e);
                    setState(EncoderState.State.FAILED);
                    throw new TranscoderConfigurationException(true, "Video encoder already initialized", e);
                }
            }
        }
        // Reached when no profile matches the MIME type or every matching one failed with
        // CodecException.
        logger.warn(TAG, "Video encoder cannot be configured");
        setState(EncoderState.State.FAILED);
        throw new TranscoderConfigurationException(true, "Video encoder cannot be configured");
    }

    @Override
    public synchronized void release() {
        // A second call finds the RELEASED state and does nothing.
        if (getState() != EncoderState.State.RELEASED) {
            if (inputSurface != null) {
                try {
                    inputSurface.release();
                    inputSurface = null;
                } catch (final Exception e) {
                    // If the surface fails to release, the error is logged, the field keeps its
                    // value, and super.release still runs.
                    logger.error(TAG, "error while releasing encoder surface", e);
                }
            }
            super.release();
        }
    }
}
