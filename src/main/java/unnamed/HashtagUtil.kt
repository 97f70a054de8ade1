/*
 * Gives hashtag text helpers: a bidi mark for a hashtag whose direction differs from the base
 * direction of the text around it, and checks on the first character. For example, an RTL hashtag
 * inside LTR text gets U+200F.
 */
package unnamed

import java.text.Bidi

object HashtagUtil {
    @JvmStatic
    fun getBidiMarkForHashtag(text: CharSequence, hashtag: CharSequence, hashtagIndex: Int): Char? {
        // No mark is returned when the hashtag is empty, starts the text, or follows whitespace.
        if (hashtag.length > 0 && hashtagIndex > 0 && !BidiUtils.isWhitespace(text[hashtagIndex - 1])) {
            // The device RTL setting only sets the default that java.text.Bidi uses when the text
            // has no strong directional character.
            val defaultRtl: Boolean = ContextUtils.isRtl()
            val baseDirectionLtr: Boolean = Bidi(
                text.toString(),
                if (defaultRtl) Bidi.DIRECTION_DEFAULT_RIGHT_TO_LEFT else Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT
            ).baseIsLeftToRight()
            val partLtr: Boolean = BidiUtils.isLeftToRight(hashtag)
            // A mark is returned only when the hashtag runs the other way from the base.
            if (baseDirectionLtr && !partLtr || !baseDirectionLtr && partLtr) {
                // Right-to-left mark on a left-to-right base, left-to-right mark otherwise
                return if (baseDirectionLtr) '\u200F' else '\u200E'
            }
        }
        return null
    }

    @JvmStatic
    fun stripHashPrefix(str: String): String? {
        // "#tag" gives "tag"; "tag" and "" give null.
        return if (isHashPrefixed(str)) str.substring(1) else null
    }

    @JvmStatic
    fun isDollarPrefixed(text: String): Boolean {
        // firstOrNull makes an empty string return false instead of throwing.
        return text.firstOrNull() == '$'
    }

    @JvmStatic
    fun isHashPrefixed(text: String): Boolean {
        return text.firstOrNull() == '#'
    }
}
