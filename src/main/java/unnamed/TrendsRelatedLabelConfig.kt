/*
 * Reports whether the trends_related_label_enabled feature switch is on, callable from Java as a
 * static.
 */
package unnamed

object TrendsRelatedLabelConfig {
    @JvmStatic
    fun isTrendsRelatedLabelEnabled(): Boolean =
        FeatureSwitches.instance().isEnabled("trends_related_label_enabled")
}
