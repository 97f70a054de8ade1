package unnamed

import android.widget.SeekBar

/**
 * Passes the SeekBar straight to SeekBarObservables and returns its observable unchanged.
 */
fun observeSeekBar(bar: SeekBar): ValueObservable<RoomUtilsSheetBase> {
    return SeekBarObservables.observeSeekBar(bar)
}
