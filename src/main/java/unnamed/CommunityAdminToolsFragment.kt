/*
 * Handles back presses and options-menu choices for a community's admin tools screen. A back press
 * cancels through the result sink. Menu choices either navigate to admin content, open one of two
 * help pages, or add a home-screen shortcut. The community, counts and join requests are public
 * mutable fields that must be filled in before the admin tools item is chosen, because they are
 * passed as they stand into the navigation args.
 */
package unnamed

import android.net.Uri
import android.view.MenuItem
import com.twitter.communities.model.requesttojoin.CommunityJoinRequestResultItem
import com.twitter.communities.subsystem.api.args.AdminToolsContentViewArgs

class CommunityAdminToolsFragment(
    private val activityFinisher: ResultSink,
    private val shortcutHelper: CommunityShortcuts,
    private val navigator: Navigator<*>
) : ActivityMenuCallbacks {

    /**
     * Until this is set, choosing admin tools does nothing but is still reported as handled.
     */
    var community: Community2? = null
    var pendingCount: Int = 0
    var totalCount: Int = 0
    val joinRequests = mutableListOf<CommunityJoinRequestResultItem>()

    override fun onBackPressed() {
        super.onBackPressed()
        activityFinisher.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            IdResources.adminTools -> community?.let { community ->
                navigator.navigate(
                    AdminToolsContentViewArgs(
                        community,
                        pendingCount,
                        totalCount,
                        joinRequests
                    )
                )
            }
            IdResources.reportCommunity -> navigator.launch(UriIntentArgs(Uri.parse(REPORT_COMMUNITY_URL)))
            IdResources.aboutCommunities -> navigator.launch(UriIntentArgs(Uri.parse(ABOUT_COMMUNITIES_URL)))
            // Needs community to be set; a null value throws here.
            IdResources.addShortcut -> shortcutHelper.addShortcut(community!!)
            else -> return super.onOptionsItemSelected(item)
        }
        // Each matched item reports handled; unmatched items fall through to the super
        // implementation.
        return true
    }

    companion object {
        private const val REPORT_COMMUNITY_URL = "https://help.twitter.com/forms/safety-and-sensitive-content/communities"
        private const val ABOUT_COMMUNITIES_URL = "https://help.twitter.com/using-twitter/communities"
    }
}
