/*
 * Declares mutable paint attributes alongside the backing android.graphics.Paint, so drawing state
 * is configured through one interface.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader

interface PaintWrapper {
    var alpha: Int
    var color: Int
    var colorLong: Long
    var colorFilter: ColorFilterWrapper?
    var pathEffect: PathEffectWrapper?
    var shader: Shader?
    var strokeWidth: Float
    var strokeMiter: Float
    var textSize: Float
    var strokeCap: Int
    var strokeJoin: Int
    fun setFilterQuality(value: Int)
    val paint: Paint
}
