package unnamed

/**
 * Matches token sequences against added token sequences that may contain
 * single and double wildcard tokens.
 */
class WildcardTokenMatcher<T> constructor(singleWildCard: T, doubleWildCard: T) {

    /**
     * All matching is delegated to one TokenMatcher built with both wildcard tokens.
     */
    private val matcher = TokenMatcher<T>(null, singleWildCard, doubleWildCard)

    fun addTokens(tokens: List<T>) = matcher.addTokens(tokens)

    fun matchesTokens(tokens: List<T>): Boolean = matcher.matchesTokens(tokens)
}
