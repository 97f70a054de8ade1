package unnamed

import io.reactivex.Single

/**
 * The Space (audio room) that the user is in, as sign-out sees it: whether it shows, its end (true when it ended by
 * itself), and its forced end.
 */
interface RoomFinisher {
    val isVisible: Boolean

    fun observeVisibility(): Single<Boolean>

    fun forceFinish()
}
