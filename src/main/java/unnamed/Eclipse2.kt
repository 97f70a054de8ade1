package unnamed

import io.reactivex.Single

/**
 * Holds the graph of the Space that the user is in. No Space runs in this build (the rooms' manager and screens are
 * left out), so the current one is none: it doesn't show and has nothing to end.
 */
class Eclipse2 private constructor() {

    fun getCurrentGraph(): RoomFinisher = NO_ROOM

    companion object {
        private val instance = Eclipse2()

        private val NO_ROOM = object : RoomFinisher {
            override val isVisible = false

            override fun observeVisibility(): Single<Boolean> = Single.just(isVisible)

            override fun forceFinish() {
            }
        }

        @JvmStatic
        fun getInstance(): Eclipse2 = instance
    }
}
