/*
 * Declares loading, saving, applying and push-status lookup for per-account notification settings,
 * plus a companion accessor for the shared repository.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Single

interface NotificationAccountSettingRepository {
    fun getSettings(accountId: UserIdentifier): Single<AccountSettings>
    fun saveSettings(settings: AccountSettings, uriNotifier: UriNotifier)
    fun applySettings(settings: AccountSettings)
    fun getPushStatus(accountId: UserIdentifier, pushEnabled: Boolean): Int

    companion object {
        val repository: NotificationAccountSettingRepository
            get() = NotificationSettingsSubgraph.get().notificationAccountSettingRepository
    }


}
