/*
 * Exposes the current PopupController from the subgraph that ScopeProvider provides.
 */
package unnamed

interface GraphAccessor {
    val currentGraph: PopupController

    companion object {
        fun current(): GraphAccessor = ScopeProvider.get().getSubgraph(GraphAccessor::class.java) as GraphAccessor
    }
}
