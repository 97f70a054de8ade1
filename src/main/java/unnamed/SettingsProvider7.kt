/*
 * Settings interface resolved through UserDatabaseManager by its class, exposing a settings store.
 */
package unnamed

interface SettingsProvider7 : TipJarSettings {
    companion object {
        fun resolve(): SettingsProvider7 {
            return UserDatabaseManager.get().getInstance(SettingsProvider7::class.java)
        }
    }

    val settings: SettingsStore
}
