/*
 * Exposes settings through getSettings; create fetches this subgraph from ServiceLocator8 and
 * casts it.
 */
package unnamed

interface ServiceLocator9 : BaseHost {

    fun getSettings(): IntentFactory

    companion object {
        fun create(): ServiceLocator9 {
            return ServiceLocator8.get().getSubgraph(ServiceLocator9::class.java) as ServiceLocator9
        }
    }
}
