/*
 * Adapts an Android Drawable into a Compose Painter and ties the drawable's lifecycle to the show,
 * hide and dismiss callbacks. When the drawable invalidates itself, its callback increments a
 * Compose state counter that onDraw reads, so each invalidation (such as an animation frame)
 * triggers a redraw. The drawable's scheduled runnables go to the main handler. onShow attaches
 * the callback, makes the drawable visible and starts it if it is animatable; onHide and onDismiss
 * undo those steps. Alpha, color filter and layout direction are passed through to the drawable,
 * and the bounds are reset to the draw size on every draw.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(private val drawable: Drawable) : Painter(), ScreenCallbacks {
    private val invalidationCount = mutableStateOf(0)
    /**
     * Created lazily and reused, so onShow attaches the same callback instance every time.
     */
    private val callback by lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                invalidationCount.value++
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, l: Long) {
                // The drawable supplies l as an uptime-based time, which matches what postAtTime
                // expects.
                MainHandler.get().postAtTime(what, l)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                MainHandler.get().removeCallbacks(what)
            }
        }
    }

    init {
        // A negative intrinsic size means the drawable has no natural size, so the bounds stay
        // unset until the first draw sizes them.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    fun getDrawable(): Drawable {
        return drawable
    }

    override fun onShow() {
        drawable.setCallback(callback)
        drawable.setVisible(true, true)
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps Compose alpha from 0..1 onto the drawable's 0..255 range. For example, 0.5 becomes
        // 127.5 and rounds to 128; the clamp absorbs values outside the range.
        drawable.setAlpha((alpha * 255).roundToInt().coerceIn(0, 255))
        return true
    }

    override fun onHide() {
        onDismiss()
    }

    override fun onDismiss() {
        if (drawable is Animatable) {
            drawable.stop()
        }
        drawable.setVisible(false, false)
        drawable.setCallback(null)
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.setColorFilter(colorFilter?.asAndroidColorFilter())
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Drawable.setLayoutDirection exists only from API 23. On older versions this returns
        // false, which reports the direction as not applied.
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable.setLayoutDirection(
                when (layoutDirection) {
                    LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                    LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
                }
            )
        }
        return false
    }

    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Reading the counter makes drawing observe drawable invalidations.
        invalidationCount.value
        drawable.setBounds(
            0,
            0,
            size.width.roundToInt(),
            size.height.roundToInt(),
        )

        // restore runs in finally, so the canvas save stack stays balanced even if draw throws.
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }
}
