/*
 * Drives a cohost invite sheet as an MVI view. It turns CohostInviteState into widget text and
 * visibility, turns button clicks into StateMarker intents, and turns effects into events sent
 * through the SpaceOpenViewHandler. Each render passes the new state to stateWatcher, whose watch
 * blocks are registered on the listed state properties. One block fills in the invitee names and
 * icon, and the other picks either the host layout or the invitee's accept and decline layout. All
 * view lookups happen once, at construction, so rootView must already hold the inflated layout.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.twitter.media.ui.image.UserImageView
import com.twitter.rooms.model.helpers.CohostInvite
import com.twitter.ui.components.text.legacy.TypefacesTextView
import com.twitter.ui.widget.TintableImageView
import io.reactivex.Observable

class CohostInviteView(
    private val rootView: View,
    private val roomUtilsFragmentViewEventDispatcher: SpaceOpenViewHandler,
    private val userInfo: UserInfo,
) : MviView<CohostInviteState, StateMarker, CohostInviteEffect> {
    private val userNameView: TextView = rootView.findViewById(R.id.user_name)
    private val titleView: TextView = rootView.findViewById(R.id.title)
    private val positiveButton: TextView = rootView.findViewById(R.id.positive_button)
    private val cancelButton: TextView = rootView.findViewById(R.id.cancel_button)

    private val buttonSubtext: TypefacesTextView = rootView.findViewById(R.id.button_subtext)
    private val pointOneIcon: TintableImageView = rootView.findViewById(R.id.point_one_icon)
    private val pointTwoIcon: TintableImageView = rootView.findViewById(R.id.point_two_icon)
    private val pointThreeTitle: TypefacesTextView = rootView.findViewById(R.id.point_three_title)
    private val pointThreeDesc: TypefacesTextView = rootView.findViewById(R.id.point_three_desc)
    private val pointThreeIcon: TintableImageView = rootView.findViewById(R.id.point_three_icon)

    private val avatarIcon: UserImageView = rootView.findViewById(R.id.avatar_icon)
    private val cohostInviteIcon: ImageView = rootView.findViewById(R.id.cohost_invite_icon)
    private val multipleInviteIcon: ImageView = rootView.findViewById(R.id.multiple_invite_icon)

    private val stateWatcher =
        build<CohostInviteState> {
            // displayNames receives the localized and_separator string to place between names.
            watch(CohostInviteState::invitees) {
                userNameView.text =
                    invitees.displayNames(
                        rootView.context.getString(R.string.and_separator),
                    )
                // invitees must be non-empty here, because first() throws on an empty set.
                val avatarUrl = invitees.first().avatarUrl
                // The single avatar and the cohost badge show only for exactly one invitee with a
                // non-empty avatar URL. With two invitees, or one without a URL, the
                // multiple-invite icon replaces both.
                if (StringUtil.isNotEmpty(avatarUrl) && invitees.size == 1) {
                    avatarIcon.apply {
                        setImageUrl(avatarUrl)
                        // Inside apply, this.rootView is the avatar view's own root view from
                        // View, not the constructor's rootView field; its resources supply the
                        // avatar size.
                        setSize(this.rootView.resources.getDimensionPixelSize(R.dimen.invite_avatar_size))
                        visibility = View.VISIBLE
                    }
                    cohostInviteIcon.visibility = View.VISIBLE
                    multipleInviteIcon.visibility = View.GONE
                } else {
                    multipleInviteIcon.visibility = View.VISIBLE
                    cohostInviteIcon.visibility = View.GONE
                    avatarIcon.visibility = View.GONE
                }
            }

            watch(CohostInviteState::isHost, CohostInviteState::isSpaceRecording, CohostInviteState::invitees) {
                // This block reads invitees, so it is registered on invitees as well as isHost and
                // isSpaceRecording.
                if (isHost) {
                    // Hosts see the invite-sending layout for the chosen invitees. Everyone else
                    // sees the accept or decline layout, whose title depends on whether the space
                    // records.
                    showInvitees(invitees)
                } else {
                    showRoleLayout(isSpaceRecording)
                }
            }
        }

    /**
     * Positive clicks emit StateMarker.Loaded and cancel clicks emit StateMarker.Empty. mergeArray
     * interleaves both streams, so either button produces an intent.
     */
    override fun intents(): Observable<StateMarker> {
        return Observable.mergeArray(
            positiveButton.clicks().map { StateMarker.Loaded },
            cancelButton.clicks().map { StateMarker.Empty },
        )
    }

    /**
     * Every effect becomes one event dispatched to the handler. The send and accept events carry
     * the same constant 61 alongside their data.
     */
    override fun applyEffect(effect: CohostInviteEffect) {
        when (effect) {
            is CohostInviteEffect.OpenCohostingInvite -> {
                roomUtilsFragmentViewEventDispatcher.dispatchView(
                    ReplayScribeEvents.OpenWithEntryPoint(
                        AudioSpaceEntryPoint.COHOSTING_INVITE,
                    ),
                )
            }
            is CohostInviteEffect.SendInvites -> {
                roomUtilsFragmentViewEventDispatcher.dispatchView(
                    ReplayScribeEvents.SendInvites(
                        effect.invitees,
                        61,
                    ),
                )
            }
            is CohostInviteEffect.AcceptInvite -> {
                roomUtilsFragmentViewEventDispatcher.dispatchView(
                    ReplayScribeEvents.AcceptInvite(
                        effect.roomId,
                        effect.inviterId,
                        61,
                    ),
                )
            }
        }
    }

    override fun render(state: CohostInviteState) {
        // Updating the watcher with the full state lets each watch block react to the properties
        // it is registered on.
        stateWatcher.update(newModel = state)
    }

    /**
     * In the host layout the positive label is a plural chosen by invitee count; for example, 1
     * invitee uses the "one" form and 3 use the "other" form in English. The subtext and the third
     * point are hidden.
     */
    private fun showInvitees(invitees: Set<CohostInvite>) {
        userNameView.visibility = View.VISIBLE
        buttonSubtext.visibility = View.GONE
        titleView.setText(R.string.invite_cohosts_title)
        positiveButton.text = rootView.resources.getQuantityText(R.plurals.send_invites, invitees.size)
        cancelButton.setText(R.string.cancel)
        updatePointsVisibility(false)
    }

    private fun showRoleLayout(isSpaceRecording: Boolean) {
        titleView.setText(if (isSpaceRecording) R.string.cohost_invite_title_recording else R.string.cohost_invite_title)
        positiveButton.setText(R.string.accept_invite)
        cancelButton.setText(R.string.decline_invite)
        userNameView.visibility = View.GONE

        val isSpaceReplayEnabled = userInfo.user.isSpaceReplayEnabled
        // Replay wins over recording: when both the user's replay setting and isSpaceRecording are
        // true, the replay label and description are used.
        if (isSpaceReplayEnabled || isSpaceRecording) {
            val labelRes =
                if (isSpaceReplayEnabled) {
                    R.string.replay_subtext_label
                } else {
                    R.string.recording_subtext_label
                }

            val descriptionRes =
                if (isSpaceReplayEnabled) {
                    R.string.replay_subtext_description
                } else {
                    R.string.recording_subtext_description
                }

            showButtonSubtext(labelRes, descriptionRes)
        } else {
            buttonSubtext.visibility = View.GONE
        }
        // The third point and the highlighted icons appear only when the space is recording and
        // the recording-notice flag is on.
        updatePointsVisibility(isSpaceRecording && FeatureFlags2.isRecordingNoticeEnabled())
    }

    private fun showButtonSubtext(
        labelRes: Int,
        descriptionRes: Int,
    ) {
        IconTextSetter.setIconText(
            labelRes,
            descriptionRes,
            buttonSubtext,
        )
        buttonSubtext.visibility = View.VISIBLE
    }

    /**
     * Shows or hides all three parts of point three together and recolors points one and two. They
     * take the theme's highlightedIconColor when the notes show, and the fixed point color
     * resources otherwise.
     */
    private fun updatePointsVisibility(shouldShowNotes: Boolean) {
        pointThreeIcon.visibility = if (shouldShowNotes) View.VISIBLE else View.GONE
        pointThreeDesc.visibility = if (shouldShowNotes) View.VISIBLE else View.GONE
        pointThreeTitle.visibility = if (shouldShowNotes) View.VISIBLE else View.GONE
        if (shouldShowNotes) {
            pointTwoIcon.setColorFilter(ColorResolver2.resolveColor(rootView.context, R.attr.highlightedIconColor))
            pointOneIcon.setColorFilter(ColorResolver2.resolveColor(rootView.context, R.attr.highlightedIconColor))
        } else {
            pointTwoIcon.setColorFilter(ContextCompat.getColor(rootView.context, R.color.point_two_icon))
            pointOneIcon.setColorFilter(ContextCompat.getColor(rootView.context, R.color.point_one_icon))
        }
    }

    /**
     * Takes only the root view, so an implementation must supply the other constructor arguments.
     */
    interface CohostInviteViewFactory {
        fun create(rootView: View): CohostInviteView
    }
}
