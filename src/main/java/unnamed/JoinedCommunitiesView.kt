/*
 * Inflates the joined-communities layout and, while being constructed, puts a new
 * JoinedCommunitiesFragment into the communities container under the tag "joinedTag". It exposes
 * the inflated view through binder.
 */
package unnamed

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity

internal class JoinedCommunitiesView(
    inflater: LayoutInflater,
    activity: FragmentActivity
) : ItemHost {

    val contentView = inflater.inflate(LayoutResources.joined_communities, null)

    /**
     * commitNow runs the replace at once, so the fragment is in place before the constructor
     * returns.
     */
    init {
        val fragment = JoinedCommunitiesFragment()
        activity.supportFragmentManager
            .beginTransaction()
            .replace(IdResources.communities_container, fragment, "joinedTag")
            .commitNow()
    }

    override val binder: ComposeResult
        get() = ComposeResult.from(contentView)
}
