/*
 * Builds a StaticLayout that paints a rounded background and a chevron icon under the text of each
 * HighlightedTextStyle span. prepare must run first: it copies the caller's paint with a black
 * typeface and fixed size, lays the text out once to feed spanHelper, and then builds a drawing
 * layout whose draw() paints the shared overlays list before the glyphs. addChevronsForSpans fills
 * that list from each span's line positions through buildHighlightRects. buildHighlightRects also
 * places the chevron beside the last rectangle. Each call to prepare clears the overlays. prepare
 * returns false for text that is not Spanned or has no highlight spans.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import java.util.Locale
import kotlin.math.max

/**
 * Renderer that draws the visually rendered version of the [HighlightedTextStyle] spans. It draws the colored background
 * and the chevron icon.
 */
public class ChevronSpanRenderer(private val context: Context) {

    /**
     * Set by prepare; it is null when the last spanned text had no highlight spans, so callers of
     * getStaticLayout must handle null.
     */
    private var staticLayout: StaticLayout? = null
    /**
     * Both the drawing layout and addChevronsForSpans read this text, so span offsets line up with
     * layout offsets.
     */
    private var spanned: Spanned? = null
    /**
     * May be null; then the highlight backgrounds are still drawn, but no chevron is drawn.
     */
    private val chevronIcon: Drawable? = context.getDrawable(R.drawable.textedit_ic_chevron)
    private val spanHelper: SpanWrapper = SpanWrapper()

    /**
     * Overlays built from the [HighlightedTextStyle] spans.
     */
    private val overlays = mutableListOf<Overlay>()

    /**
     * A private copy, so overriding the typeface and size never changes the paint passed to
     * prepare.
     */
    private val textPaint = TextPaint()
    /**
     * Shared fill paint; drawOverlays sets its color again for each rectangle.
     */
    private val fillPaint = Paint().apply { style = Paint.Style.FILL }
    /**
     * Gap in pixels between the rectangle edge and the chevron; at density 2.0 this is 16px.
     */
    private val chevronSpacing: Float = 8 * context.resources.displayMetrics.density

    /**
     * Padding of 8dp, in pixels.
     */
    public val edgePadding: Int
        get() = (8 * context.resources.displayMetrics.density).toInt()

    public fun getStaticLayout(): StaticLayout? {
        return staticLayout
    }

    /**
     * Creates the drawable [staticLayout] based on [text] and the various [TextPaint] style parameters.
     */
    public fun prepare(
        text: CharSequence,
        textPaint: TextPaint,
        spacingMultiplier: Float,
        spacingAdd: Float,
        workingWidth: Int
    ): Boolean {
        // Cleared first, so no return path keeps overlays from earlier text.
        overlays.clear()
        if (text !is Spanned) return false
        val arrowSpans = text.getSpans(0, text.length, HighlightedTextStyle::class.java)
        // With no highlight spans, both fields are dropped, so getStaticLayout returns null.
        if (arrowSpans.isEmpty()) {
            staticLayout = null
            spanned = null
            return false
        }

        this.textPaint.set(textPaint)
        this.textPaint.typeface =
            TypefaceProvider.getInstance(context).blackTypeface
        this.textPaint.textSize =
            context.resources.getDimension(R.dimen.textedit_text_size)

        // This layout only gives line information to spanHelper; it is never drawn.
        val layout = StaticLayout(
            text,
            this.textPaint,
            workingWidth,
            Layout.Alignment.ALIGN_NORMAL,
            spacingMultiplier,
            spacingAdd,
            false
        )
        // The drawing layout and the overlays are both built from this result, not from the
        // original text.
        spanned = spanHelper.applyWrappedSpans(text, layout, 100)

        // Must come before addChevronsForSpans, which reads staticLayout for line positions.
        staticLayout = createDrawingLayout(
            workingWidth,
            spacingMultiplier,
            spacingAdd
        )

        addChevronsForSpans()
        return true
    }

