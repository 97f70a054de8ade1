/*
 * Converts texture buffers to I420 by running the wrapped YuvConverter inside GlVideoContext's
 * exclusive sync. The callback stores the converted frame in a value holder, which convert reads
 * once the sync call returns.
 */
package unnamed

import org.webrtc.VideoFrame
import org.webrtc.YuvConverter
import tv.periscope.android.graphics.GlVideoContext

internal class SynchronizedYuvConverter(
    private val glVideoContext: GlVideoContext,
    private val yuvConverter: YuvConverter = YuvConverter()
) : YuvConverter() {

    /**
     * onFailure leaves the holder untouched, so a failure shows up only as a null value.
     */
    private inner class GlFrameCallback(
        private val valueHolder: ValueHolder4<VideoFrame.I420Buffer?>,
        private val buffer: VideoFrame.TextureBuffer
    ) : GlVideoContext.SyncCallback {

        override fun execute() {
            valueHolder.value = yuvConverter.convert(buffer)
        }

        override fun onFailure() {}
    }

    override fun convert(inputTextureBuffer: VideoFrame.TextureBuffer): VideoFrame.I420Buffer {
        val valueHolder = ValueHolder4<VideoFrame.I420Buffer?>()
        glVideoContext.runWithExclusiveSync(GlFrameCallback(valueHolder, inputTextureBuffer))
        // A null holder, because execute did not set it, makes convert throw instead of returning
        // null.
        return valueHolder.value ?: throw Exception("Unable to acquire exclusive sync")
    }
}
