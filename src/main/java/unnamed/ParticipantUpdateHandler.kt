/*
 * Chooses a nudge for the current broadcast from each RoomState, records it through
 * shareNudgeDispatcher and enables reply on the presenter. Nothing runs when broadcastId is null
 * or wasNudgeShown reports a nudge for it.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Lambda

class ParticipantUpdateHandler(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        if (state.broadcastId != null &&
            !shareNudgeDispatcher.wasNudgeShown(state.broadcastId)
        ) {
            // Creation rooms that are not employee-only, with both feature checks passing, take
            // the creation nudge and reveal textEditContainer if it exists.
            if (state.roomManagerType == RoomManagerType.CREATION &&
                !state.isEmployeeOnly &&
                FeatureFlags.isSpaceCreationEnabled() &&
                !FeatureFlags.isEmployeeOnlyFlagOff()
            ) {
                textEditContainer?.visibility = View.VISIBLE
                shareNudgeDispatcher.onCreationNudgeShown(state.broadcastId)
                this@with.setReplyEnabled(true)
            } else if (state.isCohostRequested) {
                val adminParticipant = RoomUserItemUtils.findHost(state.admins)
                val broadcastId = state.broadcastId
                if (adminParticipant != null &&
                    !adminParticipant.isFollowing &&
                    FeatureFlags.isFollowingNudgeEnabled()
                ) {
                    shareNudgeDispatcher.onFollowNudgeShown(broadcastId)
                    this@with.setReplyEnabled(true)
                }
            }
        }
    }
}
