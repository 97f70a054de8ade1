/*
 * Crops an image to a circle and draws a coloured outline around it. prepare must run before
 * transform, because it stores the original and desired sizes that transform reads, and the
 * lateinit fields throw if unset. transform scales the source down when it is larger than the
 * target, paints it through a shader inside a circle and strokes the same circle on top.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

class OutlinedCircleTransformation(
    private val outlineWidth: Float,
    private val outlineColor: Int
) : ImageTransformation {
    private val fillPaint: Paint

    private lateinit var originalSize: Size3
    private lateinit var desiredSize: Size3

    private val name = "OutlinedCircleTransformation"

    private val outlinePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = outlineWidth
        color = outlineColor
    }

    init {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    }

    override fun getName(): String {
        // Width and colour are part of the name, so transformations with different outlines get
        // different names.
        return "$name:$outlineWidth:$outlineColor"
    }

    override fun prepare(originalSize: Size3, desiredSize: Size3, crop: CropRect?, rotation: Int): Boolean {
        this.originalSize = originalSize
        this.desiredSize = desiredSize
        return true
    }

    override fun transform(bitmap: Bitmap): Bitmap {
        var rawBitmap = bitmap
        val shortestSideSize = originalSize.getShortestSide()
        val desiredSize = this.desiredSize.getShortestSide()
        // Example: original shortest side 400 and desired 100 gives needsCrop true and size 100,
        // with the bitmap scaled to 100x100; original 80 and desired 100 leaves the bitmap as is
        // and size is 80.
        val needsCrop = shortestSideSize > desiredSize
        val size = (if (needsCrop) desiredSize else shortestSideSize).toFloat()

        if (needsCrop) {
            rawBitmap = Bitmap.createScaledBitmap(
                rawBitmap,
                desiredSize,
                desiredSize,
                true
            )
        }

        val transformedBitmap = Bitmap.createBitmap(
            size.toInt(),
            size.toInt(),
            Bitmap.Config.ARGB_8888
        )

        // CLAMP repeats the edge pixels wherever the circle reaches past the bitmap.
        val shader = BitmapShader(
            rawBitmap,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
        val dstPaint = fillPaint
        dstPaint.shader = shader

        val canvas = Canvas(transformedBitmap)
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, fillPaint)
        // The outline is drawn after the fill so it sits on top; the stroke is centred on the
        // radius, so half its width falls outside the bitmap.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, outlinePaint)

        if (needsCrop) {
            // Recycled only on the path that called createScaledBitmap; otherwise rawBitmap is the
            // caller's bitmap and is left alone.
            rawBitmap.recycle()
        }

        return transformedBitmap
    }
}
