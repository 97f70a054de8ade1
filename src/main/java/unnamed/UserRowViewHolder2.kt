/*
 * Holds the views of one user row in an invitee list, each looked up once by id when the holder is
 * created. The selection listener passed to the constructor is neither stored nor used here.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tv.periscope.android.hydra.utils.InviteCheckButton
import tv.periscope.android.ui.chat.AvatarImageView
import tv.periscope.android.view.PsTextView

internal class UserRowViewHolder2(itemView: View, listener: InviteeAdapter.SelectionListener) : RecyclerView.ViewHolder(itemView) {

    val displayNameView: PsTextView = itemView.findViewById(R.id.display_name)
    val usernameView: PsTextView = itemView.findViewById(R.id.username)
    val followerCountView: PsTextView = itemView.findViewById(R.id.num_follower)
    val inviteCheckButton: InviteCheckButton = itemView.findViewById(R.id.invite_check_button)
    val avatarView: AvatarImageView = itemView.findViewById(R.id.profile_avatar)
    val followingView: PsTextView = itemView.findViewById(R.id.following)

    /**
     * The id of the user currently shown in this row. It starts as null and is only set by code
     * outside this class.
     */
    var boundId: String? = null

    init {
        // Avatar animation is switched off for every row when the holder is created.
        avatarView.setShouldAnimate(false)
    }

}
