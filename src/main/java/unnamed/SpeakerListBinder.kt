/*
 * Pushes the speaker list to the presenter while speakers are showing, then passes sharingItem to
 * setSpeakerListState.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SpeakerListBinder(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        if (state.isShowingSpeakers) {
            forwardUpdateSpeakers(
                state.sharingItem,
                state.userList.participants,
                // An overflow entry is added only for a positive count and a known broadcast id
                if (state.userList.count > 0 && !state.broadcastId.isNullOrEmpty()) {
                    // Example: count 3 with broadcastId "b1" adds one RoomOverflowCountItem(3,
                    // "b1"); count 0 or a null or empty id passes an empty list.
                    listOf(
                        RoomOverflowCountItem(
                            state.userList.count,
                            state.broadcastId
                        )
                    )
                } else {
                    emptyList()
                }
            )
        }
        // Runs even when isShowingSpeakers is false, so the list state follows sharingItem in both
        // cases.
        setSpeakerListState(state.sharingItem)
    }
}
