/*
 * Holds one guest row's avatar, action button and username views, each found by id once, and
 * reports taps on the whole row to the listener by user name.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.periscope.android.hydra.broadcaster.HydraGuestActionButton

class GuestViewHolder(view: View, listener: GuestListAdapter.ItemClickListener) : RecyclerView.ViewHolder(view) {
    var userName: String? = null

    val avatarView: ImageView = view.findViewById(R.id.avatar)
    val guestActionButton: HydraGuestActionButton = view.findViewById(R.id.guest_action_button)
    val usernameView: TextView = view.findViewById(R.id.username)

    init {
        view.setOnClickListener { handleClick(this, listener, it) }
    }

    private fun handleClick(holder: GuestViewHolder, itemClickListener: GuestListAdapter.ItemClickListener, view: View) {
        // Until userName is assigned, a tap is ignored; after that, onIdClicked receives the name.
        holder.userName?.run { itemClickListener.onIdClicked(this) }
    }
}
