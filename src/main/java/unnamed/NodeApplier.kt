package unnamed

/**
 * Interface to manage a tree of nodes.
 *
 * @param N is the type of the tree node being managed
 */
interface NodeApplier<N> {

    /**
     * The current node being operated on.
     */
    val current: N

    /**
     * Called before changes are made. Defaults to no-op.
     */
    fun onBeginChanges() {
    }

    /**
     * Called after changes are made. Defaults to no-op.
     */
    fun onEndChanges() {
    }

    /**
     * Makes node the current node; each down call is paired with a later up.
     */
    fun down(node: N)

    fun up()

    /**
     * Both insert variants place instance at index among the current node's children.
     */
    fun insertTopDown(index: Int, instance: N)

    fun insertBottomUp(index: Int, instance: N)

    fun remove(index: Int, count: Int)

    fun move(from: Int, to: Int, count: Int)

    fun clear()
}
