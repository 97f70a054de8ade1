/*
 * Wraps a whole stack of TipJarScreen values as the navigation state update.
 */
package unnamed

import java.util.LinkedList

sealed class NavigationStackState {
    data class UpdateStack(val screenStack: LinkedList<TipJarScreen>) : NavigationStackState()
}
