/*
 * Draws a fixed-size icon button with a rounded, colored background that darkens while pressed.
 * applyStyle should run first, because it stores the background color in actionColor. onTouchEvent
 * later scales that color by pressedFactor on touch down and restores it on up or cancel.
 * onMeasure asks for iconSize in both directions, limited by the parent's measure specs.
 */
package tv.periscope.android.ui.broadcast.timecode.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import unnamed.DimenIds

class TimecodeActionView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val iconSize: Int = context.resources.getDimensionPixelOffset(DimenIds.action_view_size)
    private val cornerRadius: Int = context.resources.getDimensionPixelOffset(DimenIds.action_view_corner_radius)
    /**
     * Stays 0, which is fully transparent, until applyStyle runs, so a press before that still
     * draws a transparent background.
     */
    private var actionColor: Int = 0

    init {
        scaleType = ImageView.ScaleType.CENTER
    }

    // Scales the RGB channels of the color by the factor, keeping its alpha
    private fun darken(color: Int, factor: Float): Int {
        val a = Color.alpha(color)
        // Example: a red of 200 with factor 0.6 gives 120, and min clamps the result to 255 when
        // the factor is above 1.
        val r = Math.round(Color.red(color) * factor)
        val g = Math.round(Color.green(color) * factor)
        val b = Math.round(Color.blue(color) * factor)
        return Color.argb(a,
                Math.min(r, 255),
                Math.min(g, 255),
                Math.min(b, 255))
    }

    /**
     * A new PaintDrawable is built on each call instead of recoloring the current background.
     */
    private fun setActionBackgroundColor(color: Int) {
        val drawable = PaintDrawable(color)
        drawable.setCornerRadius(cornerRadius.toFloat())
        background = drawable
    }

    fun applyStyle(drawableId: Int, iconColorId: Int, bgColorId: Int, bgAlpha: Float) {
        val res = context.resources
        actionColor = res.getColor(bgColorId)
        setActionBackgroundColor(actionColor)

        setImageDrawable(res.getDrawable(drawableId))
        setColorFilter(res.getColor(iconColorId))

        // Alpha applies to the whole view, so the icon fades along with the background.
        alpha = bgAlpha
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // resolveSize keeps iconSize unless the spec is EXACTLY or a smaller AT_MOST, so a 48px
        // icon in an AT_MOST 40 spec measures 40.
        setMeasuredDimension(View.resolveSize(iconSize, widthMeasureSpec), View.resolveSize(iconSize, heightMeasureSpec))
    }

    companion object {
        private val pressedFactor = 0.6f
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                setActionBackgroundColor(darken(actionColor, pressedFactor))
            } else if (it.action == MotionEvent.ACTION_UP || it.action == MotionEvent.ACTION_CANCEL) {
                setActionBackgroundColor(actionColor)
            }
        }
        // The superclass result is returned unchanged, so the color swap does not consume the
        // event or alter click handling.
        return super.onTouchEvent(event)
    }
}
