package unnamed

import android.app.Activity
import com.twitter.onboarding.ocf.common.OcfModalPlaceholderActivity

/**
 * Supplies the activity class used for modals, OcfModalPlaceholderActivity by default.
 */
interface ModalActivityProvider {
    fun getActivityClass(): Class<out Activity> {
        return OcfModalPlaceholderActivity::class.java
    }
}
