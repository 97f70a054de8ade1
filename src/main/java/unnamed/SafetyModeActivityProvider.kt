package unnamed

import android.app.Activity
import com.twitter.app.safetymode.implementation.SafetyModePreviewActivity

/**
 * Default getter returns the preview activity; implementers can override it to substitute another.
 */
interface SafetyModeActivityProvider {

    /**
     * @return The class of the activity that enables [SafetyModePreviewActivity] to be launched.
     */
    val safetyModePreviewActivity: Class<out Activity>
        get() = SafetyModePreviewActivity::class.java
}
