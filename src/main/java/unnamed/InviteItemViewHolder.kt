/*
 * Looks up the invite row's child views once per item view, so binding code reads fields instead
 * of repeating lookups, and returns the root view through HeldViewHolder.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.twitter.media.ui.image.UserImageView
import com.twitter.ui.components.text.legacy.TypefacesTextView

class InviteItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    HeldViewHolder {
    override fun getHeldView(): View = itemView

    /**
     * Each lookup runs in the constructor, and a missing id makes these non-null properties throw
     * there.
     */
    val nameView: TypefacesTextView = itemView.findViewById(R.id.invite_item_name)
    val surnameView: TypefacesTextView = itemView.findViewById(R.id.invite_item_surname)
    val avatarView: UserImageView = itemView.findViewById(R.id.room_profile_avatar)
    val checkButton: View = itemView.findViewById(R.id.invite_item_check_button)
    val container: View = itemView.findViewById(R.id.invite_item_container)
}
