package unnamed

/**
 * A tree of token patterns. [addTokens] adds one pattern; [matchesTokens] tells whether any added
 * pattern matches a list of tokens, where [singleWildCard] stands for exactly one token and
 * [doubleWildCard] for any number of tokens, none included. Each node holds one [token] (the root none).
 */
class TokenMatcher<T>(
    val token: T?,
    private val singleWildCard: T,
    private val doubleWildCard: T
) {
    private val children = LinkedHashMap<T, TokenMatcher<T>>()
    private var endsPattern = false

    fun addTokens(tokens: List<T>) {
        var node = this
        for (next in tokens) {
            node = node.children.getOrPut(next) { TokenMatcher(next, singleWildCard, doubleWildCard) }
        }
        node.endsPattern = true
    }

    fun matchesTokens(tokens: List<T>): Boolean = matchesFrom(tokens, 0)

    private fun matchesFrom(tokens: List<T>, index: Int): Boolean {
        if (index == tokens.size) {
            return endsPattern || children[doubleWildCard]?.matchesFrom(tokens, index) == true
        }
        children[tokens[index]]?.let { if (it.matchesFrom(tokens, index + 1)) return true }
        children[singleWildCard]?.let { if (it.matchesFrom(tokens, index + 1)) return true }
        children[doubleWildCard]?.let { wild ->
            for (rest in index..tokens.size) {
                if (wild.matchesFrom(tokens, rest)) return true
            }
        }
        return false
    }
}
