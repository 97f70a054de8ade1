package unnamed

/**
 * Questions about a character's writing direction, for the text helpers that decide whether text
 * reads right to left.
 */
object CharacterUtils {
    /** Whether the character is a letter of a right-to-left script (Hebrew, Arabic, ...). */
    @JvmStatic
    fun isRtlLetter(c: Char): Boolean =
        Character.isLetter(c) && when (Character.getDirectionality(c)) {
            Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> true
            else -> false
        }

    /**
     * Whether the character has no writing direction of its own: spaces, punctuation and symbols,
     * which take the direction of the text around them.
     */
    @JvmStatic
    fun isNeutralCharacter(c: Char): Boolean = !Character.isLetterOrDigit(c)
}
