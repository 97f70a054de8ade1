package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/**
 * A pitch and a yaw; Saver keeps both across recreation.
 */
class OrientationState(val pitch: Int, val yaw: Int) {
    companion object {
        val Saver: Saver<OrientationState, *> = listSaver(
            save = { listOf(it.pitch, it.yaw) },
            restore = { OrientationState(it[0], it[1]) }
        )
    }
}
