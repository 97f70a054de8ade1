/*
 * Maps each HapticFeedbackKind to the matching platform haptic constant and performs it on the
 * given view.
 */
package unnamed

import android.view.HapticFeedbackConstants
import android.view.View

class HapticFeedbackPerformer(private val view: View) : HapticFeedbackHandler {
    /**
     * LongPress and TextHandleMove are the handled kinds; the view call's result is discarded.
     */
    override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackKind) {
        when (hapticFeedbackType) {
            HapticFeedbackKind.LongPress -> {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
            HapticFeedbackKind.TextHandleMove -> view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
        }
    }
}
