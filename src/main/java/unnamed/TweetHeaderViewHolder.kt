/*
 * Wraps a tweet header ViewGroup, looking up its name, username and two badge views once at
 * construction and exposing setters that write straight into them. Clicks on the name and username
 * are merged into one stream. The companion's FACTORY maps a ViewGroup to a new holder.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

open class TweetHeaderViewHolder(
    private val headerView: ViewGroup
) : ViewHost2<ViewGroup> {

    /**
     * Emits whenever the name or username view is clicked.
     */
    fun nameAndUsernameClicks(): io.reactivex.Observable<NoValue> =
        io.reactivex.Observable.merge(
            nameView.throttledClicks(),
            usernameView.throttledClicks()
        ).map { NoValue }

    /**
     * Each lookup casts the findViewById result to a non-null type, so construction throws if an
     * id is absent from headerView or refers to another view type.
     */
    open protected val nameView: TextView =
        headerView.findViewById(TweetHeaderIds.name) as TextView

    open protected val usernameView: TextView =
        headerView.findViewById(TweetHeaderIds.username) as TextView

    open protected val badgeView: ImageView =
        headerView.findViewById(TweetHeaderIds.badge) as ImageView

    open protected val authorBadgeView: ImageView =
        headerView.findViewById(TweetHeaderIds.author_badge) as ImageView

    /**
     * Sets the badge image.
     */
    open fun setBadgeImage(drawable: Drawable?) {
        badgeView.setImageDrawable(drawable)
    }

    /**
     * Sets the color of the display name and shows the author badge.
     */
    fun setNameColorAndShowAuthorBadge(drawable: Drawable?, color: Int) {
        nameView.setTextColor(color)

        // Showing the badge is one-way here; no method in this class hides it again.
        authorBadgeView.apply {
            visibility = View.VISIBLE
            setImageDrawable(drawable)
        }
    }

    fun setContentDescription(description: String?) {
        headerView.contentDescription = description
    }

    fun setNameText(text: String?) {
        nameView.text = text
    }

    fun setUsernameText(text: String?) {
        usernameView.text = text
    }

    companion object {
        private fun create(tweetHeaderView: ViewGroup) =
            TweetHeaderViewHolder(tweetHeaderView)

        @JvmField
        val FACTORY: Mapper2<ViewGroup, TweetHeaderViewHolder> = Mapper2 { create(it) }
    }
}
