package com.twitter.ui.widget

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet

import com.twitter.ui.components.text.legacy.TypefacesTextView

import unnamed.Dimens
import unnamed.PreDrawActions
import unnamed.TextAutoSizing
import unnamed.WidgetStyleables

/**
 * A [android.widget.TextView] that supports a variety of auto-fitting (content downsizing)
 * strategies.
 *
 * @see FittingStrategy
 */
class DownscaleAutoFittingTextView : TypefacesTextView {

    /**
     * How the content should be downsized to fit the available space.
     */
    var fittingStrategy = FittingStrategy.NONE

    /**
     * How many [android.view.View.getLineSpacingExtra] pixels the line spacing can be reduced
     * at most.
     */
    var maxLineSpacingDecrease: Float = 12f
        set(value) {
            // Zero or negative values are rejected here, so a maximum decrease always allows at
            // least some reduction.
            require(value > 0)
            field = value
        }

    /**
     * How many pixels the line spacing should be decreased by per step when line spacing is
     * decreasing.
     */
    var lineSpacingStepGranularity: Float = 1.0f
        set(value) {
            // A zero step would make fitLineSpacing recurse on the same value until the stack
            // overflows, so only positive steps are allowed.
            require(value > 0)
            field = value
        }

    /**
     * The minimum size that the text size can be decreased to.
     */
    var minTextSizeInPx = resources.getDimensionPixelSize(Dimens.minAutoFitTextSize)
        set(value) {
            // Rejects zero or negative sizes as the lower bound for text fitting.
            require(value > 0)
            field = value
        }

    /**
     * How many pixels the text size should be decreased by per step when the text size is
     * decreasing.
     */
    var textSizeStepGranularity = 2
        set(value) {
            require(value > 0)
            field = value
        }

    /**
     * Strategies for downsizing the content to fit the available space
     */
    enum class FittingStrategy(private val attrValue: Int) {
        // No auto-fitting
        NONE(0),

        // Decrease the text size
        DECREASE_TEXT_SIZE(1),

        // Decrease the max lines
        DECREASE_MAX_LINES(2),

        // Decrease the line spacing
        DECREASE_LINE_SPACING(3);

