@file:JvmName("StringUtilsKt")

package unnamed

import java.text.Normalizer
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.min

/**
 * NumberFormat is not thread-safe, so concurrent use of this shared instance needs outside
 * synchronization. Fractions round half-even, so 2.5 formats as "2".
 */
@JvmField
val integerFormat: NumberFormat = NumberFormat.getIntegerInstance(Locale.ENGLISH)

/**
 * Covers only the Combining Diacritical Marks block, U+0300 to U+036F.
 */
private val diacriticalMarks: Pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")

/**
 * Without UNICODE_CHARACTER_CLASS this matches only ASCII whitespace, not U+00A0.
 */
private val whitespaceRegex = "\\s".toRegex()

private val DIGITS = "0123456789"
private val lowerAlphabet = "abcdefghijklmnopqrstuvwxyz"
/**
 * 62 characters in all, each listed once, so every digit and letter is drawn equally often.
 */
private val alphanumericAlphabet = DIGITS + lowerAlphabet + lowerAlphabet.uppercase(Locale.ENGLISH)
private val hexAlphabet = DIGITS + "abcdef"

/**
 * This list includes all code-points that could be regarded as invisible.
 * Ranges are inclusive and sorted in ascending order.
 */
private val ignorableRanges = listOf(
    IntRange(0x00AD, 0x00AD), // SOFT HYPHEN
    IntRange(0x034F, 0x034F), // COMBINING GRAPHEME JOINER
    IntRange(0x061C, 0x061C), // ARABIC LETTER MARK
    IntRange(0x115F, 0x1160), // HANGUL CHOSEONG FILLER, HANGUL JUNGSEONG FILLER
    IntRange(0x17B4, 0x17B5), // KHMER VOWEL INHERENT AQ..AA
    IntRange(0x180B, 0x180D), // Mongolian free variation selectors
    IntRange(0x180E, 0x180E), // MONGOLIAN VOWEL SEPARATOR
    IntRange(0x200B, 0x200F), // Zero widths and left-right marks
    IntRange(0x202A, 0x202E), // Directional embedding characters
    IntRange(0x2060, 0x2064), // Word joiners and invisible operators
    IntRange(0x2065, 0x2065), // (no name in unicode database or UnicodeData.txt)
    IntRange(0x2066, 0x206F), // Directional isolates, deprecated format characters
    IntRange(0x3164, 0x3164), // HANGUL FILLER
    IntRange(0xFE00, 0xFE0F), // Variation selectors VS1-VS16
    IntRange(0xFEFF, 0xFEFF), // ZERO WIDTH NO-BREAK SPACE
    IntRange(0xFFA0, 0xFFA0), // HALFWIDTH HANGUL FILLER
    IntRange(0xFFF0, 0xFFF8), // (no name in unicode database or UnicodeData.txt)
    IntRange(0x1BCA0, 0x1BCA3), // SHORTHAND FORMAT LETTER OVERLAP/CONTINUING OVERLAP, etc
    IntRange(0x1D173, 0x1D17A), // MUSICAL SYMBOL BEGIN/END BEAM, TUPLET, etc
    IntRange(0xE0000, 0xE0FFF), // tag characters and variation selectors supplement
)

/** Returns `true` if [codePoint] lies in one of the [ignorableRanges]. */
fun isIgnorableCodePoint(codePoint: Int): Boolean {
    // The early return needs the ranges sorted ascending and non-overlapping. For example, 0x0100
    // is past the first range and below 0x034F, so it returns false without checking the rest.
    for (range in ignorableRanges) {
        if (codePoint < range.first) return false
        if (codePoint <= range.last) return true
    }
    return false
}

/**
 * Returns `true` if the string is non-empty and contains only code-points which are regarded as invisible.
 *
 * Note that this function returns `false` on an empty string.
 *
 * @return `true` if the string is non-empty and contains only invisible code-points
 */
fun String.isAllIgnorable(): Boolean {
    // Starting false makes an empty string return false.
    var all = false
    var i = 0
    while (i < length) {
        val codePoint = codePointAt(i)
        // Advancing by charCount reads a surrogate pair such as U+E0001 as a single code point.
        i += Character.charCount(codePoint)
        if (!isIgnorableCodePoint(codePoint)) return false
        all = true
    }
    return all
}

/**
 * Joins the entries of this map as `key=value` pairs separated by commas, skipping entries with a `null` key or
 * value. Commas and equal signs inside keys and values are replaced with underscores.
 *
 * @return the joined entries, or `null` if the map is `null` or no entry was written.
 */
