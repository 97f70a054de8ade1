package unnamed;

import android.view.Surface;

import com.twitter.media.util.transcode.TranscoderException;

/**
 * A surface used by the media transcoding pipeline.
 */
public interface EncoderSurface {
    /**
     * Call this before rendering into this surface.
     */
    void makeCurrent();

    Surface getSurface();

    /**
     * May block. Callers must handle interruption as well as TranscoderException.
     */
    void awaitFrame() throws TranscoderException, InterruptedException;

    /**
     * @param encoderSurface The source that dispatched input ready.
     * @param textureName The texture that it used when this event was dispatched.
     * @param presentationTimeNanos The pts for the frame in nanos.
     */
    void onInputReady(FrameProducer encoderSurface, int textureName, long presentationTimeNanos);

    /**
     *  @param glFrameBuffer the surface that produced the frame.
     *  @param textureName the texture containing the frame.
     *  @param presentationTimeNanos The pts for the frame in nanos.
     */
    void onFrameReady(EncoderSurface glFrameBuffer, int textureName, long presentationTimeNanos);

    /**
     * Frees the surface's resources. Do not use the surface after this call.
     */
    void release();

    void finish();
}
