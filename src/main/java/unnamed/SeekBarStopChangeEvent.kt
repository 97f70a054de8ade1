package unnamed

import android.widget.SeekBar

/**
 * The user stopped changing the progress of a seekbar.
 */
data class SeekBarStopChangeEvent(override val view: SeekBar) : SeekBarChangeEvent()
