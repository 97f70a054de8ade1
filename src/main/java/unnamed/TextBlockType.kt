/*
 * The kinds of text block: paragraph, span, verbatim TTS and string.
 */
package unnamed

internal enum class TextBlockType {
    Paragraph,
    Span,
    VerbatimTts,
    String
}
