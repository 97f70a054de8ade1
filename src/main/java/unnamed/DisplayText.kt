package unnamed

/**
 * [DisplayText.Empty] unless the text is bidi-corrected or has tone marks; otherwise a
 * [DisplayText.Text] built from [TextContent.displayTextString].
 */
val TextContent.toDisplayText: DisplayText
    get() {
        return when {
            // A null displayTextString is converted as an empty string.
            isBidiCorrected || hasToneMarks -> DisplayText.Text(TextConverter.convert(displayTextString ?: ""), null)
            else -> DisplayText.Empty
        }
    }
