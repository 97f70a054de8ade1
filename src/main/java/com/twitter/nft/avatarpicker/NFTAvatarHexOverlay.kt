/*
 * Shows an animated GIF behind a solid background color that covers everything outside a hexagon,
 * so the image appears through a hexagonal window. onSizeChanged builds the hexagon path to fill
 * the whole view. onGifDecoded rebuilds it to match the GIF's aspect ratio, centered vertically.
 * onDraw clips out that path and paints the rest.
 */
package com.twitter.nft.avatarpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.twitter.media.ui.image.AnimatedGifView
import unnamed.ColorIds
import unnamed.DecodedGif
import unnamed.buildHexagonPath
import kotlin.math.min

class NFTAvatarHexOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AnimatedGifView(
    context, attrs, defStyleAttr
) {
    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, ColorIds.overlayBackground)
    }

    private val hexClipPath = Path()

    override fun onGifDecoded(decodedGif: DecodedGif) {
        super.onGifDecoded(decodedGif)

        val gifSize = decodedGif.mediaFile.size
        // This is the height the GIF takes when scaled to the view width, capped at the view
        // height; e.g. a 400x300 GIF in a 200x200 view gives 150, so top is 25 and the hexagon
        // spans rows 25 to 175.
        val hexHeight = min(width.toFloat() / gifSize.getWidthPixels() * gifSize.getHeightPixels(), height.toFloat())
        val top = ((height - hexHeight) / 2).toInt()
        buildHexagonPath(
            hexClipPath,
            Rect(0, top, width, height - top)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // draw a solid background color on the areas around the hexagon shape
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // clipOutPath exists only from API 26; older versions get the same cut-out with the
            // deprecated DIFFERENCE op.
            canvas.clipOutPath(hexClipPath)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(hexClipPath, Region.Op.DIFFERENCE)
        }
        canvas.drawPaint(backgroundPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buildHexagonPath(
            hexClipPath,
            Rect(0, 0, w, h)
        )
    }
}
