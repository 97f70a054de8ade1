/*
 * Binds taggedTopics and the employee-only flag into taggedTopicsView through
 * TopicsRenderer.bindTopics on each RoomState.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class TopicsBinder(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        TopicsRenderer.bindTopics(
            taggedTopicsView, state.taggedTopics, state.isEmployeeOnly
        )
    }
}
