/*
 * Contract exposing a set of SettingEntry values through two Single-returning methods.
 */
package unnamed

import io.reactivex.Single

interface SettingsProvider9 {
    fun loadSettings(): Single<Set<SettingEntry>>

    fun getSettings(): Single<Set<SettingEntry>>
}
