/*
 * Prepends an author label, made of an icon and bidi control characters, to tweet text and lays
 * the result out as a StaticLayout that paints a rounded background behind the label. buildLayout
 * is the entry point: it stores the line spacing and the text direction, builds the labelled text
 * through prependLabel and buildLabelText, creates the layout, and then measures the background
 * rectangle from that layout. The layout's draw method paints that rectangle before the text.
 * Every later draw therefore uses the background state from the most recent buildLayout call.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

class AuthorLabelLayout(val context: Context) {

    /**
     * Reused for every background draw; only its color changes, taken from the background's
     * resolved color.
     */
    private val paint = Paint().apply {
        style = Paint.Style.FILL
    }
    private var layout: StaticLayout? = null
    private var background: RoundRectBgDrawable? = null
    private var authorLabel = context.getString(R.string.liked_by_author)
    private val icon = context.getDrawable(R.drawable.g3_ic_author)
    private val labelTextSize = context.resources.getDimension(R.dimen.author_label_text_size)
    /**
     * True when the tweet text is right-to-left; it picks the insert offset and which bidi
     * wrapping the label gets.
     */
    private var isLeading = false

    fun buildLayout(
        tweetContent: CharSequence,
        textPaint: TextPaint,
        spacingMult: Float,
        spacingAdd: Float,
        workingWidth: Int,
    ): StaticLayout? {
        // Must be stored before computeBackground runs, because getLineBottomWithPadding reads it.
        this.spacingAdd = spacingAdd
        background = null
        isLeading = BidiUtils.isRtlText(tweetContent)
        layout = createLayout(
            text = prependLabel(tweetContent),
            paint = textPaint,
            spacingMult = spacingMult,
            spacingAdd = spacingAdd,
            width = workingWidth,
        )
        computeBackground()
        return layout
    }

    private fun createLayout(
        text: CharSequence,
        paint: TextPaint,
        spacingMult: Float,
        spacingAdd: Float,
        width: Int,
    ) = object : StaticLayout(
        text,
        paint,
        width,
        Layout.Alignment.ALIGN_NORMAL,
        spacingMult,
        spacingAdd,
        false,
    ) {
        // The background is drawn first so the label text paints on top of it.
        override fun draw(canvas: Canvas) {
            drawRoundRect(canvas)
            super.draw(canvas)
        }
    }

    private fun computeBackground() {
        layout?.apply {
            val bgLeading = leadingOffset
            val bgEnd = endOffset
            val leadingLine: Int = getLineForOffset(bgLeading)
            val endLine: Int = getLineForOffset(bgEnd)
            // getParagraphDirection is 1 for a left-to-right paragraph and -1 for a right-to-left
            // one, so each edge shifts by one pixel: an offset at x 40 gives 39 in LTR and 41 in
            // RTL.
            val left: Int = (
                getPrimaryHorizontal(bgLeading) + getParagraphDirection(
                    leadingLine,
                ) * -1
                ).toInt()
            val rawRight: Int = (
                getPrimaryHorizontal(bgEnd) + getParagraphDirection(
                    endLine,
                ) * -1
                ).toInt()
            // Runs from the top of the label's first line to the bottom of its last, so a label
            // that wraps onto two lines gets one rectangle covering both.
            val rect = RectF(
                left.toFloat(),
                getLineTop(leadingLine).toFloat(),
                rawRight.toFloat(),
                getLineBottomWithPadding(this, endLine),
            )
            background = RoundRectBgDrawable(
                bounds = rect,
                cornerRadius = rect.height() / 2f,
                resolvedColor = getBackgroundColor(),
            )
        }
    }

    private fun drawRoundRect(canvas: Canvas) {
        background?.apply {
            paint.color = resolvedColor
            // Corners are drawn with a quarter of the rectangle's height: a label 40 px tall gets
            // 10 px radii.
            val corner = bounds.height() / 4f
            canvas.drawRoundRect(bounds, corner, corner, paint)
        }
    }

    private fun buildLabelText(): CharSequence {
        val ssb = SpannableStringBuilder(authorLabel)
        when {
            shouldMirrorRtl() -> {
                // left-to-right override, non-breaking space, pop directional formatting
                ssb.insert(0, "\u202d")
                ssb.insert(1, "\u00a0")
                ssb.insert(ssb.length, "\u202c")
            }
            shouldMirrorLtr() -> {
                // right-to-left override before a left-to-right mark, non-breaking space,
                // pop directional formatting
                ssb.insert(0, "\u200e")
                ssb.insert(0, "\u202e")
                // Index 1 now falls between the RLO and the LRM, so the result reads RLO, NBSP,
                // LRM, label, PDF.
                ssb.insert(1, "\u00a0")
                ssb.insert(ssb.length, "\u202c")
            }
            else -> ssb.insert(ssb.length, "\u00a0")
        }
        // The "{{}}" placeholder in the label becomes the icon's image span; with no icon drawable
        // the label is empty, and prependLabel then returns the text without changes.
        return icon?.let { iconDrawable ->
            replacePlaceholders(
                arrayOf(ScaledImageSpan(iconDrawable, 0)),
                ssb.toString(),
                "{{}}",
            )
        } ?: ""
    }

    private fun getBackgroundColor(): Int {
        return ColorResolver2.resolveColor(context, R.attr.authorLabelBackgroundColor)
    }

    /**
     * 1 for right-to-left text, so the label is inserted after the first character instead of at
     * index 0.
     */
    private val leadingOffset
        get() = if (isLeading) 1 else 0

    private fun getTextColor(): Int {
        return ColorResolver2.resolveColor(context, R.attr.authorLabelTextColor)
    }

    /**
     * Adds spacingAdd to the bottom only for a single-line layout; with more lines, the end line's
     * bottom is used as it is.
     */
    private fun getLineBottomWithPadding(layout: StaticLayout, endLine: Int): Float {
        val totalLines: Int = layout.lineCount
        val lineBottom: Float = layout.getLineBottom(endLine).toFloat()
        return if (totalLines == 1) lineBottom + spacingAdd else lineBottom
    }

    // end offset of the label's background
    private val endOffset
        get() = when {
            shouldMirrorRtl() -> 3

            shouldMirrorLtr() -> 4

            else -> authorLabel.length - 8
        }

    private var spacingAdd: Float = 0.0f

    data class RoundRectBgDrawable(
        val bounds: RectF,
        val cornerRadius: Float,
        val resolvedColor: Int,
    )

    private fun prependLabel(tweetContent: CharSequence): CharSequence {
        val authorLabelText: CharSequence = buildLabelText()
        val contentText = SpannableStringBuilder(tweetContent)
        if (authorLabelText.isEmpty()) return contentText
        val leadingOffset = leadingOffset
        contentText.insert(leadingOffset, authorLabelText)
        /**
         * All three spans cover exactly the inserted label, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
         * text inserted at either edge from taking on the label's color, weight or size.
         */
        contentText.setSpan(
            ForegroundColorSpan(getTextColor()),
            leadingOffset,
            leadingOffset + authorLabelText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        contentText.setSpan(
            TypefaceStyleSpan(context, Typeface.BOLD),
            leadingOffset,
            leadingOffset + authorLabelText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        contentText.setSpan(
            AbsoluteSizeSpan(
                labelTextSize.toInt(),
                /* dip = */
                true,
            ),
            leadingOffset,
            leadingOffset + authorLabelText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return contentText
    }

    /**
     * The wrapping depends on both the text direction and the device locale: RTL text under a
     * non-RTL locale and LTR text under an RTL locale each get their own wrapping, while matching
     * directions get none.
     */
    private fun shouldMirrorRtl() = isLeading && !LocaleUtils.isRtlLocale()

    private fun shouldMirrorLtr() = !isLeading && LocaleUtils.isRtlLocale()
}
