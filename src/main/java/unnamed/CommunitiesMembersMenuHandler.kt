/*
 * Routes menu selections for a community members screen: the invite item navigates to the invite
 * screen for the same community, and every other item goes to MenuHelper.
 */
package unnamed

import android.view.MenuItem

import com.twitter.communities.subsystem.api.args.CommunitiesMembersContentViewArgs
import com.twitter.communities.subsystem.api.args.InviteMembersContentViewArgs

class CommunitiesMembersMenuHandler(
    private val activityFinisher: ResultSink,
    private val navigator: Navigator<*>,
    private val contentViewArgs: CommunitiesMembersContentViewArgs
) : ActivityMenuCallbacks {
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == IdResources.inviteMembers) {
            navigator.navigateTo(InviteMembersContentViewArgs(contentViewArgs.community))
            true
        } else {
            // The result MenuHelper returns is passed back unchanged as this callback's handled
            // flag.
            MenuHelper.onMenuItemSelected(this, item)
        }
    }

    override fun onBackPressed() {
        MenuHelper.setupMenu(this)
        activityFinisher.cancel()
    }
}
