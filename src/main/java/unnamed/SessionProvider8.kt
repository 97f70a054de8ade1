/*
 * Supplies the session route map by looking up this interface's subgraph in the service locator.
 */
package unnamed

interface SessionProvider8 : BaseHost {
    fun getSession(): FragmentRouteMap

    companion object {
        fun get() = ServiceLocator8.get().getSubgraph(SessionProvider8::class.java) as SessionProvider8
    }
}
