/*
 * Records a database event in analytics under the "db" category, using the database name and the
 * event name.
 */
package unnamed

class DbEventLogger {
    companion object {
        @JvmStatic
        fun logDbEvent(dbName: String, eventName: String) {
            Analytics.log(AnalyticsEvent("db", dbName, eventName))
        }
    }
}
