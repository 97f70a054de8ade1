/*
 * Decides whether an app upgrade step is due by comparing the running version with one stored in
 * preferences named after the build. saveAppVersion stores the newer version and sets a volatile
 * flag, so shouldUpgrade stays true for this instance even once the stored value has caught up.
 */
package unnamed

class AppVersionChecker(
        private val preferenceProvider: PreferenceProvider,
        applicationManager: ApplicationManager,
        private val appConfig: AppConfig2) {
    private val preferences by lazy { preferenceProvider.getPreferences(appConfig.buildName) }

    @Volatile private var upgradeForced: Boolean = false

    val appVersion = applicationManager.currentVersion

    val shouldUpgrade : Boolean
        get() = upgradeForced || needsUpgrade()

    val storedVersion : Int
        get() { return preferences.getInt(CURRENT_APP_VERSION, -1)}
    fun saveAppVersion() {
        if(needsUpgrade()){
            upgradeForced = true
            val edit = preferences.edit()
            edit.putInt(CURRENT_APP_VERSION, appVersion)
            edit.apply()
        }
    }
    private fun needsUpgrade(): Boolean {
        return storedVersion < appVersion
    }
    companion object {
        private const val CURRENT_APP_VERSION = "app_v"
    }

}
