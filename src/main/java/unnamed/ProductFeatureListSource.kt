/*
 * Picks which repository supplies the subscription product feature list, based on a feature switch
 * read on every call.
 */
package unnamed

class ProductFeatureListSource(private val cachedRepositoryProvider: InstanceProvider<SubscriptionProductFeatureProvider>,
                               private val featureSwitchRepositoryProvider: InstanceProvider<FeatureSwitchRepository>) {

    fun getFeatureList(): SettingsProvider {
        // If the switch is on, the cached repository is returned; otherwise the feature switch
        // repository is used.
        return if (FeatureSwitches.get().getBoolean("subscriptions_product_feature_list_persistence_store_enabled")) {
            cachedRepositoryProvider.get()
        } else {
            featureSwitchRepositoryProvider.get()
        }
    }
}
