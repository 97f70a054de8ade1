/*
 * The default method builds an EventConverterImpl from a new Gson, the current user identifier and
 * the app config on every call.
 */
package unnamed

import com.google.gson.Gson
import com.twitter.util.user.UserIdentifier

interface StoreFactory3 {

    fun createDefaultStore(): Scheduler3<*, PerformanceEvent> {
        val gson = (Gson())

        val userIdentifier =
            (UserIdentifier.getCurrent2())
        val appConfig = (AppConfig.get())

        return EventConverterImpl(gson, userIdentifier, appConfig)
    }
}
