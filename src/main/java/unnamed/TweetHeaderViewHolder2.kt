/*
 * Holds the views of a tweet header that shows an author and an optional collaborator, sets their
 * names, usernames and badges, and exposes their clicks as a single stream. Every view is found
 * once when the holder is built. The setters then show or hide parts depending on whether the
 * value passed is null, and FACTORY builds a holder from any ViewGroup.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

open class TweetHeaderViewHolder(private val tweetHeaderView: ViewGroup) : ViewHost<ViewGroup> {
    /**
     * Each lookup is stored as non-null, so building the holder fails at once if the layout lacks
     * any of these ids.
     */
    protected open val authorName: TextView = tweetHeaderView.findViewById<TextView>(R.id.author_name)
    protected open val authorUsername: TextView = tweetHeaderView.findViewById<TextView>(R.id.author_username)
    protected open val authorBadge: ImageView = tweetHeaderView.findViewById<ImageView>(R.id.author_badge)
    protected open val collaboratorName: TextView = tweetHeaderView.findViewById<TextView>(R.id.collaborator_name)
    protected open val collaboratorUsername: TextView = tweetHeaderView.findViewById<TextView>(R.id.collaborator_username)
    protected open val collaboratorBadge: ImageView = tweetHeaderView.findViewById<ImageView>(R.id.collaborator_badge)
    protected open val nameSeparator: TextView = tweetHeaderView.findViewById<TextView>(R.id.name_separator)
    protected open val usernameSeparator: TextView = tweetHeaderView.findViewById<TextView>(R.id.username_separator)

    /**
     * Name and username clicks for each person collapse to one target, so subscribers learn who
     * was clicked but not which view.
     */
    fun clicks(): io.reactivex.Observable<ActionTarget> =
        io.reactivex.Observable.merge(authorName.throttledClicks(), authorUsername.throttledClicks())
            .map<TweetHeaderViewHolder.ActionTarget> io@{ v: View? ->
                return@io TweetHeaderViewHolder.ActionTarget.Author
            }
            .mergeWith(
                io.reactivex.Observable.merge(
                    collaboratorName.throttledClicks(),
                    collaboratorUsername.throttledClicks()
                )
                    .map<TweetHeaderViewHolder.ActionTarget> io2@{ v: View? ->
                        return@io2 TweetHeaderViewHolder.ActionTarget.Collaborator
                    }
            )

    fun setAuthorBadge(drawable: Drawable?) {
        // A null drawable sets GONE, so the badge takes no space; any drawable makes it visible.
        authorBadge.setVisibility(if (drawable != null) View.VISIBLE else View.GONE)
        authorBadge.setImageDrawable(drawable)
    }

    fun setAuthorName(text: String?) {
        authorName.setText(text)
    }

    fun setAuthorUsername(text: String?) {
        authorUsername.setText(text)
    }

    fun setCollaboratorBadge(drawable: Drawable?) {
        collaboratorBadge.setVisibility(if (drawable != null) View.VISIBLE else View.GONE)
        collaboratorBadge.setImageDrawable(drawable)
    }

    fun setCollaboratorName(text: String?) {
        collaboratorName.setVisibility(if (text != null) View.VISIBLE else View.GONE)
        // The separator is shown and hidden together with the collaborator name, so it never
        // appears when there is no collaborator to separate.
        nameSeparator.setVisibility(if (text == null) View.GONE else View.VISIBLE)
        collaboratorName.setText(text)
    }

    fun setCollaboratorUsername(text: String?) {
        collaboratorUsername.setVisibility(if (text != null) View.VISIBLE else View.GONE)
        // Same pairing as the name row: a null username hides both it and its separator.
        usernameSeparator.setVisibility(if (text == null) View.GONE else View.VISIBLE)
        collaboratorUsername.setText(text)
    }

    fun setContentDescription(text: String?) {
        tweetHeaderView.setContentDescription(text)
    }

    enum class ActionTarget {
        Author, Collaborator
    }

    companion object {
        /**
         * Exposed as a field so Java callers can pass it wherever a Mapper from ViewGroup to
         * holder is expected.
         */
        @JvmField
        val FACTORY: Mapper<ViewGroup, TweetHeaderViewHolder> =
            Mapper<ViewGroup, TweetHeaderViewHolder> io@{ source: ViewGroup ->
                return@io TweetHeaderViewHolder(source)
            }
    }
}
