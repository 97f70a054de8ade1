/*
 * Shows a list of UserItem entries in a RecyclerView. Each row has a name, an @-prefixed username,
 * verified and protected icons, an avatar, and a follow button whose label and look show whether
 * the item is selected. setUsers replaces the whole list and diffs old against new. removeUser and
 * updateUser edit single rows found by user id. Row clicks and follow-button clicks go to the
 * optional listeners with the item at the holder's current position.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.twitter.media.ui.image.UserImageView
import com.twitter.ui.components.button.legacy.ToggleTwitterButton
import com.twitter.ui.components.text.legacy.TypefacesTextView
import com.twitter.ui.user.UserSocialView
import com.twitter.ui.user.UserView

/**
 * A [RecyclerView.Adapter] for rendering lists of [TwitterUser]'s.
 * @param context
 * @property userClickListener Listener for handling the selection of a user in the list
 * @property followListener Listener for handling the follow button click for user item at given index
 */
class UserListAdapter(context: Activity) : RecyclerView.Adapter<UserListAdapter.UserViewHolder>() {
    /**
     * Read at click time, so a listener set after binding still applies. While it is null, row
     * clicks do nothing.
     */
    var userClickListener: ((UserItem) -> Unit)? = null
    /**
     * Receives the item and its adapter position when that row's follow button is clicked.
     */
    var followListener: ((UserItem, Int) -> Unit)? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * setUsers replaces this list, and removeUser and updateUser edit it in place.
     */
    private var users: MutableList<UserItem> = emptyList<UserItem>().toMutableList()
    private val activity: Activity = context

    init {
        // Stable ids come from getItemId, which returns each item's user.userId.
        setHasStableIds(true)
    }

    /**
     * @param user
     * @return Index of the user that matches the argument ID, or -1 if there is no matching index
     */
    private fun indexOfUser(user: TwitterUser): Int {
        // Matches on user.id, the same key the diff callback uses for identity, and returns the
        // first match.
        return users.indexOfFirst { u -> u.user.id == user.id }
    }

    fun canAddUser(): Boolean {
        // True only while fewer than ten items are held. For example, 9 items gives true and 10
        // gives false.
        return users.size < 10
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = users.get(position).user
        with(holder) {
            nameText.text = user.name
            screennameText.text = UsernameFormatter.addAtPrefix(user.username)
            verifiedIcon.visibility = if (user.verified) View.VISIBLE else View.GONE
            protectedIcon.visibility = if (user.isProtected) View.VISIBLE else View.GONE
            userImage.setUser(user)
            // Every row shows the follow button and hides the delete button below.
            followButton.visibility = View.VISIBLE

            // A selected item gets the selected label, a content description naming the user, and
            // the selected appearance. Other items get the unselected versions.
            if (users.get(position).isSelected) {
                followButton.text = activity.getString(SelectionR.selected_label)
                followButton.contentDescription = activity.getString(AccessibilityR.selected_user_description, user.name)
                followButton.setButtonAppearance(ButtonAppearanceR.selected_appearance)
            } else {
                followButton.text = activity.getString(ActionR.unselected_label)
                followButton.contentDescription = activity.getString(AccessibilityR.unselected_user_description, user.name)
                followButton.setButtonAppearance(ButtonAppearanceR.unselected_appearance)
            }
            deleteButton.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies layout params.
        val view = inflater.inflate(UserListR.user_list_item, parent, false)
        return UserViewHolder(view)
    }

    /**
     * Remove [user] from the list, if it exists.
     */
    fun removeUser(user: TwitterUser) {
        val index = indexOfUser(user)
        // -1 means no item has this user's id, so the list and the adapter stay unchanged.
        if (index != -1) {
            users.removeAt(index)
            E(index)
        }
    }

    fun setUsers(newList: List<UserItem>) {
        // The diff uses the current list as its baseline before the list is replaced. The new list
        // is then copied, so later in-place edits leave the caller's list alone.
        DiffUtil.calculateDiff(UserDiffCallback(users, newList)).dispatchUpdatesTo(this)
        users = newList.toMutableList()
    }

    override fun getItemCount(): Int {
        return users.size
    }

    /**
     * Update [userModel] in the list, if it exists.
     */
    fun updateUser(userModel: UserItem) {
        val index = indexOfUser(userModel.user)
        // Only replaces an existing entry. An item whose user id is absent is not added.
        if (index != -1) {
            users[index] = userModel
            x(index)
        }
    }

    override fun getItemId(position: Int): Long {
        return users.get(position).user.userId
    }

    private class UserDiffCallback(
        private val oldList: List<UserItem>,
        private val newList: List<UserItem>
    ) : DiffUtil.Callback() {

        // Whole items are equal
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses UserItem's equals, so what counts as a content change depends on that type.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        // Items refer to the same user
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].user.id == newList[newItemPosition].user.id
        }

        // Size of the new list
        override fun getNewListSize(): Int {
            return newList.size
        }

        // Size of the old list
        override fun getOldListSize(): Int {
            return oldList.size
        }
    }

    /**
     * ViewHolder for a user.
     */
    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val userSocialView: UserSocialView = itemView.findViewById(UserSocialR.user_social_view)
        val followButton: ToggleTwitterButton = itemView.findViewById(UserViewR.follow_button)
        val deleteButton: Button = itemView.findViewById(UiR.delete_user_button)
        val userImage: UserImageView = itemView.findViewById(UserViewR.user_image)
        val screennameText: TypefacesTextView = itemView.findViewById(UiR.screenname_item)
        val nameText: TypefacesTextView = itemView.findViewById(RoomsR.name_item)
        val protectedIcon: ImageView = itemView.findViewById(RoomsR.protected_item)
        val verifiedIcon: ImageView = itemView.findViewById(RoomsR.verified_item)

        init {
            itemView.setOnClickListener { onUserClicked(it) }
            userSocialView.setSocialContextVisible(false)
            userSocialView.setFollowButtonClickListener { userView, userId, followAction ->
                onFollowClicked(
                    userView,
                    userId,
                    followAction
                )
            }
        }

        private fun onUserClicked(v: View) {
            // -1 is RecyclerView's no-position value, returned when the holder's position is not
            // known, such as while a change is pending. Such clicks are dropped.
            if (getAdapterPosition() != -1) {
                userClickListener?.invoke(users.get(getAdapterPosition()))
            }
        }

        /**
         * Callback for the follow button click
         */
        private fun onFollowClicked(v: UserView, userId: Long, followAction: Int) {
            if (getAdapterPosition() != -1) {
                // Reports the item at the holder's current position together with that position.
                followListener?.invoke(users.get(getAdapterPosition()), getAdapterPosition())
            }
        }
    }

    companion object
}
