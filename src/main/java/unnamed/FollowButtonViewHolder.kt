/*
 * Wraps a layout root and looks up its follow button and following-text views once, at
 * construction. Callers show or hide each view on its own; nothing here keeps the two exclusive,
 * so showing one leaves the other's visibility unchanged. Binding is handed to ViewHostBinding.
 */
package unnamed

import android.view.View
import io.reactivex.Observable

class FollowButtonViewHolder(root: View) : ViewHost<View> {
    private val followButton: View = root.findViewById(R.id.follow_button_oon)
    private val followingText: View = root.findViewById(R.id.following_text_oon)

    override fun bind(data: SystemInAppMessageData) {
        ViewHostBinding.bind(data)
    }

    fun hideFollowButton() {
        followButton.visibility = View.GONE
    }

    fun hideFollowingText() {
        followingText.visibility = View.GONE
    }

    /**
     * Each click that throttledClicks emits becomes one NoValue, so subscribers learn only that a
     * click happened, not which view or event.
     */
    fun followClicks(): Observable<NoValue> {
        return followButton.throttledClicks().map { NoValue }
    }

    fun showFollowButton() {
        followButton.visibility = View.VISIBLE
    }

    fun showFollowingText() {
        followingText.visibility = View.VISIBLE
    }

    companion object {
        @JvmField
        val FACTORY: Mapper<View, FollowButtonViewHolder> = Mapper<View, FollowButtonViewHolder> { view: View -> fromView(view) }

        private fun fromView(view: View) = FollowButtonViewHolder(view)
    }
}
