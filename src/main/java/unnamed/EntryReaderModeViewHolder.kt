/*
 * Wraps a container's reader-mode button and exposes its throttled clicks as a stream, with
 * FACTORY building a holder from a ViewGroup.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.Button

open class EntryReaderModeViewHolder(container: View) : ViewHost2<View> {

    private val button = container.findViewById<Button>(ReaderModeIds.entry_reader_mode_button)

    companion object {

        private fun mapToNoValue(v: View) = NoValue

        @JvmField
        val FACTORY = Mapper2<ViewGroup, EntryReaderModeViewHolder> { create(it) }

        private fun create(container: ViewGroup) = EntryReaderModeViewHolder(container)
    }

    open fun clicks(): io.reactivex.Observable<NoValue> {
        // Each clicked View is dropped, so subscribers learn only that a click happened.
        return throttledClicks(button)
            .map { v -> mapToNoValue(v) }
    }
}
