package unnamed

import android.widget.SeekBar

/**
 * As a data class, two events for the same SeekBar compare equal.
 */
data class SeekBarStartChangeEvent(val view: SeekBar) : RoomUtilsSheetBase()
