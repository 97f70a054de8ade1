package unnamed

import android.graphics.ColorFilter

/**
 * Holds a platform ColorFilter built by create().
 */
class ColorFilterWrapper(val colorFilter: ColorFilter) {
    companion object {
        /**
         * Creates a ColorFilter that tints with the [color].
         *
         * @param color color to use for tinting
         * @param blendModeValue blend mode to apply
         */
        fun create(
            color: Long,
            blendModeValue: Int = zp2.Companion.z()
        ): ColorFilterWrapper {
            return ze0.a(color, blendModeValue)
        }
    }
}
