package unnamed

import android.graphics.Canvas
import androidx.annotation.RequiresApi

/**
 * From API 29 the canvas has public calls for the reorder barriers: Z reordering is on inside
 * one and off inside the other.
 */
@RequiresApi(29)
internal object CanvasReorderBarriersApi29 {
    fun setReorderBarrier(canvas: Canvas, reorderInside: Boolean) {
        if (reorderInside) {
            canvas.enableZ()
        } else {
            canvas.disableZ()
        }
    }
}
