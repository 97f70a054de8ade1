/*
 * Draws a bitmap as a textured square centered on a width-by-height GL surface over a solid
 * background color. reset loads the bitmap into a texture once, recycles the bitmap and binds the
 * projection and sampler uniforms. After that, each onFrame clears the surface and draws the quad
 * through drawQuad. The lazily built program and textureId are shared by these steps, so reset has
 * to run with a current GL context before any frame can show the texture.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.opengl.GLES20
import android.opengl.GLUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.min

class GlBitmapRenderer(
    override val width: Int,
    override val height: Int,
    private val framesPerSecond: Int,
    context: Context,
    private val bgColor: Int,
    private val bitmap: Bitmap
) : MeasuredItem<Any> {
    /**
     * Built on first use rather than at construction, so it is created on whichever thread first
     * calls reset or drawQuad.
     */
    private val program by lazy {
        GlProgram(context, ShaderSources.vertexShader, ShaderSources.fragmentShader)
    }
    /**
     * Set by bindUniforms and checked by reset, so the recycled bitmap is never uploaded a second
     * time.
     */
    private var texturePrepared = false

    /**
     * Uses the default player size and 4 frames per second.
     */
    constructor(
        context: Context,
        bgColor: Int,
        bitmap: Bitmap
    ) : this(
        width = PlayerDefaults.defaultSize.widthPixels,
        height = PlayerDefaults.defaultSize.heightPixels,
        framesPerSecond = 4,
        context = context,
        bgColor = bgColor,
        bitmap = bitmap
    )

    private val center = PointF(width.toFloat() / 2.0f, height.toFloat() / 2.0f)
    private var textureId = -1
    /**
     * Column-major matrix that maps pixels to clip space and flips y so that it grows downward.
     * With width 400, x 0 maps to -1 and x 400 maps to 2/400*400-1 = 1; with height 300, y 0 maps
     * to 1 and y 300 maps to -1.
     */
    private val projectionMatrix = floatArrayOf(
        2.0f / width, 0.0f, 0.0f, 0.0f,
        0.0f, -2.0f / height, 0.0f, 0.0f,
        0.0f, 0.0f, 0.0f, 0.0f,
        -1.0f, 1.0f, 0.0f, 1.0f
    )
    /**
     * Square with a side of half the shorter dimension, centered, with each vertex stored as x, y,
     * u, v in triangle-strip order. For 400x300, quarterMin is 75 and the center is (200,150), so
     * x spans 125..275 and y spans 75..225.
     */
    private val quadVertices = min(width, height).let { min ->
        val quarterMin = min / 4.0f
        floatArrayOf(
            center.x - quarterMin, center.y - quarterMin, 0.0f, 0.0f,
            center.x - quarterMin, center.y + quarterMin, 0.0f, 1.0f,
            center.x + quarterMin, center.y - quarterMin, 1.0f, 0.0f,
            center.x + quarterMin, center.y + quarterMin, 1.0f, 1.0f
        )
    }

    /**
     * Runs on every draw. It scales each bgColor channel from 0..255 to 0..1 for the clear color
     * and enables source-alpha blending.
     */
    private fun setupGlState() {
        GLES20.glClearColor(
            Color.red(bgColor) / 255.0f,
            Color.green(bgColor) / 255.0f,
            Color.blue(bgColor) / 255.0f,
            Color.alpha(bgColor) / 255.0f
        )
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glEnable(GLES20.GL_BLEND)
    }

    /**
     * Depends on textureId from reset. The matrix goes through a direct native-order buffer, and
     * the count limit()/16 evaluates to one matrix.
     */
    private fun bindUniforms() {
        program.use()
        val iUScreen = program.getUniformLocation("uScreen")
        val iUTexture = program.getUniformLocation("uTexture")
        ByteBuffer.allocateDirect(projectionMatrix.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .apply {
                put(projectionMatrix)
                position(0)
            }
            .run {
                GLES20.glUniformMatrix4fv(
                    iUScreen,
                    limit() / projectionMatrix.size,
                    false,
                    this
                )
            }
        // The sampler uniform is set to 0 to match texture unit 0, which the texture is bound to.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(iUTexture, 0)

        texturePrepared = true
    }

    /**
     * The frame has to be a Number; any other type throws ClassCastException.
     */
    override fun onFrame(frame: Any) {
        drawQuad((frame as Number).toByte())
    }

    override fun getPosition() = framesPerSecond

    override fun reset() {
        // After the first successful load, later calls return at once.
        if (texturePrepared) return

        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        // 0 is never a valid texture name, so it is treated as a failed allocation.
        if (textures[0] == 0) {
            throw RuntimeException("Error loading texture")
        }
        textureId = textures[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)

        // We are using smooth scaling here (GL_LINEAR)
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR
        )
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR
        )
        // The bitmap is uploaded to mip level 0 and then recycled, so its pixels cannot be
        // uploaded again from this object.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        bitmap.recycle()
        bindUniforms()
    }

    /**
     * Vertex attributes read the interleaved array with a 16-byte stride: positions at float
     * offset 0 and texture coordinates at offset 2. The four-vertex strip forms two triangles.
     */
    fun drawQuad(pos: Byte) {
        setupGlState()
        val iATexPos = program.getAttribLocation("aTexPos")
        val iAPosition = program.getAttribLocation("aPosition")

        ByteBuffer.allocateDirect(quadVertices.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .apply {
                put(quadVertices)
                position(0)
            }
            .run {
                GLES20.glVertexAttribPointer(
                    iAPosition,
                    2,
                    GLES20.GL_FLOAT,
                    false,
                    Float.SIZE_BYTES * 4,
                    this
                )
                GLES20.glEnableVertexAttribArray(iAPosition)
                // Moving the buffer start to float 2 makes the texture-coordinate pointer begin at
                // the first u value.
                position(2)
                GLES20.glVertexAttribPointer(
                    iATexPos,
                    2,
                    GLES20.GL_FLOAT,
                    false,
                    Float.SIZE_BYTES * 4,
                    this
                )
                GLES20.glEnableVertexAttribArray(iATexPos)
            }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    companion object {
    }
}
