/*
 * Reads the edge-to-edge parsability flag and two sizes from the current FeatureConfig, and
 * converts the sizes from dp to pixels.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue

object EdgeToEdgeParsability {
    @JvmStatic
    fun isEnabled(): Boolean {
        return FeatureConfig.current().getBoolean("edge_to_edge_parsability_enabled", false)
    }

    @JvmStatic
    fun getBorderHeightPx(resources: Resources): Float {
        // A missing setting defaults to 0, which gives 0 px. For example, 4 dp at density 2.0
        // yields 8.0 px.
        val edge = FeatureConfig.current().getInt("edge_to_edge_parsability_border_height", 0).toFloat()
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edge, resources.displayMetrics)
    }

    @JvmStatic
    fun getExtraSpacingPx(resources: Resources): Float {
        val spacing = FeatureConfig.current().getInt("edge_to_edge_parsability_extra_spacing", 0).toFloat()
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, resources.displayMetrics)
    }
}
