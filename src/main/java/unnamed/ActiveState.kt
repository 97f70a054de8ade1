/*
 * A singleton StateMarker that prints as "Active"; being an object, it can be compared by
 * identity.
 */
package unnamed

object ActiveState : StateMarker {
    override fun toString() = "Active"
}
