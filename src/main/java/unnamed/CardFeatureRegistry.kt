/*
 * Exposes card settings as a subgraph, which callers obtain through the companion get() from the
 * service locator.
 */
package unnamed

interface CardFeatureRegistry : Subgraph {
    companion object {
        fun get(): CardFeatureRegistry {
            return ServiceLocator8.get().getSubgraph(CardFeatureRegistry::class.java) as CardFeatureRegistry
        }
    }

    fun getCardSettings(): CardSettings
}
