/*
 * Receives typed feature values, one put method per type, each keyed by a string and tagged with
 * an AnalyticsField.
 */
package unnamed

internal interface FeatureValueSink {
    fun putBoolean(key: String, field: AnalyticsField, value: Boolean)
    fun putFloat(key: String, field: AnalyticsField, value: Float)
    fun putInt(key: String, field: AnalyticsField, value: Int)
    fun putString(key: String, field: AnalyticsField, value: String)
}
