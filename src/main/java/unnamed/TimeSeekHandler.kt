/*
 * A one-argument callback that passes a new time position to its controller's seekTo, skipping it
 * while the controller is seeking.
 */
package unnamed

import kotlin.jvm.internal.Lambda

private class TimeSeekHandler(
        private val owner : TimeSeekController
) : Lambda<Unit>(1), (Long) -> Unit {

        override fun invoke(p1: Long) {
                onTimeChanged(p1)
        }

        fun onTimeChanged(position:Long) {
                if (!owner.isSeeking()) owner.seekTo(position / 1L)
        }
}
