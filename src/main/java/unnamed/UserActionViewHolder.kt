/*
 * Binds a UserItemState into a user row (avatar, name, username, action button) and turns clicks
 * into Choice events. bindState picks a label and a Choice from the user's role and stores the
 * Choice in the button's tag, and userActions reads that tag back on each click. So bindState must
 * run before button clicks can produce actions. A SpeakerClicked tap emits nothing directly; it
 * opens the username dialog, and that dialog's result arrives later as SpeakerDialogConfirmed.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.twitter.media.ui.image.UserImageView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class UserActionViewHolder(private val rootView: View) : ViewDelegate<UserItemState, Choice, Nothing> {

    private val avatarImage: UserImageView = rootView.findViewById(R.id.user_avatar)
    private val nameText: TextView = rootView.findViewById(R.id.user_name)
    private val usernameText: TextView = rootView.findViewById(R.id.user_username)
    private val actionButton: Button = rootView.findViewById(R.id.user_action_button)
    /**
     * Carries the username dialog's result; each emission becomes SpeakerDialogConfirmed in
     * userActions.
     */
    private val actionSubject = PublishSubject.create<Unit>()

    /**
     * Merges three sources into one stream: action-button clicks, confirmed speaker dialogs and
     * avatar clicks.
     */
    override fun userActions(): Observable<Choice> {
        return Observable
            .mergeArray(
                actionButton
                    .throttledClicks()
                    .map { it.tag }
                    .ofType(Choice::class.java)
                    .flatMapMaybe { action ->
                        MaybeResult.create<Choice> { emitter ->
                            // Speaker clicks open the username dialog; its result arrives through actionSubject.
                            if (action is Choice.SpeakerClicked) {
                                UsernameDialogs.showUsernameDialog(
                                    rootView.context,
                                    usernameText.text.toString(),
                                    actionSubject
                                )
                            } else {
                                emitter.emit(action)
                            }
                        }
                    },
                actionSubject.map { Choice.SpeakerDialogConfirmed },
                avatarImage
                    .throttledClicks()
                    .map { Choice.ProfileImageClicked }
            )
    }

    override fun bindState(state: UserItemState) {
        // A state with no item returns early and leaves every view as it was last bound.
        val item = state.item ?: return
        // By default only creation rooms show the action button; the cohost rules below can
        // override this.
        val isCreation = state.roomType == RoomManagerType.CREATION
        val user = item.user

        nameText.text = user.name
        usernameText.text = user.username

        // A removed user gets the removed label whatever their role. Otherwise the role picks both
        // the label and the tagged Choice. For example, a LISTENER with isInvited true gets
        // invitedListenerLabel and InvitedListenerClicked.
        val (titleResId, action) = if (!item.isRemoved) {
            when (user.userStatus) {
                SpaceParticipantRole.ADMIN -> {
                    // With cohosting off, every admin gets the default label and no action.
                    if (SpacesFeatures.isCohostEnabled()) {
                        when {
                            user.isInvitedToCohost -> ReplayFormatStrings.invitedCohostLabel to Choice.InvitedCohostClicked
                            !user.isPrimaryAdmin -> ReplayFormatStrings.cohostLabel to Choice.CohostClicked
                            else -> ReplayFormatStrings.defaultLabel to null
                        }
                    } else {
                        ReplayFormatStrings.defaultLabel to null
                    }
                }
                SpaceParticipantRole.SPEAKER -> ReplayFormatStrings.defaultLabel to Choice.SpeakerClicked
                SpaceParticipantRole.REQUESTER -> ReplayFormatStrings.requesterLabel to Choice.RequesterClicked
                SpaceParticipantRole.LISTENER -> {
                    if (item.isInvited) {
                        ReplayFormatStrings.invitedListenerLabel to Choice.InvitedListenerClicked
                    } else {
                        ReplayFormatStrings.listenerLabel to Choice.ListenerClicked
                    }
                }
                else -> ReplayFormatStrings.defaultLabel to null
            }
        } else {
            ReplayFormatStrings.removedLabel to Choice.RemovedUserClicked
        }

        actionButton.setText(titleResId)
        // userActions reads this tag on click; a null tag is dropped there by ofType.
        actionButton.tag = action
        // For example, a SPEAKER in a CREATION room shows the button, while the same speaker in
        // any other room type hides it, before the overrides below apply.
        actionButton.visibility = if (action != null && isCreation) View.VISIBLE else View.GONE

        // These overrides run after the default visibility and take precedence. The primary admin
        // is always hidden. A cohost in a creation room is shown even with a null action. Anyone
        // else who is not a cohost is shown when the state has admin privileges and an action
        // exists.
        if (SpacesFeatures.isCohostEnabled()) {
            if (user.isPrimaryAdmin) {
                actionButton.visibility = View.GONE
            } else if (user.isCohost && state.roomType == RoomManagerType.CREATION) {
                actionButton.visibility = View.VISIBLE
            } else if (!user.isCohost && state.hasAdminPrivileges && action != null) {
                actionButton.visibility = View.VISIBLE
            }
        }

        // The enabled flag is applied whether or not the button is visible.
        actionButton.isEnabled = item.isEnabled
        // The avatar is requested as a square whose side is the user_avatar_size dimension in
        // pixels.
        val size: Size3 = Size3.ofSquare(avatarImage.context.resources.getDimensionPixelSize(R.dimen.user_avatar_size))
        ImageLoader.applyAvatarAttributes(avatarImage, user.toUserAvatarAttributes())
        avatarImage.loadImage(AvatarType(user.imageUrl, size))
    }
}
