/*
 * Builds a StaticLayout by copying each field of StaticLayoutParams onto a StaticLayout.Builder,
 * then adds the settings that only newer Android releases support.
 */
package unnamed

import android.os.Build
import android.text.StaticLayout

internal class StaticLayoutFactory : StaticLayoutFactory3 {
    override fun create(params: StaticLayoutParams): StaticLayout {
        val builder = StaticLayout.Builder
            .obtain(params.text, params.start, params.end, params.paint, params.width)
            .setTextDirection(params.textDirection)
            .setAlignment(params.alignment)
            .setMaxLines(params.maxLines)
            .setEllipsize(params.ellipsize)
            .setEllipsizedWidth(params.ellipsizedWidth)
            .setLineSpacing(params.lineSpacingAdd, params.lineSpacingMult)
            .setIncludePad(params.includePad)
            .setBreakStrategy(params.breakStrategy)
            .setHyphenationFrequency(params.hyphenationFrequency)
            .setIndents(params.leftIndents, params.rightIndents)

        val sdkInt = Build.VERSION.SDK_INT
        // Justification mode is applied only on API 26 (O) and later; older devices ignore
        // params.justificationMode.
        if (sdkInt >= Build.VERSION_CODES.O) {
            JustificationHelper.applyJustificationMode(builder, params.justificationMode)
        }
        // Line spacing from fallback fonts is set only on API 28 (P) and later; older devices keep
        // the builder's default.
        if (sdkInt >= Build.VERSION_CODES.P) {
            LineSpacingHelper.setLineSpacingFromFallbacks(builder, params.useLineSpacingFromFallbacks)
        }
        return builder.build()
    }
}
