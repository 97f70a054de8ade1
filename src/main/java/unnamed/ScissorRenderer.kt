/*
 * Draws one GL frame for each byte passed to accept. The whole frame is cleared to one color, then
 * a scissor-limited clear paints the square in a second color. The GLES calls need a current GL
 * context on the calling thread. getPosition returns the frames-per-second value given to the
 * constructor, and reset does nothing.
 */
package unnamed

import android.opengl.GLES20.GL_COLOR_BUFFER_BIT
import android.opengl.GLES20.GL_SCISSOR_TEST
import android.opengl.GLES20.glClear
import android.opengl.GLES20.glClearColor
import android.opengl.GLES20.glDisable
import android.opengl.GLES20.glEnable
import android.opengl.GLES20.glScissor

/**
 * Clears the frame and draws a centered square whose size follows each input byte.
 */
internal class ScissorRenderer(
        private val width: Int,
        private val height: Int,
        private val framesPerSecond: Int
) : MeasuredItem<Byte> {
    override fun getWidth() = width

    override fun getHeight() = height

    private val quarterWidth = width / 4
    private val halfWidth = width / 2
    private val halfHeight = height / 2
    private val maxValue = 255f

    override fun accept(t: Byte) {
        drawScissorFrame(t)
    }

    override fun getPosition() = framesPerSecond

    override fun reset() = Unit

    private fun drawScissorFrame(index: Byte) {
        // Maps a signed byte to 0..1: -128 gives 0/255 = 0, and 127 gives 255/255 = 1.
        val scale = (index + 128) / maxValue

        glClearColor(0.475f, 0.294f, 0.769f, 1f)
        glClear(GL_COLOR_BUFFER_BIT)

        glEnable(GL_SCISSOR_TEST)
        // The side is at most a quarter of the width. For example, with width 800, byte 127 gives
        // 200, and byte 0 gives 200 * 128/255 ≈ 100.39, truncated to 100.
        val scissorSize = (quarterWidth * scale).toInt()
        val halfScale = scissorSize / 2
        // The square is offset by half its side from the center, so it stays centered at every
        // size.
        glScissor(halfWidth - halfScale, halfHeight - halfScale, scissorSize, scissorSize)

        glClearColor(0.761f, 0.675f, 0.894f, 1f)
        glClear(GL_COLOR_BUFFER_BIT)
        // Disabling the scissor test lets the next frame's first clear cover the whole surface
        // again.
        glDisable(GL_SCISSOR_TEST)
    }
}
