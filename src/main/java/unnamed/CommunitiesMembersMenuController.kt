/*
 * Builds the community members toolbar menu and attaches a search button to it. onCreateMenu
 * inflates the menu and attaches the search view, and onPrepareMenu shows or hides the members
 * action.
 */
package unnamed

import android.view.Menu
import android.view.View
import com.twitter.communities.subsystem.api.args.CommunitiesMembersContentViewArgs

class CommunitiesMembersMenuController(
    private val contentViewArgs: CommunitiesMembersContentViewArgs,
    private val toolbarHelper: CommunityMemberSearchEntry
) : NavMenuCallbacks {

    /**
     * Computed once at construction, so later changes to the flag or the invites do not update it;
     * it needs both the flag and enabled invites.
     */
    private val menuItemVisible = ValidationLimits.isEnabled() &&
            contentViewArgs.community.invites is CommunityInvites.Enabled

    private var toolbarView: View? = null

    override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        navComponent.inflateMenu(MenuResources.members_menu, menu)
        attachToolbarView(navComponent)
        return true
    }

    override fun onPrepareMenu(navComponent: ToolbarHost): Int {
        navComponent.findItem(IdResources.members_action)?.isVisible = menuItemVisible
        return 2
    }

    private fun attachToolbarView(toolbar: ToolbarHost) {
        // The search button is created on the first call only and reused when the menu is created
        // again.
        toolbarView = toolbarView ?: toolbarHelper.createSearchButton(toolbar, contentViewArgs.community)

        toolbarView?.let { toolbarHelper.setCustomView(toolbar, it) }
    }
}
