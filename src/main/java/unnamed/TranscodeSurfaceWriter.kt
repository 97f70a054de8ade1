/*
 * Declares a surface-based frame writer for transcoding with initialize, make-current, render,
 * output-surface and release steps. Rendering and setting the output surface may throw
 * TranscoderException.
 */
package unnamed

import android.view.Surface
import com.twitter.media.util.transcode.TranscoderException

interface TranscodeSurfaceWriter {
    fun initialize()

    fun makeCurrent()

    @Throws(InterruptedException::class, TranscoderException::class)
    fun renderFrame(
        frame: Long,
        frameIndex: Int
    )

    fun release()

    @Throws(TranscoderException::class)
    fun setOutputSurface(
        outputSurface: Surface,
        encoderSurfaces: List<EncoderSurface>
    )
}
