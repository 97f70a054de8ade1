package unnamed

import android.widget.SeekBar

/**
 * The SeekBar's change events (SeekBarChangeObservable), starting with its current progress.
 */
fun observeSeekBar(bar: SeekBar): ValueObservable<SeekBarChangeEvent> {
    return SeekBarChangeObservable(bar)
}
