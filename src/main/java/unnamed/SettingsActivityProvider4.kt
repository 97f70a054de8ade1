package unnamed

import android.app.Activity
import com.twitter.aeromod.onboarding.core.settings.SettingsListSubtaskActivity

interface SettingsActivityProvider {
    /**
     * @return the type of activity that should be launched for settings
     */
    fun getSettingsActivityClass(): Class<out Activity> {
        // Default only. Implementers may override this to launch another Activity subclass.
        return SettingsListSubtaskActivity::class.java
    }

}
