/*
 * Node in a chain of scoped StoreProviders. Each node holds its own factory, the shared root and
 * its parent.
 */
package unnamed

class ScopedFactoryNode(val factory: StoreProvider, private val root: StoreProvider, private val parent: ScopedFactoryNode?) {
    fun withFactory(newFactory: StoreProvider): ScopedFactoryNode {
        // The child keeps the same root and points back to this node as its parent.
        return ScopedFactoryNode(newFactory, root, this)
    }
}
