/*
 * Inflates the suggested-communities layout with no parent view. On construction it swaps a new
 * SuggestedCommunitiesFragment into the communities_fragment container under the tag suggestedTag,
 * and getBinder wraps the inflated view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity

class SuggestedCommunitiesViewDelegate(
    inflater: LayoutInflater,
    activity: FragmentActivity
) : ItemHost {
    private val contentView: View = inflater.inflate(R.layout.suggested_communities, null)

    init {
        val suggestedCommunityFragment = SuggestedCommunitiesFragment()

        // commit() schedules the transaction, so the fragment is attached later rather than during
        // init.
        activity
            .supportFragmentManager
            .beginTransaction()
            .replace(R.id.communities_fragment, suggestedCommunityFragment, "suggestedTag")
            .commit()
    }

    override fun getBinder(): ComposeResult = ComposeResult.create(contentView)
}
