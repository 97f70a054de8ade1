/*
 * Sets a Paint's blend mode from an integer mode through toBlendMode.
 */
package unnamed

import android.graphics.Paint

object PaintBlendHelper {
		fun applyBlendMode(paint: Paint, mode: Int) {
				paint.blendMode = toBlendMode(mode)
		}
}
