/*
 * Seek bar change event variant holding the SeekBar it came from.
 */
package unnamed

import android.widget.SeekBar

data class SeekBarStartChangeEvent(override val view: SeekBar) : SeekBarChangeEvent()
