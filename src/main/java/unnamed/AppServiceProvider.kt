/*
 * Adds a requestConfig to TipJarSettings; get() resolves the bound implementation through
 * UserDatabaseManager.
 */
package unnamed

interface AppServiceProvider : TipJarSettings {

    val requestConfig: SettingsProvider9

    companion object {
        fun get(): AppServiceProvider {
            return UserDatabaseManager.get().getInstance(AppServiceProvider::class.java)
        }
    }
}
