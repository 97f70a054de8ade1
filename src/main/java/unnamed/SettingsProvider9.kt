package unnamed

/**
 * Both methods return a Set, so duplicate entries collapse.
 */
interface SettingsProvider9 {
    fun loadSettings(): u100<Set<SettingEntry>>

    fun getSettings(): u100<Set<SettingEntry>>
}
