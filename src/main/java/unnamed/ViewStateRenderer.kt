/*
 * A ViewDelegate for AwardsActionBarState, holding the root view it renders into.
 */
package unnamed

import android.view.View

class ViewStateRenderer(private val rootView: View) :
    ViewDelegate<AwardsActionBarState, Any, NoInstances> {

    override fun render(state: AwardsActionBarState) {
    }
}
