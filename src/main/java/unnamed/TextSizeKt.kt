package unnamed

/**
 * Returns the smallest bounding box of the text.
 *
 * @param style the text style to be applied to the text
 * @param density the density to be applied to the text
 * @param resourceLoader a font loader to load any custom font
 * @param text the text to be measured
 * @param maxLines An optional maximum number of lines for the text to span.
 */
fun measureSize(
    style: TextStyle,
	density: UnitConverter,
	resourceLoader: FontLoaderCallback,
    text: String = sampleText,
	maxLines: Int = 1,
): Long =
    createTextParagraph(
        text = text,
        textStyle = style,
        spanStyles = emptyList(),
        maxLines = maxLines,
        ellipsis = false,
        constraints = Float.POSITIVE_INFINITY,
		density = density,
		resourceLoader = resourceLoader,
    )
        .run { packSize(maxIntrinsicWidth.ceilToInt(), height.ceilToInt()) }

/**
 * Rounds up before converting, e.g. 12.1 gives 13, so the packed size never cuts off text.
 */
private fun Float.ceilToInt() = Math.ceil(toDouble()).toFloat().roundFloatToInt()

val sampleText = "H".repeat(10)
