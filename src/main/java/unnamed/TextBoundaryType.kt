/*
 * Pairs each text boundary kind with a lowercase string id.
 */
package unnamed

enum class TextBoundaryType(val id: String) {
    NONE("none"),
    WORDS("words"),
    SENTENCES("sentences"),
    CHARACTERS("characters");

    companion object {
        // Unknown ids fall back to SENTENCES
        @JvmStatic
        fun fromLabel(id: String?): TextBoundaryType {
            // Matching is exact and case-sensitive, so null or "Words" also give SENTENCES.
            return values().firstOrNull { it.id == id } ?: SENTENCES
        }
    }
}