    private fun createChevronOverlay(
        chevronIcon: Drawable,
        layout: Layout,
        lineBounds: RectF,
        paragraphDirection: Int
    ): Overlay.ChevronOverlay {
        // Centers the icon vertically: for a 60px line and a 24px icon, top is the line top plus
        // 18 and bottom is the line top plus 42; an icon taller than the line gets no offset and
        // overflows downward.
        val chevronBounds = RectF()
        chevronBounds.top =
            lineBounds.top + max(0f, (lineBounds.height() - chevronIcon.intrinsicHeight) / 2)
        chevronBounds.bottom =
            chevronBounds.top + chevronIcon.intrinsicHeight
        // In right-to-left text the chevron sits inside the rectangle's left edge; otherwise it
        // sits inside the right edge, inset by chevronSpacing in both cases.
        if (paragraphDirection == Layout.DIR_RIGHT_TO_LEFT) {
            chevronBounds.left = lineBounds.left + chevronSpacing
            chevronBounds.right =
                chevronBounds.left + chevronIcon.intrinsicWidth
        } else {
            chevronBounds.right = lineBounds.right - chevronSpacing
            chevronBounds.left =
                chevronBounds.right - chevronIcon.intrinsicWidth
        }

        // The bounds width equals the intrinsic width, so the scale magnitudes are 1; a negative
        // scaleX mirrors the icon for right-to-left text, and the filter tints it with the layout
        // paint's color.
        return Overlay.ChevronOverlay(
            chevronBounds,
            scaleX = (
                    (if (paragraphDirection == Layout.DIR_RIGHT_TO_LEFT) -1 else 1) *
                            chevronBounds.width() / chevronIcon.intrinsicWidth
                    ),
            scaleY = chevronBounds.height() / chevronIcon.intrinsicHeight,
            colorFilter = PorterDuffColorFilter(
                layout.paint.color,
                PorterDuff.Mode.SRC_ATOP
            )
        )
    }

    /**
     * Adds [Overlay]s based on [HighlightedTextStyle]s in [spanned].
     */
    private fun addChevronsForSpans() {
        // prepare sets both fields just before this call; if either is missing, nothing is added.
        val layout = staticLayout ?: return
        val text = spanned ?: return
        val arrowSpans = text.getSpans(0, text.length, HighlightedTextStyle::class.java)
        if (arrowSpans.isEmpty()) return
        for (arrowSpan in arrowSpans) {
            val spanTextStart = text.getSpanStart(arrowSpan)
            val spanTextEnd = text.getSpanEnd(arrowSpan)

            val firstLine = layout.getLineForOffset(spanTextStart)
            val lastLine = layout.getLineForOffset(spanTextEnd)

            // getParagraphDirection is 1 for left-to-right and -1 for right-to-left, so the start
            // moves one pixel against the reading direction: an x of 120.6 in left-to-right text
            // becomes 119.6, then 119 after toInt.
            val xTextStart =
                (layout.getPrimaryHorizontal(spanTextStart) +
                        (layout.getParagraphDirection(firstLine) * -1)).toInt()
            // The end moves one pixel along the reading direction: an x of 300.2 in left-to-right
            // text becomes 301.
            val xTextEnd =
                (
                        layout.getPrimaryHorizontal(spanTextEnd) +
                                layout.getParagraphDirection(lastLine)
                        ).toInt()

            val rects = buildHighlightRects(layout, firstLine, lastLine, xTextStart, xTextEnd,
                resolveColor(arrowSpan.highlightColor))
            overlays.addAll(rects)
        }
    }

    /**
     * Given a [layout] calculate the bounds of the range of characters inclusive [startLine]..[endLine]. The left is **only** at the
     * first line, because [xTextStart] would be in the middle. Similarly, the right is **only** on the last line.
     */
    private fun buildHighlightRects(
        layout: Layout,
        startLine: Int,
        endLine: Int,
        xTextStart: Int,
        xTextEnd: Int,
        color: Int
    ): List<Overlay> {
        fillPaint.color = color
        val overlays = mutableListOf<Overlay>()
        // The first line's direction is used for every line of the span.
        val paragraphDirection = layout.getParagraphDirection(startLine)
        val rects = (startLine..endLine)
            .filter {
                // Lines holding only whitespace get no rectangle.
                layout.text
                    .subSequence(layout.getLineStart(it), layout.getLineEnd(it))
                    .toString()
                    .isNotBlank()
            }
            .map { line ->
                val textLeft = when {
                    // In left-to-right text the first line runs from the span start to the line's
                    // right edge, middle lines span the full width, and the last line ends at the
                    // span end; a one-line span uses both x values.
                    line == startLine -> xTextStart.toFloat()
                    line == endLine && paragraphDirection == Layout.DIR_RIGHT_TO_LEFT -> layout.getLineRight(
                        line
                    )
                    else -> layout.getLineLeft(line)
                }
                val textRight = when {
                    line == startLine && paragraphDirection == Layout.DIR_RIGHT_TO_LEFT -> layout.getLineLeft(
                        line
                    )
                    line == endLine -> xTextEnd.toFloat()
                    else -> layout.getLineRight(line)
                }
                // sort() swaps left and right when they are inverted, as in right-to-left text,
                // where the start x lies right of the end.
                RectF(textLeft, layout.getLineTop(line).toFloat(), textRight, layout.getLineBottom(line).toFloat()).apply {
                    sort()
                }
            }.filter { rect ->
                rect.width() > layout.paint.measureText("    ")
            }
        // A corner radius of half the height gives pill-shaped ends; a 60px-tall line gets a
        // radius of 30.
        rects.forEachIndexed { i, rect ->
            overlays.add(
                Overlay.RoundRectOverlay(
                    rect,
                    rect.height() / 2f,
                    color
                )
            )

            // The chevron is drawn only after the last highlighted line.
            if (i == rects.lastIndex) {
                // The chevron attaches to the last rectangle that survived filtering.
                chevronIcon?.let {
                    overlays.add(
                        createChevronOverlay(
                            it,
                            layout,
                            rect,
                            paragraphDirection
                        )
                    )
                }
            }
        }
        return overlays
    }

