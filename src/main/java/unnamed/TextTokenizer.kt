package unnamed

/**
 * Creates a [DmSuggestionToken] from the string token at the given position, tagged with the
 * current [enabled] value.
 */
class TextTokenizer : SpannedTextSegmenter<DmSuggestionToken>() {
    /**
     * Read when each token is created, so changes affect later tokens only.
     */
    var enabled: Boolean = true

    override fun createToken(
        text: CharSequence,
        position: Int,
    ): DmSuggestionToken = DmSuggestionToken(getStringToken(text, position), enabled)
}
