package unnamed

import java.util.Locale

/**
 * Stops at the first RTL letter; an empty sequence gives false.
 */
fun CharSequence.containsRtlCharacters(): Boolean {
    var z = false
    for (i in 0 until this.length) {
        if (CharacterUtils.isRtlLetter(this[i])) {
            z = true
            break
        }
    }
    return z
}

/**
 * Replaces the language codes "iw", "in" and "ji" with "he", "id" and "yi".
 */
private fun normalizeLanguage(language: String): String {
    return when (language) {
        "iw" -> "he"
        "in" -> "id"
        "ji" -> "yi"
        else -> language
    }
}

/**
 * Returns the normalized language code for the given Locale.
 *
 * For Chinese the country code is appended when it is present.
 *
 * @see Locale.getLanguage
 * @see Locale.getCountry
 */
fun Locale.languageCode(): String {
    var responseCode = normalizeLanguage(language)
    // Only Chinese keeps the country, e.g. zh with TW gives zh-TW; a blank country leaves zh.
    if ("zh" == responseCode && !country.isBlank()) {
        responseCode += "-$country"
    }
    return responseCode
}

/**
 * Returns a well-formatted IETF BCP 47 language tag representing
 * this locale.
 */
fun Locale.languageTag(): String {
    // Uses the normalized language, so a Locale reporting iw is tagged as he.
    val language = normalizeLanguage(language)
    return buildString {
        // A blank language gives an empty tag even when a country is set.
        if (!language.isBlank()) {
            append(language)
            if (!country.isBlank()) {
                append("-")
                append(country)
            }
        }
    }
}

fun Locale.localeString(): String {
    // Uses the raw language, not normalizeLanguage, e.g. en and US give en_US.
    return "${language}_$country"
}

/**
 * Whether this is a Unicode bidirectional formatting character.
 */
fun Char.isDirectionControlCharacter(): Boolean {
    return this == '\u061C' ||
            this >= '\u200E' && this <= '\u200F' ||
            this >= '\u202A' && this <= '\u202E' ||
            this >= '\u2066' && this <= '\u2069' ||
            this == '\u2060'
}

/**
 * Only the first character of the display name decides; an empty display name throws.
 */
fun Locale.isRtl() = when (Character.getDirectionality(displayName[0])) {
    Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> true
    else -> false
}

/**
 * Neutral characters are excluded even when their directionality is right-to-left.
 */
fun Char.isRtlCharacter(): Boolean = when (Character.getDirectionality(this)) {
    Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> true
    else -> false
} && !CharacterUtils.isNeutralCharacter(this)
