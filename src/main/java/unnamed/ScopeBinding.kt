/*
 * Registers a provider mapping under a normalized scope key at construction, and resets that
 * scope's providers once the release completable finishes.
 */
package unnamed

class ScopeBinding(scopeName: String, 
                   releaseCompletable: CompletableAction,
                   mapping: Map<ProviderInfo, Provider4<MapValue>>,
                   scopedStore: ProviderRegistry3) {
    interface ScopeFactory {
        fun createScope(scopeName: String, releaseCompletable: CompletableAction): ScopeBinding
    }

    private val scopeName: String
    private fun releaseScope(registry: ProviderRegistry3, binding: ScopeBinding) {
        registry.resetProviders(binding.scopeName)
    }

    init {
        // The normalized key is stored so that release resets exactly the scope that was set.
        this.scopeName = ScopeKey.from(scopeName)
        scopedStore.setProviders(this.scopeName, mapping)
        releaseCompletable.onCompleteRun { releaseScope(scopedStore, this) }
    }
}