        companion object {
            /**
             * Maps the XML attribute integer to a strategy; any value outside 0 to 3 throws.
             */
            fun fromAttrValue(value: Int): FittingStrategy {
                return when (value) {
                    NONE.attrValue -> NONE
                    DECREASE_TEXT_SIZE.attrValue -> DECREASE_TEXT_SIZE
                    DECREASE_MAX_LINES.attrValue -> DECREASE_MAX_LINES
                    DECREASE_LINE_SPACING.attrValue -> DECREASE_LINE_SPACING
                    else -> throw IllegalArgumentException("Invalid FittingStrategy attribute value")
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.textViewStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs, WidgetStyleables.DownscaleAutoFittingTextView, defStyleAttr, 0)
        // An absent attribute reads as 0 and maps to NONE.
        fittingStrategy = FittingStrategy.fromAttrValue(
            a.getInt(WidgetStyleables.DownscaleAutoFittingTextView_fittingStrategy, 0)
        )
        a.recycle()

        // Max lines and line spacing depend on the measured size, so they are fitted just before
        // the next draw
        when (fittingStrategy) {
            // Only the values of minTextSizeInPx and textSizeStepGranularity at construction reach
            // this call; later setter changes are not reapplied.
            FittingStrategy.DECREASE_TEXT_SIZE -> fitTextSize()
            FittingStrategy.DECREASE_MAX_LINES -> PreDrawActions.add(this, MaxLinesFitRunnable(this, this))
            FittingStrategy.DECREASE_LINE_SPACING -> PreDrawActions.add(this, LineSpacingFitRunnable(this, this))
            FittingStrategy.NONE -> Unit
            else -> throw IllegalArgumentException("Invalid auto fitting strategy")
        }
    }

    /**
     * Uses the current view values, or a given value, to build the layout as it is seen by the
     * view.
     */
    private fun buildLayout(lineSpacingExtra: Float = getLineSpacingExtra()): StaticLayout {
        // Build a layout identical to the view's so that we can determine how tall the result is.
        val text = transformationMethod?.getTransformation(text, this) ?: text

        // Compound padding covers drawables too, so lines wrap as in the view's own layout. The
        // value depends on the laid-out width.
        val widthAvailable = (width - compoundPaddingStart - compoundPaddingEnd)
        return StaticLayout(
            text, 0, text.length,
            paint, widthAvailable,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier,
            lineSpacingExtra,
            false
        )
    }

    /**
     * Decrease line spacing incrementally until the content fits the assigned space, unless
     * max line spacing decrease has been reached (when [maxLineSpacingDecrease] is set).
     * Otherwise, leave it on the minimum value.
     */
    private fun fitLineSpacing(lineSpacingExtra: Float) {
        // getLineSpacingExtra() only changes at the final setLineSpacing, so the floor stays fixed
        // during one fit. Example: extra 10, max decrease 12, step 1 tries 10, 9, and so on down
        // to -2, then sets -2 even if the text still overflows.
        if (lineSpacingExtra > getLineSpacingExtra() - maxLineSpacingDecrease &&
            doesLayoutOverflow(buildLayout(lineSpacingExtra))
        ) {
            // Try decreased line spacing and see if that works, as long as we do not exceed the
            // set max line spacing decrease
            fitLineSpacing(lineSpacingExtra - lineSpacingStepGranularity)
        } else {
            setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        }
    }

    /**
     * Determines how many lines are overflowing the available space, then sets the number of max
     * lines to that many less. Will be set to a minimum of 1 line.
     */
    private fun fitMaxLines() {
        val layout = buildLayout()
        // A single line is never changed. Fitting runs only when the text is taller than the
        // content area.
        if (maxLines != 1 && doesLayoutOverflow(layout)) {
            // Example: line bottoms 20, 40, 60 with height 50 give 2 visible lines. If no line
            // fits, the result is raised to 1.
            val visibleLineCount = getVisibleLineCount(layout, height - compoundPaddingTop - compoundPaddingBottom)
            maxLines = visibleLineCount.coerceAtLeast(1)
        }
    }

    private fun fitTextSize() {
        TextAutoSizing.setUniformWithConfiguration(
            this,
            minTextSizeInPx,
            textSize.toInt(),
            textSizeStepGranularity,
            0
        )
    }

    /**
     * Traverse the lines and find how many are actually visible (not doLayoutOverflow) starting from
     * the bottom.
     */
    private fun getVisibleLineCount(layout: StaticLayout, visibleHeight: Int): Int {
        // Walks from the last line upward. Strict < means a line ending exactly at the height
        // counts as hidden.
        for (i in layout.lineCount downTo 1) {
            val lineBottom = layout.getLineBottom(i - 1)
            if (lineBottom < visibleHeight) {
                // Takes a count, not an index
                return i
            }
        }
        // Reached when even the first line's bottom is at or past the visible height.
        return 0
    }

    private fun doesLayoutOverflow(layout: StaticLayout): Boolean {
        // Compares the whole layout height with the view's content height.
        return layout.height > height - compoundPaddingTop - compoundPaddingBottom
    }

    /**
     * Only forwards the value when it differs from the current max lines.
     */
    override fun setMaxLines(maxlines: Int) {
        // Skipping identical values avoids a layout request when fitting settles on the current
        // count.
        if (maxlines != maxLines) {
            super.setMaxLines(maxlines)
        }
    }

    companion object {
        /**
         * Entry points for the runnables, which cannot call the private fitting methods.
         */
        fun applyLineSpacing(view: DownscaleAutoFittingTextView, lineSpacingExtra: Float) {
            view.fitLineSpacing(lineSpacingExtra)
        }

        fun applyMaxLines(view: DownscaleAutoFittingTextView) {
            view.fitMaxLines()
        }
    }
}
