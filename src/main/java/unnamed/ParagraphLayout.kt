/*
 * Splits an annotated string into paragraphs using the style's default paragraph style. For each
 * range it builds a ParagraphFactory from that paragraph's text, merged style and span styles, and
 * only the placeholders falling inside that range. Each factory is stored with its start and end
 * offsets. width and height are the largest value read from those entries, or 0 when there are
 * none. Each is worked out on first access and cached.
 */
package unnamed

internal class ParagraphLayout(
    val annotatedString: ep0,
    style: h520,
    val placeholders: List<ep0.b<PlaceholderSize>>,
    density: UnitConverter,
    resourceLoader: FontFamilyInfo.FontCallback
) : Dimensions {
    /**
     * NONE skips locking, so access is expected from a single thread. The lambda reads
     * placeholderRects only when first evaluated, after init has set it.
     */
    private val widthLazy = lazy(
        LazyThreadSafetyMode.NONE
    ) { placeholderRects.maxByOrNull { it.b().a() }?.b()?.a() ?: 0f }
    private val heightLazy = lazy(
        LazyThreadSafetyMode.NONE
    ) { placeholderRects.maxByOrNull { it.b().b() }?.b()?.b() ?: 0f }

    val placeholderRects: List<flr>

    init {
        val defaultParagraphStyle = style.x()
        placeholderRects = Paragraphs.rangesOf(annotatedString, defaultParagraphStyle).map {
            val paragraphString = Paragraphs.subText(annotatedString, it.f(), it.d())
            // A paragraph with no text direction inherits the default one. A paragraph that sets
            // its own keeps it.
            val paragraphStyle = it.e().resolveStyle(defaultParagraphStyle)
            flr(
                ParagraphFactory(
                    text = paragraphString.g(),
                    style = style.v(paragraphStyle),
                    spanStyles = paragraphString.e(),
                    placeholders = ParagraphRanges.sliceParagraphs(placeholders, it.f(), it.d()),
                    density = density,
                    fontResourceLoader = resourceLoader
                ),
                it.f(),
                it.d()
            )
        }
    }

    override val width: Float
        get() = widthLazy.value

    override val height: Float
        get() = heightLazy.value

    // Falls back to the default text direction when the paragraph style has none
    private fun Transform.resolveStyle(defaultParagraphStyle: Transform): Transform {
        return this.textDirection?.let {
            this
        } ?: this.copy(textDirection = defaultParagraphStyle.textDirection)
    }
}