    /**
     * This layout draws the overlays before drawing the text.
     */
    private fun createDrawingLayout(
        width: Int,
        spacingMultiplier: Float,
        spacingAdd: Float
    ): StaticLayout {
        // The anonymous subclass reads the spanned and textPaint fields when it is constructed, so
        // prepare must set them before this call.
        return object : StaticLayout(
            spanned,
            textPaint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            spacingMultiplier,
            spacingAdd,
            false
        ) {
            /**
             * Overlays are painted first, so the text lands on top of the backgrounds.
             */
            override fun draw(canvas: Canvas) {
                drawOverlays(canvas)
                super.draw(canvas)
            }
        }
    }

    /**
     * The result is true in every case.
     */
    private fun drawOverlays(canvas: Canvas): Boolean {
        for (overlay in overlays) {
            when (overlay) {
                is Overlay.RoundRectOverlay -> {
                    fillPaint.color = overlay.color
                    canvas.drawRoundRect(
                        overlay.bounds,
                        overlay.cornerRadius,
                        overlay.cornerRadius,
                        fillPaint
                    )
                }
                is Overlay.ChevronOverlay -> {
                    chevronIcon?.let {
                        // save and restore keep the translate and scale from reaching later
                        // overlays or the text.
                        canvas.save()
                        canvas.translate(overlay.bounds.left, overlay.bounds.top)
                        canvas.scale(overlay.scaleX, overlay.scaleY, 0f, 0f)
                        // The icon is drawn at its intrinsic size in local coordinates; the canvas
                        // transform places it.
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        it.colorFilter = overlay.colorFilter
                        it.draw(canvas)
                        canvas.restore()
                    }
                }
            }
        }
        return true
    }

    /**
     * Turns the span's color name into a color int through the resource that colorResource picks.
     */
    private fun resolveColor(color: String): Int {
        return ColorResolver2.resolveColor(context, colorResource(color))
    }

    /**
     * Maps a highlight color name to its color resource, blue by default.
     */
    private fun colorResource(color: String): Int {
        // Lowercasing with Locale.ROOT lets "Teal" and "TEAL" match in any device locale; unknown
        // or empty names fall through to blue.
        return when (color.lowercase(Locale.ROOT)) {
            "orange" -> R.color.highlight_orange
            "purple" -> R.color.highlight_purple
            "yellow" -> R.color.highlight_yellow
            "red" -> R.color.highlight_red
            "blue" -> R.color.highlight_blue
            "gray" -> R.color.highlight_gray
            "plum" -> R.color.highlight_plum
            "teal" -> R.color.highlight_teal
            "green" -> R.color.highlight_green
            "magenta" -> R.color.highlight_magenta
            else -> R.color.highlight_blue
        }
    }

    /**
     * Each overlay holds only the geometry and paint data needed to draw it; drawOverlays switches
     * on the subtype.
     */
    sealed class Overlay(
        val bounds: RectF
    ) {
        class RoundRectOverlay(
            bounds: RectF,
            val cornerRadius: Float,
            val color: Int
        ) : Overlay(bounds)

        class ChevronOverlay(bounds: RectF, val scaleX: Float, val scaleY: Float, val colorFilter: ColorFilter) : Overlay(bounds)
    }

}
