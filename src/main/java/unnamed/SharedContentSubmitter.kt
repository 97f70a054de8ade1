/*
 * Wraps a non-empty sharedContent list in an Event and submits it to the object from
 * contentSharingProvider; an empty list submits nothing.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SharedContentSubmitter(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        if (state.sharedContent.isNotEmpty()) {
            (contentSharingProvider.get()).submit(
                Event(state.sharedContent)
            )
        }
    }
}
