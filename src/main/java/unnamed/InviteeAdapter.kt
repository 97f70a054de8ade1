/*
 * Shows invitees in a RecyclerView and tracks which ones the user has selected. Rows are bound
 * from items, and tapping a row toggles its invitee in selectedInvitees, flips the row's check
 * button and emits the invitee on the added or removed subject. Callers observe those subjects and
 * read the selection through getSelectedInvitees.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import tv.periscope.android.api.Invitee

/**
 * Provides views for inviting users.
 */
class InviteeAdapter(
    private val context: Context,
    private val imageUrlLoader: ImageUrlLoader
) : RecyclerView.Adapter<UserRowViewHolder2>() {

    /**
     * Handed out by reference through getSelectedInvitees, so changes made by callers alter which
     * rows bind as checked.
     */
    private var selectedInvitees: ArrayList<Invitee> = ArrayList()

    fun clearSelection() {
        selectedInvitees.clear()
        // Rebinding every row makes all check buttons show unchecked again.
        notifyDataSetChanged()
    }

    private val addedSubject = PublishSubject.create<Invitee>()
    fun getAddedEvents(): io.reactivex.Observable<Invitee> = addedSubject

    private val removedSubject = PublishSubject.create<Invitee>()
    fun getRemovedEvents(): io.reactivex.Observable<Invitee> = removedSubject

    private var items: ArrayList<Invitee> = ArrayList()

    fun getSelectedInvitees(): ArrayList<Invitee> = selectedInvitees

    /**
     * Bridges row events into the two subjects; it is passed to each view holder and also called
     * from onItemClicked.
     */
    private val listener = object : SelectionListener {
        override fun onInviteeAdded(invitee: Invitee) {
            addedSubject.onNext(invitee)
        }

        override fun onInviteeRemoved(invitee: Invitee) {
            removedSubject.onNext(invitee)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserRowViewHolder2 {
        val layout: Int = LayoutRes2.user_row
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return UserRowViewHolder2(view, listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: UserRowViewHolder2, position: Int) {

        val invitee = items[position]
        val boundId = invitee.id

        holder.setBoundId(boundId)
        holder.displayNameView.text = invitee.displayName
        holder.usernameView.text = context.getString(PositiveLabelRes.username_format, invitee.username)

        val followerCount: String
        // A zero follower count leaves the label empty instead of showing a "0 followers" plural;
        // numFollowers is narrowed to Int for the plural lookup.
        if (invitee.numFollowers.toInt() == 0) {
            followerCount = ""
        } else {
            followerCount = context.resources.getQuantityString(
                PluralsRes.follower_count,
                invitee.numFollowers.toInt(),
                invitee.numFollowers.toInt()
            )
        }

        if (invitee.isFollowing) {
            holder.followingView.visibility = View.VISIBLE
        } else {
            holder.followingView.visibility = View.GONE
        }

        holder.followerCountView.text = followerCount

        // Checked state is decided by id, so a different Invitee object with the same id still
        // binds as selected; the second argument carries whether the invitee was already invited.
        val inviteeIds = selectedInvitees.map { it.id }
        if (!inviteeIds.contains(invitee.id)) {
            holder.inviteCheckButton.setState(false, invitee.isInvited())
        } else {
            holder.inviteCheckButton.setState(true, invitee.isInvited())
        }

        // The click listener is replaced on every bind, so a recycled row always acts on the
        // invitee it currently shows.
        holder.itemView.setOnClickListener { view -> onItemClicked(invitee, this, holder, view) }

        val avatarUrl = invitee.getProfileUrlSmall()

        // Without a small profile URL the avatar falls back to a default built from the username
        // and participant index.
        if (avatarUrl != null) {
            holder.avatarView.setImageUrlLoader(imageUrlLoader)
            holder.avatarView.setAvatarUrl(avatarUrl)
        } else {
            holder.avatarView.setDefaultAvatar(invitee.username, invitee.participantIndex)
        }
    }

    fun setItems(friendsList: ArrayList<Invitee>) {
        // No notifyDataSetChanged is called here, so the list only appears once a caller triggers
        // a refresh.
        items = friendsList
    }

    interface SelectionListener {
        fun onInviteeAdded(invitee: Invitee)
        fun onInviteeRemoved(invitee: Invitee)
    }

    companion object {
        private fun onItemClicked(
            invitee: Invitee,
            adapter: InviteeAdapter,
            holder: UserRowViewHolder2,
            view: View
        ) {
            // An already-invited invitee is not toggled; the tap only passes the already-invited
            // string to Metrics.
            if (invitee.isInvited()) {
                Metrics.getInstance().show(InviteStringRes.already_invited, 1)
            } else {
                val selectedInviteeIds = adapter.getSelectedInvitees().map { it.id }
                // Example: tapping an unselected invitee with id 7 checks the button, appends it
                // and emits on the added stream; tapping it again unchecks, removes it and emits
                // on the removed stream.
                if (!selectedInviteeIds.contains(invitee.id)) {
                    holder.inviteCheckButton.setChecked(true)
                    adapter.getSelectedInvitees().add(invitee)
                    adapter.listener.onInviteeAdded(invitee)
                } else {
                    holder.inviteCheckButton.setChecked(false)
                    adapter.getSelectedInvitees().remove(invitee)
                    adapter.listener.onInviteeRemoved(invitee)
                }
            }
        }
    }
}
