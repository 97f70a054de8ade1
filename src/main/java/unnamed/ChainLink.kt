/*
 * Base for tree nodes that point to an optional parent, carry a mutable priority, and can create
 * and attach child nodes.
 */
package unnamed

abstract class ChainLink {
    var parent: ChainLink? = null
    var priority  = u900.y().d()

    abstract fun attachChild(child: ChainLink)

    abstract fun createChild(): ChainLink
}
