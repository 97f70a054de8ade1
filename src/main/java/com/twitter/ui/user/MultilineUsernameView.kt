package com.twitter.ui.user

import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.widget.TextView
import com.twitter.ui.components.text.legacy.TypefacesTextView
import unnamed.StaticLayoutUtils

/**
 * Supports rendering user names that contain Emojis and other features by modifying the Span of
 * the TextView which contains emoji styled icons that will not overlap with text.
 */
class MultilineUsernameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TypefacesTextView(context, attrs, defStyleAttr) {

    /** Buffer is an input arg to TextUtils.ellipsize() that useful to leave extra space */
    private val ellipseBuffer: Float
        get() = ellipsisWidthHolder.value

    companion object {
        /** Arbitrary string to place for each [ImageSpan] in our await span line measurement */
        private const val SPAN_PLACEHOLDER = "\u202f"

        /**
         * Appends placeholder characters to [builder] and attaches [span] to the last one.
         */
        private fun appendPlaceholderSpan(builder: SpannableStringBuilder, span: ImageSpan) {
            // Two placeholders are appended for each span, and only the second one carries the
            // image, so the first keeps the image apart from the preceding text.
            builder.append(SPAN_PLACEHOLDER)
            builder.append(SPAN_PLACEHOLDER)
            builder.setSpan(span, builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Sets [text] on [textView] followed by [imageSpans]. A [MultilineUsernameView] that
         * ellipsizes at the end within 1 to 10 lines measures the spans itself; any other view
         * gets the spans appended directly.
         */
        @JvmStatic
        fun applyImageSpans(textView: TextView, text: String?, imageSpans: List<ImageSpan>) {
            // Only end-ellipsized views with 1 to 10 lines qualify, which matches the 10-line cap
            // that countLines passes to the layout.
            if (textView is MultilineUsernameView &&
                (textView.ellipsize == TextUtils.TruncateAt.END ||
                    (textView.ellipsize == null && textView.ellipsizesWithSpans)) &&
                textView.maxLines in 1..10 &&
                imageSpans.isNotEmpty()) {
                // Built-in ellipsizing is turned off because onMeasure truncates the text itself
                // to leave room for the spans.
                textView.ellipsize = null
                textView.ellipsizesWithSpans = true
                // Using += adds to any spans from earlier calls, and they stay until the next
                // onMeasure clears them.
                textView.imageSpans += imageSpans
                textView.setText(text)
                return
            }

            // A view that gave its end ellipsizing over to the spans gets it back for plain text.
            if (textView is MultilineUsernameView && textView.ellipsizesWithSpans) {
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.ellipsizesWithSpans = false
            }
            val builder = SpannableStringBuilder(text)
            imageSpans.forEach { appendPlaceholderSpan(builder, it) }
            textView.setText(builder)
        }
    }

    private val builder = SpannableStringBuilder()
    private val imageSpans = mutableListOf<ImageSpan>()

    /** True once [applyImageSpans] has taken over end ellipsizing for this view. */
    private var ellipsizesWithSpans = false

    private val ellipsisWidthHolder: Lazy<Float> = lazy {
        paint.measureText("\u2026")
    }

    /**
     * Build our CharSequence into a preallocated SpannableStringBuilder instance.
     */
    private fun buildSpannedText(textBody: CharSequence): SpannableStringBuilder {
        // The builder is shared and reused, so any earlier result is discarded here.
        builder.clear()
        builder.append(textBody)
        imageSpans.forEach { appendPlaceholderSpan(builder, it) }
        return builder
    }

    /**
     * Helper function to determine eventual rendered lines of text given span placeholders in the
     * [CharSequence]'s we measure ellipsized text against.
     */
    private fun countLines(text: CharSequence, width: Int): Int {
        // A null layout gives -1, which onMeasure treats as fitting within maxLines.
        val result = StaticLayoutUtils.createLayout(
            text,
            0,
            text.length,
            paint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            1f,
            0f,
            true,
            null,
            0,
            10
        )

        // Allocations allowing, create and measure the reflowed text with our built span
        return result?.lineCount ?: -1
    }

    /**
     * Called from [onMeasure] to apply the built spannable text with the measured width.
     */
    private fun setSpannableToText(maxWidth: Int) {
        // The list is cleared before setText, so any following measure pass stops at the empty
        // check instead of building the spans again.
        imageSpans.clear()
        setMeasuredDimension(maxWidth, measuredHeight)
        setText(builder)
    }

    /**
     * Measure in compliance with [TextView]'s implementation while also accounting for
     * potential additional space occupied by the [ImageSpan]'s in the [TextView] or derivative
     * we append to the end of this text view in a space reserving manner.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first so measuredHeight is valid for setSpannableToText and the
        // view keeps a default size on early returns.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val totalWidth = MeasureSpec.getSize(widthMeasureSpec)
        if (imageSpans.isEmpty()) return
        // Exit early as we won't enter any of the following layout code for Draw.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) return

        // Remove the compound padding from the available width.
        val maxWidth: Int = totalWidth - compoundPaddingLeft - compoundPaddingRight
        val text: CharSequence = text
        val spannedText = buildSpannedText(text)

        val lineCountEstimate = countLines(spannedText, maxWidth)
        // No need to custom ImageSpan line layout logic if we already know that we will fit
        // within the client requested maxLines.
        if (lineCountEstimate <= maxLines) {
            setSpannableToText(totalWidth)
            return
        }

        // Example: maxWidth 300, maxLines 2, spans 40 wide in total and two spans with placeholder
        // width 3 leave 600 - (40 + 6) = 554 px for the text.
        val totalSpanWidth =
            imageSpans.sumBy { it.getSize(paint, text, 0, 0, paint.fontMetricsInt) }

        // Store multiplier of the placeholder string so we can more accurately understand how
        // many "spaces" exist in total between all of the [ImageSpan] placeholders.
        val spanPlaceholderWidth = paint.measureText(SPAN_PLACEHOLDER) * imageSpans.size

        // Slightly over count our total width based on finding the number of characters before
        // appending them
        val estimatedTotalWidth: Float =
            maxWidth * maxLines.toFloat() - (totalSpanWidth + spanPlaceholderWidth)
        val initialEllipseSize = TextUtils.ellipsize(
            text,
            paint,
            estimatedTotalWidth,
            TextUtils.TruncateAt.END
        )

        var ellipsizedText: CharSequence = initialEllipseSize
        var availableWidth = estimatedTotalWidth
        // Incrementally decrement the amount of text rendered until we fit within
        // the desired dimensions of the text view by discounting the additional spans
        // appended to the end of the text view.
        while (true) {

            val spannedEllipsizedText = buildSpannedText(ellipsizedText)
            val ellipsizedCount = countLines(spannedEllipsizedText, maxWidth)
            if (ellipsizedCount <= maxLines || ellipsizedText.isEmpty()) break

            // Each pass shrinks the budget by one ellipsis width and ellipsizes the full original
            // text again, not the previous result.
            availableWidth -= ellipseBuffer
            ellipsizedText = TextUtils.ellipsize(
                text,
                paint,
                availableWidth,
                TextUtils.TruncateAt.END
            )
        }

        // The spanned text built for the last measured ellipsized text now fits; apply it
        // as the result of onMeasure.
        setSpannableToText(totalWidth)
    }
}
