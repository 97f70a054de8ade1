/*
 * Builds an Android StaticLayout from a single call with named, defaulted arguments. It packs them
 * into StaticLayoutParams and passes them to a factory picked by API level: StaticLayoutFactory on
 * API 23 and above, LegacyStaticLayoutFactory below that.
 */
package unnamed

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

object StaticLayoutCompat {

    /**
     * The defaults span the whole text from 0 to text.length, allow unlimited lines, apply no
     * ellipsis, set ellipsizedWidth equal to width, use a line-spacing multiplier of 1 with no
     * extra, and include padding. Text direction and alignment come from LayoutDefaults.
     */
    fun createLayout(
        text: CharSequence,
        start: Int = 0,
        end: Int = text.length,
        paint: TextPaint,
        width: Int,
        textDir: TextDirectionHeuristic = LayoutDefaults.defaultTextDirection(),
        alignment: Layout.Alignment = LayoutDefaults.defaultAlignment(),
        maxLines: Int = Integer.MAX_VALUE,
        ellipsize: TextUtils.TruncateAt? = null,
        ellipsizedWidth: Int = width,
        lineSpacingMultiplier: Float = 1f,
        lineSpacingExtra: Float = 0f,
        justificationMode: Int = 0,
        includePadding: Boolean = true,
        useFallbackLineSpacing: Boolean = true,
        breakStrategy: Int = 0,
        hyphenationFrequency: Int = 0,
        leftIndents: IntArray? = null,
        rightIndents: IntArray? = null,
    ): StaticLayout = strategy.create(
        StaticLayoutParams(
            source = text,
            bufstart = start,
            bufend = end,
            paint = paint,
            outerwidth = width,
            textDir = textDir,
            align = alignment,
            maxlines = maxLines,
            ellipsize = ellipsize,
            ellipsizedWidth = ellipsizedWidth,
            lineSpacingMultiplier = lineSpacingMultiplier,
            lineSpacingExtra = lineSpacingExtra,
            justificationMode = justificationMode,
            includePadding = includePadding,
            useFallbackLineSpacing = useFallbackLineSpacing,
            breakStrategy = breakStrategy,
            hyphenationFrequency = hyphenationFrequency,
            leftIndents = leftIndents,
            rightIndents = rightIndents
        )
    )

    /**
     * This is set when the object is initialised, so the SDK check runs once and every later
     * createLayout call reuses the same factory.
     */
    private val strategy: BaseStaticLayoutFactory =
        if (Build.VERSION.SDK_INT >= 23) StaticLayoutFactory() else LegacyStaticLayoutFactory()
}
