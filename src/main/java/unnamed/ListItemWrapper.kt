/*
 * Adapts an ActiveList to Toggleable2. It always reports disabled, and in debug mode prints the
 * list's state tagged New.
 */
package unnamed

class ListItemWrapper(private val list: ActiveList) : Toggleable2 {
    override fun isEnabled(): Boolean = false
    override fun getController(): ActiveList = list
    override fun toString(): String =
        if (CoroutineDebugFlags.isDebugEnabled()) getController().toStringWithState("New") else super.toString()
}
