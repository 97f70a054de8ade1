/*
 * Decides whether to flush databases after an app install or update. Construction loads the saved
 * APK modification time, then reads the current one and saves it at once. isActive compares the
 * two, so an instance built later in the same install sees equal times and stays inactive.
 */
package unnamed

import android.content.Context
import java.io.File

class DatabaseFlushCondition(
    context: Context,
    private val preferenceProvider: PreferenceProvider
) : Enabled {

    private val storedUpdateTime: Long
    private val appUpdateTime: Long?

    companion object {
        private const val PREF_KEY_LAST_INSTALL_TIME = "PREF_TIME_INSTALLED_OR_UPDATED"
        private const val PREFERENCES_FILE_NAME = "FLUSH_DATABASE_PREFERENCES"
    }

    init {
        val flushPreferences: Preferences = preferenceProvider.getPreferences(PREFERENCES_FILE_NAME)
        // This is read before the write below, and the 0 default makes any real time count as
        // newer on a first run.
        storedUpdateTime = flushPreferences.getLong(PREF_KEY_LAST_INSTALL_TIME, 0L)

        appUpdateTime = try {
            val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
            File(applicationInfo.sourceDir).lastModified()
                .also { time ->
                    flushPreferences.edit()
                        .apply {
                            putLong(PREF_KEY_LAST_INSTALL_TIME, time)
                            commit()
                        }
                }
        } catch (e: Exception) {
            ErrorReporter.report(
                ErrorReport(IllegalStateException("ApplicationInfo could not be retrieved for Flushing databases."))
            )
            // In isActive a null time counts as newer, so a failed lookup still allows a flush.
            null
        }
    }

    override val isActive: Boolean get() =
        !DeviceUtils.isRunningTests() &&
                (appUpdateTime == null || appUpdateTime > storedUpdateTime) &&
                FeatureSwitches.get().isEnabled("database_delete_on_upgrade_enabled")
}
