/*
 * A view delegate for the awards action bar whose render ignores every state.
 */
package unnamed

import android.view.View

class RootViewDelegate(
    private val rootView: View
) : ViewDelegate<AwardsActionBarState, Any, NoInstances> {
    override fun render(state: AwardsActionBarState) {
    }
}
