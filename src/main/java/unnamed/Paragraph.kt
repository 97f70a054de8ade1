package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * Creates a [TextLayout] from already computed paragraph intrinsics.
 *
 * @param paragraphIntrinsics the intrinsics of the paragraph.
 * @param maxLines the maximum number of lines.
 * @param ellipsis whether ellipsis is to be applied to the last line.
 * @param width the width of the paragraph.
 */
fun createParagraph(
  paragraphIntrinsics: ParagraphIntrinsics,
  maxLines: Int,
  ellipsis: Boolean,
  width: Float,
): TextLayout {
  // Intrinsics must have been built as ParagraphIntrinsicsImpl. Any other implementation makes
  // this cast throw ClassCastException.
  return TextLayoutImpl(paragraphIntrinsics as ParagraphIntrinsicsImpl, maxLines, ellipsis, width)
}

/**
 * Creates a styled paragraph for the given [text].
 *
 * @param text the text to be measured.
 * @param style the style properties.
 * @param spanStyles the styles applied to ranges of the text.
 * @param placeholders the placeholders to embed in the text.
 * @param maxLines the maximum number of lines.
 * @param ellipsis whether ellipsis is to be applied to the last line.
 * @param width the width of the paragraph.
 * @param density density of the target canvas.
 * @param resourceLoader the resource loader.
 */
fun createStyledParagraph(
  text: String,
  style: TextStyle,
  spanStyles: List<AnnotatedString.Range<TextStyle3>>,
  placeholders: List<AnnotatedString.Range<PlaceholderSize>>,
  maxLines: Int,
  ellipsis: Boolean,
  width: Float,
  density: UnitConverter,
  resourceLoader: FontLoader.Callback,
): TextLayout {
  val typefaceAdapter = TypefaceAdapter(resourceLoader = resourceLoader)
  // Intrinsics are computed here from the text and styles, independent of width. Width, line limit
  // and ellipsis apply only in the layout below.
  val paragraphIntrinsics = ParagraphIntrinsicsImpl(text, style, spanStyles, placeholders, typefaceAdapter, density)
  return TextLayoutImpl(paragraphIntrinsics, maxLines, ellipsis, width)
}

/**
 * A null alignment maps to 0, the same code as Start.
 */
fun layoutAlignOf(align: TextAlignment?): Int {
  return toLayoutAlign(align)
}

// Maps a text alignment to the matching layout alignment code; unknown or missing alignment maps to 0.
private fun toLayoutAlign(align: TextAlignment?): Int {
  return when (align) {
    TextAlignment.Left -> 3
    TextAlignment.Right -> 4
    TextAlignment.Center -> 2
    TextAlignment.Start -> 0
    TextAlignment.End -> 1
    else -> 0
  }
}
