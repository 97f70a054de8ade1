/*
 * Wraps three EdgeEffect calls so that each one falls back when the platform call throws.
 * Construction drops the attributes, the distance reads as 0, and a pull goes through onPull.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect

private object EdgeEffectCompat3 {
    fun createEdgeEffect(context: Context, attrs: AttributeSet?): EdgeEffect {
        return try {
            EdgeEffect(context, attrs)
        } catch (t: Throwable) {
            // Any Throwable from the constructor that takes attributes lands here, and the effect
            // is then built without attrs.
            EdgeEffect(context)
        }
    }

    fun getDistanceCompat(edgeEffect: EdgeEffect): Float {
        return try {
            edgeEffect.getDistance()
        } catch (t: Throwable) {
            // Ignored.
            0f
        }
    }

    fun onPullCompat(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        return try {
            edgeEffect.onPullDistance(deltaDistance, displacement)
        } catch (t: Throwable) {
            // Fall back to onPull, which reports no consumed distance
            edgeEffect.onPull(deltaDistance, displacement)
            0f
        }
    }
}
