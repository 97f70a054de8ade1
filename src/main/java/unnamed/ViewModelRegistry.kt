/*
 * Creates and caches view-model holders per store key. getStore resolves a provider, first from
 * viewModelMapping and then from the scoped maps added by setProviders. It publishes the holder
 * into a per-key result that requestStore also hands out. For auto-instantiable keys it also
 * tracks holders by ProviderInfo to catch providers that repeat an instance.
 */
package unnamed

import java.util.Locale

@Suppress("UNCHECKED_CAST")
class ViewModelRegistry(
    val viewModelMapping: Map<ProviderInfo, Provider4<ViewModelHolder>>
) : WeaverViewModelOwner, ResolverConfig, ProviderRegistry3 {
    /**
     * One result per store key, created on first request. After observeStore removes it, the next
     * request creates a fresh, empty one.
     */
    private val storeSubjects =
        mutableMapOf<ViewModelStoreKey, BitmapResult<ViewModelHolder>>()
    private val viewModels = mutableMapOf<ProviderInfo, ViewModelHolder>()
    /**
     * Insertion-ordered, so a scoped lookup takes the earliest registered scope that holds the
     * key. Setting a scope again replaces its map but keeps its position.
     */
    private val scopedStoreMapping =
        LinkedHashMap<ScopeKey, Map<ProviderInfo, Provider4<ViewModelHolder>>>()

    private fun findViewModelProvider(viewModelKey: ProviderInfo): Provider4<ViewModelHolder> {
        // The fixed mapping wins over the scoped maps. If neither has the key, error throws
        // IllegalStateException naming the provider.
        return viewModelMapping[viewModelKey] ?: findScopedProvider(viewModelKey)
        ?: error(
            String.format(
                Locale.ENGLISH,
                "Could not find ViewModel `%s` in the ViewModel mapping. Please double check that the binding to your ViewModel is defined in your Scythe graph, or that it was provided in your ViewModelBinder#bind (if using Weaver outside of DI).",
                viewModelKey.describeProvider()
            )
        )
    }

    private fun subjectFor(key: ViewModelStoreKey) =
        storeSubjects.getOrPut(key) { BitmapResult.create() }

    private fun cacheViewModel(wf: ViewModelStoreKey, hf: ViewModelHolder) {
        val pf = wf.providerInfo
        // Checked only when a holder is already cached for this ProviderInfo and assertions are
        // enabled. The same instance again throws, and a different one replaces it.
        if (viewModels.containsKey(pf)) {
            checkAndThrow("Auto instantiable ViewModels should return different instances each Provider<ViewModel> run. Please make sure you added the @Unscoped scope to this multibinding contribution - ${describeKey(
                wf)} and that the ViewModel itself has an @Unscoped scope if it's @Inject-ed.") {
                hf != viewModels[pf]
            }
        }

        viewModels[pf] = hf
    }

    companion object {
        private fun describeKey(storeKey: ViewModelStoreKey): String {
            return buildString {
                append(" [ViewModel: ")
                append(storeKey.providerInfo.describeProvider())
                append("]")

                if (storeKey is ViewModelStoreKey.ViewModelKeyImpl) {
                    append(" [AutoInstantiable:  ")
                    val resources = ApplicationProviders.get().resources

                    append(
                        "viewId: ${
                            resources.getResourceName(storeKey.viewId, "${storeKey.viewId}") }"
                    )

                    if (storeKey.viewModelAutoNamed != null) {
                        append(" viewModelAutoNamed: ${storeKey.viewModelAutoNamed}")
                    }

                    append("]")
                }
            }
        }
        private fun checkAndThrow(s: String, check: () -> Boolean) {
            if (Assertions.isEnabled() && !check()) {
                error(s)
            }
        }
    }

    private fun findScopedProvider(viewModelKey: ProviderInfo): Provider4<ViewModelHolder>? {
        return scopedStoreMapping.values.firstOrNull { mapping -> mapping.containsKey(viewModelKey) }
            ?.get(viewModelKey)
    }

    override fun getProviders(scope: String): Map<ProviderInfo, Provider4<ViewModelHolder>>? {
        // The map is removed as it is returned, so a second call for the same scope gets null
        // until setProviders runs again.
        return scopedStoreMapping.remove(ScopeKey.of(scope))
    }

    override fun setProviders(scope: String, providers: Map<ProviderInfo, Provider4<ViewModelHolder>>) {
        scopedStoreMapping.put(ScopeKey.of(scope), providers)
    }

    override fun observeStore(storeKey: ViewModelStoreKey): Single<ViewModelHolder>? {
        if (ViewModelStoreKeys.isAutoInstantiable(storeKey)) {
            // Dropping the cached holder lets a later getStore cache a new instance without
            // tripping the duplicate check.
            viewModels.remove(storeKey.providerInfo)
        }

        return storeSubjects.remove(storeKey)
    }

    override fun requestStore(storeKey: ViewModelStoreKey): Single<ViewModelHolder> {
        return subjectFor(storeKey)
    }

    override fun getStore(storeKey: ViewModelStoreKey): ViewModelHolder {
        val y = subjectFor(storeKey)
        // Only the first getStore for each key calls the provider. Later calls reuse the stored
        // value until observeStore removes the entry.
        if (!y.hasValue()) {
            val hf =
                findViewModelProvider(storeKey.providerInfo).get()
            if (ViewModelStoreKeys.isAutoInstantiable(storeKey)) {
                cacheViewModel(storeKey, hf)
            }
            y.onSuccess(hf)
        }
        return y.blockingGet()
    }
}
