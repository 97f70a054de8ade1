package unnamed

import javax.inject.Provider

/**
 * A registry of providers, kept per scope.
 */
interface ProviderRegistry3 {

    /**
     * Providers are kept per scope string and keyed by ViewModelKey within it.
     */
    fun getProviders(scope: String): Map<ViewModelKey, Provider<MapValue>>

    fun setProviders(scope: String, providers: Map<ViewModelKey, Provider<MapValue>>)
}
