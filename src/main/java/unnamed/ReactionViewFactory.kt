/*
 * A single-method factory that builds a view for a reaction state inside a parent.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

fun interface ReactionViewFactory {
    fun createView(parent: ViewGroup, reactionState: ReactionState): View
}
