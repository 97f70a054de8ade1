package unnamed

import android.app.Activity
import com.twitter.dialogs.AgeGateDialogFragmentActivity

/**
 * Implementers override getActivityClass only to swap in a different Activity.
 */
interface AgeGateActivityProvider {
    /**
     * The activity to display for the age gating dialog. Defaults to [AgeGateDialogFragmentActivity].
     */
    fun getActivityClass(): Class<out Activity> = AgeGateDialogFragmentActivity::class.java
}
