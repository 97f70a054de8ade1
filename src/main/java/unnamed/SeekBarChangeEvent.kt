package unnamed

import android.widget.SeekBar

/**
 * A change of a seek bar: its progress, or the start or stop of a touch.
 */
abstract class SeekBarChangeEvent {
    abstract val view: SeekBar
}
