/*
 * Looks up the name, description and profile image views once per holder, so binding code can set
 * them without repeated findViewById calls.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class UserViewHolder(
	itemView: View,
) : RecyclerView.ViewHolder(itemView) {
	val nameView: TextView = itemView.findViewById(R.id.name)
	val descriptionView: TextView = itemView.findViewById(R.id.description)
	val profileImageView: ImageView = itemView.findViewById(R.id.profile_image)
}
