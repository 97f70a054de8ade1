/*
 * Callbacks a community member list uses to report retry, invite, member, follow and header taps.
 */
package unnamed

import android.view.View

interface CommunityMemberListener {
    fun onRetryClicked()
    fun onInviteClicked()
    fun onMembersItemClicked(view: View?, indices: List<Int>?, idx: Int)
    fun onFollowClicked(user: TwitterUser?)
    fun onUnfollowClicked(user: TwitterUser?)
    fun onHeaderUserLabelClicked(view: View?)
}
