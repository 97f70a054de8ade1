/*
 * Keeps one OrientationState through recomposition and saved-state restoration; the initial pitch
 * and yaw apply only on first creation.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
internal fun create(initialPitch: Int = 0, initialYaw: Int = 0): OrientationState =
    rememberSaveable(saver = OrientationState.Saver) {
        OrientationState(initialPitch, initialYaw)
    }
