package unnamed

/**
 * A registry of providers, kept per scope.
 */
interface ProviderRegistry3 {

    /**
     * Providers are kept per scope string and keyed by ViewModelKey within it.
     */
    fun getProviders(scope: String): Map<ViewModelKey, Provider6<MapValue>>

    fun setProviders(scope: String, providers: Map<ViewModelKey, Provider6<MapValue>>)
}
