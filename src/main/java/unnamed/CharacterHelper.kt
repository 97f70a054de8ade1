/*
 * Gives Java callers static access to character utilities. Each method forwards its argument
 * unchanged to CharacterSupport or CharacterBase and adds no logic of its own.
 */
package unnamed

import java.util.Locale

class CharacterHelper : CharacterBase() {
    companion object {
        @JvmStatic fun charCount(codePoint: Int): Int = CharacterSupport.charCount(codePoint)

        @JvmStatic fun isLetterChar(c: Char): Boolean = CharacterSupport.isLetterChar(c)

        @JvmStatic fun toUpperCaseIn(c: Char, locale: Locale): String = CharacterSupport.toUpperCaseIn(c, locale)

        @JvmStatic fun charToString(c: Char): String = CharacterBase.charToString(c)
    }
}