fun Map<*, *>?.mapToString(): String? {
    val builder = StringBuilder()
    this?.entries?.forEach { entry ->
        val k: Any? = entry.key
        val v: Any? = entry.value
        if (k != null && v != null) {
            builder.append(k.escapeSeparators())
            builder.append("=")
            builder.append(v.escapeSeparators())
            builder.append(",")
        }
    }
    // Drops the trailing comma. {a=1, b=null} gives "a=1"; a map whose entries are all skipped
    // gives null.
    return if (builder.isNotEmpty()) builder.deleteCharAt(builder.length - 1).toString() else null
}

/**
 * Replacing the separators keeps one entry from reading as several. Key "a,b" is written as "a_b".
 */
private fun Any.escapeSeparators(): String =
    this.toString().replace(',', '_').replace('=', '_')

/**
 * Strips whitespace from the beginning and end of a String.
 */
fun trimWhitespace(str: String): String = str.trim()

/**
 * Removes all whitespace characters.
 */
fun String.removeWhitespace() = replace(whitespaceRegex, "")

/**
 * Truncate the string, keeping the first [maxLength] characters.
 */
fun String.truncate(maxLength: Int): String = if (length > maxLength) substring(0, maxLength) else this

/**
 * Split the String, similar to a StringTokenizer.
 * Splits the String after [limit] characters.
 * @param limit The max length of the produced Strings.
 * @return An array of Strings split by limit.
 */
fun String.chunk(limit: Int): Array<String> = when {
    // A zero limit would divide by zero in the chunk count below.
    limit <= 0 -> throw IllegalArgumentException("Limit must be positive: $limit")
    // Chunk count is the ceiling of length / limit. Length 7 with limit 3 gives (7 + 2) / 3 = 3
    // chunks: "abc", "def", "g". An empty string yields one empty element.
    length <= limit -> arrayOf(toString())
    else -> (0 until (length + limit - 1) / limit).map { i ->
        substring(i * limit, min(length, (i + 1) * limit))
    }.toTypedArray()
}

/**
 * Returns the reverse of the input String.
 */
fun reverse(str: String) = str.reversed()

/** Returns the number of code points in the string, or 0 if it is `null`. */
val String?.codePointLength: Int
    get() = this?.codePointCount(0, length) ?: 0

fun String?.parseIntOrDefault(defaultValue: Int): Int =
    try {
        // Overflowing input such as "2147483648" throws and so returns defaultValue.
        this?.toInt(10) ?: defaultValue
    } catch (ignore: NumberFormatException) {
        defaultValue
    }

fun String?.parseLongOrDefault(defaultValue: Long): Long =
    try {
        // Values beyond the Long range return defaultValue as well.
        this?.toLong() ?: defaultValue
    } catch (ignore: NumberFormatException) {
        defaultValue
    }

/**
 * Checks if [str] contains [searchStr], ignoring the case.
 *
 * `null` Strings are handled safely and give `false`.
 *
 * @param str The String to search in, may be `null`
 * @param searchStr The String to search for, may be `null`
 * @returns `true` if [str] contains [searchStr], case insensitive
 */
fun equalsIgnoreCaseSafe(str: String?, searchStr: String?): Boolean {
    // This tests containment, not equality. An empty searchStr matches any non-null str.
    if (str != null && searchStr != null) {
        return str.contains(searchStr, true)
    }
    return false
}

/**
 * Checks if [str] ends with [suffix], ignoring the case.
 *
 * A `null` or empty suffix always matches; otherwise a `null` [str] gives `false`.
 */
fun endsWithIgnoreCase(str: String?, suffix: String?): Boolean {
    // An empty suffix returns true even when str is null.
    if (suffix.isNullOrEmpty()) return true
    return str?.endsWith(suffix, true) ?: false
}

fun joinLongs(list: LongArray): String = list.joinToString()

fun CharSequence?.isNotEmpty() = !isNullOrEmpty()


/**
 * Checks if the string is null or empty.
 */
fun isNullOrEmpty(string: CharSequence?): Boolean = string == null || string.isEmpty()

/**
 * Returns the length of the trimmed string.
 */
