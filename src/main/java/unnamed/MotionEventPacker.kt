package unnamed

import android.view.MotionEvent
import unnamed.PackedFloats.Companion.pack

/**
 * Packs motion event info like raw coordinates.
 */
internal object MotionEventPacker {
    /**
     * Packs the index item's raw (x, y) coordinates into a single long.
     */
    fun packRawCoordinates(motionEvent: MotionEvent, index: Int): Long {
        // Raw coordinates are screen-based, so they stay put when the view moves.
        return pack(motionEvent.getRawX(index), motionEvent.getRawY(index))
    }
}
