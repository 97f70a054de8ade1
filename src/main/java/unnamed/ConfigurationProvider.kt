/*
 * Supplies configuration by delegating: one method fetches the CONFIGURATION repository from a
 * manager, the other returns a source's feature list.
 */
package unnamed

interface ConfigurationProvider {

    fun provideConfigurationRepository(repositoryManager: RepositoryManager): MultiKeyCache<String, SubscriptionProductFeatures> {
        return repositoryManager.getRepository(CONFIGURATION)
    }

    fun createConfigurationStore(factory: ProductFeatureListSource): SettingsProvider.Config {
        return factory.getFeatureList()
    }
}
