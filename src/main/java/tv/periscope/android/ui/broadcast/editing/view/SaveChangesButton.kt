/*
 * A save button that slides up from below its parent and moves through the SaveState values. show
 * slides it in and enables it when the animation starts. showSaving disables it, and showSaved
 * adds a check mark. hide slides it away, a second later after a save, then disables it and hides
 * the check mark. onFinishInflate binds the child views these methods use.
 */
package tv.periscope.android.ui.broadcast.editing.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import androidx.core.content.ContextCompat
import tv.periscope.android.ui.broadcast.editing.view.SaveChangesButton.SaveState.*
import tv.periscope.android.view.PsTextView
import unnamed.ColorRes2
import unnamed.DrawableIds4
import unnamed.EditingViewIds
import unnamed.StringRes

class SaveChangesButton @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    enum class SaveState { INITIAL, HIDDEN, SHOWN, SAVING, SAVED }

    private lateinit var checkMark: ImageView
    private lateinit var textSwitcher: TextSwitcher
    private var state = INITIAL

    /**
     * SHOWN, SAVING and SAVED all count as showing; INITIAL and HIDDEN do not.
     */
    val isShowing: Boolean get() = hasBeenShown && state != HIDDEN

    /**
     * This is the button's own height plus its parent's height, for example 48 + 600 = 648 px,
     * which moves the button past the parent's bottom edge.
     */
    private val offScreenDistance: Float
        get() = height + (parent as View).height.toFloat()

    val hasBeenShown: Boolean get() = state != INITIAL

    override fun onFinishInflate() {
        super.onFinishInflate()

        checkMark = findViewById(EditingViewIds.ps__save_changes_check)
        textSwitcher = findViewById<TextSwitcher>(EditingViewIds.save_changes_text_switcher).apply {
            setFactory { createTextView() }
        }
    }

    fun showSaved() {
        checkMark.visibility = View.VISIBLE
        textSwitcher.setText(context.getString(StringRes.changes_saved))
        setBackgroundResource(DrawableIds4.save_changes_background_saved)

        state = SAVED
    }

    fun showSaving() {
        isEnabled = false
        textSwitcher.setText(context.getString(StringRes.saving))
        setBackgroundResource(DrawableIds4.save_changes_background_saving)

        state = SAVING
    }

    fun show() {
        if (isShowing) {
            return
        }

        prepareForShow()
        setBackgroundResource(DrawableIds4.save_changes_background_show)
        textSwitcher.setText(context.getString(StringRes.save_changes))
        animate().setStartDelay(0)
                .withStartAction { enableAfterAnimation() }
                .translationY(0f)

        state = SHOWN
    }

    fun hide() {
        if (isShowing) {
            // After a save, the check mark stays visible for one second before the button slides
            // away.
            val delay = if (state == SAVED) 1000L else 0L
            animate().setStartDelay(delay)
                    .withEndAction { hideCheckMark() }
                    .translationY(offScreenDistance)

            state = HIDDEN
        }
    }

    private fun createTextView(): View =

            PsTextView(context).apply {
                setTextColor(ContextCompat.getColor(context, ColorRes2.ps__white))
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }

    private fun hideCheckMark() {
        isEnabled = false
        checkMark.visibility = View.GONE
    }

    private fun enableAfterAnimation() {
        isEnabled = true
    }

    private fun prepareForShow() {
        // This runs only on the first show, to start the button off screen so that it slides up;
        // later shows start from where hide left it.
        if (!hasBeenShown) {
            visibility = View.VISIBLE
            translationY = offScreenDistance
        }
    }

    companion object
}
