/*
 * Wraps a MediaCodec video encoder that takes its input from a Surface, not byte buffers.
 * configure tries the candidates whose codec name matches this encoder, in list order. For each,
 * it sets the callback, configures the codec for encoding and creates the input surface, then
 * moves to state 2. A CodecException releases the codec, replaces it with a new one from the
 * factory and moves on to the next matching candidate. IllegalArgumentException,
 * IllegalStateException, or running out of candidates all set state 6 and throw
 * TranscoderConfigurationException. The buffer input methods only check state, because frames
 * reach the codec through getInputSurface. release frees the surface before the base codec and
 * does nothing in state 5.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Range;
import android.view.Surface;

import com.twitter.media.transcode.TranscoderConfigurationException;
import com.twitter.media.transcode.TranscoderException;

import java.nio.ByteBuffer;
import java.util.List;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class VideoEncoder extends BaseCodec {

    /**
     * Null until configure creates it, again if creation returned null, and after a successful
     * release.
     */
    @Nullable
    public Surface inputSurface;

    public VideoEncoder(
            @NonNull String str,
            @NonNull CodecLogger codecLogger
    ) throws TranscoderException {
        // "jxv" is the tag passed to every log call in this class.
        super(str, CodecFactory.create(), codecLogger, "jxv");
        this.logger.debug("jxv", "video encoder: created in thread " + Thread.currentThread().getName());
    }

    @Override
    public final synchronized void queueInputBuffer(int i, @NonNull MediaCodec.BufferInfo bufferInfo) throws TranscoderException {
        // Only the state is checked; the buffer index and info are ignored because input comes
        // through the surface.
        checkState();
    }

    @Override
    @NonNull
    public final synchronized Surface getInputSurface() throws TranscoderException {
        checkState();
        Surface surface = this.inputSurface;
        // If configure was never run or created no surface, this throws instead of returning null.
        if (surface == null) {
            this.logger.error("jxv", "Video encoder is not in configured state");
            throw new TranscoderConfigurationException(true, "Video encoder is not in configured state");
        }
        return surface;
    }

    @Override
    @NonNull
    public final Dimensions alignSize(@NonNull Dimensions dimensions) {
        MediaCodecInfo.VideoCapabilities videoCapabilities = this.codecInfo.getVideoCapabilities();
        Range<Integer> supportedWidths = videoCapabilities.getSupportedWidths();
        Range<Integer> supportedHeights = videoCapabilities.getSupportedHeights();
        int widthAlignment = videoCapabilities.getWidthAlignment();
        int heightAlignment = videoCapabilities.getHeightAlignment();
        int width = dimensions.width;
        // Each side is rounded down to its alignment, then clamped into the supported range. A
        // width of 1081 with alignment 16 gives 1081 - 9 = 1072. Raising a value to the range's
        // lower end can give a size that is not a multiple of the alignment.
        int alignedWidth = width - (width % widthAlignment);
        int height = dimensions.height;
        return Dimensions.of(supportedWidths.clamp(alignedWidth).intValue(), supportedHeights.clamp(height - (height % heightAlignment)).intValue());
    }

    @Override
    @Nullable
    public final synchronized ByteBuffer getInputBuffer(int i) throws TranscoderException {
        checkState();
        // Always null after the state check, since this encoder takes no byte-buffer input.
        return null;
    }

    @Override
    @NonNull
    public final EncoderConfig configure(
            @NonNull List<EncoderCandidate> list,
            @NonNull CodecPipeline.Listener listener
    ) throws TranscoderException {
        for (EncoderCandidate candidate : list) {
            if (candidate.getCodecName().equals(this.codecName)) {
                EncoderConfig config = candidate.getConfig();
                try {
                    // A new callback is set on each attempt, since a CodecException replaces the
                    // codec object before the next candidate.
                    this.codec.setCallback(new CodecCallback(this, listener));
                    MediaFormat format = config.format;
                    this.logger.debug("jxv", "Try video encoder configuration with " + format);
                    // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE; no output surface or crypto is
                    // used.
                    this.codec.configure(format, null, null, 1);
                    this.logger.debug("jxv", "Video encoder configured with " + format);
                    // MediaCodec allows createInputSurface only after configure and before start,
                    // which this order follows.
                    this.inputSurface = this.codec.createInputSurface();
                    if (this.inputSurface != null) {
                        this.logger.debug("jxv", "Video encoder input surface created");
                    } else {
                        this.logger.error("jxv", "Error while creating the video encoder input surface");
                    }
                    // A null surface is only logged; the state still becomes 2, and
                    // getInputSurface then throws.
                    setState(2);
                    return config;
                } catch (IllegalArgumentException illegalArgumentException) {
                    this.logger.logException("jxv", "Error while configuring video encoder", illegalArgumentException);
                    setState(6);
                    throw new TranscoderConfigurationException(true, "Video encoder initialization problem", illegalArgumentException);
                } catch (MediaCodec.CodecException e) {
                    // The failed candidate is not retried. Stop and release errors are swallowed
                    // so the old codec cannot block creating a new one.
                    this.logger.logException("jxv", "video encoder: reset encoder and retry configuration", e);
                    try {
                        this.codec.stop();
                    } catch (Exception ignored) {
                    }
                    try {
                        this.codec.release();
                    } catch (Exception ignored) {
                    }
                    // The new codec keeps the same name, so it can match later candidates in the
                    // list.
                    this.codec = this.codecFactory.createCodec(this.codecName, this.logger);
                } catch (IllegalStateException illegalStateException) {
                    this.logger.logException("jxv", "Video encoder already initialized", illegalStateException);
                    setState(6);
                    throw new TranscoderConfigurationException(true, "Video encoder already initialized", illegalStateException);
                }
            }
        }
        // Reached when no candidate matches the codec name or every matching one failed with a
        // CodecException.
        this.logger.error("jxv", "Video encoder cannot be configured");
        setState(6);
        throw new TranscoderConfigurationException(true, "Video encoder cannot be configured");
    }

    @Override
    public final synchronized void release() {
        if (this.state != 5) {
            Surface surface = this.inputSurface;
            if (surface != null) {
                try {
                    surface.release();
                    // Cleared only when the surface releases without error; after a failure the
                    // field keeps the surface, but the base release below still runs.
                    this.inputSurface = null;
                } catch (Exception e) {
                    this.logger.logException("jxv", "error while releasing encoder surface", e);
                }
            }
            super.release();
        }
    }
}
