/*
 * Declares two dependencies; resolve() looks this interface up as a subgraph through
 * ServiceLocator8.get().
 */
package unnamed

interface ContextInjector : BaseHost2 {
    val repository: ActionDispatcher2

    val presenter: Presenter

    companion object {
        fun resolve(): ContextInjector = ServiceLocator8.get().getSubgraph(ContextInjector::class.java)
    }
}
