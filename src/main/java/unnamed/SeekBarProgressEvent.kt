/*
 * Value type for a seek bar progress change, carrying the bar, the progress and whether the user
 * caused the change. Equality and hashing cover all three fields.
 */
package unnamed

import android.widget.SeekBar

class SeekBarProgressEvent(override val view: SeekBar, private val progress: Int, private val fromUser: Boolean
    ) : SeekBarChangeEvent() {

    fun getProgress() : Int {
        return progress
    }

    override fun equals(other: Any?): Boolean {

        if (this !== other) {
            if (other is SeekBarProgressEvent && view == other.view
                    && progress == other.progress
                    && fromUser == other.fromUser)
            {
                return true
            }

            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Combines view, progress and fromUser with the multiply-by-31 scheme, so events that are
        // equal also hash equally.
        return (view.hashCode() * 31 + progress) * 31 + if (fromUser) 1 else 0
    }

    override fun toString(): String {
        return "SeekBarProgressChangeEvent(view=$view, progress=$progress, fromUser=$fromUser)"
    }
}
