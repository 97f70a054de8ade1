/*
 * RecyclerView adapter that shows the guests supplied by a GuestProvider, one row per guest with
 * an avatar, a display name and an action button whose state follows the guest's connection state.
 * Clicks from view holders pass through one ItemClickListener into a PublishSubject, which is
 * exposed as selections. A full bind sets every field. A bind with TransitionEvent payloads only
 * reloads the avatar and applies the state changes, writing the new state into the provider's item
 * as well as onto the button. getItemViewType returns a hash of the user name, so held views are
 * only recycled between rows whose user names hash equal.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.PublishSubject
import tv.periscope.android.hydra.broadcaster.HydraGuestActionButton

class GuestListAdapter(
    private val provider: GuestProvider,
    private val imageUrlLoader: ImageUrlLoader,
) : RecyclerView.Adapter<GuestViewHolder>() {
    /**
     * Emits the ids of clicked guests to current subscribers of selections; a click with no
     * subscriber is dropped.
     */
    private val subject = PublishSubject.create<String>()
    /**
     * This single listener instance is handed to every view holder the adapter creates.
     */
    private val listener =
        object : ItemClickListener {
            override fun onIdClicked(id: String) {
                subject.onNext(id)
            }
        }

    enum class TransitionEvent {
        TRANSITION_TO_REQUESTED_CANNOT_ACCEPT,
        TRANSITION_TO_REQUESTED,
        TRANSITION_TO_CONNECTING,
        TRANSITION_TO_COUNTDOWN,
        TRANSITION_TO_CONNECTED,
    }

    val selections: io.reactivex.Observable<String>
        get() = subject

    private fun updateButtonVisibility(
        button: HydraGuestActionButton,
        item: HydraCallInListAdapterItem,
    ) {
        // For REQUESTED_ACCEPT_DISABLED the button is GONE, which also frees its layout space; in
        // every other state it is visible.
        val visibility =
            if (item.state === GuestConnectionState.REQUESTED_ACCEPT_DISABLED) {
                View.GONE
            } else {
                View.VISIBLE
            }
        button.visibility = visibility
    }

    override fun onBindViewHolder(
        guestViewHolder: GuestViewHolder,
        index: Int,
    ) {
        // When there is no guest at this index, the holder keeps whatever it showed before.
        val item = provider.getGuest(index) ?: return
        guestViewHolder.userName = item.hydraUserInfo.userName
        val avatarView = guestViewHolder.avatarView
        val guestActionButton = guestViewHolder.guestActionButton
        val userNameView = guestViewHolder.usernameView
        val url = item.hydraUserInfo.avatarUrl
        // An empty avatar URL skips loading, so the avatar view keeps its current image.
        if (url.isNotEmpty()) {
            imageUrlLoader.load(guestViewHolder.itemView.context, url, avatarView)
        }
        guestActionButton.countdownEndTimeMs = item.countdownEndTimeMs
        val state = item.state
        guestActionButton.state = state
        userNameView.text = item.hydraUserInfo.displayName
        updateButtonVisibility(guestActionButton, item)
    }

    override fun onBindViewHolder(
        guestViewHolder: GuestViewHolder,
        index: Int,
        payloads: MutableList<Any>,
    ) {
        // An empty payload list means a full rebind, which RecyclerView expects when it passes no
        // payloads.
        if (payloads.isEmpty()) {
            onBindViewHolder(guestViewHolder, index)
            return
        }
        val item = provider.getGuest(index) ?: return
        val url = item.hydraUserInfo.avatarUrl
        if (url.isNotEmpty()) {
            imageUrlLoader.load(guestViewHolder.itemView.context, url, guestViewHolder.avatarView)
        }
        val guestActionButton = guestViewHolder.guestActionButton
        // Payloads of other types are ignored. Several transitions apply in list order, so
        // [TRANSITION_TO_CONNECTING, TRANSITION_TO_CONNECTED] ends in CONNECTED.
        payloads.filterIsInstance<TransitionEvent>().forEach {
            when (it) {
                // Changes the state on the item object returned by the provider, not only on the
                // view.
                TransitionEvent.TRANSITION_TO_REQUESTED_CANNOT_ACCEPT -> item.state = GuestConnectionState.REQUESTED_ACCEPT_DISABLED
                TransitionEvent.TRANSITION_TO_REQUESTED -> item.state = GuestConnectionState.REQUESTED
                TransitionEvent.TRANSITION_TO_CONNECTING -> item.state = GuestConnectionState.CONNECTING
                TransitionEvent.TRANSITION_TO_COUNTDOWN -> item.state = GuestConnectionState.COUNTDOWN
                TransitionEvent.TRANSITION_TO_CONNECTED -> item.state = GuestConnectionState.CONNECTED
            }
            // Compares by identity, and touches the button, with a fresh countdown end time, only
            // when the state differs from the one it shows.
            if (item.state !== guestActionButton.state) {
                guestActionButton.countdownEndTimeMs = item.countdownEndTimeMs
                guestActionButton.state = item.state
            }
            updateButtonVisibility(guestActionButton, item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GuestViewHolder {
        val from = LayoutInflater.from(parent.context)
        val layoutId = LayoutRes2.guestListItem
        val view = from.inflate(layoutId, parent, false)
        return GuestViewHolder(view, listener)
    }

    override fun getItemCount() = provider.count

    /**
     * Example: user name "a" gives "a".hashCode() = 97 as the view type; a missing guest falls
     * back to the default type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = provider.getGuest(position)
        return if (item == null) {
            super.getItemViewType(position)
        } else {
            item.hydraUserInfo.userName.hashCode()
        }
    }

    interface ItemClickListener {
        fun onIdClicked(guestId: String)
    }
}
