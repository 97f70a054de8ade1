package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.twitter.ui.user.UserView
import io.reactivex.subjects.Subject

/**
 * Binds speaker rows and forwards row and button clicks to [buttonClickSubject].
 */
class SpeakerUserAdapter(
    private val buttonClickSubject: Subject<SpeakerListEvent>,
) : BaseListAdapter<SpeakerState.Speaker, SpeakerUserAdapter.SpeakerViewHolder>(
    SpeakerState.Speaker::class.java
) {
    /**
     * Binds the speaker to its row and sets up the row's buttons.
     */
    override fun bindItem(
        viewHolder: SpeakerViewHolder,
        item: SpeakerState.Speaker,
        releaseCompletable: ReleaseCompletable
    ) {
        val rowView = viewHolder.userView
        rowView.setUser(item.user)

        // Row clicks are forwarded to the subject.
        val clickListener = View.OnClickListener {
            // A null username is sent as an empty string.
            buttonClickSubject.onNext(
                SpeakerListEvent.UserClicked(
                    item.user.userId,
                    item.user.username ?: "",
                    item.speakerType
                )
            )
        }

        rowView.setOnClickListener(clickListener)
        rowView.setDetailsVisible(false)

        // Blocked is checked first, so it wins over any follow state.
        when {
            // Case 1: User is blocked.
            // Hides both the follow and pending buttons.
            item.isBlocked -> {
                rowView.setFollowVisibility(View.GONE)
                rowView.setPendingVisibility(View.GONE)
                // Removes the row click listener set above, so a blocked row ignores taps.
                rowView.setOnClickListener(null)
                rowView.setBlockVisibility(View.VISIBLE) // Use this to show the "Blocked" state.
            }

            // Case 2: User is followable.
            item.canFollow && !item.isCurrentUser -> {
                // Case 2a: A follow request is pending.
                if (item.isFollowRequestSent) {

                    // Reset because a recycled row may still show a previous item's blocked state.
                    rowView.setBlockVisibility(View.GONE)
                    rowView.setIsPending(true)
                    rowView.setPendingButtonClickListener { _, _, _ ->
                        buttonClickSubject.onNext(
                            SpeakerListEvent.PendingClicked(
                                item.user.userId,
                                item.user.username ?: ""
                            )
                        )
                    }
                } else {
                    // Case 2b: Show the normal follow button.
                    rowView.setBlockVisibility(View.GONE)
                    rowView.setIsPending(false)

                    rowView.setIsFollowing(item.isFollowing)
                    // The event carries the follow and protected flags as they were at bind time,
                    // not at click time.
                    rowView.setFollowButtonClickListener { _, _, _ ->
                        buttonClickSubject.onNext(
                            SpeakerListEvent.FollowClicked(
                                item.user.userId,
                                item.user.username ?: "",
                                item.isFollowing,
                                item.isProtected,
                                item.speakerType
                            )
                        )
                    }
                }
            }

            // Case 3: Not followable, or the current user.
            else -> {
                // Covers rows that cannot be followed and the signed-in user's own row.
                rowView.hideActionButtons()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): SpeakerViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.speaker_user_row, parent, false)
        return SpeakerViewHolder(v)
    }

    class SpeakerViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder2 {
        /**
         * The non-null type makes construction throw if the layout lacks speaker_user_view.
         */
        val userView: UserView = view.findViewById(R.id.speaker_user_view)

        override fun getHeldView(): View {
            return itemView
        }
    }
}
