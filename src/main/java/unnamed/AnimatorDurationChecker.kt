/*
 * Reads the global animator duration scale, defaulting to 1.0 when unset, and reports complete
 * only when animations are enabled and nonzero.
 */
package unnamed

import android.content.Context
import android.provider.Settings

class AnimatorDurationChecker(private val applicationContext: Context) : FractionProgress {

    override fun getFraction(): Float {
        return Settings.Global.getFloat(applicationContext.contentResolver, "animator_duration_scale", 1.0f)
    }

    override fun isComplete(): Boolean {
        return !AccessibilityUtils.areAnimationsDisabled() && (getFraction() != 0.0f)
    }
}
