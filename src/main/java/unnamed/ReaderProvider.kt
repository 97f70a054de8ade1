/*
 * Exposes a reader, fetched by looking up this interface's subgraph in the service locator.
 */
package unnamed

interface ReaderProvider : BaseHost {
    fun getReader(): Reader

    companion object {
        fun get() = ServiceLocator8.get().getSubgraph(ReaderProvider::class.java) as ReaderProvider
    }
}
