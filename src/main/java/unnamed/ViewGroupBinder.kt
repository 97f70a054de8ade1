/*
 * Renders media state by passing each state into a watch stream. Its distinctType block shows the
 * view group for Preview states and sets it to GONE for any other state.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewGroupBinder(private val viewGroup: ViewGroup) : ViewDelegate<MediaViewState, VideoAction, BrandedLikeEffect> {
    private val stateStream = watch<MediaViewState> {
        distinctType {
            viewGroup.visibility = when (this) {
                is MediaViewState.Preview -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    override fun render(state: MediaViewState) = stateStream.set(state)
}
