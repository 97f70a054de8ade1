/*
 * Contributes two feature flag entries, both built from the same FeatureSwitchStore instance, as a
 * name-to-boolean map.
 */
package unnamed

class FeatureFlagProvider : FeatureFlagContributor {

    override fun getFeatureFlags(): Map<String, Boolean> {
        val featureSwitches = FeatureSwitchStore.get()
        return mapOf(FeatureFlagEntries.primaryEntry(featureSwitches), FeatureFlagEntries.secondaryEntry(featureSwitches))
    }
}
