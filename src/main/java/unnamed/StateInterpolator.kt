package unnamed

/**
 * Interpolates between TextStyles, falling back to defaults for null properties
 */
object StateInterpolator {

    /**
     * Pick between 2 values depending on the fraction
     */
    fun <T> pickByFraction(o: T, b: T, fraction: Float): T {
        // Below half the val is always o, from half on it's always b
        return if (fraction < .5) o else b
    }

    /**
     * Interpolate values, when either is unspecified pick one depending on the fraction
     */
    fun interpolateLong(a: Long, b: Long, fraction: Float): Long {
        // Only two specified sizes can be blended; if either is unspecified, the value snaps from
        // one to the other.
        if (!TextUnitFactory.isUnspecified(a) && !TextUnitFactory.isUnspecified(b)) {
            return TextUnitFactory.lerp(a, b, fraction)
        }
        // Wrapping in TextUnit only lets pickByFraction choose; the chosen packed Long is returned
        // unchanged, so a is used below 0.5 and b from 0.5 on.
        return pickByFraction(TextUnit(a), TextUnit(b), fraction).packedValue
    }

    /**
     * Interpolate between 2 textStates
     */
    fun interpolateState(start: TextStyle3, stop: TextStyle3, fraction: Float): TextStyle3 {
        // Color
        val interpolatedColor = ColorUtils.lerpColor(start.color, stop.color, fraction)
        // Font family
        val interpolatedFontFamily = pickByFraction(start.fontFamily, stop.fontFamily, fraction)
        // FontSize
        val interpolatedSpSizePx =
            interpolateLong(start.fontSize, stop.fontSize, fraction)
        // Font weight
        val fontWeightP = start.fontWeight ?: FontWeight.Medium
        // A missing weight on either side counts as Medium, so going from null to another weight
        // blends from Medium.
        val fontWeightB = stop.fontWeight ?: FontWeight.Medium
        val interpolatedFontWeight = PercentageInterpolator.lerp(fontWeightP, fontWeightB, fraction)
        // Font style
        val interpolatedFontStyle =
            pickByFraction(start.fontStyle, stop.fontStyle, fraction)
        // Font synth
        val interpolatedFontSynthesis =
            pickByFraction(start.fontSynthesis, stop.fontSynthesis, fraction)

        // Feature settings can't be blended, so they switch at the halfway point like the other
        // snapped fields.
        val interpolatedSettings = pickByFraction(start.fontFeatureSettings, stop.fontFeatureSettings, fraction)

        // TextUnit Interpolate LetterSpacing
        val interpolatedSpLetterSpacingPx =
            interpolateLong(start.letterSpacing, stop.letterSpacing, fraction)

        // Brush alpha
        val alphaP = (start.brush ?: AlphaBrush.of(0F)).alpha
        // A missing brush counts as alpha 0, so a style without a brush fades against one that has
        // a brush.
        val alphaB = (stop.brush ?: AlphaBrush.of(0F)).alpha
        val interpolatedBrush = AlphaBrush.of(lerp(alphaP, alphaB, fraction))

        // GeometricTransform
        val interpolatedGeometricTransform = GeometricTransformInterpolator.lerpGeometric(
            start.textGeometricTransform ?: TextGeometricTransform.IDENTITY,
            stop.textGeometricTransform ?: TextGeometricTransform.IDENTITY,
            fraction
        )

        // Locale language interpolation does not make sense, so choose
        // a value that flips when fraction crosses halfway
        val interpolatedLanguage = pickByFraction(start.localeList, stop.localeList, fraction)

        // Background color
        val interpolatedBackgroundColor =
            ColorUtils.lerpColor(start.background, stop.background, fraction)

        // Text decoration hard snap
        val interpolatedTextDecoration =
            pickByFraction(start.textDecoration, stop.textDecoration, fraction)

        // Shadow
        val interpolatedShadow = LerpHelper.lerp(
            start.shadow ?: Shadow(), stop.shadow ?: Shadow(), fraction
        )

        // Weight, brush, transform and shadow always come out non-null here, even when both inputs
        // had nulls.
        return TextStyle3(
            color = interpolatedColor,
            fontSize = interpolatedSpSizePx,
            fontWeight = interpolatedFontWeight,
            fontStyle = interpolatedFontStyle,
            fontSynthesis = interpolatedFontSynthesis,
            fontFamily = interpolatedFontFamily,
            fontFeatureSettings = interpolatedSettings,
            letterSpacing = interpolatedSpLetterSpacingPx,
            brush = interpolatedBrush,
            textGeometricTransform = interpolatedGeometricTransform,
            localeList = interpolatedLanguage,
            background = interpolatedBackgroundColor,
            textDecoration = interpolatedTextDecoration,
            shadow = interpolatedShadow,
        )
    }
}
