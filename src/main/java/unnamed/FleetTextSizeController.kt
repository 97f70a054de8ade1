/*
 * Links a seek bar to the text size of a fleet edit text. bind subscribes to seek bar events:
 * progress maps linearly onto a pixel size between the max and min dimensions, and touch start and
 * stop swap the bar's tint. onTextSizeChanged goes the other way, copying a text view's size to
 * the edit text and moving the bar to match. restoreTextSize copies the edit text size back to a
 * view. The bar is shown or animated only when the feature check passes.
 */
package unnamed

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar

import com.twitter.app.fleets.page.thread.compose.overlay.FleetTypefacesEditText

class FleetTextSizeController(contentView: View, val editText: FleetTypefacesEditText) {

    /**
     * The seek bar is looked up by id on first access, so the content view must contain it by
     * then.
     */
    private val seekBar: SeekBar by LazyFactory.create(SeekBarLazyInitializer(contentView))

    private val defaultTextColor = contentView.context.getCompatColor(ColorIds2.defaultTextColor)
    private val activeTextColor = contentView.context.getCompatColor(ColorIds2.activeTextColor)

    private val minTextSize = contentView.resources.getDimensionPixelSize(FleetDimens.minTextSize)
    private val maxTextSize = contentView.resources.getDimensionPixelSize(FleetDimens.maxTextSize)

    open fun bind(compositeDisposable: CompositeDisposable) {
        if (isFeatureEnabled()) {
            seekBar.visibility = View.VISIBLE
        }
        compositeDisposable.add(
            seekBar.changeEvents().subscribe { event -> onTextSizeEvent(this, event) }
        )
    }

    open fun restoreTextSize(textView: FleetTextView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.textSize)
    }

    open fun onTextSizeChanged(textView: FleetTextView) {
        // This is the inverse of onTextSizeEvent. With max 60 px and min 20 px, a 40 px size gives
        // (40-60)/(20-60)*100 = 50, so progress 0 means max size and 100 means min size.
        val textSize = textView.textSize
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // TextSize scales with the y = mx + b formula, where    y: textSize,    x: progress / 100
        seekBar.progress = (
            (textSize - maxTextSize) / (minTextSize - maxTextSize) * 100f).toInt()
    }

    fun hideSeekBar() {
        if (isFeatureEnabled()) seekBar.setVisibleAnimated(false, true)
    }

    fun showSeekBar() {
        if (isFeatureEnabled()) seekBar.setVisibleAnimated(true, true)
    }

    companion object {
        private fun onTextSizeEvent(controller: FleetTextSizeController, event: RoomUtilsSheetBase) {
            when (event) {
                is SeekBarProgressEvent -> {
                    // Example: progress 25 with min 20 and max 60 gives 0.25 * (20 - 60) + 60 = 50
                    // px, so more progress shrinks the text.
                    val progress = event.progress / 100f
                    val range = controller.minTextSize - controller.maxTextSize
                    controller.editText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, (progress * range) + controller.maxTextSize)
                }

                is SeekBarStartChangeEvent -> {
                    controller.seekBar.progressTintList = ColorStateList.valueOf(
                        controller.defaultTextColor)
                }

                is SeekBarStopChangeEvent -> {
                    controller.seekBar.progressTintList = ColorStateList.valueOf(
                        controller.activeTextColor)
                }
            }
        }
    }

    private class SeekBarLazyInitializer(private val contentView: View) : () -> SeekBar {
        override fun invoke() = contentView.findViewById<SeekBar>(FleetViewIds.textSizeSeekBar)
    }
}
