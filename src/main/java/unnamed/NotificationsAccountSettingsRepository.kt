/*
 * Reads and writes per-account notification settings. Saves wrap the settings and request
 * parameters in a query sent to the store; reads go through a per-user data source and log whether
 * the result was default, other or missing. getPushStatus turns loaded settings into an interval
 * by blocking the calling thread, so it must run off the main thread. A failed load becomes
 * default settings, and a nonpositive or failed interval falls back to 1440 with push enabled or
 * 15 without.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Single

internal class NotificationsAccountSettingsRepository(
    private val configDataSource: UserScopedLookup<DataSource<UserIdentifier, AccountSettings>>,
    private val notificationsAccountSettingsStore: NotifAccountSettingsStore
) : NotificationAccountSettingRepository {

    override fun applySettings(notificationsAccountSettings: AccountSettings) {
        notificationsAccountSettingsStore.save(
            TopicQuery(DataRequest.Params.Builder().build(), notificationsAccountSettings)
        )
    }

    override fun getPushStatus(accountId: UserIdentifier, pushEnabled: Boolean): Int {
        // blockingGet below waits for the query result, so this call is guarded against running on
        // the main thread.
        Assertions.checkNotMainThread()
        // Accounts that are not regular users skip the lookup and get the fallback value directly.
        return if (accountId.isRegularUser) {
            getSettings(accountId).map { intervalOrDefault(pushEnabled, it) }
                .onErrorResumeNext { defaultIntervalOnError(pushEnabled, it) }
                .blockingGet()
        } else {
            if (pushEnabled) 1440 else 15
        }
    }

    override fun getSettings(userIdentifier: UserIdentifier): Single<AccountSettings> {
        // A query error is logged and replaced with default settings rather than passed on as an
        // error.
        return configDataSource.get(userIdentifier)
            .query(userIdentifier)
            .doOnSuccess { settings: AccountSettings -> logSettingsLoaded(userIdentifier, settings) }
            .onErrorReturn { error: Throwable -> logEmptySettings(userIdentifier, error) }
    }

    /**
     * Same as applySettings, except the request parameters also carry the notifier.
     */
    override fun saveSettings(notificationsAccountSettings: AccountSettings, notifier: UriNotifier) {
        notificationsAccountSettingsStore.save(
            TopicQuery(DataRequest.Params.Builder().setNotifier(notifier).build(), notificationsAccountSettings)
        )
    }

    private fun intervalOrDefault(pushEnabled: Boolean, settings: AccountSettings): Int {
        val interval = settings.syncInterval
        // With syncInterval 0 and push enabled this returns 1440; with syncInterval 30 it returns
        // 30 either way.
        return if (interval > 0) {
            interval
        } else {
            if (pushEnabled) {
                1440
            } else {
                15
            }
        }
    }
    /**
     * Ignores the error and yields the same fallback as a nonpositive interval.
     */
    private fun defaultIntervalOnError(
        pushEnabled: Boolean,
        error: Throwable
    ): SingleResultSource<Int> {
        return if (pushEnabled) {
            Single.just(1440)
        } else {
            Single.just(15)
        }
    }

    private fun logSettingsLoaded(userIdentifier: UserIdentifier, settings: AccountSettings) {
        if (settings.isDefault()) {
            Analytics.log(
                ClientEventLog(userIdentifier)
                    .setEventName("notification:repository:account_settings::valid_default")
                    .build()
            )
        } else {
            Analytics.log(
                ClientEventLog(userIdentifier)
                    .setEventName("notification:repository:account_settings::valid_other")
                    .build()
            )
        }
    }

    /**
     * Logs the empty event, then returns fresh default settings so callers always get a value.
     */
    private fun logEmptySettings(userIdentifier: UserIdentifier, error: Throwable): AccountSettings {
        Analytics.log(
            ClientEventLog(userIdentifier)
                .setEventName("notification:repository:account_settings::empty")
                .build()
        )
        return AccountSettings.createDefault()
    }
}
