package unnamed

import android.view.View

/**
 * Holds an optional [android.view.View] targeted by the reaction picker.
 */
data class ReactionPickerTarget(val view: View? = null)
