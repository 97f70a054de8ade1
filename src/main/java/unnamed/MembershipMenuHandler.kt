/*
 * Shows or hides community menu items based on the viewer's role and on feature switches.
 * setMembership stores the latest value and invalidates the options menu, so onPrepareMenu runs
 * again with the new role.
 */
package unnamed

import android.app.Activity
import android.view.Menu

internal class MembershipMenuHandler(private val activity: Activity) : OptionsMenuCallbacks {

    /**
     * Stays null until setMembership is called; while it is null, every role flag below is false.
     */
    private var membership: CommunityThemeResponse? = null

    fun setMembership(value: CommunityThemeResponse?) {
        membership = value
        activity.invalidateOptionsMenu()
    }

    override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
        navComponent.inflateMenu(MenuIds2.community, menu)
        return true
    }

    /**
     * For example, a MODERATOR with the manage switch on sees manage, but not about or rules, and
     * sees info only when the info switch is on.
     */
    override fun onPrepareMenu(navComponent: ToolbarHost): Int {
        val role = membership?.roleType
        val isAdmin = role == CommunityRole.ADMIN
        val isModerator = role == CommunityRole.MODERATOR
        val isNonMember = role == CommunityRole.NON_MEMBER
        val isMember = role == CommunityRole.MEMBER
        val canManage = FeatureSwitches2.isManageEnabled()
        navComponent.findItem(Ids.manage)?.apply {
            isVisible = (isAdmin || isModerator) && canManage
        }
        val showAbout = FeatureSwitches2.isAboutEnabled() && (isMember || isNonMember)
        // Unlike about, rules ignores the feature switch.
        val showRules = isMember || isNonMember
        navComponent.findItem(Ids.about)?.apply {
            isVisible = showAbout
        }
        navComponent.findItem(Ids.rules)?.apply {
            isVisible = showRules
        }
        navComponent.findItem(Ids.info)?.apply {
            // Info depends only on a membership being present, whatever the role.
            isVisible = membership != null && FeatureSwitches2.isInfoEnabled()
        }
        return 2
    }
}
