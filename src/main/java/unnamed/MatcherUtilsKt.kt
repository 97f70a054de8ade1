/*
 * Adapts java.util.regex to RegexMatch and IndexRange: each public extension delegates to a
 * private helper, the match helpers return null on no match, and bit flags fold into one Int.
 */
package unnamed

import java.util.regex.MatchResult
import java.util.regex.Matcher

public fun Matcher.findNext(from: Int, input: CharSequence): RegexMatch? = findFrom(from, input)

public fun Matcher.matchEntire(input: CharSequence): RegexMatch? {
    return matchWhole(input)
}

public val MatchResult.range: IndexRange get() = rangeOf()

public fun MatchResult.range(groupIndex: Int): IndexRange = rangeOf(groupIndex)

public fun Iterable<BitFlag>.toFlags(): Int = orValues()

private fun Matcher.findFrom(from: Int, input: CharSequence): RegexMatch? {
    // find(from) resets the matcher before searching from that index.
    if (!find(from)) return null
    return MatcherRegexMatch(this, input)
}

private fun Matcher.matchWhole(input: CharSequence): RegexMatch? {
    if (!matches()) return null
    return MatcherRegexMatch(this, input)
}

private fun MatchResult.rangeOf(): IndexRange {
    return indexRange(start(), end())
}

private fun MatchResult.rangeOf(groupIndex: Int): IndexRange {
    return indexRange(start(groupIndex), end(groupIndex))
}

private fun Iterable<BitFlag>.orValues(): Int {
    // Empty input yields 0; values 1 and 4 give 5, and repeats change nothing.
    var bitfield = 0
    for (i in this) {
        bitfield = bitfield or i.value
    }
    return bitfield
}
