/*
 * get() resolves this provider as a subgraph of the global service locator.
 */
package unnamed

interface RciProvider : Host {

    fun getRci(): ViewClickSource2

    companion object {
        fun get(): RciProvider =
            ServiceLocator8
                .get()
                .getSubgraph(RciProvider::class.java)
    }
}