fun CharSequence.trimmedLength(): Int {
    val string = this
    var length = 0
    while (length < string.length) {
        // Only chars up to U+0020 (space and control characters) count as trimmable, as with
        // String.trim(). U+00A0 and other Unicode spaces are kept, so "  ab \n" gives 2.
        if (string[length] > ' ') {
            break
        }
        length++
    }

    // The string can contain at least one non-trimmable character from this point onwards.
    var end = string.length
    // Stopping at the start index makes an all-blank string give 0 rather than a negative length.
    while (end > length) {
        if (string[end - 1] > ' ') {
            break
        }
        end--
    }
    return end - length
}

fun <T> joinIterable(delimiter: CharSequence, items: Iterable<T>): String = items.joinToString(delimiter)

fun <T> joinArray(delimiter: CharSequence, items: Array<T>): String = items.joinToString(delimiter)

fun <T> join(delimiter: CharSequence, vararg items: T): String = items.joinToString(delimiter)

fun lineSeparator(): String = System.getProperty("line.separator")

fun String?.removeLeadingAt(): String? = this?.removePrefix("@")

fun String?.addAtPrefix(): String? = this?.let { "@$this" }

/**
 * NFD splits "é" into "e" plus U+0301, which the pattern then removes, so "café" becomes "cafe".
 * Letters with no decomposition, such as "ø", stay unchanged.
 */
fun String.stripDiacritics(): String = Normalizer
    .normalize(this, Normalizer.Form.NFD)
    .let(diacriticalMarks::matcher)
    .replaceAll("")

/**
 * Compares two strings by content.
 *
 * @param string2 the second string, maybe null.
 * @return true if both strings are null or have the same content otherwise false.
 */
fun CharSequence?.contentEquals(string2: CharSequence?): Boolean {
    val string1 = this
    // Identity also covers both being null.
    if (string1 === string2) return true
    if (string1 == null || string2 == null || string1.length != string2.length) return false
    // Two Strings are compared with String equality.
    if (string1 is String && string2 is String) return string1 == string2
    var length = string1.length
    var i = 0
    // Lengths were checked equal above, so indexing string2 stays in range.
    while (length > 0) {
        if (string1[i] != string2[i]) return false
        length--
        i++
    }
    return true
}

fun equal(s1: String?, s2: String?): Boolean = s1 == s2

/**
 * Compares two Strings, returning `true` if they are equal ignoring the case.
 *
 * `null` Strings are handled safely, and two `null` Strings are equal.
 *
 * @param s1 The first string.
 * @param s2 The second string.
 * @return `true` if the Strings are equal ignoring the case, `false` otherwise.
 */
fun equalsIgnoreCase(s1: String?, s2: String?): Boolean = s1.equals(s2, ignoreCase = true)

/**
 * Compares a string against a list of strings, case insensitive.
 *
 * `null` Strings are handled safely, and two `null` Strings are equal.
 *
 * @param needle The string to look for, may be `null`.
 * @param haystack The strings to compare against.
 * @return `true` if any element of [haystack] equals [needle] ignoring the case, `false` otherwise.
 */
fun containsAnyIgnoreCase(needle: String?, vararg haystack: String?): Boolean =
    haystack.any { it.equals(needle, true) }

fun lengthOrZero(str: String?): Int = str?.length ?: 0

/**
 * Generates a random string of length [length] using letters and digits as the default alphabet.
 */
fun randomString(length: Int, alphabet: String = alphanumericAlphabet): String = buildString {
    // A negative length gives an empty string.
    for (i in 0 until length) {
        append(alphabet[RandomUtils.random.nextInt(alphabet.length)])
    }
}

/**
 * Generates a [length] long random alphanumerical string.
 *
 * Example: `ZjUiQdakOY6MCv6Oln3H`
 *
 * @param length the length of the resulting string.
 *
 * @see randomHex
 */
fun randomAlphanumeric(length: Int) = randomString(length)

/**
 * Generates a [length] long random hex string.
 *
 * Example: `c966c1aff1edc970c3ff`
 *
 * @param length the length of the resulting string.
 *
 * @see randomAlphanumeric
 */
fun randomHex(length: Int) = randomString(length, hexAlphabet)

/**
 * Repeats [str] [repetitions] times, or returns an empty string if [repetitions] is not positive.
 */
fun repeat(str: String, repetitions: Int) = if (repetitions > 0) str.repeat(repetitions) else ""

/**
 * "fooBarBaz" becomes "foo_bar_baz". A leading capital gets no underscore because the pattern
 * needs a preceding character. English locale keeps lowercasing independent of the default locale.
 */
fun String.toSnakeCase(): String = replace("(.)(\\p{Upper})".toRegex(), "\$1_\$2").lowercase(Locale.ENGLISH)
