/*
 * Two factory functions that build a PgTextLayoutState. Each passes its arguments unchanged, in
 * the same order, to a platform function. createTextParagraph starts from raw text and a style,
 * with span styles and placeholders. createParagraph starts from precomputed paragraph intrinsics.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * Creates a paragraph for [text] with the given style, spans and placeholders.
 */
fun createTextParagraph(
    text: String,
    style: TextStyle,
    spanStyles: List<AnnotatedString.Range<TextSpanStyle>> = listOf(),
    placeholders: List<AnnotatedString.Range<PlaceholderSize>> = listOf(),
    maxLines: Int = Int.MAX_VALUE,
    ellipsis: Boolean = false,
    width: Float,
    density: UnitConverterFactory,
    resourceLoader: FontLoader.ResourceLoader
): PgTextLayoutState {
    // The defaults mean no span styles, no placeholders, no line limit (Int.MAX_VALUE) and no
    // ellipsis.
    return createPlatformTextParagraph(
        text,
        style,
        spanStyles,
        placeholders,
        maxLines,
        ellipsis,
        width,
        density,
        resourceLoader
    )
}

/**
 * Creates a paragraph from a ParagraphStyleIntrinsics.
 */
fun createParagraph(
    paragraphIntrinsics: ParagraphStyleIntrinsics,
    maxLines: Int,
    ellipsis: Boolean,
    width: Float
): PgTextLayoutState {
    return createPlatformParagraph(paragraphIntrinsics, maxLines, ellipsis, width);
}
