/*
 * Object store for AccountSettings built on DatabaseObjectStore with the name
 * "notif-account-settings".
 */
package unnamed

import com.twitter.database.schema.GlobalSchema

class NotifAccountSettingsStore(
    globalSchema: GlobalSchema,
    metricsManager: EntityMapper,
) : DatabaseObjectStore<AccountSettings>(
    globalSchema,
    metricsManager,
    "notif-account-settings",
    AccountSettings::class.java,
)
