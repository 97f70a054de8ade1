package unnamed

import android.app.Activity
import com.twitter.business.settings.overview.ProfessionalSettingsActivity

/**
 * An interface which defines how class can be used as a host of professional settings.
 */
interface ProfessionalSettingsHost {
    /**
     * Default builds a new UriNotifier on the application content resolver on every call.
     */
    fun settingsProvider(): UriNotifier {
        val context = ApplicationProviders.get().getContentResolver()
        return UriNotifier(context)
    }

    fun settingsActivityClass(): Class<out Activity> = ProfessionalSettingsActivity::class.java
}
