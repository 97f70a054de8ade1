/*
 * Builds a toolbar search view for a community when member search is available, and installs a
 * view as the toolbar's custom view. Tapping the search entry passes member-search args for that
 * community to contentViewStarter, then applies a custom activity transition.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar

import com.twitter.communities.subsystem.api.args.CommunitiesMemberSearchContentViewArgs

class CommunityMemberSearchEntry(
    private val activity: Activity,
    private val contentViewStarter: AsyncResultHandler<CommunitiesMemberSearchContentViewArgs, ContentViewResults.Empty>
) {
    private fun onSearchClick(view: View, community: Community) {
        contentViewStarter.cancel(CommunitiesMemberSearchContentViewArgs(community))
        activity.overridePendingTransition(TransitionAnimations.enterAnim, TransitionAnimations.exitAnim)
    }

    /**
     * Returns null when MemberSearchAvailability rejects the community, so the caller must skip
     * setCustomView. Inflation uses the toolbar view's context and no parent.
     */
    fun createSearchButton(navComponent: ToolbarHost, community: Community): View? {
        if (!MemberSearchAvailability.isEnabled(community)) {
            return null
        }
        return LayoutInflater.from(navComponent.toolbar.getView().context)
            .inflate(LayoutResources.memberSearchToolbar, null, false).also {
                it.findViewById<TextView>(IdResources.searchEntry)
                    .setOnClickListener { view -> onSearchClick(view, community) }
            }
    }

    fun setCustomView(navComponent: ToolbarHost, toolbarView: View) {
        // Both -1 values are MATCH_PARENT, so the view fills the toolbar's custom-view area.
        navComponent.toolbar.setCustomView(toolbarView, ActionBar.LayoutParams(-1, -1))
    }
}
