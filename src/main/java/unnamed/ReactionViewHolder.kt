/*
 * Holds one reaction row for a RecyclerView. The row layout is inflated without attaching it to
 * the parent, since the RecyclerView attaches item views itself. The emoji, avatar, name, username
 * and undo button views are looked up once, at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.twitter.media.ui.image.UserImageView

internal class ReactionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.reaction_item,
        parent,
        false
    )
), HeldViewHolder {
    override fun getHeldView(): View = itemView
    val reactionEmoji: TextView = itemView.findViewById(R.id.reaction_emoji)
    val avatar: UserImageView = itemView.findViewById(R.id.avatar)
    val name: TextView = itemView.findViewById(R.id.name)
    val username: TextView = itemView.findViewById(R.id.username)
    val undoButton: Button = itemView.findViewById(R.id.undo_button)
}
